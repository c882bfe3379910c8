/*
 * Maps IndoorMap objects to and from the `IndoorMap` table through the Room database passed to the
 * constructor. Each write method wraps one of three prepared-statement adapters in a database
 * transaction. Each read method follows the same steps: acquire a pooled query, bind its
 * arguments, read every column into a new IndoorMap, then close the cursor and release the query.
 * Writes and reads must agree on the seven columns and their types. Booleans are stored as 1 or 0,
 * and a missing value is stored as NULL.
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

import net.renrarix.situate.RoomDb.entity.IndoorMap;

@SuppressWarnings("unchecked")
public class IndoorMapDao_Impl implements IndoorMapDao {
  /**
   * Database that every adapter and query runs against. Each write method begins and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIndoorMap;

  /**
   * Deletes a row by matching only its Id. The other fields of the entity passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIndoorMap;

  /**
   * Rewrites all seven columns of the row whose Id matches the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIndoorMap;

  public IndoorMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the seven fields to parameters 1 to 7. These follow the column order in the INSERT
    // text, so adding or reordering a column means changing both together.
    this.__insertionAdapterOfIndoorMap = new EntityInsertionAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception. insert and
        // insertAll then end their transaction without marking it successful.
        return "INSERT OR ABORT INTO `IndoorMap`(`Id`,`remote_id`,`title`,`variant_id`,`tab_display`,`image_path_url_on_disk`,`position`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
        // Every nullable field is checked first. A null field binds SQL NULL, because bindLong and
        // bindString cannot take a null value.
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        final Integer _tmp;
        // Boolean is turned into a number: true gives 1, false gives 0, null stays null. The
        // tab_display = 1 filter in findAllTabDisplayByOrder depends on this 1 value.
        _tmp = value.tabDisplay == null ? null : (value.tabDisplay ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The image path is read through its getter, unlike the other fields, which are read
        // directly.
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePathUrlOnDisk());
        }
        if (value.position == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.position);
        }
      }
    };
    // Parameter 1 is the Id. If the Id is null, the WHERE clause becomes `Id = NULL`, which is
    // never true in SQL, so no row is deleted.
    this.__deletionAdapterOfIndoorMap = new EntityDeletionOrUpdateAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IndoorMap` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    // Parameters 1 to 7 fill the SET list and parameter 8 fills the WHERE clause, so the Id is
    // bound twice.
    this.__updateAdapterOfIndoorMap = new EntityDeletionOrUpdateAdapter<IndoorMap>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `IndoorMap` SET `Id` = ?,`remote_id` = ?,`title` = ?,`variant_id` = ?,`tab_display` = ?,`image_path_url_on_disk` = ?,`position` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMap value) {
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
        if (value.variantId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.variantId);
        }
        final Integer _tmp;
        _tmp = value.tabDisplay == null ? null : (value.tabDisplay ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePathUrlOnDisk());
        }
        if (value.position == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.position);
        }
        // Binds the same Id as parameter 1. The matched row therefore keeps its Id, and an entity
        // with a null Id updates no row.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<IndoorMap> indoorMaps) {
    // If the adapter throws, the finally block calls endTransaction before
    // setTransactionSuccessful has run, and the transaction is rolled back.
    __db.beginTransaction();
    try {
      // Every entity in the list is inserted in this one transaction, so one failing row undoes
      // the whole batch.
      __insertionAdapterOfIndoorMap.insert(indoorMaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(IndoorMap indoorMap) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndoorMap.insert(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IndoorMap indoorMap) {
    __db.beginTransaction();
    try {
      // The adapter's count of affected rows is dropped. Deleting a row that is not in the table
      // is not reported as an error.
      __deletionAdapterOfIndoorMap.handle(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<IndoorMap> indoorMaps) {
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure part way through keeps every row in the
      // list.
      __deletionAdapterOfIndoorMap.handleMultiple(indoorMaps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(IndoorMap indoorMap) {
    __db.beginTransaction();
    try {
      // As in delete, the caller cannot tell whether any row matched.
      __updateAdapterOfIndoorMap.handle(indoorMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IndoorMap> findAll() {
    final String _sql = "SELECT * FROM IndoorMap";
    // The second argument is the number of bind parameters, 0 here. The acquired query must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if the
      // result has no column with that name.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      // The cursor's row count is used only as the starting size of the list.
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        final Integer _tmpId;
        // Id and position are read with getInt, while remote_id and variant_id are read with
        // getLong. Each is checked with isNull so that a NULL column becomes a null field rather
        // than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item = new IndoorMap();
        _item.Id = _tmpId;
        _item.remote_id = _tmpRemote_id;
        _item.variantId = _tmpVariantId;
        _item.position = _tmpPosition;
        // Title and image path are copied without an isNull check. The cursor's getString supplies
        // their value directly.
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        // Reverses the write mapping: 0 gives false, any other number (for example 2) gives true,
        // and NULL gives null.
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        _item.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both happen even if reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IndoorMap> findAllByVariant(long vId) {
    // Returns every row whose variant_id equals vId. When nothing matches, the result is an empty
    // list, not null.
    final String _sql = "SELECT * FROM IndoorMap WHERE variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameter indexes start at 1, matching the single `?` in the SQL.
    _statement.bindLong(_argIndex, vId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item = new IndoorMap();
        _item.Id = _tmpId;
        _item.remote_id = _tmpRemote_id;
        _item.variantId = _tmpVariantId;
        _item.position = _tmpPosition;
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        _item.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IndoorMap> findAllTabDisplayByOrder(long vId) {
    // Only rows stored with tab_display exactly 1 qualify, so rows written with false or null are
    // left out. In SQLite's ascending order, rows with a NULL position come before all others.
    final String _sql = "SELECT * FROM IndoorMap WHERE variant_id = ? AND tab_display = 1 ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<IndoorMap> _result = new ArrayList<IndoorMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMap _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _item = new IndoorMap();
        _item.Id = _tmpId;
        _item.remote_id = _tmpRemote_id;
        _item.variantId = _tmpVariantId;
        _item.position = _tmpPosition;
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        // This is always true for the rows returned, because the WHERE clause admits only the
        // value 1.
        _item.tabDisplay = _tmp == null ? null : _tmp != 0;
        _item.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IndoorMap find(long remoteId, long vId) {
    // The two placeholders are bound in the order they appear in the SQL: remoteId to the first,
    // vId to the second.
    final String _sql = "SELECT * FROM IndoorMap WHERE remote_id = ? AND variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final IndoorMap _result;
      // Only the first row is read. If several rows match, the query has no ORDER BY to decide
      // which one comes first.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result = new IndoorMap();
        _result.Id = _tmpId;
        _result.remote_id = _tmpRemote_id;
        _result.variantId = _tmpVariantId;
        _result.position = _tmpPosition;
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
      } else {
        // When no row matches, the method returns null instead of throwing, so callers must check
        // the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IndoorMap find(long remoteId) {
    // Matches on remote_id alone, across every variant. When rows from several variants share a
    // remote_id, only one of them is returned.
    final String _sql = "SELECT * FROM IndoorMap WHERE remote_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final IndoorMap _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result = new IndoorMap();
        _result.Id = _tmpId;
        _result.remote_id = _tmpRemote_id;
        _result.variantId = _tmpVariantId;
        _result.position = _tmpPosition;
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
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
  public IndoorMap findById(int id) {
    // The int id is widened and bound with bindLong, then compared against the Id column.
    final String _sql = "SELECT * FROM IndoorMap WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfTabDisplay = _cursor.getColumnIndexOrThrow("tab_display");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final IndoorMap _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Long _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        final Integer _tmpPosition;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        }
        _result = new IndoorMap();
        _result.Id = _tmpId;
        _result.remote_id = _tmpRemote_id;
        _result.variantId = _tmpVariantId;
        _result.position = _tmpPosition;
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfTabDisplay)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfTabDisplay);
        }
        _result.tabDisplay = _tmp == null ? null : _tmp != 0;
        _result.setImagePathUrlOnDisk(_cursor.getString(_cursorIndexOfImagePathUrlOnDisk));
      } else {
        // A missing Id gives null, the same as in both find overloads.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
