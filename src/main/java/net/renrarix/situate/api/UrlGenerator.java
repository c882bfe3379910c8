package net.renrarix.situate.api;

import android.content.Context;
import android.net.Uri;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.Settings;

/**
 * This class is used to generate Urls for http request
 */
public class UrlGenerator {
	public static String STAGING = "staging";
	public static String PRODUCTION = "production";
	public static String REVIEW = "review";

	Settings mSettings;
	Context mContext;
	String environment;
	String mOnlyAppId;
	String mOnlyAppSecretId;
	String mOnlyContainerId;

	public UrlGenerator(Context context) {
		mContext = context;
		mSettings = new Settings(mContext);
		environment = mContext.getString(R.string.environment);
		mOnlyAppId = mContext.getString(R.string.only_app_id);
		mOnlyAppSecretId = mContext.getString(R.string.only_app_secret);
		mOnlyContainerId = mContext.getString(R.string.only_container_id);
	}

	/**
	 * This method will generate app update url
	 *
	 * @return returns a app update url
	 */
	public String appUpdateUrlString() {
		Uri.Builder builder = baseUriBuilder().appendPath("api")
				.appendPath("v5").appendPath("apps").appendPath("updates");
		String appCode = mSettings.appCode();
		// A standalone app id takes priority over a container id. If both are empty, no "since" or
		// filter parameters are sent at all.
		if (!mOnlyAppId.isEmpty()) {
			builder.appendQueryParameter("since", mSettings.lastAppUpdate());
			builder.appendQueryParameter("standalone_app_id", mOnlyAppId);
		} else if (!mOnlyContainerId.isEmpty()) {
			builder.appendQueryParameter("since", mSettings.lastAppUpdate());
			builder.appendQueryParameter("container_id", mOnlyContainerId);
			// app_code is sent only in container mode, and only when it is non-empty.
			if (!appCode.equals("")) {
				builder.appendQueryParameter("app_code", appCode);
			}
		}
		return builder.toString();
	}

	/**
	 * This method will generate admin page update url
	 *
	 * @return returns a admin page update url
	 */
	public String adminPageUpdateUrlString() {
		// This path has no "api/v5" prefix, unlike the other two URLs.
		Uri.Builder builder = baseUriBuilder()
				.appendPath("pages").appendPath("updates")
				.appendQueryParameter("since", mSettings.lastAdminPageUpdate());

		if (!mOnlyContainerId.isEmpty()) {
			builder.appendQueryParameter("container_id", mOnlyContainerId);
		}

		return builder.toString();
	}

	/**
	 * This method will generate the variant download url
	 *
	 * @param variant is needed to return a Url
	 * @return returns a variant url
	 */
	public String variantDownloadUrlString(Variant variant) {
		Uri.Builder builder;
		// A variant that is not installed uses the "/fresh" endpoint. "since" is added in both
		// cases whenever last_update is set.
		if (variant.installed) {
			builder = baseUriBuilder()
					.appendPath("api")
					.appendPath("v5").appendPath("variants").appendPath(variant.remote_id.toString());
			if (variant.last_update != null) {
				builder.appendQueryParameter("since", variant.last_update);
			}
		} else {
			builder = baseUriBuilder()
					.appendPath("api")
					.appendPath("v5").appendPath("variants").appendPath(variant.remote_id.toString())
					.appendPath("fresh");
			if (variant.last_update != null) {
				builder.appendQueryParameter("since", variant.last_update);
			}
		}
		return builder.toString();
	}

	/**
	 * Where the answers of the custom form with this submission id are posted.
	 */
	public String formAnswerUrlString(String submissionId) {
		return baseUriBuilder().appendPath("api").appendPath("v5").appendPath("custom_forms")
				.appendPath(submissionId).appendPath("posts").toString();
	}

	private Uri.Builder baseUriBuilder() {
		Uri.Builder builder = new Uri.Builder();
		if (environment.equals(PRODUCTION)) {
			builder.scheme(mContext.getString(R.string.PRODUCTION_api_scheme)).encodedAuthority(
					mContext.getString(R.string.PRODUCTION_api_domain));
		} else if (environment.equals(REVIEW)) {
			builder.scheme(mContext.getString(R.string.REVIEW_api_scheme)).encodedAuthority(
					mContext.getString(R.string.REVIEW_api_domain));
		} else if (environment.equals(STAGING)) {
			builder.scheme(mContext.getString(R.string.STAGING_api_scheme)).encodedAuthority(
					mContext.getString(R.string.STAGING_api_domain));
		}
		return builder;
	}
}
