/*
 * Declares the Room access contract for Container: a full-table read plus insert, update, single
 * delete and list delete, each carried out by Room from the annotation on the method.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Container;

@Dao
public interface ContainerDao {




    @Query("SELECT * FROM Container")
    List<Container> findAll();



    @Insert
    void insert(Container container);

    @Update
    void update(Container Container);

    @Delete
    void delete(Container Container);

    @Delete
    void deleteAll(List<Container> Container);


}
