/*
 * Holds the text for a gift special-message block, where msgTemplateBtnTxt comes from the
 * cta_message_template JSON key, and flattens it to a Parcel as three nullable strings.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartGiftSplMsgModel(
    val title: String?,
    @SerializedName("cta_message_template")
    val msgTemplateBtnTxt: String?,
    val placeholder: String?
) : Parcelable {
    /**
     * The strings are read in the same title, template, placeholder order that writeToParcel uses,
     * and changing only one side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msgTemplateBtnTxt)
        parcel.writeString(placeholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartGiftSplMsgModel> {

        override fun createFromParcel(parcel: Parcel): CartGiftSplMsgModel {
            return CartGiftSplMsgModel(parcel)
        }

        override fun newArray(size: Int): Array<CartGiftSplMsgModel?> {
            return arrayOfNulls(size)
        }
    }
}
