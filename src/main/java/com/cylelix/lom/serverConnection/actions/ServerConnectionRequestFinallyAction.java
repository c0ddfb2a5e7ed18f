/*
 * Abstract callback set as a request's finally action; the request itself is its only input.
 */
package com.cylelix.lom.serverConnection.actions;

import com.cylelix.lom.serverConnection.ServerConnectionRequest;

public abstract class ServerConnectionRequestFinallyAction {
    public abstract void execute(ServerConnectionRequest serverConnectionRequest);
}
