/*
 * Stores and reads OutDoorMap rows in a Room-managed SQLite database, implementing OutDoorMapDao
 * over the RoomDatabase passed to the constructor. The constructor builds three statement
 * adapters: insert, delete by Id and update by Id. Their bind methods copy entity fields into
 * numbered SQL parameters, and each write method wraps its adapter call in a transaction on that
 * shared database. Each read method binds its arguments into a RoomSQLiteQuery, runs it, maps
 * cursor rows back to OutDoorMap objects column by column, and then closes the cursor and releases
 * the query in a finally block. Single-row lookups return the first matching row or null.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMap;

public class OutDoorMapDao_Impl implements OutDoorMapDao {
  /**
   * The one database that all three adapters and every query run against; its beginTransaction and
   * endTransaction calls bracket each write method below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and shared by insert and insertAll, so both use the same INSERT
   * text and the same parameter binding.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutDoorMap;

  /**
   * Deletes by primary key only: its bind reads just value.Id, so the other fields of the entity
   * passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutDoorMap;

  /**
   * Rewrites every column of the row whose Id matches; it binds nine parameters, the eight new
   * values and then the Id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutDoorMap;

  /**
   * The adapters are created here rather than per call, so each write method reuses the same SQL
   * and bind logic for every entity it is given.
   */
  public OutDoorMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMap = new EntityInsertionAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate Id, throw and undo the
        // current statement. The eight placeholders are filled by bind below in this exact column
        // order, so a column added here needs a matching bind at the same position.
        return "INSERT OR ABORT INTO `OutDoorMap`(`Id`,`remote_id`,`title`,`zoom`,`variant_id`,`centre_coordinate_lat`,`centre_coordinate_lon`,`order_map`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
        // Every entity field is a boxed type, so each gets a null check. A null binds SQL NULL,
        // and anything else is unboxed and bound by type; unboxing a null directly would throw
        // NullPointerException.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          // Id and order_map are Integer but go through bindLong, which widens them to long; zoom,
          // remote_id and variant_id are already Long.
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.zoom == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.zoom);
        }
        if (value.variant_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.variant_id);
        }
        if (value.centreCoordinateLat == null) {
          stmt.bindNull(6);
        } else {
          // The two centre coordinates are the only columns bound as doubles; title at position 3
          // is the only string.
          stmt.bindDouble(6, value.centreCoordinateLat);
        }
        if (value.centreCoordinateLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.centreCoordinateLon);
        }
        if (value.order_map == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.order_map);
        }
      }
    };
    this.__deletionAdapterOfOutDoorMap = new EntityDeletionOrUpdateAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        // Only Id is matched. An entity with a null Id binds NULL, and `Id = NULL` is never true
        // in SQL, so nothing is deleted and no error is raised.
        return "DELETE FROM `OutDoorMap` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOutDoorMap = new EntityDeletionOrUpdateAdapter<OutDoorMap>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 8 are the new values in the same order as the insert, and parameter 9 is
        // the WHERE key. Both come from value.Id, so the key never changes; for example, Id 7
        // gives SET Id = 7 ... WHERE Id = 7. A null Id matches no row.
        return "UPDATE OR ABORT `OutDoorMap` SET `Id` = ?,`remote_id` = ?,`title` = ?,`zoom` = ?,`variant_id` = ?,`centre_coordinate_lat` = ?,`centre_coordinate_lon` = ?,`order_map` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMap value) {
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
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.zoom == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.zoom);
        }
        if (value.variant_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.variant_id);
        }
        if (value.centreCoordinateLat == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.centreCoordinateLat);
        }
        if (value.centreCoordinateLon == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.centreCoordinateLon);
        }
        if (value.order_map == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.order_map);
        }
        // Binds Id a second time as the WHERE key. It must stay at position 9, after the eight SET
        // values, or the update would target the wrong row.
        if (value.Id == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OutDoorMap> items) {
    // Each write follows the same order: begin, run the adapter, mark successful, then end in
    // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back, so insertAll stores either all items or none of them.
    __db.beginTransaction();
    try {
      // Runs the prepared insert once per list element, all inside the one transaction; an empty
      // list writes nothing and still commits.
      __insertionAdapterOfOutDoorMap.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final OutDoorMap item) {
    __db.beginTransaction();
    try {
      // A single insert still goes through the transaction, so a constraint failure under OR ABORT
      // surfaces as an exception with nothing stored.
      __insertionAdapterOfOutDoorMap.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OutDoorMap item) {
    __db.beginTransaction();
    try {
      // Runs the delete for this one entity. The count of removed rows is not passed back, so
      // deleting an Id that is not in the table is silent.
      __deletionAdapterOfOutDoorMap.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<OutDoorMap> item) {
    __db.beginTransaction();
    try {
      // Deletes each listed entity in turn inside one transaction; if any of them throws, the rows
      // already removed in this call are restored by the rollback.
      __deletionAdapterOfOutDoorMap.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OutDoorMap item) {
    __db.beginTransaction();
    try {
      // If no row has item.Id, nothing changes and no error is raised; a constraint conflict
      // instead throws, and the transaction rolls back.
      __updateAdapterOfOutDoorMap.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMap> findByVariantId(final long id) {
    // Returns every map stored under one variant; the rows come in no fixed order because there is
    // no ORDER BY.
    final String _sql = "SELECT * FROM OutDoorMap WHERE variant_id = ?";
    // Takes a query object sized for one argument; it must be given back with release once the
    // cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop, and reused for every row; a
      // column absent from the result throws IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfCentreCoordinateLat = _cursor.getColumnIndexOrThrow("centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = _cursor.getColumnIndexOrThrow("centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = _cursor.getColumnIndexOrThrow("order_map");
      // Sized from the row count up front. A variant with no maps yields an empty list, never
      // null.
      final List<OutDoorMap> _result = new ArrayList<OutDoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMap _item;
        _item = new OutDoorMap();
        final Integer _tmpId;
        // isNull is checked before each numeric read because getInt, getLong and getDouble return
        // a primitive and cannot report NULL; a NULL column becomes a null field instead of a
        // zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.remote_id = _tmpRemote_id;
        final String _tmpTitle;
        // Title has no isNull check. The value is whatever getString returns, which for Android's
        // SQLite cursor is null on a NULL column.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final Long _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        _item.zoom = _tmpZoom;
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _item.variant_id = _tmpVariant_id;
        final Double _tmpCentreCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _tmpCentreCoordinateLat = null;
        } else {
          _tmpCentreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        _item.centreCoordinateLat = _tmpCentreCoordinateLat;
        final Double _tmpCentreCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _tmpCentreCoordinateLon = null;
        } else {
          _tmpCentreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        _item.centreCoordinateLon = _tmpCentreCoordinateLon;
        final Integer _tmpOrder_map;
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _tmpOrder_map = null;
        } else {
          _tmpOrder_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _item.order_map = _tmpOrder_map;
        // Rows are appended in cursor order, so the list keeps the order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit path, including an exception thrown while mapping, so the cursor is
      // closed and the query released before returning or propagating.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMap> findAll() {
    // No WHERE or ORDER BY: every stored map, in whatever order SQLite returns it. The trailing
    // spaces in the SQL text do not change the query.
    final String _sql = "SELECT * FROM OutDoorMap  ";
    // Zero arguments, so nothing is bound before running the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfCentreCoordinateLat = _cursor.getColumnIndexOrThrow("centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = _cursor.getColumnIndexOrThrow("centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = _cursor.getColumnIndexOrThrow("order_map");
      final List<OutDoorMap> _result = new ArrayList<OutDoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMap _item;
        _item = new OutDoorMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.remote_id = _tmpRemote_id;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final Long _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        _item.zoom = _tmpZoom;
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _item.variant_id = _tmpVariant_id;
        final Double _tmpCentreCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _tmpCentreCoordinateLat = null;
        } else {
          _tmpCentreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        _item.centreCoordinateLat = _tmpCentreCoordinateLat;
        final Double _tmpCentreCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _tmpCentreCoordinateLon = null;
        } else {
          _tmpCentreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        _item.centreCoordinateLon = _tmpCentreCoordinateLon;
        final Integer _tmpOrder_map;
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _tmpOrder_map = null;
        } else {
          _tmpOrder_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _item.order_map = _tmpOrder_map;
        // Same per-row mapping as findByVariantId, so both methods fill each field from the same
        // column.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutDoorMap find(long remoteId, long variantId) {
    // Both conditions must hold, so a map is found only under the given remote_id and variant_id
    // together.
    final String _sql = "SELECT * FROM OutDoorMap WHERE remote_id = ? And variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the order they appear in the SQL: remoteId fills the
    // first and variantId the second.
    _statement.bindLong(_argIndex, remoteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfCentreCoordinateLat = _cursor.getColumnIndexOrThrow("centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = _cursor.getColumnIndexOrThrow("centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = _cursor.getColumnIndexOrThrow("order_map");
      final OutDoorMap _result;
      // Only the first row is mapped. If several rows share this remote_id and variant_id, the
      // rest are ignored, and without ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.remote_id = _tmpRemote_id;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.title = _tmpTitle;
        final Long _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        _result.zoom = _tmpZoom;
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.variant_id = _tmpVariant_id;
        final Double _tmpCentreCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _tmpCentreCoordinateLat = null;
        } else {
          _tmpCentreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        _result.centreCoordinateLat = _tmpCentreCoordinateLat;
        final Double _tmpCentreCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _tmpCentreCoordinateLon = null;
        } else {
          _tmpCentreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        _result.centreCoordinateLon = _tmpCentreCoordinateLon;
        final Integer _tmpOrder_map;
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _tmpOrder_map = null;
        } else {
          _tmpOrder_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _result.order_map = _tmpOrder_map;
      } else {
        // No matching row gives null rather than an empty object, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutDoorMap find(long remoteId) {
    // Matches on remote_id alone. If the same remote_id is stored under several variants, only one
    // of them is returned, and which one is not fixed.
    final String _sql = "SELECT * FROM OutDoorMap WHERE remote_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfCentreCoordinateLat = _cursor.getColumnIndexOrThrow("centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = _cursor.getColumnIndexOrThrow("centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = _cursor.getColumnIndexOrThrow("order_map");
      final OutDoorMap _result;
      // Same first-row rule as the two-key find: at most one object is built, and an empty result
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.remote_id = _tmpRemote_id;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.title = _tmpTitle;
        final Long _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        _result.zoom = _tmpZoom;
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.variant_id = _tmpVariant_id;
        final Double _tmpCentreCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _tmpCentreCoordinateLat = null;
        } else {
          _tmpCentreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        _result.centreCoordinateLat = _tmpCentreCoordinateLat;
        final Double _tmpCentreCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _tmpCentreCoordinateLon = null;
        } else {
          _tmpCentreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        _result.centreCoordinateLon = _tmpCentreCoordinateLon;
        final Integer _tmpOrder_map;
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _tmpOrder_map = null;
        } else {
          _tmpOrder_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _result.order_map = _tmpOrder_map;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutDoorMap findByID(int id) {
    // Looks up by the local Id column rather than remote_id; the int argument is widened by
    // bindLong.
    final String _sql = "SELECT * FROM OutDoorMap WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfCentreCoordinateLat = _cursor.getColumnIndexOrThrow("centre_coordinate_lat");
      final int _cursorIndexOfCentreCoordinateLon = _cursor.getColumnIndexOrThrow("centre_coordinate_lon");
      final int _cursorIndexOfOrderMap = _cursor.getColumnIndexOrThrow("order_map");
      final OutDoorMap _result;
      // An Id with no stored row gives null; otherwise all eight columns are copied, with the same
      // null handling as the other lookups.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMap();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.remote_id = _tmpRemote_id;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.title = _tmpTitle;
        final Long _tmpZoom;
        if (_cursor.isNull(_cursorIndexOfZoom)) {
          _tmpZoom = null;
        } else {
          _tmpZoom = _cursor.getLong(_cursorIndexOfZoom);
        }
        _result.zoom = _tmpZoom;
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.variant_id = _tmpVariant_id;
        final Double _tmpCentreCoordinateLat;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLat)) {
          _tmpCentreCoordinateLat = null;
        } else {
          _tmpCentreCoordinateLat = _cursor.getDouble(_cursorIndexOfCentreCoordinateLat);
        }
        _result.centreCoordinateLat = _tmpCentreCoordinateLat;
        final Double _tmpCentreCoordinateLon;
        if (_cursor.isNull(_cursorIndexOfCentreCoordinateLon)) {
          _tmpCentreCoordinateLon = null;
        } else {
          _tmpCentreCoordinateLon = _cursor.getDouble(_cursorIndexOfCentreCoordinateLon);
        }
        _result.centreCoordinateLon = _tmpCentreCoordinateLon;
        final Integer _tmpOrder_map;
        if (_cursor.isNull(_cursorIndexOfOrderMap)) {
          _tmpOrder_map = null;
        } else {
          _tmpOrder_map = _cursor.getInt(_cursorIndexOfOrderMap);
        }
        _result.order_map = _tmpOrder_map;
      } else {
        _result = null;
      }
      // The cursor and query are released in finally after this return value is computed, so the
      // returned object no longer depends on the cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
