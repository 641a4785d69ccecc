package com.ellazo.woman.event;

/**
 * Posted on EventBus when a lease payment has finished.
 */
public class PayResultEvent {

    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
