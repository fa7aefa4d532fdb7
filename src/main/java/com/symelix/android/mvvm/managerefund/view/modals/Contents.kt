/*
 * Display strings for the refund account screens: titles, delete dialog texts and call-to-action
 * labels, each read from the matching snake_case JSON key.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with no default, so an absent key leaves null and the screen needs
 * fallback text. Three names differ from their keys: order_id maps to orderIDTitle, and
 * verify_upi_cta and added_upi_title map to names with upper-case UPI.
 */
data class Contents(
    @SerializedName("add_bank_title") val addBankTitle: String?,
    @SerializedName("add_upi_title") val addUpiTitle: String?,
    @SerializedName("bank_delete_content") val bankDeleteContent: String?,
    @SerializedName("bank_delete_title") val bankDeleteTitle: String?,
    @SerializedName("edit_cta") val editCta: String?,
    @SerializedName("save_cta") val saveCta: String?,
    @SerializedName("refund_title") val refundTitle: String?,
    @SerializedName("upi_delete_content") val upiDeleteContent: String?,
    @SerializedName("upi_delete_title") val upiDeleteTitle: String?,
    @SerializedName("verify_cta") val verifyCta: String?,
    @SerializedName("verify_upi_cta") val verifyUPICta: String?,
    @SerializedName("added_bank_title") val addedBankTitle: String?,
    @SerializedName("added_upi_title") val addedUPITitle: String?,
    @SerializedName("save_confirm_cta") val saveConfirmCta: String?,
    @SerializedName("order_id") val orderIDTitle: String?,
    @SerializedName("refund_select_title") val refundSelectTitle: String?,
    @SerializedName("pop_bank_save_cta") val popBankSaveCta: String?,
    @SerializedName("pop_upi_verify_cta") val popUpiVerifyCta: String?,
    @SerializedName("pop_upi_save_cta") val popUpiSaveCta: String?
)
