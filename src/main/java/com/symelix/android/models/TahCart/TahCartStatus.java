/*
 * Binds the status and tah_popup_info JSON keys; it offers no accessors and no Parcel support.
 */
package com.symelix.android.models.TahCart;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.SerializedName;

public class TahCartStatus {

    private StatusModel status;
    @SerializedName("tah_popup_info")
    private TahCartDetailsModel tahPopupInfo;

    public TahCartStatus() {
    }
}
