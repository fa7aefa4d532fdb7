/*
 * Builds the content of the plan-of-purchase thank-you page from values saved in preferences and a
 * fetched subscription response. loadPopData copies the saved status, amount, name, phone,
 * installment, e-mail, hash and SI flag into fields. fetchTqPageData then queries the subscription
 * for that hash and posts the result to thankYouPageLiveData. The getters read the first entry of
 * that response and fill placeholders with the loaded fields, so they return nulls, "null" text or
 * empty strings until both steps have run.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.thankyoupage.ThankyouDataModel
import com.symelix.android.mvvm.pop.view.model.thankyoupage.ThankyouMainModel
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.symelix.android.mvvm.util.repos.SymelixRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CLPopThankYouPageViewModel(application: Application) :
    BaseViewModel2(application) {

    private val popRepository = SymelixRepository.getInstance(application)!!
    private val analyticsTracker = AnalyticsTracker.getInstance(application)!!
    val thankYouPageLiveData = MutableLiveData<ThankyouMainModel>()

    private var paymentStatus: String? = null
    private var popAmount: String? = null
    private var customerName: String? = null
    private var contactNumber: String? = null
    private var subscriptionId: String? = null
    private var planId: String? = null
    private var siStatus : Boolean? = null
    private var installmentNumber: String? = null

    /**
     * Starts at 0 and holds only 0 to 5, as set by setPaymentStatusCode.
     */
    val paymentStatusCode: MutableLiveData<Int> = MutableLiveData<Int>(0)

    // First entry of the fetched thank-you page response, if any
    private val firstThankYouItem: ThankyouDataModel?
        get() = thankYouPageLiveData.value?.data?.planOfPurchaseApps?.get(0)?.data

    public fun getPlanId(): String?{
        return planId
    }

    /**
     * Call this before fetchTqPageData and before any message getter, since those read the fields
     * it fills; subscriptionId comes from popEmail and planId from popHash.
     */
    public fun loadPopData() {
        paymentStatus = getPreference("pop_payment_status")
        popAmount = getPreference("popAmount")
        customerName = UserPreferences.peekInstance()?.popName
        contactNumber = UserPreferences.peekInstance()?.popPhone
        installmentNumber = getPreference("popInstallmentNo")
        subscriptionId = UserPreferences.peekInstance()?.popEmail
        planId = UserPreferences.peekInstance()?.popHash
        siStatus = getSiStatusValue("popSiStatus")

    }

    /**
     * Codes 1 to 5 are stored unchanged, and any other value is stored as 0, so 7 or -1 both
     * become 0.
     */
    fun setPaymentStatusCode(paymentStatusCode: Int) {
        when (paymentStatusCode) {
            1 -> this.paymentStatusCode.value = paymentStatusCode
            2 -> this.paymentStatusCode.value = paymentStatusCode
            3 -> this.paymentStatusCode.value = paymentStatusCode
            4 -> this.paymentStatusCode.value = paymentStatusCode
            5 -> this.paymentStatusCode.value = paymentStatusCode
            else -> this.paymentStatusCode.value = 0
        }
    }

    /**
     * Forwards to the session tracker with an empty first argument and 0 as the second.
     */
    fun reportError(
        errorMsg: String,
        pageType: String,
        apiUrl: String,
        faceMonitoring: Boolean,
        storeMonitoring: Boolean
    ) {
        sessionRepository.trackNegativeToastMessage(
            "",
            0,
            errorMsg,
            pageType,
            apiUrl,
            faceMonitoring,
            storeMonitoring
        )
    }

    /**
     * Adds 30 days to the current date and time, so a date past the month's end rolls into the
     * next month or year; 15/12 gives 14/01 of the next year.
     */
    private fun formatDatePlus30(): String {
        val currentDate = Date()
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        val calendar= Calendar.getInstance()
        dateFormat.format(currentDate)
        calendar.add(Calendar.DAY_OF_YEAR, 30)

        val dateFormat1 = SimpleDateFormat("dd/MM/yyyy")
        return dateFormat1.format(calendar.time)
    }
    /**
     * Uses the same condition as getThankYouMessage: a footer text exists and the SI status is
     * false, not merely not true. A null siStatus therefore gives GONE_VISIBILITY.
     */
    fun getVisibility(): Int {
        return if (firstThankYouItem?.subscription?.footer?.text != null && siStatus == false) {
            0
        } else
            GONE_VISIBILITY
    }

    /**
     * Replaces {Date} with the date 30 days ahead and {Phone} with the contact number. A null
     * number is inserted as the text "null".
     */
    fun getThankYouMessage(): String {
        return if (firstThankYouItem?.subscription?.footer?.text != null && siStatus == false ) {
            val dueDate = formatDatePlus30()
            var message = firstThankYouItem?.subscription?.footer?.text.toString()
            if (message.contains("{Date}"))
                message = message.replace("{Date}", dueDate)
            if (message.contains("{Phone}"))
                message = message.replace("{Phone}", contactNumber.toString())
            message
        } else {
            ""
        }
    }

    /**
     * Only records an enrollment success event, passing the stored "enrollType" value along with
     * the subscription id and installment number.
     */
    fun requestPopSubscription() {
        sessionRepository.trackPopEnrollmentSuccess(
            subscriptionId, installmentNumber,
            popRepository.getStoredValueFor(
            "enrollType"))
    }

    fun getContactLabel(): String? = firstThankYouItem?.subscription?.footer?.helper?.title

    /**
     * The {Contact} placeholder is filled from the footer's contact field of the same response
     * entry.
     */
    fun getContactMessage(): String? {
        var message = firstThankYouItem?.subscription?.footer?.helper?.msgText
        if (message!!.contains("{Contact}"))
            message = message.replace(
                oldValue = "{Contact}",
                newValue = firstThankYouItem?.subscription?.footer?.contact.toString()
            )
        return message
    }

    /**
     * The comparison is case-sensitive, and a null status matches neither branch, so it yields an
     * empty string.
     */
    fun getStatusMessage(): String? {
        return when {
            paymentStatus.equals("success") -> firstThankYouItem?.subscription?.footer?.confirmationText
            paymentStatus.equals("pending") -> firstThankYouItem?.subscription?.footer?.pendingText
            else -> ""
        }
    }

    /**
     * If the success text is missing, toString gives "null", and no placeholder is replaced.
     */
    fun getCustomerMessage(): String {
        var message = firstThankYouItem?.subscription?.successMessage?.text.toString()
        if (message.contains("{Customer_name}"))
            message = message.replace("{Customer_name}", customerName.toString())
        return message
    }

    fun getPaymentMessage(): String? = firstThankYouItem?.subscription?.footer?.tollFreeNumber


    fun getSubscriptionHash(): String? = firstThankYouItem?.subscription?.title

    fun getPlanDetailA(): String? = firstThankYouItem?.subscription?.footer?.callIcon

    fun getPlanDetailB(): String? = firstThankYouItem?.subscription?.footer?.chatIcon

    fun getPlanDetailC(): String? = firstThankYouItem?.subscription?.footer?.feedbackEmailId

    fun getPlanDetailD(): String? = firstThankYouItem?.subscription?.footer?.emailIcon

    fun getPaymentDetailA(): String? =
        firstThankYouItem?.subscription?.successMessage?.tickMarkUrl

    fun getPaymentDetailB(): String? = firstThankYouItem?.subscription?.footer?.btnText

    fun getPaymentDetailC(): String? =
        firstThankYouItem?.subscription?.successMessage?.subtext

    /**
     * For a currency symbol of "₹" and an amount of "500", this gives "Monthly Plan ( ₹ 500 )".
     * Missing values appear as "null".
     */
    fun getMonthlyPlanText(): String =
        "Monthly Plan ( " + firstThankYouItem?.subscription?.footer?.currencySymbol + " " + popAmount + " )"

    fun getPlanIdText(): String = "Plan ID : $planId"

    /**
     * Runs on ioContext and so must use postValue. If loadPopData has not run, the hash sent in
     * the query is the text "null". The returned Job lets the caller wait for or cancel the fetch.
     */
    fun fetchTqPageData(): Job {
        return viewModelScope.launch(ioContext) {
            // GraphQL query for the subscription identified by the plan hash
            val queryString = String.format(
                "query{ subscription(input:{subscriptionHash:\"%s\"}) { status { code message other_message http_code } subscription_info { customer_name mobile_number hash_id monthly_installment monthly_installment_formatted installment_paid start_date redemption_date redemption_amount redemption_amount_formatted refund_date refund_amount  refund_amount_formatted redemption_status balance_amt balance_amt_formatted is_active si status payments { amount  formatted_amount status date button_status overdue } } } }",
                getPlanId().toString()
            )
            thankYouPageLiveData.postValue(PlanOfPurchaseRepository.fetchThankYouPage(queryString))
        }
    }

    /**
     * The SI flag is whatever hasStoredValue reports for the key, not a stored string value.
     */
    fun getSiStatusValue(key: String?): Boolean? {
        return popRepository.hasStoredValue(key)
    }
    fun getPreference(key: String?): String? {
        return popRepository.getStoredValueFor(key)
    }

    companion object {
        const val GONE_VISIBILITY = 8;
    }
}
