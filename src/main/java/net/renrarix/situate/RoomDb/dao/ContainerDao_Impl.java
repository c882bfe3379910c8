/*
 * Implements ContainerDao on a Room database by mapping each Container to one row of the
 * seventeen-column Container table. The constructor builds three statement adapters (insert,
 * delete and update). Each adapter binds values from the entity's getters by parameter position.
 * Each write method wraps one adapter call in its own transaction. findAll reads rows back through
 * a cursor into new Container objects. The column order in every SQL string, the bind indices and
 * the cursor reads must stay aligned, so adding a column means editing all of them together.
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

import net.renrarix.situate.RoomDb.entity.Container;

public class ContainerDao_Impl implements ContainerDao {
  /**
   * Single database every adapter and query runs on; the write methods open and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert; its seventeen parameters follow
   * the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfContainer;

  /**
   * Deletes by Id alone, so no other property of the Container passed in affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContainer;

  /**
   * Rewrites every column of the row whose Id equals the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContainer;

  public ContainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContainer = new EntityInsertionAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, abort this statement and
        // throw, rather than replace or skip the row.
        return "INSERT OR ABORT INTO `Container`(`Id`,`name`,`primary_colour`,`primary_colour_dark`,`secondary_colour`,`button_colour`,`background_colour`,`link_colour`,`font_colour_theme`,`font_title`,`title_colour`,`font_text`,`text_colour`,`font_list_title`,`list_title_colour`,`font_list_summary`,`list_summary_colour`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // Every getter is checked for null first because the typed bind calls expect a value; null
        // is bound explicitly as SQL NULL. The Integer Id is widened to long for bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrimary_colour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimary_colour());
        }
        if (value.getPrimary_colour_dark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimary_colour_dark());
        }
        if (value.getSecondary_colour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondary_colour());
        }
        if (value.getButton_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getButton_colour());
        }
        if (value.getBackground_colour() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackground_colour());
        }
        if (value.getLink_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink_colour());
        }
        if (value.getFont_colour_theme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFont_colour_theme());
        }
        if (value.getFont_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFont_title());
        }
        if (value.getTitle_colour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle_colour());
        }
        if (value.getFont_text() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFont_text());
        }
        if (value.getText_colour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText_colour());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFont_list_title());
        }
        if (value.getList_title_colour() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getList_title_colour());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFont_list_summary());
        }
        // Position 17 is the last placeholder in VALUES; a new column needs both a new placeholder
        // and a new bind here.
        if (value.getList_summary_colour() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getList_summary_colour());
        }
      }
    };
    this.__deletionAdapterOfContainer = new EntityDeletionOrUpdateAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Container` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // A null Id binds NULL, and `Id = NULL` is never true in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContainer = new EntityDeletionOrUpdateAdapter<Container>(__db) {
      @Override
      public String createQuery() {
        // Id appears twice: first as a SET value and then as the WHERE key. The row is therefore
        // found by its current Id, and Id is rewritten to that same value. For example, a
        // Container with Id 4 binds 4 at positions 1 and 18 and changes only row 4.
        return "UPDATE OR ABORT `Container` SET `Id` = ?,`name` = ?,`primary_colour` = ?,`primary_colour_dark` = ?,`secondary_colour` = ?,`button_colour` = ?,`background_colour` = ?,`link_colour` = ?,`font_colour_theme` = ?,`font_title` = ?,`title_colour` = ?,`font_text` = ?,`text_colour` = ?,`font_list_title` = ?,`list_title_colour` = ?,`font_list_summary` = ?,`list_summary_colour` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Container value) {
        // Positions 1 to 17 fill the SET list in the same order as the insert binds.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrimary_colour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimary_colour());
        }
        if (value.getPrimary_colour_dark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPrimary_colour_dark());
        }
        if (value.getSecondary_colour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondary_colour());
        }
        if (value.getButton_colour() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getButton_colour());
        }
        if (value.getBackground_colour() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBackground_colour());
        }
        if (value.getLink_colour() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink_colour());
        }
        if (value.getFont_colour_theme() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFont_colour_theme());
        }
        if (value.getFont_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFont_title());
        }
        if (value.getTitle_colour() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle_colour());
        }
        if (value.getFont_text() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFont_text());
        }
        if (value.getText_colour() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText_colour());
        }
        if (value.getFont_list_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFont_list_title());
        }
        if (value.getList_title_colour() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getList_title_colour());
        }
        if (value.getFont_list_summary() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFont_list_summary());
        }
        if (value.getList_summary_colour() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getList_summary_colour());
        }
        // Position 18 feeds the WHERE clause; with a null Id it matches no row, so the update
        // changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(Container container) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back; the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContainer.insert(container);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Container locale) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this entity; the affected-row count it returns is
      // discarded.
      __deletionAdapterOfContainer.handle(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Container> locale) {
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so if any element fails, the rows already deleted in
      // this call are rolled back. An empty list just commits an empty transaction.
      __deletionAdapterOfContainer.handleMultiple(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Container locale) {
    __db.beginTransaction();
    try {
      // A Container with no matching row is not inserted; the statement affects zero rows and the
      // transaction still commits.
      __updateAdapterOfContainer.handle(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Container> findAll() {
    final String _sql = "SELECT * FROM Container";
    // The query has no parameters, hence 0 arguments; acquire takes a statement from Room's pool,
    // which must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name, so the loop does not depend on the column
      // order of SELECT *; a missing column makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPrimaryColour = _cursor.getColumnIndexOrThrow("primary_colour");
      final int _cursorIndexOfPrimaryColourDark = _cursor.getColumnIndexOrThrow("primary_colour_dark");
      final int _cursorIndexOfSecondaryColour = _cursor.getColumnIndexOrThrow("secondary_colour");
      final int _cursorIndexOfButtonColour = _cursor.getColumnIndexOrThrow("button_colour");
      final int _cursorIndexOfBackgroundColour = _cursor.getColumnIndexOrThrow("background_colour");
      final int _cursorIndexOfLinkColour = _cursor.getColumnIndexOrThrow("link_colour");
      final int _cursorIndexOfFontColourTheme = _cursor.getColumnIndexOrThrow("font_colour_theme");
      final int _cursorIndexOfFontTitle = _cursor.getColumnIndexOrThrow("font_title");
      final int _cursorIndexOfTitleColour = _cursor.getColumnIndexOrThrow("title_colour");
      final int _cursorIndexOfFontText = _cursor.getColumnIndexOrThrow("font_text");
      final int _cursorIndexOfTextColour = _cursor.getColumnIndexOrThrow("text_colour");
      final int _cursorIndexOfFontListTitle = _cursor.getColumnIndexOrThrow("font_list_title");
      final int _cursorIndexOfListTitleColour = _cursor.getColumnIndexOrThrow("list_title_colour");
      final int _cursorIndexOfFontListSummary = _cursor.getColumnIndexOrThrow("font_list_summary");
      final int _cursorIndexOfListSummaryColour = _cursor.getColumnIndexOrThrow("list_summary_colour");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<Container> _result = new ArrayList<Container>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Container _item;
        _item = new Container();
        final Integer _tmpId;
        // Id is tested with isNull because getInt returns 0 for a NULL column, which would make a
        // null Id look like 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so the string columns need no isNull check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPrimary_colour;
        _tmpPrimary_colour = _cursor.getString(_cursorIndexOfPrimaryColour);
        _item.setPrimary_colour(_tmpPrimary_colour);
        final String _tmpPrimary_colour_dark;
        _tmpPrimary_colour_dark = _cursor.getString(_cursorIndexOfPrimaryColourDark);
        _item.setPrimary_colour_dark(_tmpPrimary_colour_dark);
        final String _tmpSecondary_colour;
        _tmpSecondary_colour = _cursor.getString(_cursorIndexOfSecondaryColour);
        _item.setSecondary_colour(_tmpSecondary_colour);
        final String _tmpButton_colour;
        _tmpButton_colour = _cursor.getString(_cursorIndexOfButtonColour);
        _item.setButton_colour(_tmpButton_colour);
        final String _tmpBackground_colour;
        _tmpBackground_colour = _cursor.getString(_cursorIndexOfBackgroundColour);
        _item.setBackground_colour(_tmpBackground_colour);
        final String _tmpLink_colour;
        _tmpLink_colour = _cursor.getString(_cursorIndexOfLinkColour);
        _item.setLink_colour(_tmpLink_colour);
        final String _tmpFont_colour_theme;
        _tmpFont_colour_theme = _cursor.getString(_cursorIndexOfFontColourTheme);
        _item.setFont_colour_theme(_tmpFont_colour_theme);
        final String _tmpFont_title;
        _tmpFont_title = _cursor.getString(_cursorIndexOfFontTitle);
        _item.setFont_title(_tmpFont_title);
        final String _tmpTitle_colour;
        _tmpTitle_colour = _cursor.getString(_cursorIndexOfTitleColour);
        _item.setTitle_colour(_tmpTitle_colour);
        final String _tmpFont_text;
        _tmpFont_text = _cursor.getString(_cursorIndexOfFontText);
        _item.setFont_text(_tmpFont_text);
        final String _tmpText_colour;
        _tmpText_colour = _cursor.getString(_cursorIndexOfTextColour);
        _item.setText_colour(_tmpText_colour);
        final String _tmpFont_list_title;
        _tmpFont_list_title = _cursor.getString(_cursorIndexOfFontListTitle);
        _item.setFont_list_title(_tmpFont_list_title);
        final String _tmpList_title_colour;
        _tmpList_title_colour = _cursor.getString(_cursorIndexOfListTitleColour);
        _item.setList_title_colour(_tmpList_title_colour);
        final String _tmpFont_list_summary;
        _tmpFont_list_summary = _cursor.getString(_cursorIndexOfFontListSummary);
        _item.setFont_list_summary(_tmpFont_list_summary);
        final String _tmpList_summary_colour;
        _tmpList_summary_colour = _cursor.getString(_cursorIndexOfListSummaryColour);
        _item.setList_summary_colour(_tmpList_summary_colour);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the statement
      // returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
