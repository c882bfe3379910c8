/*
 * Maps GpsPoint objects to and from rows of the gpsPoints table through one RoomDatabase handle.
 * The constructor builds three statement adapters: one for insert, one for delete by Id and one
 * for a full-row update. Each write method wraps its adapter call in a transaction, so a failure
 * partway through rolls back every row of that call. The read methods build a pooled query and
 * copy the seven columns of each cursor row into a new GpsPoint, turning SQL NULL into a null
 * field. They close the cursor and release the query in a finally block.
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

import net.renrarix.situate.RoomDb.entity.GpsPoint;

@SuppressWarnings("unchecked")
public class GpsPointDao_Impl implements GpsPointDao {
  /**
   * Database handle shared by all three adapters and every query below; all transactions and
   * cursors come from it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGpsPoint;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGpsPoint;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGpsPoint;

  public GpsPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter supplies its SQL through createQuery and fills the placeholders of that
    // statement from one entity through bind, once per entity written.
    this.__insertionAdapterOfGpsPoint = new EntityInsertionAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate Id fails the statement and
        // throws, which leaves the surrounding transaction unmarked as successful.
        return "INSERT OR ABORT INTO `gpsPoints`(`Id`,`remote_id`,`latitude`,`longitude`,`radius`,`name`,`variant_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
        // Placeholders 1 to 7 follow the column order of the INSERT list. Each nullable boxed
        // field is bound as NULL rather than unboxed, since unboxing a null would throw a
        // NullPointerException.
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
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.radius == null) {
          stmt.bindNull(5);
        } else {
          // radius is stored through bindLong, so the column holds an integer and is read back
          // with getLong.
          stmt.bindLong(5, value.radius);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.variant_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variant_id);
        }
      }
    };
    // Deletion matches on the Id column alone; the other fields of the passed entity do not affect
    // which row is removed.
    this.__deletionAdapterOfGpsPoint = new EntityDeletionOrUpdateAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `gpsPoints` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
        // A null Id binds NULL, and in SQL "Id = NULL" is never true, so such an entity deletes no
        // row.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    // The update adapter rewrites every column of the row whose Id equals the entity's Id.
    this.__updateAdapterOfGpsPoint = new EntityDeletionOrUpdateAdapter<GpsPoint>(__db) {
      @Override
      public String createQuery() {
        // Id appears twice: once in SET and once in WHERE. That makes eight placeholders for seven
        // columns.
        return "UPDATE OR ABORT `gpsPoints` SET `Id` = ?,`remote_id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`name` = ?,`variant_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GpsPoint value) {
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
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.radius == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.radius);
        }
        if (value.name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.name);
        }
        if (value.variant_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variant_id);
        }
        // The eighth placeholder repeats Id for the WHERE clause. When Id is null the update
        // matches nothing, for the same reason as in delete.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<GpsPoint> users) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. For
    // example, a list of 5 points whose 4th collides on Id leaves none of the 5 stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGpsPoint.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(GpsPoint users) {
    __db.beginTransaction();
    try {
      // A single entity goes through the same adapter and transaction as insertAll.
      __insertionAdapterOfGpsPoint.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(GpsPoint users) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity; the affected-row count it produces is
      // discarded.
      __deletionAdapterOfGpsPoint.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<GpsPoint> users) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per list element inside the one transaction, so either
      // all matching rows go or none do.
      __deletionAdapterOfGpsPoint.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GpsPoint users) {
    __db.beginTransaction();
    try {
      // A missing row is not an error here: the UPDATE simply affects zero rows and the
      // transaction still commits.
      __updateAdapterOfGpsPoint.handle(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public GpsPoint findById(long id) {
    // The id argument is compared against the remote_id column, not against the Id primary key.
    final String _sql = "SELECT * FROM gpsPoints WHERE remote_id = ?";
    // The second argument is the number of ? placeholders in the SQL; the query object comes from
    // a pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before any row is read. getColumnIndexOrThrow throws
      // if the table lacks one of these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final GpsPoint _result;
      // Only the first row is read, so when several rows share a remote_id the result depends on
      // the order SQLite returns them in. With no row at all the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new GpsPoint();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read with getInt into an Integer, while remote_id and variant_id use getLong.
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
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _result.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.longitude = _tmpLongitude;
        final Long _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        }
        _result.radius = _tmpRadius;
        // name has no isNull check, because the cursor returns null for a NULL text column.
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.variant_id = _tmpVariant_id;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement runs even when mapping throws, so
      // neither resource is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GpsPoint> findAll() {
    final String _sql = "SELECT * FROM gpsPoints";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      // The list is sized from the row count up front, so adding items never triggers a resize. An
      // empty table yields an empty list, never null.
      final List<GpsPoint> _result = new ArrayList<GpsPoint>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row exactly once and
      // stops when it returns false.
      while(_cursor.moveToNext()) {
        final GpsPoint _item;
        _item = new GpsPoint();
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
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.longitude = _tmpLongitude;
        final Long _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        }
        _item.radius = _tmpRadius;
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _item.variant_id = _tmpVariant_id;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GpsPoint> getAllByVariant(long variant_id) {
    // Only rows whose variant_id equals the argument are returned. Rows with a NULL variant_id
    // never match, and no matches gives an empty list.
    final String _sql = "SELECT * FROM gpsPoints WHERE variant_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfRadius = _cursor.getColumnIndexOrThrow("radius");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final List<GpsPoint> _result = new ArrayList<GpsPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GpsPoint _item;
        _item = new GpsPoint();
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
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.latitude = _tmpLatitude;
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.longitude = _tmpLongitude;
        final Long _tmpRadius;
        if (_cursor.isNull(_cursorIndexOfRadius)) {
          _tmpRadius = null;
        } else {
          _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        }
        _item.radius = _tmpRadius;
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Long _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _item.variant_id = _tmpVariant_id;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
