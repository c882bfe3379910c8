/*
 * Stores and reads FormAnswer rows in a Room database for the FormAnswerDao interface. The
 * constructor builds three statement adapters, one each for insert, delete and update. Each write
 * method wraps its adapter call in a transaction on the shared RoomDatabase, and that transaction
 * is committed only if the call returns without throwing. The two read methods take a pooled
 * RoomSQLiteQuery, run it, and copy each cursor row column by column into a new FormAnswer. They
 * close the cursor and release the query in a finally block. The column names in the SQL strings,
 * the bind positions and the cursor lookups must stay in step with one another and with the table.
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

import net.renrarix.situate.RoomDb.entity.FormAnswer;

public class FormAnswerDao_Impl implements FormAnswerDao {
  /**
   * Database that every adapter and query in this class runs against; the write methods also begin
   * and end their transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses INSERT OR ABORT, so a constraint clash such as a duplicate Id
   * throws, and the enclosing transaction is then rolled back instead of committed.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormAnswer;

  /**
   * Delete adapter; it matches rows on the Id column only, so the other fields of the entity
   * passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFormAnswer;

  /**
   * Update adapter that overwrites all seven columns of the row whose Id equals the entity's Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormAnswer;

  public FormAnswerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormAnswer = new EntityInsertionAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormAnswer`(`Id`,`applicationId`,`variantId`,`submission_id`,`formRemoteId`,`jsonFormAnswer`,`userToken`) VALUES (?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 follow the column list in the INSERT text. Integer fields go through
      // bindLong and text fields through bindString. Each value is null-checked first, so a null
      // field binds SQL NULL instead of failing when it is unboxed to long.
      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApplicationId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariantId());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getFormRemoteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormRemoteId());
        }
        if (value.getJsonFormAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonFormAnswer());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserToken());
        }
      }
    };
    this.__deletionAdapterOfFormAnswer = new EntityDeletionOrUpdateAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FormAnswer` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        // A null Id binds NULL, and since `Id = NULL` is never true in SQL, such an entity deletes
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormAnswer = new EntityDeletionOrUpdateAdapter<FormAnswer>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FormAnswer` SET `Id` = ?,`applicationId` = ?,`variantId` = ?,`submission_id` = ?,`formRemoteId` = ?,`jsonFormAnswer` = ?,`userToken` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormAnswer value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getApplicationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getApplicationId());
        }
        if (value.getVariantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVariantId());
        }
        if (value.getSubmission_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubmission_id());
        }
        if (value.getFormRemoteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getFormRemoteId());
        }
        if (value.getJsonFormAnswer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonFormAnswer());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserToken());
        }
        // Position 8 is the WHERE key and is bound from the same Id as position 1. The entity's
        // current Id therefore chooses the row to overwrite, and this adapter cannot move a row to
        // a different Id.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public long[] insertAll(List<FormAnswer> formAnswers) {
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      // Gives one new row id per element of the list, in the same order as the list.
      long[] _result = __insertionAdapterOfFormAnswer.insertAndReturnIdsArray(formAnswers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(FormAnswer formAnswer) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of this single insert, which the caller receives once
      // the transaction commits.
      long _result = __insertionAdapterOfFormAnswer.insertAndReturnId(formAnswer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FormAnswer formAnswer) {
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but the count is dropped here. Deleting an
      // entity that matches no row passes silently.
      __deletionAdapterOfFormAnswer.handle(formAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<FormAnswer> formAnswers) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the same DELETE statement once per element, all inside this one
      // transaction.
      __deletionAdapterOfFormAnswer.handleMultiple(formAnswers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(FormAnswer formAnswer) {
    __db.beginTransaction();
    try {
      // _total is the number of rows the UPDATE changed. It is 0 when no row has the entity's Id,
      // including when the Id is null.
      int _total = 0;
      _total += __updateAdapterOfFormAnswer.handle(formAnswer);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormAnswer> findAll() {
    // No WHERE or ORDER BY, so this returns every row in whatever order SQLite yields them; an
    // empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM FormAnswer";
    // acquire takes a query object from a shared pool, sized here for zero arguments. It has to be
    // released afterwards, as the finally block does, to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result has no such column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("applicationId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfFormRemoteId = _cursor.getColumnIndexOrThrow("formRemoteId");
      final int _cursorIndexOfJsonFormAnswer = _cursor.getColumnIndexOrThrow("jsonFormAnswer");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("userToken");
      // The list is sized to the cursor's row count, so it does not need to grow while rows are
      // added.
      final List<FormAnswer> _result = new ArrayList<FormAnswer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormAnswer _item;
        _item = new FormAnswer();
        final Integer _tmpId;
        // isNull is checked first so that a NULL column stays null in the entity instead of being
        // read back as a number by getInt.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.setApplicationId(_tmpApplicationId);
        final Integer _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _item.setVariantId(_tmpVariantId);
        _item.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        final Integer _tmpFormRemoteId;
        if (_cursor.isNull(_cursorIndexOfFormRemoteId)) {
          _tmpFormRemoteId = null;
        } else {
          _tmpFormRemoteId = _cursor.getInt(_cursorIndexOfFormRemoteId);
        }
        _item.setFormRemoteId(_tmpFormRemoteId);
        _item.setJsonFormAnswer(_cursor.getString(_cursorIndexOfJsonFormAnswer));
        _item.setUserToken(_cursor.getString(_cursorIndexOfUserToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormAnswer findById(long id) {
    final String _sql = "SELECT * FROM FormAnswer WHERE Id = ? ";
    // The pool slot is sized for one argument, which matches the single ? in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("applicationId");
      final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
      final int _cursorIndexOfSubmissionId = _cursor.getColumnIndexOrThrow("submission_id");
      final int _cursorIndexOfFormRemoteId = _cursor.getColumnIndexOrThrow("formRemoteId");
      final int _cursorIndexOfJsonFormAnswer = _cursor.getColumnIndexOrThrow("jsonFormAnswer");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("userToken");
      final FormAnswer _result;
      // Only the first row is read. When no row has this Id the method returns null rather than
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new FormAnswer();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpApplicationId;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _tmpApplicationId = null;
        } else {
          _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _result.setApplicationId(_tmpApplicationId);
        final Integer _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getInt(_cursorIndexOfVariantId);
        }
        _result.setVariantId(_tmpVariantId);
        _result.setSubmission_id(_cursor.getString(_cursorIndexOfSubmissionId));
        final Integer _tmpFormRemoteId;
        if (_cursor.isNull(_cursorIndexOfFormRemoteId)) {
          _tmpFormRemoteId = null;
        } else {
          _tmpFormRemoteId = _cursor.getInt(_cursorIndexOfFormRemoteId);
        }
        _result.setFormRemoteId(_tmpFormRemoteId);
        _result.setJsonFormAnswer(_cursor.getString(_cursorIndexOfJsonFormAnswer));
        _result.setUserToken(_cursor.getString(_cursorIndexOfUserToken));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
