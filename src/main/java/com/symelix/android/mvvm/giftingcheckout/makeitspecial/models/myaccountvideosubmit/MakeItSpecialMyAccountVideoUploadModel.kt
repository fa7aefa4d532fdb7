/*
 * Carries an optional Info and an optional Status through Android Parcels. Each one is written as
 * a presence flag followed by that object's own parcel data.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.myaccountvideosubmit

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.Info
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.Status

data class MakeItSpecialMyAccountVideoUploadModel(
    val info: Info?,
    val status: Status?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<MakeItSpecialMyAccountVideoUploadModel> {
        override fun createFromParcel(parcel: Parcel): MakeItSpecialMyAccountVideoUploadModel {
            // Reads in the exact order writeToParcel writes: a flag and then the body for info,
            // then the same for status. A flag of 0 yields null and no body is read, so reordering
            // either side breaks decoding.
            return MakeItSpecialMyAccountVideoUploadModel(
                if(parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of size empty slots, for example newArray(3) gives three nulls.
         */
        override fun newArray(size: Int): Array<MakeItSpecialMyAccountVideoUploadModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(info == null) 0 else 1)
        info?.writeToParcel(out, flags)

        out.writeInt(if(status == null) 0 else 1)
        status?.writeToParcel(out, flags)
    }
}
