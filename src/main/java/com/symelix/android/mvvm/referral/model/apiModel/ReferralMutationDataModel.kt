/*
 * Wraps the nullable profileUpdate payload, which Gson fills from JSON, so it can travel in an
 * Android Parcel. writeToParcel writes a 0/1 presence flag and then the nested object, and
 * createFromParcel reads them back in that same order.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralMutationDataModel(

    @SerializedName("profileUpdate")
    val profileUpdate: ProfileUpdateModel?,

    ):Parcelable {
    companion object CREATOR : Parcelable.Creator<ReferralMutationDataModel> {
        override fun createFromParcel(parcel: Parcel): ReferralMutationDataModel  = with(parcel) {
            // A flag of 0 yields null without reading further; any other value hands the parcel to
            // ProfileUpdateModel to read its own fields.
            ReferralMutationDataModel(
                if (readInt()==0) null
                else ProfileUpdateModel.CREATOR.createFromParcel(parcel),

            )
        }

        override fun newArray(size: Int): Array<ReferralMutationDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            if (profileUpdate == null) writeInt(0) else{ writeInt(1)
                profileUpdate.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
