/*
 * Sends the device's push token to the server for the current user's learner. The public entry
 * point acts only once the current User has a uid. It reuses the token stored on the user, or, if
 * none is stored, fetches one from PushManager and first saves it on the user in a Realm
 * transaction. The private overload then builds a POST to the learner's pushconfig path and queues
 * it on the shared ServerConnection, with success and error actions that only log.
 */
package com.cylelix.lom.serverConnection.services;

import android.content.Context;
import android.text.TextUtils;

import com.pushwoosh.PushManager;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;

import java.net.URL;

import org.json.JSONObject;

public class PushTokenServerConnection {

    private static final String TAG = PushTokenServerConnection.class.getSimpleName();

    public static void sendPushTokenToServer(Context context) {
        if (User.currentUser().getUid() != null) {
            // isEmpty treats both null and "" as meaning no token is stored, which triggers a
            // fresh fetch.
            if (TextUtils.isEmpty(User.currentUser().getPushToken())) {
                final String pushToken = PushManager.getPushToken(context);
                // The fetched token is stored even if it is empty; in that case the overload below
                // sends nothing, because it checks the token again.
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                User.currentUser().setPushToken(pushToken);
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
                sendPushTokenToServer(pushToken);
            } else {
                sendPushTokenToServer(User.currentUser().getPushToken());
            }
        }
    }

    private static void sendPushTokenToServer(final String deviceToken) {
        // Both a learner uid, which is needed for the URL path, and a token are required; if
        // either is null or empty, no request is made and no callback runs.
        if (!TextUtils.isEmpty(User.currentUser().getLearner().getUid()) && !TextUtils.isEmpty(deviceToken)) {
            URL url = ServerURLBuilder.serverURL("learner/"+ User.currentUser().getLearner().getUid()+"/pushconfig");
            String body = "{\"adddevice\":{\"os\":\"android\",\"token\":\"" + deviceToken + "\"}}"; // {"adddevice":{"os":"android","token":"123"}}
            ServerConnectionRequest request = ServerConnection.requestPOST(url, body);
            request.setSuccessAction(new ServerConnectionRequestSuccessAction() {
                @Override
                public void execute(ServerConnectionRequest serverConnectionRequest, final JSONObject response, final Response rawResponse) {
                    LogUtils.d(TAG, "Push token successfully sent to server: " + deviceToken);
                    LogUtils.d(TAG, response.toString());
                }
            });
            // The error action accepts a null exception and logs the response text in either case.
            request.setErrorAction(new ServerConnectionRequestErrorAction() {
                @Override
                public void execute(ServerConnectionRequest serverConnectionRequest, Response response, String responseString, Exception e) {
                    if (e != null) {
                        LogUtils.d(TAG, "Error while sending push token to server: " + e.getMessage());
                    }
                    LogUtils.d(TAG, responseString);
                }
            });
            // No finally action is set for this request.
            ServerConnection.sharedInstance().addServerRequest(request);
        }
    }

}
