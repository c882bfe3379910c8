/*
 * Declares the Room queries and writes for the `applications` table. Single rows are found by
 * local `ID` or by `remote_id`; lists come back unordered, sorted by name, or filtered by a text
 * pattern.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.applications;

@Dao
public interface applicationsDao {

    @Query("SELECT * FROM applications")
    List<applications> getAll();


    @Query("SELECT * FROM applications WHERE ID = :id")
    applications findByID(int id);


    /**
     * This runs the same query as `application`, so both return the same row for one id.
     */
    @Query("SELECT * FROM applications WHERE remote_id = :id")
    applications find(int id);

    /**
     * Unlike `getAll`, the rows are sorted by name, ascending.
     */
    @Query("SELECT * FROM applications ORDER BY name ASC")
    List<applications> All();


    /**
     * The one `term` is matched with LIKE against four columns. It has no wildcards of its own, so
     * the caller adds `%` for a substring match; a term with no wildcards matches only whole
     * values.
     */
    @Query("SELECT * FROM applications WHERE name LIKE :term  OR location_name LIKE :term OR city LIKE :term OR postcode LIKE :term")
    List<applications> search(String term);

    @Query("SELECT * FROM applications WHERE remote_id = :id")
    applications application(int id);

    @Insert
    void insertAll(List<applications> applications);

    @Insert
    void insert(applications application);

    @Delete
    void delete(applications application);

    @Delete
    void deleteAll(List<applications> applications);

    @Update()
    void update(applications application);

}
