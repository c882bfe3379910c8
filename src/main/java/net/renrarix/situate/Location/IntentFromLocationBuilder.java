package net.renrarix.situate.Location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import net.renrarix.situate.ContentActivity;
import net.renrarix.situate.NodeActivity;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.api.NodeStructureDecoder;

/**
 * Finds the variant's GPS point a location stands in, and the screen of the item tied to it.
 * A point's screen is given once on entering it, not again on every fix, nor on the screens it
 * opens, while the user stays inside.
 */
public class IntentFromLocationBuilder {

    private final Activity mActivity;
    private final Variant mVariant;
    private final NodeStructureDecoder mDecoder;
    /**
     * This is static, so a new builder for another screen does not fire the same point again. -1
     * means the last fix was in no point.
     */
    private static long sLastGpsPointId = -1;

    public IntentFromLocationBuilder(Activity activity, Variant variant, Context context) {
        mActivity = activity;
        mVariant = variant;
        mDecoder = new NodeStructureDecoder(variant);
    }

    /**
     * The item of the nearest point whose radius holds the location, or null.
     */
    public NodeStructureDecoder.Gpsable getGpsableForGpsLocation(Location location) {
        GpsPoint nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (GpsPoint gpsPoint : GpsPoint.getAllByVariant(mVariant.remote_id)) {
            Location pointLocation = new Location("gpsPointLocation");
            pointLocation.setLatitude(gpsPoint.latitude);
            pointLocation.setLongitude(gpsPoint.longitude);
            float distance = location.distanceTo(pointLocation);
            // Distances are in metres, and a fix exactly on the radius is outside. Where points
            // overlap, the nearest wins. A point 30 m away with radius 50 loses to one 20 m away
            // with radius 25.
            if (distance < gpsPoint.radius && distance < nearestDistance) {
                nearest = gpsPoint;
                nearestDistance = distance;
            }
        }
        // This is null when the nearest point has no item.
        return nearest == null ? null : mDecoder.findGpsItem(nearest.remote_id);
    }

    public Intent getIntentForGpsLocation(Location location) {
        NodeStructureDecoder.Gpsable gpsable = getGpsableForGpsLocation(location);
        if (gpsable == null) {
            // Leaving every point resets the state, so entering the same point again fires again.
            sLastGpsPointId = -1;
            return null;
        }
        // While the fix stays in the same point, no further screen is given.
        if (gpsable.gps_point_id == sLastGpsPointId) {
            return null;
        }
        sLastGpsPointId = gpsable.gps_point_id;
        return itemIntent(mActivity, gpsable.isNode(), gpsable.triggerable_id, gpsable.parentNodeId, mVariant.remote_id);
    }

    /**
     * The screen of a node, or of a content shown under its parent node.
     */
    public static Intent itemIntent(Context context, boolean isNode, long itemId, long parentNodeId, long variantRemoteId) {
        Intent intent;
        if (isNode) {
            intent = new Intent(context, NodeActivity.class);
            // A node gets its own id under NODE_ID, and a content gets its parent node's id under
            // it.
            intent.putExtra("NODE_ID", itemId);
        } else {
            intent = new Intent(context, ContentActivity.class);
            intent.putExtra(ContentActivity.CONTENT_REMOTE_ID, itemId);
            intent.putExtra("NODE_ID", parentNodeId);
        }
        intent.putExtra("VARIANT_REMOTE_ID", variantRemoteId);
        return intent;
    }
}
