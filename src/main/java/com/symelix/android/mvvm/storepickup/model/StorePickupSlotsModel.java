package com.symelix.android.mvvm.storepickup.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a callback request: whether it was taken, and the title and message to show.
 */
public class StorePickupSlotsModel {
    @SerializedName("code")
    private boolean success;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
