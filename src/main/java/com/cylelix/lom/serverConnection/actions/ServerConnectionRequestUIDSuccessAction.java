/*
 * Variant of the success callback that receives a uid string before the request, the parsed
 * JSONObject and the raw Response.
 */
package com.cylelix.lom.serverConnection.actions;

import com.squareup.okhttp.Response;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;

import org.json.JSONObject;

public abstract class ServerConnectionRequestUIDSuccessAction {
    public abstract void execute(String uid, ServerConnectionRequest serverConnectionRequest, JSONObject response, Response rawResponse);
}
