/*
 * Implements the overlay-image data access on a Room database with explicit SQL and positional
 * binding. The constructor builds three adapters, one per write statement, whose bind methods copy
 * an OverlayImage's ten fields into numbered parameters. Each write method runs one adapter call
 * inside a transaction that commits only when the call returns normally. Each read method acquires
 * a pooled query and resolves column positions by name. It copies each row into a new OverlayImage
 * and always closes the cursor and releases the query in a finally block.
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

import net.renrarix.situate.RoomDb.entity.OverlayImage;

public class OverlayImageDao_Impl implements OverlayImageDao {
  /**
   * Every query and transaction below runs on this one database, and all three adapters are bound
   * to the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binder; insert and insertAll both reuse it, executing it
   * once per entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOverlayImage;

  /**
   * Deletes by primary key only; delete and deleteAll share it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOverlayImage;

  /**
   * Rewrites every column of the row whose Id equals the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOverlayImage;

  public OverlayImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOverlayImage = new EntityInsertionAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the parameter numbers used in bind: position 1 is Id and position
        // 10 is OutDoorMap. OR ABORT makes a constraint violation, such as inserting an Id that
        // already exists, fail the statement and surface as an exception instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `overlayImage`(`Id`,`remote_id`,`application_remote_id`,`south_west_coordinates_lat`,`south_west_coordinates_lon`,`north_east_coordinates_lat`,`north_east_coordinates_lon`,`opacity`,`overlay_path_url_on_disk`,`OutDoorMap`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
        // Each boxed field is checked before binding because unboxing a null Integer, Long, Double
        // or Float would throw; a null field is stored as SQL NULL instead.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        if (value.southWestCoordinatesLat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.southWestCoordinatesLat);
        }
        if (value.southWestCoordinatesLon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.southWestCoordinatesLon);
        }
        if (value.northEastCoordinatesLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.northEastCoordinatesLat);
        }
        if (value.northEastCoordinatesLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.northEastCoordinatesLon);
        }
        if (value.opacity == null) {
          stmt.bindNull(8);
        } else {
          // The Float opacity is widened to a double here, but the read methods take it back with
          // getFloat, so it comes back at float precision.
          stmt.bindDouble(8, value.opacity);
        }
        if (value.overlayPathUrlOnDisk == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.overlayPathUrlOnDisk);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.outDoorMap);
        }
      }
    };
    this.__deletionAdapterOfOverlayImage = new EntityDeletionOrUpdateAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // A null Id binds NULL, and since Id = NULL is never true in SQL, such an entity deletes
        // no row and raises no error.
        return "DELETE FROM `overlayImage` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOverlayImage = new EntityDeletionOrUpdateAdapter<OverlayImage>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 10 set the new values in the same order as the insert, and parameter 11
        // is the WHERE key. Both come from value.Id, so an update never moves a row to a different
        // Id; it only rewrites the row already keyed by it.
        return "UPDATE OR ABORT `overlayImage` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`south_west_coordinates_lat` = ?,`south_west_coordinates_lon` = ?,`north_east_coordinates_lat` = ?,`north_east_coordinates_lon` = ?,`opacity` = ?,`overlay_path_url_on_disk` = ?,`OutDoorMap` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayImage value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        if (value.southWestCoordinatesLat == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.southWestCoordinatesLat);
        }
        if (value.southWestCoordinatesLon == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.southWestCoordinatesLon);
        }
        if (value.northEastCoordinatesLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.northEastCoordinatesLat);
        }
        if (value.northEastCoordinatesLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.northEastCoordinatesLon);
        }
        if (value.opacity == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.opacity);
        }
        if (value.overlayPathUrlOnDisk == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.overlayPathUrlOnDisk);
        }
        if (value.outDoorMap == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.outDoorMap);
        }
        // Binding Id a second time fills the WHERE clause; with a null Id the WHERE matches
        // nothing and no row changes.
        if (value.Id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OverlayImage> OverlayImages) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back every row inserted so far. The list is therefore stored all or nothing: in
    // a list of three where the second has a duplicate Id, the table stays unchanged.
    __db.beginTransaction();
    try {
      // The adapter walks the list, binding and executing its one compiled statement per element.
      __insertionAdapterOfOverlayImage.insert(OverlayImages);
      // Reached only when every insert returned, marking the transaction for commit at
      // endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OverlayImage overlayImage) {
    // A single insert still runs inside a transaction; if the caller already began one on __db,
    // this one nests inside it and the outer transaction decides the final commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOverlayImage.insert(overlayImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OverlayImage overlayImage) {
    __db.beginTransaction();
    try {
      // Runs the DELETE for this one entity; a row that no longer exists is simply not matched.
      __deletionAdapterOfOverlayImage.handle(overlayImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<OverlayImage> overlayImage) {
    __db.beginTransaction();
    try {
      // Executes the delete once per element inside this single transaction, so a failure part-way
      // restores every row already deleted.
      __deletionAdapterOfOverlayImage.handleMultiple(overlayImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OverlayImage overlayImage) {
    __db.beginTransaction();
    try {
      // An UPDATE that matches no row still commits, leaving the table unchanged.
      __updateAdapterOfOverlayImage.handle(overlayImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a parameterised SELECT on remote_id and maps at most one row. With several matches the
   * first row the cursor yields is used and the rest are ignored; with none, null is returned.
   */
  @Override
  public OverlayImage findByRemoteId(final long id) {
    final String _sql = "SELECT * FROM overlayImage WHERE remote_id = ?";
    // acquire takes a query object sized for one argument from Room's shared pool; it must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the id fills the single ? in the SQL.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query, and getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = _cursor.getColumnIndexOrThrow("south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = _cursor.getColumnIndexOrThrow("south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = _cursor.getColumnIndexOrThrow("north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = _cursor.getColumnIndexOrThrow("north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = _cursor.getColumnIndexOrThrow("overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final OverlayImage _result;
      // moveToFirst returns false on an empty result, which selects the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new OverlayImage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          // Id is read as an int to fill the Integer field, while the adapters bind it with
          // bindLong.
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _result.southWestCoordinatesLat = null;
        } else {
          _result.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _result.southWestCoordinatesLon = null;
        } else {
          _result.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _result.northEastCoordinatesLat = null;
        } else {
          _result.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _result.northEastCoordinatesLon = null;
        } else {
          _result.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _result.opacity = null;
        } else {
          _result.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        // The path is read without an isNull check; Android's getString returns null for a NULL
        // column, so the field still ends up null.
        _result.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.outDoorMap = null;
        } else {
          _result.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when mapping throws, so the
      // query object goes back to the pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows the same way as findByRemoteId but filters on OutDoorMap. The int argument is
   * widened to long for bindLong, and again only the first matching row is returned.
   */
  @Override
  public OverlayImage findByOutDoorMap(final int id) {
    final String _sql = "SELECT * FROM overlayImage WHERE OutDoorMap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = _cursor.getColumnIndexOrThrow("south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = _cursor.getColumnIndexOrThrow("south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = _cursor.getColumnIndexOrThrow("north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = _cursor.getColumnIndexOrThrow("north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = _cursor.getColumnIndexOrThrow("overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final OverlayImage _result;
      // Only the first row is mapped, so any further rows sharing this OutDoorMap value are
      // dropped.
      if(_cursor.moveToFirst()) {
        _result = new OverlayImage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _result.southWestCoordinatesLat = null;
        } else {
          _result.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _result.southWestCoordinatesLon = null;
        } else {
          _result.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _result.northEastCoordinatesLat = null;
        } else {
          _result.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _result.northEastCoordinatesLon = null;
        } else {
          _result.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _result.opacity = null;
        } else {
          _result.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        _result.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.outDoorMap = null;
        } else {
          _result.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a new list; an empty table yields an empty list, never null.
   */
  @Override
  public List<OverlayImage> findAll() {
    final String _sql = "SELECT * FROM overlayImage";
    // The query has no placeholders, so it is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfSouthWestCoordinatesLat = _cursor.getColumnIndexOrThrow("south_west_coordinates_lat");
      final int _cursorIndexOfSouthWestCoordinatesLon = _cursor.getColumnIndexOrThrow("south_west_coordinates_lon");
      final int _cursorIndexOfNorthEastCoordinatesLat = _cursor.getColumnIndexOrThrow("north_east_coordinates_lat");
      final int _cursorIndexOfNorthEastCoordinatesLon = _cursor.getColumnIndexOrThrow("north_east_coordinates_lon");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfOverlayPathUrlOnDisk = _cursor.getColumnIndexOrThrow("overlay_path_url_on_disk");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      // Presizes the list to the cursor's row count, so adding each row never needs to grow it.
      final List<OverlayImage> _result = new ArrayList<OverlayImage>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext lands on row one first and returns
      // false after the last row, ending the loop.
      while(_cursor.moveToNext()) {
        final OverlayImage _item;
        _item = new OverlayImage();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _item.applicationRemoteId = null;
        } else {
          _item.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLat)) {
          _item.southWestCoordinatesLat = null;
        } else {
          _item.southWestCoordinatesLat = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfSouthWestCoordinatesLon)) {
          _item.southWestCoordinatesLon = null;
        } else {
          _item.southWestCoordinatesLon = _cursor.getDouble(_cursorIndexOfSouthWestCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLat)) {
          _item.northEastCoordinatesLat = null;
        } else {
          _item.northEastCoordinatesLat = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLat);
        }
        if (_cursor.isNull(_cursorIndexOfNorthEastCoordinatesLon)) {
          _item.northEastCoordinatesLon = null;
        } else {
          _item.northEastCoordinatesLon = _cursor.getDouble(_cursorIndexOfNorthEastCoordinatesLon);
        }
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _item.opacity = null;
        } else {
          _item.opacity = _cursor.getFloat(_cursorIndexOfOpacity);
        }
        _item.overlayPathUrlOnDisk = _cursor.getString(_cursorIndexOfOverlayPathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _item.outDoorMap = null;
        } else {
          _item.outDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        // Each row gets its own OverlayImage. The list follows cursor order, and with no ORDER BY
        // that order is not guaranteed.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
