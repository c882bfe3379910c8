/*
 * Maps FormField objects to rows of the FormField table and back. bindAll fills the nine columns
 * shared by insert and update, and readRow rebuilds a FormField from a cursor row. Every query
 * runs through readFirst or readList, which execute it and free its resources. Fields belong to a
 * form through the Form column, and findByForm returns them in position order.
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

import net.renrarix.situate.RoomDb.entity.FormField;

/**
 * Room DAO for the FormField table, in the form Room 1.1 generates: every write runs in its own
 * transaction, and each read closes its cursor and releases its pooled statement.
 */
public class FieldDao_Impl implements FieldDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFormField;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFormField;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormField;

  public FieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormField = new EntityInsertionAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict throws, and the surrounding transaction is rolled
        // back.
        return "INSERT OR ABORT INTO `FormField`(`Id`,`name`,`label`,`help_label`,`type`,`position`,`required`,`placeholder`,`Form`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on Id only. A field with a null Id deletes nothing, since `Id = NULL`
        // is never true.
        return "DELETE FROM `FormField` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormField = new EntityDeletionOrUpdateAdapter<FormField>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 9 rewrite every column, and parameter 10 selects the row by Id.
        return "UPDATE OR ABORT `FormField` SET `Id` = ?,`name` = ?,`label` = ?,`help_label` = ?,`type` = ?,`position` = ?,`required` = ?,`placeholder` = ?,`Form` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormField value) {
        bindAll(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  /**
   * Each null field binds SQL NULL. The binding order must match both column lists above, or
   * values land in the wrong columns.
   */
  private static void bindAll(SupportSQLiteStatement stmt, FormField value) {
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
    if (value.getLabel() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLabel());
    }
    if (value.getHelp_label() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getHelp_label());
    }
    if (value.getType() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getType());
    }
    if (value.getPosition() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getPosition());
    }
    final Integer _tmp;
    // required is stored as 1 or 0, and null as NULL. readRow maps any non-zero value back to
    // true.
    _tmp = value.isRequired() == null ? null : (value.isRequired() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
    if (value.getPlaceholder() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getPlaceholder());
    }
    // form holds the owning form's key and is written to the Form column that findByForm filters
    // on.
    if (value.form == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, value.form);
    }
  }

  @Override
  public long insert(FormField locale) {
    __db.beginTransaction();
    try {
      // Returns the new row's id as SQLite reports it.
      long _result = __insertionAdapterOfFormField.insertAndReturnId(locale);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<FormField> locale) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a conflict on any field rolls all of
      // them back.
      __insertionAdapterOfFormField.insert(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(FormField locale) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so update returns 0 when no row has this Id.
      _total +=__updateAdapterOfFormField.handle(locale);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FormField locale) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFormField.handle(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<FormField> locale) {
    __db.beginTransaction();
    try {
      // All deletes share one transaction and either all succeed or all roll back.
      __deletionAdapterOfFormField.handleMultiple(locale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FormField> findAll() {
    final String _sql = "SELECT * FROM FormField";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // readList releases the statement once the rows have been read.
    return readList(_statement);
  }

  @Override
  public FormField findById(int id) {
    final String _sql = "SELECT * FROM FormField WHERE Id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive, so it is always bound as a number.
    _statement.bindLong(_argIndex, id);
    return readFirst(_statement);
  }

  @Override
  public List<FormField> findByForm(Integer id) {
    final String _sql = "SELECT * FROM FormField WHERE Form = ?  ORDER BY position ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null form id binds NULL, which matches no field, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return readList(_statement);
  }

  @Override
  public FormField findByFormAndNameAndPosition(int id, String name, int pos) {
    // Form, name and position together select the field, and only the first match is returned. A
    // null name finds nothing.
    final String _sql = "SELECT * FROM FormField WHERE Form = ?  AND name = ? AND position = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, pos);
    return readFirst(_statement);
  }

  private FormField readFirst(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final FormField _result;
      // Only the first row is read, and the result is null when the query matched nothing.
      if(_cursor.moveToFirst()) {
        _result = readRow(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The pooled statement is released after the cursor is closed, and both steps run even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  private List<FormField> readList(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized to the row count, and no rows give an empty list.
      final List<FormField> _result = new ArrayList<FormField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static FormField readRow(Cursor _cursor) {
    // Each column index is looked up by name for every row, and a missing column makes
    // getColumnIndexOrThrow throw.
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
    final int _cursorIndexOfHelpLabel = _cursor.getColumnIndexOrThrow("help_label");
    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
    final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
    final int _cursorIndexOfRequired = _cursor.getColumnIndexOrThrow("required");
    final int _cursorIndexOfPlaceholder = _cursor.getColumnIndexOrThrow("placeholder");
    final int _cursorIndexOfForm = _cursor.getColumnIndexOrThrow("Form");
    final FormField _item = new FormField();
    final Integer _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getInt(_cursorIndexOfId);
    }
    _item.setId(_tmpId);
    // Text columns read back as null when the cell is NULL, so they need no null check.
    _item.setName(_cursor.getString(_cursorIndexOfName));
    _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
    _item.setHelp_label(_cursor.getString(_cursorIndexOfHelpLabel));
    _item.setType(_cursor.getString(_cursorIndexOfType));
    final Integer _tmpPosition;
    if (_cursor.isNull(_cursorIndexOfPosition)) {
      _tmpPosition = null;
    } else {
      _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
    }
    _item.setPosition(_tmpPosition);
    final Integer _tmp;
    if (_cursor.isNull(_cursorIndexOfRequired)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getInt(_cursorIndexOfRequired);
    }
    _item.setRequired(_tmp == null ? null : _tmp != 0);
    _item.setPlaceholder(_cursor.getString(_cursorIndexOfPlaceholder));
    if (_cursor.isNull(_cursorIndexOfForm)) {
      _item.form = null;
    } else {
      _item.form = _cursor.getInt(_cursorIndexOfForm);
    }
    return _item;
  }
}
