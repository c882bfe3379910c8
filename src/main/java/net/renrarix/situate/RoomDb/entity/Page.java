/*
 * Stores a content page (name, title flag, body text, position) keyed by its remote id.
 * processUpdateResponse fills the object from a JSON string; when attachments are requested it
 * downloads each referenced image into the page's folder and rewrites the body so placeholders
 * point at the local files, then saves. destroy removes that folder and the row together.
 * findOrCreate only builds an unsaved object for a new remote id, so the row is first written by
 * processUpdateResponse.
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

import org.json.JSONArray;
import org.json.JSONException;

@Entity(tableName = "pages")
public class Page extends SituateModel
{
    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "show_title")
    public Boolean showTitle;

    @ColumnInfo(name = "body")
    public String body;

    @ColumnInfo(name = "position")
    public Integer position;





    /* DB METHODS */

    public static void save(Page page) {
        // Null local Id means insert; otherwise the row with that Id is updated.
        if (page.getId() == null) {
            MyAndroidApplication.get().getDB().pageDao().insert(page);
        } else {
            MyAndroidApplication.get().getDB().pageDao().update(page);
        }
    }

    public static void delete(Page page) {
        MyAndroidApplication.get().getDB().pageDao().delete(page);
    }

    public static Page find(long remote_id) {
        // The DAO method is given the remote id, not the local Id.
        return MyAndroidApplication.get().getDB().pageDao().findById(remote_id);
    }

    /**
     * A new page is not saved here, unlike in OverlayImage.findOrCreate; it keeps a null local Id
     * until processUpdateResponse calls save.
     */
    public static Page findOrCreate(long remote_id) {
        Page page = find(remote_id);

        if(page == null) {
            page = new Page();
            page.setRemote_id(remote_id);
        }

        return page;
    }

    /* END OF DB METHODS */

    @Override
    public void destroy(Context context) {
        // Acts only when a stored page has this remote id; the image folder, obtained by passing a
        // null url to getImageFolder, is deleted before the row.
        Page page = find(remote_id);
        if (page != null) {
            File dir = getImageFolder(null, context);
            DatabaseUtils.deleteDirectory(dir);
            delete(this);
        }
    }

    @Override
    public boolean processUpdateResponse(String s, Boolean attachments, Context context)
    {
        try
        {
            final JSONObjectParser pageJSONObjectParser = new JSONObjectParser(s);
            // Overwrites remote_id from the JSON, 0 when "id" is absent; other absent fields
            // default to empty name and body, show_title true and position 0.
            remote_id = pageJSONObjectParser.getLong("id", (long) 0);
            name = pageJSONObjectParser.getString("name", "");
            showTitle =  pageJSONObjectParser.getBoolean("show_title", true);
            position = pageJSONObjectParser.getInt("position", 0);
            body = pageJSONObjectParser.getString("body", "");

            // With attachments, a missing "images" array throws, so the method returns false
            // before anything is saved.
            if(attachments)
            {
                JSONArray images = pageJSONObjectParser.getJSONArray("images");
                for(int i=0; i < images.length(); i++)
                {
                    final JSONObjectParser image = new JSONObjectParser(images.getJSONObject(i));
                    final String replaceId = image.getString("body_id", "");
                    final String url = image.getString("remote_uri", "");

                    final File file = getImageFolder(url, context);

                    // Images whose URL fails DatabaseUtils.validUrl are skipped, and their
                    // placeholder stays in the body.
                    if(DatabaseUtils.validUrl(url))
                    {
                        new BitmapUtils.ForegroundDownloader(url, file, null, false).execute();
                        body = body.replace(replaceId, "file://" + file.getAbsolutePath());
                    }
                }
            }

            // Inserts on first processing and updates afterwards, depending on whether the local
            // Id is set.
            save(this);

            return true;
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds baseStorageDir/page/<remote_id>, plus the file name DatabaseUtils.getFileName derives
     * from a non-null url. remote_id must already be set, which is why processUpdateResponse
     * assigns it before building any image path.
     */
    public File getImageFolder(String url, Context context)
    {
        final File directory = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "page" + File.separator + remote_id);
        final File file;

        if(url != null)
        {
            final String filename = DatabaseUtils.getFileName(url);
            file = new File(directory.getAbsolutePath() + File.separator + filename);
        }
        else file = directory;
        return file;
    }


    /* PROPS */


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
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

    /* END PROPS */
}
