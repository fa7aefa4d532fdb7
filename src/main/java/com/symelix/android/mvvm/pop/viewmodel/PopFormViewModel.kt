/*
 * Backs a payment-plan form screen. It loads a payment page configuration into planInfoLiveData,
 * reads widgets from the first plan entry by widget type, and fills text LiveData fields from
 * them, using built-in strings when a field is blank. Until fetchPaymentInfo has posted a value,
 * every widget getter returns null or its fallback. A picked or typed amount goes into amountText,
 * and calculateInstallment turns it, with the plan's month count and percentage, into the
 * installment message, pay button label and contribution visibility. Submission either uploads a
 * multipart form or sends a saveSubscription mutation on ioContext, and each path posts its result
 * to its own LiveData.
 */
package com.symelix.android.mvvm.pop.viewmodel

import com.symelix.android.Utils.AppConstants
import android.app.Application
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentCommonConfig
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentInfoMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentInfoModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentResponseMainModel
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentTandC
import com.symelix.android.mvvm.pop.view.model.paymentpage.PaymentWidgetModel
import com.symelix.android.mvvm.util.LogUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.SymelixRepository
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import java.math.BigInteger

class PopFormViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Widget type keys. findInfoByType compares them with each widget's widgetType, ignoring case.
     */
    private val payTypeEmi = "monthly_plan"
    private val panCardTypeValue = "pan_card"
    private val paymentTypeValue = "payment"

    private val needHelpType = "need_help"
    /**
     * Subscription hash stored by startSubscription and placed in the saveSubscription mutation.
     * It stays null until startSubscription runs.
     */
    private var shVal: String? = null
    private var paymentMode: Int = 0
    private var supportPhone = "+91-00-00000000"

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance and can still be read
         * after this view model is cleared. Each upload path sets it to the SI choice in force at
         * submit time.
         */
        private var lastSiSelected: Boolean = false

        fun isLastSiSelected(): Boolean {
            return lastSiSelected
        }
    }

    /**
     * Scans the widget list in order and returns the first widget whose non-blank widgetType
     * equals the given type, ignoring case. For example, "Monthly_Plan" matches payTypeEmi. It
     * returns null when there is no plan data, the list is empty, or nothing matches. Null entries
     * and blank types are skipped.
     */
    fun findInfoByType(type: String): PaymentWidgetModel? {

        val list = getInfoList()

        if (null != list && list.size > 0) {
            for (i in 0 until list.size) {
                if (list.size > i && null != list[i]) {
                    if (AppUtils.isNotBlank(list[i]?.widgetType)) {
                        if (list[i]?.widgetType.equals(type, ignoreCase = true)) {
                            return list[i]
                        }
                    }
                }
            }
        }

        return null
    }

    fun setPageStateZero() {
        pageState.value = 0
    }

    /**
     * Integer screen state, starting at 0. It changes only through the setPageState setters and
     * through selectAmount, which sets 9 when the selection changes.
     */
    private val pageState: MutableLiveData<Int> = MutableLiveData(0)

    fun getPageState(): MutableLiveData<Int> {
        return pageState
    }

    fun getPlanData(): PaymentInfoModel? {
        // Only the first planOfPurchaseApps entry is used. A missing list, an empty list or any
        // null link in the chain gives null.
        return getPlanInfoLiveData().value?.data?.planOfPurchaseApps?.getOrNull(0)?.paymentPageData?.paymentInfo
    }

    fun getPlanDetails(): PaymentCommonConfig? {

        val b = getPlanData()

        if (b != null && b.commonConfig != null) {
            return b.commonConfig
        }

        return null
    }

    fun getInfoList(): ArrayList<PaymentWidgetModel?>? {

        val b = getPlanData()

        return b?.widgets
    }

    fun getMonthlyPlanInfo(): PaymentWidgetModel? {
        return findInfoByType(payTypeEmi)
    }

    fun getPanCardInfo(): PaymentWidgetModel? {
        return findInfoByType(panCardTypeValue)
    }

    private val amountText: MutableLiveData<String> = MutableLiveData()

    fun getAmountText(): MutableLiveData<String> {
        return amountText
    }

    /**
     * getPanCardInfo is looked up again for each check, so each call scans the widget list up to
     * three times. When the pan_card widget has no contentDetail, the fixed HTML fallback text is
     * returned.
     */
    fun getPanCardText(): String? {

        if (getPanCardInfo() != null && AppUtils.isNotBlank(
                getPanCardInfo()?.contentDetail
            )
        ) {
            return getPanCardInfo()?.contentDetail
        }

        return "*Please upload a photo of your valid Pan Card required for monthly installment of <b>34,000 & above</b>."
    }

    // Default amount from the plan config, without thousands separators and rupee sign
    fun getDefaultAmount(): String? {

        val b = getPlanDetails()

        if (b != null && AppUtils.isNotBlank(b.prefillAmount)) {
            return b.prefillAmount?.replace(",", "")?.replace("₹", "")
        }

        return null
    }

    private val installmentText: MutableLiveData<String> = MutableLiveData()

    fun getInstallmentText(): MutableLiveData<String> {
        return installmentText
    }

    private val installmentVisibility: MutableLiveData<Int> = MutableLiveData()

    fun getInstallmentVisibility(): MutableLiveData<Int> {
        return installmentVisibility
    }

    private val payButtonText: MutableLiveData<String> = MutableLiveData()

    fun getPayButtonText(): MutableLiveData<String> {
        return payButtonText
    }

    private val panCardText: MutableLiveData<String> = MutableLiveData()

    fun getPanCardTextData(): MutableLiveData<String> {
        return panCardText
    }

    private val headerText: MutableLiveData<String> = MutableLiveData()

    private val taxNoteText: MutableLiveData<String> = MutableLiveData()

    private val bottomNoteText: MutableLiveData<String> = MutableLiveData()

    fun getBottomNoteText(): MutableLiveData<String> {
        return bottomNoteText
    }

    /**
     * Used only in the fallback text of updatePhoneHelpText, so it has to be set before that runs
     * for the new number to appear.
     */
    fun setSupportPhone(supportNumber: String) {

        supportPhone = supportNumber
    }

    private val phoneHelpText: MutableLiveData<String> = MutableLiveData()

    fun getPhoneHelpText(): MutableLiveData<String> {
        return phoneHelpText
    }

    /**
     * Uses the need_help widget's availableDateTime when present. Otherwise it builds a sentence
     * around supportPhone.
     */
    fun updatePhoneHelpText() {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.availableDateTime
            )
        ) {
            phoneHelpText.value = getNeedHelpInfo()?.availableDateTime
        } else {
            phoneHelpText.value =
                "We’re available by phone $supportPhone every day, 9 A.M to 1 A.M IST (Mon - Sun)"
        }
    }

    /**
     * Leaves panCardText unchanged when the payment widget or its placeholder is missing, rather
     * than clearing it. updateBottomNote, updateEmiHelpText and updatePlanName follow the same
     * rule.
     */
    fun updatePanCardText() {
        if (findInfoByType(paymentTypeValue) != null && AppUtils.isNotBlank(
                findInfoByType(paymentTypeValue)?.panNumberPlaceholder
            )
        ) {
            panCardText.value = findInfoByType(paymentTypeValue)?.panNumberPlaceholder
        }
    }

    fun updateBottomNote() {

        if (findInfoByType(paymentTypeValue) != null && AppUtils.isNotBlank(
                findInfoByType(paymentTypeValue)?.contentDetail
            )
        ) {
            bottomNoteText.value = findInfoByType(paymentTypeValue)?.contentDetail
        }
    }

    fun updateEmiHelpText() {

        if (getMonthlyPlanInfo() != null && AppUtils.isNotBlank(
                getMonthlyPlanInfo()?.suggestionAmountHeader
            )
        ) {
            emiHelpText.value = getMonthlyPlanInfo()?.suggestionAmountHeader
        }
    }

    fun updatePlanName() {

        if (getMonthlyPlanInfo() != null && AppUtils.isNotBlank(
                getMonthlyPlanInfo()?.widgetTitle
            )
        ) {
            planNameText.value = getMonthlyPlanInfo()?.widgetTitle
        }
    }

    /**
     * Returns the payment widget's terms header, or an HTML fallback with an underlined link text.
     */
    fun getPaymentTermsText(): String {

        if (findInfoByType(paymentTypeValue) != null && AppUtils.isNotBlank(
                findInfoByType(paymentTypeValue)?.termsAndCondiHeader
            )
        ) {
            return findInfoByType(paymentTypeValue)?.termsAndCondiHeader.toString()
        }

        return "By continuing with payment, you agree with our <u>Terms & Conditions</u>"
    }

    fun getNeedHelpTitle(): String? {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.callCdn
            )
        ) {
            return getNeedHelpInfo()?.callCdn
        }

        return null
    }

    /**
     * The fallback template holds the placeholders that calculateInstallment replaces. A CMS
     * contentDetail needs the same placeholder names to get figures filled in.
     */
    fun getMonthlyPlanMessage(): String? {

        if (getMonthlyPlanInfo() != null && AppUtils.isNotBlank(
                getMonthlyPlanInfo()?.contentDetail
            )
        ) {
            return getMonthlyPlanInfo()?.contentDetail
        }

        return "You keep aside <total_amount> for <plan_term> months (<monthly_paid> every month) and we will contribute <our_contribution> at the end of it (<percentage> of 1 month’s plan)"
    }

    fun getNeedHelpSubtitle(): String? {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.chatCdn
            )
        ) {
            return getNeedHelpInfo()?.chatCdn
        }

        return null
    }

    fun getNeedHelpDescription(): String? {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.emailCdn
            )
        ) {
            return getNeedHelpInfo()?.emailCdn
        }

        return null
    }

    /**
     * Returns an empty string instead of null when the toll-free number is missing.
     * getNeedHelpValue does the same for the feedback email.
     */
    fun getNeedHelpExtra(): String {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.tollFreeNumber
            )
        ) {
            return getNeedHelpInfo()?.tollFreeNumber.toString()
        }

        return ""
    }

    fun getNeedHelpValue(): String {

        if (getNeedHelpInfo() != null && AppUtils.isNotBlank(
                getNeedHelpInfo()?.feedbackEmailId
            )
        ) {
            return getNeedHelpInfo()?.feedbackEmailId.toString()
        }

        return ""
    }

    fun getNeedHelpInfo(): PaymentWidgetModel? {

        return findInfoByType(needHelpType)
    }

    fun getPlanInfoLiveData(): MutableLiveData<PaymentInfoMainModel> {
        return planInfoLiveData
    }

    private val planInfoLiveData: MutableLiveData<PaymentInfoMainModel> = MutableLiveData()

    private val emiHelpText: MutableLiveData<String> = MutableLiveData()

    fun getEmiHelpText(): MutableLiveData<String> {
        return emiHelpText
    }

    private val planNameText: MutableLiveData<String> = MutableLiveData()

    fun getPlanNameText(): MutableLiveData<String> {
        return planNameText
    }

    private val contributionVisibility: MutableLiveData<Int> = MutableLiveData()

    fun getContributionVisibility(): MutableLiveData<Int> {
        return contributionVisibility
    }

    private val submitVisibility: MutableLiveData<Int> = MutableLiveData()

    fun getSubmitVisibility(): MutableLiveData<Int> {
        return submitVisibility
    }

    fun setPageStateOne() {
        pageState.value = 1
    }

    fun setPageStateTwo() {
        pageState.value = 2
    }

    fun setPageStateThree() {
        pageState.value = 3
    }

    fun setPageStateFive() {
        pageState.value = 5
    }

    fun setPageStateSix() {
        pageState.value = 6
    }

    fun setPageStateSeven() {
        pageState.value = 7
    }

    fun setPageStateEight() {
        pageState.value = 8
    }

    fun setPageStateTen() {
        pageState.value = 10
    }

    /**
     * -2 means nothing has been picked yet. onPaymentSuccess sets both fields back to this value.
     */
    private var previousSelection = -2
    private var selectedIndex = -2

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getPreviousSelection(): Int {
        return previousSelection
    }

    /**
     * Strips commas and the rupee sign from the suggestion at index and writes the result to
     * amountText, so "₹2,000" becomes "2000". The first pick only records selectedIndex. A
     * different later pick moves the old index into previousSelection. Both of these set pageState
     * to 9. Picking the same index again updates amountText but leaves the indices and pageState
     * unchanged.
     */
    fun selectAmount(index: Int) {

        val g: String? = getItemAt(index)

        if (g == null) {
            return
        }

        var f = g.replace(",", "")

        f = f.replace("₹", "")
        amountText.value = f

        if (this.selectedIndex == -2) {
            this.selectedIndex = index
            pageState.value = 9
        } else if (this.selectedIndex != index) {
            this.previousSelection = this.selectedIndex
            this.selectedIndex = index
            pageState.value = 9
        }
    }

    /**
     * Returns null for an index at or past the end of the list, or for a blank suggestion, and
     * selectAmount then does nothing.
     */
    fun getItemAt(index: Int): String? {

        val b = getMonthlyPlanInfo()

        if (b != null && b.suggessionList != null && b.suggessionList.size > index && AppUtils.isNotBlank(b.suggessionList
                .get(index))
        ) {
            return b.suggessionList[index]
        }

        return null
    }

    fun getItemCount(): Int {

        val b = getMonthlyPlanInfo()

        return if (b != null && b.suggessionList != null && b.suggessionList.size > 0) {
            b.suggessionList.size
        } else {
            0
        }
    }

    /**
     * Set by calculateInstallment when the entered amount began with a zero and was rewritten
     * without it.
     */
    private var hasLeadingZero = false
    private val inputAmount = ObservableField("")

    fun getHasLeadingZero(): Boolean {
        return hasLeadingZero
    }

    fun getInputAmount(): ObservableField<String> {
        return inputAmount
    }

    fun getInputAmountValue(): String? {
        return inputAmount.get()
    }

    /**
     * Falls back to 6 months and 30 percent when there is no plan config. For amountText "2000"
     * with those values, the total is 2000×6=12000. The contribution is 2000/100=20, then ×30=600.
     * The button reads "PAY " followed by the formatted 2000. The division runs first, so 1550
     * gives 15×30=450. A blank or non-integer amount only hides the installment view.
     */
    fun calculateInstallment() {

        val b = getPlanDetails()

        var monthlyPlan = 6
        var monthlyPercentage = 30

        if (b != null) {
            monthlyPlan = b.planTotalMonth
            monthlyPercentage = b.percentage
        }

        // Reset before validation, so any input that does not reach the message step leaves the
        // button as plain "PAY".
        payButtonText.value = "PAY"
        val kK = amountText.value

        if (AppUtils.isNotBlank(kK) && kK?.toBigIntegerOrNull() != null) {

            // Amounts below 1000 hide the installment section, but the message and button are
            // still computed below.
            if (BigInteger(kK).compareTo(BigInteger.valueOf(1000)) < 0) {
                installmentVisibility.value = View.GONE
            } else {
                installmentVisibility.value = View.VISIBLE
            }

            // "0500" is rewritten to "500" in amountText and the method returns right away. The
            // message, button amount and contribution are not computed in this call.
            if (kK.toString().length > 1 && kK.toString().startsWith("0")) {
                val numericString = BigInteger(kK.toString()).toString()
                hasLeadingZero = true
                amountText.value = numericString
                return
            } else {
                hasLeadingZero = false
            }

            val monthlyPayment = AppUtils.formatCurrency(kK.toString())
            val total = BigInteger(kK).multiply(BigInteger.valueOf(monthlyPlan.toLong()))
            val totalPay = AppUtils.formatCurrency(total.toString())
            // Integer division happens before the percentage is applied, so any remainder below
            // 100 is dropped from the contribution.
            val contribution = BigInteger(kK).divide(BigInteger("100")).multiply(BigInteger.valueOf(monthlyPercentage.toLong()))
            val ourContribution = AppUtils.formatCurrency(contribution.toString())

            val monthlyMessage = getMonthlyPlanMessage()
                ?.replace("<total_amount>", totalPay)
                ?.replace("<plan_term>", monthlyPlan.toString())
                ?.replace("<monthly_paid>", monthlyPayment)
                ?.replace("<our_contribution>", ourContribution)
                ?.replace("<percentage>", "$monthlyPercentage%")

            installmentText.value = monthlyMessage
            payButtonText.value = "PAY $monthlyPayment"

            // The contribution is shown and the discount flag set only when a positive
            // maxAmountLimit exists and the amount is at or above it. For example, with a limit of
            // 5000, an amount of 5000 qualifies and 4999 does not.
            if (b != null && b.maxAmountLimit > 0) {
                if (BigInteger(kK).compareTo(
                        BigInteger.valueOf(
                            b.maxAmountLimit.toLong()
                        )
                    ) >= 0
                ) {
                    contributionVisibility.value = View.VISIBLE
                    eligibleForDiscount = true
                } else {
                    contributionVisibility.value = View.GONE
                    eligibleForDiscount = false
                }
            } else {
                contributionVisibility.value = View.GONE
                eligibleForDiscount = false
            }

        } else {
            installmentVisibility.value = View.GONE
        }
    }

    /**
     * Parses amountText as a decimal after removing the rupee sign and cuts off any fraction, so
     * "1999.9" becomes 1999. Blank or non-numeric text gives 0.
     */
    fun getAmount(): BigInteger {

        val miu = amountText.value

        if (AppUtils.isNotBlank(miu) && AppUtils.isDouble(miu)) {

            val number = miu?.replace("₹", "")

            return number?.toBigDecimalOrNull()?.toBigInteger() ?: BigInteger.valueOf(0)
        }
        return BigInteger.valueOf(0)
    }

    fun trackEmailPayment() {
        // Throws if the repository instance is null. The same holds in trackPaymentClick.
        val repository = SymelixRepository.getInstance(getApplication())!!
        val eventDataMap = HashMap<String, Any>()
        eventDataMap["LDP_POP_Email"] = getEmail().toString()
        eventDataMap["LDP_POP_Amount"] = getAmount()
        eventDataMap["LDP_POP_EnrollType"] = repository.getStoredValueFor("enrollType")

        sessionRepository.trackPopUploadPan(eventDataMap, consentFlag)
    }

    private var siEnabled: Boolean = true

    fun setSiEnabled(si: Boolean) {
        this.siEnabled = si
    }

    fun getSiEnabled(): Boolean {
        return siEnabled
    }

    fun trackPaymentClick() {
        val repository = SymelixRepository.getInstance(getApplication())!!
        val eventDataMap = HashMap<String, Any>()
        eventDataMap["LDP_POP_Amount"] = getAmount()
        if (isSiSelected()) {
            eventDataMap["LDP_POP_IsSelectedSI"] = "Yes"
        } else {
            eventDataMap["LDP_POP_IsSelectedSI"] = "No"
        }
        eventDataMap["LDP_POP_EnrollType"] = repository.getStoredValueFor("enrollType")

        sessionRepository.sendSubmitPaymentDetailsEvent(eventDataMap, consentFlag)
    }

    /**
     * A null siFlag keeps the current consentFlag. The amount is reset to "1000" each time, before
     * the payment-details event is sent with that flag.
     */
    fun startSubscription(subhash: String?, siFlag: Boolean?) {
        if (siFlag!=null){
            consentFlag = siFlag
        }
        shVal = subhash
        amountText.value = "1000"
        sessionRepository.trackPopPaymentDetails(consentFlag)
    }

    fun getSubscriptionHash(): String? {
        return shVal
    }

    fun setPaymentMode(mode: Int) {

        paymentMode = mode
    }

    fun getPaymentMode(): Int {
        return paymentMode
    }

    fun getPaymentDetails(): PaymentTandC? {
        // Returns the payment widget's terms object, or null when the widget or its terms are
        // missing.
        return if (findInfoByType(paymentTypeValue) != null && findInfoByType(paymentTypeValue)?.termsAndCondi != null) {
            findInfoByType(paymentTypeValue)?.termsAndCondi
        } else null
    }

    /**
     * The response is only logged. The form is then reset: the amount goes back to the config
     * default, both selection indices return to -2, input is cleared, and the text fields are
     * refreshed from the current plan data.
     */
    fun onPaymentSuccess(response: PaymentInfoMainModel?) {
        LogUtils.debug(
            "Success",
            " ----> " + Gson().toJson(response)
        )

        Log.d("Success", " ----> " + Gson().toJson(response))

        installmentVisibility.value = View.VISIBLE
        amountText.value = getDefaultAmount()
        submitVisibility.value = View.GONE
        contributionVisibility.value = View.GONE
        inputAmount.set("")
        previousSelection = -2
        selectedIndex = -2

        updateEmiHelpText()
        updatePlanName()

        updatePanCardText()
        getPanCardText()
        updateBottomNote()

        updatePhoneHelpText()
    }

    /**
     * Returns siEnabled, which defaults to true until setSiEnabled changes it.
     */
    fun isSiSelected(): Boolean {

        return siEnabled
    }

    private var eligibleForDiscount: Boolean = false
    /**
     * Nullable, default false. Only startSubscription changes it, and the tracking calls pass it
     * along.
     */
    private var consentFlag: Boolean? = false

    fun isEligibleForDiscount(): Boolean {
        return eligibleForDiscount
    }

    /**
     * Runs the fetch on ioContext and uses postValue because the value is set off the main thread.
     * The returned Job lets the caller wait for the fetch or cancel it.
     */
    fun fetchPaymentInfo(): Job {

        return viewModelScope.launch(ioContext) {

            planInfoLiveData.postValue(PlanOfPurchaseRepository.fetchPaymentPageConfig())
        }
    }

    /**
     * Records the SI choice in the companion before launching. The raw response body is posted to
     * subscriptionResult, not to panUploadResult.
     */
    fun uploadPanCard(
        partMap: HashMap<String, Any?>,
        body: MultipartBody.Part
    ) {
        lastSiSelected = isSiSelected()

        viewModelScope.launch(ioContext) {

            subscriptionResult.postValue(PlanOfPurchaseRepository.uploadMultipartForm(partMap, body))
        }
    }

    /**
     * Builds a saveSubscription mutation from the SI flag, the stored hash, the saved email, the
     * parsed amount and the API URL with trailing slashes removed. The parsed result is posted to
     * panUploadResult.
     */
    fun uploadPanCardWithoutImage() {
        lastSiSelected = isSiSelected()

        val siStr = isSiSelected()
        val subhash = PlanOfPurchaseRepository.escapeGraphQlString(shVal)
        val email = PlanOfPurchaseRepository.escapeGraphQlString(getEmail())
        val amount = getAmount().toString()
        val cURL = AppConstants.MOBILE_API_URL.trimEnd('/')

        // The hash and email are escaped to stay inside their quotes. A null hash or email becomes
        // the text "null", and the amount goes in unquoted as a number.
        val saveSubscription = String.format(
            "mutation{saveSubscription(input:{si:%b, subscriptionHash:\"%s\", emailId:\"%s\", amount:%s, paymenturl:\"%s\"}){save_subscription_info{subscription_hash_id, payment_form}status{code, message, other_message, http_code}}}",
            siStr, subhash, email, amount, cURL
        )

        viewModelScope.launch(ioContext) {

            panUploadResult.postValue(PlanOfPurchaseRepository.fetchPaymentPlan(saveSubscription))
        }
    }

    fun getSubscriptionResult(): MutableLiveData<ResponseBody> {
        return subscriptionResult
    }

    private val subscriptionResult: MutableLiveData<ResponseBody> = MutableLiveData()

    fun getPanUploadResult(): MutableLiveData<PaymentResponseMainModel> {
        return panUploadResult
    }

    private val panUploadResult: MutableLiveData<PaymentResponseMainModel> = MutableLiveData()

    /**
     * Returns null when no AppPreferences instance exists yet.
     */
    fun getEmail(): String? {

        return AppPreferences.getExistingInstance()?.getPopMemberEmail()
    }
}
