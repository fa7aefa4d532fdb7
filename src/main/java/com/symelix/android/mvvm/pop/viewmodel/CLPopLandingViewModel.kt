/*
 * Backs a plan-of-purchase landing screen: it loads the landing response on the IO context, reads
 * the first app's page model and its widgets by index, runs an amount calculator and validates a
 * mobile number before posting a callback request. The view is driven by integer codes posted to
 * stepState. Selection state (selectedWidget, selectedOptionIndex, expandedOption) is shared by
 * selectOption, getPanelVisibility and getToggleDrawable. fetchLandingPageData must have delivered
 * a result before any currency-dependent call. updatePayAmount must run before recalculateAmounts,
 * and showErrorMessages must run before the error getters.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.model.CLFaqModel
import com.symelix.android.mvvm.pop.model.CLLandingErrorMsgsModel
import com.symelix.android.mvvm.pop.model.CLPopLandingPageModel
import com.symelix.android.mvvm.pop.model.CLPopLandingWidgetModel
import com.symelix.android.mvvm.pop.view.model.landingpage.PopLandingPageMainModel
import com.symelix.android.mvvm.util.bindingadapter.fromHtml
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.models.cartModel.StatusWrapperModel
import java.math.BigInteger
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Most getters take a widget index into the page model's widgetsModel and return null while no
 * landing result has arrived.
 */
class CLPopLandingViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * -1 means no option is chosen; it is compared together with selectedWidget, so a match needs
     * both the widget and the option index to agree.
     */
    private var selectedOptionIndex = -1
    /**
     * Stays -1 until getToggleDrawable first draws the selected option, and is then set to that
     * option index. Nothing in this class sets it back to -1.
     */
    private var expandedOption = -1
    /**
     * Latch that lets getOnViewFocusChange emit step 12 only once for the lifetime of this
     * ViewModel.
     */
    private var hasFocused = false
    val selectedOptionLive = MutableLiveData(-1)
    /**
     * Step codes set here: 0, 1, 2, 10 and 11 for tabs; 4 for an empty number and 5 for a
     * malformed one; 6 for an invalid amount; 7 when an option is picked; 8 or 9 for a valid
     * amount; 12 for the first focus.
     */
    val stepState = MutableLiveData(0)
    /**
     * Digits-only copy of formattedAmount once the currency symbol, spaces and commas are removed;
     * it feeds the calculator formatters.
     */
    private var amountValue = ""
    /**
     * Assigned only in updatePayAmount, so recalculateAmounts before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var percentage: String

    var currentTab = 0

    val sixMonthAmount = ObservableField<String>("")
    val percentageLabel = ObservableField<String>("")
    val percentageReturn = ObservableField<String>("")
    val totalReturn = ObservableField<String>("")

    val amount = ObservableField<String>("")

    /**
     * Holds the widget's ctaScrollPos, written by getSelectedWidget.
     */
    var selectedWidgetId: Int = -1
        private set
    var lastSelectedWidget = -1
        private set
    /**
     * selectOption writes the same index to this and to lastSelectedWidget.
     */
    var selectedWidget = -1
        private set

    val landingPageResult = MutableLiveData<PopLandingPageMainModel?>()
    val statusLiveData = MutableLiveData<StatusWrapperModel?>()
    /**
     * Assigned by showErrorMessages; the error getters throw until it has been set.
     */
    lateinit var clLandingErrorMsgsModel: CLLandingErrorMsgsModel


    /**
     * Get Pop Landing Api response and store in landingPageResult.
     * @return JOB
     */
    fun fetchLandingPageData(): Job {
        // postValue is needed because this runs off the main thread. getLandingPageModel sees the
        // result only after the main thread has applied the post.
        return viewModelScope.launch(ioContext) {
            landingPageResult.postValue(PlanOfPurchaseRepository.fetchPopLanding())

        }
    }


    /**
     * [Call this function to update the tab]
     * @param tabIndex selected tab index
     */
    fun selectTab(tabIndex: Int) {
        // Tabs 1, 10 and 11 are tracked with their own label before switching; tab 2 switches
        // without tracking. Any other index resets the step to 0.
        when (tabIndex) {
            1 -> {
                sessionRepository.trackEnrollNowClick("Overview")
                stepState.value = tabIndex
            }
            2 -> {
                stepState.value = tabIndex
            }
            10 -> {
                sessionRepository.trackEnrollNowClick("WhySymeLix")
                stepState.value = tabIndex
            }
            11 -> {
                sessionRepository.trackEnrollNowClick("Calculator")
                stepState.value = tabIndex
            }
            else -> {
                stepState.value = 0
            }
        }
    }



    fun selectMonths(months: String) {
        sessionRepository.trackEarlyRedemptionClick(months)
    }

    companion object


    /**
     * [panel is shown only for the selected option of the selected widget once it has been expanded]
     */
    fun getPanelVisibility(widgetIndex: Int, optionIndex: Int): Int {
        // Both the widget and the option must match the current selection, and expandedOption must
        // have been set by getToggleDrawable; otherwise the panel is GONE.
        return if (widgetIndex == selectedWidget && selectedOptionIndex == optionIndex) {
            if (expandedOption == -1) View.GONE else View.VISIBLE
        } else View.GONE
    }

    /**
     * Input must be a plain integer string. For example, "5000" becomes 30000 and is formatted
     * through formatCurrency; a null input makes the !! throw.
     */
    fun formatSixMonthAmount(computedAmount: String?): String {
        val multiplier = BigInteger("6")
        val baseAmount = computedAmount?.let {
            BigInteger(it)
        }
        val total = baseAmount?.multiply(multiplier)
        return formatCurrency(total!!.toString().toDouble())
    }

    private fun getFaqItem(widgetIndex: Int, faqIndex: Int): CLFaqModel? {
        return getWidgetModel(widgetIndex)?.faqsModel?.get(faqIndex)
    }

    private fun getWidgetModel(widgetIndex: Int): CLPopLandingWidgetModel? {
        return getLandingPageModel()?.widgetsModel?.get(widgetIndex)
    }

    fun getWidgetTitle(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.widgetTitle
    }

    //POP CALCULATOR

    /**
     * [to validate Amount Input]
     */
    fun validateAmountInput() {
        // A blank input returns without changing stepState.
        if (com.symelix.android.Utils.AppUtils.isNotBlank(formattedAmount.get().toString())) {
            amountValue = formattedAmount.get().toString()
            sessionRepository.trackEnterAmountClick(amountValue)
            // Requires a loaded landing page. A null currency symbol makes the !! throw. Commas
            // are always stripped.
            if (getCurrencySymbol()?.let { amountValue.contains(it) }!!) {
                amountValue =
                    getCurrencySymbol()?.let { amountValue.replace(it, "") }.toString().replace(" ", "")
            }
            if (amountValue.contains(",")) {
                amountValue = amountValue.replace(",".toRegex(), "")
            }
            if (com.symelix.android.Utils.AppUtils.isNotBlank(amountValue)) {
                // Example: "25,000" becomes "25000", the remainder is 0 and the regex matches, so
                // 25000 ≤ 1000000 gives step 8. "2500000" gives 9, and "2500" (remainder 500)
                // gives 6. The regex also rejects a leading zero, so "01000" gives 6.
                val modValue = BigInteger(amountValue).remainder(BigInteger("1000"))
                if (modValue == BigInteger("0") && amountValue.matches(Regex("^[1-9][0-9]*$"))) {
                    val target = BigInteger(amountValue)
                    val againstAmount = BigInteger("1000000")
                    if (target.compareTo(againstAmount) <= 0) {
                        stepState.value = 8
                    } else {
                        stepState.value = 9
                    }
                } else {
                    stepState.value = 6
                }
            } else {
                stepState.value = 6
            }
        }
    }

    /**
     * Integer division truncates before the percentage is applied. For 25000 and "10": 250 × 10 =
     * 2500. For 25050 it is still 250 × 10 = 2500. The percentage must parse as an integer.
     */
    fun formatPercentageReturn(paramBigInteger: String?, percentage: String?): String {
        val bigInteger = paramBigInteger?.let { BigInteger(it).divide(BigInteger("100")) }!!
        val returnsec = percentage?.let { BigInteger(it) }!!
        val bNumber = bigInteger.multiply(returnsec)
        return formatCurrency(bNumber.toString().toDouble())
    }

    /**
     * Sums six months of contributions and the percentage return. For 25000 and "10": 25000 × 6 =
     * 150000, plus 250 × 10 = 2500, gives 152500, the sum of the other two formatters' results.
     */
    fun formatTotalAmount(paramBigInteger: String?, percentage: String?): String {
        val bigInteger = paramBigInteger?.let { BigInteger(it).divide(BigInteger("100")) }!!
        val returnsec = percentage?.let { BigInteger(it) }!!
        val multiplier = BigInteger("6")
        val baseAmount = BigInteger(paramBigInteger)
        val total = baseAmount.multiply(multiplier)
        val bNumber = bigInteger.multiply(returnsec)
        val addedTotal = total.add(bNumber)
        return formatCurrency(addedTotal.toString().toDouble())
    }

    /**
     * This getter changes state. The first call for the selected option returns the plus drawable
     * and marks the option expanded, and later calls return minus. Any unselected option, or no
     * selected widget at all, gets plus.
     */
    fun getToggleDrawable(widgetIndex: Int, optionIndex: Int): Drawable {
        return if (selectedWidget != -1) {
            if (widgetIndex == selectedWidget && selectedOptionIndex == optionIndex) {
                if (expandedOption == -1) {
                    expandedOption = optionIndex
                    getApplication<Application>().resources.getDrawable(R.drawable.gradient_plus)
                } else {
                    getApplication<Application>().resources.getDrawable(R.drawable.gradient_minus)
                }
            } else {
                getApplication<Application>().resources.getDrawable(R.drawable.gradient_plus)
            }
        } else {
            getApplication<Application>().resources.getDrawable(R.drawable.gradient_plus)
        }
    }

    fun getWidgetType(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.widgetType
    }

    fun getWidgetCount(): Int {
        // Returns 0 while no landing page is loaded.
        return getLandingPageModel()?.widgetsModel?.size ?: 0
    }

    fun getContributionAmount(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.contributionModel?.contentPart
    }

    fun getLowerAmountError(): String? {
        // Requires showErrorMessages to have run, because clLandingErrorMsgsModel is lateinit.
        return clLandingErrorMsgsModel.wrongFormatMsg
    }

    fun getContributionLabel(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.contributionModel?.ctaText
    }

    /**
     * [get the mobile number error message]
     * @return string
     */
    fun getMobileNumberError(): String? {
        return clLandingErrorMsgsModel.minAmtErrorMsg
    }

    fun getContributionSubLabel(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.contributionModel?.contentTitle
    }

    fun getWidgetHeading(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.ctaText
    }

    /**
     * [called on onFocusChange of edit text]
     * @param hasFocus Boolean
     */
    fun getOnViewFocusChange(hasFocus: Boolean) {
        Log.d("PVN", "---> getOnViewFocusChange() called, hasFocus : $hasFocus")
        // Only the first gain of focus moves to step 12; later focus changes are ignored.
        if (hasFocus && !hasFocused) {
            hasFocused = true
            stepState.value = 12
        }
    }

    fun getCountryCode(): String? {
        val currencyModel = getLandingPageModel()?.currencyModel
        // The country id becomes the locale country in formatCurrency.
        return currencyModel?.countryId
    }

    /**
     * [get the currency symbol from api response]
     * @return String
     */
    fun getCurrencySymbol(): String? {
        return getLandingPageModel()?.currencyModel?.currencySymbol
    }

    fun getPageDescription(): String? {
        // Returns an empty string instead of null when the page or its title is missing.
        return if (getLandingPageModel()?.pageTitle != null) getLandingPageModel()?.pageTitle else ""
    }

    /**
     * [recalculate the amount values from the entered amount]
     */
    fun recalculateAmounts() {
        // Reads the calculator input formattedAmount, not amount, which holds the mobile number.
        amountValue = formattedAmount.get().toString()
        if (getCurrencySymbol()?.let { amountValue.contains(it) }!!) {
            // For example, a value of the currency symbol followed by " 25,000" becomes "25,000"
            // here, and "25000" after the comma step.
            amountValue = getCurrencySymbol()?.let { amountValue.replace(it, "") }.toString().replace(" ", "")
        }
        // As in validateAmountInput, commas are always stripped here, whether or not the symbol
        // was found.
        amountValue = amountValue.replace(",".toRegex(), "")
        sixMonthAmount.set(formatSixMonthAmount(amountValue))
        percentageReturn.set(formatPercentageReturn(amountValue, percentage))
        totalReturn.set(formatTotalAmount(amountValue, percentage))
    }

    fun getWidgetButtonText(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.mobileNumber
    }

    /**
     * [validate the entered mobile number with regex and request a call back]
     */
    fun validateMobileNumber() {
        // Empty gives step 4. Anything other than exactly ten digits without a leading zero gives
        // step 5; for example, "0123456789" fails.
        if (amount.get().equals("")) {
            stepState.value = 4
        } else if (!amount.get()?.matches(Regex("^[1-9][0-9]{9}$"))!!) {
            stepState.value = 5
        } else {
            // Tracking happens before the request is launched; the result arrives later through
            // statusLiveData.
            sessionRepository.trackCallbackRequest(amount.get())
            requestPopCallBack()
        }
    }

    fun getMonthLabel(widgetIndex: Int, monthIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.contributionModel?.monthsList?.get(monthIndex)?.month
    }

    fun getMultipleAmountError(): String? {
        return clLandingErrorMsgsModel.invalidPhoneErrorMsg
    }

    /**
     * [get the pop landing page model from the api response]
     * @return CLPopLandingPageModel
     */
    fun getLandingPageModel(): CLPopLandingPageModel? {
        // Only the first entry of planOfPurchaseApps is used. The result stays null until
        // fetchLandingPageData's post has been applied.
        return landingPageResult.value?.data?.planOfPurchaseApps?.get(0)?.data
    }

    fun getWidgetActionUrl(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.minimumText
    }

    fun getPieChartImageUrl(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.pieChartModel?.pieChartImage?.imageUrl
    }

    fun getWidgetExtraText(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.suggestionListHeader
    }

    /**
     * Raw calculator text, which may contain the currency symbol and commas; updatePayAmount and
     * selectOption write it.
     */
    val formattedAmount = ObservableField<String>("")


    /**
     * [Call this function to update the selected amount]
     * @param widgetIndex
     */
    fun updatePayAmount(widgetIndex: Int) {
        // Ensures the field always shows the symbol: a prefill that lacks it gets it prepended.
        // The !! throws if the symbol or prefill is unavailable.
        if (getCurrencySymbol()?.let { getWidgetModel(widgetIndex)?.pieChartModel?.prefillAmount?.contains(it) }!!) {
            formattedAmount.set(getWidgetModel(widgetIndex)?.pieChartModel?.prefillAmount)
        } else {
            formattedAmount.set(
                getCurrencySymbol().toString() + getWidgetModel(
                    widgetIndex
                )?.pieChartModel?.prefillAmount
            )
        }
        // The value is stripped again so the formatters receive digits only.
        amountValue = formattedAmount.get().toString()
        if (getCurrencySymbol()?.let { amountValue.contains(it) }!!) {
            amountValue = getCurrencySymbol()?.let { amountValue.replace(it, "") }.toString().replace(" ", "")
        }
        amountValue = amountValue.replace(",".toRegex(), "")
        // Stored in the lateinit field so that recalculateAmounts can reuse it later.
        percentage = getWidgetModel(widgetIndex)?.pieChartModel?.percentage.toString()
        payLabel.set("YOU PAY (6 months)")
        sixMonthAmount.set(formatSixMonthAmount(amountValue))
        percentageLabel.set(buildPercentageLabel(percentage))
        percentageReturn.set(formatPercentageReturn(amountValue, percentage))
        totalReturn.set(formatTotalAmount(amountValue, percentage))
    }


    /**
     * [Call this function to get the dynamic text for label]
     * @param percentage
     * @return String
     */
    fun buildPercentageLabel(percentage: String?): String {
        // For "10" this gives "YOU GET ( 10% of 1 month)".
        return "YOU GET ( $percentage% of 1 month)"
    }


    val payLabel = ObservableField<String>("")

    /**
     * [set the error messages of the calculator]
     */
    fun showErrorMessages() {
        // Records the view event, then builds the calculator's fixed messages.
        sessionRepository.trackAdvancePurchaseView()
        clLandingErrorMsgsModel = CLLandingErrorMsgsModel(
            "Please, Enter the amount in multiples of 1000",
            "Please enter a valid 10 digit mobile number",
            "please, Enter a lower amount"
        )
    }

    /**
     * [call the currency format to convert the number in our system format]
     * @return String
     */
    fun formatCurrency(billingAmount: Double): String {
        // Uses an English locale with the country from getCountryCode. For example, with country
        // "US", 30000.0 formats as "$30,000.00".
        val numberValue = NumberFormat.getCurrencyInstance(
            Locale(
                "en",
                getCountryCode()
            )
        ).format(billingAmount)
        ignoreTrackingEventAlt("check", "form number1==$numberValue")
        // When ".00" appears, the text is cut at the first dot, so "$30,000.00" becomes "$30,000".
        // Amounts with nonzero cents keep their decimals.
        val formattedCurrency = if (numberValue.contains(".00")) {
            val position = numberValue.indexOf(".", 0)
            numberValue.substring(0, position)
        } else {
            numberValue
        }
        ignoreTrackingEventAlt("check", "form number2==$formattedCurrency")
        ignoreTrackingEventAlt("check", "form numberAmt==$billingAmount")
        // If AppUtils.isAlphabetic accepts the trimmed text, the untrimmed numberValue is returned
        // instead.
        return if (com.symelix.android.Utils.AppUtils.isAlphabetic(formattedCurrency)) {
            numberValue
        } else {
            formattedCurrency
        }
    }

    fun getWidgetLabel(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.hintText
    }


    /**
     * [request a call back for the entered mobile number]
     */
    fun requestPopCallBack(): Job {
        // Posts the repository's status for the number currently held in amount.
        return viewModelScope.launch(ioContext) {
            statusLiveData.postValue(
                PlanOfPurchaseRepository.postCallback(amount.get().toString())
            )
        }
    }


    /**
     * [on user select option from suggestion list]
     * @param widgetIndex Int
     * @param optionIndex Int
     */
    fun selectOption(widgetIndex: Int, optionIndex: Int) {
        // Tapping the already-selected option does nothing; only a different option, or no
        // previous value, updates the selection.
        if (selectedOptionLive.value == null || optionIndex != selectedOptionLive.value) {
            selectedOptionLive.value = optionIndex
            lastSelectedWidget = widgetIndex
            selectedWidget = widgetIndex
            selectedOptionIndex = optionIndex
            var amt = getWidgetModel(widgetIndex)?.suggestionList?.get(optionIndex).toString()
            // Commas are removed so the value can later be parsed by BigInteger.
            amt=amt.replace(",","")
            formattedAmount.set(amt)
            // Overwrites the widget's prefillAmount in the loaded model, so a later
            // updatePayAmount for this widget starts from the chosen option.
            getWidgetModel(widgetIndex)?.pieChartModel?.prefillAmount = amt
            sessionRepository.trackEnterAmountClick(amt)
            stepState.value = 7
        }
    }


    fun reportApiError(
        errorMsg: String,
        pageType: String,
        apiUrl: String,
        success: Boolean,
        isCallBack: Boolean
    ) {
        // Forwards the error with a fixed empty first argument and 0.
        sessionRepository.trackNegativeToastMessage(
            "",
            0,
            errorMsg,
            pageType,
            apiUrl,
            success,
            isCallBack
        )
    }


    fun getFaqCount(widgetIndex: Int): Int {
        return getWidgetModel(widgetIndex)?.faqsModel?.size ?: 0
    }

    fun getFaqQuestionCount(widgetIndex: Int, faqIndex: Int): Int {
        // Returns 0 when the widget, FAQ group or question list is absent.
        return getWidgetModel(widgetIndex)?.faqsModel?.get(faqIndex)?.faqQuestions?.size ?: 0
    }

    fun getFaqAnswer(widgetIndex: Int, faqIndex: Int, questionIndex: Int): String? {
        return getFaqItem(widgetIndex, faqIndex)?.faqQuestions?.get(questionIndex)?.answer
    }

    fun getFaqGroupLabel(widgetIndex: Int, faqIndex: Int): String? {
        return getFaqItem(widgetIndex, faqIndex)?.faqTitle
    }

    fun getFaqQuestion(widgetIndex: Int, faqIndex: Int, questionIndex: Int): String? {
        return getFaqItem(widgetIndex, faqIndex)?.faqQuestions?.get(questionIndex)?.question
    }

    fun getWidgetHtmlDescription(widgetIndex: Int): Spanned? {
        val htmlText = getWidgetModel(widgetIndex)?.headerDetailedContent
        // Parsed through the project's fromHtml extension; a missing description yields null.
        return htmlText?.fromHtml()
    }

    fun getWidgetHtmlNote(widgetIndex: Int): Spanned? {
        return getWidgetModel(widgetIndex)?.tooltipCta?.fromHtml()
    }

    fun getWidgetImageUrl(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.imageModel?.imageUrl
    }

    fun getWidgetTag(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.text
    }

    fun getWidgetFullText(widgetIndex: Int): Spanned {
        // The tooltip content and CTA are concatenated before one HTML parse, so markup may span
        // both parts.
        val tootTip = StringBuilder()
        tootTip.apply {
            append(getWidgetModel(widgetIndex)?.tooltipContent)
            append(getWidgetModel(widgetIndex)?.tooltipCta)
        }
        return tootTip.toString().fromHtml()
    }

    fun getWidgetCTAText(widgetIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.ctaText
    }

    fun getOptionCount(widgetIndex: Int): Int {
        return getWidgetModel(widgetIndex)?.suggestionList?.size ?: 0
    }

    fun getOptionText(widgetIndex: Int, optionIndex: Int): String? {
        return getWidgetModel(widgetIndex)?.suggestionList?.get(optionIndex)
    }

    /**
     * [store the id of the widget at the given index]
     * @param index Int
     */
    fun getSelectedWidget(index: Int) {
        // Despite the get prefix, this stores the widget's ctaScrollPos in selectedWidgetId. The
        // !! throws if the page or the value is missing.
        selectedWidgetId = getLandingPageModel()?.widgetsModel?.get(index)?.ctaScrollPos!!
    }

    /**
     * [prefill the mobile number input from the repository]
     */
    fun prefillMobileNumber() {
        // Writes into amount, the field that validateMobileNumber checks and requestPopCallBack
        // sends.
        amount.set(PlanOfPurchaseRepository.getStoredStoreId())
    }
}
