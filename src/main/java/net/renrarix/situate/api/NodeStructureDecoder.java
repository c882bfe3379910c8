/*
 * Reads the JSON document stored on a Variant and turns its node tree, trigger associations and
 * page list into entity lists, looking up each JSON "id" through the entities' static find
 * methods. The tree sits under "nodes", where each node object holds its own "nodes" and
 * "contents" arrays. children and contents(Node) search that tree breadth-first with findNodeJson,
 * starting from the first top-level node. The "trigger_associations" object holds "gps_points" and
 * "beacons" arrays, whose entries link a trigger to a Node or Content through "class" and "id".
 * The find methods wrap a matching entry in Beaconable or Gpsable.
 */
package net.renrarix.situate.api;

import java.util.ArrayList;
import java.util.List;

import net.renrarix.situate.RoomDb.entity.Beacon;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.GpsPoint;
import net.renrarix.situate.RoomDb.entity.Node;
import net.renrarix.situate.RoomDb.entity.Page;
import net.renrarix.situate.RoomDb.entity.SituateModel;
import net.renrarix.situate.RoomDb.entity.Variant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeStructureDecoder {


    /**
     * Values of an association entry's "class" field that the title lookups and the Beaconable and
     * Gpsable tests compare against; any other value matches neither.
     */
    private static final String NODE = "Node";
    private static final String CONTENT = "Content";

    /**
     * The parsed variant document that every decoding method reads; none of them modify it.
     */
    private JSONObject mJson;

    /**
     * Parses the JSON text held by the variant; a parse failure is only printed, which leaves
     * mJson null for every later call.
     */
    public NodeStructureDecoder(Variant variant) {
        try {
            mJson = new JSONObject(variant.json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first top-level node with its children field replaced by a fresh list of its
     * direct children. Each child is looked up by its "id" with no display filter, so hidden
     * children and whatever Node.find returns for unknown ids are kept. A missing key gives null,
     * while a null root from Node.find throws the declared NullPointerException when children is
     * assigned.
     */
    public Node root() throws NullPointerException {
        try {
            // Only the first entry of the top-level "nodes" array is treated as the root; later
            // top-level entries are ignored here.
            JSONObject rootJson = mJson.getJSONArray("nodes").getJSONObject(0);
            JSONArray children = rootJson.getJSONArray("nodes");
            Node root = Node.find(rootJson.getLong("id"));
            root.children = new ArrayList<>();
            for (int i = 0; i < children.length(); i++) {
                JSONObject child = children.getJSONObject(i);
                root.children.add(Node.find(child.getLong("id")));
            }
            return root;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Breadth-first search below node for the JSON object whose "id" equals each.remote_id,
     * returning that object or null. The list acts as a queue: the head is checked, its "nodes"
     * children are appended at the tail, and then the head is removed. For a tree A with children
     * B and C, where B has child D, the visit order is A, B, C, D. Any exception, such as a
     * non-matching object without a "nodes" array, ends the whole search with null.
     */
    private JSONObject findNodeJson(JSONObject node, Node each) {
        try {

            long remote_id = each.remote_id;

            List<JSONObject> jsonObjectQueue = new ArrayList<>();
            jsonObjectQueue.add(node);
            while (!jsonObjectQueue.isEmpty()) {
                JSONObject nodeJson = jsonObjectQueue.get(0);
                if (nodeJson.getLong("id") == remote_id) {
                    return nodeJson;
                }

                JSONArray children = nodeJson.getJSONArray("nodes");
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    jsonObjectQueue.add(child);
                }
                // Removes the head just visited by object rather than by index, which shifts the
                // next queued object to position 0 for the following pass.
                jsonObjectQueue.remove(nodeJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks up one GpsPoint per "gps_points" association entry, in array order, through its
     * "gps_point_id" read as an int. A point linked to several items appears once per entry, and
     * whatever GpsPoint.find returns is added unchecked. A JSON error gives null.
     */
    public List<GpsPoint> gpsPoints() {

        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray gpsArray = triggerAssociations.getJSONArray("gps_points");
            List<GpsPoint> gpsPoints = new ArrayList<>();
            for (int i = 0; i < gpsArray.length(); i++) {
                JSONObject event = gpsArray.getJSONObject(i);
                gpsPoints.add(GpsPoint.find(event.getInt("gps_point_id")));
            }
            return gpsPoints;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns a two-element list, name then overview, for the Node or Content tied to the first
     * "gps_points" entry whose gps_point_id matches. Only that first match is examined: with
     * entries {gps_point_id:7, class:"Page"} and {gps_point_id:7, class:"Node"}, asking for 7
     * returns null without reaching the second. No match, or a JSON error, also gives null.
     */
    public ArrayList<String> getTitleOfContentOrNodeOfGpsPoint(long gpsPointRemoteId){

           String nodeOfGpsPoint =null;
            String overviewOfNode =null;

        ArrayList<String> info=null;
        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray gpsArray = triggerAssociations.getJSONArray("gps_points");

            for (int i = 0; i < gpsArray.length(); i++) {
                JSONObject event = gpsArray.getJSONObject(i);
                if (event.getLong("gps_point_id") == gpsPointRemoteId) {

                    if (event.getString("class").equals(CONTENT)) {
                       Content content= Content.find(event.getLong("id"));
                        nodeOfGpsPoint=content.name;
                        overviewOfNode =content.overview;
                         info=new ArrayList<>();
                        info.add(nodeOfGpsPoint);
                         info.add(overviewOfNode );
                        return info;

                    }
                    if (event.getString("class").equals(NODE)) {
                       Node node= Node.find(event.getLong("id"));
                        nodeOfGpsPoint=node.name;
                        overviewOfNode =node.overview;
                         info=new ArrayList<>();
                        info.add(nodeOfGpsPoint);
                        info.add(overviewOfNode);
                        return info;
                    }
                    return null;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getTitleOfContentOrNodeOfGpsPoint, but over the "beacons" entries matched on
     * "beacon_id". It returns name and overview of the first match, or null when that match's
     * class is neither Content nor Node, nothing matches, or the JSON is malformed.
     */
    public ArrayList<String> getTitleOfContentOrNodeOfBeaconPoint( long remoteId) {

        String nodeOfBeacon =null;
        String overviewOfNode =null;

        ArrayList<String> info=null;

        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray beaconArray = triggerAssociations.getJSONArray("beacons");

            for (int i = 0; i < beaconArray.length(); i++) {
                JSONObject event = beaconArray.getJSONObject(i);
                if (event.getLong("beacon_id") == remoteId) {

                    if (event.getString("class").equals(CONTENT)) {
                        Content content= Content.find(event.getLong("id"));
                        nodeOfBeacon=content.name;
                        overviewOfNode =content.overview;
                        info=new ArrayList<>();
                        info.add(nodeOfBeacon);
                        info.add(overviewOfNode );
                        return info;
                    }
                    if (event.getString("class").equals(NODE)) {
                        Node node= Node.find(event.getLong("id"));
                        nodeOfBeacon=node.name;
                        overviewOfNode =node.overview;
                        info=new ArrayList<>();
                        info.add(nodeOfBeacon);
                        info.add(overviewOfNode);
                        return info;
                    }
                    return null;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;    }



    /**
     * Beacon counterpart of gpsPoints, reading "beacon_id" as an int; it catches every exception,
     * not only JSONException, and returns null for all of them.
     */
    public List<Beacon> beaconPoints() {
        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray beaconArray = triggerAssociations.getJSONArray("beacons");
            List<Beacon> beacons = new ArrayList<>();
            for (int i = 0; i < beaconArray.length(); i++) {
                JSONObject event = beaconArray.getJSONObject(i);
                beacons.add(Beacon.find(event.getInt("beacon_id")));
            }
            return beacons;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the displayable direct child nodes of each, found by locating its object with
     * findNodeJson under the first top-level node only, so a node under a later top-level node is
     * not found. When each is not found, the result is an empty list rather than null. Null comes
     * only from a JSON error, such as a child without "id" or a matched node without "nodes".
     */
    public List<Node> children(Node each) {
        try {
            JSONObject nodeJson = null;
            JSONArray children = null;

            nodeJson = mJson.getJSONArray("nodes").getJSONObject(0);
            nodeJson = findNodeJson(nodeJson, each);
            if (nodeJson != null) {
                children = nodeJson.getJSONArray("nodes");
            }

            List<Node> eachChildList = new ArrayList<>();
            if (children != null) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    Node node = Node.find(child.getLong("id"));
                    if (node != null && node.shouldDisplay()) {
                        eachChildList.add(node);
                    }
                }
            }
            return eachChildList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Same lookup as children, but reads the matched node's "contents" array and keeps contents
     * that exist and pass shouldDisplay. Only contents placed directly on that node are returned,
     * not those of its descendants.
     */
    public List<Content> contents(Node each) {
        try {
            JSONObject nodeJson = null;
            JSONArray children = null;
            nodeJson = mJson.getJSONArray("nodes").getJSONObject(0);
            nodeJson = findNodeJson(nodeJson, each);
            if (nodeJson != null) {
                children = nodeJson.getJSONArray("contents");
            }

            List<Content> eachContentList = new ArrayList<>();
            if (children != null) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.getJSONObject(i);
                    Content content = Content.find(child.getLong("id"));
                    if (content != null && content.shouldDisplay()) {
                        eachContentList.add(content);
                    }
                }
            }
            return eachContentList;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Describes one "beacons" association entry: id and klass name the Node or Content the beacon
     * triggers, beaconId is the entry's beacon_id, and parentNodeId is 0 when the entry has none.
     * It is an inner class, so instances are created through a decoder instance, as the find
     * methods do.
     */
    public class Beaconable {
        public Long id;
        public String klass;
        public Long beaconId;
        public Long parentNodeId;

        /**
         * Parameter order puts parentNodeId before beaconId, the reverse of the field order; the
         * find methods pass (id, class, parent_node_id, beacon_id).
         */
        public Beaconable(Long id, String klass,Long parentNodeId, Long beaconId) {
            this.id = id;
            this.klass = klass;
            this.parentNodeId=parentNodeId;
            this.beaconId = beaconId;
        }

        /**
         * klass must be non-null. A klass other than "Node" or "Content" makes both tests false,
         * and node() and content() then both return null.
         */
        public boolean isNode() {
            return klass.equals(NODE);
        }

        public boolean isContent() {
            return klass.equals(CONTENT);
        }

        public Node node() {
            if (isNode()) {
                return Node.find(id);
            } else {
                return null;
            }
        }

        public Content content() {
            if (isContent()) {
                return Content.find(id);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the first "beacons" entry whose "major" equals the given value, or null when none
     * does. An entry missing "major", or a match missing "id", "class" or "beacon_id", throws
     * JSONException, which returns null without checking the remaining entries.
     */
    public Beaconable findBeaconItem(long major) {
        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray beacons = triggerAssociations.getJSONArray("beacons");
            for (int i = 0; i < beacons.length(); i++) {
                JSONObject beacon = beacons.getJSONObject(i);
                if (beacon.getLong("major") == major) {
                    Long id = beacon.getLong("id");
                    String klass = beacon.getString("class");
                    Long beacon_id = beacon.getLong("beacon_id");
                    // Default used when the entry has no parent_node_id key; a present key holding
                    // a non-number throws JSONException and ends the search with null.
                    Long parent_node_id=0L;
                    if(beacon.has("parent_node_id")){
                        parent_node_id=beacon.getLong("parent_node_id");
                    }

                    return new Beaconable(id, klass,parent_node_id, beacon_id);

                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /**
     * GPS counterpart of Beaconable with primitive long fields; triggerable_id holds the entry's
     * "id" and is the key node() and content() look up.
     */
    public class Gpsable {
        public long triggerable_id;
        public String klass;
        public long gps_point_id;
        public long parentNodeId;

        /**
         * The boxed parent_node_id is unboxed here, so a null argument would throw
         * NullPointerException; findGpsItem never passes null, using 0 when the key is absent.
         */
        public Gpsable(long triggerable_id, String klass, Long parent_node_id, long gps_point_id) {
            this.triggerable_id = triggerable_id;
            this.klass = klass;
            this.gps_point_id=gps_point_id;
            this.parentNodeId=parent_node_id;

        }

        public boolean isNode() {
            return klass.equals(NODE);
        }

        public boolean isContent() {
            return klass.equals(CONTENT);
        }

        public Node node() {
            if (isNode()) {
                return Node.find(triggerable_id);
            } else {
                return null;
            }
        }

        public Content content() {
            if (isContent()) {
                return Content.find(triggerable_id);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the first "gps_points" entry whose gps_point_id matches, as a Gpsable with
     * parentNodeId 0 when the entry has none. Every exception becomes null, and finding no match
     * also returns null, so callers cannot tell the two apart.
     */
    public Gpsable findGpsItem(long gps_points_id) {
        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray gpsPoints = triggerAssociations.getJSONArray("gps_points");
            for (int i = 0; i < gpsPoints.length(); i++) {
                JSONObject gps_point = gpsPoints.getJSONObject(i);
                if (gps_point.getLong("gps_point_id") == gps_points_id) {
                    Long id = gps_point.getLong("id");
                    String klass = gps_point.getString("class");
                    Long gps_point_id = gps_point.getLong("gps_point_id");
                    Long parent_node_id=0L;
                    if(gps_point.has("parent_node_id")){
                        parent_node_id=gps_point.getLong("parent_node_id");
                    }
                    return new Gpsable(id, klass,parent_node_id, gps_point_id);

                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Same as findBeaconItem, except that entries are matched on "beacon_id" instead of "major".
     */
    public Beaconable findBeaconItemByRemoteId(long remoteId) {
        try {
            JSONObject triggerAssociations = mJson.getJSONObject("trigger_associations");
            JSONArray beacons = triggerAssociations.getJSONArray("beacons");
            for (int i = 0; i < beacons.length(); i++) {
                JSONObject beacon = beacons.getJSONObject(i);
                if (beacon.getLong("beacon_id") == remoteId) {
                    Long id = beacon.getLong("id");
                    String klass = beacon.getString("class");
                    Long beacon_id = beacon.getLong("beacon_id");
                    Long parent_node_id=0L;
                    if(beacon.has("parent_node_id")){
                        parent_node_id=beacon.getLong("parent_node_id");
                    }
                    return new Beaconable(id, klass,parent_node_id, beacon_id);
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /**
     * Every displayable content of the variant, nested nodes included, as in models().
     */
    public List<Content> contents() {

        try {
            // Walks every top-level node and all their descendants breadth-first, using the same
            // head-remove queue as findNodeJson. It collects each node's displayable contents in
            // visit order. Each visited node object needs both "contents" and "nodes" arrays, or
            // the whole call returns null.
            List<JSONObject> jsonObjectQueue = new ArrayList<>();
            List<Content> contentList = new ArrayList<>();

            JSONArray nodes = mJson.getJSONArray("nodes");
            for (int i = 0; i < nodes.length(); i++) {
                JSONObject child = nodes.getJSONObject(i);
                jsonObjectQueue.add(child);
            }
            while (!jsonObjectQueue.isEmpty()) {
                JSONObject nodeJson = jsonObjectQueue.get(0);

                JSONArray contents = nodeJson.getJSONArray("contents");

                for (int i = 0; i < contents.length(); i++) {
                    JSONObject child = contents.getJSONObject(i);
                    Content content = Content.find(child.getLong("id"));
                    if (content != null && content.shouldDisplay()) {
                    contentList.add(content);
                }
                }
                JSONArray childNodes = nodeJson.getJSONArray("nodes");
                for (int i = 0; i < childNodes.length(); i++) {
                    jsonObjectQueue.add(childNodes.getJSONObject(i));
                }
                jsonObjectQueue.remove(nodeJson);
            }
            return contentList;
        } catch (JSONException e) {
            return null;
        }
    }
/**
	 * This method will fetch all the models from variant
	 *
	 * @return a List of model
	 */
	public List<SituateModel> models() {
		try {
			// Uses the same breadth-first walk as contents(), but adds each node before its own
			// contents, with no null or shouldDisplay filter, and then appends all pages. For
			// top-level nodes A (content a1, child C) and B (content b1) and one page P, the
			// result is A, a1, B, b1, C, P.
			List<JSONObject> jsonObjectQueue = new ArrayList<>();
			List<SituateModel> models = new ArrayList<>();

			JSONArray nodes = mJson.getJSONArray("nodes");
			for (int i = 0; i < nodes.length(); i++) {
				JSONObject child = nodes.getJSONObject(i);
				jsonObjectQueue.add(child);
			}
			while (!jsonObjectQueue.isEmpty()) {
				JSONObject nodeJson = jsonObjectQueue.get(0);

				//first add to node
				models.add(Node.find(nodeJson.getLong("id")));
				//then read all contents
				JSONArray contents = nodeJson.getJSONArray("contents");
				for (int i = 0; i < contents.length(); i++) {
					JSONObject child = contents.getJSONObject(i);
					models.add(Content.find(child.getLong("id")));
				}
				//now get all node
				JSONArray childNodes = nodeJson.getJSONArray("nodes");
				for (int i = 0; i < childNodes.length(); i++) {
					JSONObject child = childNodes.getJSONObject(i);
					jsonObjectQueue.add(child);
				}
				//remove this node on the queue list
				jsonObjectQueue.remove(nodeJson);
			}
			//fetch all pages
			JSONArray pages = mJson.getJSONArray("pages");
			for (int i = 0; i < pages.length(); i++) {
				JSONObject child = pages.getJSONObject(i);
				models.add(Page.find(child.getLong("id")));
			}
			return models;
		} catch (JSONException e) {
			return null;
		}
	}
    /**
     * Looks up each entry of the top-level "pages" array by "id" in array order, with no filter.
     * Pages are read only from that array, never from the node tree.
     */
    public List<Page> pages() {
        try {
            JSONArray pages = mJson.getJSONArray("pages");
            List<Page> pageList = new ArrayList<>();
            for (int i = 0; i < pages.length(); i++) {
                JSONObject child = pages.getJSONObject(i);
                pageList.add(Page.find(child.getLong("id")));
            }
            return pageList;
        } catch (JSONException e) {
            return null;
        }
    }
}
