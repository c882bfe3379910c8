/*
 * Room DAO for the FormAnswer table; inserts return the new row ids, and deletes and updates match
 * rows by primary key.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.FormAnswer;

@Dao
public interface FormAnswerDao {
    @Insert
    long[] insertAll(List<FormAnswer> formAnswers);

    @Insert
    long insert(FormAnswer formAnswer);

    @Delete
    void delete(FormAnswer formAnswer);

    @Delete
    void deleteAll(List<FormAnswer> formAnswers);

    @Update
    int update(FormAnswer formAnswer);

    @Query("SELECT * FROM FormAnswer")
    List<FormAnswer> findAll();

    @Query("SELECT * FROM FormAnswer WHERE Id = :id ")
    FormAnswer findById(long id);
}
