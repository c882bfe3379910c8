/*
 * Stores and reads `Update` rows in the `updates` table through Room. The constructor builds three
 * statement adapters (insert, delete by Id, full-row update), all tied to the shared `__db`. Each
 * write method runs its adapter inside its own transaction. Each read method binds its argument
 * into a pooled `RoomSQLiteQuery`, turns every cursor row into a new `Update`, then closes the
 * cursor and releases the query. Rows of one variant are split by `failed_download_count`: null or
 * below 1 counts as pending, above 0 as failed, so each integer count lands in exactly one of the
 * two lists.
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

import net.renrarix.situate.RoomDb.entity.Update;

public class UpdateDao_Impl implements UpdateDao {
  /**
   * The database every adapter and query runs against; the write methods open and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert statement; INSERT OR ABORT makes a constraint conflict fail the statement
   * instead of replacing the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUpdate;

  /**
   * Deletes by `Id` alone, so the entity's other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUpdate;

  /**
   * Rewrites every column of the row whose `Id` matches the entity's own `Id`.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUpdate;

  public UpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdate = new EntityInsertionAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are numbered 1 to 8 in the order of this column list, and `bind`
        // must fill them in that same order.
        return "INSERT OR ABORT INTO `updates`(`Id`,`klass`,`remote_id`,`change`,`full`,`url`,`variant_id`,`failed_download_count`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        // Each nullable field is bound as SQL NULL when it is null, because the statement has no
        // typed null binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.klass == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.klass);
        }
        if (value.remote_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.remote_id);
        }
        if (value.change == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.change);
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null stays
        // NULL. The read methods turn it back into a Boolean with the `!= 0` test.
        _tmp = value.full == null ? null : (value.full ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.variantId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variantId);
        }
        if (value.failed_download_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.failed_download_count);
        }
      }
    };
    this.__deletionAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // If the entity's `Id` is null, `Id = NULL` is never true in SQL, so no row is deleted.
        return "DELETE FROM `updates` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUpdate = new EntityDeletionOrUpdateAdapter<Update>(__db) {
      @Override
      public String createQuery() {
        // `Id` is both set and used as the key. Both are bound from the same `getId()`, so the key
        // never changes; a null `Id` matches no row.
        return "UPDATE OR ABORT `updates` SET `Id` = ?,`klass` = ?,`remote_id` = ?,`change` = ?,`full` = ?,`url` = ?,`variant_id` = ?,`failed_download_count` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Update value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.klass == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.klass);
        }
        if (value.remote_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.remote_id);
        }
        if (value.change == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.change);
        }
        final Integer _tmp;
        _tmp = value.full == null ? null : (value.full ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.url);
        }
        if (value.variantId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.variantId);
        }
        if (value.failed_download_count == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.failed_download_count);
        }
        // The ninth placeholder is the WHERE key. It has to repeat the `Id` bound at position 1.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Update> updates) {
    // The whole list is written in one transaction. If any insert throws,
    // `setTransactionSuccessful` is skipped and `endTransaction` rolls back the rows already
    // written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdate.insert(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Update update) {
    // Even a single insert goes through begin, successful, end so that a failure leaves nothing
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdate.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Update update) {
    __db.beginTransaction();
    try {
      // The number of rows removed is not returned to the caller, so deleting a row that does not
      // exist passes silently.
      __deletionAdapterOfUpdate.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Update> updates) {
    __db.beginTransaction();
    try {
      // Every entity in the list is deleted inside the same transaction, so the deletes commit
      // together or roll back together.
      __deletionAdapterOfUpdate.handleMultiple(updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Update update) {
    __db.beginTransaction();
    try {
      // If no row has this `Id`, nothing changes and no error is raised.
      __updateAdapterOfUpdate.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Update> findByVariant(long id) {
    // Returns every row for the variant, failed or not. Rows whose `variant_id` is NULL never
    // match, and no match gives an empty list.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ?";
    // Takes a query object with one argument slot from Room's pool. It must be released in the
    // finally block or the pool entry is not returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfKlass = _cursor.getColumnIndexOrThrow("klass");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfFull = _cursor.getColumnIndexOrThrow("full");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfFailedDownloadCount = _cursor.getColumnIndexOrThrow("failed_download_count");
      // The list is sized to the cursor's row count, so it does not grow while rows are added.
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Update _item;
        _item = new Update();
        final Integer _tmpId;
        // The `isNull` check keeps a NULL `Id` as null; `getInt` alone would give 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // String columns need no null check, because `getString` returns null for a NULL column.
        _item.klass = _cursor.getString(_cursorIndexOfKlass);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.change = _cursor.getString(_cursorIndexOfChange);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFull);
        }
        // Any nonzero value reads as true, for example 0 gives false and both 1 and 2 give true;
        // NULL stays null.
        _item.full = _tmp == null ? null : _tmp != 0;
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query returned to the pool second, on success or on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Update> pendingUpdates(long variantId) {
    // Pending means no failure has been recorded: a count of NULL or 0 qualifies, while 1 or 3
    // does not. The NULL test is needed because `NULL < 1` alone is never true.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ? AND (failed_download_count IS NULL OR failed_download_count < 1) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variantId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfKlass = _cursor.getColumnIndexOrThrow("klass");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfFull = _cursor.getColumnIndexOrThrow("full");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfFailedDownloadCount = _cursor.getColumnIndexOrThrow("failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Update _item;
        _item = new Update();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.klass = _cursor.getString(_cursorIndexOfKlass);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.change = _cursor.getString(_cursorIndexOfChange);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp == null ? null : _tmp != 0;
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Update> failedUpdates(long variantId) {
    // This is the complement of `pendingUpdates` for integer counts: 1 or 3 qualifies, while 0 and
    // NULL do not. Together the two queries cover every row of the variant.
    final String _sql = "SELECT * FROM updates WHERE variant_id = ? AND (failed_download_count IS NOT NULL AND failed_download_count > 0) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variantId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfKlass = _cursor.getColumnIndexOrThrow("klass");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfFull = _cursor.getColumnIndexOrThrow("full");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfFailedDownloadCount = _cursor.getColumnIndexOrThrow("failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Update _item;
        _item = new Update();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.klass = _cursor.getString(_cursorIndexOfKlass);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.change = _cursor.getString(_cursorIndexOfChange);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp == null ? null : _tmp != 0;
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Update> all() {
    final String _sql = "SELECT * FROM updates";
    // With no placeholders the pooled query is acquired with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfKlass = _cursor.getColumnIndexOrThrow("klass");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfFull = _cursor.getColumnIndexOrThrow("full");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfFailedDownloadCount = _cursor.getColumnIndexOrThrow("failed_download_count");
      final List<Update> _result = new ArrayList<Update>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Update _item;
        _item = new Update();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.klass = _cursor.getString(_cursorIndexOfKlass);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.change = _cursor.getString(_cursorIndexOfChange);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfFull)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfFull);
        }
        _item.full = _tmp == null ? null : _tmp != 0;
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _item.variantId = null;
        } else {
          _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
        }
        if (_cursor.isNull(_cursorIndexOfFailedDownloadCount)) {
          _item.failed_download_count = null;
        } else {
          _item.failed_download_count = _cursor.getLong(_cursorIndexOfFailedDownloadCount);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches the other reads, so a mapping error still frees the cursor and the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
