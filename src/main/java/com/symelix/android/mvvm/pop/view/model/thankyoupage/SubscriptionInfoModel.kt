/*
 * Holds one subscription record that Gson fills from JSON through the SerializedName keys, and
 * passes it between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and SubscriptionInfoCreator.createFromParcel must handle the fields in exactly the
 * same order: twelve strings, two flagged booleans, the status string, then a flagged, counted
 * list of payments. Each payment is written by its own writeToParcel and read back by the
 * parcelize creator for PaymentsListModel.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every field is nullable, so a missing JSON key or a null parcel entry leaves the value null
 * instead of failing construction.
 */
data class SubscriptionInfoModel(@SerializedName("customer_name") private var customerName: String?,
                                 @SerializedName("hash_id") private var hashId: String?,
                                 @SerializedName("monthly_installment") private var monthlyInstallment: String?,
                                 @SerializedName("monthly_installment_formatted") private var monthlyInstallmentFormatted: String?,
                                 @SerializedName("installment_paid") private var installmentPaid: String?,
                                 @SerializedName("start_date") private var startDate: String?,
                                 @SerializedName("redemption_date") private var redemptionDate: String?,
                                 @SerializedName("redemption_amount") private var redemptionAmount: String?,
                                 @SerializedName("refund_date") private var refundDate: String?,
                                 @SerializedName("refund_amount") private var refundAmount: String?,
                                 @SerializedName("balance_amt") private var balanceAmount: String?,
                                 @SerializedName("redemption_status") private var redemptionStatus: String?,
                                 @SerializedName("is_active") private var isActive: Boolean?,
                                 @SerializedName("si") private var siFlag: Boolean?,
                                 @SerializedName("status") private var status: String?,
                                 @SerializedName("payments") private var payments: ArrayList<PaymentsListModel>?) : Parcelable {
    // Returns 0 because nothing written here carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Uses its own label and shortened names such as redemptionAmt, refundAmt and paymentList,
        // so log output does not spell every field as declared.
        return "CLPopTqSubscriptionInfoModel(customerName=" + customerName + ", hashId=" + hashId +
                ", monthlyInstallment=" + monthlyInstallment +
                ", monthlyInstallmentFormatted=" + monthlyInstallmentFormatted +
                ", installmentPaid=" + installmentPaid + ", startDate=" + startDate +
                ", redemptionDate=" + redemptionDate + ", redemptionAmt=" + redemptionAmount +
                ", refundDate=" + refundDate + ", refundAmt=" + refundAmount +
                ", balanceAmt=" + balanceAmount + ", redemptionStatus=" + redemptionStatus +
                ", isActive=" + isActive + ", siFlag=" + siFlag + ", status=" + status +
                ", paymentList=" + payments + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order of these writes is the wire format; it must stay identical to the reads in
        // createFromParcel, or every later value lands in the wrong field.
        out.writeString(customerName)
        out.writeString(hashId)
        out.writeString(monthlyInstallment)
        out.writeString(monthlyInstallmentFormatted)
        out.writeString(installmentPaid)
        out.writeString(startDate)
        out.writeString(redemptionDate)
        out.writeString(redemptionAmount)
        out.writeString(refundDate)
        out.writeString(refundAmount)
        out.writeString(balanceAmount)
        out.writeString(redemptionStatus)

        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (isActive == null) {
            out.writeInt(0)
        } else {
            // For example, isActive = false writes 1 then 0, while null writes only 0, so the
            // reader must not consume a second int after a 0 flag.
            out.writeInt(1)
            out.writeInt(if (isActive!!) 1 else 0)
        }

        if (siFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (siFlag!!) 1 else 0)
        }

        out.writeString(status)
        // The list gets the same flag, then its size, then each payment in order; an empty list
        // writes 1 and 0 with no entries, so it comes back as an empty list, not null.
        if (payments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payments!!.size)
            for (payment in payments!!) {
                // The flags are passed on unchanged so nested payments are written under the same
                // context as this record.
                payment.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionInfoModel> = SubscriptionInfoCreator()
    }

    class SubscriptionInfoCreator : Parcelable.Creator<SubscriptionInfoModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfoModel {
            val customerName: String? = parcel.readString()
            val hashId: String? = parcel.readString()
            val monthlyInstallment: String? = parcel.readString()
            val monthlyInstallmentFormatted: String? = parcel.readString()
            val installmentPaid: String? = parcel.readString()
            val startDate: String? = parcel.readString()
            val redemptionDate: String? = parcel.readString()
            val redemptionAmount: String? = parcel.readString()
            val refundDate: String? = parcel.readString()
            val refundAmount: String? = parcel.readString()
            val balanceAmount: String? = parcel.readString()
            val redemptionStatus: String? = parcel.readString()

            // Reads the presence flag first, and reads the value int only when the flag is
            // non-zero; any non-zero value counts as true.
            val isActive: Boolean? = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0

            val siFlag: Boolean? = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0

            val status: String? = parcel.readString()
            // Holds the payments list read back from the parcel.
            val features: java.util.ArrayList<PaymentsListModel>?
            if (parcel.readInt() == 0) {
                features = null
            } else {
                val sz = parcel.readInt()
                // The stored count is used as the initial capacity; a negative count from a
                // malformed parcel would make the ArrayList constructor throw
                // IllegalArgumentException.
                features = java.util.ArrayList(sz)
                for (i in 0 until sz) {
                    // Each call consumes exactly the bytes one PaymentsListModel wrote, so the
                    // loop stays aligned only if the count matches the entries written.
                    features.add(kotlinx.parcelize.parcelableCreator<PaymentsListModel>().createFromParcel(parcel))
                }
            }

            // Arguments follow the constructor's declaration order, which differs from nothing in
            // the write order, so the two stay easy to compare.
            return SubscriptionInfoModel(customerName, hashId, monthlyInstallment,
                    monthlyInstallmentFormatted, installmentPaid, startDate, redemptionDate,
                    redemptionAmount, refundDate, refundAmount, balanceAmount,
                    redemptionStatus, isActive, siFlag, status, features)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed array reads.
         */
        override fun newArray(size: Int): Array<SubscriptionInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
