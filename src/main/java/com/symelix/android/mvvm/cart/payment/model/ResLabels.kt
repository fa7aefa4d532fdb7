/*
 * Holds a label's amount, button text, icon, action and two optional flags, filled by Gson from
 * the annotated keys and passed between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor must mirror each other: the four strings come first, then each
 * nullable Boolean as a presence int followed by a value int.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResLabels(
    @SerializedName("amount") var amount: String?,
    @SerializedName("button_text") var buttonText: String?,
    @SerializedName("applied_icon") var icon: String?,
    var action: String?,
    @SerializedName("is_applied") var isApplied: Boolean?,
    @SerializedName("is_applicable") var isApplicable: Boolean?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResLabels> = object : Parcelable.Creator<ResLabels> {
            override fun createFromParcel(source: Parcel) = ResLabels(source)
            override fun newArray(size: Int) = arrayOfNulls<ResLabels?>(size)
        }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(amount)
        out.writeString(buttonText)
        out.writeString(icon)
        out.writeString(action)
        val isApplied = this.isApplied
        if (isApplied == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isApplied) 1 else 0))
        }

        val isApplicable = this.isApplicable
        if (isApplicable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isApplicable) 1 else 0))
        }
    }
}
