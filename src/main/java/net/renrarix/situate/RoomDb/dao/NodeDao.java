/*
 * Declares Room operations on the nodes table: reading all rows, a single lookup, replacing
 * inserts, updates and deletes. The library supplies the implementing class.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Node;

@Dao
public interface NodeDao {

    @Query("SELECT * FROM nodes ")
    List<Node> findAll();

    /**
     * Matches on the remote_id column.
     */
    @Query("SELECT * FROM nodes WHERE remote_id = :id")
    Node findById(long id);

    /**
     * REPLACE removes a conflicting existing row and writes this one in its place instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Node node);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Node> nodes);

    @Update
    void update(Node node);

    @Delete
    void delete(Node node);

    @Delete
    void deleteAll(List<Node> nodes);
}
