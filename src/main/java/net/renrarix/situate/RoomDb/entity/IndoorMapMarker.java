/*
 * Stores a marker placed on an indoor map as a Room row, tied by the IndoorMap column to an
 * IndoorMap row whose deletion or key change cascades to its markers. The static helpers send
 * saving, deleting and lookups through the application's database DAO. processUpdate copies fields
 * from a server JSON object and downloads the thumbnail into a folder built from the marker name
 * and its map's remote_id. It then saves the marker and returns the row as reloaded from the
 * database. The name must be assigned before the thumbnail path is built, and processUpdate's
 * field order ensures this.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "IndoorMapMarker",
        foreignKeys = @ForeignKey(entity = IndoorMap.class,
                parentColumns = "Id",
                childColumns = "IndoorMap",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE))
public class IndoorMapMarker {
	/**
	 * Stays null until the first insert, and save relies on that null to choose insert over
	 * update.
	 */
	@PrimaryKey(autoGenerate = true)
	private Integer Id;
	
	/**
	 * Holds the Id of the parent IndoorMap row; getImageFolder also loads that map to build the
	 * thumbnail path.
	 */
	@ColumnInfo(name = "IndoorMap")
	public Integer indoorMap;
	
	@ColumnInfo(name = "name")
	private String name;
	
	@ColumnInfo(name = "beacon_id")
	private Long beaconId;
	
	@ColumnInfo(name = "position_x")
	private Double positionX;
	
	@ColumnInfo(name = "position_y")
	private Double positionY;
	
	/**
	 * Stores the server's map_marker_icon_id; IndoorMapMarkerIcon.getIndoorMarkerIconByRemoteId
	 * looks icons up by this value.
	 */
	@ColumnInfo(name = "icon_id")
	public Integer icon;
	
	@ColumnInfo(name = "associated_parent_node_id")
	private Integer associatedParentNodeId;
	
	@ColumnInfo(name = "associated_item_id")
	private Integer associatedItemId;
	
	@ColumnInfo(name = "associated_item_type")
	private String associatedItemType;
	
	/**
	 * Path of the downloaded thumbnail on disk, or an empty string when no URL was given or the
	 * download did not succeed.
	 */
	@ColumnInfo(name = "thumbnail")
	private String thumbnail;
	
	
	
	/**
	 * An insert returns the new row id, but an update returns the DAO's update result, so the
	 * value is only an id in the insert case.
	 */
	public static long save(IndoorMapMarker marker) {
		if (marker.getId() == null) {
			return MyAndroidApplication.get().getDB().indoorMapMarkerDao().insert(marker);
		}
		else {
			return MyAndroidApplication.get().getDB().indoorMapMarkerDao().update(marker);
		}
	}
	
	public static void delete(IndoorMapMarker marker) {
		MyAndroidApplication.get().getDB().indoorMapMarkerDao().delete(marker);
	}
	
	public static List<IndoorMapMarker> findAll() {
		return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findAll();
	}
	
	public static IndoorMapMarker findByID(Long id) {
		return MyAndroidApplication.get().getDB().indoorMapMarkerDao().findById(id);
	}
	
	/**
	 * Missing keys fall back to defaults: an empty name and type, 0 for ids and 0.0 for
	 * coordinates. The name is assigned before the thumbnail download because
	 * downloadThumbnailImage builds its folder from it.
	 */
	public IndoorMapMarker processUpdate(JSONObject markerJson, Context context) throws JSONException {
		JSONObjectParser markerJsonParser = new JSONObjectParser(markerJson);
		JSONObjectParser markerPositionJsonParser = new JSONObjectParser(markerJsonParser.getJSONObject("position"));
		name = markerJsonParser.getString("name", "");
		beaconId = markerJsonParser.getLong("beacon_id", 0L);
		positionX = markerPositionJsonParser.getDouble("x", 0.0);
		positionY = markerPositionJsonParser.getDouble("y", 0.0);
		associatedParentNodeId = markerJsonParser.getInt("associated_parent_node_id", 0);
		associatedItemId = markerJsonParser.getInt("associated_item_id", 0);
		associatedItemType = markerJsonParser.getString("associated_item_type", "");
		// execute returns its success flag, so the download has finished before the marker is
		// saved with the resulting path.
		thumbnail = downloadThumbnailImage(markerJsonParser.getString("thumbnail", ""), context);
		icon = markerJsonParser.getInt("map_marker_icon_id", 0);
		
		// Re-reads the saved row: by the new row id after an insert, by this marker's Id after an
		// update, since update returns a row count.
		long saved = save(this);
		return findByID(getId() == null ? saved : getId().longValue());
	}
	
	/**
	 * Returns the canonical path of the stored file on success; an empty URL, a failed download or
	 * a failure resolving the path all give an empty string.
	 */
	private String downloadThumbnailImage(String thumbnailUrl, Context context) {
		String thumbnailPath = "";
		if (!"".equals(thumbnailUrl)) {
			File hdpiToStoreFile = getImageFolder(thumbnailUrl, context);
			if (new BitmapUtils.ForegroundDownloader(thumbnailUrl, hdpiToStoreFile, null, true).execute()) {
				try {
					thumbnailPath = hdpiToStoreFile.getCanonicalPath();
				} catch (IOException ignored) {}
			}
		}
		return thumbnailPath;
	}
	
	private File getImageFolder(String thumbnailUrl, Context context) {
		// The path is baseStorageDir/indoor_map_thumbnail/<name>/<remote_id of the parent map>, so
		// indoorMap must already identify a stored IndoorMap, and markers with the same name on
		// one map share a folder.
		File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "indoor_map_thumbnail" + File.separator + name + File.separator +  IndoorMap.findById(indoorMap).remote_id);
		// With an empty URL the folder itself is returned; otherwise the result is the file inside
		// it, named by DatabaseUtils.getFileName from the URL.
		if (!"".equals(thumbnailUrl)) {
			String fileName = DatabaseUtils.getFileName(thumbnailUrl);
			
			return new File(folder.getAbsolutePath() + File.separator + fileName);
		}
		return folder;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Long getBeaconId() {
		return beaconId;
	}
	
	public void setBeaconId(Long beaconId) {
		this.beaconId = beaconId;
	}
	
	public Double getPositionX() {
		return positionX;
	}
	
	public void setPositionX(Double positionX) {
		this.positionX = positionX;
	}
	
	public Double getPositionY() {
		return positionY;
	}
	
	public void setPositionY(Double positionY) {
		this.positionY = positionY;
	}
	
	public Integer getAssociatedParentNodeId() {
		return associatedParentNodeId;
	}
	
	public void setAssociatedParentNodeId(Integer associatedParentNodeId) {
		this.associatedParentNodeId = associatedParentNodeId;
	}
	
	public Integer getAssociatedItemId() {
		return associatedItemId;
	}
	
	public void setAssociatedItemId(Integer associatedItemId) {
		this.associatedItemId = associatedItemId;
	}
	
	public String getAssociatedItemType() {
		return associatedItemType;
	}
	
	public void setAssociatedItemType(String associatedItemType) {
		this.associatedItemType = associatedItemType;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public Integer getId() {
		return Id;
	}
	
	public void setId(Integer id) {
		Id = id;
	}
	
	public Integer getIndoorMap() {
		return indoorMap;
	}
	
	public void setIndoorMap(Integer indoorMap) {
		this.indoorMap = indoorMap;
	}
	
	public Integer getIcon() {
		return icon;
	}
	
	public void setIcon(Integer icon) {
		this.icon = icon;
	}
}
