/*
 * Wraps the StatusModel decoded from the "status" key of a reschedule reply and exposes it
 * read-only.
 */
package com.symelix.android.mvvm.myAccount.model;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TahReschedule {

    @SerializedName("status")
    @Expose
    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
