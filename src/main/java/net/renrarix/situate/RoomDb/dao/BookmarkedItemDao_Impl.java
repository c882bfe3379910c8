/*
 * Implements BookmarkedItemDao on a Room database, mapping BookmarkedItem objects to rows of the
 * bookmarkedItem table and back. The constructor builds three statement adapters (insert, delete
 * by Id, update by Id), and each binds the entity's nullable getters to SQL parameters. Every
 * write method wraps one adapter call in its own transaction. Read methods acquire a pooled
 * RoomSQLiteQuery, run it on the shared database and copy each cursor row into a new
 * BookmarkedItem with the same column-by-column null checks. They always close the cursor and
 * release the query in a finally block.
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

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;

@SuppressWarnings("unchecked")
public class BookmarkedItemDao_Impl implements BookmarkedItemDao {
  /**
   * Shared by all three adapters and all queries; supplies the transactions and runs every SELECT.
   */
  private final RoomDatabase __db;

  /**
   * Writes all six columns, Id included, so a null Id is stored as SQL NULL rather than left out
   * of the statement.
   */
  private final EntityInsertionAdapter<BookmarkedItem> __insertionAdapterOfBookmarkedItem;

  /**
   * Matches rows on the entity's Id alone; the other fields play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarkedItem> __deletionAdapterOfBookmarkedItem;

  /**
   * Rewrites every column of the row whose Id equals the entity's current Id.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarkedItem> __updateAdapterOfBookmarkedItem;

  /**
   * Adapters are built once per DAO instance and reused by every write call; each holds the
   * database so it can prepare its statement there.
   */
  public BookmarkedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkedItem = new EntityInsertionAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. The column order
        // here fixes parameter indices 1 to 6 used in bind below.
        return "INSERT OR ABORT INTO `bookmarkedItem`(`Id`,`item_remote_id`,`item_type`,`parent_remote_id`,`Variant`,`Application`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        // Each boxed value is null-checked before binding, because passing a null Integer or Long
        // to bindLong would unbox it and throw NullPointerException; null becomes SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getItem_remote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItem_remote_id());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_type());
        }
        if (value.getParent_remote_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_remote_id());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVariant());
        }
        if (value.getApplication() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getApplication());
        }
      }
    };
    this.__deletionAdapterOfBookmarkedItem = new EntityDeletionOrUpdateAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bookmarkedItem` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        // A null Id binds NULL, and Id = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBookmarkedItem = new EntityDeletionOrUpdateAdapter<BookmarkedItem>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 set the new values and parameter 7 selects the row, both from getId.
        // An Id changed in memory therefore targets the row that already carries the new Id, not
        // the entity's old row.
        return "UPDATE OR ABORT `bookmarkedItem` SET `Id` = ?,`item_remote_id` = ?,`item_type` = ?,`parent_remote_id` = ?,`Variant` = ?,`Application` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getItem_remote_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItem_remote_id());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_type());
        }
        if (value.getParent_remote_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_remote_id());
        }
        if (value.getVariant() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVariant());
        }
        if (value.getApplication() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getApplication());
        }
        // Feeds WHERE Id = ?; a null Id matches no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any element throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the elements already inserted, so the list is stored all
   * or nothing.
   */
  @Override
  public void insertAll(final List<BookmarkedItem> bookmarked_Item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkedItem.insert(bookmarked_Item);
      // Reached only if the insert returned normally; an exception jumps straight to finally
      // without marking success.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if success was marked and rolls back otherwise. Being in finally, it closes the
      // transaction even when the adapter throws.
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertAll, with the same transaction and abort behaviour.
   */
  @Override
  public void insert(final BookmarkedItem bookmarkedItem) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkedItem.insert(bookmarkedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by Id only, so the other fields need not match the stored row. The row count returned
   * by handle is discarded, so a missing row is not an error.
   */
  @Override
  public void delete(final BookmarkedItem Bookmarked_Item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookmarkedItem.handle(Bookmarked_Item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple deletes each element inside this one transaction, so an exception part way
   * rolls back the deletions already made.
   */
  @Override
  public void deleteAll(final List<BookmarkedItem> Bookmarked_Item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBookmarkedItem.handleMultiple(Bookmarked_Item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If no row has the entity's Id, nothing changes and no error is raised, because the
   * affected-row count from handle is ignored.
   */
  @Override
  public void update(final BookmarkedItem Bookmarked_Item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBookmarkedItem.handle(Bookmarked_Item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row whose item_remote_id equals remoteID, or null when none matches. If several
   * rows share that id, only the first row the cursor yields is mapped. The query has no ORDER BY,
   * so which row that is depends on SQLite's scan order.
   */
  @Override
  public BookmarkedItem getBookmarkedItemByRemoteItemID(final long remoteID) {
    final String _sql = "SELECT * FROM bookmarkedItem WHERE item_remote_id = ?";
    // Takes a pooled query object sized for one argument; the release in finally hands it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfItemRemoteId = _cursor.getColumnIndexOrThrow("item_remote_id");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfParentRemoteId = _cursor.getColumnIndexOrThrow("parent_remote_id");
      final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfApplication = _cursor.getColumnIndexOrThrow("Application");
      final BookmarkedItem _result;
      if(_cursor.moveToFirst()) {
        _result = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _result.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        // item_type is copied without an isNull check, so whatever getString yields for a NULL
        // column is stored as is.
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        _result.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _result.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _result.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _result.setApplication(_tmpApplication);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even if mapping throws, so
      // neither the cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose Variant equals variant, mapped field by field as in
   * getBookmarkedItemByRemoteItemID. No match gives an empty list, never null, and rows with a
   * NULL Variant never match.
   */
  @Override
  public List<BookmarkedItem> getAllBookmarkedItemByVariant(final int variant) {
    final String _sql = "SELECT * FROM bookmarkedItem WHERE Variant = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, variant);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfItemRemoteId = _cursor.getColumnIndexOrThrow("item_remote_id");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfParentRemoteId = _cursor.getColumnIndexOrThrow("parent_remote_id");
      final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfApplication = _cursor.getColumnIndexOrThrow("Application");
      // Presizes the list to the exact row count: for example, 3 rows give a capacity of 3, so add
      // never has to grow the list.
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row. An empty result skips the loop.
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one Application sorted by Variant. SQLite puts NULL first in ascending
   * order, so Variants 2, NULL and 1 come back as NULL, 1, 2. Rows with equal Variant have no
   * defined order between them.
   */
  @Override
  public List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(final int applicationID) {
    final String _sql = "SELECT * FROM bookmarkedItem WHERE Application = ? ORDER BY Variant ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationID);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfItemRemoteId = _cursor.getColumnIndexOrThrow("item_remote_id");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfParentRemoteId = _cursor.getColumnIndexOrThrow("parent_remote_id");
      final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfApplication = _cursor.getColumnIndexOrThrow("Application");
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per distinct Application value, with NULL forming its own group. SQLite fills
   * the other columns from one row of each group. For example, rows (Id 1, Application 5), (Id 2,
   * Application 5) and (Id 3, Application 7) give two entities, and the query does not fix whether
   * Id 1 or Id 2 represents Application 5.
   */
  @Override
  public List<BookmarkedItem> getAllByApplication() {
    final String _sql = "SELECT * FROM bookmarkedItem GROUP BY Application ";
    // The SQL has no placeholders, so the query is sized for zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfItemRemoteId = _cursor.getColumnIndexOrThrow("item_remote_id");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfParentRemoteId = _cursor.getColumnIndexOrThrow("parent_remote_id");
      final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfApplication = _cursor.getColumnIndexOrThrow("Application");
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with no filter or ORDER BY, all held in memory at once; an empty table gives
   * an empty list.
   */
  @Override
  public List<BookmarkedItem> findAll() {
    final String _sql = "SELECT * FROM bookmarkedItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfItemRemoteId = _cursor.getColumnIndexOrThrow("item_remote_id");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfParentRemoteId = _cursor.getColumnIndexOrThrow("parent_remote_id");
      final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfApplication = _cursor.getColumnIndexOrThrow("Application");
      final List<BookmarkedItem> _result = new ArrayList<BookmarkedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkedItem _item;
        _item = new BookmarkedItem();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpItem_remote_id;
        if (_cursor.isNull(_cursorIndexOfItemRemoteId)) {
          _tmpItem_remote_id = null;
        } else {
          _tmpItem_remote_id = _cursor.getLong(_cursorIndexOfItemRemoteId);
        }
        _item.setItem_remote_id(_tmpItem_remote_id);
        final String _tmpItem_type;
        _tmpItem_type = _cursor.getString(_cursorIndexOfItemType);
        _item.setItem_type(_tmpItem_type);
        final Long _tmpParent_remote_id;
        if (_cursor.isNull(_cursorIndexOfParentRemoteId)) {
          _tmpParent_remote_id = null;
        } else {
          _tmpParent_remote_id = _cursor.getLong(_cursorIndexOfParentRemoteId);
        }
        _item.setParent_remote_id(_tmpParent_remote_id);
        final Integer _tmpVariant;
        if (_cursor.isNull(_cursorIndexOfVariant)) {
          _tmpVariant = null;
        } else {
          _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
        }
        _item.setVariant(_tmpVariant);
        final Integer _tmpApplication;
        if (_cursor.isNull(_cursorIndexOfApplication)) {
          _tmpApplication = null;
        } else {
          _tmpApplication = _cursor.getInt(_cursorIndexOfApplication);
        }
        _item.setApplication(_tmpApplication);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
