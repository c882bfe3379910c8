/*
 * Stores a content node synced from the server in the nodes table, extending SituateModel for its
 * Id and remote_id. processUpdateResponse parses a JSON string, finds or creates the row for the
 * given id, copies its text and timing fields and saves it. For a valid session it then downloads
 * the node's thumbnail and main image into two per-node folders. getImageFile and mainImage read
 * those folders back, destroy removes them together with the row, and timeToDisplay decides from
 * the optional start and end times whether the node shows now.
 */
package net.renrarix.situate.RoomDb.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.renrarix.situate.MyAndroidApplication;
import net.renrarix.situate.RoomDb.tools.DatabaseUtils;
import net.renrarix.situate.api.JSONObjectParser;
import net.renrarix.situate.utils.BitmapUtils;
import net.renrarix.situate.utils.ServerHelpers;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(tableName = "nodes")
public class Node extends SituateModel {
	
	@ColumnInfo(name = "name")
	public String name = "";
	
	@ColumnInfo(name = "show_title")
	public Boolean showTitle = false;
	
	@ColumnInfo(name = "overview")
	public String overview = "";
	
	@ColumnInfo(name = "main_content")
	public String main_content = "";
	
	/**
	 * Server parent id, or 0 when the server sends none.
	 */
	@ColumnInfo(name = "parent_id")
	public Long parent_id = 0L;
	
	/**
	 * Start and end times are kept as text; startTimeAsDate and endTimeAsDate treat an empty
	 * string as no bound.
	 */
	@ColumnInfo(name = "start_time")
	public String startTime = "";
	
	@ColumnInfo(name = "end_time")
	public String endTime = "";
	
	/**
	 * Room does not store this list; it stays null until setChildren is called.
	 */
	@Ignore
	public List<Node> children;
	
	public static void save(Node node) {
		if (node.getId() == null) {
			MyAndroidApplication.get().getDB().nodeDao().insert(node);
		} else {
			MyAndroidApplication.get().getDB().nodeDao().update(node);
		}
	}
	
	public static void delete(Node node) {
		MyAndroidApplication.get().getDB().nodeDao().delete(node);
	}
	
	/**
	 * Looks up by remote_id, which is what is passed to the DAO's findById.
	 */
	public static Node find(long remote_id) {
		Node node = MyAndroidApplication.get().getDB().nodeDao().findById(remote_id);
		return node;
	}
	
	public static List<Node> findAll() {
		List<Node> nodes = MyAndroidApplication.get().getDB().nodeDao().findAll();
		return nodes;
	}
	
	/**
	 * A missing node is inserted with only its remote_id and defaults, and the returned object is
	 * the one just inserted, not a row re-read from the database.
	 */
	public static Node findOrCreate(long id) {
		Node node = find(id);
		if (node == null) {
			node = new Node();
			node.remote_id = id;
			save(node);
		}
		return node;
	}
	
	@Override
	public void destroy(Context context) {
		// Acts only when a row with this remote_id exists, and deletes the thumbnail and
		// main-image folders before the row.
		if (find(this.remote_id) != null) {
			DatabaseUtils.deleteDirectory(getImageFolder(null, context));
			DatabaseUtils.deleteDirectory(getFileFolder(null, context));
			Node.delete(this);
		}
	}
	
	public File getImageFolder(String url, Context context) {
		// Thumbnails live under baseStorageDir/nodes/<remote_id>; a non-null URL selects the file
		// inside, named from that URL.
		File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "nodes" + File.separator + remote_id);
		if (url != null) {
			String fileName = DatabaseUtils.getFileName(url);
			return new File(folder.getAbsolutePath() + File.separator + fileName);
		}
		return folder;
	}
	
	public File getFileFolder(String url, Context context) {
		// Main images use a separate nodes_main_images/<remote_id> folder, so the two kinds of
		// image never share a directory.
		File folder = new File(DatabaseUtils.baseStorageDir(context) + File.separator + "nodes_main_images" + File.separator + remote_id);
		if (url != null) {
			String fileName = DatabaseUtils.getFileName(url);
			return new File(folder.getAbsolutePath() + File.separator + fileName);
		}
		return folder;
	}
	
	/**
	 * Returns the first entry listFiles gives, or null when the folder is missing or empty;
	 * listFiles guarantees no order, so the folder is expected to hold one file.
	 */
	public File getImageFile(Context context) {
		File imageFolder = getImageFolder(null, context);
		if (imageFolder.exists()) {
			File[] files = imageFolder.listFiles();
			return (files.length > 0) ? files[0] : null;
		} else {
			return null;
		}
	}
	
	/**
	 * Works like getImageFile for the main-image folder, but any exception while listing is logged
	 * and turned into null.
	 */
	public File mainImage(Context context) {
		try {
			File imageFolder = getFileFolder(null, context);
			if (imageFolder.exists()) {
				File[] files = imageFolder.listFiles();
				return (files.length > 0) ? files[0] : null;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public boolean processUpdateResponse(String representationObject, Boolean validSession, Context context) {
		try {
			JSONObjectParser parser = new JSONObjectParser(representationObject);
			// A missing id becomes 0, so all such responses update the same row with remote_id 0.
			// show_title defaults to true here, although a new Node starts with false.
			Node node = findOrCreate(parser.getLong("id", 0L));
			node.remote_id = parser.getLong("id", 0L);
			node.parent_id = parser.getLong("parent_id", 0L);
			node.name = parser.getString("name", "");
			node.showTitle = parser.getBoolean("show_title", true);
			node.overview = parser.getString("overview", "");
			node.main_content = parser.getString("main_content", "");
			node.startTime = parser.getString("start_time", "");
			node.endTime = parser.getString("end_time", "");
			Node.save(node);
			// The image folders are resolved from this instance's remote_id rather than from
			// node's, so they match only when both carry the same id.
			updateNodeImageResources(context, parser, validSession);
			
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	private void updateNodeImageResources(Context context, JSONObjectParser parser, Boolean validSession)  {
		try {
			// Images are touched only for a valid session; otherwise the stored files stay as they
			// are.
			if (validSession) {
				String thumbnail = parser.getString("thumbnail", "");
				// A valid thumbnail URL downloads the density-specific version into the thumbnail
				// folder. An empty one passes that folder to DatabaseUtils.deleteFileDirectory.
				// Any other invalid value leaves the files alone.
				if (DatabaseUtils.validUrl(thumbnail)) {
					String url = selectUrlForScreenDensityFromResponse(parser, "thumbnail_versions", "thumbnail", context);
					File imageFolder = getImageFolder(url, context);
					new BitmapUtils.ForegroundDownloader(url, imageFolder, null, true).execute();
				} else {
					if (thumbnail.equals("")) {
						File imageFolder = getImageFolder(null, context);
						DatabaseUtils.deleteFileDirectory(imageFolder);
					}
				}
				
				String mainImageUrl = parser.getString("main_image", "");
				// The main image is downloaded straight from main_image with no density choice,
				// and nothing is removed when the URL is missing.
				if (DatabaseUtils.validUrl(mainImageUrl)) {
					new BitmapUtils.ForegroundDownloader(mainImageUrl, getFileFolder(mainImageUrl, context), null, true).execute();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Example: with name thumbnail_versions and backupName thumbnail, a density key holding JSON
	 * null yields the plain thumbnail URL. If the thumbnail key itself is absent, the
	 * JSONException reaches updateNodeImageResources, which logs it.
	 */
	private String selectUrlForScreenDensityFromResponse(JSONObject representationObject,
	                                                     String name,
	                                                     String backupName,
	                                                     Context context) throws JSONException {
		try {
			// A missing versions object also falls back to backupName.
			JSONObject jsonArray = representationObject.getJSONObject(name);
			String url = jsonArray.getString(ServerHelpers.getScreenDensityAsStringForServerAPI(context));
			if (url == null || url.equals("null")) {
				return representationObject.getString(backupName);
			} else {
				return url;
			}
		} catch (Exception e) {
			return representationObject.getString(backupName);
		}
	}
	
	public Boolean shouldDisplay() {
		return timeToDisplay();
	}
	
	/**
	 * Empty text gives null, and so does text not matching the pattern, after the parse error is
	 * logged; endTimeAsDate follows the same rules.
	 */
	public Date startTimeAsDate() {
		if (startTime.equals("")) {
			return null;
		} else {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
			try {
				return simpleDateFormat.parse(startTime);
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	public Date endTimeAsDate() {
		if (endTime.equals("")) {
			return null;
		} else {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
			try {
				return simpleDateFormat.parse(endTime);
			} catch (ParseException e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Both bounds are exclusive: with start 10:00 and end 12:00, 11:00 gives true, but exactly
	 * 10:00 or 12:00 gives false. With only one bound, that bound alone is checked. With neither,
	 * including unparseable times, the result is true.
	 */
	public Boolean timeToDisplay() {
		Date start = startTimeAsDate();
		Date end = endTimeAsDate();
		Date now = new Date();
		
		if (start != null && end != null) {
			if (now.after(start) && now.before(end)) {
				return true;
			} else {
				return false;
			}
		} else {
			if (start != null) {
				return now.after(start);
			}
			if (end != null) {
				return now.before(end);
			}
		}
		return true;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Boolean getShowTitle() {
		return showTitle;
	}
	
	public void setShowTitle(Boolean showTitle) {
		this.showTitle = showTitle;
	}
	
	public String getOverview() {
		return overview;
	}
	
	public void setOverview(String overview) {
		this.overview = overview;
	}
	
	public String getMain_content() {
		return main_content;
	}
	
	public void setMain_content(String main_content) {
		this.main_content = main_content;
	}
	
	public Long getParent_id() {
		return parent_id;
	}
	
	public void setParent_id(Long parent_id) {
		this.parent_id = parent_id;
	}
	
	public String getStartTime() {
		return startTime;
	}
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getEndTime() {
		return endTime;
	}
	
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
	public List<Node> getChildren() {
		return children;
	}
	
	public void setChildren(List<Node> children) {
		this.children = children;
	}
	
	@Override
	public String toString() {
		return "Node{" +
				"name='" + name + '\'' +
				", showTitle=" + showTitle +
				", overview='" + overview + '\'' +
				", main_content='" + main_content + '\'' +
				", parent_id=" + parent_id +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", children=" + children +
				'}';
	}
}
