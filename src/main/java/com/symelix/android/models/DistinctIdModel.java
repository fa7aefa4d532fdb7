package com.symelix.android.models;

/**
 * Wraps one private uuid string that callers can read through getUuid but cannot set.
 */
public class DistinctIdModel {

    private String uuid;

    public String getUuid() {
        return this.uuid;
    }
}
