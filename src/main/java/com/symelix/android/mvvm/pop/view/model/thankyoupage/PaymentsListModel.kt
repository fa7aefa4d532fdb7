/*
 * Describes one payment entry from JSON. Amount, status and date are kept as raw strings with no
 * parsing or formatting here, while button_status and overdue arrive as nullable integers.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentsListModel(
    @SerializedName("amount") val amount: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("date") val date : String?,
    @SerializedName("button_status") val buttonStatus: Int?,
    @SerializedName("overdue") val overdue: Int?
): Parcelable {

    override fun toString(): String {
        // Null values print as the text null rather than being left out.
        return "CLPopTqPaymentsListModel(clPOPPaymentAmt=$amount, clPOPPaymentStaus=$status, clPOPPaymentDate=$date, clPOPPaymentBtnStatus=$buttonStatus, clPOPPaymentOverDue=$overdue)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
