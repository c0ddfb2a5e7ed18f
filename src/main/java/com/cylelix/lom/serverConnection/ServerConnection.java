/*
 * Runs HTTP requests for the app on a background thread pool and hands each outcome back on the
 * Android main thread. The shared instance must be created with initServerConnection before any
 * request is built, because ServerConnectionRequest reads its version fields while building
 * headers. The static requestGET, requestPOST, requestPUT and requestDELETE factories prepare a
 * ServerConnectionRequest, and addServerRequest sends it. Each request ends in exactly one call to
 * either its success or its error dispatcher.
 */
package com.cylelix.lom.serverConnection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.LogUtils;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Manages network connections
 *
 */
public class ServerConnection {
	
	/**
	 * Content type for the bodies that requestPOST and requestPUT attach, so string bodies go out
	 * as UTF-8 JSON.
	 */
	public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	/**
	 * Posts each runnable to a Handler on the main looper, so request callbacks can touch the UI
	 * and run in the order they were posted.
	 */
	private class MainThreadExecutor implements Executor {
	    private final Handler handler = new Handler(Looper.getMainLooper());

	    @Override
	    public void execute(Runnable r) {
	        handler.post(r);
	    }
	}
	private Context context;
	private Executor mainThreadExecutorService;
	private ExecutorService executorService;
	private OkHttpClient httpClient;

	// the shared instance
	private static ServerConnection sharedInstance = null;


	/**
	 * Package-private so ServerConnectionRequest can send it as a header; it stays "UNKNOWN" when
	 * the package lookup fails.
	 */
	String applicationVersion;

	/**
	 * Sent as the build-version header; it stays 0 when the package lookup fails.
	 */
	int applicationVersionCode;
		
	/**
	 * initializes the shared instance 
	 */
	public static final void initServerConnection(Context context) {
		// Replaces any earlier instance; until this runs, sharedInstance() returns null and
		// building any request throws a NullPointerException in its header setup.
		sharedInstance = new ServerConnection(context);
	}
	/**
	 * returns the shared instance 
	 * @return the shared instance
	 */
	public static ServerConnection sharedInstance() {
		return sharedInstance;
	}
	
	/**
	 * Private constructor
	 */
	private ServerConnection(Context context) {
		super();
		this.context = context;
		// The cached pool reuses idle threads or starts new ones, so several requests can run at
		// once and may finish in any order.
		executorService = Executors.newCachedThreadPool();
		mainThreadExecutorService = new MainThreadExecutor();
		httpClient = new OkHttpClient();
		applicationVersion = "UNKNOWN";
		applicationVersionCode = 0;

		try {
			// Any exception from either lookup is caught below, leaving the defaults set above.
			applicationVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),0).versionName;
			applicationVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
		} catch (Exception e) {}
	}

	/**
	 * Runs a request in the background and dispatches its result on the main thread
	 */
	public void addServerRequest(final ServerConnectionRequest request) {

		executorService.execute(new Runnable() {
			@Override
			public void run() {
				LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Start loading request : \n" + String.valueOf(request));

				try {
					// Blocks this worker thread until the server answers; transport failures throw
					// and reach the outer catch.
					final Response response = httpClient.newCall(request.request()).execute();
					// The whole body is read before the status check, so the error path can still
					// pass the server's text to the callback.
					final String responseString = response.body().string();
					// Only the log line is guarded here, so a failure while building it drops the
					// body from the log but still lets the request be handled.
					try {
						LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Did complete request : " + request.getUrl() + "\nResponse : " + responseString + "\n");
					}
					catch (Exception e) {
						LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Did complete request : " + request.getUrl() + "\n");

					}
					// OkHttp treats codes 200 to 299 as successful; a 404, for example, reaches
					// the error action with the response and body text but no exception.
					if (!response.isSuccessful()) {
						LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Error (" + response.code() + ") \n" + response.message() + "\n");

						mainThreadExecutorService.execute(new Runnable() {
							@Override
							public void run() {
								request.executeErrorAction(response, responseString, null);
							}
						});
					}
					else {
						// Parsing happens off the main thread; a 2xx body that is not a JSON
						// object, such as an empty string, throws here and ends in the catch below
						// as an error with null response.
						final JSONObject jsonObject = new JSONObject(responseString);
						LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Success : " + request.getUrl() + "\n");

						mainThreadExecutorService.execute(new Runnable() {
							@Override
							public void run() {
								request.executeSuccessAction(response, jsonObject);
							}
						});
					}
				} catch (final Exception e) {
					// The captured exception is final so the main-thread runnable can pass it to
					// the error action.
					e.printStackTrace();
					LogUtils.d(ServerConnection.this.getClass().getSimpleName(), "Did fail request : " + request.getUrl() + "\n");
					mainThreadExecutorService.execute(new Runnable() {
						@Override
						public void run() {
							request.executeErrorAction(null, null, e);
						}
					});
				}
			}
		});
	}
	
	/**
	 * Prepare a GET request
	 */
	public static ServerConnectionRequest requestGET(URL url) {
		// OkHttp's builder defaults to GET, so only the URL and headers are needed.
		return new ServerConnectionRequest(url);
	}
	
	/**
	 * Prepare a POST request
	 */
	public static ServerConnectionRequest requestPOST(URL url, String body) {
		ServerConnectionRequest request = new ServerConnectionRequest(url);
		request.getRequestBuilder().post(RequestBody.create(JSON, body));
		return request;
	}
	
	/**
	 * Prepare a PUT request
	 */
	public static ServerConnectionRequest requestPUT(URL url, String body) {
		ServerConnectionRequest request = new ServerConnectionRequest(url);
		request.getRequestBuilder().put(RequestBody.create(JSON, body));
		return request;
	}
	/**
	 * Prepare a DELETE request
	 */
	public static ServerConnectionRequest requestDELETE(URL url) {
		ServerConnectionRequest request = new ServerConnectionRequest(url);
		// Sends DELETE with no body.
		request.getRequestBuilder().delete();
		return request;
	}

	public static final String SERVER_META_STATUS_KEY = "status";
	public static final String SERVER_META_MSG_KEY = "msg";
	public static final String SERVER_META_ERRNO_KEY = "errno";
	public static final String SERVER_META_KEY = "meta";
	public static final String SERVER_DATA_KEY = "data";
	public static final String SERVER_RESPONSE_KEY = "response";
	public static final String SERVER_APPLICATION_ID_KEY = "appId";
}
