/*
 * Stores and reads marker icon rows of the mapMarkerIcon table through a RoomDatabase. The
 * constructor builds three statement adapters: one inserts, one deletes by Id and one updates by
 * Id, and each binds an entity's fields to positional parameters. Each write method wraps one
 * adapter call in a transaction that commits only if the call returns without throwing. Each read
 * method runs a SELECT, looks up column indexes by name, and copies rows into new
 * OutDoorMapMarkerIcon objects, keeping SQL NULL as null in the numeric fields. List reads return
 * an empty list when nothing matches, and single-row reads return null.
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

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

/**
 * The three adapter fields are raw types, so passing entities or lists to their insert and handle
 * methods is an unchecked call; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class OutDoorMapMarkerIconDao_Impl implements OutDoorMapMarkerIconDao {
    /**
     * Shared by all methods: the write methods open and end transactions on it, the read methods
     * query through it, and each adapter is constructed against it.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every insert, so its SQL and binding are set up once in the constructor rather
     * than on each call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOutDoorMapMarkerIcon;

    /**
     * Matches rows only by Id; the entity's other fields play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOutDoorMapMarkerIcon;

    /**
     * Rewrites all six columns of the row whose Id equals the entity's Id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfOutDoorMapMarkerIcon;

    /**
     * The three adapters must be built here before any DAO method runs, because every write method
     * dereferences one of them.
     */
    public OutDoorMapMarkerIconDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOutDoorMapMarkerIcon = new EntityInsertionAdapter<OutDoorMapMarkerIcon>(__db) {
            @Override
            public String createQuery() {
                // The column order in this list fixes parameter positions 1 to 6, which bind below
                // must follow exactly. Adding or reordering a column means changing both this
                // string and the bind calls. With OR ABORT, a constraint conflict makes the
                // statement fail and throw, which rolls back the enclosing transaction.
                return "INSERT OR ABORT INTO `mapMarkerIcon`(`Id`,`remote_id`,`application_remote_id`,`variantId`,`image_path_url_on_disk`,`outDoorMapMarker`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
                // Each boxed field is checked before binding because bindLong takes a primitive
                // long, and unboxing a null would throw NullPointerException; null fields are
                // stored as SQL NULL instead.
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
                if (value.variantId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.variantId);
                }
                // The only text column; a non-null path is bound with bindString, and a null one
                // is stored as NULL.
                if (value.imagePathUrlOnDisk == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.imagePathUrlOnDisk);
                }
                if (value.outDoorMapMarker == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.outDoorMapMarker);
                }
            }
        };
        this.__deletionAdapterOfOutDoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon>(__db) {
            @Override
            public String createQuery() {
                // An entity whose Id is null binds NULL here, and in SQL `Id = NULL` is never
                // true, so such an entity deletes nothing and raises no error.
                return "DELETE FROM `mapMarkerIcon` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
                // Only one parameter exists in the DELETE, so only the Id is bound.
                if (value.Id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.Id);
                }
            }
        };
        this.__updateAdapterOfOutDoorMapMarkerIcon = new EntityDeletionOrUpdateAdapter<OutDoorMapMarkerIcon>(__db) {
            @Override
            public String createQuery() {
                // The Id appears twice: position 1 sets the column, and position 7 selects the row
                // in the WHERE clause. Both take the entity's Id, so the row keeps the same Id. An
                // entity that matches no row updates nothing and does not fail.
                return "UPDATE OR ABORT `mapMarkerIcon` SET `Id` = ?,`remote_id` = ?,`application_remote_id` = ?,`variantId` = ?,`image_path_url_on_disk` = ?,`outDoorMapMarker` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutDoorMapMarkerIcon value) {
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
                if (value.variantId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.variantId);
                }
                if (value.imagePathUrlOnDisk == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.imagePathUrlOnDisk);
                }
                if (value.outDoorMapMarker == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.outDoorMapMarker);
                }
                // Parameter 7 feeds the WHERE clause and must carry the same Id as parameter 1.
                // For example, an entity with Id 5 binds 5 at both positions and rewrites only row
                // 5. A null Id binds NULL, which matches no row.
                if (value.Id == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.Id);
                }
            }
        };
    }

    /**
     * The whole list is inserted in one transaction. If any element fails, for example on an OR
     * ABORT conflict, the exception skips setTransactionSuccessful, and endTransaction rolls back
     * every row already inserted from the same list.
     */
    @Override
    public void insertAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcon) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfOutDoorMapMarkerIcon.insert(outDoorMapMarkerIcon);
            // This line is reached only when the insert did not throw; without it, endTransaction
            // would roll the work back even on success.
            __db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always closed, committing or rolling back, even
            // when the insert throws.
            __db.endTransaction();
        }
    }

    /**
     * A single insert still gets its own transaction, so a failing statement leaves no partial
     * state and the exception reaches the caller.
     */
    @Override
    public void insert(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfOutDoorMapMarkerIcon.insert(outDoorMapMarkerIcon);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes at most the rows whose Id equals the entity's Id; the other field values are
     * ignored.
     */
    @Override
    public void delete(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfOutDoorMapMarkerIcon.handle(outDoorMapMarkerIcon);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the Id-based delete once per list element, all inside this one
     * transaction, so either every delete is kept or none is.
     */
    @Override
    public void deleteAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcon) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfOutDoorMapMarkerIcon.handleMultiple(outDoorMapMarkerIcon);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes every field of the entity over the stored row that has the same Id, including null
     * fields, which become NULL.
     */
    @Override
    public void update(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
        __db.beginTransaction();
        try {
            __updateAdapterOfOutDoorMapMarkerIcon.handle(outDoorMapMarkerIcon);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<OutDoorMapMarkerIcon> findAll() {
        // No WHERE clause, so every row of the table is returned in the order SQLite yields it.
        final String _sql = "SELECT * FROM mapMarkerIcon ";
        // Zero bound arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved once before the loop and reused for every row.
            // getColumnIndexOrThrow throws if the table lacks a column, and the finally block
            // still closes the cursor.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
            final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
            final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
            final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
            final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
            final int _cursorIndexOfOutDoorMapMarker = _cursor.getColumnIndexOrThrow("outDoorMapMarker");
            // Sized from the row count so the list does not grow while filling; an empty result
            // gives an empty list, not null.
            final List<OutDoorMapMarkerIcon> _result = new ArrayList<OutDoorMapMarkerIcon>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OutDoorMapMarkerIcon _item;
                _item = new OutDoorMapMarkerIcon();
                // Each numeric field checks isNull first, because reading a NULL with getInt or
                // getLong would not yield null; this keeps a stored NULL as null in the boxed
                // field.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.Id = null;
                } else {
                    // Id, applicationRemoteId and outDoorMapMarker are read with getInt, while
                    // remote_id and variantId use getLong; writes always bind with bindLong.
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
                    _item.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfVariantId)) {
                    _item.variantId = null;
                } else {
                    _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
                }
                // No isNull branch here: the String field can take whatever getString returns for
                // the column without any unboxing.
                _item.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
                if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
                    _item.outDoorMapMarker = null;
                } else {
                    _item.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both run in finally, so
            // they also run when a column lookup or read throws.
            _cursor.close();
            // release hands the RoomSQLiteQuery back to Room after the cursor no longer needs it,
            // so it must not be used again after this line.
            _statement.release();
        }
    }

    @Override
    public List<OutDoorMapMarkerIcon> findAllByVariantId(long variantId) {
        // Returns every row whose variantId equals the argument; rows with a NULL variantId never
        // match.
        final String _sql = "SELECT * FROM mapMarkerIcon WHERE variantId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholders are numbered from 1, so the single argument binds at index 1.
        _statement.bindLong(_argIndex, variantId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
            final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
            final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
            final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
            final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
            final int _cursorIndexOfOutDoorMapMarker = _cursor.getColumnIndexOrThrow("outDoorMapMarker");
            // When no row has this variantId, the loop body never runs and an empty list is
            // returned.
            final List<OutDoorMapMarkerIcon> _result = new ArrayList<OutDoorMapMarkerIcon>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OutDoorMapMarkerIcon _item;
                _item = new OutDoorMapMarkerIcon();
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
                    _item.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfVariantId)) {
                    _item.variantId = null;
                } else {
                    _item.variantId = _cursor.getLong(_cursorIndexOfVariantId);
                }
                _item.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
                if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
                    _item.outDoorMapMarker = null;
                } else {
                    _item.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
     * Returns one object or null. If several rows share this remote_id, only the first row the
     * cursor yields is read and the rest are ignored.
     */
    @Override
    public OutDoorMapMarkerIcon findByRemoteId(long remote_id) {
        final String _sql = "SELECT * FROM mapMarkerIcon WHERE remote_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, remote_id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
            final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
            final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
            final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
            final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
            final int _cursorIndexOfOutDoorMapMarker = _cursor.getColumnIndexOrThrow("outDoorMapMarker");
            final OutDoorMapMarkerIcon _result;
            // moveToFirst returns false on an empty result, so a remote_id with no row yields null
            // instead of an empty object; callers must check for null.
            if(_cursor.moveToFirst()) {
                _result = new OutDoorMapMarkerIcon();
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
                    _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfVariantId)) {
                    _result.variantId = null;
                } else {
                    _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
                }
                _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
                if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
                    _result.outDoorMapMarker = null;
                } else {
                    _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
     * Looks up the row whose Id equals the argument and returns null when none exists.
     */
    @Override
    public OutDoorMapMarkerIcon findById(long id) {
        final String _sql = "SELECT * FROM mapMarkerIcon WHERE Id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
            final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
            final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
            final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
            final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
            final int _cursorIndexOfOutDoorMapMarker = _cursor.getColumnIndexOrThrow("outDoorMapMarker");
            final OutDoorMapMarkerIcon _result;
            // Only the first row is mapped; the cursor is never advanced past it.
            if(_cursor.moveToFirst()) {
                _result = new OutDoorMapMarkerIcon();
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
                    _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfVariantId)) {
                    _result.variantId = null;
                } else {
                    _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
                }
                _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
                if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
                    _result.outDoorMapMarker = null;
                } else {
                    _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
     * Returns the icon row linked to the given outDoorMapMarker value, or null when none exists;
     * if several rows share it, only the first is returned.
     */
    @Override
    public OutDoorMapMarkerIcon getMapMarkerIcon(int outDoorMapMarker) {
        final String _sql = "SELECT * FROM mapMarkerIcon WHERE outDoorMapMarker = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to long for bindLong; the value is unchanged.
        _statement.bindLong(_argIndex, outDoorMapMarker);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
            final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
            final int _cursorIndexOfApplicationRemoteId = _cursor.getColumnIndexOrThrow("application_remote_id");
            final int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variantId");
            final int _cursorIndexOfImagePathUrlOnDisk = _cursor.getColumnIndexOrThrow("image_path_url_on_disk");
            final int _cursorIndexOfOutDoorMapMarker = _cursor.getColumnIndexOrThrow("outDoorMapMarker");
            final OutDoorMapMarkerIcon _result;
            if(_cursor.moveToFirst()) {
                _result = new OutDoorMapMarkerIcon();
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
                    _result.applicationRemoteId = _cursor.getInt(_cursorIndexOfApplicationRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfVariantId)) {
                    _result.variantId = null;
                } else {
                    _result.variantId = _cursor.getLong(_cursorIndexOfVariantId);
                }
                _result.imagePathUrlOnDisk = _cursor.getString(_cursorIndexOfImagePathUrlOnDisk);
                if (_cursor.isNull(_cursorIndexOfOutDoorMapMarker)) {
                    _result.outDoorMapMarker = null;
                } else {
                    _result.outDoorMapMarker = _cursor.getInt(_cursorIndexOfOutDoorMapMarker);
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
}
