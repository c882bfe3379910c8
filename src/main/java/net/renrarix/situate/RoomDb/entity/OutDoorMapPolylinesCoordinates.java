/*
 * Stores the latitude/longitude points of each polyline, one row per point, linked to its
 * OutDoorMapPolylines row by local Id and removed with it through the cascading foreign key.
 * create turns a JSON "coordinates" array into rows for a polyline that is already stored. findAll
 * and deleteAllCoordinates read and remove the points by that polyline's local Id, and save
 * inserts when the local Id is null and updates otherwise.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.PrimaryKey;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "OutDoorMapPolylinesCoordinates", foreignKeys = {
        @ForeignKey( entity = OutDoorMapPolylines.class, parentColumns = "Id" , childColumns = "OutDoorMapPolylines", onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)
})
public class OutDoorMapPolylinesCoordinates
{
    @PrimaryKey(autoGenerate = true)
    private Integer Id;

    @ColumnInfo(name = "OutDoorMapPolylines")
    private Integer outDoorMapPolylines;
    @ColumnInfo(name = "latitude")
    private Double latitude;
    @ColumnInfo(name = "longitude")
    private Double longitude;

    public static void save(OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates) {

        // Null Id means a new point to insert; otherwise the row with that Id is updated.
        if (outDoorMapPolylinesCoordinates.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().insert(outDoorMapPolylinesCoordinates);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().update(outDoorMapPolylinesCoordinates);
        }
    }

    public static void delete(OutDoorMapPolylinesCoordinates outDoorMapPolylinesCoordinates) {
        MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().delete(outDoorMapPolylinesCoordinates);
    }

    public static List<OutDoorMapPolylinesCoordinates> findAll(OutDoorMapPolylines outDoorMapPolylines) {
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesCoordinatesDao().findByPolylineId(
                outDoorMapPolylines.getId()
        );
    }

    public static void deleteAllCoordinates(OutDoorMapPolylines outDoorMapPolylines) {
        List<OutDoorMapPolylinesCoordinates> coordinatesList = findAll(outDoorMapPolylines);

        for (OutDoorMapPolylinesCoordinates coordinate : coordinatesList) {
            delete(coordinate);
        }
    }

    // Each array element becomes a new row, since every object built here starts with a null Id.
    // Existing points are left alone, so calling this twice for one polyline stores each point
    // twice unless deleteAllCoordinates runs first. The polyline needs a local Id for the link
    // column to be filled.
    public static boolean create(OutDoorMapPolylines outDoorMapPolylines, JSONObject jsonObject) {
        try {

            JSONArray coordinatesJsonArray = jsonObject.getJSONArray("coordinates");

            for (int i = 0; i < coordinatesJsonArray.length(); ++i) {

                JSONObjectParser coordinate = new JSONObjectParser(coordinatesJsonArray.getJSONObject(i));
                OutDoorMapPolylinesCoordinates polylinesCoordinates = new OutDoorMapPolylinesCoordinates();

                polylinesCoordinates.outDoorMapPolylines = outDoorMapPolylines.getId();
                // A missing latitude or longitude is stored as 0.0.
                polylinesCoordinates.latitude = coordinate.getDouble("latitude", 0.0);
                polylinesCoordinates.longitude = coordinate.getDouble("longitude", 0.0);
                save(polylinesCoordinates);
            }
        } catch (JSONException e) {
            // A missing "coordinates" array or a non-object element stops the loop and returns
            // false, and points saved before it stay in the table: with three elements where the
            // third is not an object, two rows remain.
            e.printStackTrace();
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

    public Integer getOutDoorMapPolylines() {
        return outDoorMapPolylines;
    }

    public void setOutDoorMapPolylines(Integer outDoorMapPolylines) {
        this.outDoorMapPolylines = outDoorMapPolylines;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        this.Id = id;
    }
}
