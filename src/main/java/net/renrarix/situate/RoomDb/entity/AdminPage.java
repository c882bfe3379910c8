/*
 * Maps rows of the admin_pages table and reaches them through the application's database singleton
 * and its admin page DAO. save inserts or updates depending on whether the local Id is still null.
 * find and all read rows back. destroy first removes the page's image folder on storage, then
 * deletes the row. The folder path is built from the storage base directory and remote_id, so
 * remote_id links a stored row to its files.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import java.io.File;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

@Entity(tableName = "admin_pages")
public class AdminPage {

    /**
     * A null Id means the page has never been stored. The insert does not write the generated key
     * back into adpage, so saving the same object again inserts a second row. Reload it with find
     * before updating.
     */
    public static void save(AdminPage adpage) {
        if (adpage.Id == null) {
            MyAndroidApplication.get().getDB().adminPageDao().insert(adpage);
        } else {
            MyAndroidApplication.get().getDB().adminPageDao().update(adpage);
        }
    }

    public static AdminPage find(Integer id) {
        return MyAndroidApplication.get().getDB().adminPageDao().find(id);
    }

    public static List<AdminPage> all() {
        return MyAndroidApplication.get().getDB().adminPageDao().all();
    }

    /**
     * Does nothing at all when remote_id is null: the folder is not touched and the row stays.
     * Otherwise the folder is deleted before the row.
     */
    public void destroy(Context context) {

        if (this.remote_id != null) {
            File fileImage = this.getImageFolder(context);
            DatabaseUtils.deleteDirectory(fileImage);
            MyAndroidApplication.get().getDB().adminPageDao().delete(this);
        }
    }

    /**
     * With remote_id 12 this gives the base directory followed by /admin_pages/12. A null
     * remote_id would make the last segment "null".
     */
    public File getImageFolder(Context context) {
        return new File(DatabaseUtils.baseStorageDir(context) + File.separator + "admin_pages" + File.separator + this.remote_id);
    }

    /**
     * Room reads and writes this private key through getId and setId. showTitle has no accessors
     * and is reached as a public field.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;
    @ColumnInfo(name = "remote_id")
    public Integer remote_id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "body")
    public String body;
    @ColumnInfo(name = "show_title")
    public Boolean showTitle;
    @ColumnInfo(name = "position")
    public Integer position;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
