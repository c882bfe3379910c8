/*
 * Maps AdminPage objects to rows of admin_pages and back. One shared binder fills the six columns
 * for both insert and update, and one shared reader turns a cursor row into an AdminPage for both
 * queries. Writes go through Room's insertion and deletion-or-update adapters.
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

import net.renrarix.situate.RoomDb.entity.AdminPage;

/**
 * Room DAO for the admin_pages table, in the form Room 1.1 generates: every write runs in its own
 * transaction, and each read closes its cursor and releases its pooled statement.
 */
public class AdminPageDao_Impl implements AdminPageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdminPage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdminPage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminPage;

  public AdminPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminPage = new EntityInsertionAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict fails the statement with an exception, and insert's
        // transaction is then rolled back.
        return "INSERT OR ABORT INTO `admin_pages`(`Id`,`remote_id`,`show_title`,`name`,`body`,`position`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfAdminPage = new EntityDeletionOrUpdateAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on the local Id. A page whose Id is null binds NULL, and `Id =
        // NULL` matches no row, so nothing is deleted.
        return "DELETE FROM `admin_pages` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAdminPage = new EntityDeletionOrUpdateAdapter<AdminPage>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 set every column, Id included, and parameter 7 picks the row by its
        // current Id.
        return "UPDATE OR ABORT `admin_pages` SET `Id` = ?,`remote_id` = ?,`show_title` = ?,`name` = ?,`body` = ?,`position` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminPage value) {
        bindAll(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * Binding positions follow the column order of the INSERT and UPDATE lists. A null field binds
   * SQL NULL rather than a default value.
   */
  private static void bindAll(SupportSQLiteStatement stmt, AdminPage value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.remote_id == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.remote_id);
    }
    final Integer _tmp;
    // Booleans are stored as integers: true becomes 1, false 0 and null NULL. readRow maps any
    // non-zero value back to true.
    _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    if (value.name == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.name);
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

  @Override
  public void insert(AdminPage adminPage) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminPage.insert(adminPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdminPage adminPage) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdminPage.handle(adminPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdminPage adminPage) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminPage.handle(adminPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<AdminPage> adminPages) {
    __db.beginTransaction();
    try {
      // All pages are deleted in one transaction, so one failing delete undoes the others.
      __deletionAdapterOfAdminPage.handleMultiple(adminPages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AdminPage find(Integer id) {
    final String _sql = "SELECT * FROM admin_pages WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so find returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final AdminPage _result;
      // If several rows share a remote_id, only the first one is read.
      if(_cursor.moveToFirst()) {
        _result = readRow(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdminPage> all() {
    final String _sql = "SELECT * FROM admin_pages ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<AdminPage> _result = new ArrayList<AdminPage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static AdminPage readRow(Cursor _cursor) {
    // Column indexes are looked up by name for each row, and getColumnIndexOrThrow throws if a
    // column is missing from the result.
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
    final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
    final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final AdminPage _item = new AdminPage();
    final Integer _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    if (_cursor.isNull(_cursorIndexOfRemoteId)) {
      _item.remote_id = null;
    } else {
      _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
    }
    final Integer _tmp;
    if (_cursor.isNull(_cursorIndexOfShowTitle)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
    }
    _item.showTitle = _tmp == null ? null : _tmp != 0;
    // getString returns null for a NULL cell, so name and body need no null check.
    _item.name = _cursor.getString(_cursorIndexOfName);
    _item.body = _cursor.getString(_cursorIndexOfBody);
    if (_cursor.isNull(_cursorIndexOfPosition)) {
      _item.position = null;
    } else {
      _item.position = _cursor.getInt(_cursorIndexOfPosition);
    }
    return _item;
  }
}
