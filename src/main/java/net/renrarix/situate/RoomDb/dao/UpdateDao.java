/*
 * Declares the Room queries and write operations for the `updates` table. failedUpdates and
 * pendingUpdates split one variant's rows by failed_download_count: a positive count means failed,
 * while NULL, zero or a negative count means pending. For integer counts, each row falls in
 * exactly one of the two lists. In both methods the remote_id parameter is compared with
 * variant_id.
 */
package net.renrarix.situate.RoomDb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Update;

@Dao
public interface UpdateDao {

    @Query("SELECT * FROM updates")
    List<Update> all();

    @Query("SELECT * FROM updates WHERE variant_id = :variant_id")
    List<Update> findByVariant(long variant_id);

    @Query("SELECT * FROM updates WHERE variant_id = :remote_id AND (failed_download_count IS NOT NULL AND failed_download_count > 0) ")
    List<Update> failedUpdates(long remote_id);

    @Query("SELECT * FROM updates WHERE variant_id = :remote_id AND (failed_download_count IS NULL OR failed_download_count < 1) ")
    List<Update> pendingUpdates(long remote_id);

    @Insert
    void insertAll(List<Update> updates);

    @Insert
    void insert(Update update);

    @Delete
    void delete(Update update);

    @Delete
    void deleteAll(List<Update> updates);

    /**
     * The annotation is written fully qualified because the imported Update entity type shadows
     * its simple name.
     */
    @android.arch.persistence.room.Update
    void update(Update update);
}
