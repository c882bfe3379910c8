/*
 * Declares the Room data-access contract for the overlayImage table. It has three SELECT queries:
 * all rows, or one row matched by remote_id or by OutDoorMap. Its insert, delete and update
 * methods get their SQL from the OverlayImage entity.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OverlayImage;

@Dao
public interface OverlayImageDao {

    @Query("SELECT * FROM overlayImage")
    List<OverlayImage> findAll();

    @Query("SELECT * FROM overlayImage WHERE remote_id = :id")
    OverlayImage findByRemoteId(long id);

    /**
     * Returns a single object, so when several rows share an OutDoorMap value only one comes back,
     * and null when none matches.
     */
    @Query("SELECT * FROM overlayImage WHERE OutDoorMap = :id")
    OverlayImage findByOutDoorMap(int id);

    @Insert
    void insertAll(List<OverlayImage> OverlayImages);

    @Insert
    void insert(OverlayImage overlayImage);

    @Delete
    void delete(OverlayImage overlayImage);

    @Delete
    void deleteAll(List<OverlayImage> overlayImage);

    @Update
    void update(OverlayImage overlayImage);

}
