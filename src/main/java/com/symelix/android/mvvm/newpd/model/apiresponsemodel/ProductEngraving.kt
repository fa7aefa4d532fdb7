/*
 * Holds a product's engraving options, which Gson fills from JSON by the SerializedName keys, and
 * copies them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order. Nullable non-string values are preceded by a presence int. Names
 * and Initials are written inline by their own writeToParcel and read back by their CREATOR, so
 * their parcel layouts sit nested inside this one.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductEngraving(

    @SerializedName("is_engrave_enable")
    val isEngraveEnable: Boolean?,

    @SerializedName("engrave_type")
    var engraveType: String?,

    @SerializedName("names")
    val names: Names?,

    @SerializedName("preview_font")
    val previewFont: ArrayList<String>?,

    @SerializedName("predefined_text")
    private val predefinedText: ArrayList<String>?,

    @SerializedName("initials")
    val initials: Initials?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val isEngraveEnable = this.isEngraveEnable
        if (isEngraveEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its presence flag, so false becomes 1 then 0.
            // The reader turns any nonzero second value back into true.
            parcel.writeInt(if (isEngraveEnable) 1 else 0)
        }
        parcel.writeString(engraveType)
        val names = this.names
        if (names == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Names writes its fields straight into this parcel, with no length prefix. Its
            // CREATOR must read exactly what it wrote, or initials will be read from the wrong
            // position.
            names.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(previewFont)
        parcel.writeStringList(predefinedText)
        val initials = this.initials
        if (initials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            initials.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductEngraving> {
        override fun createFromParcel(parcel: Parcel): ProductEngraving {
            // Kotlin evaluates these arguments left to right, so each read takes the next value in
            // the parcel. Swapping arguments here, or steps in writeToParcel, misaligns every
            // later field.
            return ProductEngraving(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Names.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) Initials.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductEngraving?> {
            return arrayOfNulls(size)
        }
    }


}
