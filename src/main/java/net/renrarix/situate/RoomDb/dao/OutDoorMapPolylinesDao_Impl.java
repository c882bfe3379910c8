/*
 * Persists and reads rows of the OutDoorMapPolylines table, each with a local Id, remote_id,
 * color, opacity, thickness, style and OutDoorMap value. The constructor prepares three adapters
 * for insert, delete by Id and full-row update, each binding an entity's nullable fields to
 * numbered placeholders. Each write method runs one adapter call inside a transaction that commits
 * only if that call returns normally. Three read methods share one row mapping: findAll(int)
 * filters by OutDoorMap, findAll() takes every row, and findByremoteId returns the first row with
 * a given remote_id or null. Every read closes its cursor and releases its pooled query in a
 * finally block.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;

@SuppressWarnings("unchecked")
public class OutDoorMapPolylinesDao_Impl implements OutDoorMapPolylinesDao {
  /**
   * Database handle used by the three adapters and the queries; the write methods begin and end
   * their transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOutDoorMapPolylines;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutDoorMapPolylines;

  /**
   * Update adapter whose statement writes every column and matches the row by Id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutDoorMapPolylines;

  public OutDoorMapPolylinesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOutDoorMapPolylines = new EntityInsertionAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as an Id already present, throws and stops
        // the insert rather than overwriting the existing row.
        return "INSERT OR ABORT INTO `OutDoorMapPolylines`(`Id`,`remote_id`,`color`,`opacity`,`thickness`,`style`,`OutDoorMap`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
        // Id and remote_id are read as fields directly, while the other five values go through
        // getters. A null value is bound as SQL NULL instead of being unboxed, which would throw.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
        // remote_id is bound at position 2 as a long, so values beyond the int range are kept.
        if (value.remote_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.remote_id);
        }
        // Color and style are bound as text at positions 3 and 6; opacity is bound as a double,
        // and thickness and OutDoorMap as longs.
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOpacity());
        }
        if (value.getThickness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getThickness());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStyle());
        }
        if (value.getOutDoorMap() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOutDoorMap());
        }
      }
    };
    this.__deletionAdapterOfOutDoorMapPolylines = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is used to find the row; the other fields of the entity passed in play no
        // part.
        return "DELETE FROM `OutDoorMapPolylines` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
        // A null Id binds NULL, and since Id = NULL is never true in SQL, nothing is deleted.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfOutDoorMapPolylines = new EntityDeletionOrUpdateAdapter<OutDoorMapPolylines>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: 1 to 7 carry the new column values and 8 repeats the Id for the
        // WHERE clause.
        return "UPDATE OR ABORT `OutDoorMapPolylines` SET `Id` = ?,`remote_id` = ?,`color` = ?,`opacity` = ?,`thickness` = ?,`style` = ?,`OutDoorMap` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutDoorMapPolylines value) {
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
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOpacity());
        }
        if (value.getThickness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getThickness());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStyle());
        }
        if (value.getOutDoorMap() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOutDoorMap());
        }
        // For a polyline with Id 12, positions 1 and 8 both get 12, so the SET leaves the key
        // unchanged and only row 12 is rewritten. A null Id updates no row.
        if (value.Id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<OutDoorMapPolylines> polylines) {
    // The whole list is inserted in one transaction, so either all rows are stored or none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOutDoorMapPolylines.insert(polylines);
      // Skipped when insert throws, for example on a duplicate Id; endTransaction in the finally
      // block then rolls back every row from this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(OutDoorMapPolylines polyline) {
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction, so a failed insert leaves nothing behind.
      __insertionAdapterOfOutDoorMapPolylines.insert(polyline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OutDoorMapPolylines polyline) {
    __db.beginTransaction();
    try {
      // Deleting an entity that has no stored row changes nothing and raises no error.
      __deletionAdapterOfOutDoorMapPolylines.handle(polyline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<OutDoorMapPolylines> polylines) {
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn in this one transaction, so a failure part way
      // commits none of the deletions.
      __deletionAdapterOfOutDoorMapPolylines.handleMultiple(polylines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OutDoorMapPolylines polyline) {
    __db.beginTransaction();
    try {
      // Writes every field of the entity to the row with its Id, so null fields become NULL
      // columns.
      __updateAdapterOfOutDoorMapPolylines.handle(polyline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OutDoorMapPolylines> findAll(int id) {
    // The lower-case outDoorMap still matches the OutDoorMap column, since SQLite compares names
    // without regard to case.
    final String _sql = "SELECT * FROM OutDoorMapPolylines WHERE outDoorMap = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds id to the one placeholder. For example, findAll(3) returns the rows whose OutDoorMap
    // is 3, and rows with a NULL OutDoorMap are never returned.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfThickness = _cursor.getColumnIndexOrThrow("thickness");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("style");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      // The list is pre-sized to the row count; when nothing matches, an empty list is returned,
      // never null.
      final List<OutDoorMapPolylines> _result = new ArrayList<OutDoorMapPolylines>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylines _item;
        final Double _tmpOpacity;
        final Integer _tmpThickness;
        final Integer _tmpOutDoorMap;
        _item = new OutDoorMapPolylines();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Id and remote_id are assigned as fields directly; the other columns go through setters.
        _item.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          // remote_id is read with getLong to fill its Long field, whereas Id is read with getInt.
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.remote_id = _tmpRemote_id;
        final String _tmpColor;
        // Color has no isNull check: whatever getString returns for the column is passed straight
        // to setColor, and style is handled the same way.
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _tmpOpacity = null;
        } else {
          _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        }
        // The numeric columns keep the isNull test so that NULL stays null instead of becoming a
        // number.
        _item.setOpacity(_tmpOpacity);
        if (_cursor.isNull(_cursorIndexOfThickness)) {
          _tmpThickness = null;
        } else {
          _tmpThickness = _cursor.getInt(_cursorIndexOfThickness);
        }
        _item.setThickness(_tmpThickness);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item.setStyle(_tmpStyle);
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _tmpOutDoorMap = null;
        } else {
          _tmpOutDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        _item.setOutDoorMap(_tmpOutDoorMap);
        _result.add(_item);
      }
      // The rows keep whatever order SQLite returns, since the query has no ORDER BY.
      return _result;
    } finally {
      // Runs whether the loop returns or throws: the cursor is closed and the query is returned to
      // its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OutDoorMapPolylines> findAll() {
    // Uses the same row mapping as findAll(int), but with no WHERE clause and no bound arguments,
    // so every polyline is returned.
    final String _sql = "SELECT * FROM OutDoorMapPolylines ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfThickness = _cursor.getColumnIndexOrThrow("thickness");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("style");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final List<OutDoorMapPolylines> _result = new ArrayList<OutDoorMapPolylines>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OutDoorMapPolylines _item;
        final Double _tmpOpacity;
        final Integer _tmpThickness;
        final Integer _tmpOutDoorMap;
        _item = new OutDoorMapPolylines();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.remote_id = _tmpRemote_id;
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _tmpOpacity = null;
        } else {
          _tmpOpacity = _cursor.getDouble(_cursorIndexOfOpacity);
        }
        _item.setOpacity(_tmpOpacity);
        if (_cursor.isNull(_cursorIndexOfThickness)) {
          _tmpThickness = null;
        } else {
          _tmpThickness = _cursor.getInt(_cursorIndexOfThickness);
        }
        _item.setThickness(_tmpThickness);
        final String _tmpStyle;
        _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        _item.setStyle(_tmpStyle);
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _tmpOutDoorMap = null;
        } else {
          _tmpOutDoorMap = _cursor.getInt(_cursorIndexOfOutDoorMap);
        }
        _item.setOutDoorMap(_tmpOutDoorMap);
        _result.add(_item);
      }
      // Each call builds new entity objects; changes to them reach the table only through update.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OutDoorMapPolylines findByremoteId(long id) {
    // When several rows share the remote_id, only the first row the cursor returns is mapped.
    final String _sql = "SELECT * FROM OutDoorMapPolylines WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound as is, so remote ids beyond the int range can still be matched.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfOpacity = _cursor.getColumnIndexOrThrow("opacity");
      final int _cursorIndexOfThickness = _cursor.getColumnIndexOrThrow("thickness");
      final int _cursorIndexOfStyle = _cursor.getColumnIndexOrThrow("style");
      final int _cursorIndexOfOutDoorMap = _cursor.getColumnIndexOrThrow("OutDoorMap");
      final OutDoorMapPolylines _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new OutDoorMapPolylines();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.Id = _tmpId;
        final Long _tmpRemote_id;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemote_id = null;
        } else {
          _tmpRemote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.remote_id = _tmpRemote_id;
        // Fields are set straight from the cursor here, without temporaries, but with the same
        // null handling as the list queries.
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
        if (_cursor.isNull(_cursorIndexOfOpacity)) {
          _result.setOpacity(null);
        } else {
          _result.setOpacity(_cursor.getDouble(_cursorIndexOfOpacity));
        }
        if (_cursor.isNull(_cursorIndexOfThickness)) {
          _result.setThickness(null);
        } else {
          _result.setThickness(_cursor.getInt(_cursorIndexOfThickness));
        }
        _result.setStyle(_cursor.getString(_cursorIndexOfStyle));
        if (_cursor.isNull(_cursorIndexOfOutDoorMap)) {
          _result.setOutDoorMap(null);
        } else {
          _result.setOutDoorMap(_cursor.getInt(_cursorIndexOfOutDoorMap));
        }
      } else {
        // No row has that remote_id, so the caller gets null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to its pool on the found path, the null path and
      // on exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
