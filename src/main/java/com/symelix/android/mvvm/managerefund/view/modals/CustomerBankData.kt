/*
 * Holds one customer's bank or UPI payout details, which Gson parses from JSON and Android can
 * pass between components as a Parcelable. The CREATOR rebuilds an instance by reading fields in
 * exactly the order writeToParcel writes them. That order is ten strings, then the nullable
 * isPrimary flag, sent as a presence marker followed by its value only when it is present.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the key in its SerializedName, so accountNumber and upi take the
 * unmasked_ keys, while maskedAccNumber and maskedUpi take acc_number and upi.
 */
data class CustomerBankData(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("acc_holder_name") val accountHolderName: String?,
    @Expose @SerializedName("unmasked_acc_number") val accountNumber: String?,
    @Expose @SerializedName("acc_number") val maskedAccNumber: String?,
    @Expose @SerializedName("upi") val maskedUpi: String?,
    @Expose @SerializedName("ifsc") val ifsc: String?,
    @Expose @SerializedName("bank_name") var bankName: String?,
    @Expose @SerializedName("unmasked_upi") val upi: String?,
    @Expose @SerializedName("req_type") val reqType: String?,
    @Expose @SerializedName("bank_branch") val bankBranch: String?,
    @Expose @SerializedName("is_primary") val isPrimary: Boolean?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerBankData> {
        override fun createFromParcel(parcel: Parcel): CustomerBankData {
            return CustomerBankData(parcel)
        }

        override fun newArray(size: Int): Array<CustomerBankData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must mirror writeToParcel field for field; adding or reordering a property on one side
     * only shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        accountHolderName = parcel.readString(),
        accountNumber = parcel.readString(),
        maskedAccNumber = parcel.readString(),
        maskedUpi = parcel.readString(),
        ifsc = parcel.readString(),
        bankName = parcel.readString(),
        upi = parcel.readString(),
        reqType = parcel.readString(),
        bankBranch = parcel.readString(),
        // presence marker first, then the value itself
        isPrimary = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(id)
        dest?.writeString(accountHolderName)
        dest?.writeString(accountNumber)
        dest?.writeString(maskedAccNumber)
        dest?.writeString(maskedUpi)
        dest?.writeString(ifsc)
        dest?.writeString(bankName)
        dest?.writeString(upi)
        dest?.writeString(reqType)
        dest?.writeString(bankBranch)
        // Example: false writes 1 then 0 and true writes 1 then 1, while null writes only 0, which
        // the reader treats as absent without reading a second int.
        dest?.writeInt(if (isPrimary == null) 0 else 1)
        isPrimary?.let {
            dest?.writeInt(if (it) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
