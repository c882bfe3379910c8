/*
 * Implements OutDoorMapMarkerDao on a RoomDatabase. The constructor builds three statement
 * adapters once, and they turn an OutDoorMapMarker's fields into bound parameters for insert,
 * delete-by-Id and full-row update. Each write method wraps its adapter call in a database
 * transaction. Each read method builds a pooled RoomSQLiteQuery, binds its arguments in
 * placeholder order and runs it on the shared __db. It then copies each cursor row into a new
 * marker, keeping SQL NULL as Java null for numeric fields. The column order in the insert and
 * update SQL must match bind positions 1 to 10.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;

public class OutDoorMapMarkerDao_Impl implements OutDoorMapMarkerDao {
  /**
   * Every adapter and query method runs its statements and transactions against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds a reusable INSERT statement built once, so each insert only rebinds the ten parameters.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutDoorMapMarker;

  /**
   * Deletes by Id alone, so only the Id of the passed marker matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutDoorMapMarker;

  /**
   * Rewrites every column of the row whose Id matches the marker's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutDoorMapMarker;

  public OutDoorMapMarkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapMarker = new EntityInsertionAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // replacing or skipping the row; inside the callers' transactions that exception also
        // skips the commit.
        return "INSERT OR ABORT INTO `OutDoorMapMarker`(`Id`,`name`,`coordinateLat`,`coordinateLon`,`associated_parent_node_id`,`associated_item_id`,`associated_item_type`,`thumbnail`,`OutDoorMap`,`icon_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coordinateLat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.coordinateLat);
        }
        if (value.coordinateLon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.coordinateLon);
        }
        if (value.associateParentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.associateParentId);
        }
        if (value.associateItemId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.associateItemId);
        }
        if (value.associateItemType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.associateItemType);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.outDoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.icon);
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapMarker = new EntityDeletionOrUpdateAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // SQL equality with NULL is never true, so a marker whose Id is null deletes no rows.
        return "DELETE FROM `OutDoorMapMarker` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutDoorMapMarker = new EntityDeletionOrUpdateAdapter<OutDoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // Id is both set at position 1 and matched at position 11 from the same getId(), so the
        // row keeps its key; a null Id matches no row and updates nothing.
        return "UPDATE OR ABORT `OutDoorMapMarker` SET `Id` = ?,`name` = ?,`coordinateLat` = ?,`coordinateLon` = ?,`associated_parent_node_id` = ?,`associated_item_id` = ?,`associated_item_type` = ?,`thumbnail` = ?,`OutDoorMap` = ?,`icon_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.coordinateLat == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.coordinateLat);
        }
        if (value.coordinateLon == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.coordinateLon);
        }
        if (value.associateParentId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.associateParentId);
        }
        if (value.associateItemId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.associateItemId);
        }
        if (value.associateItemType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.associateItemType);
        }
        if (value.thumbnail == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thumbnail);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.outDoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.icon);
        }
        // Parameter 11 feeds the WHERE clause and carries the same Id as position 1.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  /**
   * All markers are inserted inside one transaction, so the list is stored all or nothing. If any
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every row
   * inserted so far. An empty list just opens and closes the transaction.
   */
  @Override
  public void insertAll(List<OutDoorMapMarker> outDoorMapMarkers) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapMarker.insert(outDoorMapMarkers);
      // Marking success is what lets endTransaction commit. It must come after the adapter call so
      // that a thrown exception skips it.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, committing or rolling back, even
      // when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * A single insert still runs in its own transaction, so it behaves like insertAll with a
   * one-element list.
   */
  @Override
  public void insert(OutDoorMapMarker outDoorMapMarker) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapMarker.insert(outDoorMapMarker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose Id equals the marker's Id and ignores the other fields. The affected-row
   * count from handle is discarded, so deleting an absent row raises no error.
   */
  @Override
  public void delete(OutDoorMapMarker outDoorMapMarker) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOutDoorMapMarker.handle(outDoorMapMarker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each marker by Id in one transaction: either every deletion commits or, on an
   * exception, none does.
   */
  @Override
  public void deleteAll(List<OutDoorMapMarker> notes) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfOutDoorMapMarker.handleMultiple(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all ten columns of the row matching the marker's Id. An Id with no row changes
   * nothing and raises no error, because the row count is discarded.
   */
  @Override
  public void update(OutDoorMapMarker outDoorMapMarker) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOutDoorMapMarker.handle(outDoorMapMarker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every marker row and never null: an empty table yields an empty list. Row order is
   * whatever SQLite returns, since the query has no ORDER BY.
   */
  @Override
  public List<OutDoorMapMarker> findAll() {
    final String _sql = "SELECT * FROM OutDoorMapMarker ";
    // Takes zero arguments. acquire takes the statement from Room's pool, which is why release
    // must run in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column such as icon_id is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoordinateLat = _cursor.getColumnIndexOrThrow("coordinateLat");
      final int _cursorIndexOfCoordinateLon = _cursor.getColumnIndexOrThrow("coordinateLon");
      final int _cursorIndexOfAssociateParentId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociateItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      // Presized with the row count so the list does not regrow while it fills.
      final List<OutDoorMapMarker> _result = new ArrayList<OutDoorMapMarker>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row and exits at once on
      // an empty result.
      while(_cursor.moveToNext()) {
        final OutDoorMapMarker _item;
        _item = new OutDoorMapMarker();
        final Integer _tmpId;
        // getInt cannot represent NULL, so the isNull check keeps an unset Id as null instead of
        // 0; the same pattern guards each numeric column below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Text columns are read without an isNull guard, and the field takes whatever getString
        // returns for the row.
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Double _tmpCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _tmpCoordinateLat = null;
        } else {
          _tmpCoordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        _item.coordinateLat = _tmpCoordinateLat;
        final Double _tmpCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _tmpCoordinateLon = null;
        } else {
          _tmpCoordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        _item.coordinateLon = _tmpCoordinateLon;
        final Integer _tmpAssociateParentId;
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _tmpAssociateParentId = null;
        } else {
          _tmpAssociateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        _item.associateParentId = _tmpAssociateParentId;
        final Integer _tmpAssociateItemId;
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _tmpAssociateItemId = null;
        } else {
          _tmpAssociateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        _item.associateItemId = _tmpAssociateItemId;
        _item.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final Integer _tmpOutDoorMap;
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _tmpOutDoorMap = null;
        } else {
          _tmpOutDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        _item.outDoorMap = _tmpOutDoorMap;
        final Integer _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the statement to the pool; because this runs in
      // finally, both are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all markers whose OutDoorMap column equals id, or an empty list if none match. For id
   * 7, only rows stored with OutDoorMap 7 come back. Rows are mapped exactly as in findAll.
   */
  @Override
  public List<OutDoorMapMarker> findByOutDoorMap(int id) {
    final String _sql = "SELECT * FROM OutDoorMapMarker WHERE OutDoorMap = ?";
    // Has one placeholder, bound at index 1 because SQLite parameters are 1-based; the int widens
    // to long for bindLong.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoordinateLat = _cursor.getColumnIndexOrThrow("coordinateLat");
      final int _cursorIndexOfCoordinateLon = _cursor.getColumnIndexOrThrow("coordinateLon");
      final int _cursorIndexOfAssociateParentId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociateItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      final List<OutDoorMapMarker> _result = new ArrayList<OutDoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapMarker _item;
        _item = new OutDoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Double _tmpCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _tmpCoordinateLat = null;
        } else {
          _tmpCoordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        _item.coordinateLat = _tmpCoordinateLat;
        final Double _tmpCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _tmpCoordinateLon = null;
        } else {
          _tmpCoordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        _item.coordinateLon = _tmpCoordinateLon;
        final Integer _tmpAssociateParentId;
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _tmpAssociateParentId = null;
        } else {
          _tmpAssociateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        _item.associateParentId = _tmpAssociateParentId;
        final Integer _tmpAssociateItemId;
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _tmpAssociateItemId = null;
        } else {
          _tmpAssociateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        _item.associateItemId = _tmpAssociateItemId;
        _item.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final Integer _tmpOutDoorMap;
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _tmpOutDoorMap = null;
        } else {
          _tmpOutDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        _item.outDoorMap = _tmpOutDoorMap;
        final Integer _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _item.icon = _tmpIcon;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one marker by exact name, latitude, longitude and map id. Coordinates are compared
   * with floating-point equality, so 51.5 matches only a stored 51.5 and not 51.50001. Returns
   * null when no row matches.
   */
  @Override
  public OutDoorMapMarker findByNameAnCoordinate(String name, double coordinateLat,
      double coordinateLon, int outDoorMap) {
    final String _sql = "SELECT * FROM OutDoorMapMarker WHERE name = ? AND  coordinateLat = ? AND coordinateLon = ? AND outDoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so a null name always yields a
    // null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Arguments are bound in placeholder order: name 1, latitude 2, longitude 3, map id 4.
    _argIndex = 2;
    _statement.bindDouble(_argIndex, coordinateLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, coordinateLon);
    _argIndex = 4;
    _statement.bindLong(_argIndex, outDoorMap);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCoordinateLat = _cursor.getColumnIndexOrThrow("coordinateLat");
      final int _cursorIndexOfCoordinateLon = _cursor.getColumnIndexOrThrow("coordinateLon");
      final int _cursorIndexOfAssociateParentId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociateItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociateItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      final OutDoorMapMarker _result;
      // Only the first row is read. If several markers share these values, which one comes back is
      // unspecified, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Double _tmpCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCoordinateLat)) {
          _tmpCoordinateLat = null;
        } else {
          _tmpCoordinateLat = _cursor.getDouble(_cursorIndexOfCoordinateLat);
        }
        _result.coordinateLat = _tmpCoordinateLat;
        final Double _tmpCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCoordinateLon)) {
          _tmpCoordinateLon = null;
        } else {
          _tmpCoordinateLon = _cursor.getDouble(_cursorIndexOfCoordinateLon);
        }
        _result.coordinateLon = _tmpCoordinateLon;
        final Integer _tmpAssociateParentId;
        if (_cursor.isNull(_cursorIndexOfAssociateParentId)) {
          _tmpAssociateParentId = null;
        } else {
          _tmpAssociateParentId = _cursor.getInt(_cursorIndexOfAssociateParentId);
        }
        _result.associateParentId = _tmpAssociateParentId;
        final Integer _tmpAssociateItemId;
        if (_cursor.isNull(_cursorIndexOfAssociateItemId)) {
          _tmpAssociateItemId = null;
        } else {
          _tmpAssociateItemId = _cursor.getInt(_cursorIndexOfAssociateItemId);
        }
        _result.associateItemId = _tmpAssociateItemId;
        _result.associateItemType = _cursor.getString(_cursorIndexOfAssociateItemType);
        _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        final Integer _tmpOutDoorMap;
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _tmpOutDoorMap = null;
        } else {
          _tmpOutDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        _result.outDoorMap = _tmpOutDoorMap;
        final Integer _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _result.icon = _tmpIcon;
      } else {
        // When no row matches, the method returns null rather than an empty marker, so callers
        // must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
