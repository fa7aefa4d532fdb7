/*
 * Gson model for a response status: a boolean code, a message, an alternate message and error
 * fields, each mapped from its snake_case JSON key.
 */
package com.symelix.android.GeoFence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {
    @SerializedName("code")
    @Expose
    private boolean code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("other_message")
    @Expose
    private String otherMessage;
    @SerializedName("error_fields")
    @Expose
    private String errorFields;
}
