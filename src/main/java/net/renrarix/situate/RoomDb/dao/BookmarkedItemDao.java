/*
 * Declares the bookmarked-item writes and finders over the bookmarkedItem table, which Room
 * implements from the annotations in the same shape as the beacon accessor.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.BookmarkedItem;

@Dao
public interface BookmarkedItemDao {

    @Insert
    void insertAll(List<BookmarkedItem> list);

    @Insert
    void insert(BookmarkedItem bookmarkedItem);

    @Delete
    void delete(BookmarkedItem bookmarkedItem);

    @Delete
    void deleteAll(List<BookmarkedItem> lists);

    @Update
    void update(BookmarkedItem bookmarkedItem);

    @Query("SELECT * FROM bookmarkedItem")
    List<BookmarkedItem> findAll();

    /**
     * Returns a single item: the first row if several share the remote id, and null if none do.
     */
    @Query("SELECT * FROM bookmarkedItem WHERE item_remote_id = :id")
    BookmarkedItem getBookmarkedItemByRemoteItemID(long id);


    @Query("SELECT * FROM bookmarkedItem WHERE Variant = :id")
    List<BookmarkedItem> getAllBookmarkedItemByVariant(int id);

    /**
     * Results are limited to one Application and sorted by Variant in ascending order.
     */
    @Query("SELECT * FROM bookmarkedItem WHERE Application = :id ORDER BY Variant ASC")
    List<BookmarkedItem> getAllBookmarkedItemApplicationOrderByVariant(int id);

    /**
     * SELECT * with GROUP BY yields one row per Application value; SQLite takes the other columns
     * from an arbitrary row of each group.
     */
    @Query("SELECT * FROM bookmarkedItem GROUP BY Application ")
    List<BookmarkedItem> getAllByApplication();
}
