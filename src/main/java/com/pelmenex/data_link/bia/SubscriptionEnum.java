package com.pelmenex.data_link.bia;

/**
 * BIA subscription states with the server's int codes.
 */
public enum SubscriptionEnum {
    INACTIVE(0),
    ACTIVE(1),
    EXPIRING(2),
    EXPIRED(3);

    private final int state;

    SubscriptionEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
