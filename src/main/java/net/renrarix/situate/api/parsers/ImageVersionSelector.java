package net.renrarix.situate.api.parsers;

import android.content.Context;

import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the image URL for this screen's density from a response's versions object.
 */
public class ImageVersionSelector {

    /**
     * Prefers versionsKey[density]; falls back to the response's "hdpi_url" when that key is
     * missing or holds JSON null. A missing versions object or hdpi_url throws.
     */
    public static String selectUrlForScreenDensityFromResponse(JSONObject response, Context context, String versionsKey) throws JSONException {
        // Outside the try, so a missing versions object throws to the caller instead of falling
        // back.
        JSONObject versions = response.getJSONObject(versionsKey);
        try {
            String url = versions.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            // JSON null can come back as the text "null", so it is treated like a missing density
            // key.
            if (url == null || url.equals("null")) {
                return response.getString("hdpi_url");
            }
            return url;
        } catch (JSONException e) {
            return response.getString("hdpi_url");
        }
    }
}
