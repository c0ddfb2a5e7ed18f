/*
 * Abstract callback that a ServerConnectionRequest holds as its error action; subclasses receive
 * the request, the OkHttp response, the body text and an exception.
 */
package com.cylelix.lom.serverConnection.actions;

import com.squareup.okhttp.Response;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;

public abstract class ServerConnectionRequestErrorAction {
    public abstract void execute(ServerConnectionRequest serverConnectionRequest, Response response, String responseString, Exception e);
}
