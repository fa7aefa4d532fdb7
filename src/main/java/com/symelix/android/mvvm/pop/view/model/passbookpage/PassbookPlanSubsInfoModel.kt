/*
 * Holds one plan subscription for the passbook page: Gson fills the fields from the JSON keys in
 * the annotations, and the Parcelable members let it travel between Android components.
 * writeToParcel and the Parcel constructor must stay in lockstep, since the constructor reads
 * values back strictly in the order they were written. Adding, removing or reordering a field
 * means changing both, or every later value is read from the wrong position.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys leave null; amounts and dates are kept as
 * strings, with formatted variants beside the raw ones.
 */
data class PassbookPlanSubsInfoModel(

    @SerializedName("email")
    val email: String?,

    @SerializedName("collect_bank_detail")
    val collectBankDetail: Boolean?,

    @SerializedName("customer_name")
    val customerName: String?,

    @SerializedName("hash_id")
    val hashId: String?,

    @SerializedName("monthly_installment")
    val monthlyInstallment: String?,

    @SerializedName("monthly_installment_formatted")
    val monthlyInstallmentFormatted: String?,

    @SerializedName("installment_paid")
    val installmentPaid: String?,

    @SerializedName("start_date")
    val startDate: String?,

    @SerializedName("redemption_date")
    val redemptionDate: String?,

    @SerializedName("redemption_amount")
    val redemptionAmount: String?,

    @SerializedName("redemption_amount_formatted")
    val redemptionAmountFormatted: String?,

    @SerializedName("refund_date")
    val refundDate: String?,

    @SerializedName("refund_amount")
    val refundAmount: String?,

    @SerializedName("refund_amount_formatted")
    val refundAmountFormatted: String?,

    @SerializedName("balance_amt")
    val balanceAmount: String?,

    @SerializedName("balance_amt_formatted")
    val balanceAmountFormatted: String?,

    @SerializedName("final_amt_formatted")
    val finalAmountFormatted: String?,

    @SerializedName("redemption_status")
    val redemptionStatus: String?,

    @SerializedName("is_active")
    val isActive: Boolean?,

    @SerializedName("is_redeemable")
    val isRedeemable: Boolean?,

    @SerializedName("si")
    val siFlag: Boolean?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("payments")
    val payments: ArrayList<PlanPaymentList?>?
) : Parcelable {

    // Rebuilds the model from a parcel written by writeToParcel. Each nullable Boolean is read as
    // a presence int followed, only when that int is nonzero, by a value int. So the pair 1,0
    // gives false, 1,1 gives true, and a lone 0 gives null without consuming a second int.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { isNull ->
            if (isNull == 0) null else parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { isNull ->
            if (isNull == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let { isNull ->
            if (isNull == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let { isNull ->
            if (isNull == 0) null else parcel.readInt() != 0
        },
        parcel.readString(),
        if (parcel.readInt() == 0)
            null
        else {
            // A nonzero presence flag means a list follows: its element count, then that many
            // parcelables; a count of 0 yields an empty list rather than null.
            val size = parcel.readInt()
            val dataList = arrayListOf<PlanPaymentList?>()
            // Elements are read with this class's class loader, which must be able to load
            // PlanPaymentList for each element to be rebuilt.
            for (i in 0 until size) dataList.add(parcel.readParcelable(PassbookPlanSubsInfoModel::class.java.classLoader))
            dataList
        }
    )

    // Writes fields in declaration order, the same order the Parcel constructor reads them;
    // strings go straight through writeString, which handles null itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(email)
        // Presence flag 0 stands for null; otherwise flag 1 is followed by 1 for true or 0 for
        // false, matching the pairs the constructor decodes.
        if (collectBankDetail == null) writeInt(0) else {
            writeInt(1)
            writeInt(collectBankDetail.let { if (it) 1 else 0 })
        }
        writeString(customerName)
        writeString(hashId)
        writeString(monthlyInstallment)
        writeString(monthlyInstallmentFormatted)
        writeString(installmentPaid)
        writeString(startDate)
        writeString(redemptionDate)
        writeString(redemptionAmount)
        writeString(redemptionAmountFormatted)
        writeString(refundDate)
        writeString(refundAmount)
        writeString(refundAmountFormatted)
        writeString(balanceAmount)
        writeString(balanceAmountFormatted)
        writeString(finalAmountFormatted)
        writeString(redemptionStatus)
        if (isActive == null) writeInt(0) else {
            writeInt(1)
            writeInt(isActive.let { if (it) 1 else 0 })
        }
        if (isRedeemable == null) writeInt(0) else {
            writeInt(1)
            writeInt(isRedeemable.let { if (it) 1 else 0 })
        }
        if (siFlag == null) writeInt(0) else {
            writeInt(1)
            writeInt(siFlag.let { if (it) 1 else 0 })
        }

        writeString(status)
        // A null list writes only 0; a list of two payments writes 1, 2 and then both parcelables,
        // which the constructor reads back as flag, size and elements.
        if (payments == null) writeInt(0) else {
            writeInt(1)
            writeInt(payments.size)
            payments.forEach {
                // writeParcelable records each element's class name before its data, so
                // readParcelable can find the matching creator; a null element is written as a
                // null marker and comes back as null.
                writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassbookPlanSubsInfoModel> =
            object : Parcelable.Creator<PassbookPlanSubsInfoModel> {
            override fun createFromParcel(parcel: Parcel): PassbookPlanSubsInfoModel =
                PassbookPlanSubsInfoModel(parcel)

            override fun newArray(size: Int): Array<PassbookPlanSubsInfoModel?> =
                arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ClPopPassbookPlanSubsInfoModel(customerEmail=$email, CollectBankDetails=$collectBankDetail, customerName=$customerName, " +
                "hashId=$hashId, monthlyInstallment=$monthlyInstallment, monthlyInstallmentFormatted=$monthlyInstallmentFormatted, " +
                "installmentPaid=$installmentPaid, startDate=$startDate, redemptionDate=$redemptionDate, redemptionAmt=$redemptionAmount, " +
                "redemptionAmtFormatted=$redemptionAmountFormatted, refundDate=$refundDate, refundAmt=$refundAmount, refundAmtFormatted=" +
                "$refundAmountFormatted, balanceAmt=$balanceAmount, balanceAmtFormatted=$balanceAmountFormatted, finalAmtFormatted=" +
                "$finalAmountFormatted, redemptionStatus=$redemptionStatus, isActive=$isActive, isRedeemable=$isRedeemable, siFlag=$siFlag, " +
                "status=$status, paymentList=$payments)"
    }
}
