/*
 * Abstract callback set as a request's success action, given the request, the response parsed as a
 * JSONObject and the raw OkHttp Response.
 */
package com.cylelix.lom.serverConnection.actions;

import com.squareup.okhttp.Response;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;

import org.json.JSONObject;

public abstract class ServerConnectionRequestSuccessAction {
    public abstract void execute(ServerConnectionRequest serverConnectionRequest, JSONObject response, Response rawResponse);
}
