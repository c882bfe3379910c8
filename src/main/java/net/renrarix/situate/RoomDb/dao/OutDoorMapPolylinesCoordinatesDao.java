/*
 * Declares the Room data access contract for the outdoormappolylinescoordinates table: insert,
 * delete and update for a single row or a list, plus queries for all rows and for rows whose
 * OutDoorMapPolylines column matches an id.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;

@Dao
public interface OutDoorMapPolylinesCoordinatesDao {
    @Insert
    void insertAll(List<OutDoorMapPolylinesCoordinates> polylinesCoordinates);

    @Insert
    void insert(OutDoorMapPolylinesCoordinates polylinesCoordinates);

    @Delete
    void delete(OutDoorMapPolylinesCoordinates polylinesCoordinates);

    @Delete
    void deleteAll(List<OutDoorMapPolylinesCoordinates> polylinesCoordinates);

    @Update
    void update(OutDoorMapPolylinesCoordinates polylinesCoordinates);

    @Query("SELECT * FROM outdoormappolylinescoordinates ")
    List<OutDoorMapPolylinesCoordinates> findAll();

    /**
     * Returns the coordinate rows whose OutDoorMapPolylines column equals the given id.
     */
    @Query("SELECT * FROM outdoormappolylinescoordinates WHERE OutDoorMapPolylines = :id")
    List<OutDoorMapPolylinesCoordinates> findByPolylineId(int id);

}
