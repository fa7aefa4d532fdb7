/*
 * Holds a status, account holder and bank fields, a type string and an optional nested Data, which
 * Gson parses from JSON, and parcels them as one Parcelable. It writes status first, then the five
 * strings, then Data behind a presence int. The private constructor reads them back in the same
 * sequence.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ManageRefundResponse(
    @Expose  @SerializedName("status") val status: Status?,
    @Expose  @SerializedName("acc_holder_name") val accHolderName: String?,
    @Expose  @SerializedName("acc_number") val accNumber: String?,
    @Expose  @SerializedName("bank_name") val bankName: String?,
    @Expose  @SerializedName("ifsc") val ifsc: String?,
    @Expose  @SerializedName("type") val type: String?,
    @Expose  @SerializedName("data") val data: Data?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ManageRefundResponse> {
        override fun createFromParcel(parcel: Parcel): ManageRefundResponse {
            return ManageRefundResponse(parcel)
        }

        override fun newArray(size: Int): Array<ManageRefundResponse?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        status = parcel.readParcelable(ManageRefundResponse::class.java.classLoader),
        accHolderName = parcel.readString(),
        accNumber = parcel.readString(),
        bankName = parcel.readString(),
        ifsc = parcel.readString(),
        type = parcel.readString(),
        data = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeParcelable(status, flags)
        dest?.writeString(accHolderName)
        dest?.writeString(accNumber)
        dest?.writeString(bankName)
        dest?.writeString(ifsc)
        dest?.writeString(type)
        // Example: a null data writes only 0, while a present one writes 1 and then its three
        // strings, which matches the single marker read in the private constructor.
        if (data == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
