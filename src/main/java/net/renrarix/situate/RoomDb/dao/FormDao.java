/*
 * Declares the Room data access operations for Form rows: inserts, deletes and updates of whole
 * entities, plus lookups by variant_id, by remote_id, or by both. FormDao_Impl supplies the SQL
 * and the transactions behind each method.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Form;

@Dao
public interface FormDao {
    //Method with using @Insert annotation
    @Insert
    void insertAll(List<Form> uses);

    @Insert
    void insert(Form uses);

    //Method with using @Delete annotation
    @Delete
    void delete(Form use);

    @Delete
    void deleteAll(List<Form> uses);
    //Method with using @Update annotation
    @Update
    void update(Form use);

    @Query("SELECT * FROM Form WHERE variant_id = :id")
    List<Form> findAllByVariant(int id);

    /**
     * Returns a single Form. If several rows share the remote_id, FormDao_Impl keeps only the
     * first row, and no match returns null.
     */
    @Query("SELECT * FROM Form WHERE remote_id = :id")
    Form findByRemoteId(int id);

    @Query("SELECT * FROM Form WHERE remote_id = :id AND variant_id = :variantId ")
    Form findByRemoteIdAndVariant(int id, int variantId);


    @Query("SELECT * FROM Form")
    List<Form> findAll();

}
