package com.cylelix.lom.events;

/**
 * Marker event with no payload: an unlock condition changed, so lists showing locks refresh.
 */
public class UnlockConditionRefreshEvent {
}
