package net.renrarix.situate.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose getters take a fallback, returned when the key is absent or holds JSON null.
 * A value of the wrong type still throws JSONException.
 */
public class JSONObjectParser extends JSONObject {

	public JSONObjectParser(String json) throws JSONException {
		super(json);
	}

	/**
	 * Copies by reparsing the object's JSON text, so later changes to either object do not reach
	 * the other.
	 */
	public JSONObjectParser(JSONObject object) throws JSONException {
		super(object.toString());
	}

	/**
	 * isNull is true both for a missing key and for JSON null, so either gives the fallback.
	 */
	public int getInt(String key, int fallback) throws JSONException {
		return isNull(key) ? fallback : getInt(key);
	}

	public long getLong(String key, long fallback) throws JSONException {
		return isNull(key) ? fallback : getLong(key);
	}

	public double getDouble(String key, double fallback) throws JSONException {
		return isNull(key) ? fallback : getDouble(key);
	}

	public String getString(String key, String fallback) throws JSONException {
		return isNull(key) ? fallback : getString(key);
	}

	public boolean getBoolean(String key, boolean fallback) throws JSONException {
		return isNull(key) ? fallback : getBoolean(key);
	}
}
