/*
 * Carries one gift recipient option, mapped from JSON by Gson through the serialized names, and
 * moves it through a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two sides must change together.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartGiftRecipient(
    val placeholder: String?,
    @SerializedName("option_text")
    val optionText: String?,
    @SerializedName("recipient_email")
    val recipientEmail: String?,
    @SerializedName("is_option_selected")
    val isOptionSelected: Boolean?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the second readInt only runs when the flag read
     * first is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the nullable boolean
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeholder)
        parcel.writeString(optionText)
        parcel.writeString(recipientEmail)
        // A null flag writes the single int 0, true writes 1 then 1, and false writes 1 then 0.
        if (isOptionSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOptionSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartGiftRecipient> {

        override fun createFromParcel(parcel: Parcel): CartGiftRecipient {
            return CartGiftRecipient(parcel)
        }

        override fun newArray(size: Int): Array<CartGiftRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
