/*
 * Stores a downloaded marker icon and picks which image URL to fetch for the device's screen
 * density. Rows record the application and variant they belong to and can reference a marker
 * through the outDoorMapMarker column, whose foreign key cascades from OutDoorMapMarker. Icons are
 * looked up by local Id, remote id, variant or marker. processUpdateResponseForIconJSON fills an
 * icon from JSON, while the inherited processUpdateResponse refuses the call. The download path is
 * built from applicationRemoteId, variantId and remote_id, so those must be set first.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 INSTANCES OF THIS CLASS ARE STORED ON THE DEVICE FOR OUTDOOR MAP MARKERS
 */

@Entity(tableName = "mapMarkerIcon",
        foreignKeys = @ForeignKey(entity =  OutDoorMapMarker.class,
        parentColumns = "Id",
        childColumns = "outDoorMapMarker",
        onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE))
public class OutDoorMapMarkerIcon extends SituateModel {

        @ColumnInfo(name = "application_remote_id")
        public Integer applicationRemoteId;

        @ColumnInfo(name = "variantId")
        public Long variantId;

        /**
         * Set only after a successful download, and to "" when the file's canonical path cannot be
         * resolved.
         */
        @ColumnInfo(name = "image_path_url_on_disk")
        public String imagePathUrlOnDisk ;

        @ColumnInfo(name = "outDoorMapMarker")
        public  Integer outDoorMapMarker;

        public OutDoorMapMarkerIcon() {

        }

        public static void save(OutDoorMapMarkerIcon outDoorMapMarkerIcon) {
        if(outDoorMapMarkerIcon.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().insert(outDoorMapMarkerIcon);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().update(outDoorMapMarkerIcon);
        }
    }

    public static void delete(OutDoorMapMarkerIcon outDoorMapMarkerIcon){
        MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().delete(outDoorMapMarkerIcon);
    }

    public static void deleteAll(List<OutDoorMapMarkerIcon> mapMarkerIconList) {
        MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().deleteAll(mapMarkerIconList);
    }

    public static List<OutDoorMapMarkerIcon> findAll(){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAll();
    }

    public static List<OutDoorMapMarkerIcon> findAllByVariant(long variantId){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findAllByVariantId(variantId);
    }

    public static OutDoorMapMarkerIcon findById(long id){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findById(id);
    }

    public static OutDoorMapMarkerIcon findByRemoteId(long remote_id){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().findByRemoteId(remote_id);
    }

    public static OutDoorMapMarkerIcon getMapMarkerIcon(OutDoorMapMarker mapMarker) {
        return MyAndroidApplication.get().getDB().outDoorMapMarkerIconDao().getMapMarkerIcon(mapMarker.getId());
    }

    /**
     * Finds every icon of the variant and removes the whole list in one DAO call.
     */
    public static void deleteAllByVariant(long variantId){
        deleteAll(findAllByVariant(variantId));
    }


    /**
     * Returns true once the download has been attempted, even when the downloader reports failure,
     * in which case imagePathUrlOnDisk is left untouched. It returns false when the JSON has no
     * image_versions, or has neither a density-specific URL nor hdpi_url, or when the canonical
     * path cannot be resolved.
     */
    public static boolean processUpdateResponseForIconJSON(OutDoorMapMarkerIcon outDoorMapMarkerIcon, JSONObject jsonObjectMarker, Context context) {
        boolean processedSuccessfully = false;
        try {
            String imageURLAsString = selectUrlForScreenDensityFromResponse(jsonObjectMarker, context);
            File file = getImageFolder(outDoorMapMarkerIcon, imageURLAsString, context);

            BitmapUtils.ForegroundDownloader downloader = new BitmapUtils.ForegroundDownloader(imageURLAsString, file, null, true);
            boolean result = downloader.execute();

            if (result) {
                try {
                    outDoorMapMarkerIcon.imagePathUrlOnDisk = file.getCanonicalPath();
                } catch (IOException e) {
                    outDoorMapMarkerIcon.imagePathUrlOnDisk = "";
                    return false;
                }
            }

            processedSuccessfully = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return processedSuccessfully;
    }

    /**
     * Reads the URL stored in image_versions under the density key from ServerHelpers. When that
     * key is missing, or holds JSON null that getString hands back as the text "null", it falls
     * back to hdpi_url on the outer icon object rather than inside image_versions. A missing
     * image_versions or hdpi_url throws JSONException to the caller.
     */
    private static String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, Context context) throws JSONException {
        String URLToDownload = null;
        JSONObject imageVersions = jsonObject.getJSONObject("image_versions");

        try {
            URLToDownload = imageVersions.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if (URLToDownload == null || URLToDownload.equals("null")) {
                URLToDownload = jsonObject.getString("hdpi_url");
            }
        } catch (JSONException e) {
            URLToDownload = jsonObject.getString("hdpi_url");
        }
        return URLToDownload;
    }

    public static File getImageFolder(OutDoorMapMarkerIcon outDoorMapMarkerIcon, String imageURLAsString, Context context) {
        File dir = new File(DatabaseUtils.baseStorageDir(context) + File.separator
                + "map_icons" + File.separator
                + outDoorMapMarkerIcon.applicationRemoteId + File.separator
                + outDoorMapMarkerIcon.variantId + File.separator
                + outDoorMapMarkerIcon.remote_id);

        String fileName = "";
        if (imageURLAsString != null) {
            fileName = DatabaseUtils.getFileName(imageURLAsString);
            return new File(dir.getAbsolutePath() + File.separator + fileName);
        }

        return dir;
    }


    /**
     *
     * @return String containing the path of the map marker icon on the device.
     */
    public String getIconPath() {
        return this.imagePathUrlOnDisk;
    }

    @Override
    public void destroy(Context context) {
        delete(this);
    }

    /**
     * Always throws, because icon JSON must go through processUpdateResponseForIconJSON, which
     * takes the icon object to fill.
     */
    @Override
    public boolean processUpdateResponse(String responseJSON, Boolean receivedViaPush, Context context) {
        throw new IllegalAccessError(" processUpdateResponseForIconJSON instead");
    }

    public Integer getApplicationRemoteId() {
        return applicationRemoteId;
    }

    public void setApplicationRemoteId(Integer applicationRemoteId) {
        this.applicationRemoteId = applicationRemoteId;
    }

    public Long getVariantId() {
        return variantId;
    }

    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    public String getImagePathUrlOnDisk() {
        return imagePathUrlOnDisk;
    }

    public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
        this.imagePathUrlOnDisk = imagePathUrlOnDisk;
    }

    @Override
    public String toString() {
        return "OutDoorMapMarkerIcon{" +
                "Id=" + Id +
                ", remote_id=" + remote_id +
                ", applicationRemoteId=" + applicationRemoteId +
                ", variantId=" + variantId +
                ", imagePathUrlOnDisk='" + imagePathUrlOnDisk + '\'' +
                ", outDoorMapMarker=" + outDoorMapMarker +
                '}';
    }
}
