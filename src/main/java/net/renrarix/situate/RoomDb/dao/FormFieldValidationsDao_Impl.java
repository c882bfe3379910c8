/*
 * Saves and loads FormFieldValidations rows with Room. Three adapters, built once in the
 * constructor, hold the insert, update and delete statements, and each write method runs its
 * adapter inside its own transaction. findByField binds the optional field id to a pooled query
 * and passes it to readList, which maps each row to an object and then frees the cursor and the
 * statement. Insert and update share bindAll because both name the five columns in one order.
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

import net.renrarix.situate.RoomDb.entity.FormFieldValidations;

/**
 * Room DAO for the FormFieldValidations table, in the form Room 1.1 generates: every write runs in its
 * own transaction, and each read closes its cursor and releases its pooled statement.
 */
public class FormFieldValidationsDao_Impl implements FormFieldValidationsDao {
  private final RoomDatabase __db;

  /**
   * Binds all five columns; OR ABORT makes an insert with an existing Id fail with an exception,
   * which rolls back the transaction in insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormFieldValidations;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFormFieldValidations;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormFieldValidations;

  public FormFieldValidationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFieldValidations = new EntityInsertionAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormFieldValidations`(`Id`,`type`,`value`,`message`,`FormField`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfFormFieldValidations = new EntityDeletionOrUpdateAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FormFieldValidations` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        // Only Id is needed to delete; a null Id binds NULL, which no row equals, so nothing is
        // removed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormFieldValidations = new EntityDeletionOrUpdateAdapter<FormFieldValidations>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder carries the old key; because it is bound from the same getId as
        // the first, the update never moves a row to another Id.
        return "UPDATE OR ABORT `FormFieldValidations` SET `Id` = ?,`type` = ?,`value` = ?,`message` = ?,`FormField` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldValidations value) {
        bindAll(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  /**
   * Binds slots one to five in the column order of the INSERT and SET lists; the update adapter
   * adds slot six afterward.
   */
  private static void bindAll(SupportSQLiteStatement stmt, FormFieldValidations value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getType());
    }
    if (value.getValue() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getValue());
    }
    if (value.getMessage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getMessage());
    }
    if (value.getFormField() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getFormField());
    }
  }

  @Override
  public void insert(FormFieldValidations formFieldValidations) {
    // beginTransaction pairs with endTransaction in finally; setTransactionSuccessful is reached
    // only when no exception occurs, and without it the write is undone.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormFieldValidations.insert(formFieldValidations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FormFieldValidations formFieldValidations) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFormFieldValidations.handle(formFieldValidations);
      // The adapter's count of changed rows is dropped, so an update on a missing row finishes
      // silently.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FormFieldValidations formFieldValidations) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormFieldValidations.handle(formFieldValidations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormFieldValidations> findByField(Integer id) {
    final String _sql = "SELECT * FROM FormFieldValidations WHERE FormField = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and FormField = NULL is never true, so the list comes back empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return readList(_statement);
  }

  private List<FormFieldValidations> readList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name before the loop; getColumnIndexOrThrow throws if the table
      // lacks a column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFormField = _cursor.getColumnIndexOrThrow("FormField");
      // Sized by the row count; no rows gives an empty list.
      final List<FormFieldValidations> _result = new ArrayList<FormFieldValidations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormFieldValidations _item = new FormFieldValidations();
        final Integer _tmpId;
        // Checked first because getInt would turn NULL into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        final Integer _tmpFormField;
        if (_cursor.isNull(_cursorIndexOfFormField)) {
          _tmpFormField = null;
        } else {
          _tmpFormField = _cursor.getInt(_cursorIndexOfFormField);
        }
        // FormField gets the same NULL handling as Id.
        _item.setFormField(_tmpFormField);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement is released to the pool, on success or
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }
}
