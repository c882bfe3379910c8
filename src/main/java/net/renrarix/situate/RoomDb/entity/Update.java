package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;

@Entity(tableName = "updates")
public class Update {
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "klass")
    public String klass;

    @ColumnInfo(name = "remote_id")
    public Long remote_id;

    @ColumnInfo(name = "change")
    public String change;

    @ColumnInfo(name = "full")
    public Boolean full;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "variant_id")
    public Long variantId;

    /**
     * Count of failed download attempts; shown by humanize.
     */
    @ColumnInfo(name = "failed_download_count")
    public Long failed_download_count;

    /* DB METHODS */

    public static void save(Update update) {
        // Null Id means a new record to insert; otherwise the row with that Id is updated.
        if (update.getId() == null) {
            MyAndroidApplication.get().getDB().updateDao().insert(update);
        } else {
            MyAndroidApplication.get().getDB().updateDao().update(update);
        }
    }

    public static void delete(Update update) {
        MyAndroidApplication.get().getDB().updateDao().delete(update);
    }

    public static List<Update> pendingUpdates(Long variantId) {
        return  MyAndroidApplication.get().getDB().updateDao().pendingUpdates(variantId);
    }

    public static List<Update> failedUpdates(Long variantId) {
        return MyAndroidApplication.get().getDB().updateDao().failedUpdates(variantId);
    }

    public static List<Update> all() {
        return MyAndroidApplication.get().getDB().updateDao().all();
    }

    public static List<Update> findByVariant(long variantId) {
        return MyAndroidApplication.get().getDB().updateDao().findByVariant(variantId);
    }

    /* END DB METHODS */

    /* METHODS */

    public SituateModel instance() {
        // Maps the klass text to the matching entity's findOrCreate, returning a stored or new
        // object for remote_id. Matching is exact and case-sensitive, and any other text returns
        // null. Beacon, GpsPoint, OutdoorMap, IndoorMap and CustomForm lookups also take
        // variantId, while Content, Page and Node use only the remote id; a Page returned for a
        // new remote id is not yet saved.
        if(klass.equals("Beacon"))
        {
            return Beacon.findOrCreate(remote_id, variantId);
        } 
        else if(klass.equals("Content"))
        {
            return Content.findOrCreate(remote_id);
        }
        else if(klass.equals("Page"))
        {
            return Page.findOrCreate(remote_id);
        }
        else if(klass.equals("Node"))
        {
            return Node.findOrCreate(remote_id);
        }
        else if(klass.equals("GpsPoint"))
        {
            return GpsPoint.findOrCreate(remote_id, variantId);
        }
        else if(klass.equals("OutdoorMap"))
        {
            // Both ids are unboxed here, so this branch needs remote_id and variantId to be
            // non-null.
            return OutDoorMap.findOrCreate(remote_id.longValue(), variantId.longValue());
        }
        else if(klass.equals("IndoorMap"))
        {
            return IndoorMap.findOrCreate(remote_id, variantId);
        }
        else if(klass.equals("CustomForm"))
        {
            return Form.findOrCreate(remote_id, variantId);
        }
        else
        {
            return null;
        }
    }

    /**
     * Longer description including change, url, full and the failure count, but not variantId,
     * which toString shows instead.
     */
    public String humanize() {
        return "klass: " + klass + ", remote_id: " + remote_id + ", change: " + change + ", full: " + full + ", url: " + url + ", failed_download_count: " + failed_download_count;
    }

    @Override
    public String toString() {
        return "klass: " + klass + ", remote_id: " + remote_id + ", variant_id: " + variantId;
    }

    /* END METHODS */

    /* PROPS */


    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getKlass() {
        return klass;
    }

    public void setKlass(String klass) {
        this.klass = klass;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public Boolean isFull() {
        return full;
    }

    public void setFull(Boolean full) {
        this.full = full;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public Long getFailed_download_count() {
        return failed_download_count;
    }

    public void setFailed_download_count(Long failed_download_count) {
        this.failed_download_count = failed_download_count;
    }


    /* END PROPS */
}
