/*
 * Wraps one nullable note string from the JSON key "note" and parcels it as a single string.
 * writeString and readString carry null through unchanged, so the note needs no presence flag.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductNoteModel(

    @SerializedName("note")
    val note: String?


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductNoteModel> {
        override fun createFromParcel(parcel: Parcel): ProductNoteModel {
            return ProductNoteModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductNoteModel?> {
            return arrayOfNulls(size)
        }
    }
}
