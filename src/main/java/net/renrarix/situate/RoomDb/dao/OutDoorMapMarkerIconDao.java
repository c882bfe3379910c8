/*
 * Declares the Room queries and writes for OutDoorMapMarkerIcon rows in the mapMarkerIcon table,
 * with lookups by Id, variantId, remote_id or linked outDoorMapMarker.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;

@Dao
public interface OutDoorMapMarkerIconDao {

    @Query("SELECT * FROM mapMarkerIcon ")
    List<OutDoorMapMarkerIcon> findAll();

    /**
     * Single-row lookups return null when no row matches.
     */
    @Query("SELECT * FROM mapMarkerIcon WHERE Id = :id")
    OutDoorMapMarkerIcon findById(long id);

    @Query("SELECT * FROM mapMarkerIcon WHERE variantId = :id")
    List<OutDoorMapMarkerIcon> findAllByVariantId(long id);

    @Query("SELECT * FROM mapMarkerIcon WHERE remote_id = :id")
    OutDoorMapMarkerIcon findByRemoteId(long id);

    /**
     * Returns a single icon even when several rows share this outDoorMapMarker value.
     */
    @Query("SELECT * FROM mapMarkerIcon WHERE outDoorMapMarker = :id")
    OutDoorMapMarkerIcon getMapMarkerIcon(int id);

    /**
     * Uses Room's default conflict strategy, ABORT, so a constraint violation throws.
     */
    @Insert
    void insertAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons);
    @Insert
    void insert(OutDoorMapMarkerIcon outDoorMapMarkerIcons );

    @Delete
    void delete(OutDoorMapMarkerIcon outDoorMapMarkerIcons);
    @Delete
    void deleteAll(List<OutDoorMapMarkerIcon> outDoorMapMarkerIcons);

    @Update
    void update(OutDoorMapMarkerIcon outDoorMapMarkerIcon);

}
