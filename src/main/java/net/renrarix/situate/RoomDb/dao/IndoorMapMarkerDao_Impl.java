/*
 * Implements the IndoorMapMarker data access on top of a RoomDatabase. The constructor builds
 * three statement adapters once, and these turn marker objects into bound SQL for insert, delete
 * by Id and update by Id. Each write method wraps its adapter call in a transaction that is marked
 * successful only after the call returns. The three reads share one pattern: acquire a pooled
 * RoomSQLiteQuery, bind arguments, run it, resolve column indexes by name, copy rows into new
 * IndoorMapMarker objects with SQL NULL kept as Java null, then close the cursor and release the
 * statement in finally. Binding positions and column names must stay in step with the table's
 * eleven columns.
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

import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;

/**
 * The adapter fields below use raw types, so calls such as insert(images) are unchecked; this
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class IndoorMapMarkerDao_Impl implements IndoorMapMarkerDao {
  /**
   * Shared by every adapter and method; it supplies the transactions for writes and runs the read
   * queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR ABORT statement and its binder, and is reused by both insert and
   * insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIndoorMapMarker;

  /**
   * Deletes by primary key only, so every field of the passed marker other than its Id is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIndoorMapMarker;

  /**
   * Rewrites all eleven columns of the row whose Id matches, Id included.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIndoorMapMarker;

  /**
   * Each adapter is created once here and reused on every call. Each one is given __db so it can
   * compile its statement against this database.
   */
  public IndoorMapMarkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorMapMarker = new EntityInsertionAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate Id, fail the statement with an
        // exception instead of replacing or skipping the row. The column order here fixes
        // placeholder positions 1 to 11 as bound below.
        return "INSERT OR ABORT INTO `IndoorMapMarker`(`Id`,`name`,`beacon_id`,`position_x`,`position_y`,`associated_parent_node_id`,`associated_item_id`,`associated_item_type`,`thumbnail`,`IndoorMap`,`icon_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        // Each boxed field is checked for null before binding, because unboxing a null Integer,
        // Long or Double would throw; a null field becomes SQL NULL in its column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBeaconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBeaconId());
        }
        if (value.getPositionX() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPositionX());
        }
        if (value.getPositionY() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPositionY());
        }
        if (value.getAssociatedParentNodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAssociatedParentNodeId());
        }
        if (value.getAssociatedItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssociatedItemId());
        }
        if (value.getAssociatedItemType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssociatedItemType());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        // indoorMap and icon are read as public fields rather than through getters, and they fill
        // the IndoorMap and icon_id columns.
        if (value.indoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.indoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.icon);
        }
      }
    };
    this.__deletionAdapterOfIndoorMapMarker = new EntityDeletionOrUpdateAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // There is only one placeholder, so bind writes just the Id.
        return "DELETE FROM `IndoorMapMarker` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        // A null Id binds NULL, and `Id` = NULL is never true in SQL, so deleting a marker that
        // has no Id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIndoorMapMarker = new EntityDeletionOrUpdateAdapter<IndoorMapMarker>(__db) {
      @Override
      public String createQuery() {
        // There are twelve placeholders: 1 to 11 take the new column values in the same order as
        // the insert, and 12 is the key in the WHERE clause. OR ABORT turns a conflict into an
        // exception.
        return "UPDATE OR ABORT `IndoorMapMarker` SET `Id` = ?,`name` = ?,`beacon_id` = ?,`position_x` = ?,`position_y` = ?,`associated_parent_node_id` = ?,`associated_item_id` = ?,`associated_item_type` = ?,`thumbnail` = ?,`IndoorMap` = ?,`icon_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getBeaconId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBeaconId());
        }
        if (value.getPositionX() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPositionX());
        }
        if (value.getPositionY() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPositionY());
        }
        if (value.getAssociatedParentNodeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAssociatedParentNodeId());
        }
        if (value.getAssociatedItemId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAssociatedItemId());
        }
        if (value.getAssociatedItemType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAssociatedItemType());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.indoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.indoorMap);
        }
        if (value.icon == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.icon);
        }
        // Position 12 binds the same Id again for the WHERE clause, so the row keeps its key. A
        // null Id matches no row, and the update then reports 0.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of the list. An empty list commits with
   * nothing written.
   */
  @Override
  public void insertAll(List<IndoorMapMarker> images) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndoorMapMarker.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful has run. Otherwise it rolls
      // back, and the adapter's exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(IndoorMapMarker image) {
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfIndoorMapMarker.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A marker whose Id matches no row is not an error; the delete simply affects zero rows.
   */
  @Override
  public void delete(IndoorMapMarker image) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIndoorMapMarker.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All the deletions share one transaction, so a failure part way through also rolls back the
   * rows deleted before it.
   */
  @Override
  public void deleteAll(List<IndoorMapMarker> indoorMapMarkers) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfIndoorMapMarker.handleMultiple(indoorMapMarkers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of rows changed: 1 when the Id exists and 0 otherwise. _total starts at 0,
   * so the result equals what handle reports.
   */
  @Override
  public int update(IndoorMapMarker image) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfIndoorMapMarker.handle(image);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row with no ORDER BY, so the list order is whatever SQLite returns. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<IndoorMapMarker> findAll() {
    final String _sql = "SELECT * FROM IndoorMapMarker";
    // Takes a statement from Room's shared pool, sized for 0 arguments. It must be released in
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by column name before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfBeaconId = _cursor.getColumnIndexOrThrow("beacon_id");
      final int _cursorIndexOfPositionX = _cursor.getColumnIndexOrThrow("position_x");
      final int _cursorIndexOfPositionY = _cursor.getColumnIndexOrThrow("position_y");
      final int _cursorIndexOfAssociatedParentNodeId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociatedItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfIndoorMap = _cursor.getColumnIndexOrThrow("IndoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      // getCount sizes the list up front, so it does not have to grow while rows are added.
      final List<IndoorMapMarker> _result = new ArrayList<IndoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarker _item;
        _item = new IndoorMapMarker();
        final Integer _tmpId;
        // isNull is checked first because getInt would return 0 for a NULL column, which would
        // make a missing value look like a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString already returns null for a NULL column, so String fields need no isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          // beacon_id is read as a long, while the other integer columns go through getInt.
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _item.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _item.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _item.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _item.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _item.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        _item.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final Integer _tmpIndoorMap;
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _tmpIndoorMap = null;
        } else {
          _tmpIndoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
        }
        // indoorMap and icon are set as public fields, mirroring how the binders read them.
        _item.indoorMap = _tmpIndoorMap;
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
      // The cursor is closed before its statement goes back to the pool, and both steps run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as findAll, limited to rows whose IndoorMap column equals the
   * argument. For example, findByIndoorMap(3) binds 3 at position 1 and returns the markers stored
   * with IndoorMap = 3, or an empty list if there are none.
   */
  @Override
  public List<IndoorMapMarker> findByIndoorMap(int indoorMap) {
    final String _sql = "SELECT * FROM IndoorMapMarker WHERE IndoorMap = ?";
    // The pooled statement is sized for one argument, and _argIndex 1 is its only placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indoorMap);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfBeaconId = _cursor.getColumnIndexOrThrow("beacon_id");
      final int _cursorIndexOfPositionX = _cursor.getColumnIndexOrThrow("position_x");
      final int _cursorIndexOfPositionY = _cursor.getColumnIndexOrThrow("position_y");
      final int _cursorIndexOfAssociatedParentNodeId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociatedItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfIndoorMap = _cursor.getColumnIndexOrThrow("IndoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      final List<IndoorMapMarker> _result = new ArrayList<IndoorMapMarker>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarker _item;
        _item = new IndoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _item.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _item.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _item.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _item.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _item.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        _item.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final Integer _tmpIndoorMap;
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _tmpIndoorMap = null;
        } else {
          _tmpIndoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
        }
        _item.indoorMap = _tmpIndoorMap;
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
   * Returns the first row whose Id equals id, or null if none matches. A null id binds NULL, and
   * Id = NULL is never true, so that case also returns null.
   */
  @Override
  public IndoorMapMarker findById(Long id) {
    final String _sql = "SELECT * FROM IndoorMapMarker WHERE Id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfBeaconId = _cursor.getColumnIndexOrThrow("beacon_id");
      final int _cursorIndexOfPositionX = _cursor.getColumnIndexOrThrow("position_x");
      final int _cursorIndexOfPositionY = _cursor.getColumnIndexOrThrow("position_y");
      final int _cursorIndexOfAssociatedParentNodeId = _cursor.getColumnIndexOrThrow("associated_parent_node_id");
      final int _cursorIndexOfAssociatedItemId = _cursor.getColumnIndexOrThrow("associated_item_id");
      final int _cursorIndexOfAssociatedItemType = _cursor.getColumnIndexOrThrow("associated_item_type");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfIndoorMap = _cursor.getColumnIndexOrThrow("IndoorMap");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon_id");
      final IndoorMapMarker _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Only the first
      // row is ever mapped.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarker();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Long _tmpBeaconId;
        if (_cursor.isNull(_cursorIndexOfBeaconId)) {
          _tmpBeaconId = null;
        } else {
          _tmpBeaconId = _cursor.getLong(_cursorIndexOfBeaconId);
        }
        _result.setBeaconId(_tmpBeaconId);
        final Double _tmpPositionX;
        if (_cursor.isNull(_cursorIndexOfPositionX)) {
          _tmpPositionX = null;
        } else {
          _tmpPositionX = _cursor.getDouble(_cursorIndexOfPositionX);
        }
        _result.setPositionX(_tmpPositionX);
        final Double _tmpPositionY;
        if (_cursor.isNull(_cursorIndexOfPositionY)) {
          _tmpPositionY = null;
        } else {
          _tmpPositionY = _cursor.getDouble(_cursorIndexOfPositionY);
        }
        _result.setPositionY(_tmpPositionY);
        final Integer _tmpAssociatedParentNodeId;
        if (_cursor.isNull(_cursorIndexOfAssociatedParentNodeId)) {
          _tmpAssociatedParentNodeId = null;
        } else {
          _tmpAssociatedParentNodeId = _cursor.getInt(_cursorIndexOfAssociatedParentNodeId);
        }
        _result.setAssociatedParentNodeId(_tmpAssociatedParentNodeId);
        final Integer _tmpAssociatedItemId;
        if (_cursor.isNull(_cursorIndexOfAssociatedItemId)) {
          _tmpAssociatedItemId = null;
        } else {
          _tmpAssociatedItemId = _cursor.getInt(_cursorIndexOfAssociatedItemId);
        }
        _result.setAssociatedItemId(_tmpAssociatedItemId);
        final String _tmpAssociatedItemType;
        _tmpAssociatedItemType = _cursor.getString(_cursorIndexOfAssociatedItemType);
        _result.setAssociatedItemType(_tmpAssociatedItemType);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final Integer _tmpIndoorMap;
        if (_cursor.isNull(_cursorIndexOfIndoorMap)) {
          _tmpIndoorMap = null;
        } else {
          _tmpIndoorMap = _cursor.getInt(_cursorIndexOfIndoorMap);
        }
        _result.indoorMap = _tmpIndoorMap;
        final Integer _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        }
        _result.icon = _tmpIcon;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
