/*
 * Implements FormDao for the Form table of a RoomDatabase. Three statement adapters built in the
 * constructor handle insert, delete and update. Each write method runs its adapter call in a
 * transaction that is committed only when the call returns normally. The four queries bind their
 * int arguments by position and copy cursor rows into Form objects, setting Id and remote_id as
 * public fields and the other columns through setters. Every query closes its cursor and releases
 * its pooled statement in finally, and none of the write methods report ids or row counts back to
 * the caller.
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

import net.renrarix.situate.RoomDb.entity.Form;

public class FormDao_Impl implements FormDao {
  /**
   * Shared database; each adapter is tied to it, and every write method opens its transaction on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT. A constraint clash throws, setTransactionSuccessful is
   * then skipped, and the whole call is rolled back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfForm;

  /**
   * Delete adapter keyed on Id alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfForm;

  /**
   * Update adapter that rewrites all six columns of the row whose Id equals the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfForm;

  public FormDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForm = new EntityInsertionAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Form`(`Id`,`remote_id`,`variant_id`,`submission_id`,`name`,`submit_text`) VALUES (?,?,?,?,?,?)";
      }

      // Positions 1 to 6 follow the column list in the INSERT. Id and remote_id are read straight
      // from public fields and the rest through getters. Each value is null-checked so that a null
      // binds SQL NULL instead of failing on unboxing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        if (value.Id== null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        if (value.remote_id== null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        if (value.getVariant_id()== null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariant_id());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSubmit_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmit_text());
        }
      }
    };
    this.__deletionAdapterOfForm = new EntityDeletionOrUpdateAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Form` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        // A null Id binds NULL, and `Id = NULL` matches no row, so nothing is deleted.
        if (value.Id== null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfForm = new EntityDeletionOrUpdateAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Form` SET `Id` = ?,`remote_id` = ?,`variant_id` = ?,`submission_id` = ?,`name` = ?,`submit_text` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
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
        if (value.getVariant_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariant_id());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSubmit_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubmit_text());
        }
        // Position 7 is the WHERE key, bound from the same Id as position 1, so the entity's
        // current Id picks the row to overwrite.
        if (value.Id== null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<Form> uses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfForm.insert(uses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Form uses) {
    __db.beginTransaction();
    try {
      // The adapter's insert is called with one entity here and with a whole list in insertAll.
      // Any new row id it produces is discarded.
      __insertionAdapterOfForm.insert(uses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Form use) {
    __db.beginTransaction();
    try {
      // The row count from handle is ignored, so deleting a Form that matches no row is silent.
      __deletionAdapterOfForm.handle(use);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Form> uses) {
    __db.beginTransaction();
    try {
      // handleMultiple executes the DELETE once for each element, inside the one transaction.
      __deletionAdapterOfForm.handleMultiple(uses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Form use) {
    __db.beginTransaction();
    try {
      // The update count is dropped, so a Form whose Id matches no row is not reported to the
      // caller.
      __updateAdapterOfForm.handle(use);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Form> findAllByVariant(int id) {
    final String _sql = "SELECT * FROM Form WHERE variant_id = ?";
    // Pooled query sized for one argument; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound through bindLong, which widens it without loss.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubmitText = _cursor.getColumnIndexOrThrow("submit_text");
      // Capacity is the cursor's row count; an empty result gives an empty list, not null.
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Form _item;
        _item = new Form();
        // isNull guards each numeric column, so a NULL column stays null in the Form rather than
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          // remote_id is read with getLong, but the lookup methods take remote_id as an int, so
          // only values within int range can be searched for.
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        final Integer _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _item.setVariant_id(_tmpVariant_id);
        _item.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Form findByRemoteId(int id) {
    // Same column mapping as findAllByVariant, but only the first matching row is kept.
    final String _sql = "SELECT * FROM Form WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubmitText = _cursor.getColumnIndexOrThrow("submit_text");
      final Form _result;
      // When no row matches, the result is null. If Forms in several variants share this
      // remote_id, which one is returned depends on SQLite's row order; findByRemoteIdAndVariant
      // narrows the match.
      if(_cursor.moveToFirst()) {
        _result = new Form();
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
        final Integer _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _result.setVariant_id(_tmpVariant_id);
        _result.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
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
  public Form findByRemoteIdAndVariant(int id, int variantId) {
    final String _sql = "SELECT * FROM Form WHERE remote_id = ? AND variant_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind by position in the order of the ? marks: index 1 is remote_id and index 2 is
    // variant_id. For example, findByRemoteIdAndVariant(12, 3) binds 12 and then 3.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, variantId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubmitText = _cursor.getColumnIndexOrThrow("submit_text");
      final Form _result;
      // Returns the first row matching both values, or null if none does.
      if(_cursor.moveToFirst()) {
        _result = new Form();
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
        final Integer _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _result.setVariant_id(_tmpVariant_id);
        _result.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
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
  public List<Form> findAll() {
    // No WHERE or ORDER BY, so this returns every Form row in SQLite's order.
    final String _sql = "SELECT * FROM Form";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSubmitText = _cursor.getColumnIndexOrThrow("submit_text");
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Form _item;
        _item = new Form();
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
        final Integer _tmpVariant_id;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariant_id = null;
        } else {
          _tmpVariant_id = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _item.setVariant_id(_tmpVariant_id);
        _item.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setSubmit_text(_cursor.getString(_cursorIndexOfSubmitText));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
