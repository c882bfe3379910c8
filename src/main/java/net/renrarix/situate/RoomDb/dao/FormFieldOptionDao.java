/*
 * Room DAO for FormFieldOption rows, each tied to a form field through its FormField column;
 * writes return nothing.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldOption;

@Dao
public interface FormFieldOptionDao {
    @Insert
    void insert(FormFieldOption formFieldOption);

    @Update
    void update(FormFieldOption formFieldOption);

    @Delete
    void delete(FormFieldOption formFieldOption);

    /**
     * A null id matches no row, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM FormFieldOption WHERE FormField = :id")
    List<FormFieldOption> findByField(Integer id);

    @Query("SELECT * FROM FormFieldOption")
    List<FormFieldOption> findAll();
}
