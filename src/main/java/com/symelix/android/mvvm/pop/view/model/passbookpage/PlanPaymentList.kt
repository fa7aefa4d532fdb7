/*
 * Represents one payment row of a plan: paid, buttonStatus and overdue integers, plus amount,
 * formatted amount, status and date strings. Each nullable Int is written as a presence flag,
 * followed by its value only when present. Strings go through writeString, which records null
 * itself. createFromParcel reads fields in exactly this order, so adding or reordering a field
 * means changing both methods together.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanPaymentList(
    @SerializedName("paid")
    val paid: Int?,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("formatted_amount")
    val formattedAmount: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("button_status")
    val buttonStatus: Int?,
    @SerializedName("overdue")
    val overdue: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlanPaymentList> {
        override fun createFromParcel(parcel: Parcel): PlanPaymentList {
            // Kotlin evaluates these arguments left to right, which keeps the reads in stream
            // order. Each conditional reads its flag, then reads the value only when the flag is
            // nonzero. For paid = 1, buttonStatus = null and overdue = 0, the stream is 1, 1, then
            // four strings, then 0, then 1, 0.
            return PlanPaymentList(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlanPaymentList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is preceded by a presence flag
        if (paid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paid)
        }
        parcel.writeString(amount)
        parcel.writeString(formattedAmount)
        parcel.writeString(status)
        parcel.writeString(date)
        if (buttonStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonStatus)
        }
        if (overdue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overdue)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPlanPaymentListModel(clPopPaid=$paid, clPopPaymentAmt=$amount, formattedAmount=$formattedAmount" +
                ", clPopPaymentStaus=$status, clPopPaymentDate=$date, clPopPaymentBtnStatus=$buttonStatus" +
                ", clPopPaymentOverDue=$overdue)"
    }
}
