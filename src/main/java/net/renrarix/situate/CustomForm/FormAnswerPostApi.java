/*
 * Sends one stored FormAnswer to the form answer endpoint for its submission id. postJSON builds a
 * POST carrying the answer's JSON, the user token header and basic credentials from string
 * resources, then enqueues it on a shared OkHttp client. The result arrives later in OkHttp's
 * callback, on its worker thread. A successful status deletes the stored answer; a network failure
 * or error status only logs, so the answer stays stored.
 */
package net.renrarix.situate.CustomForm;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.FormAnswer;
import net.renrarix.situate.api.UrlGenerator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a stored form answer to the server in the background; the stored answer is deleted once
 * the server has accepted it, and kept otherwise.
 */
public class FormAnswerPostApi {

    private static final String LOG_TAG = FormAnswerPostApi.class.getName();
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by every instance, so all posts use the same connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Context mContext;
    private final FormAnswer mFormAnswer;

    public FormAnswerPostApi(Context context, FormAnswer formAnswer) {
        mContext = context;
        mFormAnswer = formAnswer;
    }

    /**
     * Returns once the post is queued; throws when the answer cannot be sent at all.
     */
    public void postJSON() throws IOException {
        String url = new UrlGenerator(mContext).formAnswerUrlString(mFormAnswer.getSubmission_id());
        // Any url not starting with http is rejected before a request is built. The url goes into
        // the exception message.
        if (!url.startsWith("http")) {
            throw new IOException("No server for this environment: " + url);
        }
        String credentials = mContext.getString(R.string.http_login) + ":" + mContext.getString(R.string.http_password);
        // A null user token is sent as an empty X-AUTH-TOKEN header, not omitted. The credentials
        // go as Base64 of "login:password" with NO_WRAP, so no newline ends up inside the header
        // value.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("accept", "application/json")
                .addHeader("X-AUTH-TOKEN", mFormAnswer.getUserToken() == null ? "" : mFormAnswer.getUserToken())
                .addHeader("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP))
                .post(RequestBody.create(JSON_MEDIA_TYPE, mFormAnswer.getJsonFormAnswer()))
                .build();
        // enqueue returns at once, so postJSON returning says nothing about delivery. The
        // callbacks below run later on OkHttp's worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(LOG_TAG, "Form answer kept, post failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Only a 2xx status reaches this delete, and it runs on the worker thread, not
                    // the main thread.
                    FormAnswer.delete(mFormAnswer);
                } else {
                    Log.w(LOG_TAG, "Form answer kept, server answered " + response.code());
                }
                // Closing releases the connection even though the body is never read.
                response.close();
            }
        });
    }
}
