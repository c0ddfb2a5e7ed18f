/*
 * Marker event with no fields, so its class alone carries the signal.
 */
package com.cylelix.lom.events.login;

public class UserLoginCompletedEvent {
}
