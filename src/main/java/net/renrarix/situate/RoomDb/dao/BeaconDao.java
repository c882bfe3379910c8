/*
 * Room queries over the beacons table, looking beacons up by remote id, by major, by variant or by
 * a pair of these.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Beacon;

/**
 * All writes and lookups are implemented by Room from these annotations.
 */
@Dao
public interface BeaconDao {
    @Insert
    void insertAll(List<Beacon> beacons);

    @Insert
    void insert(Beacon beacon);

    @Delete
    void delete(Beacon beacon);

    @Delete
    void deleteAll(List<Beacon> beacons);

    @Update
    void update(Beacon beacon);

    /**
     * Matches remote_id across all variants.
     */
    @Query("SELECT * FROM beacons WHERE remote_id = :find_id")
    Beacon findById(long find_id);

    /**
     * Returns one beacon: if several rows share the major within a variant only the first is
     * returned, and no match gives null.
     */
    @Query("SELECT * FROM beacons WHERE major = :find_major AND variant_id = :variant")
    Beacon findByMajorAndVariant(long find_major, long variant);

    @Query("SELECT * FROM beacons WHERE remote_id = :find_id AND variant_id = :variantID")
    Beacon findByIdAndVariant(long find_id, long variantID);

    @Query("SELECT * FROM beacons WHERE  variant_id = :ID")
    List<Beacon> findByVariant(long ID);

    /**
     * Searches every variant, unlike findByMajorAndVariant.
     */
    @Query("SELECT * FROM beacons WHERE major = :find_major")
    Beacon findByMajor(long find_major);

    @Query("SELECT * FROM beacons ")
    List<Beacon> findAll();
}
