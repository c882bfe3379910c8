/*
 * Declares Room queries and writes for Content rows in the contents table.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Content;

@Dao
public interface ContentDao {
    @Query("SELECT * FROM contents")
    List<Content> findAll();

    /**
     * Looks up by remote_id; with no matching row the result is null.
     */
    @Query("SELECT * FROM contents WHERE remote_id = :id")
    Content findById(long id);

    /**
     * Selects rows with share_details and details_share_confirmation both 1 while details_shared
     * is still 0.
     */
    @Query("SELECT * FROM contents WHERE share_details= 1 AND details_share_confirmation = 1 AND details_shared=0 ")
    List<Content> findSharedDetails();

    @Insert
    void insert(Content locale);

    @Insert
    void insertAll(List<Content> locale);

    @Update
    void update(Content locale);

    @Delete
    void delete(Content locale);

    @Delete
    void deleteAll(List<Content> locale);
}
