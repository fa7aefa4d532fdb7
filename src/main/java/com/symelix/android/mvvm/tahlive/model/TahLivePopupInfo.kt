/*
 * Bundles four optional popup and tooltip models, mapped from JSON keys by Gson, into one object
 * that can be passed through an Android Parcel. writeToParcel writes the fields in a fixed order,
 * putting an int flag in front of each one, and createFromParcel reads them back in that same
 * order. The two methods must change together. If a field is added, dropped or moved on only one
 * side, every later read lands on the wrong bytes.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahLivePopupInfo(
    @SerializedName("pincode_based_dialog") val pincodeBasedDialog: TahLiveDialogModel?,
    @SerializedName("product_based_dialog") val productBasedDialog: TahLiveDialogModel?,
    @SerializedName("listing_tah_live_tooltip_info") val listingTahLiveTooltipInfo: TahLiveToolTipModel?,
    @SerializedName("pd_tah_live_tooltip_info") val pdTahLiveTooltipInfo: TahLiveToolTipModel?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field writes only the 0 flag. The reader then builds nothing for it and reads no
        // further bytes for that slot.
        if (pincodeBasedDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model appends its own values right after the 1 flag. Its CREATOR must
            // read exactly that many values back, or every later field in this parcel is misread.
            pincodeBasedDialog.writeToParcel(parcel, flags)
        }
        if (productBasedDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productBasedDialog.writeToParcel(parcel, flags)
        }
        if (listingTahLiveTooltipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listingTahLiveTooltipInfo.writeToParcel(parcel, flags)
        }
        if (pdTahLiveTooltipInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pdTahLiveTooltipInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahLivePopupInfo> {
        /**
         * Kotlin evaluates constructor arguments from left to right, so the four flag-then-model
         * reads happen in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): TahLivePopupInfo {
            // Each nested model is preceded by a presence flag (0 = null)
            return TahLivePopupInfo(
                if (parcel.readInt() == 0) null else TahLiveDialogModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TahLiveDialogModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TahLiveToolTipModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TahLiveToolTipModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TahLivePopupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
