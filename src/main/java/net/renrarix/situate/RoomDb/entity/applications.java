/*
 * Maps one row of the Room table "applications" to a mutable object whose field initialisers serve
 * as the default colours, fonts and login texts. Static helpers reach the table through the shared
 * database held by MyAndroidApplication. Instance helpers join to the variants table by remote_id,
 * so remote_id, not the generated Id, is the key the other tables use. Image files sit on disk in
 * folders built from remote_id, and the thumbnail and the main image are read back as the first
 * file found in their folder.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;
import android.location.Location;

import java.io.File;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;

/**
 * One application (venue) of the catalogue, with its style and login state; its variants point
 * at it through remote_id.
 */
@Entity(tableName = "applications")
public class applications {

    /**
     * Null until the object comes from the table. save() relies on that null to choose insert over
     * update, so a new object with an Id set by hand would be updated instead of inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    /**
     * The server's id. variants(), find() and the image folder path all key on it, so it must be
     * set before any of them is used.
     */
    @ColumnInfo(name = "remote_id")
    public Integer remote_id;

    @ColumnInfo(name = "name")
    public String name = "";

    @ColumnInfo(name = "show_title")
    public Boolean showTitle = true;

    @ColumnInfo(name = "location_name")
    public String location_name = "";

    @ColumnInfo(name = "city")
    public String city = "";

    @ColumnInfo(name = "postcode")
    public String postcode = "";

    /**
     * Nullable. location() reads a null here, or in longitude, as 0.
     */
    @ColumnInfo(name = "latitude")
    public Float latitude;

    @ColumnInfo(name = "longitude")
    public Float longitude;

    @ColumnInfo(name = "summary")
    public String summary = "";

    @ColumnInfo(name = "uuid")
    public String uuid = "";

    @ColumnInfo(name = "primary_colour")
    public String primary_colour = "#78aaa0";

    @ColumnInfo(name = "primary_colour_dark")
    public String primary_colour_dark = "#519285";

    @ColumnInfo(name = "secondary_colour")
    public String secondary_colour = "#D1DEDB";

    @ColumnInfo(name = "background_colour")
    public String background_colour = "#ece8e3";

    @ColumnInfo(name = "button_colour")
    public String button_colour = "#519285";

    @ColumnInfo(name = "link_colour")
    public String link_colour = "#78aaa0";

    @ColumnInfo(name = "font_colour_theme")
    public String font_colour_theme = "light";

    @ColumnInfo(name = "font_title")
    public String font_title = "font_title.ttf";

    @ColumnInfo(name = "font_text")
    public String font_text = "font_body.ttf";

    /**
     * Private with no initialiser, unlike the public font fields, so it stays null until its
     * setter runs or Room loads a value. Room reaches private columns through the getter and
     * setter pairs below.
     */
    @ColumnInfo(name = "font_navigation")
    private String font_navigation;

    @ColumnInfo(name = "font_list_title")
    private String font_list_title;

    @ColumnInfo(name = "font_list_summary")
    private String font_list_summary;

    @ColumnInfo(name = "title_colour")
    public String title_colour = "#000000";

    @ColumnInfo(name = "text_colour")
    public String text_colour = "#000000";

    @ColumnInfo(name = "list_title_colour")
    public String list_title_colour = "#000000";

    @ColumnInfo(name = "list_summary_colour")
    public String list_summary_colour = "#000000";

    @ColumnInfo(name = "custom_css")
    public String custom_css = "";

    @ColumnInfo(name = "allow_login")
    public Boolean allow_login = false;

    @ColumnInfo(name = "require_login")
    public Boolean require_login = false;

    @ColumnInfo(name = "title_login")
    public String title_login = "";

    @ColumnInfo(name = "body_login")
    public String body_login = "";

    @ColumnInfo(name = "button_login")
    public String button_login = "";

    @ColumnInfo(name = "user_is_login")
    public Boolean user_is_login = false;

    @ColumnInfo(name = "user_user_name")
    public String user_user_name = "";

    @ColumnInfo(name = "user_token")
    public String user_token = "";

    /**
     * Metres from the last location fix; set only while the list is sorted by distance.
     */
    @Ignore
    public Float distance;

    /**
     * A null Id means the object was not loaded from the table, so it is inserted. Any other value
     * updates the row with that key.
     */
    public static void save(applications application) {
        if (application.getId() == null) {
            MyAndroidApplication.get().getDB().applicationDao().insert(application);
        } else {
            MyAndroidApplication.get().getDB().applicationDao().update(application);
        }
    }

    public static void delete(applications application) {
        MyAndroidApplication.get().getDB().applicationDao().delete(application);
    }

    /**
     * Ordered by name, in a list the caller may change.
     */
    public static List<applications> all() {
        return MyAndroidApplication.get().getDB().applicationDao().All();
    }

    /**
     * Matches the term anywhere in the name, location, city or postcode.
     */
    public static List<applications> search(String term) {
        // Wraps the term in % on both sides, so "ham" is passed on as "%ham%".
        return MyAndroidApplication.get().getDB().applicationDao().search("%" + term + "%");
    }

    /**
     * Looks up by remote_id, the server's id. findByID below uses the local generated Id instead.
     */
    public static applications find(int remote_id) {
        return MyAndroidApplication.get().getDB().applicationDao().find(remote_id);
    }

    public static applications findByID(int id) {
        return MyAndroidApplication.get().getDB().applicationDao().findByID(id);
    }

    /**
     * Reads the variants linked by this remote_id fresh on each call, so isInstalled and uninstall
     * see the current state in the database.
     */
    public List<Variant> variants() {
        return MyAndroidApplication.get().getDB().variantDao().variants(remote_id);
    }

    public boolean isInstalled() {
        // Stops at the first installed variant. An application with no variants counts as not
        // installed.
        for (Variant variant : variants()) {
            if (variant.installed) return true;
        }
        return false;
    }

    public void uninstall(Context context) {
        // The list is read once before the loop, and only installed variants are uninstalled, each
        // through its own uninstall.
        for (Variant variant : variants()) {
            if (variant.installed) variant.uninstall(context);
        }
    }

    public String fullLocation() {
        // An empty or null part is skipped: "Old Quay" and "Harbourtown" give "Old Quay,
        // Harbourtown", while an empty city gives just "Old Quay". When both parts are empty,
        // location_name is returned as it is.
        if (city == null || city.equals("")) return location_name;
        if (location_name == null || location_name.equals("")) return city;
        return location_name + ", " + city;
    }

    /**
     * A missing coordinate counts as 0.
     */
    public Location location() {
        // "application" is only the provider name stored in the Location.
        Location location = new Location("application");
        location.setLatitude(latitude == null ? 0 : latitude);
        location.setLongitude(longitude == null ? 0 : longitude);
        return location;
    }

    /**
     * Base folder of the application's images, or the file a url is stored under in it.
     */
    public File getImageFolder(String folderName, String url, Context context) {
        // Builds baseStorageDir/applications/<remote_id>/<folderName>: remote_id 7 with
        // "thumbnail" gives .../applications/7/thumbnail. The folder is not created here.
        File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "applications"
                + File.separator + remote_id + File.separator + folderName);
        if (url != null) {
            // DatabaseUtils.getFileName reduces the url to a file name, and that name is placed
            // inside the folder.
            return new File(folder.getAbsolutePath() + File.separator + DatabaseUtils.getFileName(url));
        }
        return folder;
    }

    private File firstFile(String folderName, Context context) {
        // listFiles gives null when the folder is missing or not a directory, and an empty array
        // when the folder is empty; both cases return null here. listFiles has no fixed order, so
        // with several files any one of them may come first.
        File[] files = getImageFolder(folderName, null, context).listFiles();
        return (files != null && files.length > 0) ? files[0] : null;
    }

    public File thumbnailFile(Context context) {
        return firstFile("thumbnail", context);
    }

    public File imageFile(Context context) {
        return firstFile("image", context);
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getRemote_id() {
        return remote_id;
    }

    /**
     * A null column value counts as not logged in, so callers always get a plain boolean.
     */
    public boolean getUser_is_login() {
        return user_is_login != null && user_is_login;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getList_title_colour() {
        return list_title_colour;
    }

    public String getFont_navigation() {
        return font_navigation;
    }

    public void setFont_navigation(String font_navigation) {
        this.font_navigation = font_navigation;
    }

    public String getFont_list_title() {
        return font_list_title;
    }

    public void setFont_list_title(String font_list_title) {
        this.font_list_title = font_list_title;
    }

    public String getFont_list_summary() {
        return font_list_summary;
    }

    public void setFont_list_summary(String font_list_summary) {
        this.font_list_summary = font_list_summary;
    }

    @Override
    public String toString() {
        // Gives each row its line when DatabaseLogUtils writes tables to the log, showing only
        // remote_id and name.
        return "applications{remote_id=" + remote_id + ", name='" + name + "'}";
    }
}
