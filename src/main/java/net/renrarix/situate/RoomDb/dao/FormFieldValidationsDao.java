/*
 * Room DAO for FormFieldValidations rows, each tied to a form field by its FormField column, with
 * one lookup by that field.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormFieldValidations;

@Dao
public interface FormFieldValidationsDao {
    @Insert
    void insert(FormFieldValidations formFieldValidations);

    @Update
    void update(FormFieldValidations formFieldValidations);

    @Delete
    void delete(FormFieldValidations formFieldValidations);

    /**
     * A null id yields an empty list, since FormField = NULL never holds in SQL.
     */
    @Query("SELECT * FROM FormFieldValidations WHERE FormField = :id")
    List<FormFieldValidations> findByField(Integer id);
}
