/*
 * Room DAO for the gpsPoints table: single and batch inserts and deletes, updates by primary key,
 * and lookups by remote id, by variant or of all rows.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.GpsPoint;

@Dao
public interface GpsPointDao {
    @Insert
    void insertAll(List<GpsPoint> users);

    @Insert
    void insert(GpsPoint users);

    @Delete
    void delete(GpsPoint users);

    @Delete
    void deleteAll(List<GpsPoint> users);

    @Update
    void update(GpsPoint users);

    /**
     * Matches the remote_id column, and Room returns null when no row has it.
     */
    @Query("SELECT * FROM gpsPoints WHERE remote_id = :id")
    GpsPoint findById(long id);

    @Query("SELECT * FROM gpsPoints")
    List<GpsPoint> findAll();

    @Query("SELECT * FROM gpsPoints WHERE variant_id = :variant_id ")
    List<GpsPoint> getAllByVariant(long variant_id);
}
