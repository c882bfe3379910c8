/*
 * Stores and reads FormFieldOption rows through Room. The constructor builds three statement
 * adapters once; insert, update and delete each wrap one adapter call in a transaction. The two
 * finders acquire a pooled query, bind the optional field id and hand it to readList, which turns
 * rows into objects and then frees both cursor and statement. bindAll is shared by the insert and
 * update adapters because both list the five columns in the same order.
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

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

/**
 * Room DAO for the FormFieldOption table, in the form Room 1.1 generates: every write runs in its
 * own transaction, and each read closes its cursor and releases its pooled statement.
 */
public class FormFieldOptionDao_Impl implements FormFieldOptionDao {
  private final RoomDatabase __db;

  /**
   * Binds all five columns; with OR ABORT, a row whose Id already exists makes the insert throw,
   * and insert then rolls back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormFieldOption;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFormFieldOption;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormFieldOption;

  public FormFieldOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFieldOption = new EntityInsertionAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormFieldOption`(`Id`,`label`,`value`,`checked`,`FormField`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfFormFieldOption = new EntityDeletionOrUpdateAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FormFieldOption` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        // Only the key is bound; a null Id binds NULL, and Id = NULL matches no row, so deleting
        // an unsaved option changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormFieldOption = new EntityDeletionOrUpdateAdapter<FormFieldOption>(__db) {
      @Override
      public String createQuery() {
        // Id is both set and matched; both slots get the same getId value, so the key never
        // changes, and a missing row just updates zero rows.
        return "UPDATE OR ABORT `FormFieldOption` SET `Id` = ?,`label` = ?,`value` = ?,`checked` = ?,`FormField` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFieldOption value) {
        // Slots one to five come from bindAll in SET order; slot six is the WHERE key.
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
   * Placeholder numbers follow the column order in the INSERT and UPDATE text; reordering either
   * query means reordering these binds.
   */
  private static void bindAll(SupportSQLiteStatement stmt, FormFieldOption value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getLabel() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLabel());
    }
    if (value.getValue() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getValue());
    }
    final Integer _tmp;
    // checked is stored as an integer: true becomes 1, false becomes 0, and null stays NULL.
    _tmp = value.isChecked() == null ? null : (value.isChecked() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    if (value.getFormField() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getFormField());
    }
  }

  @Override
  public void insert(FormFieldOption formFieldOption) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormFieldOption.insert(formFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FormFieldOption formFieldOption) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFormFieldOption.handle(formFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FormFieldOption formFieldOption) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormFieldOption.handle(formFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormFieldOption> findByField(Integer id) {
    final String _sql = "SELECT * FROM FormFieldOption WHERE FormField = ?";
    // The query comes from Room's shared pool with one argument slot; readList releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return readList(_statement);
  }

  @Override
  public List<FormFieldOption> findAll() {
    final String _sql = "SELECT * FROM FormFieldOption";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return readList(_statement);
  }

  private List<FormFieldOption> readList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; a missing column throws instead of reading
      // the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final int _cursorIndexOfFormField = _cursor.getColumnIndexOrThrow("FormField");
      // Presized from the row count; an empty result gives an empty list, never null.
      final List<FormFieldOption> _result = new ArrayList<FormFieldOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormFieldOption _item = new FormFieldOption();
        final Integer _tmpId;
        // getInt gives 0 for NULL, so the null check keeps a missing id apart from a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        // setChecked takes a primitive, so a NULL column is left at the field's null.
        if (!_cursor.isNull(_cursorIndexOfChecked)) {
          _item.setChecked(_cursor.getInt(_cursorIndexOfChecked) != 0);
        }
        final Integer _tmpFormField;
        if (_cursor.isNull(_cursorIndexOfFormField)) {
          _tmpFormField = null;
        } else {
          _tmpFormField = _cursor.getInt(_cursorIndexOfFormField);
        }
        _item.setFormField(_tmpFormField);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the statement goes back to the
      // pool in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
