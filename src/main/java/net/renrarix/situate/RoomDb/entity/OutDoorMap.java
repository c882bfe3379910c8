/*
 * Persists an outdoor map and rebuilds its children from a server response. The static helpers
 * wrap the Room DAO reached through MyAndroidApplication, and save chooses insert or update by
 * whether getId is null. processUpdateResponse first deletes this map's markers, overlay image and
 * polylines. It then parses the response in a fixed order: general map fields, overlay image,
 * marker icons, markers and polylines. Each parsing helper catches its own JSON errors, so a
 * missing section is skipped while the others still run.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.content.Context;

import java.util.List;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.api.JSONObjectParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "OutDoorMap")
public class OutDoorMap  extends SituateModel  {

    @ColumnInfo(name = "title")
    public String title = "";

    @ColumnInfo(name= "zoom")
    public Long zoom;

    /**
     * findAll(long) filters on this value, and the icon and overlay parsers pass it to
     * Variant.find to get application_id.
     */
    @ColumnInfo(name= "variant_id")
    public Long variant_id;

    @ColumnInfo(name = "centre_coordinate_lat")
    public Double centreCoordinateLat;

    @ColumnInfo(name = "centre_coordinate_lon")
    public Double centreCoordinateLon;

    @ColumnInfo(name = "order_map")
    public Integer order_map;

    public OutDoorMap() {
        zoom = zoom;
        variant_id = variant_id;
        centreCoordinateLat = centreCoordinateLat;
        centreCoordinateLon = centreCoordinateLon;
        order_map = order_map;
    }

    /**
     * getId() is null only for an object not loaded from the database, so such an object is
     * inserted and any loaded one is updated.
     */
    public static void save(OutDoorMap outDoorMap) {
        if(outDoorMap.getId() == null) {
            MyAndroidApplication.get().getDB().outDoorMapDao().insert(outDoorMap);
        } else {
            MyAndroidApplication.get().getDB().outDoorMapDao().update(outDoorMap);
        }
    }

    public static void delete(OutDoorMap outDoorMap){
        MyAndroidApplication.get().getDB().outDoorMapDao().delete(outDoorMap);

    }

    /**
     * Looks markers up by this map's local Id rather than its remote_id, so the map must be a
     * stored row that carries its Id.
     */
    public List<OutDoorMapMarker> mapMarkers() {
        return MyAndroidApplication.get().getDB().outDoorMapMarkerDao().findByOutDoorMap(getId());
    }

    public static List<OutDoorMap> findAll(long variantId){
        return MyAndroidApplication.get().getDB().outDoorMapDao().findByVariantId(variantId);
    }

    public static List<OutDoorMap> findAll(){
        return MyAndroidApplication.get().getDB().outDoorMapDao().findAll();
    }

    public static OutDoorMap find(long remote_id, long variant_id){
        return MyAndroidApplication.get().getDB().outDoorMapDao().find(remote_id, variant_id);
    }

    public static OutDoorMap find(long remote_id){
        return MyAndroidApplication.get().getDB().outDoorMapDao().find(remote_id);
    }

    public static OutDoorMap findByID(int id){
        return MyAndroidApplication.get().getDB().outDoorMapDao().findByID(id);
    }

    /**
     * Looks the map up by remote id only, then sets remoteId and variant_id on the found or new
     * row and resets order_map to 0. After saving, the row is read again by remote_id, so the
     * caller gets the stored copy with its Id filled in.
     */
    public static OutDoorMap findOrCreate(long remoteId,
                                          long variant_id){
        OutDoorMap outDoorMap = find(remoteId);
        if (outDoorMap == null) {
            outDoorMap = new OutDoorMap();
        }
        outDoorMap.remote_id = remoteId;
        outDoorMap.variant_id = variant_id;
        outDoorMap.order_map = 0;

        save(outDoorMap);

        return find(outDoorMap.remote_id);
    }


    /**
     * Java picks between the two findOrCreate forms by the type of the second argument.
     * findOrCreate(5L, 3) lands here and sets order_map to 3, while findOrCreate(5L, 3L) goes to
     * the variant form. This form leaves variant_id as it was and returns nothing.
     */
    public static void findOrCreate(long remoteId,
                                    int order_map){
        OutDoorMap outDoorMap = find(remoteId);
        if (outDoorMap == null) {
            outDoorMap = new OutDoorMap();
        }
        outDoorMap.remote_id = remoteId;
        outDoorMap.order_map = order_map;

        save(outDoorMap);
    }


    /**
     * Deletes only this row, but OutDoorMapMarker declares its foreign key to this table with
     * CASCADE on delete.
     */
    @Override
    public void destroy(Context context) {
        delete(this);
    }


    /**
     * For each polyline, the row is found or created and updated for this map. Its stored
     * coordinates are deleted before new ones are created from the same JSON, so a repeated update
     * replaces the points instead of adding to them. A JSONException, including a missing
     * outdoor_map_polylines array, ends the loop for the remaining entries.
     */
    private void getOutDoorPolylines(JSONObjectParser jsonObject) {
        try {
            JSONArray jsonArrayOutDoorMarker = jsonObject.getJSONArray("outdoor_map_polylines");

            for (int j = 0; j < jsonArrayOutDoorMarker.length(); j++) {
                JSONObject outdoormappoligon = jsonArrayOutDoorMarker.getJSONObject(j);
                JSONObjectParser jsonParser = new JSONObjectParser(outdoormappoligon);

                OutDoorMapPolylines outDoorPolyMarker = OutDoorMapPolylines.findOrCreateAndUpdate(jsonParser, this);

                OutDoorMapPolylinesCoordinates.deleteAllCoordinates(outDoorPolyMarker);

                OutDoorMapPolylinesCoordinates.create(outDoorPolyMarker, jsonParser);
            }

        } catch (JSONException ex) {

        }
    }


    /**
     * False is returned only for an exception that reaches this outer catch, since each helper
     * catches its own.
     */
    @Override
    public boolean processUpdateResponse(String responseJSON, Boolean receivedViaPush, Context context) {
        try {
            JSONObjectParser jsonObject = new JSONObjectParser(responseJSON);


            // getOutDoorMarker always builds new marker objects with a null Id, so clearing the
            // old rows first keeps a repeated update from piling up duplicates.
            OutDoorMapMarker.deleteAllOutDoorMapMarker(this);
            OverlayImage.deleteOutDoorMapOverlayImage(this);
            OutDoorMapPolylines.deleteAllOutDoorMapPolylines(this);

            getOutDoorMapGeneralData(jsonObject);
            getOverlayImage(jsonObject, context);
            getOutdoorMapMarkerIconData(context, jsonObject);
            getOutDoorMarker(jsonObject, context);
            getOutDoorPolylines(jsonObject);

        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Writes the title, centre and zoom onto the stored row found by this object's remote_id, not
     * onto this instance, whose own fields stay as they were. A missing title gives "", a missing
     * latitude or longitude gives 0.0 and a missing zoom gives 8. If centre_coordinates cannot be
     * read, the catch is reached before save, so nothing is written.
     */
    private void getOutDoorMapGeneralData(JSONObjectParser jsonObject) {
        //Outdoor map processing data
        try {
            OutDoorMap outDoorMap = null;
            outDoorMap = OutDoorMap.find(remote_id);
            if (outDoorMap == null) {
                outDoorMap = new OutDoorMap();
            }

            outDoorMap.title = jsonObject.getString("title", "");
            JSONObject centreCoordi = jsonObject.getJSONObject("centre_coordinates");

            JSONObjectParser jsonParserCoordi = new JSONObjectParser(centreCoordi);
            outDoorMap.centreCoordinateLat = jsonParserCoordi.getDouble("latitude", 0.0);
            outDoorMap.centreCoordinateLon = jsonParserCoordi.getDouble("longitude", 0.0);

            outDoorMap.zoom = jsonObject.getLong("zoom", 8L);
            save(outDoorMap);

        } catch(Exception ex) {

        }
    }


    /**
     * Builds a new marker for every entry of outdoor_map_markers and links it to this map's local
     * Id. An associated id that getInt cannot read becomes 0, and a missing coordinates object
     * leaves latitude and longitude null. A map_marker_icon_id of 12 is stored as 12, while 0 or
     * an absent value becomes null, meaning no icon.
     */
    private void getOutDoorMarker(JSONObject jsonObject, Context context){
        try {
            JSONArray jsonArrayOutDoorMarker = jsonObject.getJSONArray("outdoor_map_markers");

            for (int j = 0; j < jsonArrayOutDoorMarker.length(); j++) {
                OutDoorMapMarker mapMarker = null;
                try {
                    JSONObject outdoormapmarker = jsonArrayOutDoorMarker.getJSONObject(j);
                    JSONObjectParser jsonParser = new JSONObjectParser(outdoormapmarker);

                    mapMarker = new OutDoorMapMarker();
                    mapMarker.outDoorMap = this.getId();
                    mapMarker.setName(jsonParser.getString("name", ""));
                    try{
                        mapMarker.setAssociateItemId(jsonParser.getInt("associated_item_id"));
                    }catch (JSONException ex){
                        mapMarker.setAssociateItemId(0);
                    }

                    try{
                        mapMarker.setAssociateParentId(jsonParser.getInt("associated_parent_node_id"));
                    }catch (JSONException ex){
                        mapMarker.setAssociateParentId(0);
                    }
                    mapMarker.setAssociateItemType(jsonParser.getString("associated_item_type", ""));
                    // The thumbnail folder is built from associateItemId and from the map found
                    // through outDoorMap, so both must already be set when this download runs.
                    mapMarker.setThumbnail(mapMarker.downloadThumbnailImage(jsonParser.getString("thumbnail", ""), context));

                    try {
                        JSONObject coordenateJSONObject = jsonParser.getJSONObject("coordinates");
                        JSONObjectParser jsonParserCoordinate = new JSONObjectParser(coordenateJSONObject);
                        mapMarker.setCoordinateLat(jsonParserCoordinate.getDouble("latitude", 0.0));
                        mapMarker.setCoordinateLon(jsonParserCoordinate.getDouble("longitude", 0.0));
                    }catch (JSONException e){
                        e.printStackTrace();

                    }

                    try {
                        Integer icon_id = jsonParser.getInt("map_marker_icon_id",  0) == 0 ?  null :  jsonParser.getInt("map_marker_icon_id",  0);
                        mapMarker.icon = icon_id;
                    } catch (JSONException e){

                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                OutDoorMapMarker.save(mapMarker);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh icon row for each entry of map_marker_icons, with the application id taken
     * from this map's Variant. remote_id and both ids are set before
     * processUpdateResponseForIconJSON because the download path is built from them. The icon is
     * saved whatever that call returns, so a failed download leaves imagePathUrlOnDisk null.
     */
    private void getOutdoorMapMarkerIconData(Context context, JSONObject jsonObject){
        try {
            JSONArray jsonArrayIon = jsonObject.getJSONArray("map_marker_icons");
            Variant variant = Variant.find(variant_id);

            for (int k = 0; k < jsonArrayIon.length(); k++) {

                JSONObject mapIcon = jsonArrayIon.getJSONObject(k);

                OutDoorMapMarkerIcon mapMarkerIcon = new OutDoorMapMarkerIcon();
                mapMarkerIcon.remote_id = mapIcon.getLong("id");
                mapMarkerIcon.setApplicationRemoteId(variant.application_id);
                mapMarkerIcon.setVariantId(this.variant_id);
                OutDoorMapMarkerIcon.processUpdateResponseForIconJSON(mapMarkerIcon, mapIcon, context);

                OutDoorMapMarkerIcon.save(mapMarkerIcon);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isNull is true both for an absent key and for JSON null, so either case skips the overlay.
     * Opacity defaults to 1.0 and each corner coordinate to 0.0. A missing corner or
     * image_versions object abandons the overlay through the catch, and the overlay is saved only
     * when processUpdateResponseForImageJSON reports success.
     */
    private void getOverlayImage(JSONObject jsonObject, Context context){
        try {
            if(!jsonObject.isNull("overlay_image")) {
                JSONObject overlayImage = jsonObject.getJSONObject("overlay_image");
                JSONObjectParser jsonParser = new JSONObjectParser(overlayImage);
                Variant variant = Variant.find(variant_id);

                OverlayImage overlayImageObject = OverlayImage.findOrCreate(remote_id, variant.application_id, this.getId());

                overlayImageObject.opacity = (float)jsonParser.getDouble("opacity", 1.0);

                JSONObject northEastCoordi = jsonParser.getJSONObject("north_east_coordinates");
                JSONObjectParser jsonParserCoordiNorthEast = new JSONObjectParser(northEastCoordi);
                overlayImageObject.northEastCoordinatesLat = jsonParserCoordiNorthEast.getDouble("latitude", 0.0);
                overlayImageObject.northEastCoordinatesLon = jsonParserCoordiNorthEast.getDouble("longitude", 0.0);

                JSONObject southWestCoordi = jsonParser.getJSONObject("south_west_coordinates");
                JSONObjectParser jsonParserCoordiSouthWest = new JSONObjectParser(southWestCoordi);
                overlayImageObject.southWestCoordinatesLat = jsonParserCoordiSouthWest.getDouble("latitude", 0.0);
                overlayImageObject.southWestCoordinatesLon = jsonParserCoordiSouthWest.getDouble("longitude", 0.0);

                JSONObjectParser image_versions = new JSONObjectParser(jsonParser.getJSONObject("image_versions"));

                if (overlayImageObject.processUpdateResponseForImageJSON(overlayImageObject, image_versions, context)) {
                    OverlayImage.save(overlayImageObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getZoom() {
        return zoom;
    }

    public void setZoom(Long zoom) {
        this.zoom = zoom;
    }

    public Long getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(Long variant_id) {
        this.variant_id = variant_id;
    }

    public Double getCentreCoordinateLat() {
        return centreCoordinateLat;
    }

    public void setCentreCoordinateLat(Double centreCoordinateLat) {
        this.centreCoordinateLat = centreCoordinateLat;
    }

    public Double getCentreCoordinateLon() {
        return centreCoordinateLon;
    }

    public void setCentreCoordinateLon(Double centreCoordinateLon) {
        this.centreCoordinateLon = centreCoordinateLon;
    }

    public Integer getOrder_map() {
        return order_map;
    }

    public void setOrder_map(Integer order_map) {
        this.order_map = order_map;
    }
}
