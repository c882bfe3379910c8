/*
 * Stores and reads rows of the OutDoorMapPolylinesCoordinates table through one RoomDatabase
 * handle. The constructor builds three statement adapters: one inserts, one deletes by Id and one
 * rewrites a whole row. Each adapter binds an entity's nullable fields to numbered placeholders.
 * Every write method wraps one adapter call in a transaction that commits only when that call
 * returns without throwing. The two read methods run a SELECT and map each cursor row to a new
 * entity, checking each column for NULL, and they always close the cursor and release the pooled
 * query afterwards.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;

@SuppressWarnings("unchecked")
public class OutDoorMapPolylinesCoordinatesDao_Impl implements OutDoorMapPolylinesCoordinatesDao {
  /**
   * Database handle shared by the adapters and the queries; every write method begins and ends its
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built once in the constructor and reused for both single and list inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOutDoorMapPolylinesCoordinates;

  /**
   * Deletes rows matched only by Id; the other fields of the entity passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutDoorMapPolylinesCoordinates;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutDoorMapPolylinesCoordinates;

  public OutDoorMapPolylinesCoordinatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapPolylinesCoordinates = new EntityInsertionAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation, such as a duplicate Id, makes the statement fail
        // with an exception instead of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `OutDoorMapPolylinesCoordinates`(`Id`,`latitude`,`longitude`,`OutDoorMapPolylines`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OutDoorMapPolylinesCoordinates value) {
        // Placeholder indexes follow the column order in the INSERT text: 1 Id, 2 latitude, 3
        // longitude, 4 OutDoorMapPolylines. A null field is bound as SQL NULL rather than unboxed,
        // because unboxing null would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getOutDoorMapPolylines() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOutDoorMapPolylines());
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapPolylinesCoordinates = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OutDoorMapPolylinesCoordinates` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OutDoorMapPolylinesCoordinates value) {
        // A null Id binds NULL, and since Id = NULL is never true in SQL, such an entity deletes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfOutDoorMapPolylinesCoordinates = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylinesCoordinates>(__db) {
      @Override
      public String createQuery() {
        // Id appears twice: placeholders 1 to 4 carry the new values and placeholder 5 selects the
        // row in the WHERE clause.
        return "UPDATE OR ABORT `OutDoorMapPolylinesCoordinates` SET `Id` = ?,`latitude` = ?,`longitude` = ?,`OutDoorMapPolylines` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          OutDoorMapPolylinesCoordinates value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getOutDoorMapPolylines() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOutDoorMapPolylines());
        }
        // Binds the WHERE placeholder. For an entity with Id 7 and polyline 3, positions 1 to 4
        // get 7, its latitude, its longitude and 3, and position 5 gets 7 again, so only row 7 is
        // rewritten. A null Id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<OutDoorMapPolylinesCoordinates> coordinates) {
    // The adapter call runs between beginTransaction and endTransaction, so all rows of a list are
    // written together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapPolylinesCoordinates.insert(coordinates);
      // Reached only when every insert returned. If one throws, this line is skipped and
      // endTransaction in the finally block rolls back the rows already inserted from the list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OutDoorMapPolylinesCoordinates coordinate) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapPolylinesCoordinates.insert(coordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OutDoorMapPolylinesCoordinates coordinate) {
    __db.beginTransaction();
    try {
      // handle binds the Id and executes the DELETE; an entity whose row does not exist leaves the
      // table unchanged and raises no error.
      __deletionAdapterOfOutDoorMapPolylinesCoordinates.handle(coordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<OutDoorMapPolylinesCoordinates> coordinates) {
    __db.beginTransaction();
    try {
      // Each list element is bound and executed in turn inside this one transaction, so a failure
      // part way leaves none of the deletions committed.
      __deletionAdapterOfOutDoorMapPolylinesCoordinates.handleMultiple(coordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OutDoorMapPolylinesCoordinates coordinate) {
    __db.beginTransaction();
    try {
      // Rewrites every column of the row that has the entity's Id, writing null fields as NULL.
      __updateAdapterOfOutDoorMapPolylinesCoordinates.handle(coordinate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMapPolylinesCoordinates> findByPolylineId(int poli_id) {
    // The lower-case table name still matches, since SQLite compares identifiers without regard to
    // case.
    final String _sql = "SELECT * FROM outdoormappolylinescoordinates WHERE OutDoorMapPolylines = ?";
    // The query object comes from a shared pool, sized here for one argument, and must be released
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds poli_id as a long to the single placeholder; rows whose OutDoorMapPolylines is NULL
    // never match.
    _statement.bindLong(_argIndex, poli_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfOutDoorMapPolylines = _cursor.getColumnIndexOrThrow("OutDoorMapPolylines");
      // The list is pre-sized to the row count; with no matching rows the method returns an empty
      // list, never null.
      final List<OutDoorMapPolylinesCoordinates> _result = new ArrayList<OutDoorMapPolylinesCoordinates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylinesCoordinates _item;
        final Double _tmpLatitude;
        final Double _tmpLongitude;
        final Integer _tmpOutDoorMapPolylines;
        _item = new OutDoorMapPolylinesCoordinates();
        final Integer _tmpId;
        // Each column is checked with isNull first, so a NULL column becomes a null field instead
        // of a number read from it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        if (_cursor.isNull(_cursorIndexOfOutDoorMapPolylines)) {
          _tmpOutDoorMapPolylines = null;
        } else {
          _tmpOutDoorMapPolylines = _cursor.getInt(_cursorIndexOfOutDoorMapPolylines);
        }
        _item.setOutDoorMapPolylines(_tmpOutDoorMapPolylines);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the normal return and an exception: it closes the cursor, then hands the
      // query back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMapPolylinesCoordinates> findAll() {
    // Uses the same mapping as findByPolylineId but has no WHERE clause and binds no arguments, so
    // it returns every stored coordinate.
    final String _sql = "SELECT * FROM outdoormappolylinescoordinates ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfOutDoorMapPolylines = _cursor.getColumnIndexOrThrow("OutDoorMapPolylines");
      final List<OutDoorMapPolylinesCoordinates> _result = new ArrayList<OutDoorMapPolylinesCoordinates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylinesCoordinates _item;
        final Double _tmpLatitude;
        final Double _tmpLongitude;
        final Integer _tmpOutDoorMapPolylines;
        _item = new OutDoorMapPolylinesCoordinates();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        if (_cursor.isNull(_cursorIndexOfOutDoorMapPolylines)) {
          _tmpOutDoorMapPolylines = null;
        } else {
          _tmpOutDoorMapPolylines = _cursor.getInt(_cursorIndexOfOutDoorMapPolylines);
        }
        _item.setOutDoorMapPolylines(_tmpOutDoorMapPolylines);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite yields them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
