package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

public abstract class SituateModel
{
    @PrimaryKey(autoGenerate = true)
    public Integer Id;

    @ColumnInfo(name = "remote_id")
    public Long remote_id;

    public abstract boolean processUpdateResponse(String jsonString, Boolean full, Context context);

    /**
     * True while the local Id is null, as for an object built in memory and not read back from the
     * database.
     */
    public boolean isNewRecord()
    {
        return getId() == null;
    }

    public abstract void destroy(Context context);

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }
}
