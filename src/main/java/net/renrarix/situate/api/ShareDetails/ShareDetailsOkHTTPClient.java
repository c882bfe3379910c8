/*
 * Sends the content's remote id and the application's remote id as JSON to the share-details
 * endpoint, and marks the content as shared locally only when the server confirms. okHTTPPost
 * builds the body with generateJson and the URL with getUrlEnvironment. It adds JSON headers, the
 * application's user token and a Basic credential from getHttpBasicAuthentication. The call goes
 * through OkHttp's blocking execute, so it holds the calling thread until the exchange ends. The
 * result is true only for HTTP 200 with a "status" of "success", which also triggers
 * updateShareContent.
 */
package net.renrarix.situate.api.ShareDetails;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Content;
import net.renrarix.situate.RoomDb.entity.applications;
import net.renrarix.situate.api.UrlGenerator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDetailsOkHTTPClient {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final String CONTENT_ID = "content_id";
    public static final String APP_ID = "app_id";
    public static final String APPLICATION_JSON = "application/json";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ACCEPT = "accept";
    public static final String X_AUTH_TOKEN = "X-AUTH-TOKEN";
    public static final String SHARE_DETAILS_REMOTE_PATH = "/api/v5/share_details";
    public static final String STATUS = "status";
    public static final String SUCCESS = "success";

    /**
     * One client per instance, reused for the single POST this object makes.
     */
    private OkHttpClient client = new OkHttpClient();
    private Context context;
    private applications application;
    private Content content;

    public ShareDetailsOkHTTPClient(Context context, Content content, applications application) {
        this.context = context;
        this.application = application;
        this.content = content;
    }

    /**
     * Returns false rather than throwing: any exception leaves code and status at the values
     * already reached, so a failure anywhere short of a full success yields false.
     */
    public Boolean okHTTPPost() {

        // Starts empty and zero so that a body without a status field, or a call that never
        // produced a response, cannot match the success test.
        String status = "";
        int code = 0;
        Boolean success = false;
        // Example: a 200 response whose body is not JSON sets code to 200, then JSONObject throws;
        // status stays "" and the method returns false without touching the content.
        try {
            RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, generateJson());
            Request request = new Request.Builder()
                    .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                    .addHeader(ACCEPT, APPLICATION_JSON)
                    .addHeader(X_AUTH_TOKEN, application.user_token)
                    .addHeader("Authorization", "Basic "+getHttpBasicAuthentication())
                    .url(getUrlEnvironment())
                    .post(body)
                    .build();

            Response response = null;
            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            code = response.code();
            String responseBody = response.body().string();
            JSONObject jsonObject = new JSONObject(responseBody);
            // A missing status field is tolerated and simply leaves status empty.
            if (jsonObject.has(STATUS)) {
                status = jsonObject.getString(STATUS);
            }
        } catch (Exception e) {
        }
        // Both the HTTP code and the body's status must agree before the local record changes;
        // e.g. 200 with {"status":"error"} returns false.
        if (code == 200 && status.equals(SUCCESS)) {
            updateShareContent();
            success = true;
        }
        return success;
    }

    /**
     * Persists the shared flag through Content.save; it is reached only after a confirmed success.
     */
    private void updateShareContent() {
        content.details_shared = true;
        Content.save(content);
    }

    private String generateJson() {
        JSONObject jsonParam = new JSONObject();
        try {
            // Ids are sent as strings by concatenation with "", e.g. remote id 42 becomes "42".
            jsonParam.put(CONTENT_ID, "" + content.remote_id);
            jsonParam.put(APP_ID, "" + application.getRemote_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonParam.toString();
    }

    private String getHttpBasicAuthentication() {
        String basicToken = context.getResources().getString(R.string.http_login) + ":" + context.getResources().getString(R.string.http_password);
        // Base64.DEFAULT ends the output with a newline, which is stripped so the Authorization
        // header value stays on one line; getBytes uses the platform default charset.
        return Base64.encodeToString(basicToken.getBytes(), Base64.DEFAULT).replace("\n", "");
    }

    /**
     * Chooses scheme and domain resources by the configured environment name; a name matching none
     * of the three yields "", which OkHttp's url() rejects, so okHTTPPost returns false.
     */
    private String getUrlEnvironment() {
        String urlString = "";
        final String environment = context.getString(R.string.environment);
        if (environment.equals(UrlGenerator.PRODUCTION)) {
            urlString = context.getString(R.string.PRODUCTION_api_scheme) + "://" + context.getString(R.string.PRODUCTION_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        } else if (environment.equals(UrlGenerator.REVIEW)) {
            urlString = context.getString(R.string.REVIEW_api_scheme) + "://" + context.getString(R.string.REVIEW_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        } else if (environment.equals(UrlGenerator.STAGING)) {
            urlString = context.getString(R.string.STAGING_api_scheme) + "://" + context.getString(R.string.STAGING_api_domain) + SHARE_DETAILS_REMOTE_PATH;
        }
        return urlString;
    }
}
