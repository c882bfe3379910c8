/*
 * Declares the Room access methods for the pages table: list all pages, fetch one by remote_id,
 * and insert, delete or update single pages or whole lists.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Page;

/**
 * Local database interface
 */
@Dao
public interface PageDao {

    @Query("SELECT * FROM pages  ")
    List<Page> findAll();

    /**
     * Matches on remote_id rather than the table's local key, whatever the method name suggests.
     */
    @Query("SELECT * FROM pages WHERE remote_id = :id")
    Page findById(long id);

    @Insert
    void insertAll(List<Page> pages);

    @Insert
    void insert(Page page);

    @Delete
    void delete(Page page);

    @Delete
    void deleteAll(List<Page> pages);

    @Update
    void update(Page page);
}
