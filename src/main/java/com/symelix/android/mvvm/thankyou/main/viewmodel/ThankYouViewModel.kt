/*
 * Drives an order-success screen by holding LiveData flags and texts for the view, restoring order
 * and analytics data from a saved Bundle, and loading order details, feedback config and terms
 * from EncircleRepository in coroutines. fetchOrderInfo reads orderNumber, so it must run after
 * restoreState or resolveOrderState has set that value. User actions are reported by writing
 * integer codes to loadingState. The Encircle link and register callbacks rebuild titleText and a
 * clickable knowMoreText. trackHomeClick sends the analytics maps that restoreState can replace.
 */
package com.symelix.android.mvvm.thankyou.main.viewmodel

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CustomTypefaceSpan
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsManager
import com.symelix.android.models.cartModel.DetailedCartInfo
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.models.cartModel.PopDetailsModel
import com.symelix.android.models.cartModel.RewardInfoModel
import com.symelix.android.models.paymentModel.PaymentOptionsModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.thankyou.EncircleRepository
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleLinkOrder
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleRegisterResponse
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackModel
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackRatingModel
import com.symelix.android.mvvm.util.EventLogger
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import com.facebook.FacebookSdk
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ThankYouViewModel(application: Application) : BaseViewModel2(application) {

    companion object

    val loading                 = MutableLiveData<Boolean>(false)
    val progressVisible         = MutableLiveData<Boolean>(false)
    val retryVisible            = MutableLiveData<Boolean>(false)
    val emptyVisible            = MutableLiveData<Boolean>(false)

    val encircleVisible         = MutableLiveData<Boolean>(false)
    val encircleLoading         = MutableLiveData<Boolean>(false)
    val encircleRetry           = MutableLiveData<Boolean>(false)

    /**
     * Unlike the loading flags above, these start as true, so the content and feedback sections
     * show until a state method hides them.
     */
    val rewardEmptyVisible      = MutableLiveData<Boolean>(true)
    val contentVisible          = MutableLiveData<Boolean>(true)
    val feedbackVisible         = MutableLiveData<Boolean>(true)
    val bottomVisible           = MutableLiveData<Boolean>(false)
    val feedbackNoData          = MutableLiveData<Boolean>(false)
    val rewardVisible           = MutableLiveData<Boolean>(false)

    val knowMoreText           = MutableLiveData<SpannableString>(SpannableString(""))
    val titleText               = MutableLiveData<String>("")
    val subtitle               = MutableLiveData<String>("")
    val popText                 = MutableLiveData<Spanned>()
    val rewardTitle             = MutableLiveData<String>("")
    val rewardSubtitle          = MutableLiveData<String>("")
    val rewardAmount            = MutableLiveData<String>("")
    val orderIdText             = MutableLiveData<String>("")
    private val fontFamily      = MutableLiveData<String>("sans-serif")
    val popButtonText           = MutableLiveData<String>("")
    val encircleLogo            = MutableLiveData<String>("")

    val orderDetailsLiveData    = MutableLiveData<OrderDetailsModel>()
    val feedbackLiveData        = MutableLiveData<ThankYouFeedBackModel>()
    val encircleTncLiveData     = MutableLiveData<EncircleTermsConditionsResponse>()

    /**
     * Filled only by restoreState from the saved Bundle; hasOrderInfo, hasEncircleCode and
     * isEncircleEnabled read it.
     */
    var orderDetails: OrderDetailsModel? = null
        private set
    private var rewardInfo: RewardInfoModel? = null
    var feedbackRatings: ArrayList<ThankYouFeedBackRatingModel>? = null
    private var selectedPaymentOption: PaymentOptionsModel? = null
    private var itemQuantity = 0

    /**
     * The !! makes construction throw if AnalyticsTracker.getInstance returns null.
     */
    private val repository = AnalyticsTracker.getInstance(application)!!
    /**
     * These maps are nullable because restoreState assigns whatever the Bundle holds, which can be
     * null; callers use ?. on them.
     */
    var analyticsData: HashMap<String, String>? = HashMap()
        private set
    var intAnalyticsData: HashMap<String, Int>? = HashMap()
        private set
    var segmentStringData: HashMap<String, ArrayList<String>>? = HashMap()
        private set
    var segmentIntData: HashMap<String, ArrayList<Int>>? = HashMap()
        private set
    private var itemCountList: ArrayList<String>? = java.util.ArrayList()
    var orderNumber: String? = ""
        private set
    /**
     * Stays "0" until resolveOrderState assigns either the saved reorder cart id or the current
     * cart id.
     */
    private var paymentOrderId = "0"
    /**
     * Written unchanged to the "FirstOrder" preference each time resolveOrderState runs.
     */
    private var firstOrderValue = 1

    fun trackHomeClick() {
        // If analyticsData is null after a restore, the put is skipped but the event is still
        // tracked with the null map.
        analyticsData?.put("CHK_Click", "HomePage")
        AppUtils.trackEvent(
            getApplication(),
            AppConstants.AnalyticsEvents.chkActionOnSuccessPage,
            analyticsData, intAnalyticsData, segmentStringData, segmentIntData,
            "Order Success Page"
        )
    }

    /**
     * Logs a "purchase" event only when cart info JSON is stored in preferences. The JSON is
     * parsed with Gson into DetailedCartInfo, which supplies the currency and the integer
     * grand_total.
     */
    private fun trackPurchase() {
        val cartInfo =
            AppPreferences.getExistingInstance()?.getCartInfo()
        if (!cartInfo.isNullOrEmpty()) {
            val detailedCartInfo = Gson().fromJson(
                AppPreferences.getExistingInstance()?.getCartInfo(),
                DetailedCartInfo::class.java
            )
            val paramsPurchase = Bundle()
            paramsPurchase.putString(
                "currency",
                detailedCartInfo.currency_code
            )
            paramsPurchase.putInt(
                "value",
                detailedCartInfo.cart_total.grand_total
            )
            paramsPurchase.putString("transaction_id", orderNumber)
            // Bundle.putString replaces the earlier "currency" entry, so the value logged is the
            // one from AppUtils.getCurrency.
            paramsPurchase.putString(
                "currency",
                AppUtils.getCurrency(FacebookSdk.getApplicationContext())
            )
            paramsPurchase.putSerializable(
                "items",
                AppPreferences.getExistingInstance()?.cartItemsAsBundles
            )

            EventLogger.logEvent(
                "purchase",
                paramsPurchase
            )
        }
    }

    fun setPopDetails(popDetailsModel: PopDetailsModel) {
        // Legacy mode parses the HTML into a Spanned that the view can show directly.
        popText.value = HtmlCompat.fromHtml(popDetailsModel.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        popButtonText.value = popDetailsModel.popBannerAndroid
    }

    fun setRewardInfo(model: RewardInfoModel?) {
        // rewardInfo is stored even when null, so showRewardInfo later passes null to the tracker.
        // A null model leaves the visibility flags as they were.
        rewardInfo = model
        model ?: return

        if (model.isEnabled) {
            rewardEmptyVisible.value = false
            rewardVisible.value      = true
            rewardTitle.value        = model.title
            rewardSubtitle.value     = model.subTitle
            // The cta1 text is shown as the amount.
            rewardAmount.value       = model.cta1
        } else {
            rewardEmptyVisible.value = true
            rewardVisible.value      = false
        }
    }

    /**
     * Counts the rating options of the first question only. For example, if the first entry has
     * five ratingValues, the result is 5. A null or empty list, or missing values, gives 0.
     */
    fun getFeedbackRatingCount(): Int {
        val list = feedbackRatings
        return if (list?.isNotEmpty() == true && list[0] != null && list[0].ratingValues != null) {
            list[0].ratingValues!!.size
        } else {
            0
        }
    }

    fun hasOrderInfo(): Boolean {
        return orderDetails?.orderInfo?.clPopDetails != null
    }

    fun hasEncircleCode(): Boolean {
        return orderDetails?.orderInfo?.rewardInfo != null
    }

    /**
     * Clears only the loading, retry, empty and Encircle flags; content, feedback and reward
     * visibility are left unchanged.
     */
    fun resetLoadingStates() {
        loading.value = false
        progressVisible.value = false
        retryVisible.value = false
        emptyVisible.value = false
        encircleVisible.value = false
        encircleLoading.value = false
        encircleRetry.value = false
    }

    /**
     * Settles order and cart ids after checkout. It also empties the search history lists in
     * AppConstants.
     */
    fun resolveOrderState() {
        val prefs = AppPreferences.getExistingInstance()
        prefs?.setIntForKey("FirstOrder", firstOrderValue)
        AppConstants.searchHistory = ArrayList()
        AppConstants.recentSearchList = ArrayList()

        val userPrefs =
            UserPreferences.peekInstance()
        // This check must come before the cartId = "0" writes further down. When the cart id is
        // "0", the id comes from the reorderCartId preference, which is then reset to "0".
        if (userPrefs?.cartId.equals("0", ignoreCase = true)) {
            paymentOrderId = prefs?.getPrefStringValue(
                AppConstants.reorderCartId,
                "0"
            )!!
            prefs?.setStringForKey(AppConstants.reorderCartId, "0")
        } else {
            paymentOrderId =
                UserPreferences.peekInstance()?.cartId!!
        }

        val productNames =
            prefs?.getPrefStringValue(AppConstants.shareProductNamesKey, "0")
        val productLinks =
            prefs?.getPrefStringValue(AppConstants.shareProductLinksKey, "0")
        // feedbackVisible becomes true only when one of the two values is missing and the other
        // equals "0". Otherwise it keeps its current value, which defaults to true.
        if ((productNames == null || productLinks == null) && (productNames.equals(
                "0",
                ignoreCase = true
            ) || productLinks.equals("0", ignoreCase = true))
        ) {
            feedbackVisible.value = true
        }

        // A null orderNumber skips this block entirely. An empty one is filled from the "orderId"
        // preference, which is then cleared so it is not reused. Both branches reset the cart id
        // to "0".
        orderNumber?.let { order ->
            if (order.equals("", ignoreCase = true)) {
                orderNumber = prefs?.getPrefStringValue("orderId", "")
                orderIdText.value = "Order Id # $orderNumber"
                prefs?.setStringForKey("orderId", "")
                UserPreferences.peekInstance()?.cartId = "0"
            } else {
                orderIdText.value = "Order Id # $orderNumber"
                UserPreferences.peekInstance()?.cartId = "0"
            }
        }
    }

    /**
     * Runs the analytics steps at the end even when the Bundle is null. In that case setOrderId
     * and trackPurchase see the current orderNumber, which is "" by default.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            // The existing orderNumber is kept when the Bundle has no "orderNum" entry.
            if (getString("orderNum") != null) orderNumber = getString("orderNum")
            orderDetails =
                getParcelable("ORDER_DETAILS_MODEL")
            selectedPaymentOption =
                getParcelable("selectedPaymentOption")
            analyticsData = getSerializable("CommonDataForAnalytics_OnShoppingBag") as HashMap<String, String>?
            intAnalyticsData =
                getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues") as HashMap<String, Int>?
            segmentStringData =
                getSerializable("commonSegmentArrayStringHash") as HashMap<String, ArrayList<String>>?
            segmentIntData =
                getSerializable("commonSegmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
            if (getStringArrayList("item_count") != null) {
                itemCountList = getStringArrayList("item_count")
                // The first entry of "item_count" must parse as an integer; toInt throws on any
                // other text.
                itemQuantity = itemCountList!![0].toInt()
            }
        }
        AnalyticsManager.setOrderId(orderNumber)
        trackPurchase()
    }

    /**
     * Sets emptyVisible and hides the main content, while leaving the Encircle loading and
     * visibility flags set to true.
     */
    fun showErrorState(message: String?) {
        retryVisible.value = false
        emptyVisible.value = true
        loading.value = true
        encircleRetry.value = true
        errorMessage.value = message
        encircleLoading.value = true
        encircleVisible.value = true
        contentVisible.value = false
    }

    /**
     * Unlike showErrorState, this keeps the content visible and shows the retry view. It also
     * turns off the Encircle loading indicator.
     */
    fun showRetryState(message: String?) {
        loading.value = true
        encircleRetry.value = true
        errorMessage.value = message
        encircleLoading.value = false
        encircleVisible.value = false
        retryVisible.value = true
        contentVisible.value = true
    }

    fun isEncircleEnabled(): Boolean =
        orderDetails?.orderInfo?.encircleInfo?.isEnabled == true

    /**
     * Shares its steps with onEncircleRegistered and differs only in the title string resource.
     * knowMoreText is replaced only when the status message is not blank; otherwise the previous
     * spannable remains.
     */
    fun onEncircleLinked(encircleLinkOrder: EncircleLinkOrder) {
        encircleLoading.value = false
        encircleVisible.value = false
        retryVisible.value = true
        contentVisible.value = true
        titleText.value = getApplication<MainApplication>().resources
            .getString(R.string.titan_loyalty_program)
        if (encircleLinkOrder.status != null && AppUtils.isNotBlank(encircleLinkOrder.status?.message)) {
            val message = encircleLinkOrder.status?.message + " Know More"
            val spannable = SpannableString(message)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the link reports code 10 through onKnowMoreClicked.
                    onKnowMoreClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link colour from the span below but removes the default underline
                    // of ClickableSpan.
                    ds.isUnderlineText = false
                }
            }
            // The last 9 characters are the " Know More" link text
            val start = message.length - 9
            val end = message.length
            // Because the offset is 9, the span covers the nine characters of "Know More" and
            // leaves the space before it unstyled. EXCLUSIVE_INCLUSIVE lets text appended at the
            // end join the span.
            spannable.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(-355469), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.NORMAL)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            knowMoreText.value = spannable
        }
    }

    fun onEncircleSkipped() {
        encircleVisible.value = false
        // Reports code 11 after hiding the Encircle section.
        loadingState.value = 11
    }

    /**
     * Mirrors onEncircleLinked, using the registered title; the span offsets work the same way.
     */
    fun onEncircleRegistered(encircleRegisterResponse: EncircleRegisterResponse) {
        encircleLoading.value = false
        encircleVisible.value = false
        retryVisible.value = true
        contentVisible.value = true
        titleText.value = getApplication<MainApplication>().resources
            .getString(R.string.titan_loyalty_program_registered)
        if (encircleRegisterResponse.status != null && AppUtils.isNotBlank(encircleRegisterResponse.status?.message)) {
            val message = encircleRegisterResponse.status?.message + " Know More"
            val spannable = SpannableString(message)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onKnowMoreClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // The last 9 characters are the " Know More" link text
            val start = message.length - 9
            val end = message.length
            spannable.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(-355469), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannable.setSpan(CustomTypefaceSpan("", Typeface.create("sans-serif", Typeface.NORMAL)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            knowMoreText.value = spannable
        }
    }

    /**
     * Returns the option's colourCode, despite the method name. Both indices must be within range,
     * because ?. guards only against null and ArrayList.get throws on a bad index.
     */
    fun getFeedbackOptionText(index: Int, position: Int): String? =
        feedbackRatings?.get(index)?.ratingValues?.get(position)?.options?.colourCode

    /**
     * Returns the option's subtitleText, with the same index rules as the method above.
     */
    fun getFeedbackOptionValue(index: Int, position: Int): String? =
        feedbackRatings?.get(index)?.ratingValues?.get(position)?.options?.subtitleText

    fun getFeedbackValueText(index: Int, position: Int): String? =
        feedbackRatings?.get(index)?.ratingValues?.get(position)?.text

    /**
     * Each loader returns its Job so callers can cancel it; viewModelScope also cancels it when
     * the ViewModel is cleared. postValue is used so the result reaches observers on the main
     * thread from the background context.
     */
    fun getEncircleTnC(): Job =
        viewModelScope.launch(createIoContext(true)) {
            val result = EncircleRepository.instance.fetchTermsConditions()
            encircleTncLiveData.postValue(result)
        }

    fun getThankYouFeedbackData(): Job =
        viewModelScope.launch(createIoContext(true)) {
            // A fixed GraphQL query that requests the rating questions, their values and options,
            // and the review groups for the tag thankyou_page.
            val query = "query{getFeedbackConfig(tenant_id: \"symelix_web\", tag: \"thankyou_page\"){tenant_id,tag,rating{question_text,count,rating_values{text,numeric_value,options}}reviews{groups}}}"
            val result = EncircleRepository.instance.fetchFeedback(query)
            feedbackLiveData.postValue(result)
        }

    fun fetchOrderInfo(): Job =
        viewModelScope.launch(createIoContext(true)) {
            // Uses orderNumber as it is when the coroutine runs; if it is still "" or null, that
            // value is what gets sent.
            val result = EncircleRepository.instance.fetchOrderDetails(orderNumber)
            orderDetailsLiveData.postValue(result)
        }

    /**
     * Marks exactly one question as answered: the chosen index gets the position and every other
     * question is set to -1.
     */
    fun submitFeedbackRating(index: Int, position: Int) {
        feedbackRatings?.forEachIndexed { i, _ ->
            if (i == index) {
                feedbackRatings?.get(i)?.selectedPosition = position
            } else {
                feedbackRatings?.get(i)?.selectedPosition = -1
            }
        }

        val analyticsMap = HashMap<String, Int>()
        // The position is zero-based, so position 2 gives the key "CHK_Q3Rating" with the value 3.
        analyticsMap["CHK_Q" + (position + 1) + "Rating"] = (position + 1)

        // The event name is always "CHK_FeedbackQ1", whichever question index was rated.
        repository.trackOrderSuccessEvent(
            "CHK_FeedbackQ1",
            analyticsMap
        )
        loadingState.setValue(9)
    }

    /**
     * Each of these methods writes its own integer to loadingState; the codes used in this class
     * are 4, 5, 6, 7, 9, 10 and 11, so a new action needs an unused value.
     */
    fun navigateToPage4() { loadingState.value = 4 }
    fun navigateToPage5() { loadingState.value = 5 }
    fun navigateToPage6() { loadingState.value = 6 }
    /**
     * Tracks the reward that setRewardInfo last stored, which may be null, before reporting code
     * 7.
     */
    fun showRewardInfo() {
        sessionRepository.trackRewardKnowMore(rewardInfo)
        loadingState.setValue(7)
    }

    fun onKnowMoreClicked() { loadingState.value = 10 }
}
