/*
 * Room data access for the admin pages table, used through its Room implementation.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.AdminPage;

@Dao
public interface AdminPageDao {
    /**
     * A key conflict aborts the insert with an exception.
     */
    @Insert
    void insert(AdminPage adminPage);

    @Update
    void update(AdminPage adminPage);

    /**
     * Looks up by remote_id, not by the local key; null when no row matches.
     */
    @Query("SELECT * FROM admin_pages WHERE remote_id = :id")
    AdminPage find(Integer id);

    /**
     * Ordered by position ascending, and SQLite sorts NULL positions first.
     */
    @Query("SELECT * FROM admin_pages ORDER BY position ASC")
    List<AdminPage> all();

    /**
     * Deletes match on the local Id key, not on remote_id.
     */
    @Delete
    void delete(AdminPage adminPage);

    @Delete
    void deleteAll(List<AdminPage> adminPages);
}
