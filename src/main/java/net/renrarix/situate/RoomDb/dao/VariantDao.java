/*
 * Declares the Room queries and writes for the `variants` table. Lookups go by local `Id`, by
 * `remote_id`, by `application_id` (optionally only rows with beacons), or by installed flag;
 * single-row lookups give null when nothing matches.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Variant;

@Dao
public interface VariantDao {

    @Query("SELECT * FROM variants")
    List<Variant> findAll();

    /**
     * The `remote_id` parameter is compared with the `application_id` column, and only rows whose
     * `hasBeacons` is 1 are kept.
     */
    @Query("SELECT * FROM variants WHERE application_id = :remote_id  AND hasBeacons = 1")
    List<Variant> variantHasBeacon(int remote_id);

    @Query("SELECT * FROM variants WHERE Id = :id")
    Variant findById(int id);

    /**
     * A null argument binds NULL, and `remote_id = NULL` matches no row, so the result is null.
     */
    @Query("SELECT * FROM variants WHERE remote_id = :id")
    Variant find(Long id);

    /**
     * Only rows whose `installed` is exactly 1 are returned; any other value is left out.
     */
    @Query("SELECT * FROM variants WHERE installed = 1")
    List<Variant> findAllInstalled();

    @Query("SELECT * FROM variants WHERE application_id = :remote_id")
    List<Variant> variants(int remote_id);

    @Insert
    void insertAll(List<Variant> variants);

    @Insert
    void insert(Variant variant);

    @Delete
    void delete(Variant variant);

    @Delete
    void deleteAll(List<Variant> variants);

    @Update
    void update(Variant variant);
}
