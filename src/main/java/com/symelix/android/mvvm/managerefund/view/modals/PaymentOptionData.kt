/*
 * Carries an account id, an account holder name and a hash id, which Gson parses from JSON, and
 * parcels them as three strings. It uses the same JSON keys as Data but writes them in a different
 * order, so one type's parcel cannot be read back as the other.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentOptionData(
    @Expose @SerializedName("acc_id") val acc_id: String?,
    @Expose @SerializedName("acc_holder_name") val acc_holder_name: String?,
    @Expose  @SerializedName("hash_id") val hash_id: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentOptionData> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionData {
            return PaymentOptionData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOptionData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        acc_id = parcel.readString(),
        acc_holder_name = parcel.readString(),
        hash_id = parcel.readString()
    )

    /**
     * The write order acc_id, acc_holder_name, hash_id must match the read order in the private
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(acc_id)
        dest?.writeString(acc_holder_name)
        dest?.writeString(hash_id)
    }

    override fun describeContents(): Int {
        return 0
    }

}
