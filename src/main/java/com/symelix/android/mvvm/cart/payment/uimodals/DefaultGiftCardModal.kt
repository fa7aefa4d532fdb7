/*
 * Gson-mapped gift card display data that can be passed in a Parcel; DefaultGiftCardModalCreator
 * rebuilds it, so both sides must handle the fields in the same order.
 */
package com.symelix.android.mvvm.cart.payment.uimodals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DefaultGiftCardModal(
    @SerializedName("icon")
    val iconDefault: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("is_applicable")
    val isApplicable: Boolean? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(iconDefault)
            writeString(title)
            writeString(subtitle)
            writeString(action)
            // The nullable Boolean is written as a presence flag, followed only when present by 1
            // or 0; for example, false writes 1 then 0, and null writes a single 0.
            if (isApplicable == null) writeInt(0) else writeInt(1)
            isApplicable?.let { writeInt(if (it) 1 else 0) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultGiftCardModal> = DefaultGiftCardModalCreator()
    }

    override fun toString(): String {
        return "DefaultGiftCardModal(iconDefault=$iconDefault, title=$title, subtitle=$subtitle, action=$action, isApplicable=$isApplicable)"
    }
}
