/*
 * Declares the OutDoorMap database operations for Room, which supplies the implementation from
 * these annotations. The operations cover inserting, updating and deleting single maps or lists of
 * maps, plus lookups by remote_id, by variant_id, by both, or by Id.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMap;

@Dao
public interface OutDoorMapDao {
    @Insert
    void insertAll(List<OutDoorMap> outDoorMaps);

    @Insert
    void insert(OutDoorMap outDoorMap);

    @Delete
    void delete(OutDoorMap outDoorMap);

    @Update
    void update(OutDoorMap outDoorMap);

    /**
     * Returns a single map, so when several rows share a remoteId only one of them comes back.
     */
    @Query("SELECT * FROM OutDoorMap WHERE remote_id = :remoteId ")
    OutDoorMap find(long remoteId);

    @Query("SELECT * FROM OutDoorMap  ")
    List<OutDoorMap> findAll();

    @Query("SELECT * FROM OutDoorMap WHERE remote_id = :remoteId And variant_id = :variantId")
    OutDoorMap find(long remoteId, long variantId);

    @Query("SELECT * FROM OutDoorMap WHERE variant_id = :id")
    List<OutDoorMap> findByVariantId(long id);

    @Query("SELECT * FROM OutDoorMap WHERE Id = :id ")
    OutDoorMap findByID(int id);

    @Delete
    void deleteAll(List<OutDoorMap> outDoorMaps);


}
