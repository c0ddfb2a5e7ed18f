/*
 * Wraps an OkHttp request builder for one server call, together with the callbacks that run when
 * it finishes. The constructor fills in the device, app, user, language and timestamp-hash headers
 * at once. The static factories in ServerConnection then add the method and body through
 * getRequestBuilder. ServerConnection.addServerRequest builds the request and later calls one of
 * the execute methods on the main thread.
 */
package com.cylelix.lom.serverConnection;

import android.os.Build;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestFinallyAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.net.URL;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ServerConnectionRequest {

	/**
	 * Header names that configureHeaders sets on every request.
	 */
	public static final String PLATFORM = "X-TOM-PLATFORM";
	public static final String DEVICE = "X-TOM-DEVICE";
	public static final String OS_VERSION = "X-TOM-OS-VERSION";
	public static final String APPLICATION_ID = "X-TOM-APP";
	public static final String APPLICATION_VERSION = "X-TOM-APPLICATION-VERSION";
	public static final String APPLICATION_PLATFORM_VERSION = "X-TOM-APPLICATION-PLATFORM-VERSION";
	public static final String BUILD_VERSION = "X-TOM-APPLICATION-BUILD-VERSION";
	public static final String USER_ID = "X-TOM-USER-ID";
	public static final String LEARNER_ID = "X-TOM-LEARNER-ID";
	public static final String DEVICE_LANGUAGE = "X-TOM-DEVICE-LANGUAGE";
	public static final String APPLICATION_LANGUAGE = "X-TOM-APPLICATION-LANGUAGE";


	/**
	 * Names of the timestamp and hash headers that configureAPIKey writes.
	 */
	public static final String RTS = "X-TOM-RTS";
	public static final String API_KEY_HASH = "X-TOM-API-HASH";
	public static final String HASH_METHOD = "X-TOM-HASH-METHOD";

	private static final String API_KEY = "";

	// the request builder
	private Request.Builder requestBuilder;

	//the URL
	private URL url;

	/**
	 * Each callback is cleared after it runs, so a request fires at most one of success or error,
	 * followed by finally once.
	 */
	private ServerConnectionRequestErrorAction errorAction;
	private ServerConnectionRequestSuccessAction successAction;
	private ServerConnectionRequestFinallyAction finallyAction;

	/**
	 * Package-private so requests are made only through the ServerConnection factories; header
	 * values are captured now, so later changes to the user or language do not affect a request
	 * that already exists.
	 */
	ServerConnectionRequest(URL url) {
		super();
		this.url = url;
		this.requestBuilder = new Request.Builder().url(url);
		configureHeaders();
	}

	private void configureHeaders() {

		requestBuilder.header(PLATFORM, Build.PRODUCT);
		requestBuilder.header(DEVICE, Build.MODEL);
		requestBuilder.header(OS_VERSION, Build.VERSION.RELEASE);
		requestBuilder.header(APPLICATION_ID,  "YOUR_APP_ID");
		requestBuilder.header(APPLICATION_PLATFORM_VERSION, "1");
		requestBuilder.header(APPLICATION_VERSION, ServerConnection.sharedInstance().applicationVersion);
		requestBuilder.header(BUILD_VERSION, Integer.toString(ServerConnection.sharedInstance().applicationVersionCode));

		// Needs a non-null current user and learner; the ID headers are left out when their uid is
		// null.
		if (User.currentUser().getUid()!= null) {
			requestBuilder.header(USER_ID,  User.currentUser().getUid());
		}
		if (User.currentUser().getLearner().getUid()!= null) {
			requestBuilder.header(LEARNER_ID, User.currentUser().getLearner().getUid());
		}
		// Locale.toString gives forms such as "en_US".
		requestBuilder.header(DEVICE_LANGUAGE, Locale.getDefault().toString());
		requestBuilder.header(APPLICATION_LANGUAGE, LocalizationManager.sharedInstance().localizedString("globals.lang"));

		configureAPIKey();
	}

	// signs the request with the current timestamp hashed together with the application id
	private void configureAPIKey() {

		if (API_KEY != null) {
			// Whole seconds: 12345678 ms becomes 12345.678, truncated to 12345.
			Long ts = (long)(new Date().getTime()/1000.0);
			String tsString = "" + ts;


			requestBuilder.header(RTS, tsString);
			StringBuilder hashBuilder = new StringBuilder();
			hashBuilder.append(tsString);
			hashBuilder.append("YOUR_APP_ID");

			String timestamp = hashBuilder.toString();
			// The hash is built from the same tsString sent in the RTS header, so the two headers
			// always match.
			String encryptedTimestamp = Utils.sha256(timestamp);
			requestBuilder.header(API_KEY_HASH, encryptedTimestamp);
		}
	}

	public ServerConnectionRequestErrorAction getErrorAction() {
		return errorAction;
	}

	public void setErrorAction(ServerConnectionRequestErrorAction errorAction) {
		this.errorAction = errorAction;
	}

	public ServerConnectionRequestSuccessAction getSuccessAction() {
		return successAction;
	}

	public void setSuccessAction(ServerConnectionRequestSuccessAction successAction) {
		this.successAction = successAction;
	}

	/**
	 * Clears the success callback first, so a later executeSuccessAction on this request does
	 * nothing, then runs error and finally once each.
	 */
	public void executeErrorAction(Response response, String data, Exception error) {
		this.successAction = null;
		if (errorAction != null) errorAction.execute(this, response, data, error);
		errorAction = null;
		if (finallyAction != null) finallyAction.execute(this);
		finallyAction = null;
	}

	/**
	 * Mirror of executeErrorAction: it drops the error callback so only success and finally can
	 * run.
	 */
	public void executeSuccessAction(Response response, JSONObject responseJson) {
		this.errorAction = null;
		if (successAction != null) successAction.execute(this, responseJson, response);
		successAction = null;
		if (finallyAction != null) finallyAction.execute(this);
		finallyAction = null;
	}

	/**
	 * Builds a new Request from the builder's current state, so any method or body must be set
	 * before addServerRequest runs.
	 */
	Request request() {
		return requestBuilder.build();
	}

	/**
	 * Exposes the mutable builder so the factories can set the method and body after the headers
	 * are in place.
	 */
	Request.Builder getRequestBuilder() {
		return requestBuilder;
	}

	public ServerConnectionRequestFinallyAction getFinallyAction() {
		return finallyAction;
	}

	public void setFinallyAction(ServerConnectionRequestFinallyAction finallyAction) {
		this.finallyAction = finallyAction;
	}
	
	@Override
	public String toString() {
		String description = "";
		description+=getClass().getSimpleName()+"\n";
		description+="\t"+requestBuilder.toString();
		return description;
	}

	public URL getUrl() {
		return url;
	}
}
