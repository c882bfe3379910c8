/*
 * Stores line styling (color, opacity, thickness, style) for the polylines of an outdoor map, one
 * row per polyline, linked to its OutDoorMap row by local Id. Server JSON enters through
 * findOrCreateAndUpdate, which matches an existing row by remote id, overwrites its fields and
 * saves it. save picks insert or update from whether the local Id is set. Deleting or re-keying
 * the parent map cascades to these rows through the foreign key, and deleteAllOutDoorMapPolylines
 * removes them explicitly.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName = "OutDoorMapPolylines", foreignKeys = {
        @ForeignKey( entity = OutDoorMap.class, parentColumns =  "Id", childColumns = "OutDoorMap", onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE)
})
public class OutDoorMapPolylines extends SituateModel{

    // Local Id of the parent OutDoorMap row, not its remote id; the foreign key compares it with
    // OutDoorMap.Id.
    @ColumnInfo(name = "OutDoorMap")
    private Integer outDoorMap;
    @ColumnInfo(name = "color")
    private String color;
    @ColumnInfo(name = "opacity")
    private Double opacity;
    @ColumnInfo(name = "thickness")
    private Integer thickness;
    @ColumnInfo(name = "style")
    private String style;


    // A null local Id means the row was never stored, so it is inserted; any other value updates
    // the row with that Id.
    public static void save(OutDoorMapPolylines outDoorMapPolylines) {
        if (outDoorMapPolylines.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().insert(outDoorMapPolylines);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().update(outDoorMapPolylines);
        }
    }

    public static void delete(OutDoorMapPolylines outDoorMapPolylines) {
        MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().delete(outDoorMapPolylines);
    }

    public static OutDoorMapPolylines find(long remote_id) {
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findByremoteId(remote_id);
    }

    public static List<OutDoorMapPolylines> findAll(OutDoorMap outDoorMap) {
        return MyAndroidApplication.get().getDB().outDoorMapPolylinesDao().findAll(
                outDoorMap.getId()
        );
    }

    // Polylines are built from a parsed JSON object by findOrCreateAndUpdate rather than from a
    // string response, so this path changes nothing and reports false.
    @Override
    public boolean processUpdateResponse(String jsonString, Boolean full, Context context) {
        return false; // not make sense here
    }

    public static OutDoorMapPolylines findOrCreateAndUpdate(JSONObjectParser polylineJson, OutDoorMap outDoorMap) {

        OutDoorMapPolylines outDoorMapPolyline = null;
        try {
            // Looks up by the JSON "id" (0 when absent), so a polyline that was synced before is
            // updated in place instead of stored twice.
            outDoorMapPolyline = find(polylineJson.getLong("id", 0L));

            if (outDoorMapPolyline == null) {
                outDoorMapPolyline = new OutDoorMapPolylines();
            }
            // Every field is overwritten on each call; absent keys fall back to empty color and
            // style, opacity 1.0 and thickness 1.
            outDoorMapPolyline.outDoorMap = outDoorMap.getId();
            outDoorMapPolyline.remote_id = polylineJson.getLong("id", 0L);
            outDoorMapPolyline.color = polylineJson.getString("color", "");
            outDoorMapPolyline.opacity = polylineJson.getDouble("opacity", 1.0);
            outDoorMapPolyline.thickness = polylineJson.getInt("thickness", 1);
            outDoorMapPolyline.style = polylineJson.getString("style", "");
            save(outDoorMapPolyline);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Re-reads by remote id so the returned object carries the local Id the database assigned
        // on insert.
        return find(outDoorMapPolyline.remote_id);
    }

    // Deletes each polyline of the given map with one DAO call per row; an empty list does
    // nothing.
    public static void deleteAllOutDoorMapPolylines(OutDoorMap outDoorMap) {
        List<OutDoorMapPolylines> outDoorMapPolylinesList = findAll(outDoorMap);

        for (OutDoorMapPolylines path : outDoorMapPolylinesList) {
            delete(path);
        }
    }

    // Left empty: polylines are removed through delete, deleteAllOutDoorMapPolylines or the
    // cascade from their map.
    @Override
    public void destroy(Context context) {

    }


    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Double getOpacity() {
        return opacity;
    }

    public void setOpacity(Double opacity) {
        this.opacity = opacity;
    }

    public Integer getThickness() {
        return thickness;
    }

    public void setThickness(Integer thickness) {
        this.thickness = thickness;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getOutDoorMap() {
        return outDoorMap;
    }

    public void setOutDoorMap(Integer outDoorMap) {
        this.outDoorMap = outDoorMap;
    }
}
