/*
 * Turns PoP form state into GraphQL query and mutation strings, sends them through the service
 * returned by getApi() and hands back the parsed response models; it also copies contact and
 * nominee form values into the AppPreferences singleton. Form fields are read from their holders
 * with getValue() at the moment a string is built, passed through escapeGraphQlString and spliced
 * into string literals, so each request reflects the form as it stands when the call is made. The
 * nominee mutation takes its email from AppPreferences, where saveContactFormData stores it as
 * popMemberEmail, so that save has to happen first for the email to be filled. Mutations that
 * carry a subscriptionHash expect it from the caller; saveSubscription asks for
 * subscription_hash_id in its reply.
 */
package com.symelix.android.mvvm.pop

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.symelix.android.models.cartModel.StatusWrapperModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.pop.view.model.PopFormState
import com.symelix.android.mvvm.pop.view.model.PopResidencyState
import com.symelix.android.mvvm.pop.view.model.contact.ContactSubmitResponse
import com.symelix.android.mvvm.pop.view.model.contact.ContactType
import com.symelix.android.mvvm.pop.view.model.contact.NomineeRelationsResponse
import com.symelix.android.mvvm.pop.view.model.contact.NomineeSaveResponse
import com.symelix.android.mvvm.pop.view.model.contact.PincodeDetailsResponse
import com.symelix.android.mvvm.pop.view.model.contact.ResendOtpResponse
import com.symelix.android.mvvm.pop.view.model.contact.VerifyOtpResponse
import com.symelix.android.mvvm.pop.view.model.landingpage.PopLandingPageMainModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPaymentMain
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPlanMainModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PopPaymentStatusMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentInfoMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentResponseMainModel
import com.symelix.android.mvvm.pop.view.model.thankyoupage.ThankyouMainModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Builds the PoP GraphQL queries and mutations, sends them through the API and keeps the
 * PoP contact and nominee form data in [AppPreferences].
 */
internal object PlanOfPurchaseRepository {

    /**
     * Raw string, so the inner quotes need no escaping; asks only for the data field of the
     * planofpurchaseapps entry named landing-page.
     */
    private val landingPageQuery = """query{planofpurchaseapps(where:{name:"landing-page"}){data}}"""

    /**
     * Fetches only the FAQ items flagged showinplanbook, as question and answer pairs.
     */
    private val faqQuery = "query{ planofpurchasefaqitems(where:{showinplanbook:true}){ question answer } }"

    /**
     * Same shape as the landing query, selecting the payment-page entry instead.
     */
    private val paymentPageQuery = """query{planofpurchaseapps(where:{name:"payment-page"}){data}}"""

    // Escapes backslashes and double quotes so that values stay inside GraphQL string literals.
    fun escapeGraphQlString(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")

    /**
     * Fills the four %s slots in template order (otp, mobileNumber, subscriptionHash, emailId),
     * which is why the format arguments put the hash before the email. A null mobile number or
     * email reaches format as null and is written as the text null inside the quotes.
     */
    private fun buildVerifyOtpMutation(
        otp: String,
        mobileNumber: String?,
        emailId: String?,
        subscriptionHash: String
    ): String {
        return ("mutation{verifyOtp(input:{otp: \"%s\", mobileNumber: \"%s\", subscriptionHash: \"%s\", emailId: \"%s\"})" +
            "{status{code,message,other_message,http_code}}}").format(
                escapeGraphQlString(otp),
                escapeGraphQlString(mobileNumber),
                escapeGraphQlString(subscriptionHash),
                escapeGraphQlString(emailId)
            )
    }

    /**
     * Mobile number comes from buttonLabel and email from subtitle; isStore is always false here,
     * whatever the form's contactMethod.
     */
    private fun buildResendOtpMutation(
        formState: PopFormState,
        subscriptionHash: String
    ): String = buildString {
        append("mutation{resendOtp(input:{")
        append("mobileNumber:\"${escapeGraphQlString(formState.buttonLabel.getValue())}\", ")
        append("subscriptionHash: \"${escapeGraphQlString(subscriptionHash)}\", ")
        append("emailId:\"${escapeGraphQlString(formState.subtitle.getValue())}\", ")
        append("isStore: false")
        append("}) { ")
        append("status { code message other_message http_code } ")
        append("}")
        append(" }")
    }

    private fun buildSaveSubscriptionMutation(formState: PopFormState): String {
        // The pincode is parsed here as well as in the mutation, so a non-numeric errorText makes
        // Integer.valueOf throw NumberFormatException before any request is sent.
        Log.d(
            "PVN",
            "---> name: ${formState.titleText.getValue()} mob: ${formState.buttonLabel.getValue()} \n addr: ${formState.hintText.getValue()?.replace("\n", " ")}, " +
                    "email: ${formState.subtitle.getValue()} pin: ${Integer.valueOf(formState.errorText.getValue() ?: "-1")} city: ${formState.countryText.getValue()} " +
                    "state: ${formState.tipText.getValue()}"
        )
        // The two branches build the same mutation except that only the store channel adds
        // storeId, taken from consentText.
        return if (formState.contactMethod == ContactType.ContactMethodProvider.storeChannel) {
            buildString {
                append("mutation{saveSubscription(input:{")
                append("emailId:\"${escapeGraphQlString(formState.subtitle.getValue())}\",")
                append("mobileNumber:\"${escapeGraphQlString(formState.buttonLabel.getValue())}\",")
                append("customerName:\"${escapeGraphQlString(formState.titleText.getValue())}\",")
                // Newlines in the address become spaces so the literal stays on one line; storeId
                // is written without quotes.
                append("address:\"${escapeGraphQlString(formState.hintText.getValue()?.replace("\n", " "))}\", storeId: ${formState.consentText},")
                // Pincode is sent as a bare number: text "560001" becomes 560001, and a null value
                // becomes -1.
                append("pincode:${Integer.valueOf(formState.errorText.getValue() ?: "-1")},")
                append("city:\"${escapeGraphQlString(formState.countryText.getValue())}\",")
                // The termHash is a fixed literal, not taken from the form.
                append("termHash:\"CLPOP6M\",")
                append("region:\"${escapeGraphQlString(formState.tipText.getValue())}\",")
                // regionId comes from countryCode and is unquoted, while country is the quoted
                // countryIso.
                append("regionId:${formState.countryCode},")
                // channel is the contactMethod's string form written as a bare token, not a quoted
                // string.
                append("country:\"${escapeGraphQlString(formState.countryIso)}\", channel: ${formState.contactMethod}")
                append("}){")
                append("status{code,message,other_message,http_code}")
                // The reply carries the subscription hash and whether its OTP is already verified.
                append("save_subscription_info{subscription_hash_id,otp_verified}")
                append("}}")
            }
        } else {
            buildString {
                append("mutation{saveSubscription(input:{")
                append("emailId:\"${escapeGraphQlString(formState.subtitle.getValue())}\",")
                append("mobileNumber:\"${escapeGraphQlString(formState.buttonLabel.getValue())}\",")
                append("customerName:\"${escapeGraphQlString(formState.titleText.getValue())}\",")
                append("address:\"${escapeGraphQlString(formState.hintText.getValue()?.replace("\n", " "))}\",")
                append("pincode:${Integer.valueOf(formState.errorText.getValue() ?: "-1")},")
                append("city:\"${escapeGraphQlString(formState.countryText.getValue())}\",")
                append("termHash:\"CLPOP6M\",")
                append("region:\"${escapeGraphQlString(formState.tipText.getValue())}\",")
                append("regionId:${formState.countryCode},")
                append("country:\"${escapeGraphQlString(formState.countryIso)}\", channel: ${formState.contactMethod}")
                append("}){")
                append("status{code,message,other_message,http_code}")
                append("save_subscription_info{subscription_hash_id,otp_verified}")
                append("}}")
            }
        }
    }

    /**
     * Reuses the saveSubscription mutation with nominee fields, tied to the existing subscription
     * through the hash; nationality and countryCode are fixed literals, not form values.
     */
    private fun buildSaveNomineeMutation(
        nomineeState: PopResidencyState,
        subscriptionHash: String
    ): String = buildString {
        append("mutation{saveSubscription(input:{")
        append("nomineeName:\"${escapeGraphQlString(nomineeState.headline.getValue())}\", ")
        append("nomineeMobileNumber:\"${escapeGraphQlString(nomineeState.subline.getValue())}\", ")
        append("nomineeNationality:\"Indian\", ")
        append("nomineeRelationship:\"${escapeGraphQlString(nomineeState.footnote.getValue())}\", ")
        append("subscriptionHash:\"${escapeGraphQlString(subscriptionHash)}\", ")
        // If AppPreferences.getInstance() returns null or no email was stored, the email is
        // written as the text null.
        append("emailId:\"${escapeGraphQlString(AppPreferences.getInstance()?.getPopMemberEmail())}\", ")
        append("countryCode:\"91\"")
        append("}){")
        append("status {code, message, other_message, http_code}")
        append(" save_subscription_info{subscription_hash_id}")
        append("}}")
    }

    /**
     * Does nothing when AppPreferences.getInstance() returns null; city and state from the form
     * are not stored.
     */
    fun saveContactFormData(contactFormViewData: PopFormState) {
        val appPreference = AppPreferences.getInstance()
        appPreference?.apply {
            appPreference.setPopMemberName(contactFormViewData.titleText.getValue())
            appPreference.setPopMemberMob(contactFormViewData.buttonLabel.getValue())
            appPreference.popMemberEmail = contactFormViewData.subtitle.getValue()
            appPreference.setPopMemberPincode(contactFormViewData.errorText.getValue())
            appPreference.setPopMemberAddr(contactFormViewData.hintText.getValue())
            // The store id is kept only for the store channel; for any other channel null is
            // passed in its place.
            appPreference.setPopMemberStoreId(
                if (contactFormViewData.contactMethod.equals(ContactType.ContactMethodProvider.storeChannel))
                    contactFormViewData.consentText
                else
                    null
            )

            Log.d("PVN", "---> Saved Store id : ${appPreference.getPopMemberStoreId()}")
        }
    }

    /**
     * Stores name, mobile and relation from the same holders buildSaveNomineeMutation reads; no-op
     * when there is no AppPreferences instance.
     */
    fun saveNomineeFormData(nomineeForm: PopResidencyState) {
        AppPreferences.getInstance()?.apply {
            this.setPopNomineeName(nomineeForm.headline.getValue())
            this.setPopNomineeMob(nomineeForm.subline.getValue())
            this.setPopNomineeRelation(nomineeForm.footnote.getValue())
        }
    }

    fun getStoredStoreId(): String? {
        return AppPreferences.getInstance()?.getPhoneNumberFallback()
    }

    suspend fun fetchPincodeDetails(pinCode: String): PincodeDetailsResponse =
        getApi().fetchPincodeDetails(pinCode)

    /**
     * Sends name (titleText), email (subtitle) and mobile (buttonLabel) in that order; the return
     * type is whatever the API method declares.
     */
    suspend fun sendContactDetails(formState: PopFormState) =
        getApi().sendContactDetails(formState.titleText.getValue(), formState.subtitle.getValue(), formState.buttonLabel.getValue())

    suspend fun resendOtp(formState: PopFormState, subscriptionHash: String): ResendOtpResponse =
        getApi().sendPopContactOtp(buildResendOtpMutation(formState, subscriptionHash))

    suspend fun saveSubscription(formState: PopFormState): ContactSubmitResponse {
        return getApi().saveSubscriptionContact(buildSaveSubscriptionMutation(formState))
    }

    /**
     * Goes through saveContactSubscription, a different API method from saveSubscription, although
     * both send a saveSubscription mutation.
     */
    suspend fun saveNominee(nomineeState: PopResidencyState, subscriptionHash: String): NomineeSaveResponse {
        return getApi().saveContactSubscription(buildSaveNomineeMutation(nomineeState, subscriptionHash))
    }

    suspend fun fetchPaymentPlan(paymentHash: String): PaymentResponseMainModel =
        getApi().saveSubscriptionPayment(paymentHash)

    /**
     * Forwards the parameter map and optional file part unchanged; the caller receives the raw
     * OkHttp ResponseBody and must close it after reading.
     */
    suspend fun uploadMultipartForm(
        params: HashMap<String, Any?>,
        file: MultipartBody.Part?
    ): ResponseBody {
        return getApi().uploadPanImage(params, file)
    }

    suspend fun postCallback(subscriptionHash: String): StatusWrapperModel =
        getApi().postPopCallBack(subscriptionHash)

    suspend fun fetchPopLanding(): PopLandingPageMainModel {
        // The !! throws NullPointerException if the API returns no landing model.
        return getApi().getPopLanding(landingPageQuery)!!
    }

    suspend fun fetchPaymentPageConfig(): PaymentInfoMainModel {
        return getApi().getPopPaymentConfig(paymentPageQuery)
    }

    suspend fun fetchNomineeRelationships(): NomineeRelationsResponse {
        // Built inline because it has no parameters; sent through getPopClpopConfig.
        val query = "query{ nomineerelationships { relationshipName } }"
        return getApi().getPopClpopConfig(query)
    }

    suspend fun fetchPassbookDetails(userPlusContact: String, subscriptionHash: String): PassbookPlanMainModel =
        getApi().getPopPassbookSubscription(userPlusContact, subscriptionHash)

    /**
     * The two holders are read through getValue() once, when the mutation is built.
     */
    suspend fun verifyOtp(
        otp: String,
        mobileNumber: MutableLiveData<String>,
        emailId: MutableLiveData<String>,
        subscriptionHash: String
    ): VerifyOtpResponse {
        // A holder whose value was never set yields null, which buildVerifyOtpMutation writes as
        // the text null.
        return getApi().sendPopOtpVerification(
            buildVerifyOtpMutation(
                otp = otp,
                mobileNumber = mobileNumber.getValue(),
                emailId = emailId.getValue(),
                subscriptionHash = subscriptionHash
            )
        )
    }

    suspend fun fetchPopFaqs(): PassbookModel {
        return getApi().getPopFaqs(faqQuery)
    }

    /**
     * Only forwards both ids to getPayuStatus; nothing is cached.
     */
    suspend fun fetchPassbookPage(merchantTxnId: String, payuId: String): PopPaymentStatusMainModel {
        return getApi().getPayuStatus(merchantTxnId, payuId)
    }

    suspend fun fetchPassbookItem(subscriptionHash: String, md5HashKey: String): PassbookPaymentMain {
        return getApi().makePopPayment(subscriptionHash, md5HashKey)
    }

    suspend fun fetchThankYouPage(orderID: String): ThankyouMainModel {
        // As with the landing page, a null response ends in NullPointerException from !!.
        return getApi().notifyPaymentSuccess(orderID)!!
    }
}
