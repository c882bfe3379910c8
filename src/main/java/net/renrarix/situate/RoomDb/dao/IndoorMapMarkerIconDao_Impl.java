/*
 * Implements data access for the IndoorMapMarkerIcon table on top of the Room library. The
 * constructor builds three statement adapters tied to the shared database, and the write methods
 * hand entities to those adapters inside a transaction. The read methods run a parameterised
 * SELECT and copy each cursor row into a new IndoorMapMarkerIcon. All five columns are bound and
 * read in one order (Id, remote_id, application_remote_id, image_path_url_on_disk,
 * IndoorMapMarker), so a new entity column has to be added to every SQL string, bind method and
 * cursor mapping here. Reads run outside any transaction, and each read closes its cursor and
 * releases its query before returning.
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

import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;

@SuppressWarnings({"unchecked", "deprecation"})
public class IndoorMapMarkerIconDao_Impl implements IndoorMapMarkerIconDao {
  // Every adapter and query in this class runs against this database, and the write methods'
  // transaction calls go through it as well.
  private final RoomDatabase __db;

  // The adapters are built once in the constructor and reused by every call, so their SQL and bind
  // order stay fixed for the lifetime of this object.
  private final EntityInsertionAdapter __insertionAdapterOfIndoorMapMarkerIcon;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIndoorMapMarkerIcon;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIndoorMapMarkerIcon;

  // Only stores the database and builds the adapters; no SQL runs until one of the DAO methods is
  // called.
  public IndoorMapMarkerIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorMapMarkerIcon = new EntityInsertionAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict such as a duplicate Id, ABORT makes the statement fail with an
        // exception instead of replacing or skipping the row. The calling write method then ends
        // its transaction without marking it successful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `IndoorMapMarkerIcon`(`Id`,`remote_id`,`application_remote_id`,`image_path_url_on_disk`,`IndoorMapMarker`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
        // Each nullable wrapper field is bound as SQL NULL when it is absent, because bindLong
        // takes a primitive and unboxing null would throw. Slots 1 to 5 follow the column order in
        // the INSERT text.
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
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePathUrlOnDisk());
        }
        if (value.indoorMapMarker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.indoorMapMarker);
        }
      }
    };
    this.__deletionAdapterOfIndoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // Deletes by Id alone and ignores the entity's other fields. An entity whose Id is null
        // binds NULL, and Id = NULL is never true in SQL, so such an entity deletes nothing.
        return "DELETE FROM `IndoorMapMarkerIcon` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.__updateAdapterOfIndoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<IndoorMapMarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // Every column, Id included, is rewritten from the entity, and the row is chosen by that
        // same Id, so this statement cannot move a row to a different Id.
        return "UPDATE OR ABORT `IndoorMapMarkerIcon` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`image_path_url_on_disk` = ?,`IndoorMapMarker` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IndoorMapMarkerIcon value) {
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
        if (value.applicationRemoteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.applicationRemoteId);
        }
        if (value.getImagePathUrlOnDisk() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePathUrlOnDisk());
        }
        if (value.indoorMapMarker == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.indoorMapMarker);
        }
        // Slot 6 is the WHERE parameter and repeats the Id from slot 1. For an entity with Id 7
        // both slots get 7, giving SET Id = 7 ... WHERE Id = 7. A null Id matches no row, so the
        // update changes nothing.
        if (value.Id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<IndoorMapMarkerIcon> indoorMapMarkerIconList) {
    // The transaction makes the list all-or-nothing. setTransactionSuccessful runs only after
    // every row is inserted, and endTransaction in finally commits if that point was reached and
    // rolls back otherwise, for example when one row aborts on a conflict.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIndoorMapMarkerIcon.insert(indoorMapMarkerIconList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(IndoorMapMarkerIcon indoorMapMarkerIcon) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the new row, and that id is returned only
      // after the transaction has been marked successful.
      long _result = __insertionAdapterOfIndoorMapMarkerIcon.insertAndReturnId(indoorMapMarkerIcon);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(IndoorMapMarkerIcon indoorMapMarkerIcon) {
    __db.beginTransaction();
    try {
      // handle deletes the row whose Id matches the entity; the count of deleted rows it reports
      // is discarded here.
      __deletionAdapterOfIndoorMapMarkerIcon.handle(indoorMapMarkerIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<IndoorMapMarkerIcon> indoorMapMarkerIconList) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once for each list element inside this single transaction,
      // so either every matching row is removed or, on failure, none are.
      __deletionAdapterOfIndoorMapMarkerIcon.handleMultiple(indoorMapMarkerIconList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(IndoorMapMarkerIcon indoorMapMarkerIcon) {
    // _total holds the count of rows that handle reports as changed. It is 0 when no row has the
    // entity's Id, for example when that Id is null.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfIndoorMapMarkerIcon.handle(indoorMapMarkerIcon);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IndoorMapMarkerIcon> findAll() {
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon ";
    // acquire takes the SQL and its argument count, here 0, and may hand back a pooled query
    // object. release in finally returns that object, so _statement must not be used after this
    // method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, rather than for every row.
      // getColumnIndexOrThrow throws if the result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      // getCount presizes the list so it does not grow while rows are copied. An empty table
      // yields an empty list, never null.
      final List<IndoorMapMarkerIcon> _result = new ArrayList<IndoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarkerIcon _item;
        _item = new IndoorMapMarkerIcon();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.Id = null;
        } else {
          // Id and IndoorMapMarker are read with getInt, while remote_id and application_remote_id
          // use getLong, matching the field types these values are assigned to.
          _item.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _item.applicationRemoteId = null;
        } else {
          _item.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        // The image path gets no isNull check: whatever getString returns for the column,
        // including for a NULL value, is passed straight to the setter.
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _item.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _item.indoorMapMarker = null;
        } else {
          _item.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block also runs when a column lookup throws, so the cursor is closed and the
      // query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<IndoorMapMarkerIcon> findAllByVariantId(final long appRemoteId) {
    // Returns every icon whose application_remote_id equals the argument; the row mapping below is
    // the same as in findAll.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE application_remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Parameter indexes start at 1, as SQLite numbers them.
    _statement.bindLong(_argIndex, appRemoteId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      final List<IndoorMapMarkerIcon> _result = new ArrayList<IndoorMapMarkerIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IndoorMapMarkerIcon _item;
        _item = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _item.applicationRemoteId = null;
        } else {
          _item.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _item.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _item.indoorMapMarker = null;
        } else {
          _item.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IndoorMapMarkerIcon find(final long indoorMapMarkerIconId,
      final long appRemoteId, final int IndoorMapMarkerId) {
    // All three conditions must hold: find(12, 3, 5) matches only rows with remote_id 12,
    // application_remote_id 3 and IndoorMapMarker 5. bindLong widens the int marker id to long at
    // slot 3.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = ? AND application_remote_id = ? AND IndoorMapMarker = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indoorMapMarkerIconId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, appRemoteId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, IndoorMapMarkerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      // Only the first row is mapped. The query has no ORDER BY, so SQLite decides which row comes
      // first when several match. No matching row gives null, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _result.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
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
  public IndoorMapMarkerIcon findById(long id) {
    // Matches the Id column, unlike find and getIndoorMarkerIconByRemoteId, which both match
    // remote_id.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE Id = ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _result.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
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
  public IndoorMapMarkerIcon findByMarkerId(int indoorMapMarkerId) {
    // Returns at most one icon for the marker even when several rows share this IndoorMapMarker
    // value; the other rows are not read.
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE IndoorMapMarker = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, indoorMapMarkerId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _result.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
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
  public IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(int remoteId) {
    final String _sql = "SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // remote_id is read back as a long, but this lookup takes an int, so remote ids outside the
    // int range cannot be requested through this method.
    _statement.bindLong(_argIndex, remoteId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
      final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
      final int _cursorIndexOfIndoorMapMarker = _cursor.getColumnIndexOrThrow("IndoorMapMarker");
      final IndoorMapMarkerIcon _result;
      if(_cursor.moveToFirst()) {
        _result = new IndoorMapMarkerIcon();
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
        if (_cursor.isNull(_cursorIndexOfApplicationRemoteId)) {
          _result.applicationRemoteId = null;
        } else {
          _result.applicationRemoteId = _cursor.getLong(_cursorIndexOfApplicationRemoteId);
        }
        final String _tmpImagePathUrlOnDisk;
        _tmpImagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
        _result.setImagePathUrlOnDisk(_tmpImagePathUrlOnDisk);
        if (_cursor.isNull(_cursorIndexOfIndoorMapMarker)) {
          _result.indoorMapMarker = null;
        } else {
          _result.indoorMapMarker = _cursor.getInt(_cursorIndexOfIndoorMapMarker);
        }
      } else {
        _result = null;
      }
      // Null when no row has this remote_id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
