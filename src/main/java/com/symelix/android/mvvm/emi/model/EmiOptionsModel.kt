/*
 * Maps a JSON response with an "emi_options" list and a "status" object, and carries it between
 * Android components as a Parcelable. Gson fills the fields by their serialized names.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class EmiOptionsModel(

    @SerializedName("emi_options")
    @Expose
    val emiOptions: List<EmiOption>? = null,

    @SerializedName("status")
    @Expose
    val status: Status? = null

) : Parcelable {
    // A presence flag, then the size and the options written back to back
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<EmiOption>().createFromParcel(parcel) },
        parcel.readParcelable(EmiOptionsModel::class.java.classLoader)
    ) {
    }

    /**
     * With two options the output is 1, then 2, then option A's fields, then option B's fields. A
     * null list writes only 0. Options are written inline without a class name, so the reader must
     * already know their type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (emiOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emiOptions.size)
            for (option in emiOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        // Status is written last, with its class name, so readParcelable can rebuild it after the
        // options.
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<EmiOptionsModel> {
        override fun createFromParcel(parcel: Parcel): EmiOptionsModel {
            return EmiOptionsModel(parcel)
        }

        override fun newArray(size: Int): Array<EmiOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
