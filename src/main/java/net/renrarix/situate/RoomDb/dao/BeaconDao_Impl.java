/*
 * Maps Beacon objects to rows of the beacons table and back through a Room database. Writes go
 * through three statement adapters built once in the constructor. Each adapter pairs an SQL string
 * with a bind method that fills its placeholders from a Beacon's fields, and every write method
 * wraps its adapter call in its own transaction. Read methods acquire a pooled query and bind
 * their arguments. They then copy each cursor row into a new Beacon column by column, and close
 * the cursor and release the query in a finally block so both are freed even when reading throws.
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

import net.renrarix.situate.RoomDb.entity.Beacon;

/**
 * The single-row finders return the first matching row or null. When several rows share a major,
 * remote_id or variant_id, SQLite's row order decides which one comes back, not this class.
 */
public class BeaconDao_Impl implements BeaconDao {
  /**
   * Shared by all adapters and queries; every transaction and cursor in this class runs on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all six columns in table order; the slot numbers in its bind method must match the
   * column list in its INSERT string.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBeacon;

  /**
   * Matches rows on Id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBeacon;

  /**
   * Rewrites all six columns of the row found by the Beacon's current Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBeacon;

  /**
   * The adapters are built here, once, so each write method only has to hand them a Beacon; they
   * hold the same database as the queries.
   */
  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeacon = new EntityInsertionAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate Id, fail the statement with an
        // exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `beacons`(`Id`,`remote_id`,`name`,`comment`,`major`,`variant_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        // Each boxed field is bound as SQL NULL when it is null, because bindLong and bindString
        // take plain values and unboxing a null would throw NullPointerException.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.major == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.major);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
      }
    };
    this.__deletionAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `beacons` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
        // A Beacon with a null Id binds NULL here, and since `Id = NULL` is never true in SQL, the
        // delete then removes nothing.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfBeacon = new EntityDeletionOrUpdateAdapter<Beacon>(__db) {
      @Override
      public String createQuery() {
        // Id appears both in SET and in WHERE; the same field is bound to slots 1 and 7, so the
        // row is found by its Id and keeps it.
        return "UPDATE OR ABORT `beacons` SET `Id` = ?,`remote_id` = ?,`name` = ?,`comment` = ?,`major` = ?,`variant_id` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Beacon value) {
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.comment == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comment);
        }
        if (value.major == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.major);
        }
        if (value.variant_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.variant_id);
        }
        // Slot 7 feeds the WHERE clause; with a null Id it binds NULL and the update matches no
        // row.
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  /**
   * The whole list is inserted inside one transaction. If any row aborts, the exception skips
   * setTransactionSuccessful, and endTransaction rolls back the rows already inserted from this
   * list.
   */
  @Override
  public void insertAll(List<Beacon> beacons) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeacon.insert(beacons);
      // Marking success must be the last step inside try: endTransaction commits only if this line
      // was reached, otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insertAll for a single row; a conflict throws out of this
   * method with nothing written.
   */
  @Override
  public void insert(Beacon beacon) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeacon.insert(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the DELETE once and its affected-row count is dropped, so deleting a Beacon that
   * has no matching row is silent.
   */
  @Override
  public void delete(Beacon beacon) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBeacon.handle(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All deletes share one transaction. Rows with no match are passed over, and an exception part
   * way through rolls back the earlier deletes.
   */
  @Override
  public void deleteAll(List<Beacon> beacons) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBeacon.handleMultiple(beacons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This is silent if no row has the Beacon's Id, as the returned count is dropped.
   */
  @Override
  public void update(Beacon beacon) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBeacon.handle(beacon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument is matched against remote_id rather than the Id key. For example, findById(42)
   * returns the first row whose remote_id is 42, or null when none exists.
   */
  @Override
  public Beacon findById(long find_id) {
    final String _sql = "SELECT * FROM beacons WHERE remote_id = ?";
    // The second argument to acquire is the number of placeholders and must equal the count of ?
    // in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, find_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final Beacon _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          // Id is read with getInt and the other numeric columns with getLong, matching the boxed
          // types of the fields they are assigned to.
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        // name and comment skip the isNull check because getString itself yields null for an SQL
        // NULL column.
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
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
   * Both conditions must hold. findByMajorAndVariant(5, 2) binds 5 to slot 1 for major and 2 to
   * slot 2 for variant_id.
   */
  @Override
  public Beacon findByMajorAndVariant(long find_major, long variant) {
    final String _sql = "SELECT * FROM beacons WHERE major = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, find_major);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variant);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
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
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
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
   * As in findById, the first argument is compared with remote_id; the variant then narrows the
   * match to that variant's rows.
   */
  @Override
  public Beacon findByIdAndVariant(long find_id, long variantID) {
    final String _sql = "SELECT * FROM beacons WHERE remote_id = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, find_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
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
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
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
   * Returns every row for the variant in SQLite's order, since there is no ORDER BY. When nothing
   * matches, it returns an empty list, never null.
   */
  @Override
  public List<Beacon> findByVariant(long ID) {
    final String _sql = "SELECT * FROM beacons WHERE  variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      // Sizing the list by getCount up front avoids regrowth while rows are added.
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both starts and advances the walk,
      // and an empty cursor skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Beacon _item;
        _item = new Beacon();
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
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _item.major = null;
        } else {
          _item.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Only the first row with the given major is returned, even if several rows share it.
   */
  @Override
  public Beacon findByMajor(long find_major) {
    final String _sql = "SELECT * FROM beacons WHERE major = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, find_major);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final Beacon _result;
      if(_cursor.moveToFirst()) {
        _result = new Beacon();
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
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _result.major = null;
        } else {
          _result.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _result.variant_id = null;
        } else {
          _result.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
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
   * Reads the entire table into memory in one list; with no rows it returns an empty list.
   */
  @Override
  public List<Beacon> findAll() {
    final String _sql = "SELECT * FROM beacons ";
    // There are zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfMajor = _cursor.getColumnIndexOrThrow("major");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final List<Beacon> _result = new ArrayList<Beacon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Beacon _item;
        _item = new Beacon();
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
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.comment = _cursor.getString(_cursorIndexOfComment);
        if (_cursor.isNull(_cursorIndexOfMajor)) {
          _item.major = null;
        } else {
          _item.major = _cursor.getLong(_cursorIndexOfMajor);
        }
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variant_id = null;
        } else {
          _item.variant_id = _cursor.getLong(_cursorIndexOfVariantId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
