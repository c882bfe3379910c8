/*
 * Persists a map-marker icon image as a Room row, extending SituateModel for its Id and remote_id,
 * and linked by the IndoorMapMarker column to a marker row with cascading delete and update.
 * Static helpers wrap the DAO for saving, for lookups by remote id, variant, marker or icon id,
 * and for bulk deletion. processUpdateResponseForIconJSON picks the image URL for the device's
 * screen density and downloads it under a folder keyed by applicationRemoteId and remote_id. It
 * then records the file's path, which getIconDrawable later loads. The generic string-based update
 * entry point is refused.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "IndoorMapMarkerIcon",
		foreignKeys = @ForeignKey(entity = IndoorMapMarker.class,
				parentColumns = "Id",
				childColumns = "IndoorMapMarker",
				onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE))
public class IndoorMapMarkerIcon extends SituateModel {
	
	@ColumnInfo(name = "application_remote_id")
	public Long applicationRemoteId;
	/**
	 * Canonical path of the downloaded image; findOrCreate starts it as an empty string until a
	 * download succeeds.
	 */
	@ColumnInfo(name = "image_path_url_on_disk")
	private String imagePathUrlOnDisk;
	@ColumnInfo(name = "IndoorMapMarker")
	public Integer indoorMapMarker;
	
	/**
	 * An insert returns the new row id, which findOrCreate relies on; an update returns the DAO's
	 * update result instead.
	 */
	public static long save(IndoorMapMarkerIcon icon) {
		if (icon.getId() == null) {
			return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().insert(icon);
		} else {
			return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().update(icon);
		}
	}
	
	public static void delete(IndoorMapMarkerIcon icon) {
		MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().delete(icon);
	}
	
	public static IndoorMapMarkerIcon find(long remote, long application, int imageVersionId) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().find(remote, application, imageVersionId);
	}
	
	public static IndoorMapMarkerIcon findById(long id) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findById(id);
	}
	
	public static IndoorMapMarkerIcon getIndoorMarkerIcon(IndoorMapMarker indoorMapMarker) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findByMarkerId(indoorMapMarker.getId());
	}
	
	/**
	 * Matches on the marker's icon value, the server's map_marker_icon_id, whereas
	 * getIndoorMarkerIcon matches on the marker's own Id.
	 */
	public static IndoorMapMarkerIcon getIndoorMarkerIconByRemoteId(IndoorMapMarker indoorMapMarker) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().getIndoorMarkerIconByRemoteId(indoorMapMarker.getIcon());
	}
	
	public static List<IndoorMapMarkerIcon> findAll() {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAll();
	}
	
	public static List<IndoorMapMarkerIcon> findAllByVariant(long remote_id) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().findAllByVariantId(remote_id);
	}
	
	/**
	 * Loads the matching rows first, then deletes them as one list.
	 */
	public static void deleteAllByVariant(long remote_id) {
		List<IndoorMapMarkerIcon> existingIcons = findAllByVariant(remote_id);
		deleteAll(existingIcons);
	}
	
	public static void deleteAll(List<IndoorMapMarkerIcon> markerIcons) {
		MyAndroidApplication.get().getDB().indoorMapMarkerIconDao().deleteAll(markerIcons);
	}
	
	/**
	 * Inserts a fresh row with the given ids and an empty image path, then re-reads it by the row
	 * id the insert returned; no existing row is searched for.
	 */
	public static IndoorMapMarkerIcon findOrCreate(long remote, long application) {
		IndoorMapMarkerIcon beaconImageVersion = new IndoorMapMarkerIcon();
		beaconImageVersion.remote_id = remote;
		beaconImageVersion.applicationRemoteId = application;
		beaconImageVersion.imagePathUrlOnDisk = "";
		return findById(IndoorMapMarkerIcon.save(beaconImageVersion));
	}
	
	/**
	 * The folder comes from this instance's applicationRemoteId and remote_id, while the resulting
	 * path is written to and saved on the icon argument. Returns false on a JSON error, including
	 * a missing image_versions object, or on a path failure. A failed download still returns true
	 * and leaves the stored path unchanged.
	 */
	public boolean processUpdateResponseForIconJSON(JSONObject representation, Context context, IndoorMapMarkerIcon icon) {
		try {
			String url = selectUrlForScreenDensityFromResponse(representation, context);
			File hdpiToStoreFile = getImageFolder(url, context);
			if (new BitmapUtils.ForegroundDownloader(url, hdpiToStoreFile, null, true).execute()) {
				try {
					icon.imagePathUrlOnDisk = hdpiToStoreFile.getCanonicalPath();
					save(icon);
				} catch (IOException e) {
					return false;
				}
			}
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public boolean processUpdateResponse(String s, Boolean validSession, Context context) {
		// Icons need the parsed JSON object, so this string-based entry point throws, and callers
		// must use processUpdateResponseForIconJSON.
		throw new IllegalAccessError("call processUpdateResponseForIconJSON instead");
	}
	
	@Override
	public void destroy(Context context) {
		// Removes only the database row; downloaded image files stay on disk.
		IndoorMapMarkerIcon.delete(this);
	}
	
	/**
	 * Looks up the ServerHelpers density key in image_versions. A missing key, or a JSON null that
	 * org.json returns as the text "null", falls back to hdpi_url. A missing image_versions object
	 * is not caught here and reaches the caller.
	 */
	private String selectUrlForScreenDensityFromResponse(JSONObject representation, Context context) throws JSONException {
		JSONObject jsonArray = representation.getJSONObject("image_versions");
		try {
			String url =  jsonArray.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
			if (url == null || url.equals("null") ) {
				return representation.getString("hdpi_url");
			}
			else {
				return url;
			}
		} catch (JSONException e) {
			return representation.getString("hdpi_url");
		}
	}
	
	public File getImageFolder(String url, Context context) {
		// The path is baseStorageDir/beacon_map_icons/<applicationRemoteId>/<remote_id>, with the
		// URL's file name appended when a URL is given.
		File file = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "beacon_map_icons" +
				File.separator + applicationRemoteId +
				File.separator + remote_id);
		if (url != null) {
			String fileName = DatabaseUtils.getFileName(url);
			return new File(file.getAbsolutePath() + File.separator + fileName);
		}
		return file;
	}
	
	/**
	 * Loads from the stored path on each call, so an icon whose download never succeeded passes an
	 * empty path.
	 */
	public Drawable getIconDrawable() {
		return Drawable.createFromPath(imagePathUrlOnDisk);
	}
	
	public Long getApplicationRemoteId() {
		return applicationRemoteId;
	}
	
	public void setApplicationRemoteId(Long applicationRemoteId) {
		this.applicationRemoteId = applicationRemoteId;
	}
	
	public String getImagePathUrlOnDisk() {
		return imagePathUrlOnDisk;
	}
	
	public void setImagePathUrlOnDisk(String imagePathUrlOnDisk) {
		this.imagePathUrlOnDisk = imagePathUrlOnDisk;
	}
	
	@Override
	public String toString() {
		return "IndoorMapMarkerIcon{" +
				"Id=" + Id +
				", remote_id=" + remote_id +
				", applicationRemoteId=" + applicationRemoteId +
				", imagePathUrlOnDisk='" + imagePathUrlOnDisk + '\'' +
				", indoorMapMarker=" + indoorMapMarker +
				'}';
	}
}
