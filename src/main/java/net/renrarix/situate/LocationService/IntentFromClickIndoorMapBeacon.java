/*
 * Builds the screen intent for a tapped indoor map marker, opening a node or a content item only
 * when that item is stored locally.
 */
package net.renrarix.situate.LocationService;

import android.app.Activity;
import android.content.Intent;

import net.renrarix.situate.Location.IntentFromLocationBuilder;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.IndoorMapMarker;
import net.renrarix.situate.RoomDb.entity.Node;

/**
 * The screen of the node or content an indoor map marker points at, or null when it points at
 * nothing stored.
 */
public class IntentFromClickIndoorMapBeacon {

    public static Intent getIntent(IndoorMapMarker marker, long variantId, Activity activity) {
        // Both fields must be set. The type must be exactly "Node" or "Content", and any other
        // value, or an item that is not found, yields null. A missing parent node id is passed as
        // 0.
        if (marker.getAssociatedItemId() == null || marker.getAssociatedItemType() == null) return null;
        long itemId = marker.getAssociatedItemId();
        long parentNodeId = marker.getAssociatedParentNodeId() == null ? 0 : marker.getAssociatedParentNodeId();
        if (marker.getAssociatedItemType().equals("Node") && Node.find(itemId) != null) {
            return IntentFromLocationBuilder.itemIntent(activity, true, itemId, parentNodeId, variantId);
        }
        if (marker.getAssociatedItemType().equals("Content") && Content.find(itemId) != null) {
            return IntentFromLocationBuilder.itemIntent(activity, false, itemId, parentNodeId, variantId);
        }
        return null;
    }
}
