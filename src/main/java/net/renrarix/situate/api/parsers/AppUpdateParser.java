/*
 * Reads one catalogue response and writes it to the local database. The optional container style
 * is saved first. Then each entry in "updates" is either deleted or inserted/updated by its remote
 * id, together with its variant rows. Each application is saved before its picture downloads
 * start, and the downloads then run on their own. A missing key never stops an entry: fallbacks
 * fill it in. Only a missing required key ("id", "change", "properties") or a value of the wrong
 * type throws JSONException.
 */
package net.renrarix.situate.api.parsers;

import android.content.Context;
import android.util.Log;

import net.renrarix.situate.RoomDb.entity.Container;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the app catalogue's changes: the container's style, and each application with its
 * variants. Application pictures download in the background.
 */
public class AppUpdateParser implements Request.ApiParser {

    private static final String LOG_TAG = AppUpdateParser.class.getName();
    private final Context mContext;

    /**
     * The context must be the SplashActivity, which the image downloads fall back to on failure.
     */
    public AppUpdateParser(Context context) {
        // The context is also passed to application.uninstall when an application is deleted.
        mContext = context;
    }

    @Override
    public Boolean execute(String jsonData) throws JSONException {
        JSONObjectParser parser = new JSONObjectParser(jsonData);
        // The container is handled before the count check, so a style change is applied even when
        // no application changed.
        if (!parser.isNull("container")) {
            saveContainer(new JSONObjectParser(parser.getJSONObject("container")));
        }
        // A missing or null count counts as 0. Execute then returns before reading "updates", so
        // that key may be absent in this case.
        if (parser.getInt("count", 0) == 0) {
            return true;
        }
        // When count is non-zero, "updates" is required and getJSONArray throws if it is missing.
        JSONArray updates = parser.getJSONArray("updates");
        for (int i = 0; i < updates.length(); i++) {
            JSONObject update = updates.getJSONObject(i);
            Log.v(LOG_TAG, "Processing update: " + update);
            int remoteId = update.getInt("id");
            // A null result means this remote id is not stored locally yet.
            applications application = applications.find(remoteId);
            // Any change value other than "delete" is treated as an insert or update.
            if (update.getString("change").equals("delete")) {
                // A delete for an application that is not stored locally is ignored.
                if (application != null) deleteApplication(application);
            } else {
                if (application == null) {
                    application = new applications();
                    // A new row needs its remote id before saving, so that later runs can find it
                    // through applications.find.
                    application.remote_id = remoteId;
                }
                saveApplication(application, new JSONObjectParser(update.getJSONObject("properties")));
            }
        }
        return true;
    }

    private void saveContainer(JSONObjectParser json) throws JSONException {
        // A new Container is built on every run, so a key missing from the JSON falls back to the
        // literal default here, not to the stored value. For example, a response without
        // "link_colour" resets it to "#78aaa0".
        Container container = new Container();
        container.setName(json.getString("name", ""));
        container.setPrimary_colour(json.getString("primary_colour", "#78aaa0"));
        container.setPrimary_colour_dark(json.getString("primary_colour_dark", ""));
        container.setSecondary_colour(json.getString("secondary_colour", "#D1DEDB"));
        container.setButton_colour(json.getString("button_colour", ""));
        container.setBackground_colour(json.getString("background_colour", "#ece8e3"));
        container.setLink_colour(json.getString("link_colour", "#78aaa0"));
        container.setFont_colour_theme(json.getString("font_colour_theme", "light"));
        container.setFont_title(json.getString("font_title", "font_title.ttf"));
        container.setTitle_colour(json.getString("title_colour", "#000000"));
        container.setFont_text(json.getString("font_text", "font_body.ttf"));
        container.setText_colour(json.getString("text_colour", "#000000"));
        container.setFont_list_title(json.getString("font_list_title", ""));
        container.setList_title_colour(json.getString("list_title_colour", "#000000"));
        container.setFont_list_summary(json.getString("font_list_summary", ""));
        container.setList_summary_colour(json.getString("list_summary_colour", "#000000"));
        // The existing container rows are deleted before the new one is saved.
        Container.deleteAll();
        Container.save(container);
    }

    private void saveApplication(applications application, JSONObjectParser json) throws JSONException {
        application.name = json.getString("name", "");
        application.showTitle = json.getBoolean("show_title", true);
        application.location_name = json.getString("location_name", "");
        application.city = json.getString("city", "");
        application.postcode = json.getString("postcode", "");
        // Coordinates become null when absent or JSON null. A present value is narrowed from
        // double to float.
        application.latitude = json.isNull("latitude") ? null : (float) json.getDouble("latitude");
        application.longitude = json.isNull("longitude") ? null : (float) json.getDouble("longitude");
        application.summary = json.getString("summary", "");
        application.uuid = json.getString("uuid", "");
        // Some colours and fonts fall back to the application's current value, so an omitted key
        // keeps the stored setting. Others, such as primary_colour_dark, fall back to "" and are
        // cleared when omitted.
        application.primary_colour = json.getString("primary_colour", application.primary_colour);
        application.primary_colour_dark = json.getString("primary_colour_dark", "");
        application.secondary_colour = json.getString("secondary_colour", application.secondary_colour);
        application.background_colour = json.getString("background_colour", application.background_colour);
        application.button_colour = json.getString("button_colour", "");
        application.link_colour = json.getString("link_colour", application.link_colour);
        application.font_colour_theme = json.getString("font_colour_theme", "light");
        application.font_title = json.getString("font_title", application.font_title);
        application.font_text = json.getString("font_text", application.font_text);
        application.setFont_navigation(json.getString("font_navigation", ""));
        application.setFont_list_title(json.getString("font_list_title", ""));
        application.setFont_list_summary(json.getString("font_list_summary", ""));
        application.title_colour = json.getString("title_colour", application.title_colour);
        application.text_colour = json.getString("text_colour", application.text_colour);
        application.list_title_colour = json.getString("list_title_colour", application.list_title_colour);
        application.list_summary_colour = json.getString("list_summary_colour", application.list_summary_colour);
        application.custom_css = json.getString("custom_css", "");
        application.allow_login = json.getBoolean("allow_login", false);
        application.require_login = json.getBoolean("require_login", false);
        application.title_login = json.getString("title_login", "");
        application.body_login = json.getString("body_login", "");
        application.button_login = json.getString("button_login", "");
        // The application row is saved before its pictures and variants are handled.
        applications.save(application);

        // downloadImage only starts a download when DatabaseUtils.validUrl accepts the URL.
        downloadImage(application, "thumbnail", json.getString("thumbnail", ""));
        downloadImage(application, "image", json.getString("image", ""));

        // optJSONArray gives null when "variants" is absent or not an array. The loop condition
        // checks for null, so that case skips the loop.
        JSONArray variants = json.optJSONArray("variants");
        for (int i = 0; variants != null && i < variants.length(); i++) {
            JSONObjectParser variantJson = new JSONObjectParser(variants.getJSONObject(i));
            // A variant without an "id" throws here, because no fallback is given.
            long variantRemoteId = variantJson.getLong("id");
            Variant variant = Variant.find(variantRemoteId);
            if (variant == null) {
                variant = new Variant();
                variant.remote_id = variantRemoteId;
            }
            // Variants point to the application's remote id, not to its local row id.
            variant.application_id = application.remote_id;
            variant.name = variantJson.getString("name", "");
            variant.position = variantJson.getInt("position", 0);
            variant.file_size = variantJson.getInt("file_size", 0);
            // Stored variants that are missing from this list are left as they are. Only a delete
            // of the whole application removes them.
            Variant.save(variant);
        }
    }

    private void downloadImage(applications application, String folderName, String url) {
        if (DatabaseUtils.validUrl(url)) {
            // The download runs as a separate background task, and execute returns without waiting
            // for it.
            new BitmapUtils.BackgroundDownloader(url, application.getImageFolder(folderName, url, mContext), mContext).execute();
        }
    }

    private void deleteApplication(applications application) {
        // The application is uninstalled first, then its variant rows are deleted, then the
        // application row itself.
        application.uninstall(mContext);
        for (Variant variant : application.variants()) {
            Variant.delete(variant);
        }
        applications.delete(application);
    }
}
