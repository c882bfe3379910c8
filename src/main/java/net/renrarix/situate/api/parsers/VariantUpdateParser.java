/*
 * Turns one variant's download response into stored rows. The fields in the JSON object overwrite
 * the variant's stored columns, and the variant is marked installed. Then each entry in "updates"
 * is saved as an Update row linked to the variant's remote id.
 */
package net.renrarix.situate.api.parsers;

import net.renrarix.situate.RoomDb.entity.Update;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.Request;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores a variant download: the node tree that NodeStructureDecoder reads, the variant's flags,
 * and one Update row per changed item for VariantUpdateProcessor to fetch, reusing the row an
 * earlier run left for the same item.
 */
public class VariantUpdateParser implements Request.ApiParser {

    /**
     * Only the remote id is kept. Execute looks up the current row from the database instead of
     * using the Variant passed to the constructor.
     */
    private final long mVariantRemoteId;

    public VariantUpdateParser(Variant variant) {
        mVariantRemoteId = variant.remote_id;
    }

    @Override
    public Boolean execute(String jsonData) throws JSONException {
        JSONObjectParser parser = new JSONObjectParser(jsonData);
        Variant variant = Variant.find(mVariantRemoteId);
        // "structure" is required; if it is missing, getJSONObject throws before anything is
        // saved.
        variant.json = parser.getJSONObject("structure").toString();
        // When the response has no last_update, the previous value is kept.
        variant.last_update = parser.getString("last_update", variant.last_update);
        variant.hasGps = parser.getBoolean("has_gps", false);
        variant.hasBeacons = parser.getBoolean("has_beacons", false);
        variant.file_size = parser.getInt("file_size", 0);
        variant.installed = true;
        Variant.save(variant);

        JSONArray updates = parser.getJSONArray("updates");
        // The variant's existing Update rows are loaded once, before the loop, and reused to match
        // every entry.
        List<Update> stored = Update.findByVariant(variant.remote_id);
        for (int i = 0; i < updates.length(); i++) {
            JSONObjectParser updateJson = new JSONObjectParser(updates.getJSONObject(i));
            Update update = new Update();
            update.klass = updateJson.getString("klass");
            update.remote_id = updateJson.getLong("id");
            for (Update old : stored) {
                // A match needs both klass and remote_id to be equal. Taking over the old row's id
                // makes the save below replace that row instead of adding a second one.
                if (old.klass.equals(update.klass) && old.remote_id.equals(update.remote_id)) update.setId(old.getId());
            }
            update.change = updateJson.getString("change", "Update");
            update.full = updateJson.getBoolean("full", true);
            // The url is null when the key is absent or JSON null.
            update.url = updateJson.isNull("url") ? null : updateJson.getString("url");
            update.variantId = variant.remote_id;
            // The failure count is reset, so a reused row starts its download attempts from zero.
            update.failed_download_count = 0L;
            Update.save(update);
        }
        return true;
    }
}
