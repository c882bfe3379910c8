/*
 * Holds a single appSection string on top of SituateModel. The field is marked @Ignore, so Room
 * stores no column for it and it lives only in memory.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.content.Context;

@Entity(tableName = "appSectionHighlight")
public class AppSectionHighlight extends SituateModel {

    /**
     * Only an id equal to 0 counts as new.
     */
    @Override
    public boolean isNewRecord() {
        if(this.getId() == 0)
            return true;

        return false;
    }

    @Override
    public void destroy(Context context) {

    }

    /**
     * Keeps the raw response text as appSection and always reports false.
     */
    @Override
    public boolean processUpdateResponse(String jsonObject, Boolean isUpdate, Context context) {
        this.appSection = jsonObject;
        return false;
    }

    @Ignore
    private String appSection;

    public AppSectionHighlight() {
    }

    public AppSectionHighlight(String appSection) {
        this.appSection = appSection;
    }

    public String getAppSection() {
        return appSection;
    }

    public void setAppSection(String appSection) {
        this.appSection = appSection;
    }
}
