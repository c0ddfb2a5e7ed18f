/*
 * Asks the server to create an anonymous user by queuing a POST to the anonymoususer endpoint with
 * a JSON body that carries an appId. When the request succeeds, the returned userId and learnerId
 * are written onto the current User and its learner inside a Realm transaction on the default
 * realm, and only then does the caller's success action run. The caller's error and finally
 * actions are attached to the request as they are.
 */
package com.cylelix.lom.serverConnection.services;

import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestFinallyAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;

import io.realm.Realm;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AnonymousUserServerConnection {

    public static void createAnonymousUser(final ServerConnectionRequestSuccessAction successAction, ServerConnectionRequestErrorAction errorAction, ServerConnectionRequestFinallyAction finallyAction) {
        URL url = ServerURLBuilder.serverURL("anonymoususer");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        String body = JSONUtils.javaMapToJSONObject(map).toString();
        // The request is only built here and is queued on the last line, so all three actions are
        // attached before the shared ServerConnection receives it.
        final ServerConnectionRequest request = ServerConnection.requestPOST(url, body);
        request.setSuccessAction(new ServerConnectionRequestSuccessAction() {
            @Override
            public void execute(final ServerConnectionRequest serverConnectionRequest, final JSONObject response, final Response rawResponse) {
                // The current user is looked up when the response arrives rather than when the
                // request is created, and it is captured for use inside the transaction.
                final User currentUser = User.currentUser();
                RealmManager.sharedInstance().getDefaultRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A missing or non-object "response" field leaves both ids untouched;
                        // optString returns an empty string for an absent key, so a partial
                        // payload can set an id to empty.
                        JSONObject responseJSON = response.optJSONObject("response");
                        if (responseJSON != null) {
                            currentUser.setUid(responseJSON.optString("userId"));
                            currentUser.getLearner().setUid(responseJSON.optString("learnerId"));
                        }
                    }
                });
                // The wrapped success action runs after the transaction has completed, so it sees
                // the stored ids; a null successAction is skipped.
                if (successAction!=null) successAction.execute(serverConnectionRequest, response, rawResponse);
            }
        });
        // Error and finally actions are passed through without any wrapping.
        request.setErrorAction(errorAction);
        request.setFinallyAction(finallyAction);
        ServerConnection.sharedInstance().addServerRequest(request);
    }
}
