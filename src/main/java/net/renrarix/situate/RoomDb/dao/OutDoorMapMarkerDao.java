/*
 * Declares the data-access operations for OutDoorMapMarker rows: annotated insert, delete and
 * update of single entities or lists, plus queries that list all markers, list the markers of one
 * map, or find one by name, coordinates and map.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;

@Dao
public interface OutDoorMapMarkerDao {

    @Insert
    void insertAll(List<OutDoorMapMarker> items);

    @Insert
    void insert(OutDoorMapMarker item);

    @Delete
    void delete(OutDoorMapMarker item);

    @Delete
    void deleteAll(List<OutDoorMapMarker> items);

    @Update
    void update(OutDoorMapMarker item);

    @Query("SELECT * FROM OutDoorMapMarker WHERE OutDoorMap = :id")
    List<OutDoorMapMarker> findByOutDoorMap(int id);

    @Query("SELECT * FROM OutDoorMapMarker ")
    List<OutDoorMapMarker> findAll();

    /**
     * The coordinates are compared with exact floating-point equality, so a marker is found only
     * when both arguments equal the stored values exactly.
     */
    @Query("SELECT * FROM OutDoorMapMarker WHERE name = :name AND  coordinateLat = :coordinateLat AND coordinateLon = :coordinateLon AND outDoorMap = :outDoorMap" )
    OutDoorMapMarker findByNameAnCoordinate(String name, double coordinateLat, double coordinateLon, int outDoorMap);
}
