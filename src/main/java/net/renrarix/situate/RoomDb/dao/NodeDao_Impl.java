/*
 * Maps Node objects to and from rows of the nodes table through Room's adapter and query classes.
 * The constructor builds three prepared-statement adapters: one for insert-or-replace, one for
 * delete by Id and one for update by Id. Each write method wraps a single adapter call in a
 * database transaction. The two read methods run plain SELECTs, look up each column's index once,
 * then copy each row into a new Node, turning stored integers back into Booleans and boxed
 * numbers. The placeholder order in each SQL string must stay in step with the bind indexes in the
 * matching bind method.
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

import net.renrarix.situate.RoomDb.entity.Node;

public class NodeDao_Impl implements NodeDao {
  /**
   * Shared by every adapter and query here; all transactions and cursors come from this one
   * database.
   */
  private final RoomDatabase db;

  /**
   * Used for both the single and the list insert, so both follow the same conflict rule.
   */
  private final EntityInsertionAdapter insertionAdapterOfNode;

  /**
   * Matches rows only by Id, so the other Node fields play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfNode;

  /**
   * Rewrites all nine columns of the row whose Id matches the Node's current Id.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfNode;

  public NodeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfNode = new EntityInsertionAdapter<Node>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with an existing one takes its place instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `nodes`(`Id`,`remote_id`,`name`,`show_title`,`overview`,`main_content`,`parent_id`,`start_time`,`end_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        // Each nullable field is checked before binding because the typed bind calls need a
        // non-null value; a null field is stored as SQL NULL.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final Integer _tmp;
        // SQLite has no boolean type, so true is stored as 1, false as 0, and null stays NULL; for
        // example, showTitle true binds 1 at position 4.
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.main_content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.main_content);
        }
        if (value.parent_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parent_id);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
      }
    };
    this.deletionAdapterOfNode = new EntityDeletionOrUpdateAdapter<Node>(db) {
      @Override
      public String createQuery() {
        // Index 1 here is the only placeholder, the Id in the WHERE clause.
        return "DELETE FROM `nodes` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
        // A null Id binds NULL, and because `Id = NULL` is never true in SQL, such a Node deletes
        // nothing.
        if (value.Id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.Id);
        }
      }
    };
    this.updateAdapterOfNode = new EntityDeletionOrUpdateAdapter<Node>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement rather than replace another row.
        return "UPDATE OR ABORT `nodes` SET `Id` = ?,`remote_id` = ?,`name` = ?,`show_title` = ?,`overview` = ?,`main_content` = ?,`parent_id` = ?,`start_time` = ?,`end_time` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Node value) {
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final Integer _tmp;
        _tmp = value.showTitle == null ? null : (value.showTitle ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.overview == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.overview);
        }
        if (value.main_content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.main_content);
        }
        if (value.parent_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.parent_id);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
        // Position 10 feeds the WHERE clause, so the row is found by the same Id that position 1
        // writes back, leaving the Id unchanged.
        if (value.Id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.Id);
        }
      }
    };
  }

  @Override
  public void insertAll(List<Node> Nodes) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the work back.
    db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so either every Node is written or, on
      // failure, none are.
      insertionAdapterOfNode.insert(Nodes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(Node node) {
    db.beginTransaction();
    try {
      insertionAdapterOfNode.insert(node);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(Node Node) {
    db.beginTransaction();
    try {
      deletionAdapterOfNode.handle(Node);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Node> Nodes) {
    db.beginTransaction();
    try {
      // All listed Nodes are deleted in one transaction, each by its own Id.
      deletionAdapterOfNode.handleMultiple(Nodes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(Node Node) {
    db.beginTransaction();
    try {
      updateAdapterOfNode.handle(Node);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Node findById(long id) {
    // The lookup matches the remote_id column, not the Id column, even though the method is named
    // findById.
    final String _sql = "SELECT * FROM nodes WHERE remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The cursor must be closed and the pooled statement released whatever happens, which the
    // finally block below ensures.
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the table lacks a named column, so the read fails up front
      // instead of returning wrongly filled Nodes.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfMainContent = _cursor.getColumnIndexOrThrow("main_content");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final Node _result;
      // Only the first matching row is read; any further rows with the same remote_id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Node();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.Id = null;
        } else {
          // Id is read with getInt while remote_id and parent_id use getLong, following the types
          // of the Node fields.
          _result.Id = _cursor.getInt(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _result.remote_id = null;
        } else {
          _result.remote_id = _cursor.getLong(_cursorIndexOfRemoteId);
        }
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Any non-zero stored value reads as true; for example, 1 gives true, 0 gives false and
        // NULL gives null.
        _result.showTitle = _tmp == null ? null : _tmp != 0;
        _result.overview = _cursor.getString(_cursorIndexOfOverview);
        _result.main_content = _cursor.getString(_cursorIndexOfMainContent);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _result.parent_id = null;
        } else {
          _result.parent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
      } else {
        // No matching row gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor comes before releasing the statement, which hands the query object back
      // to Room's pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Node> findAll() {
    final String _sql = "SELECT * FROM nodes ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShowTitle = _cursor.getColumnIndexOrThrow("show_title");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfMainContent = _cursor.getColumnIndexOrThrow("main_content");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      // The list is sized from the row count up front; a table with no rows returns an empty list,
      // never null.
      final List<Node> _result = new ArrayList<Node>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once, in the order
      // SQLite returns them.
      while(_cursor.moveToNext()) {
        final Node _item;
        _item = new Node();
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
        _item.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfShowTitle)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfShowTitle);
        }
        // Same conversion as in findById: a non-zero integer becomes true, NULL stays null.
        _item.showTitle = _tmp == null ? null : _tmp != 0;
        _item.overview = _cursor.getString(_cursorIndexOfOverview);
        _item.main_content = _cursor.getString(_cursorIndexOfMainContent);
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _item.parent_id = null;
        } else {
          _item.parent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
