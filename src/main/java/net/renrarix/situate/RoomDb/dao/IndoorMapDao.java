/*
 * Declares the Room data-access contract for IndoorMap rows, covering inserts, deletes and updates
 * by entity, plus lookups by remote_id, variant_id or Id.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMap;

@Dao
public interface IndoorMapDao {

    @Insert
    void insert(IndoorMap user);

    @Insert
    void insertAll(List<IndoorMap> users);

    @Delete
    void delete(IndoorMap user);

    @Delete
    void deleteAll(List<IndoorMap> users);

    @Update
    void update(IndoorMap user);

    @Query("SELECT * FROM IndoorMap WHERE remote_id = :remote_id ")
    IndoorMap find(long remote_id);

    /**
     * This overload adds variant_id to the match, so a remote_id present under several variants
     * selects only the row for the given variant.
     */
    @Query("SELECT * FROM IndoorMap WHERE remote_id = :remote_id AND variant_id = :variant_id")
    IndoorMap find(long remote_id,long variant_id);

    @Query("SELECT * FROM IndoorMap WHERE variant_id = :id")
    List<IndoorMap> findAllByVariant(long id);

    /**
     * This lookup uses the int primary key Id, unlike find, which matches remote_id.
     */
    @Query("SELECT * FROM IndoorMap WHERE Id = :id ")
    IndoorMap findById(int id);

    @Query("SELECT * FROM IndoorMap")
    List<IndoorMap> findAll();

    /**
     * Keeps only rows with tab_display equal to 1 and returns them in ascending position order.
     */
    @Query("SELECT * FROM IndoorMap WHERE variant_id = :id AND tab_display = 1 ORDER BY position ASC")
    List<IndoorMap> findAllTabDisplayByOrder(long id);
}
