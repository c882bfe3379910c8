/*
 * Declares the Room data-access methods for the IndoorMapMarker table: reading all rows, looking
 * rows up by IndoorMap or Id, and inserting, deleting and updating whole entities.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;

@Dao
public interface IndoorMapMarkerDao {

    @Query("SELECT * FROM IndoorMapMarker")
    List<IndoorMapMarker> findAll();

    @Insert
    void insertAll(List<IndoorMapMarker> indoorMapMarkers);

    /**
     * Room returns the row id assigned to the newly inserted row.
     */
    @Insert
    long insert(IndoorMapMarker indoorMapMarker);

    @Delete
    void delete(IndoorMapMarker indoorMapMarker);

    @Delete
    void deleteAll(List<IndoorMapMarker> indoorMapMarkers);

    /**
     * Room returns the number of rows changed; 0 means no row had the entity's primary key.
     */
    @Update
    int update(IndoorMapMarker indoorMapMarker);

    /**
     * Selects the markers whose IndoorMap column equals the given id.
     */
    @Query("SELECT * FROM IndoorMapMarker WHERE IndoorMap = :id")
    List<IndoorMapMarker> findByIndoorMap(int id);

    @Query("SELECT * FROM IndoorMapMarker WHERE Id = :id  ")
    IndoorMapMarker findById(Long id);
}
