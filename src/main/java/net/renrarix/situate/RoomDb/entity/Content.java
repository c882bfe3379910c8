/*
 * Mirrors one server content item as a Room row plus files on disk. processUpdateResponse copies a
 * JSON object into the fields, saves the row, and may fetch up to three files, each into a folder
 * named by remote_id under its own directory; file, getImageFile and getAudioImage read back the
 * first file in those folders. save chooses insert or update by whether getId is null, and destroy
 * clears the three folders before deleting the stored row. findOrCreate lets a caller get an
 * object for any remote id, stored or not, to pass through processUpdateResponse.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.io.File;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONException;

/**
 * One content item of a node (text, image, audio, video, HTML, file, web page, twitter, map or
 * form), keyed by remote_id. Its attachment, list thumbnail and audio image are stored as files.
 */
@Entity(tableName = "contents")
public class Content extends SituateModel {

    @ColumnInfo(name = "name")
    public String name = "";

    @ColumnInfo(name = "show_title")
    public Boolean showTitle = true;

    @ColumnInfo(name = "overview")
    public String overview = "";

    @ColumnInfo(name = "body")
    public String body = "";

    @ColumnInfo(name = "type")
    public String type = "";

    @ColumnInfo(name = "start_time")
    public String startTime = "";

    @ColumnInfo(name = "end_time")
    public String endTime = "";

    /**
     * Null when the content has nothing to share.
     */
    @ColumnInfo(name = "share_url")
    public String shareUrl;

    @ColumnInfo(name = "twitter")
    public String twitter = "";

    @ColumnInfo(name = "indoor_map_id")
    public Integer indoor_map_id;

    @ColumnInfo(name = "outdoor_map_id")
    public Integer outdoor_map_id;

    @ColumnInfo(name = "form_id")
    public Integer form_id;

    @ColumnInfo(name = "url")
    public String url = "";

    @ColumnInfo(name = "cache_page")
    public Boolean cache_page = false;

    @ColumnInfo(name = "offline_warning")
    public String offline_warning = "";

    @ColumnInfo(name = "share_details")
    public Integer share_details = 0;

    @ColumnInfo(name = "details_share_confirmation")
    public Boolean details_share_confirmation;

    @ColumnInfo(name = "details_shared")
    public Boolean details_shared;

    /**
     * An object without a row id is inserted; one with an id has its row replaced by update.
     */
    public static void save(Content content) {
        if (content.getId() == null) {
            MyAndroidApplication.get().getDB().contentDao().insert(content);
        } else {
            MyAndroidApplication.get().getDB().contentDao().update(content);
        }
    }

    public static void delete(Content content) {
        MyAndroidApplication.get().getDB().contentDao().delete(content);
    }

    public static Content find(long remote_id) {
        return MyAndroidApplication.get().getDB().contentDao().findById(remote_id);
    }

    /**
     * An unsaved content gets only its remote id; processUpdateResponse fills and saves it.
     */
    public static Content findOrCreate(long remote_id) {
        Content content = find(remote_id);
        if (content == null) {
            content = new Content();
            content.remote_id = remote_id;
        }
        return content;
    }

    @Override
    public void destroy(Context context) {
        // Re-reads the stored row; when none exists, neither the folders nor any row are touched.
        Content content = find(remote_id);
        if (content != null) {
            DatabaseUtils.deleteDirectory(getFolder("contents", null, context));
            DatabaseUtils.deleteDirectory(getFolder("contents_thumbnails", null, context));
            DatabaseUtils.deleteDirectory(getFolder("contents_audio_images", null, context));
            // Deletes the row that was read, not this instance, so the stored key is used.
            delete(content);
        }
    }

    /**
     * The attachment and images are downloaded only when full is true; the share state the user
     * has given is kept across updates.
     */
    @Override
    public boolean processUpdateResponse(String jsonString, Boolean full, Context context) {
        try {
            JSONObjectParser parser = new JSONObjectParser(jsonString);
            // The current remote_id is the fallback, so a payload without id keeps the existing
            // key.
            remote_id = parser.getLong("id", remote_id);
            name = parser.getString("name", "");
            // Each string field falls back to empty and show_title falls back to true when the
            // payload omits it, matching the field defaults.
            showTitle = parser.getBoolean("show_title", true);
            overview = parser.getString("overview", "");
            body = parser.getString("body", "");
            type = parser.getString("type", "");
            startTime = parser.getString("start_time", "");
            endTime = parser.getString("end_time", "");
            String share = parser.getString("share_url", "");
            // A share_url that validUrl rejects is stored as null rather than as its raw text.
            shareUrl = DatabaseUtils.validUrl(share) ? share : null;
            twitter = parser.getString("twitter", "");
            // A JSON null becomes a null column; otherwise the value is read as an int.
            indoor_map_id = parser.isNull("indoor_map_id") ? null : parser.getInt("indoor_map_id");
            outdoor_map_id = parser.isNull("outdoor_map_id") ? null : parser.getInt("outdoor_map_id");
            form_id = parser.isNull("form_id") ? null : parser.getInt("form_id");
            url = parser.getString("url", "");
            cache_page = parser.getBoolean("cache_page", false);
            offline_warning = parser.getString("offline_warning", "");
            share_details = parser.getInt("share_details", 0);
            // Only an object that never had these set, such as one from findOrCreate, starts them
            // at false.
            if (details_share_confirmation == null) details_share_confirmation = false;
            if (details_shared == null) details_shared = false;
            // Saved before any download, so the row is stored even when full is false or a
            // download fails.
            save(this);

            // full is unboxed here, so it must not be null.
            if (full) {
                download(parser.getString("file", ""), "contents", context);
                download(parser.getString("thumbnail", ""), "contents_thumbnails", context);
                download(parser.getString("audio_image", ""), "contents_audio_images", context);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A valid url replaces the folder's file; an empty one clears the folder.
     */
    private void download(String fileUrl, String folderName, Context context) {
        // A url that is neither valid nor empty falls through both branches, leaving the folder as
        // it is.
        if (DatabaseUtils.validUrl(fileUrl)) {
            new BitmapUtils.ForegroundDownloader(fileUrl, getFolder(folderName, fileUrl, context), null, true).execute();
        } else if (fileUrl.equals("")) {
            DatabaseUtils.deleteFileDirectory(getFolder(folderName, null, context));
        }
    }

    private File getFolder(String folderName, String fileUrl, Context context) {
        // For remote_id 42 and folder contents, this is the base storage dir plus contents/42;
        // with a url, the file inside is named by getFileName of that url.
        File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + folderName + File.separator + remote_id);
        if (fileUrl != null) {
            return new File(folder.getAbsolutePath() + File.separator + DatabaseUtils.getFileName(fileUrl));
        }
        return folder;
    }

    private File firstFile(String folderName, Context context) {
        // listFiles gives null when the folder does not exist, and its order is unspecified, so
        // with several files any one may be returned.
        File[] files = getFolder(folderName, null, context).listFiles();
        return (files != null && files.length > 0) ? files[0] : null;
    }

    /**
     * The stored attachment (PDF, audio, video or image), or null when there is none.
     */
    public File file(Context context) {
        return firstFile("contents", context);
    }

    public File getAudioImage(Context context) {
        return firstFile("contents_audio_images", context);
    }

    public File getImageFile(Context context) {
        return firstFile("contents_thumbnails", context);
    }

    /**
     * Uses the same display window rule as Node.
     */
    public Boolean shouldDisplay() {
        // The Node is only a holder for the window fields and is never saved.
        Node window = new Node();
        window.startTime = startTime;
        window.endTime = endTime;
        return window.timeToDisplay();
    }

    /**
     * Two contents are the same item when their remote ids match, whichever row holds them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Content)) return false;
        Content content = (Content) o;
        return remote_id != null ? remote_id.equals(content.remote_id) : content.remote_id == null;
    }

    @Override
    public int hashCode() {
        // Hashes remote_id only, matching equals; a null remote_id hashes to 0.
        return remote_id != null ? remote_id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Shows only the key, name and type.
        return "Content{remote_id=" + remote_id + ", name='" + name + "', type='" + type + "'}";
    }
}
