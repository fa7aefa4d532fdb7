/*
 * Backs the plan-of-purchase passbook screen by loading a subscription query and the FAQ list on
 * ioContext coroutines and posting the results into LiveData. makePaymentCall sends a makePayment
 * mutation in the same way, and its result lands in faqData. Nearly every getter reads through
 * passbookDetails, the first planOfPurchaseApps entry of the loaded plan data, so they give null,
 * empty text, 0 or GONE until fetchPassbookPlanData has posted. Index methods take a subscription
 * index, and often a payment index, and turn plan fields into strings and visibility ints for
 * binding. Click handlers must run on the main thread because they call setValue on
 * selectedIndexData, expandedIndexData and uiState.
 */
package com.symelix.android.mvvm.pop.viewmodel

import com.symelix.android.Utils.AppConstants
import android.app.Application
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookDataModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPaymentMain
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookPlanMainModel
import com.symelix.android.mvvm.pop.view.model.passbookpage.PlanData
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.symelix.android.mvvm.util.repos.SymelixRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CLPopPassbookPageViewModel(application: Application) : BaseViewModel2(application) {

    private val localRepository = AnalyticsTracker.getInstance(application)!!
    /**
     * getInstance is asserted with !!, so building the view model throws if it returns null;
     * userId and the stored popFailureMsg value come from this repository.
     */
    val dataRepository: SymelixRepository = SymelixRepository.getInstance(application)!!

    val passbookPlanData = MutableLiveData<PassbookPlanMainModel>()
    val planDetailsData = MutableLiveData<PassbookModel>()
    val faqData = MutableLiveData<PassbookPaymentMain>()
    /**
     * Holds the 1-based option number chosen in selectPlanOption, as a string.
     */
    var selectedOption: String? = null
        private set

    /**
     * uiState holds a numeric code for the latest action: updateActionState writes 0, 1 or 6,
     * toggleSelectedIndex writes 3, toggleExpandedIndex writes 4 and selectPlanOption writes 5.
     */
    val uiState = MutableLiveData(0)
    val selectedIndexData = MutableLiveData(0)
    val expandedIndexData = MutableLiveData(0)

    companion object {
        // Visibility getters return 0 to show a view and GONE, 8, the value of Android's
        // View.GONE, to hide it.
        const val GONE = 8
    }

    fun makePaymentCall(): Job {
        return viewModelScope.launch(ioContext) {
            // subscriptionHash is inserted with %s, so a null hash appears as the text null inside
            // the mutation.
            val query = String.format(
                "mutation{ makePayment(input:{subscriptionHash:\"%s\",paymenturl:\"%s\"}) { status { code message other_message http_code } save_subscription_info { payment_form } } }",
                subscriptionHash,
                AppConstants.MOBILE_API_URL + "api/v1/order/mapp/"
            )
            // postValue is used because this block runs on ioContext, off the main thread.
            faqData.postValue(PlanOfPurchaseRepository.fetchPassbookItem(dataRepository.userId, query))
        }
    }

    val subscriptionHash: String?
        get() {
            // The !! throws if plan data or its subscription list is null; an empty list gives the
            // range 0..-1, so nothing is checked and null is returned.
            for (i in 0..(passbookDetails?.subscriptionInfo?.size!! - 1)) {
                if (isPlanActive(i)) {
                    // Returns the hash of the first active subscription only; a null hashId
                    // becomes the string "null".
                    return passbookDetails?.subscriptionInfo?.get(i)?.hashId.toString()
                }
            }
            return null
        }

    fun isPlanActive(index: Int): Boolean {
        // A null isActive counts as inactive, and an index past the list end throws.
        return passbookDetails?.subscriptionInfo?.get(index)?.isActive == true
    }

    fun updateActionState(flag: Int) {
        // Only 1 and 6 pass through; any other flag, for example 2, resets uiState to 0.
        uiState.value = when (flag) {
            1, 6 -> flag
            else -> 0
        }
    }

    fun toggleSelectedIndex(index: Int) {
        // Tapping the selected index again clears it to -1; for example, with 2 selected, toggling
        // 2 gives -1 and toggling 3 gives 3.
        selectedIndexData.value = if (index != selectedIndexData.value) index else -1
        uiState.value = 3
    }

    /**
     * Returns true when every row that getItemCount reports is paid; an inactive plan reports one
     * row, so only payment 0 is checked.
     */
    fun countActiveItems(index: Int): Boolean {
        val totalItems = getItemCount(index)
        var activeCount = 0
        for (i in 0..(totalItems - 1)) {
            // If payments is null the safe calls yield null, so that row is not counted and the
            // result is false.
            if (passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(i)?.paid == 1)
                activeCount++
        }
        return activeCount == getItemCount(index)
    }

    val passbookDetails: PlanData?
        get() {
            // Only the first planOfPurchaseApps entry is read; any later entries are ignored.
            return passbookPlanData.value?.data?.planOfPurchaseApps?.get(0)?.data
        }

    val planDetails: PassbookDataModel?
        get() {
            return planDetailsData.value?.data
        }

    fun getItemCount(index: Int): Int {
        // A row count of 1 is returned for inactive plans or null payments, so the list still
        // shows one row.
        return if (passbookDetails?.subscriptionInfo?.get(index)?.payments != null && isPlanActive(index)) {
            passbookDetails?.subscriptionInfo?.get(index)?.payments?.size!!
        } else {
            1
        }
    }

    fun selectPlanOption(index: Int, optionIndex: Int) {
        // optionIndex is 0-based; for example, 0 is stored as "1".
        selectedOption = (optionIndex + 1).toString()
        sessionRepository.trackPopPayNowClick(getPlanId(index), selectedOption)
        uiState.value = 5
    }

    fun getPlanDetailVisibility(index: Int): Int {
        // Shown only for an inactive plan whose refundAmount is present and not the exact string
        // "0"; "0.00" would still show.
        return if (!isPlanActive(index) && getPlanAmount(index) != null && getPlanAmount(index) != "0") {
            0
        } else GONE
    }

    fun isPlanRedeemed(index: Int): Boolean {
        return passbookDetails?.subscriptionInfo?.get(index)?.isRedeemable == true
    }

    fun isSelectionEnabled(index: Int, itemIndex: Int): Boolean {
        val item = passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)
        // Pickable only when buttonStatus is 0, the payment is unpaid and siFlag is false; a null
        // siFlag blocks selection.
        return item?.buttonStatus == 0 && item?.paid == 0 && passbookDetails?.subscriptionInfo?.get(
            index
        )?.siFlag == false
    }

    // The pay-now row of a payment is shown only while isSelectionEnabled allows picking it.
    fun getPayVisibility(index: Int, itemIndex: Int): Int = if (isSelectionEnabled(index, itemIndex)) 0 else GONE

    // A payment counts as completed once it is paid, the same test getRefundVisibility shows.
    fun isCompleted(index: Int, itemIndex: Int): Boolean = getRefundVisibility(index, itemIndex) == 0

    fun getActionVisibility(index: Int): Int {
        // Shown for an active plan that is either redeemable or has every counted payment paid.
        return if (isPlanActive(index) && (isPlanRedeemed(index) || countActiveItems(index))) {
            0
        } else GONE
    }

    fun getRedemptionVisibility(index: Int, itemIndex: Int): Int {
        return if (passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)?.overdue == 1) {
            0
        } else GONE
    }

    fun getRefundVisibility(index: Int, itemIndex: Int): Int {
        return if (passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)?.paid == 1) {
            0
        } else GONE
    }

    fun isFirstItemActive(): Boolean {
        // Despite the name, this returns the first subscription's collectBankDetail flag, and
        // false when the list is null or empty.
        return if (passbookDetails?.subscriptionInfo != null && passbookDetails?.subscriptionInfo?.size != 0) {
            passbookDetails?.subscriptionInfo?.get(0)?.collectBankDetail == true
        } else false
    }

    fun getPaidVisibility(index: Int, itemIndex: Int): Int {
        val item = passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)
        // Shown when buttonStatus is 1 and the payment is still unpaid.
        return if (item?.buttonStatus == 1 && item?.paid == 0) {
            0
        } else GONE
    }

    fun getBalanceVisibility(index: Int): Int {
        // Hidden when there are no active and no inactive plans.
        if (passbookDetails?.activePlans == "0" && inactivePlanCount == 0) return GONE
        // Shown only where the active state changes from the previous entry; for [active, active,
        // inactive], indexes 0 and 2 show and 1 hides.
        if (index != 0 && isPlanActive(index) == isPlanActive(index - 1)) return GONE
        return 0
    }

    fun getActiveVisibility(index: Int): Int {
        if (isPlanActive(index)) return 0
        return GONE
    }

    fun getHiddenIfActive(index: Int): Int {
        if (isPlanActive(index)) {
            return GONE
        }
        return 0
    }

    fun getBalanceText(index: Int): String {
        return if (isPlanActive(index)) {
            "Total Balance : " + if (isPlanRedeemed(index)) {
                passbookDetails?.subscriptionInfo?.get(index)?.finalAmountFormatted
            } else {
                passbookDetails?.subscriptionInfo?.get(index)?.balanceAmountFormatted
            }
        } else ""
    }

    fun toggleExpandedIndex(index: Int) {
        expandedIndexData.value = if (index != expandedIndexData.value) index else -1
        uiState.value = 4
    }

    fun getStatusText(index: Int): String {
        // The status must equal "Active" exactly, and activePlans must not be "0", for the balance
        // to be shown instead of the status.
        return if (subscriptionStatus != "0" && getPlanStatus(index).equals("Active")) {
            "Total Balance : " + passbookDetails?.subscriptionInfo?.get(index)?.balanceAmountFormatted
        } else {
            "Status : " + getPlanStatus(index)
        }
    }

    fun getPlanId(index: Int): String {
        // Returns "" when there are no subscriptions; otherwise an index past the end throws.
        return if (passbookDetails?.subscriptionInfo == null || passbookDetails?.subscriptionInfo?.size == 0) "" else
            passbookDetails?.subscriptionInfo?.get(index)?.hashId.toString()
    }

    fun getInstallmentVisibility(index: Int): Int {
        // Hidden for active plans and for a missing or "0" redemptionAmount.
        return if (isPlanActive(index) || getPlanInstallment(index) == null || getPlanInstallment(index) == "0") {
            GONE
        } else 0
    }

    fun getPlanSectionTitle(index: Int): String {
        // For example, activePlans "2" on an active entry gives "ACTIVE PLANS ( 2 )"; an inactive
        // entry with three inactive plans gives "INACTIVE PLANS ( 3 )".
        return if (isPlanActive(index) && subscriptionStatus != "0") {
            "ACTIVE PLANS ( $subscriptionStatus )"
        } else if (!isPlanActive(index) && inactivePlanCount != 0) {
            "INACTIVE PLANS ( $inactivePlanCount )"
        } else {
            ""
        }
    }

    fun getPlanDescription(index: Int): Spanned? {
        // The FAQ answer is HTML and is parsed into a Spanned; a missing answer gives null.
        return planDetails?.faqItems?.get(index)?.answer?.let { TextBindingAdapters.parseHtml(it) }
    }

    fun reportError(errorMsg: String, pageType: String, apiUrl: String, showToast: Boolean, flag: Boolean) {
        sessionRepository.trackNegativeToastMessage("", 0, errorMsg, pageType, apiUrl, showToast, flag)
    }

    fun formatRedemptionDate(index: Int): String {
        var formattedDate = ""
        // The stored value is epoch milliseconds as text; toLong throws on non-numeric text, and
        // the date is formatted in the default locale and time zone.
        if (!passbookDetails?.subscriptionInfo?.get(index)?.startDate.isNullOrEmpty()) {
            val date = Date()
            passbookDetails?.subscriptionInfo?.get(index)?.startDate?.toLong()?.let { date.time = it }
            formattedDate = SimpleDateFormat("d MMM, yyyy").format(date)
        }
        return formattedDate
    }

    fun formatRefundDate(index: Int): String {
        var formattedDate = ""
        // Same conversion as formatRedemptionDate, applied to refundDate.
        if (!passbookDetails?.subscriptionInfo?.get(index)?.refundDate.isNullOrEmpty()) {
            val date = Date()
            passbookDetails?.subscriptionInfo?.get(index)?.refundDate?.toLong()?.let { date.time = it }
            formattedDate = SimpleDateFormat("d MMM, yyyy").format(date)
        }
        return formattedDate
    }

    fun formatMaturityDate(index: Int): String {
        var formattedDate = ""
        // Same conversion, applied to redemptionDate.
        if (!passbookDetails?.subscriptionInfo?.get(index)?.redemptionDate.isNullOrEmpty()) {
            val date = Date()
            passbookDetails?.subscriptionInfo?.get(index)?.redemptionDate?.toLong()?.let { date.time = it }
            formattedDate = SimpleDateFormat("d MMM, yyyy").format(date)
        }
        return formattedDate
    }

    fun getPlanIdLabel(index: Int): String {
        return "Plan ID : " + getPlanId(index)
    }

    fun clearPopFailureMessage() {
        // Storing an empty string makes failureVisibility return GONE.
        dataRepository.storeCredentials("popFailureMsg", "")
    }

    val subscriptionStatus: String?
        get() {
            // A missing activePlans count is reported as "0", which the empty-state and
            // section-title checks rely on.
            return if (passbookDetails?.activePlans != null) {
                passbookDetails?.activePlans
            } else {
                "0"
            }
        }

    val paymentFailedMessage: String
        get() {
            return "Payment Failed.Please try again"
        }

    val failureVisibility: Int
        get() {
            // The banner shows whenever the stored popFailureMsg value is not empty.
            return if (!dataRepository.getStoredValueFor("popFailureMsg").equals("")) 0 else GONE
        }

    val planCount: Int
        get() {
            // planCount sizes the FAQ list and is 0 until fetchfaqPageData has posted.
            return if (planDetails?.faqItems == null || planDetails?.faqItems?.size == 0) 0 else planDetails?.faqItems?.size!!
        }

    fun formatIndexLabel(index: Int): String {
        return (index + 1).toString() + "."
    }

    val listSize: Int
        get() {
            // Number of subscription rows, 0 before plan data arrives.
            return if (passbookDetails?.subscriptionInfo != null) passbookDetails?.subscriptionInfo?.size!! else 0
        }

    val customerName: String
        get() {
            // These three values are read from the noPlanData fields bannerUrl, btnText and
            // textMsg, with "" when they are absent.
            return passbookDetails?.noPlanData?.bannerUrl ?: ""
        }

    val customerEmail: String
        get() {
            return passbookDetails?.noPlanData?.btnText ?: ""
        }

    val customerPhone: String
        get() {
            return passbookDetails?.noPlanData?.textMsg ?: ""
        }

    fun getItemTitle(index: Int, itemIndex: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)?.status
    }

    fun getPlanStatus(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.status
    }

    val emptyStateVisibility: Int
        get() {
            // The empty state shows only when there are no inactive plans and the active count is
            // "0".
            return if (inactivePlanCount == 0 && subscriptionStatus == "0") 0 else GONE
        }

    val emptyActiveVisibility: Int
        get() {
            // Shown only when the active count is "0" and at least one plan is inactive.
            return if (inactivePlanCount == 0 || subscriptionStatus != "0") GONE else 0
        }

    fun getItemDateLabel(index: Int, itemIndex: Int): String {
        // With no timestamp the current time is used, so the label shows today's date.
        val date = Date()
        val timestamp = passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)?.date
        timestamp?.let { date.time = it.toLong() }
        val formattedDate = SimpleDateFormat("d MMM, yyyy").format(date)
        // A null status is concatenated as "null", giving "null:" followed by the date.
        return getItemTitle(
            index,
            itemIndex
        ) + ":" + formattedDate
    }

    val accountVisibility: Int
        get() {
            // Shown only when activePlans is exactly "0"; a missing count hides it.
            return if (passbookDetails?.activePlans == "0") 0 else GONE
        }

    val inactiveVisibility: Int
        get() {
            // The inverse of the no-plans case: shown unless there are no active and no inactive
            // plans.
            return if (passbookDetails?.activePlans == "0" && inactivePlanCount == 0) GONE else 0
        }

    fun getItemLabel(index: Int, itemIndex: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.payments?.get(itemIndex)?.formattedAmount
    }

    fun getPlanLabel(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.redemptionAmountFormatted
    }

    val inactivePlanCount: Int
        get() {
            var count = 0
            if (passbookDetails?.subscriptionInfo != null) {
                for (i in 0..(passbookDetails?.subscriptionInfo?.size!! - 1)) {
                    // Only an explicit false is counted, so an entry with null isActive counts
                    // here as neither active nor inactive.
                    if (passbookDetails?.subscriptionInfo?.get(i)?.isActive == false) {
                        count++
                    }
                }
            }
            return count
        }

    fun getPlanNumber(index: Int): String? {
        // These getters return the raw fields as named in each body, which do not always match the
        // method names; getPlanNumber, for example, returns the formatted monthly installment.
        return passbookDetails?.subscriptionInfo?.get(index)?.monthlyInstallmentFormatted
    }

    fun getPlanInstallment(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.redemptionAmount
    }

    fun getPlanAmount(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.refundAmount
    }

    fun getPlanInstallmentPaid(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.installmentPaid
    }

    fun getPlanFrequency(index: Int): String? {
        return passbookDetails?.subscriptionInfo?.get(index)?.refundAmountFormatted
    }

    fun getPlanDetailText(index: Int): String? {
        return planDetails?.faqItems?.get(index)?.question
    }

    fun fetchfaqPageData(): Job {
        return viewModelScope.launch(ioContext) {
            // The FAQ result is posted into planDetailsData, which planDetails, planCount and the
            // description getters read.
            planDetailsData.postValue(PlanOfPurchaseRepository.fetchPopFaqs())
        }
    }

    fun fetchPassbookPlanData(): Job {
        return viewModelScope.launch(ioContext) {
            // The query has no format arguments; it lists every subscription and payment field
            // that the getters above read.
            val query = String.format(
                "query{subscription { status { code message other_message http_code } " +
                        "active_subs_count subscription_info { email collect_bank_detail customer_name " +
                        "mobile_number hash_id monthly_installment monthly_installment_formatted " +
                        "installment_paid start_date redemption_date redemption_amount_formatted " +
                        "redemption_amount refund_date refund_amount refund_amount_formatted redemption_status " +
                        "balance_amt balance_amt_formatted is_active si status final_amt_formatted is_redeemable " +
                        "payments { paid amount formatted_amount " +
                        "status date button_status overdue } } } }"
            )
            // Posting replaces passbookPlanData, so every getter reflects the new subscription
            // list from the next read.
            passbookPlanData.postValue(
                PlanOfPurchaseRepository.fetchPassbookDetails(dataRepository.userId, query))
        }
    }
}
