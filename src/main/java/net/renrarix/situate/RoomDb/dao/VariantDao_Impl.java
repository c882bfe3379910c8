/*
 * Stores and reads Variant records in the SQLite table `variants` through Room. The constructor
 * builds three adapters over one shared RoomDatabase, and each binds a Variant's fields into
 * numbered parameters. Insert, delete and update calls run those adapters inside a transaction
 * that commits only if no exception escapes. The query methods bind their arguments into a pooled
 * RoomSQLiteQuery, read the cursor by column name into new Variant objects, and close the cursor
 * and release the statement in finally blocks. Boolean fields are stored as INTEGER 1 or 0, and
 * null stays null in both directions.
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

import net.renrarix.situate.RoomDb.entity.Variant;

/**
 * Implements VariantDao. An instance holds no row data of its own, only the database and the three
 * statement adapters, so one instance serves every caller of the DAO.
 */
public class VariantDao_Impl implements VariantDao {
  /**
   * Database that every adapter and query in this class runs against. It also owns the
   * transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; both insert and insertAll use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVariant;

  /**
   * Binds a Variant's Id into the DELETE statement; delete and deleteAll share it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVariant;

  /**
   * Binds all eleven columns, plus the Id used in the WHERE clause of the UPDATE statement.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfVariant;

  /**
   * Creates the adapters eagerly and gives each the same database, so the statements they compile
   * belong to that database.
   */
  public VariantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind step must set parameters 1 to 11 in the same order as the column list in
    // createQuery, because SQLite matches values to columns only by position.
    this.__insertionAdapterOfVariant = new EntityInsertionAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement, backs out only its own
        // changes and throws. The caller's transaction is then never marked successful, so the
        // whole write rolls back.
        return "INSERT OR ABORT INTO `variants`(`Id`,`remote_id`,`name`,`json`,`position`,`installed`,`application_id`,`last_update`,`hasGps`,`hasBeacons`,`file_size`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        // Each nullable field is checked first, because bindLong needs a primitive and unboxing a
        // null Integer or Long would throw NullPointerException. NULL is bound explicitly instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // remote_id is a Long bound with bindLong; the find method later looks rows up by this
        // column.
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
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.position);
        }
        final Integer _tmp;
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL.
        // The queries that filter on installed = 1 or hasBeacons = 1 depend on this encoding.
        _tmp = value.installed == null ? null : (value.installed ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.application_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.application_id);
        }
        if (value.last_update == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.last_update);
        }
        final Integer _tmp_1;
        // Same encoding for hasGps; for example, hasGps = false binds 0 at parameter 9.
        _tmp_1 = value.hasGps == null ? null : (value.hasGps ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.hasBeacons == null ? null : (value.hasBeacons ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        // file_size goes to the last column, parameter 11, which matches the final `?` in the
        // VALUES list.
        if (value.file_size == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.file_size);
        }
      }
    };
    // Deletion uses only the Id, so a Variant loaded by any query here can be passed straight back
    // to delete.
    this.__deletionAdapterOfVariant = new EntityDeletionOrUpdateAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by Id alone; the other fields of the passed Variant are ignored.
        return "DELETE FROM `variants` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        // A null Id binds NULL, and `Id = NULL` is never true in SQL, so such a Variant deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The update adapter extends the same base class as the deletion adapter. Its handle runs the
    // statement once per Variant and reports how many rows changed.
    this.__updateAdapterOfVariant = new EntityDeletionOrUpdateAdapter<Variant>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the first eleven carry the new values and the twelfth, in the WHERE
        // clause, selects the row by its current Id. SET Id = ? rewrites the Id to the same value.
        return "UPDATE OR ABORT `variants` SET `Id` = ?,`remote_id` = ?,`name` = ?,`json` = ?,`position` = ?,`installed` = ?,`application_id` = ?,`last_update` = ?,`hasGps` = ?,`hasBeacons` = ?,`file_size` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Variant value) {
        // Parameters 1 to 11 are bound exactly as in the insertion adapter, so both bind blocks
        // must change together if a column is added or reordered.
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
        if (value.json == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.json);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.position);
        }
        final Integer _tmp;
        _tmp = value.installed == null ? null : (value.installed ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.application_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.application_id);
        }
        if (value.last_update == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.last_update);
        }
        final Integer _tmp_1;
        _tmp_1 = value.hasGps == null ? null : (value.hasGps ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.hasBeacons == null ? null : (value.hasBeacons ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.file_size == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.file_size);
        }
        // Parameter 12 feeds WHERE `Id` = ?. With a null Id nothing matches, and the update
        // changes no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so either every item is stored or, if any
   * insert throws, none are.
   */
  @Override
  public void insertAll(List<Variant> items) {
    // The transaction is opened before the try, so endTransaction in finally always pairs with a
    // transaction that has begun.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariant.insert(items);
      // Marks the transaction to commit. It is reached only if the insert did not throw, and
      // endTransaction then commits instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. Without a prior setTransactionSuccessful it rolls back, and skipping
      // it would leave the transaction open on this database.
      __db.endTransaction();
    }
  }

  /**
   * Inserts one Variant using the same transaction pattern as insertAll.
   */
  @Override
  public void insert(Variant item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVariant.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose Id equals the item's Id. handle returns the number of affected rows,
   * which is discarded here.
   */
  @Override
  public void delete(Variant item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfVariant.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each item by Id in one transaction. handleMultiple reuses one compiled statement for
   * the whole list, and a failure on any item rolls back all the deletions.
   */
  @Override
  public void deleteAll(List<Variant> items) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfVariant.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all eleven columns of the row that has the item's Id. The parameter named items is
   * a single Variant.
   */
  @Override
  public void update(Variant items) {
    __db.beginTransaction();
    try {
      // OR ABORT applies here too: a constraint violation throws, and the finally block rolls the
      // update back.
      __updateAdapterOfVariant.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up a Variant by remote_id, not by Id. It returns the first matching row, or null when
   * none matches.
   */
  @Override
  public Variant find(Long vid) {
    final String _sql = "SELECT * FROM variants WHERE remote_id = ?";
    // acquire takes a statement from Room's shared pool with room for one argument. The finally
    // block must release it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vid binds NULL, and `remote_id = NULL` never matches, so find(null) returns null.
    if (vid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vid);
    }
    // The query runs outside any transaction opened here, and the cursor stays open until the
    // finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent, so renaming a table column without
      // updating these names fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final Variant _result;
      // moveToFirst returns false on an empty result, which gives null. If several rows share a
      // remote_id, only the first is read, and the query has no ORDER BY, so which row comes first
      // is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // Id is read with getInt into an Integer passed to setId, while remote_id below is read
          // as a long.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          // remote_id is read with getLong, matching the Long the adapters bind, so large remote
          // ids keep their full value.
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        // Text columns need no isNull check, because getString returns null for a NULL column.
        // name and json are null exactly when stored as NULL.
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_2;
        if(_tmp_1 == null) {
          _tmp_2 = null;
        } else {
          // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false. NULL
          // gives null, not false.
          _tmp_2 = _tmp_1 != 0;
        }
        _result.installed = _tmp_2;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _result.application_id = null;
        } else {
          _result.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _result.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_4;
        if(_tmp_3 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_3 != 0;
        }
        _result.hasGps = _tmp_4;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_6;
        if(_tmp_5 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_5 != 0;
        }
        _result.hasBeacons = _tmp_6;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.file_size = null;
        } else {
          _result.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
      } else {
        // When no row matches, the result is null rather than an empty Variant, so callers must
        // check it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor frees its resources, and releasing returns the statement to the pool.
      // Both run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as find but matches on Id. The primitive int argument means NULL is
   * never bound, so the result is null only when no row has that Id.
   */
  @Override
  public Variant findById(int id) {
    final String _sql = "SELECT * FROM variants WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final Variant _result;
      // Only the first row is read; an Id that is not present yields null.
      if(_cursor.moveToFirst()) {
        _result = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result.installed = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _result.application_id = null;
        } else {
          _result.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        // last_update is read as text, the same form in which the adapters bind it with
        // bindString.
        _result.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _result.hasGps = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _result.hasBeacons = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _result.file_size = null;
        } else {
          _result.file_size = _cursor.getInt(_cursorIndexOfFileSize);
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

  /**
   * Returns every row of the table in a new list. An empty table gives an empty list, never null.
   */
  @Override
  public List<Variant> findAll() {
    final String _sql = "SELECT * FROM variants";
    // The SQL has no placeholders, so the statement is acquired for zero arguments and nothing is
    // bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      // The list is presized to the row count, so adding rows does not make it grow.
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row from the first and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.installed = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.hasGps = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.hasBeacons = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        // Each row yields a separate Variant. Rows are added in cursor order, which the SQL does
        // not fix.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose installed column is exactly 1; rows holding 0 or NULL are left out.
   */
  @Override
  public List<Variant> findAllInstalled() {
    // The filter relies on the 1/0 encoding the adapters write. A row stored with some other
    // nonzero value would read back as installed = true, yet would not be returned here.
    final String _sql = "SELECT * FROM variants WHERE installed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          // Every row this query returns has installed equal to 1, so this conversion yields true
          // for each of them.
          _tmp_1 = _tmp != 0;
        }
        _item.installed = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.hasGps = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.hasBeacons = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every Variant whose application_id equals aid, in no guaranteed order, and returns an
   * empty list when none match.
   */
  @Override
  public List<Variant> variants(int aid) {
    final String _sql = "SELECT * FROM variants WHERE application_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // aid is a primitive int bound as a long, so NULL is never bound, and rows with a NULL
    // application_id never match.
    _statement.bindLong(_argIndex, aid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      // The loop builds one Variant per row, using the same per-column null checks as findAll.
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.installed = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.hasGps = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 != 0;
        }
        _item.hasBeacons = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows the rows for application id aidin to those whose hasBeacons is exactly 1; rows holding
   * 0 or NULL are excluded.
   */
  @Override
  public List<Variant> variantHasBeacon(int aidin) {
    // Both conditions must hold. The single placeholder carries the application id, and the beacon
    // flag is fixed in the SQL.
    final String _sql = "SELECT * FROM variants WHERE application_id = ?  AND hasBeacons = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidin);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfInstalled = _cursor.getColumnIndexOrThrow("installed");
      final int _cursorIndexOfApplicationId = _cursor.getColumnIndexOrThrow("application_id");
      final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("last_update");
      final int _cursorIndexOfHasGps = _cursor.getColumnIndexOrThrow("hasGps");
      final int _cursorIndexOfHasBeacons = _cursor.getColumnIndexOrThrow("hasBeacons");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final List<Variant> _result = new ArrayList<Variant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Variant _item;
        _item = new Variant();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _item.remote_id = null;
        } else {
          _item.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getInt(_cursorIndexOfPosition);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfInstalled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfInstalled);
        }
        final Boolean _tmp_1;
        if(_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _item.installed = _tmp_1;
        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
          _item.application_id = null;
        } else {
          _item.application_id = _cursor.getInt(_cursorIndexOfApplicationId);
        }
        _item.last_update = _cursor.getString(_cursorIndexOfLastUpdate);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHasGps)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasGps);
        }
        final Boolean _tmp_3;
        if(_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.hasGps = _tmp_3;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfHasBeacons)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasBeacons);
        }
        final Boolean _tmp_5;
        if(_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          // Every row from this query has hasBeacons = 1, so this conversion always yields true
          // here.
          _tmp_5 = _tmp_4 != 0;
        }
        _item.hasBeacons = _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _item.file_size = null;
        } else {
          _item.file_size = _cursor.getInt(_cursorIndexOfFileSize);
        }
        _result.add(_item);
      }
      // The list is returned after the loop ends, and the finally block then closes the cursor.
      // The Variants keep the field values they were given and do not depend on the closed cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
