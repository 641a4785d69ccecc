package com.ellazo.woman.event;

/**
 * Posted on EventBus when a lease changed, so the screens showing it reload.
 */
public class RefreshEvent {
}
