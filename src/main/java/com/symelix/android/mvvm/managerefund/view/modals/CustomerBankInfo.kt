/*
 * Wraps a list of CustomerBankData entries with a status and a list of order id strings, and
 * parcels them as one unit. The list is written as a presence int, then a count, then each entry's
 * fields inline through CustomerBankData.writeToParcel. The private constructor reads the list
 * back in that same order before reading status and orders.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerBankInfo(
    @Expose @SerializedName("data") val data: List<CustomerBankData>?,
    @Expose @SerializedName("status") val status: Status?,
    @Expose @SerializedName("OrderIds") val orders: ArrayList<String>?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerBankInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerBankInfo {
            return CustomerBankInfo(parcel)
        }

        override fun newArray(size: Int): Array<CustomerBankInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        data = if (parcel.readInt() == 0) null else {
            // element count, then the elements without per-item markers
            val size = parcel.readInt()
            ArrayList<CustomerBankData>(size).apply {
                repeat(size) { add(CustomerBankData.CREATOR.createFromParcel(parcel)) }
            }
        },
        status = parcel.readParcelable(CustomerBankInfo::class.java.classLoader),
        orders = parcel.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)

            // Example: two entries write 1 and 2, then the first entry's fields and then the
            // second's, with no null marker per entry.
            data.size.let { size ->
                dest?.writeInt(size)
                (0 until size).forEach {
                    data[it].writeToParcel(dest, flags)
                }
            }
        }
        dest?.writeParcelable(status, flags)
        // writeStringList paired with createStringArrayList brings a null list back as null on the
        // reading side.
        dest?.writeStringList(orders)
    }

    override fun describeContents(): Int {
        return 0
    }

}
