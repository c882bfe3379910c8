/*
 * Stores proximity beacons in the beacons table, with every lookup going through the beacon DAO. A
 * beacon is identified by its remote id together with the variant it belongs to. findOrCreate and
 * processUpdateResponse both look up that pair, build a new Beacon when nothing matches, fill in
 * its fields and call save. save inserts when getId() is null and updates otherwise.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONException;

@Entity(tableName = "beacons")
public class Beacon extends SituateModel {


    // update or insert
    public static void save(Beacon proximity_point) {
        if (proximity_point.getId() == null)
            MyAndroidApplication.get().getDB().beaconDao().insert(proximity_point);
        else
            MyAndroidApplication.get().getDB().beaconDao().update(proximity_point);
    }

    public static void delete(Beacon proximity_point) {
        MyAndroidApplication.get().getDB().beaconDao().delete(proximity_point);
    }

    public static List<Beacon> findAll() {
        return MyAndroidApplication.get().getDB().beaconDao().findAll();
    }

    public static Beacon find(long remote_id) {
        return MyAndroidApplication.get().getDB().beaconDao().findById(remote_id);
    }

    public static Beacon findByMajorAndVariant(long major, long variantRemoteId) {
        return MyAndroidApplication.get().getDB().beaconDao().findByMajorAndVariant(major, variantRemoteId);
    }

    public static Beacon findByMajor(long major) {
        return MyAndroidApplication.get().getDB().beaconDao().findByMajor(major);
    }

    public static List<Beacon> findByVariant(long variantRemoteId) {
        return MyAndroidApplication.get().getDB().beaconDao().findByVariant(variantRemoteId);
    }

    public static Beacon findByIdVariant(long remoteId, long variantId) {
        return MyAndroidApplication.get().getDB().beaconDao().findByIdAndVariant(remoteId, variantId);
    }

    // class methods
    public static Beacon findOrCreate(long id, long variantId) {
        // remote id
        Beacon p = Beacon.findByIdVariant(id, variantId);

        if (p == null) {
            p = new Beacon();
        }

        p.remote_id = id;
        p.variant_id = variantId;

        Beacon.save(p);

        return p;
    }

    // end class methods

    @ColumnInfo(name = "name")
    public String name = "";
    /**
     * Fields start as empty strings and 0 rather than null, so a new beacon can be stored before
     * any response fills it.
     */
    @ColumnInfo(name = "comment")
    public String comment = "";
    @ColumnInfo(name = "major")
    public Long major = 0L;
    @ColumnInfo(name = "variant_id")
    public Long variant_id = 0L;


    /**
     * The check uses find, which matches on remote id alone, so a beacon with the same remote id
     * in another variant also lets the delete go ahead. The delete itself acts on this object.
     */
    @Override
    public void destroy(Context context) {
        if (Beacon.find(remote_id) != null) {
            Beacon.delete(this);
        }
    }

    /**
     * Matches on remote id within this beacon's variant; variant_id is not read from the response,
     * and a new row takes this beacon's variant.
     */
    @Override
    public boolean processUpdateResponse(String jsonObject, Boolean isUpdate, Context context) {
        try {
            JSONObjectParser jsonParser = new JSONObjectParser(jsonObject);

            Beacon p = Beacon.findByIdVariant(jsonParser.getLong("id", 0L), variant_id);
            if (p == null)
                p = new Beacon();
            p.variant_id = variant_id;

            // A response with no "id" gives 0 here and in the lookup above, so it matches or
            // creates the beacon with remote id 0 in this variant.
            p.remote_id = jsonParser.getLong("id", 0L);
            p.name = jsonParser.getString("name", "");
            p.comment = jsonParser.getString("comment", "");
            p.major = jsonParser.getLong("major", 0L);

            // Save runs only after every field has parsed, so a JSONException from any getter
            // leaves the database unchanged.
            Beacon.save(p);

            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
