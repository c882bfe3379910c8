/*
 * Maps rows of the contents table to Content objects and back through a Room database. It offers
 * insert, update and delete of single objects or lists, plus three read queries. The constructor
 * builds three statement adapters, and each adapter's createQuery text and bind order must stay in
 * step with the other adapters and with the column list. The write methods wrap each adapter call
 * in a transaction on the shared database. The read methods run a query, copy each cursor row into
 * a new Content, and close the cursor and release the statement in a finally block. Nullable
 * Boolean fields are stored as 1, 0 or NULL, and any nonzero value reads back as true.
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

import net.renrarix.situate.RoomDb.entity.Content;

public class ContentDao_Impl implements ContentDao {
  /**
   * The database that every adapter and query in this class runs against; its transaction calls
   * bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert that writes one Content per row; placeholders 1 to 20 follow the column list
   * in the INSERT text, so adding a column means changing the text and the bind body together.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContent;

  /**
   * Deletes by the Id column alone; only the Id of the passed object is read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContent;

  /**
   * Rewrites all 20 columns of the row whose Id matches, binding 21 values in total.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContent;

  /**
   * The adapters are built once here and reused by every write call; each compiles its SQL from
   * createQuery.
   */
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL text with a bind method that writes one Content into the
    // compiled statement; insert calls bind once per object.
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation, such as a duplicate key, stops this statement and
        // throws. Inside insertAll the exception skips setTransactionSuccessful, so the rows
        // already inserted in that call are rolled back too.
        return "INSERT OR ABORT INTO `contents`(`Id`,`remote_id`,`name`,`show_title`,`overview`,`body`,`type`,`start_time`,`end_time`,`share_url`,`twitter`,`indoor_map_id`,`outdoor_map_id`,`form_id`,`url`,`cache_page`,`offline_warning`,`share_details`,`details_share_confirmation`,`details_shared`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Each nullable field is checked before binding because bindLong and bindString take
        // non-null values; a null field becomes SQL NULL instead.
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
        // Booleans have no SQLite type, so they are stored as integers: Boolean.TRUE binds 1,
        // Boolean.FALSE binds 0, and null stays NULL, which keeps three distinct states in the
        // column.
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.body == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.body);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        // startTime and endTime are stored as text exactly as held, with no parsing or format
        // check here.
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
        if (value.shareUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shareUrl);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        if (value.indoor_map_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.indoor_map_id);
        }
        if (value.outdoor_map_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.outdoor_map_id);
        }
        if (value.form_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.form_id);
        }
        if (value.url == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.url);
        }
        final Integer _tmp_1;
        _tmp_1 = value.cache_page == null ? null : (value.cache_page ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.offline_warning == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.offline_warning);
        }
        // share_details is bound with bindLong as a number and is not converted like the Boolean
        // fields, so whatever value it holds is stored; findSharedDetails later matches it against
        // 1.
        if (value.share_details == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.share_details);
        }
        final Integer _tmp_2;
        // details_share_confirmation and details_shared are converted the same way as showTitle;
        // findSharedDetails relies on these being stored as exactly 1 and 0.
        _tmp_2 = value.details_share_confirmation == null ? null : (value.details_share_confirmation ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.details_shared == null ? null : (value.details_shared ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
      }
    };
    // The deletion adapter is the same kind of object as the update adapter; handle binds one
    // object and executes the statement.
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on Id, so the delete still applies when other fields of the passed
        // object differ from the stored row.
        return "DELETE FROM `contents` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // When Id is null the statement becomes WHERE Id = NULL, which in SQL is never true, so no
        // row is deleted and no error is raised.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes Id itself, so an update writes back the same key value it matches
        // on; the final placeholder, number 21, belongs to the WHERE clause.
        return "UPDATE OR ABORT `contents` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`overview` = ?,`body` = ?,`type` = ?,`start_time` = ?,`end_time` = ?,`share_url` = ?,`twitter` = ?,`indoor_map_id` = ?,`outdoor_map_id` = ?,`form_id` = ?,`url` = ?,`cache_page` = ?,`offline_warning` = ?,`share_details` = ?,`details_share_confirmation` = ?,`details_shared` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Positions 1 to 20 repeat the insert binding exactly, so the two bind bodies must change
        // together when a column is added or reordered.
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
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.body == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.body);
        }
        if (value.type == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.type);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
        if (value.shareUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.shareUrl);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        if (value.indoor_map_id == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.indoor_map_id);
        }
        if (value.outdoor_map_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.outdoor_map_id);
        }
        if (value.form_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.form_id);
        }
        if (value.url == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.url);
        }
        final Integer _tmp_1;
        _tmp_1 = value.cache_page == null ? null : (value.cache_page ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.offline_warning == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.offline_warning);
        }
        if (value.share_details == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.share_details);
        }
        final Integer _tmp_2;
        _tmp_2 = value.details_share_confirmation == null ? null : (value.details_share_confirmation ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.details_shared == null ? null : (value.details_shared ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_3);
        }
        // Id is bound a second time for the WHERE clause; with a null Id nothing matches and the
        // update changes no row.
        if (value.Id == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.Id);
        }
      }
    };
  }

  /**
   * Inserts the whole list in a single transaction, so either every row is written or, on the
   * first failure, none are.
   */
  @Override
  public void insertAll(final List<Content> contents) {
    // beginTransaction must be paired with endTransaction on every path, which the finally block
    // guarantees; if setTransactionSuccessful was not called, the end call rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(contents);
      // Reached only if insert returned normally; an exception jumps straight to finally and the
      // work is discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insertAll, but for a single row.
   */
  @Override
  public void insert(final Content content) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns nothing, so a caller cannot tell whether a matching row existed; the affected-row
   * count from handle is dropped.
   */
  @Override
  public void delete(final Content content) {
    __db.beginTransaction();
    try {
      // Executes the prepared delete once for this object.
      __deletionAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element inside the one transaction, so a failure
   * partway through also undoes the earlier deletions.
   */
  @Override
  public void deleteAll(final List<Content> contents) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfContent.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Matches on Id; if no row has that Id the call succeeds silently with zero rows changed, since
   * the count from handle is ignored.
   */
  @Override
  public void update(final Content content) {
    __db.beginTransaction();
    try {
      __updateAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up by the remote_id column, not by the Id column, binding the argument to the single
   * placeholder.
   */
  @Override
  public Content findById(final long id) {
    final String _sql = "SELECT * FROM contents WHERE remote_id = ?";
    // The second argument is the number of placeholders to allocate; it must match the one
    // question mark in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query runs outside any transaction started by this class.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result lacks a column, so a schema missing one of these names fails here
      // instead of yielding a partly filled object.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("share_url");
      final int _cursorIndexOfTwitter = _cursor.getColumnIndexOrThrow("twitter");
      final int _cursorIndexOfIndoorMapId = _cursor.getColumnIndexOrThrow("indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = _cursor.getColumnIndexOrThrow("outdoor_map_id");
      final int _cursorIndexOfFormId = _cursor.getColumnIndexOrThrow("form_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCachePage = _cursor.getColumnIndexOrThrow("cache_page");
      final int _cursorIndexOfOfflineWarning = _cursor.getColumnIndexOrThrow("offline_warning");
      final int _cursorIndexOfShareDetails = _cursor.getColumnIndexOrThrow("share_details");
      final int _cursorIndexOfDetailsShareConfirmation = _cursor.getColumnIndexOrThrow("details_share_confirmation");
      final int _cursorIndexOfDetailsShared = _cursor.getColumnIndexOrThrow("details_shared");
      final Content _result;
      // Only the first row is used; with no ORDER BY, the query does not fix which row comes first
      // when several rows share a remote_id.
      if(_cursor.moveToFirst()) {
        _result = new Content();
        // isNull is tested first because getInt on a NULL cell returns 0, which would be
        // indistinguishable from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          // remote_id is read with getLong to match the long argument, while Id and the map and
          // form ids use getInt.
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        // Text columns need no null check because getString returns null for a NULL cell.
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false and NULL gives
        // null, and a stored 2 would also come back true.
        _result.showTitle = _tmp == null ? null : _tmp != 0;
        _result.overview = _cursor.getString(_cursorIndexOfOverview);
        _result.body = _cursor.getString(_cursorIndexOfBody);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.twitter = _cursor.getString(_cursorIndexOfTwitter);
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _result.indoor_map_id = null;
        } else {
          _result.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _result.outdoor_map_id = null;
        } else {
          _result.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _result.form_id = null;
        } else {
          _result.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        _result.cache_page = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        // share_details stays a number and is not turned into a Boolean, mirroring how it was
        // bound.
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _result.share_details = null;
        } else {
          _result.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        _result.details_share_confirmation = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        _result.details_shared = _tmp_3 == null ? null : _tmp_3 != 0;
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is then released back to Room's pool on every path,
      // including when getColumnIndexOrThrow throws; the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row with no filter or ordering.
   */
  @Override
  public List<Content> findAll() {
    final String _sql = "SELECT * FROM contents";
    // Zero placeholders, matching the SQL, which takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("share_url");
      final int _cursorIndexOfTwitter = _cursor.getColumnIndexOrThrow("twitter");
      final int _cursorIndexOfIndoorMapId = _cursor.getColumnIndexOrThrow("indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = _cursor.getColumnIndexOrThrow("outdoor_map_id");
      final int _cursorIndexOfFormId = _cursor.getColumnIndexOrThrow("form_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCachePage = _cursor.getColumnIndexOrThrow("cache_page");
      final int _cursorIndexOfOfflineWarning = _cursor.getColumnIndexOrThrow("offline_warning");
      final int _cursorIndexOfShareDetails = _cursor.getColumnIndexOrThrow("share_details");
      final int _cursorIndexOfDetailsShareConfirmation = _cursor.getColumnIndexOrThrow("details_share_confirmation");
      final int _cursorIndexOfDetailsShared = _cursor.getColumnIndexOrThrow("details_shared");
      // The list is sized from the row count up front; an empty table yields an empty list, never
      // null.
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once, including the
      // first.
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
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
        _item.overview = _cursor.getString(_cursorIndexOfOverview);
        _item.body = _cursor.getString(_cursorIndexOfBody);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.twitter = _cursor.getString(_cursorIndexOfTwitter);
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _item.indoor_map_id = null;
        } else {
          _item.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _item.outdoor_map_id = null;
        } else {
          _item.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _item.form_id = null;
        } else {
          _item.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        _item.cache_page = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _item.share_details = null;
        } else {
          _item.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        _item.details_share_confirmation = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        _item.details_shared = _tmp_3 == null ? null : _tmp_3 != 0;
        // Each row becomes its own new Content; no object is reused between iterations.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects rows whose share flag and confirmation are set but which are not yet marked as shared.
   */
  @Override
  public List<Content> findSharedDetails() {
    // A row matches only when share_details is 1, details_share_confirmation is 1 and
    // details_shared is 0. For example, a row stored from share_details 1, confirmation true and
    // shared false is returned, but a row whose details_shared is NULL is not, since comparing
    // NULL with 0 is never true.
    final String _sql = "SELECT * FROM contents WHERE share_details= 1 AND details_share_confirmation = 1 AND details_shared=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("share_url");
      final int _cursorIndexOfTwitter = _cursor.getColumnIndexOrThrow("twitter");
      final int _cursorIndexOfIndoorMapId = _cursor.getColumnIndexOrThrow("indoor_map_id");
      final int _cursorIndexOfOutdoorMapId = _cursor.getColumnIndexOrThrow("outdoor_map_id");
      final int _cursorIndexOfFormId = _cursor.getColumnIndexOrThrow("form_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfCachePage = _cursor.getColumnIndexOrThrow("cache_page");
      final int _cursorIndexOfOfflineWarning = _cursor.getColumnIndexOrThrow("offline_warning");
      final int _cursorIndexOfShareDetails = _cursor.getColumnIndexOrThrow("share_details");
      final int _cursorIndexOfDetailsShareConfirmation = _cursor.getColumnIndexOrThrow("details_share_confirmation");
      final int _cursorIndexOfDetailsShared = _cursor.getColumnIndexOrThrow("details_shared");
      // As in findAll, the loop builds one object per row, and the method returns an empty list
      // when nothing matches.
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Content _item;
        _item = new Content();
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
        _item.overview = _cursor.getString(_cursorIndexOfOverview);
        _item.body = _cursor.getString(_cursorIndexOfBody);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.shareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.twitter = _cursor.getString(_cursorIndexOfTwitter);
        if (_cursor.isNull(_cursorIndexOfIndoorMapId)) {
          _item.indoor_map_id = null;
        } else {
          _item.indoor_map_id = _cursor.getInt(_cursorIndexOfIndoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfOutdoorMapId)) {
          _item.outdoor_map_id = null;
        } else {
          _item.outdoor_map_id = _cursor.getInt(_cursorIndexOfOutdoorMapId);
        }
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _item.form_id = null;
        } else {
          _item.form_id = _cursor.getInt(_cursorIndexOfFormId);
        }
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCachePage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCachePage);
        }
        _item.cache_page = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.offline_warning = _cursor.getString(_cursorIndexOfOfflineWarning);
        if (_cursor.isNull(_cursorIndexOfShareDetails)) {
          _item.share_details = null;
        } else {
          _item.share_details = _cursor.getInt(_cursorIndexOfShareDetails);
        }
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDetailsShareConfirmation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfDetailsShareConfirmation);
        }
        _item.details_share_confirmation = _tmp_2 == null ? null : _tmp_2 != 0;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDetailsShared)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfDetailsShared);
        }
        _item.details_shared = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup follows the same order as the other queries: close the cursor, then release the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }
}
