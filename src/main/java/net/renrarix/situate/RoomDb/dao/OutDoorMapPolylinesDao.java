package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;

/**
 * - This interface defines the methods that can be performed on the OutDoorMapPolylines entity.
 */

@Dao
public interface OutDoorMapPolylinesDao {

    /**
     * Inserts list of OutDoorMapPolylines into the table
     *
     * @param polylines : to be inserted
     */
    @Insert
    void insertAll(List<OutDoorMapPolylines> polylines);

    /**
     * Inserts single OutDoorMapPolylines into the table
     *
     * @param polyline : to be inserted
     */
    @Insert
    void insert(OutDoorMapPolylines polyline);


    /**
     * Deletes single OutDoorMapPolylines from the table
     *
     * @param polyline : to be deleted
     */
    @Delete
    void delete(OutDoorMapPolylines polyline);

    /**
     * Deletes the list of OutDoorMapPolylines fro the table
     *
     * @param polylines : to be deleted
     */
    @Delete
    void deleteAll(List<OutDoorMapPolylines> polylines);

    /**
     * Updates the OutDoorMapPolylines
     *
     * @param polyline : to be updated
     */
    @Update
    void update(OutDoorMapPolylines polyline);


    /**
     * Returns the list of all the OutDoorMapPolylines attached to particular OutDoorMap
     *
     * @param id : of the OutDoorMap
     * @return : list of OutDoorMapPolylines
     */
    @Query("SELECT * FROM OutDoorMapPolylines WHERE outDoorMap = :id ")
    List<OutDoorMapPolylines> findAll(int id);


    /**
     * Returns the list of all the OutDoorMapPolylines in the table.
     *
     * @return : list of OutDoorMapPolylines
     */
    @Query("SELECT * FROM OutDoorMapPolylines ")
    List<OutDoorMapPolylines> findAll();


    /**
     * Returns a OutDoorMapPolylines with remote id
     *
     * @return : the matching OutDoorMapPolylines, or null if none
     */
    @Query("SELECT * FROM OutDoorMapPolylines WHERE remote_id = :id")
    OutDoorMapPolylines findByremoteId(long id);
}
