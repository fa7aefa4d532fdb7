/*
 * A top-level wrapper whose "data" key holds a PopMainDataModel. It parcels that optional child as
 * a presence flag followed by the child's own fields, and rebuilds it through CREATOR and the
 * Parcel constructor.
 */
package com.symelix.android.mvvm.pop.view.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopLandingPageMainModel(
    @SerializedName("data")
    val data: PopMainDataModel?

) : Parcelable {
    /**
     * Mirrors writeToParcel. The int read here is the flag, and only a nonzero value lets
     * PopMainDataModel.CREATOR read further from the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PopMainDataModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 marks whether the value is present
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class toString, so the printed prefix is the literal text below
     * rather than the class name.
     */
    override fun toString(): String {
        return "CLPopLandingPageMainModel(clPOPPurchaseData=$data)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopLandingPageMainModel> {
            override fun createFromParcel(parcel: Parcel): PopLandingPageMainModel {
                return PopLandingPageMainModel(parcel)
            }

            override fun newArray(size: Int): Array<PopLandingPageMainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
