/*
 * Describes an image overlay of an outdoor map: its south-west and north-east corner coordinates,
 * opacity and the on-disk location of the downloaded image, keyed by the overlay's remote id and
 * linked to its OutDoorMap row. findOrCreate stores or resets the row with zeroed bounds and an
 * empty path. processUpdateResponseForImageJSON then picks a density-specific URL from server
 * JSON, downloads the image to a file under a per-application folder built by getImageFolder, and
 * sets the file path on the given object without saving it. Rows are removed by destroy,
 * deleteOutDoorMapOverlayImage or the cascade from the parent map.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.content.Context;

import java.io.File;
import java.io.IOException;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "overlayImage", foreignKeys = {
        @ForeignKey( entity = OutDoorMap.class, parentColumns =  "Id", childColumns = "OutDoorMap" , onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)
})
public class OverlayImage extends SituateModel
{
    // Remote id of the application; it names the folder the overlay images are stored in.
    @ColumnInfo(name = "application_remote_id")
    public Long applicationRemoteId;
    @ColumnInfo(name = "south_west_coordinates_lat")
    public Double southWestCoordinatesLat;
    @ColumnInfo(name = "south_west_coordinates_lon")
    public Double southWestCoordinatesLon;
    @ColumnInfo(name = "north_east_coordinates_lat")
    public Double northEastCoordinatesLat;
    @ColumnInfo(name = "north_east_coordinates_lon")
    public Double northEastCoordinatesLon;
    @ColumnInfo(name = "opacity")
    public Float opacity;
    // Canonical path of the downloaded image; empty after findOrCreate and set by
    // processUpdateResponseForImageJSON once the download reports success.
    @ColumnInfo(name = "overlay_path_url_on_disk")
    public String overlayPathUrlOnDisk;
    // Local Id of the parent OutDoorMap row, matched by the foreign key against OutDoorMap.Id.
    @ColumnInfo(name = "OutDoorMap")
    public Integer outDoorMap;

    /* DB METHODS */

    public static void save(OverlayImage image) {
        // Null local Id means insert; otherwise the row with that Id is updated.
        if (image.getId() == null) {
            MyAndroidApplication.get().getDB().overlayImageDao().insert(image);
        } else {
            MyAndroidApplication.get().getDB().overlayImageDao().update(image);
        }
    }

    public static void delete(OverlayImage image) {
        MyAndroidApplication.get().getDB().overlayImageDao().delete(image);
    }

    public static OverlayImage find(long remote_id) {
        return MyAndroidApplication.get().getDB().overlayImageDao().findByRemoteId(remote_id);
    }

    // Matches the overlay's link column against the map's local Id, so the map must already be
    // stored.
    public static OverlayImage find(OutDoorMap map) {
        return MyAndroidApplication.get().getDB().overlayImageDao().findByOutDoorMap(map.getId());
    }

    // Every call resets bounds, opacity and disk path to zero or empty, even for an existing row,
    // so earlier values for that remote id are discarded until the image JSON is processed again.
    // The row is then saved and re-read by remote id so the result carries the local Id from the
    // insert.
    public static OverlayImage findOrCreate(long remote_id, long application_remote_id, int outDoorMap_id) {

        OverlayImage image = find(remote_id);

        if(image == null) {
            image = new OverlayImage();
        }

        image.remote_id = remote_id;
        image.applicationRemoteId = application_remote_id;
        image.outDoorMap = outDoorMap_id;
        image.southWestCoordinatesLat = 0.0 ;
        image.southWestCoordinatesLon = 0.0;
        image.northEastCoordinatesLat = 0.0;
        image.northEastCoordinatesLon = 0.0;
        image.opacity = 0.0f;
        image.overlayPathUrlOnDisk = "";
        save(image);

        return find(image.remote_id);
    }

    public boolean processUpdateResponseForImageJSON(OverlayImage image, JSONObject jsonObject, Context context)
    {
        try
        {
            // The chosen URL drives both the download and, through getImageFolder, the local file
            // name.
            final String url = selectUrlForScreenDensityFromResponse(jsonObject, context);
            final File imageFolder = getImageFolder(url, context);

            if(!new BitmapUtils.ForegroundDownloader(url, imageFolder, null, true).execute())
                return true;

            try
            {
                // getCanonicalPath can throw IOException, which turns into a false result with the
                // path left unchanged.
                image.overlayPathUrlOnDisk = imageFolder.getCanonicalPath();
                return true;
            } catch (IOException e)
            {
                return false;
            }
        }
        catch (JSONException e)
        {
            // A missing URL key in the JSON ends here, so no download happens and the method
            // returns false.
            e.printStackTrace();
        }
        return false;
    }

    // Reads the URL stored under the key ServerHelpers gives for the device's screen density; when
    // that key is missing or its value is the text "null", falls back to "hdpi_url". If "hdpi_url"
    // is missing too, the JSONException propagates to the caller.
    private String selectUrlForScreenDensityFromResponse(JSONObject jsonObject, Context context) throws JSONException
    {
        try {
            String amendedDensityUrl = jsonObject.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
            if(amendedDensityUrl == null || amendedDensityUrl.equals("null")) return jsonObject.getString("hdpi_url");
            else {
                return amendedDensityUrl;
            }
        }
        catch(JSONException e)
        {
            return jsonObject.getString("hdpi_url");
        }

    }

    public File getImageFolder(String url, Context context)
    {
        final File OutDoorMapFolder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "map_overlay" + File.separator + applicationRemoteId);
        final File file;

        if(url != null)
        {
            final String filename = DatabaseUtils.getFileName(url);
            file = new File(OutDoorMapFolder.getAbsolutePath() + File.separator + filename);
        }
        else file = OutDoorMapFolder;
        return file;
    }

    @Override
    public void destroy(Context context) {
        // Removes the database row through the DAO using this object's local Id.
        delete(this);
    }

    // Overlay data is applied through processUpdateResponseForImageJSON instead; calling this
    // always throws IllegalAccessError.
    @Override
    public boolean processUpdateResponse(String s, Boolean aBoolean, Context context) {
        throw new IllegalAccessError("call processUpdateResponseForIconJSON instead");
    }

    // Deletes the overlay linked to the map when one exists; does nothing when none is found.
    public static void deleteOutDoorMapOverlayImage(OutDoorMap outDoorMap) {
        OverlayImage overlayImage = OverlayImage.find(outDoorMap);

        if ( overlayImage != null ) {
            OverlayImage.delete(overlayImage);
        }
    }

    /* END OF DB METHODS */

    /* PROPS */


	public Long getApplicationRemoteId() {
		return applicationRemoteId;
	}

	public void setApplicationRemoteId(Long applicationRemoteId) {
		this.applicationRemoteId = applicationRemoteId;
	}

	public Double getSouthWestCoordinatesLat() {
		return southWestCoordinatesLat;
	}

	public void setSouthWestCoordinatesLat(Double southWestCoordinatesLat) {
		this.southWestCoordinatesLat = southWestCoordinatesLat;
	}

	public Double getSouthWestCoordinatesLon() {
		return southWestCoordinatesLon;
	}

	public void setSouthWestCoordinatesLon(Double southWestCoordinatesLon) {
		this.southWestCoordinatesLon = southWestCoordinatesLon;
	}

	public Double getNorthEastCoordinatesLat() {
		return northEastCoordinatesLat;
	}

	public void setNorthEastCoordinatesLat(Double northEastCoordinatesLat) {
		this.northEastCoordinatesLat = northEastCoordinatesLat;
	}

	public Double getNorthEastCoordinatesLon() {
		return northEastCoordinatesLon;
	}

	public void setNorthEastCoordinatesLon(Double northEastCoordinatesLon) {
		this.northEastCoordinatesLon = northEastCoordinatesLon;
	}

	public Float getOpacity() {
		return opacity;
	}

	public void setOpacity(Float opacity) {
		this.opacity = opacity;
	}

	public String getOverlayPathUrlOnDisk() {
		return overlayPathUrlOnDisk;
	}

	public void setOverlayPathUrlOnDisk(String overlayPathUrlOnDisk) {
		this.overlayPathUrlOnDisk = overlayPathUrlOnDisk;
	}

    public Integer getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(Integer outDoorMap) {
        this.outDoorMap = outDoorMap;
    }

    /* END OF PROPS */
}
