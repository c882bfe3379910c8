package net.renrarix.situate.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.applications;

import org.json.JSONException;

/**
 * This class is used for HTTP requests
 */
public class Request {
	private static final String LOG_TAG = Request.class.getName();
	private final static int TIME_OUT = 20000;
	private static final String APPLICATION_JSON = "application/json";
	private static final String ACCEPT = "accept";
	private static final String CONTENT_TYPE = "Content-Type";
	private static final String X_AUTH_TOKEN = "X-AUTH-TOKEN";
	private Context mContext;
	private int appRemoteId;
	private applications application;
	private boolean needAuthentication;

	public Request(Context context) {
		mContext = context;
		needAuthentication = false;

	}

	/**
	 * applications.find must return a record here, or the constructor throws a
	 * NullPointerException when reading getUser_is_login.
	 */
	public Request(Context context, int appRemoteId) {
		mContext = context;
		this.appRemoteId = appRemoteId;
		application = applications.find(appRemoteId);
		needAuthentication = application.getUser_is_login();
	}

	/**
	 * This method will parse the data from volley request
	 */
	public interface ApiParser {
		public Boolean execute(String response) throws JSONException;
	}

	/**
	 * Callback for the result of a request
	 */
	public interface OnResultListener {
		public void onSuccess();
		public void onFailure();
	}

	/**
	 * Sends a GET request and passes the response to the parser
	 */
	public void process(String url, final ApiParser parser, final OnResultListener listener) {
		Log.v(LOG_TAG, "update requested...");
		//Initiate the Request Queue
		final RequestQueue queue = Volley.newRequestQueue(mContext);
		Log.v(LOG_TAG, "Starting GET " + url);
		// A new RequestQueue is created on every call and stopped once its answer has come. The
		// Volley callbacks run on the main thread, so the parser and listener must be safe to run
		// there.
		StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.v(LOG_TAG, "Request success - response: " + response);
				queue.stop();
				try {
					// A false result or a JSONException turns into onFailure, and any other
					// exception the parser throws propagates.
					if (!parser.execute(response)) {
						listener.onFailure();
						return;
					}
					Log.v(LOG_TAG, "update success");
					//  Volley execute on main Thread
					listener.onSuccess();
				} catch (JSONException e) {
					e.printStackTrace();
					Log.v(LOG_TAG, "update failure");
					listener.onFailure();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.v(LOG_TAG, error.toString());
				queue.stop();
				listener.onFailure();
			}
		}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = super.getHeaders();

				// Volley's default getHeaders returns an empty immutable map, so it is replaced
				// before anything is put into it.
				if (headers == null
						|| headers.equals(Collections.emptyMap())) {
					headers = new HashMap<>();
				}
				if (mContext != null) {
					StringBuilder userAgent = new StringBuilder();

					userAgent.append(mContext.getApplicationInfo().loadLabel(
							mContext.getPackageManager()));
					userAgent.append("/");

					// If the package info is missing, the User-Agent keeps a trailing "/" and
					// omits the version.
					try {
						PackageInfo pInfo = mContext.getPackageManager()
								.getPackageInfo(mContext.getPackageName(), 0);
						userAgent.append(pInfo.versionCode);
						userAgent.append("/");
						userAgent.append(pInfo.versionName);

					} catch (PackageManager.NameNotFoundException e) {
						// Do nothing
					}
					userAgent.append(" ");
					userAgent.append(System.getProperty("http.agent"));
					headers.put("User-Agent", userAgent.toString());
					// Basic auth is added only when mContext is non-null. Base64.DEFAULT inserts
					// line breaks, so they are stripped to keep the header on one line.
					String credentials = mContext.getResources().getString(R.string.http_login) + ":" + mContext.getResources().getString(R.string.http_password);
					String auth = "Basic " + Base64.encodeToString(
							credentials.getBytes(), Base64.DEFAULT).replace("\n", "");
					headers.put("Authorization", auth);
				}


				if (application != null) {
					if (needAuthentication) {
						headers.put(X_AUTH_TOKEN, application.user_token);
					}
				}
				headers.put(ACCEPT, APPLICATION_JSON);
				headers.put(CONTENT_TYPE, APPLICATION_JSON);
				return headers;
			}
		};
		// Add a timeout to the request, before it is queued. It uses a 20000 ms timeout with 1
		// retry and a backoff multiplier of 1, so the second attempt also waits 20000 ms.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT, 1, 1));
		queue.add(stringRequest);
	}
}
