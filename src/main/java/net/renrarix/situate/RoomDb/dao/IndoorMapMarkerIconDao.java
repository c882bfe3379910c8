/*
 * Declares the Room operations on IndoorMapMarkerIcon rows. It offers single and batch insert,
 * delete and update by entity, plus lookups by Id, by the IndoorMapMarker column, by remote_id, by
 * application_remote_id, and by all three together.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.IndoorMapMarkerIcon;

@Dao
public interface IndoorMapMarkerIconDao {
    /**
     * Returns the row id of the new icon.
     */
    @Insert
    long insert(IndoorMapMarkerIcon image);

    @Insert
    void insertAll(List<IndoorMapMarkerIcon> icons);

    @Delete
    void delete(IndoorMapMarkerIcon image);

    @Delete
    void deleteAll(List<IndoorMapMarkerIcon> indoorMapMarkerIcon);

    @Update
    int update(IndoorMapMarkerIcon image);

    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE Id = :id  ")
    IndoorMapMarkerIcon findById(long id);


    /**
     * With a single-object return, only the first matching row is mapped, and null comes back when
     * no icon links to that marker.
     */
    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE IndoorMapMarker = :id")
    IndoorMapMarkerIcon findByMarkerId(int id);



    @Query("SELECT * FROM IndoorMapMarkerIcon ")
    List<IndoorMapMarkerIcon> findAll();


    /**
     * All three conditions must match, which narrows the remote_id lookup to one marker within one
     * application_remote_id.
     */
    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = :id AND application_remote_id = :applicationRemoteId AND IndoorMapMarker = :indoorMapMarker ")
    IndoorMapMarkerIcon find(long id, long applicationRemoteId, int indoorMapMarker);

    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE application_remote_id = :id")
    List<IndoorMapMarkerIcon> findAllByVariantId(long id);

    @Query("SELECT * FROM IndoorMapMarkerIcon WHERE remote_id = :id")
    IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(int id);


}
