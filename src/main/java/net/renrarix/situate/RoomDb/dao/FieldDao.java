/*
 * Declares Room queries and writes for FormField rows, including lookups within one form.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormField;

@Dao
public interface FieldDao {
    @Query("SELECT * FROM FormField")
    List<FormField> findAll();

    @Query("SELECT * FROM FormField WHERE Id = :id ")
    FormField findById(int id);

    /**
     * Returns the fields of one form in ascending position order.
     */
    @Query("SELECT * FROM FormField WHERE Form = :id  ORDER BY position ASC ")
    List<FormField> findByForm(Integer id);

    @Query("SELECT * FROM FormField WHERE Form = :id  AND name = :name AND position = :pos ")
    FormField findByFormAndNameAndPosition(int id, String name, int pos);

    /**
     * Returns the row id of the inserted field.
     */
    @Insert
    long insert(FormField locale);

    @Insert
    void insertAll(List<FormField> locale);

    /**
     * Returns how many rows were updated: 0 when no row has this field's key.
     */
    @Update
    int update(FormField locale);

    @Delete
    void delete(FormField locale);

    @Delete
    void deleteAll(List<FormField> locale);
}
