/*
 * Carries footer content parsed from JSON: display texts, contact details, three icon values, a
 * currency symbol and a nested FooterHelperModel. Gson fills each property from its serialized
 * key, and leaves a property null when its key is absent. Parcelize writes and reads every
 * constructor property in order, including the nested helper, so that helper must stay a type
 * Parcelize can write.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FooterModel(
    @SerializedName("text") val text: String?,
    @SerializedName("contact") val contact : String?,
    @SerializedName("call_icon") val callIcon: String?,
    @SerializedName("chat_icon") val chatIcon: String?,
    @SerializedName("email_icon") val emailIcon : String?,
    @SerializedName("btn_text") val btnText: String?,
    @SerializedName("confirmation_text") val confirmationText: String?,
    @SerializedName("pending_text") val pendingText : String?,
    @SerializedName("toll_free_number") val tollFreeNumber: String?,
    @SerializedName("feedback_email_id") val feedbackEmailId : String?,
    @SerializedName("currency_symbol") val currencySymbol: String?,
    @SerializedName("helper") val helper: FooterHelperModel?
):Parcelable{

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The nested helper prints through its own toString, so one log line shows both levels.
        return "CLPopTqFooterModel(clPOPTqFooterText=$text, clPOPTqFooterContact=$contact, clPopTqCallIcon=$callIcon, clPopTqChatIcon=$chatIcon, clPopTqEmailIcon=$emailIcon, clPopTqBtnText=$btnText, clPopTqConfirmationText=$confirmationText, clPopTqPendingText=$pendingText, clPopToolFreeNumber=$tollFreeNumber, clPopFeedbackEmailId=$feedbackEmailId, currencySymbol=$currencySymbol, clPOPTqFooterHelperModel=$helper)"
    }
}
