/*
 * Stores one marker of an outdoor map and downloads its thumbnail to local storage. Each row hangs
 * off an OutDoorMap through the OutDoorMap column, whose foreign key cascades deletes and key
 * updates from the map. The static helpers wrap the marker DAO, and save chooses insert or update
 * by whether Id is null. downloadThumbnailImage needs associateItemId and outDoorMap to be set
 * first, because getImageFolder builds the path from them.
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
import net.renrarix.situate.utils.BitmapUtils;

@Entity(tableName = "OutDoorMapMarker",
        foreignKeys = @ForeignKey(entity =  OutDoorMap.class,
                parentColumns = "Id",
                childColumns = "OutDoorMap",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE))
public class OutDoorMapMarker {

    /**
     * Generated by the database and null on an object not loaded from it, which is how save picks
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "coordinateLat")
    public Double  coordinateLat;

    @ColumnInfo(name = "coordinateLon")
    public Double  coordinateLon;

    @ColumnInfo(name = "associated_parent_node_id")
    public  Integer associateParentId;

    @ColumnInfo(name = "associated_item_id")
    public  Integer associateItemId;

    @ColumnInfo(name = "associated_item_type")
    public  String associateItemType;

    @ColumnInfo(name = "thumbnail")
    public  String thumbnail;

    /**
     * Holds the local Id of the parent OutDoorMap, not its remote_id.
     */
    @ColumnInfo(name = "OutDoorMap")
    public  Integer outDoorMap;

    /**
     * Holds the icon's remote id, not its local Id. getIcon resolves it through findByRemoteId,
     * and null means the marker has no icon.
     */
    @ColumnInfo(name = "icon_id")
    public  Integer icon;

    public OutDoorMapMarker() {

    }

    public static void save(OutDoorMapMarker outDoorMapMarker) {
        if(outDoorMapMarker.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapMarkerDao().insert(outDoorMapMarker);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapMarkerDao().update(outDoorMapMarker);
        }
    }

    public static void delete(OutDoorMapMarker outDoorMapMarker){
        MyAndroidApplication.get().getDB().outDoorMapMarkerDao().delete(outDoorMapMarker);
    }

    public static List<OutDoorMapMarker> findAll(){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findAll();
    }

    public static List<OutDoorMapMarker> findByOutDoorMap(OutDoorMap outDoorMap){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByOutDoorMap(outDoorMap.getId());
    }

    public static OutDoorMapMarker findByNameAnCoordinate(String name,
                                                          double lat,
                                                          double lon,
                                                          int outDoorMapId){
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByNameAnCoordinate(name, lat, lon, outDoorMapId);
    }

    /**
     * Loads every marker of the map by the map's local Id and deletes them one DAO call at a time.
     */
    public static void deleteAllOutDoorMapMarker(OutDoorMap outDoorMap){
        List<OutDoorMapMarker> markerList = OutDoorMapMarker.findByOutDoorMap(outDoorMap);
        for (OutDoorMapMarker marker : markerList){
            OutDoorMapMarker.delete(marker);
        }
    }


    public OutDoorMapMarkerIcon getIcon() {
        if (this.icon !=  null ) {
            return OutDoorMapMarkerIcon.findByRemoteId(this.icon);
        } else {
            return null;
        }
    }

    /**
     * Returns "" without downloading when the URL is empty, and also when the downloader reports
     * failure or the canonical path cannot be resolved. On success it returns the file's canonical
     * path, which getOutDoorMarker stores with setThumbnail.
     */
    public String downloadThumbnailImage(String imageURLAsString, Context context) {
        String pathOnDisk = "";
        if (!"".equals(imageURLAsString)) {
            File file = getImageFolder(imageURLAsString, context);

            BitmapUtils.ForegroundDownloader downloader = new BitmapUtils.ForegroundDownloader(imageURLAsString, file, null, true);
            boolean result = downloader.execute();

            if (result) {
                try {
                    pathOnDisk = file.getCanonicalPath();
                } catch (IOException e) {
                    pathOnDisk = "";
                }
            }
        }
        return pathOnDisk;
    }

    /**
     * Builds baseStorageDir/outdoor_map_thumbnail/<associateItemId>/<remote_id of the parent
     * map>/<name from DatabaseUtils.getFileName(url)>, or just the directory when url is empty.
     * The parent map is loaded by outDoorMap and dereferenced, so the marker must point at a
     * stored map.
     */
    private File getImageFolder( String url, Context context) {
        File dir = new File(DatabaseUtils.baseStorageDir(context) + File.separator
                + "outdoor_map_thumbnail" + File.separator
                + this.associateItemId + File.separator
                + OutDoorMap.findByID(this.outDoorMap).remote_id);

        String fileName = "";
        if (!"".equals(url)) {
            fileName = DatabaseUtils.getFileName(url);

            return new File(dir.getAbsolutePath() + File.separator + fileName);
        }

        return dir;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getCoordinateLat() {
        return coordinateLat;
    }

    public void setCoordinateLat(Double coordinateLat) {
        this.coordinateLat = coordinateLat;
    }

    public Double getCoordinateLon() {
        return coordinateLon;
    }

    public void setCoordinateLon(Double coordinateLon) {
        this.coordinateLon = coordinateLon;
    }

    public Integer getAssociateParentId() {
        return associateParentId;
    }

    public void setAssociateParentId(Integer associateParentId) {
        this.associateParentId = associateParentId;
    }

    public Integer getAssociateItemId() {
        return associateItemId;
    }

    public void setAssociateItemId(Integer associateItemId) {
        this.associateItemId = associateItemId;
    }

    public String getAssociateItemType() {
        return associateItemType;
    }

    public void setAssociateItemType(String associateItemType) {
        this.associateItemType = associateItemType;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Unboxes the Integer column, so calling this before outDoorMap is set throws
     * NullPointerException.
     */
    public int getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(int outDoorMap) {
        this.outDoorMap = outDoorMap;
    }

    @Override
    public String toString() {
        return "OutDoorMapMarker{" +
                "Id=" + Id +
                ", name='" + name + '\'' +
                ", coordinateLat=" + coordinateLat +
                ", coordinateLon=" + coordinateLon +
                ", associateParentId=" + associateParentId +
                ", associateItemId=" + associateItemId +
                ", associateItemType='" + associateItemType + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", outDoorMap=" + outDoorMap +
                ", icon=" + icon +
                '}';
    }
}
