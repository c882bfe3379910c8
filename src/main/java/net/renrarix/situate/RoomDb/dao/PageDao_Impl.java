/*
 * Stores and reads Page rows in the `pages` table of a Room database, using three
 * prepared-statement adapters (insert, delete, update) and two hand-written queries. Each write
 * method begins a transaction on the shared database, runs one adapter call, and marks the
 * transaction successful only after that call returns; the finally block ends the transaction
 * either way, so a thrown error rolls it back. The reads bind their arguments into a pooled query
 * and copy each cursor row column by column into a Page. Boxed fields map to SQL NULL and back,
 * and the boolean flag is stored as 1 or 0.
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

import net.renrarix.situate.RoomDb.entity.Page;

public class PageDao_Impl implements PageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPage;

  public PageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint conflict fail the statement with an exception instead of
    // replacing the row. Bind positions 1 to 6 follow the column list in the SQL, so reordering
    // the columns means renumbering every bind call.
    this.__insertionAdapterOfPage = new EntityInsertionAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `pages`(`Id`,`remote_id`,`name`,`show_title`,`body`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
        // A null Id is bound as NULL rather than skipped, so all six placeholders are always
        // filled.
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
        final Integer _tmp;
        // The Boolean is stored as an integer: true binds 1, false binds 0, and null binds NULL.
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.body == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.body);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
      }
    };
    // Rows are matched only by Id. A null Id binds NULL, and `Id = NULL` is never true in SQL, so
    // nothing is deleted.
    this.__deletionAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pages` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    // Every column is rewritten, Id included, and the row is located by the same Id, so the key
    // itself does not change.
    this.__updateAdapterOfPage = new EntityDeletionOrUpdateAdapter<Page>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pages` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`body` = ?,`position` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page value) {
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
        final Integer _tmp;
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.body == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.body);
        }
        if (value.position == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.position);
        }
        // Placeholder 7 is the WHERE key and must repeat the value bound at position 1.
        if (value.Id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Page> pages) {
    // The whole list goes through one transaction. If any insert aborts, setTransactionSuccessful
    // is skipped and endTransaction rolls back the pages already inserted in this batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage.insert(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Page page) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Page page) {
    __db.beginTransaction();
    try {
      // handle binds this page's Id into the DELETE and runs it inside the surrounding
      // transaction.
      __deletionAdapterOfPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Page> pages) {
    __db.beginTransaction();
    try {
      // All deletions share the transaction, so a failure partway leaves none of them applied.
      __deletionAdapterOfPage.handleMultiple(pages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Page page) {
    __db.beginTransaction();
    try {
      // If no row has this Id, the UPDATE matches nothing and no error is raised.
      __updateAdapterOfPage.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The lookup filters on remote_id, not on the Id key. Only the first returned row is used, and
   * with no ORDER BY, which row comes first is not fixed when remote_id repeats.
   */
  @Override
  public Page findById(final long remote_id) {
    final String _sql = "SELECT * FROM pages WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remote_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails before any row is read if the table lacks one of these
      // columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final Page _result;
      if(_cursor.moveToFirst()) {
        _result = new Page();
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // The stored integer maps back to a Boolean: 0 gives false, any other value gives true
        // (for example, 2 reads as true), and NULL gives null.
        _result.showTitle = _tmp == null ? null : _tmp != 0;
        _result.body = _cursor.getString(_cursorIndexOfBody);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
      } else {
        // An empty result yields null, not an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally returns the pooled query
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Page> findAll() {
    // The query has no filter or ordering, so rows arrive in whatever order SQLite returns them.
    // The list is pre-sized by getCount, and an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM pages  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final List<Page> _result = new ArrayList<Page>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Page _item;
        _item = new Page();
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
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        _item.showTitle = _tmp == null ? null : _tmp != 0;
        _item.body = _cursor.getString(_cursorIndexOfBody);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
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
