/*
 * Variant of the error callback that also takes a uid string ahead of the request, the response,
 * the body text and the exception.
 */
package com.cylelix.lom.serverConnection.actions;

import com.squareup.okhttp.Response;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;

public abstract class ServerConnectionRequestUIDErrorAction {
    public abstract void execute(String uid, ServerConnectionRequest serverConnectionRequest, Response response, String responseString, Exception e);
}
