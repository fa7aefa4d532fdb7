/*
 * Wraps one optional CLPopLandingPageModel under the JSON key "data" and passes it between Android
 * components as a Parcelable. Gson fills it from JSON. writeToParcel flattens it, and the Parcel
 * constructor, reached through CREATOR, reads it back in the same order.
 */
package com.symelix.android.mvvm.pop.view.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.pop.model.CLPopLandingPageModel
import com.google.gson.annotations.SerializedName

data class PopAppsModel(
    @SerializedName("data")
    val data: CLPopLandingPageModel?
) : Parcelable {
    /**
     * Reads the presence flag first. A 0 gives null; any other value lets the nested model's own
     * CREATOR read its fields from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CLPopLandingPageModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A leading 0/1 marks whether the value is present
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested fields are written inline rather than through writeParcelable, so no
                // class name goes into the parcel and the reader must already know the type.
                data.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPOPAppsModel(clPOPPurchaseData=$data)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopAppsModel> {
            override fun createFromParcel(parcel: Parcel): PopAppsModel {
                return PopAppsModel(parcel)
            }

            override fun newArray(size: Int): Array<PopAppsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
