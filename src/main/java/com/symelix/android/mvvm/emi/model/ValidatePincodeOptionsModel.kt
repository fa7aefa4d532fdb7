/*
 * Maps a JSON response with an "emi_options" list of ValidatePincodeEmiOption entries and a
 * "status" object, and parcels it. It uses the same wire layout as EmiOptionsModel: a presence
 * flag, then a count and inline elements, then the status. The constructor decodes that layout in
 * the same order.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidatePincodeOptionsModel(

    @SerializedName("emi_options")
    @Expose
    val emiOptions: List<ValidatePincodeEmiOption>? = null,

    @SerializedName("status")
    @Expose
    val status: Status? = null

) : Parcelable {
    // A presence flag, then the size and the options written back to back
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { ValidatePincodeEmiOption.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable(ValidatePincodeOptionsModel::class.java.classLoader)
    ) {
    }

    /**
     * For example, three options write 1, then 3, then each option's int and two strings. A null
     * list writes just 0, and the constructor then reads no count.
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
        // Status follows the list, so the constructor reads it only after consuming every option.
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when unparceling the whole model.
     */
    companion object CREATOR : Parcelable.Creator<ValidatePincodeOptionsModel> {
        override fun createFromParcel(parcel: Parcel): ValidatePincodeOptionsModel {
            return ValidatePincodeOptionsModel(parcel)
        }

        override fun newArray(size: Int): Array<ValidatePincodeOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
