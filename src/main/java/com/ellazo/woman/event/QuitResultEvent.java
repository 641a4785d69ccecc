package com.ellazo.woman.event;

/**
 * Posted on EventBus when a lease return was requested, so the lease lists reload.
 */
public class QuitResultEvent {
}
