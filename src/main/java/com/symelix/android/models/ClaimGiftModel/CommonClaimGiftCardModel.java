/*
 * Response holding a Status and a free-form message, both mapped from JSON keys by Gson; only the
 * status has a getter, so callers read results through Status.
 */
package com.symelix.android.models.ClaimGiftModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonClaimGiftCardModel {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("message")
    @Expose
    private Object message;

    public Status getStatus() {
        return status;
    }


}
