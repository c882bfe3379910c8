/*
 * Keeps indoor floor-plan maps per variant in the IndoorMap Room table, each with a title, tab
 * position, tab flag and a downloaded background image path. Lookups go through indoorMapDao, and
 * a map's markers through indoorMapMarkerDao by the map's local Id. processUpdateResponse is
 * called on an instance whose variantId selects the variant. It downloads the image, saves the
 * map, replaces all its markers and then updates the variant's marker icons. It must run in that
 * order, because markers need the stored map's Id.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.api.parsers.ImageVersionSelector;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.FileHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "IndoorMap")
public class IndoorMap extends SituateModel {

    @ColumnInfo(name = "title")
    public String title = "";

    @ColumnInfo(name = "variant_id")
    public Long variantId = 0L;

    @ColumnInfo(name = "position")
    public Integer position = 0;

    /**
     * Defaults to false here, but an imported map without tab_display gets true.
     */
    @ColumnInfo(name = "tab_display")
    public Boolean tabDisplay = false;

    /**
     * Canonical path of the downloaded floor image; it stays "" until a download succeeds.
     */
    @ColumnInfo(name = "image_path_url_on_disk")
    private String imagePathUrlOnDisk = "";


    public static void save(IndoorMap indoor) {
        if (indoor.getId() == null) {
            MyAndroidApplication.get().getDB().indoorMapDao().insert(indoor);
        } else {
            MyAndroidApplication.get().getDB().indoorMapDao().update(indoor);
        }
    }

    public static void delete(IndoorMap indoor) {
        MyAndroidApplication.get().getDB().indoorMapDao().delete(indoor);
    }

    /**
     * Keyed by the map's local Id, not its remote id.
     */
    public static List<IndoorMapMarker> indoorMapMarkers(int indoor_id) {
        return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findByIndoorMap(indoor_id);
    }

    public static List<IndoorMap> findAllByVariant(long variant_id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAllByVariant(variant_id);
    }

    public static List<IndoorMap> findAll() {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAll();
    }

    public static List<IndoorMap> findAllTabDisplayByOrder(long variant_id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findAllTabDisplayByOrder(variant_id);
    }

    public static IndoorMap find(long id_indoor, long variant_id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().find(id_indoor, variant_id);
    }

    public static IndoorMap find(long remote_id) {
        return MyAndroidApplication.get().getDB().indoorMapDao().find(remote_id);
    }

    public static IndoorMap findById(int id_indoor) {
        return MyAndroidApplication.get().getDB().indoorMapDao().findById(id_indoor);
    }

    /**
     * The remote id is matched within the variant, so the same remote id under another variant
     * gives a separate row. The result is always saved.
     */
    public static IndoorMap findOrCreate(long remote_id, long variant_id) {
        IndoorMap indoor = find(remote_id, variant_id);
        if (indoor == null) indoor = new IndoorMap();
        indoor.remote_id = remote_id;
        indoor.variantId = variant_id;

        IndoorMap.save(indoor);
        return indoor;
    }

    @Override
    public void destroy(Context context) {
        IndoorMap.delete(this);
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean existingData, Context context) {
        try {
            JSONObjectParser objectResponse = new JSONObjectParser(response);
            // Matches on remote_id within this map's variant; a new map takes both.
            IndoorMap indoorMap = find(objectResponse.getLong("id", 0L), variantId);
            if (indoorMap == null) indoorMap = new IndoorMap();
            indoorMap.remote_id = objectResponse.getLong("id", 0L);
            indoorMap.variantId = variantId;

            indoorMap.setTitle(objectResponse.getString("title", ""));
            // A missing tab_display counts as true.
            indoorMap.setTabDisplay(objectResponse.getBoolean("tab_display", true));
            indoorMap.position = (objectResponse.getInt("position", 0));

            // Runs before the save so that a new image path is written in the same update.
            boolean imageProcessed = processUpdateResponseForFloorPlanImage(objectResponse, context, indoorMap);

            // Saved before the marker work so that getId() refers to a stored row. An insert
            // leaves the in-memory Id unset, so the stored row is read back for it.
            IndoorMap.save(indoorMap);
            if (indoorMap.getId() == null) indoorMap = find(indoorMap.remote_id, indoorMap.variantId);

            // The map row is already saved at this point; on failure its markers and icons are
            // left as they were.
            if (!imageProcessed) return false;

            List<IndoorMapMarker> listMarkers = IndoorMap.indoorMapMarkers(indoorMap.getId());

            // Old markers are removed before the new array is checked. A null or missing
            // indoor_map_markers therefore returns false with the map left without markers.
            if (listMarkers.size() > 0) {
                for (IndoorMapMarker indoorMapMarker : listMarkers) {
                    IndoorMapMarker.delete(indoorMapMarker);
                }
            }

                if(objectResponse.isNull("indoor_map_markers"))return false;

                JSONArray markers = objectResponse.getJSONArray("indoor_map_markers");

            for (int i = 0; i < markers.length(); i++) {

                JSONObject imObj = markers.getJSONObject(i);
                IndoorMapMarker im = new IndoorMapMarker();

                // Linked before processUpdate so the new marker belongs to the stored map row.
                im.indoorMap = indoorMap.getId();

                im.processUpdate(imObj, context);
            }


                // A missing map_marker_icons throws here and reaches the catch below, after the
                // markers have already been stored.
                JSONArray icons = objectResponse.getJSONArray("map_marker_icons");

            for (int i = 0; i < icons.length(); i++) {
                JSONObject obj = icons.getJSONObject(i);
                // Each icon is matched on its id within this instance's variant and created if
                // absent.
                IndoorMapMarkerIcon iKon = IndoorMapMarkerIcon.findOrCreate(obj.getLong("id"), variantId);

                iKon.processUpdateResponseForIconJSON(obj, context, iKon);

            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Returns false only for a JSON error while picking the URL or a failure to resolve the file
     * path. A download that does not succeed still counts as success.
     */
    private boolean processUpdateResponseForFloorPlanImage(JSONObject response, Context context, IndoorMap floor) {

        try {
            String imageUrl = ImageVersionSelector.selectUrlForScreenDensityFromResponse(response, context, "image_versions");
            // The target file comes from the chosen URL, this object's remote_id and the
            // beacon_image_overlays folder name.
            File localImageFile = FileHelpers.getFolder(imageUrl, context, remote_id, "beacon_image_overlays");

            BitmapUtils.ForegroundDownloader downloader = new BitmapUtils.ForegroundDownloader(imageUrl, localImageFile, null, true);
            Boolean didWork = downloader.execute();

            // A failed download is not treated as an error; the stored path is just left unchanged
            if (!didWork) return true;

            try {
                // Set on floor, not on this, so the caller's next save of floor stores it.
                floor.imagePathUrlOnDisk = localImageFile.getCanonicalPath();
            } catch (IOException e) {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Returns the same on-disk path as getImagePathUrlOnDisk.
     */
    public String getMapBackground() {
        return imagePathUrlOnDisk;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public Boolean getTabDisplay() {
        return tabDisplay;
    }

    public void setTabDisplay(Boolean tabDisplay) {
        this.tabDisplay = tabDisplay;
    }

    public String getImagePathUrlOnDisk() {
        return imagePathUrlOnDisk;
    }

    public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
        this.imagePathUrlOnDisk = imagePathUrlOnDisk;
    }
}
