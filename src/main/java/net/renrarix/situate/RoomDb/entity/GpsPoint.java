/*
 * Keeps named geographic points (latitude, longitude, radius) in the gpsPoints Room table, grouped
 * by variant_id. The static helpers go through gpsPointDao. findOrCreate and processUpdateResponse
 * both look a point up by the remote id, then fill it and save it. The same save call inserts a
 * new point or updates an existing one.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName = "gpsPoints")
public class GpsPoint extends SituateModel {

    @ColumnInfo(name = "latitude")
    public Double latitude = 0.0;

    @ColumnInfo(name = "longitude")
    public Double longitude = 0.0;

    /**
     * Copied as a whole number from the response's radius; 0 when absent.
     */
    @ColumnInfo(name = "radius")
    public Long radius = 0L;

    @ColumnInfo(name = "name")
    public String name = "";

    /**
     * Set only by findOrCreate; processUpdateResponse leaves it as it is.
     */
    @ColumnInfo(name = "variant_id")
    public Long variant_id = 0L;

    public static void save(GpsPoint gps){
        if(gps.getId() == null) {
            MyAndroidApplication.get().getDB().gpsPointDao().insert(gps);
        }else{
            MyAndroidApplication.get().getDB().gpsPointDao().update(gps);
        }
    }

    public static void delete(GpsPoint gps){

        MyAndroidApplication.get().getDB().gpsPointDao().delete(gps);
    }

    /**
     * Callers in this class pass a remote id here.
     */
    public static GpsPoint find(long id_gps){
        return MyAndroidApplication.get().getDB().gpsPointDao().findById(id_gps);
    }

    public static List<GpsPoint> getAll(){
        return MyAndroidApplication.get().getDB().gpsPointDao().findAll();
    }

    public static List<GpsPoint> getAllByVariant(long variant_id) {
        return MyAndroidApplication.get().getDB().gpsPointDao().getAllByVariant(variant_id);
    }

    /**
     * Always saves. An existing point is updated with the new variant and a missing one is
     * inserted, with only its ids set and its other fields at their defaults.
     */
    public static GpsPoint findOrCreate(long remote_id, long variant_id){
        GpsPoint gpsPoint = find(remote_id);
        if(gpsPoint == null) gpsPoint = new GpsPoint();
        gpsPoint.remote_id = remote_id;
        gpsPoint.variant_id = variant_id;
        save(gpsPoint);
        return gpsPoint;
    }

    @Override
    public void destroy(Context context) {
        GpsPoint gpsPoint = find(this.remote_id);
        if(gpsPoint != null)
            delete(this);
    }

    @Override
    public boolean processUpdateResponse(String response, Boolean existingData, Context context) {
        try {
            JSONObjectParser responseAsObject = new JSONObjectParser(response);
            // The response's id selects the stored point; id 0 is used when it is absent.
            GpsPoint g = find(responseAsObject.getLong("id", 0L));
            if(g == null) g = new GpsPoint();
            g.remote_id = responseAsObject.getLong("id", 0L);
            g.radius = responseAsObject.getLong("radius", 0L);
            g.latitude = Double.valueOf(responseAsObject.getString("lat", "0"));
            g.longitude = Double.valueOf(responseAsObject.getString("lon", "0"));
            g.name = responseAsObject.getString("name", "");
            GpsPoint.save(g);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getRadius() {
        return radius;
    }

    public void setRadius(Long radius) {
        this.radius = radius;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Long variant_id) {
        this.variant_id = variant_id;
    }
}
