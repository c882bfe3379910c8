/*
 * Applies server changes to locally stored admin pages. For each entry in "updates", the page
 * matched by remote id is destroyed, or created or overwritten from "properties" and saved. For
 * each saved page a separate background task downloads the listed images into the page's image
 * folder. That task rewrites each image placeholder in the body to the local file URI, then saves
 * the page again. execute returns true once every entry is handled, before those downloads finish.
 * A missing required field throws JSONException to the caller.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.RoomDb.entity.AdminPage;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.SplashActivity;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminPageUpdateParser implements Request.ApiParser {

    private Context mContext;
    private String mError;
    private static final String LOG_TAG = AdminPageUpdateParser.class.getName();

    public AdminPageUpdateParser(Context context) {
        mContext = context;
    }

    /**
     * @param jsonData String blob of JSON on which to perform the parse.
     * @return true once the updates have been processed.
     */
    @Override
    public Boolean execute(String jsonData) throws JSONException {
        JSONObjectParser parser = new JSONObjectParser(jsonData);
        // Nothing to do when no updates were returned.
        Integer count = parser.getInt("count", 0);
        if (count == 0) {
            return true;
        }

        JSONArray updates = parser.getJSONArray("updates");

        for (int i =0; i < updates.length(); i++) {
            JSONObject updateObj = updates.getJSONObject(i);
            Log.v(LOG_TAG, "Processing update: " + updateObj.toString());
            // "id" and "change" are required; a missing one throws JSONException and stops
            // processing the remaining entries.
            Integer remoteId = updateObj.getInt("id");
            AdminPage adminPage = AdminPage.find(remoteId);

            // If the admin page record is not found, create a new one
            if (adminPage == null) {
                adminPage = new AdminPage();
            }

            // Case-sensitive match on "delete"; any other change value creates or overwrites the
            // page.
            if(updateObj.getString("change").equals("delete")) {
                adminPage.destroy(mContext);
                Log.v(LOG_TAG, "Sent destroy instruction");
            } else {
                JSONObjectParser propertiesParser = new JSONObjectParser(updateObj.getJSONObject("properties"));
                // Setting remote_id ties a newly created page to the server record so later
                // updates find it.
                adminPage.remote_id = remoteId;
                adminPage.name = propertiesParser.getString("name", "");
                // Absent properties fall back to defaults: empty name and body, title shown,
                // position 0.
                adminPage.showTitle = propertiesParser.getBoolean("show_title", true);
                adminPage.position = propertiesParser.getInt("position", 0);
                adminPage.body = propertiesParser.getString("body", "");
                AdminPage.save(adminPage);
                // Re-read after saving so the image task edits the record as stored.
                adminPage = AdminPage.find(adminPage.remote_id);
                JSONArray images = propertiesParser.getJSONArray("images");
                // One task per page; they run asynchronously, so images may still be downloading
                // after execute has returned.
                new AdminPageImageDownload(mContext, adminPage).execute(images);
            }
        }
        return true;
    }

    private class AdminPageImageDownload extends AsyncTask<JSONArray, Void, Void> {

        AdminPage mAdminPage;
        Context mContext;
        String mError;

        private AdminPageImageDownload(Context context, AdminPage adminPage) {
            this.mContext = context;
            this.mAdminPage = adminPage;
        }

        @Override
        protected Void doInBackground(JSONArray... images) {
            // With no images array the page is not saved a second time.
            if(images[0] != null) {
                JSONArray imagesArray = images[0];
                for (int i = 0; i < imagesArray.length(); i++) {
                    try {
                        JSONObjectParser parser = new JSONObjectParser(imagesArray.getJSONObject(i));
                        String remoteUri = parser.getString("remote_uri", "");
                        String bodyId = parser.getString("body_id", "");
                        // Each image is stored under the page's image folder with the file name
                        // taken from its remote URI.
                        File destinationFile = new File(mAdminPage.getImageFolder(mContext) + File.separator + DatabaseUtils.getFileName(remoteUri));
                        try {
                            BitmapUtils.download(remoteUri, destinationFile, false);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // mError belongs to this page's task, so only it leaves for the app
                            // list.
                            mError = e.getMessage();
                        }
                        mAdminPage.body = mAdminPage.body.replace(bodyId, "file://" + destinationFile.getAbsolutePath());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mError = e.getMessage();
                    }
                }
                // Saved once after every image is handled, so all replacements are written
                // together.
                AdminPage.save(mAdminPage);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(mError!= null) {
                ((SplashActivity)mContext).goToAppList();
            }
        }
    }
}
