/*
 * Gson-mapped pair of optional user-existence results, one for email and one for mobile, that can
 * also travel through a Parcel. Each nested model is written as a presence int followed by the
 * nested model's own parcel data when it is non-null. The constructor reads them back email first,
 * then mobile. The read and write orders must stay matched because the Parcel holds no field
 * names.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataUserExistsModel(

    @SerializedName("emailExistData")
    val emailExistData: UserExistModel?,

    @SerializedName("mobileExistData")
    val mobileExistData: UserExistModel?,

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataUserExistsModel> =
            object : Parcelable.Creator<DataUserExistsModel> {
                override fun createFromParcel(parcel: Parcel): DataUserExistsModel =
                    DataUserExistsModel(parcel)

                override fun newArray(size: Int): Array<DataUserExistsModel?> = arrayOfNulls(size)
            }
    }

    // Each nullable model is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Any non-zero flag counts as present, and the read relies on UserExistModel's CREATOR
            // consuming the same data its writeToParcel produced.
            if (it == 0) null else UserExistModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else UserExistModel.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.also {
            if (emailExistData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // Writing the nested model inline rather than through writeParcelable stores no
                // class name, which is why the constructor calls UserExistModel.CREATOR directly.
                emailExistData.writeToParcel(dest, flags)
            }
        }

        dest.also {
            if (mobileExistData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                mobileExistData.writeToParcel(dest, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }


}
