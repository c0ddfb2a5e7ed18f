/*
 * Variant of the finally callback that receives a uid string along with the request.
 */
package com.cylelix.lom.serverConnection.actions;

import com.cylelix.lom.serverConnection.ServerConnectionRequest;

public abstract class ServerConnectionRequestUIDFinallyAction {
    public abstract void execute(String uid, ServerConnectionRequest serverConnectionRequest);
}
