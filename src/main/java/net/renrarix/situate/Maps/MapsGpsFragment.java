/*
 * Renders one outdoor map with osmdroid. newInstance hands in the map and the variant.
 * onCreateView builds a MapView with standard tiles at the stored zoom and centre, then adds the
 * overlay image, polylines and markers in that order, so later layers draw above earlier ones. The
 * MapView follows the fragment's resume and pause. Tapping a marker builds an item intent through
 * IntentFromLocationBuilder and starts it.
 */
package net.renrarix.situate.Maps;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.Location.IntentFromLocationBuilder;
import net.renrarix.situate.RoomDb.entity.OutDoorMap;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarker;
import net.renrarix.situate.RoomDb.entity.OutDoorMapMarkerIcon;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylines;
import net.renrarix.situate.RoomDb.entity.OutDoorMapPolylinesCoordinates;
import net.renrarix.situate.RoomDb.entity.OverlayImage;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.GroundOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * The outdoor map page: the map at the stored centre and zoom, with its overlay image, polylines
 * and markers; tapping a marker opens the item behind it.
 */
public class MapsGpsFragment extends Fragment {

    private static final String OUTDOOR_MAP_REMOTE_ID = "OUTDOOR_MAP_REMOTE_ID";
    private static final String VARIANT_REMOTE_ID = "VARIANT_REMOTE_ID";

    /**
     * Set by newInstance, not kept in the fragment arguments, so after recreation only the ids
     * saved in onSaveInstanceState bring these back.
     */
    private OutDoorMap mMap;
    private long mVariantId;
    private MapView mMapView;

    public static MapsGpsFragment newInstance(OutDoorMap map, long variantId) {
        MapsGpsFragment fragment = new MapsGpsFragment();
        fragment.mMap = map;
        fragment.mVariantId = variantId;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(OUTDOOR_MAP_REMOTE_ID, mMap.remote_id);
        outState.putLong(VARIANT_REMOTE_ID, mVariantId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the fields set by newInstance are empty, so the map is reloaded by its
        // saved remote id within the saved variant.
        if (savedInstanceState != null) {
            mVariantId = savedInstanceState.getLong(VARIANT_REMOTE_ID);
            mMap = OutDoorMap.find(savedInstanceState.getLong(OUTDOOR_MAP_REMOTE_ID), mVariantId);
        }
        // osmdroid sends this value as the user agent on tile requests, and it is set before the
        // MapView is created.
        Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());
        mMapView = new MapView(getActivity());
        mMapView.setTileSource(TileSourceFactory.MAPNIK);
        mMapView.setMultiTouchControls(true);
        // A map without a stored zoom opens at level 8. Without both centre coordinates, the
        // MapView keeps its default centre.
        mMapView.getController().setZoom((double) (mMap.zoom == null ? 8 : mMap.zoom));
        if (mMap.centreCoordinateLat != null && mMap.centreCoordinateLon != null) {
            mMapView.getController().setCenter(new GeoPoint(mMap.centreCoordinateLat, mMap.centreCoordinateLon));
        }
        addOverlayImage();
        addPolylines();
        addMarkers();
        return mMapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    private void addOverlayImage() {
        OverlayImage overlayImage = OverlayImage.find(mMap);
        // No overlay row or no file path means no ground overlay is added.
        if (overlayImage == null || overlayImage.overlayPathUrlOnDisk == null || overlayImage.overlayPathUrlOnDisk.isEmpty()) return;
        GroundOverlay groundOverlay = new GroundOverlay();
        groundOverlay.setImage(BitmapFactory.decodeFile(overlayImage.overlayPathUrlOnDisk));
        // The first point is the north-west corner (north latitude, west longitude) and the second
        // is the south-east corner. Both are assembled from the stored north-east and south-west
        // coordinates.
        groundOverlay.setPosition(new GeoPoint(overlayImage.northEastCoordinatesLat, overlayImage.southWestCoordinatesLon),
                new GeoPoint(overlayImage.southWestCoordinatesLat, overlayImage.northEastCoordinatesLon));
        // osmdroid takes transparency, the inverse of opacity. Opacity 0.8 gives 0.2, and a
        // missing opacity gives 0, which is fully opaque.
        groundOverlay.setTransparency(1 - (overlayImage.opacity == null ? 1 : overlayImage.opacity));
        mMapView.getOverlays().add(groundOverlay);
    }

    /**
     * Colour "#RRGGBB" at the polyline's opacity, its thickness in pixels; style "dashed" or
     * "dotted" breaks the line.
     */
    private void addPolylines() {
        for (OutDoorMapPolylines polylineData : OutDoorMapPolylines.findAll(mMap)) {
            List<GeoPoint> points = new ArrayList<>();
            for (OutDoorMapPolylinesCoordinates coordinate : OutDoorMapPolylinesCoordinates.findAll(polylineData)) {
                points.add(new GeoPoint(coordinate.getLatitude(), coordinate.getLongitude()));
            }
            Polyline polyline = new Polyline(mMapView);
            polyline.setPoints(points);
            // An empty or missing colour falls back to blue. A string that Color.parseColor cannot
            // read makes it throw.
            int colour = polylineData.getColor() == null || polylineData.getColor().isEmpty()
                    ? Color.BLUE : Color.parseColor(polylineData.getColor());
            double opacity = polylineData.getOpacity() == null ? 1 : polylineData.getOpacity();
            // Opacity is scaled to an alpha byte that replaces the colour's own alpha: 0.5 gives
            // round(127.5) = 128.
            polyline.getOutlinePaint().setColor(Color.argb((int) Math.round(opacity * 255), Color.red(colour), Color.green(colour), Color.blue(colour)));
            float width = polylineData.getThickness() == null ? 1 : polylineData.getThickness();
            polyline.getOutlinePaint().setStrokeWidth(width);
            if ("dashed".equals(polylineData.getStyle())) {
                // Dash lengths scale with thickness. Width 3 gives 12 on and 6 off for dashed, or
                // 3 on and 6 off for dotted. Any other style stays solid.
                polyline.getOutlinePaint().setPathEffect(new DashPathEffect(new float[]{width * 4, width * 2}, 0));
            } else if ("dotted".equals(polylineData.getStyle())) {
                polyline.getOutlinePaint().setPathEffect(new DashPathEffect(new float[]{width, width * 2}, 0));
            }
            mMapView.getOverlays().add(polyline);
        }
    }

    private void addMarkers() {
        for (OutDoorMapMarker markerData : mMap.mapMarkers()) {
            Marker marker = new Marker(mMapView);
            marker.setPosition(new GeoPoint(markerData.getCoordinateLat(), markerData.getCoordinateLon()));
            marker.setTitle(markerData.getName());
            OutDoorMapMarkerIcon icon = markerData.getIcon();
            // Without an icon row, a path or a loadable file, osmdroid's default marker icon is
            // kept.
            Drawable iconDrawable = icon == null || icon.getIconPath() == null ? null : Drawable.createFromPath(icon.getIconPath());
            if (iconDrawable != null) marker.setIcon(iconDrawable);
            // Anchored at the bottom centre of the icon, so its tip sits on the coordinate.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
            marker.setOnMarkerClickListener((clicked, mapView) -> {
                openItem(markerData);
                // Returning true marks the tap as handled, so osmdroid's own click handling does
                // not run.
                return true;
            });
            mMapView.getOverlays().add(marker);
        }
    }

    private void openItem(OutDoorMapMarker markerData) {
        // Markers with no item id or no type open nothing. Any type other than "Node" opens as
        // content, and a missing parent id is passed as 0.
        if (markerData.getAssociateItemId() == null || markerData.getAssociateItemType() == null) return;
        long parentNodeId = markerData.getAssociateParentId() == null ? 0 : markerData.getAssociateParentId();
        Intent intent = IntentFromLocationBuilder.itemIntent(getActivity(), "Node".equals(markerData.getAssociateItemType()),
                markerData.getAssociateItemId(), parentNodeId, mVariantId);
        startActivity(intent);
    }
}
