/*
 * Pairs a homepage widget's type with an optional call-to-action, filled from JSON by Gson field
 * names and passed between Android components as a Parcelable. The write order is the presence
 * flag, then the cta's own fields when present, then the type, and the Parcel constructor must
 * read in exactly that order.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppHomepageWidget(
        @SerializedName("cta")
        val cta: PlanOfPurchaseCta?,

        @SerializedName("type")
        val type: String?
) : Parcelable {
    // The cta is stored inline behind a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PlanOfPurchaseCta.CREATOR.createFromParcel(parcel),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cta == null) {
            // A null cta writes only the 0 flag, so no cta data takes up space in the parcel.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppHomepageWidget> {
        override fun createFromParcel(parcel: Parcel): AppHomepageWidget {
            return AppHomepageWidget(parcel)
        }

        override fun newArray(size: Int): Array<AppHomepageWidget?> {
            return arrayOfNulls(size)
        }
    }
}
