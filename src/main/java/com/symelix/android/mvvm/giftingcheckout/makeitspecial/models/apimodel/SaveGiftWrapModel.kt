/*
 * Wraps the status object of a gift-wrap save response for Gson; it is not parcelable.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import com.google.gson.annotations.SerializedName

data class SaveGiftWrapModel(
        @SerializedName("status")
        var status: SaveGiftingStatusModel?
)
