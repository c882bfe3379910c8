/*
 * Stores and loads rows of the `applications` table through Room, moving each row between SQLite
 * columns and an `applications` object. The constructor builds three statement adapters: one for
 * insert, one for delete by Id and one for update by Id. Each write method uses its adapter inside
 * a transaction that commits only if the adapter call returns normally. Each read method binds its
 * arguments, runs a query and copies all 36 columns into new objects. The SQL NULL and Boolean
 * conversions are the same on the write side and the read side, so a row written and read back
 * keeps its nulls.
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

import net.renrarix.situate.RoomDb.entity.applications;

/**
 * Implements the applicationsDao interface against one RoomDatabase; every method runs to
 * completion on the calling thread and holds no state between calls other than the adapters built
 * in the constructor.
 */
public class applicationsDao_Impl implements applicationsDao {
  /**
   * Database handle shared by all methods: the adapters compile their statements against it, the
   * write methods open and close transactions on it, and the read methods run their queries
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with the INSERT statement; bind() fills parameters 1 to 36 in the same
   * column order the SQL text lists them, so adding a column means changing both the SQL and
   * bind() together.
   */
  private final EntityInsertionAdapter __insertionAdapterOfapplications;

  /**
   * Deletes a single row matched by Id; only the Id of the passed object matters, and every other
   * field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfapplications;

  /**
   * Rewrites all 36 columns of the row whose Id matches the object's Id, so every field of the
   * passed object overwrites the stored value, including nulls.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfapplications;

  /**
   * Builds the three adapters once; they hold onto __db, so this object must be built with the
   * same database that the transactions and queries later use.
   */
  public applicationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery() gives the SQL and whose bind() fills one statement per
    // entity; Room calls bind() once for every object passed to insert.
    this.__insertionAdapterOfapplications = new EntityInsertionAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a second row with an Id already present,
        // fail the statement with an exception instead of replacing or skipping the row. There are
        // 36 placeholders, one per listed column.
        return "INSERT OR ABORT INTO `applications`(`Id`,`remote_id`,`name`,`show_title`,`location_name`,`city`,`postcode`,`latitude`,`longitude`,`summary`,`uuid`,`primary_colour`,`primary_colour_dark`,`secondary_colour`,`background_colour`,`button_colour`,`link_colour`,`font_colour_theme`,`font_title`,`font_text`,`font_navigation`,`font_list_title`,`font_list_summary`,`title_colour`,`text_colour`,`list_title_colour`,`list_summary_colour`,`custom_css`,`allow_login`,`require_login`,`title_login`,`body_login`,`button_login`,`user_is_login`,`user_user_name`,`user_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters by position, 1 for Id through 36 for user_token; each nullable field gets
      // bindNull when absent, because the typed bind methods take primitives or non-null strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // A null Id is written as SQL NULL; if Id is the table's integer primary key, SQLite then
        // assigns a fresh rowid for the new row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // remote_id is widened to a long for binding, so an Integer of 42 is stored as the integer
        // 42.
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        // Strings are bound as-is; an empty string stays an empty string and is distinct from
        // NULL.
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // SQLite has no Boolean type, so show_title is stored as an integer: true becomes 1, false
        // becomes 0, and null stays NULL via the second check.
        final Integer _tmp;
        if (value.showTitle == null) {
          _tmp = null;
        } else {
          _tmp = value.showTitle ? 1 : 0;
        }
        // The Integer built above decides between NULL and a long, keeping three stored states for
        // a two-valued flag.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // location_name, city and postcode follow the same null-or-string pattern at positions 5
        // to 7; these three plus name are the columns that search() matches against.
        if (value.location_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location_name);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.postcode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.postcode);
        }
        // Coordinates are bound as doubles at positions 8 and 9; a null latitude or longitude
        // becomes NULL rather than 0.0, so a missing position is kept apart from the point at 0,0.
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        // summary and uuid are plain text columns at positions 10 and 11.
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.uuid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uuid);
        }
        // Positions 12 to 20 carry the colour and font text settings, each copied unchanged or
        // written as NULL.
        if (value.primary_colour == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.primary_colour);
        }
        if (value.primary_colour_dark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.primary_colour_dark);
        }
        if (value.secondary_colour == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.secondary_colour);
        }
        if (value.background_colour == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.background_colour);
        }
        if (value.button_colour == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.button_colour);
        }
        if (value.link_colour == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.link_colour);
        }
        if (value.font_colour_theme == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.font_colour_theme);
        }
        if (value.font_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.font_title);
        }
        if (value.font_text == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.font_text);
        }
        // The three list and navigation font values are read through getters rather than fields,
        // so whatever those getters return is what gets stored.
        if (value.getFont_navigation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFont_navigation());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFont_list_title());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFont_list_summary());
        }
        // Positions 24 to 28 are further text settings, ending with custom_css, each null-checked
        // the same way.
        if (value.title_colour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.title_colour);
        }
        if (value.text_colour == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.text_colour);
        }
        if (value.list_title_colour == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.list_title_colour);
        }
        if (value.list_summary_colour == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.list_summary_colour);
        }
        if (value.custom_css == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.custom_css);
        }
        // allow_login uses the same 1/0/NULL mapping as show_title, at position 29.
        final Integer _tmp_1;
        if (value.allow_login == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.allow_login ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        // require_login at position 30, with null kept as NULL rather than treated as false.
        final Integer _tmp_2;
        if (value.require_login == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.require_login ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        // The three login text fields fill positions 31 to 33.
        if (value.title_login == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.title_login);
        }
        if (value.body_login == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.body_login);
        }
        if (value.button_login == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.button_login);
        }
        // user_is_login at position 34 is the last Boolean; the read side turns any nonzero value
        // back into true.
        final Integer _tmp_3;
        if (value.user_is_login == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.user_is_login ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_3);
        }
        // The last two text columns fill positions 35 and 36; nothing is bound past 36, which
        // matches the placeholder count in the SQL.
        if (value.user_user_name == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.user_user_name);
        }
        if (value.user_token == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.user_token);
        }
      }
    };
    // Delete adapter; EntityDeletionOrUpdateAdapter is shared by delete and update and differs
    // only in the SQL and the bind() given here.
    this.__deletionAdapterOfapplications = new EntityDeletionOrUpdateAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the Id; a row with any other column values but the same Id is still
        // deleted.
        return "DELETE FROM `applications` WHERE `Id` = ?";
      }

      // Binds only parameter 1, so the object passed to delete needs nothing filled in except its
      // Id.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // With a null Id the statement becomes WHERE Id = NULL, which is never true in SQL, so no
        // row is deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter; it rewrites every column of the matched row, so callers wanting to change
    // one field should load the row first and pass the full object back.
    this.__updateAdapterOfapplications = new EntityDeletionOrUpdateAdapter<applications>(__db) {
      @Override
      public String createQuery() {
        // 37 placeholders: 36 in the SET list and one more for the WHERE clause. OR ABORT fails
        // the statement if the new values break a constraint.
        return "UPDATE OR ABORT `applications` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`location_name` = ?,`city` = ?,`postcode` = ?,`latitude` = ?,`longitude` = ?,`summary` = ?,`uuid` = ?,`primary_colour` = ?,`primary_colour_dark` = ?,`secondary_colour` = ?,`background_colour` = ?,`button_colour` = ?,`link_colour` = ?,`font_colour_theme` = ?,`font_title` = ?,`font_text` = ?,`font_navigation` = ?,`font_list_title` = ?,`font_list_summary` = ?,`title_colour` = ?,`text_colour` = ?,`list_title_colour` = ?,`list_summary_colour` = ?,`custom_css` = ?,`allow_login` = ?,`require_login` = ?,`title_login` = ?,`body_login` = ?,`button_login` = ?,`user_is_login` = ?,`user_user_name` = ?,`user_token` = ? WHERE `Id` = ?";
      }

      // Fills positions 1 to 36 exactly as the insert bind() does, then binds the Id a second time
      // for the WHERE clause at position 37.
      @Override
      public void bind(SupportSQLiteStatement stmt, applications value) {
        // Position 1 sets Id to its own value; since the same Id is used to find the row at
        // position 37, the key does not change.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Same 1/0/NULL encoding for show_title as on insert, so an update and an insert store a
        // flag identically.
        final Integer _tmp;
        if (value.showTitle == null) {
          _tmp = null;
        } else {
          _tmp = value.showTitle ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.location_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location_name);
        }
        if (value.city == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.city);
        }
        if (value.postcode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.postcode);
        }
        // Coordinates are bound as doubles, as in the insert path.
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        if (value.summary == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.summary);
        }
        if (value.uuid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uuid);
        }
        if (value.primary_colour == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.primary_colour);
        }
        if (value.primary_colour_dark == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.primary_colour_dark);
        }
        if (value.secondary_colour == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.secondary_colour);
        }
        if (value.background_colour == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.background_colour);
        }
        if (value.button_colour == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.button_colour);
        }
        if (value.link_colour == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.link_colour);
        }
        if (value.font_colour_theme == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.font_colour_theme);
        }
        if (value.font_title == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.font_title);
        }
        if (value.font_text == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.font_text);
        }
        if (value.getFont_navigation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFont_navigation());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFont_list_title());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFont_list_summary());
        }
        if (value.title_colour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.title_colour);
        }
        if (value.text_colour == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.text_colour);
        }
        if (value.list_title_colour == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.list_title_colour);
        }
        if (value.list_summary_colour == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.list_summary_colour);
        }
        if (value.custom_css == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.custom_css);
        }
        // allow_login, require_login and user_is_login below repeat the Boolean-to-integer mapping
        // at positions 29, 30 and 34.
        final Integer _tmp_1;
        if (value.allow_login == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.allow_login ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.require_login == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.require_login ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        if (value.title_login == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.title_login);
        }
        if (value.body_login == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.body_login);
        }
        if (value.button_login == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.button_login);
        }
        // user_is_login false becomes 0 and null becomes NULL; both read back as distinct values.
        final Integer _tmp_3;
        if (value.user_is_login == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.user_is_login ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_3);
        }
        if (value.user_user_name == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.user_user_name);
        }
        if (value.user_token == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.user_token);
        }
        // WHERE Id = ? at position 37; a null Id here matches no row, so the update changes
        // nothing and throws nothing.
        if (value.getId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getId());
        }
      }
    };
  }

  /**
   * Inserts every object in the list in one transaction; if any row hits a constraint the
   * exception leaves the transaction unmarked and none of the list is kept.
   */
  @Override
  public void insertAll(List<applications> list) {
    // Opens a transaction so all rows written by the adapter below commit together or not at all.
    __db.beginTransaction();
    try {
      // The adapter binds and runs its INSERT statement once per element, in list order.
      __insertionAdapterOfapplications.insert(list);
      // Marks the transaction for commit; it is reached only when every insert above returned
      // without throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in all cases: it commits if marked above, otherwise it rolls back and
      // any exception keeps propagating to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one object; despite the parameter name it takes a single entity and uses the same
   * adapter and transaction pattern as insertAll.
   */
  @Override
  public void insert(applications list) {
    __db.beginTransaction();
    try {
      // A duplicate key throws here through OR ABORT and skips setTransactionSuccessful, so the
      // row is not added.
      __insertionAdapterOfapplications.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose Id equals apps' Id; nothing happens if no row has that Id.
   */
  @Override
  public void delete(applications apps) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE once; the affected-row count it returns is dropped, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfapplications.handle(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every listed object by Id in one transaction; an empty list opens and commits a
   * transaction that changes nothing.
   */
  @Override
  public void deleteAll(List<applications> apps) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element.
      __deletionAdapterOfapplications.handleMultiple(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with all fields of apps, matched by Id.
   */
  @Override
  public void update(applications apps) {
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here too, so updating an Id that is not in the table
      // passes silently.
      __updateAdapterOfapplications.handle(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads every row in whatever order SQLite returns them, since the SQL has no ORDER BY; returns
   * an empty list, not null, when the table is empty.
   */
  @Override
  public List<applications> getAll() {
    // SELECT * with no WHERE clause, so the whole table is read into memory at once.
    final String _sql = "SELECT * FROM applications";
    // acquire takes a query object with room for 0 bound arguments; it must be handed back with
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query on the shared database; the cursor stays open until closed in the finally
    // block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column position is looked up by name once before the loop; getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks any listed column, before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      // The list is sized from the cursor's row count so adding rows does not grow it; a count of
      // 0 gives an empty list.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        // getInt returns a primitive and cannot express NULL, so isNull is checked first to keep a
        // NULL Id as null instead of 0.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // Same check for remote_id: a NULL column gives null, while a stored 0 gives 0.
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        // Text columns are copied with getString and no isNull check, unlike the numeric ones.
        _item.name = _cursor.getString(_cursorIndexOfName);
        // Reads show_title as an Integer first, then turns it into a Boolean below.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          // Any nonzero value counts as true, so a stored 2 or -1 reads back as true and only 0
          // reads as false.
          _tmp_1 = _tmp != 0;
        }
        _item.showTitle = _tmp_1;
        _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // Coordinates are null-checked before reading; a NULL latitude or longitude stays null on
        // the object.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        // The run of text columns below maps one-to-one onto fields of the same meaning, in the
        // table's column order.
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        // The three font values written through getters on insert are restored through the
        // matching setters here.
        _item.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _item.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _item.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // allow_login goes through the same NULL check and nonzero test as show_title.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.allow_login = _tmp_3;
        // require_login is decoded the same way: NULL gives null, 0 gives false, anything else
        // gives true.
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.require_login = _tmp_5;
        _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        // user_is_login uses the last pair of temporaries; each flag has its own pair so the final
        // locals are assigned once.
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.user_is_login = _tmp_7;
        _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        // Each row becomes a new object, so the returned list shares no objects with other calls.
        _result.add(_item);
      }
      // The return value is computed before finally runs, so closing the cursor does not affect
      // the list handed back.
      return _result;
    } finally {
      // Closes the cursor even when reading throws, which releases the rows it held.
      _cursor.close();
      // Hands the query object back after the cursor is closed; it must not be used again after
      // this.
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, but rows come back sorted by name.
   */
  @Override
  public List<applications> All() {
    // ORDER BY name ASC uses SQLite's default binary comparison, so case matters: "Zoo" sorts
    // before "apple", and rows with a NULL name come first.
    final String _sql = "SELECT * FROM applications ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name, as in getAll; a missing column fails here before
      // any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      // Pre-sized to the row count; an empty table yields an empty list.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      // Rows are visited in the sorted order from the query, so the list keeps that order.
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        final Integer _tmpId;
        // Null Id handling matches getAll.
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
        // name is the sort key; a NULL name is copied as is and such rows are already at the front
        // of the list.
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // show_title decoded with the same nonzero rule.
        _item.showTitle = _tmp_1;
        _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // Coordinates keep their NULL state, as in getAll.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        // Font values restored through setters, matching the getters used on write.
        _item.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _item.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _item.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // allow_login, require_login and user_is_login below are decoded as in getAll.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.allow_login = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.require_login = _tmp_5;
        _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.user_is_login = _tmp_7;
        _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        // Each sorted row is appended, so index 0 holds the first name in binary order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and query object released even if a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose remote_id equals RemoteId, or null when none matches.
   */
  @Override
  public applications find(int RemoteId) {
    // The single parameter is compared against remote_id, not Id.
    final String _sql = "SELECT * FROM applications WHERE remote_id = ?";
    // Query object acquired with room for exactly one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are numbered from 1; the int is widened to a long for binding, so 7 matches a
    // stored 7.
    _statement.bindLong(_argIndex, RemoteId);
    // The query runs before the try block, so if it throws there is no cursor to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved up front, the same as in the list methods.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      // Assigned exactly once in each branch below, which lets the local stay final.
      final applications _result;
      // moveToFirst reads only the first matching row; if several rows share the remote_id, the
      // rest are ignored, and with no ORDER BY which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        // Id keeps NULL as null instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        // remote_id is read back too, so the returned object carries the value that was searched
        // for.
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // show_title decoded with nonzero meaning true.
        _result.showTitle = _tmp_1;
        _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // Coordinates stay null when NULL in the row.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.summary = _cursor.getString(_cursorIndexOfSummary);
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        // Font values go through setters, as in the list readers.
        _result.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _result.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _result.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // The three flags below are decoded with the same NULL-aware rule used elsewhere in this
        // class.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.allow_login = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.require_login = _tmp_5;
        _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.user_is_login = _tmp_7;
        _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
      } else {
        // With no matching row the method returns null rather than throwing, so callers must check
        // before use.
        _result = null;
      }
      // Returned after finally runs; the object does not depend on the cursor.
      return _result;
    } finally {
      // Cursor and query object are released in that order on every path, including when no row
      // matched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by the Id column; returns null if there is no such row.
   */
  @Override
  public applications findByID(int id) {
    // SQLite column names are case-insensitive, so ID here refers to the same column read as "Id"
    // below.
    final String _sql = "SELECT * FROM applications WHERE ID = ?";
    // One argument slot, filled on the next lines.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at position 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The row's column positions are found by name, as in the other readers.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      final applications _result;
      // At most one row is read; the first one the cursor returns is used.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        // NULL Id becomes null on the object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // show_title converted with the nonzero rule.
        _result.showTitle = _tmp_1;
        _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // NULL coordinates stay null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.summary = _cursor.getString(_cursorIndexOfSummary);
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        // Font values restored through setters.
        _result.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _result.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _result.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // allow_login, require_login and user_is_login decoded below, each keeping NULL as null.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.allow_login = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.require_login = _tmp_5;
        _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.user_is_login = _tmp_7;
        _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
      } else {
        // No row with this Id gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor closed and query object released whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL as find, matching on remote_id despite the parameter name id, and returns
   * the first match or null.
   */
  @Override
  public applications application(int id) {
    // Compares against remote_id; an Id from the local table passed here will only match if it
    // happens to equal some remote_id.
    final String _sql = "SELECT * FROM applications WHERE remote_id = ?";
    // One argument slot for the remote_id value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long at position 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions looked up once by name.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      final applications _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        _result = new applications();
        final Integer _tmpId;
        // A NULL Id stays null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getInt(_cursorIndexOfRemoteId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // show_title decoded with the nonzero rule.
        _result.showTitle = _tmp_1;
        _result.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _result.city = _cursor.getString(_cursorIndexOfCity);
        _result.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // NULL coordinates stay null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _result.summary = _cursor.getString(_cursorIndexOfSummary);
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        _result.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _result.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _result.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _result.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _result.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _result.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _result.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _result.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _result.font_text = _cursor.getString(_cursorIndexOfFontText);
        // Font values set through setters.
        _result.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _result.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _result.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _result.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _result.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _result.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _result.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _result.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // The three flags below are decoded with the NULL-aware rule.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.allow_login = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.require_login = _tmp_5;
        _result.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _result.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _result.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _result.user_is_login = _tmp_7;
        _result.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _result.user_token = _cursor.getString(_cursorIndexOfUserToken);
      } else {
        // No row with this remote_id gives null.
        _result = null;
      }
      return _result;
    } finally {
      // Resources freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row where name, location_name, city or postcode matches the pattern; an empty
   * list if none do.
   */
  @Override
  public List<applications> search(String query) {
    // The same pattern is tested against four columns joined by OR, so one matching column is
    // enough. LIKE in SQLite ignores case for ASCII letters and uses % and _ as wildcards, so
    // "%lon%" matches a city of "London" while "lon" alone matches only the exact text in any
    // case.
    final String _sql = "SELECT * FROM applications WHERE name LIKE ?  OR location_name LIKE ? OR city LIKE ? OR postcode LIKE ?";
    // Four argument slots, one per LIKE in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null query binds NULL; LIKE NULL never yields true, so a null query returns an empty list
    // rather than every row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Positions 2 to 4 receive the same value as position 1; changing the number of LIKE clauses
    // means changing these bindings and the count passed to acquire.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Runs the four-way search; rows are returned in no particular order since there is no ORDER
    // BY.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions found by name before reading any row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfFontNavigation = _cursor.getColumnIndexOrThrow("font_navigation");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      final int _cursorIndexOfCustomCss = _cursor.getColumnIndexOrThrow("custom_css");
      final int _cursorIndexOfAllowLogin = _cursor.getColumnIndexOrThrow("allow_login");
      final int _cursorIndexOfRequireLogin = _cursor.getColumnIndexOrThrow("require_login");
      final int _cursorIndexOfTitleLogin = _cursor.getColumnIndexOrThrow("title_login");
      final int _cursorIndexOfBodyLogin = _cursor.getColumnIndexOrThrow("body_login");
      final int _cursorIndexOfButtonLogin = _cursor.getColumnIndexOrThrow("button_login");
      final int _cursorIndexOfUserIsLogin = _cursor.getColumnIndexOrThrow("user_is_login");
      final int _cursorIndexOfUserUserName = _cursor.getColumnIndexOrThrow("user_user_name");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("user_token");
      // Sized to the number of matches; zero matches gives an empty list.
      final List<applications> _result = new ArrayList<applications>(_cursor.getCount());
      // One object per matching row, added in cursor order.
      while(_cursor.moveToNext()) {
        final applications _item;
        _item = new applications();
        final Integer _tmpId;
        // A NULL Id stays null.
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
        // name is one of the four searched columns; it is copied as read.
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        // show_title decoded with the nonzero rule.
        _item.showTitle = _tmp_1;
        // location_name, city and postcode are the other three searched columns.
        _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
        _item.city = _cursor.getString(_cursorIndexOfCity);
        _item.postcode = _cursor.getString(_cursorIndexOfPostcode);
        // NULL coordinates stay null.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getFloat(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getFloat(_cursorIndexOfLongitude);
        }
        _item.summary = _cursor.getString(_cursorIndexOfSummary);
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.primary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _item.primary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _item.secondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _item.background_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _item.button_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _item.link_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _item.font_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _item.font_title = _cursor.getString(_cursorIndexOfFontTitle);
        _item.font_text = _cursor.getString(_cursorIndexOfFontText);
        // Font values set through setters.
        _item.setFont_navigation(_cursor.getString(_cursorIndexOfFontNavigation));
        _item.setFont_list_title(_cursor.getString(_cursorIndexOfFontListTitle));
        _item.setFont_list_summary(_cursor.getString(_cursorIndexOfFontListSummary));
        _item.title_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _item.text_colour = _cursor.getString(_cursorIndexOfTextColour);
        _item.list_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _item.list_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _item.custom_css = _cursor.getString(_cursorIndexOfCustomCss);
        // The three flags below are decoded as in the other readers.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllowLogin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAllowLogin);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.allow_login = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireLogin)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireLogin);
        }
        final Boolean _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.require_login = _tmp_5;
        _item.title_login = _cursor.getString(_cursorIndexOfTitleLogin);
        _item.body_login = _cursor.getString(_cursorIndexOfBodyLogin);
        _item.button_login = _cursor.getString(_cursorIndexOfButtonLogin);
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfUserIsLogin)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfUserIsLogin);
        }
        final Boolean _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 != 0;
        }
        _item.user_is_login = _tmp_7;
        _item.user_user_name = _cursor.getString(_cursorIndexOfUserUserName);
        _item.user_token = _cursor.getString(_cursorIndexOfUserToken);
        // A row matching in more than one column is still added only once, since the OR is
        // evaluated per row.
        _result.add(_item);
      }
      // The filled list is returned before cleanup runs.
      return _result;
    } finally {
      // Cursor closed and query object released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
