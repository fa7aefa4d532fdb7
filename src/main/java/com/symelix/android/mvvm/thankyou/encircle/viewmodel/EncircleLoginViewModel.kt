/*
 * Holds the Encircle login form state: the phone field, error flags and member details for data
 * binding. Button handlers only set loadingState event codes, and an observer acts on them. The
 * member check and order link calls run on viewModelScope and post their results to LiveData.
 * loadArguments must run first, because it fills orderId and the order details used by those calls
 * and by trackDetails, and it attaches the listener that clears phone errors. populateInfo fills
 * the member details and builds the credit line.
 */
package com.symelix.android.mvvm.thankyou.encircle.viewmodel

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CustomTypefaceSpan
import com.symelix.android.activity.MainApplication
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.thankyou.EncircleRepository
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleLinkOrder
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleMemberCheck
import kotlinx.coroutines.launch

class EncircleLoginViewModel(app : Application) : BaseViewModel2(app) {

    companion object {

        const val PHONE_LENGTH = 8
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val inputEnabled: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * This is private but returned by getPhoneNumber, so the layout can bind to it.
     */
    private val phoneNumber: ObservableField<String> = ObservableField("")

    val phoneErrorVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val phoneErrorMessage: MutableLiveData<String> =
        MutableLiveData("Please enter a valid Membership/Phone No.")

    val memberName: MutableLiveData<String> = MutableLiveData("")

    val membershipId: MutableLiveData<String> = MutableLiveData("")

    val showCredit: MutableLiveData<Boolean> = MutableLiveData(false)

    val pointsText: MutableLiveData<String> = MutableLiveData("")

    val creditText: MutableLiveData<SpannableString> = MutableLiveData(SpannableString(""))

    val memberCheckResult: MutableLiveData<EncircleMemberCheck> = MutableLiveData()

    val linkOrderResult: MutableLiveData<EncircleLinkOrder> = MutableLiveData()

    /**
     * orderId, encircleInfo and orderDetails stay null until loadArguments receives a non-null
     * bundle.
     */
    private var orderId: String? = null

    private var encircleInfo: EncircleInfo? = null

    private var orderDetails: OrderDetailsModel? = null

    fun loadArguments(args: Bundle?) {
        args?.let {
            orderId = it.getString("orderId")
            encircleInfo = it.getParcelable("encircleInfo")
            orderDetails = it.getParcelable("orderDetailsModel")
        }

        // Any edit to the phone field blanks and hides the error, so an error shows only until the
        // user types again.
        phoneNumber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                phoneErrorMessage.value = ""
                phoneErrorVisible.value = false
            }
        })
    }

    fun getPhoneNumber(): ObservableField<String> {
        return phoneNumber
    }

    fun validatePhoneNumber(): Boolean {

        // The check is delegated to AppUtils.isPhoneNumber. On failure the default message comes
        // back, because the edit listener above had blanked it.
        return if (!AppUtils.isPhoneNumber(phoneNumber.get())) {
            phoneErrorMessage.value = "Please enter a valid Membership/Phone No."
            phoneErrorVisible.value = true
            false
        } else {
            phoneErrorMessage.value = ""
            phoneErrorVisible.value = false
            true
        }

    }

    /**
     * These three methods only emit event codes: 5 for number check, 6 for enrollment and 4 for
     * dismiss. The observer does the real work.
     */
    fun requestNumberCheck(){
        loadingState.value = 5
    }

    fun requestEnrollment(){
        loadingState.value = 6
    }

    fun requestDismiss(){
        loadingState.value = 4
    }

    /**
     * This reads the phone and orderId at launch time. The result is posted with postValue because
     * it arrives off the main thread.
     */
    fun callMemberCheck() = viewModelScope.launch(createIoContext(true)) {
        val result =
            EncircleRepository.instance.checkEncircleMember(phoneNumber.get(), orderId)
        memberCheckResult.postValue(result)
    }

    fun linkEncircleOrder() = viewModelScope.launch(createIoContext(true)) {
        val result = EncircleRepository.instance.linkOrder(phoneNumber.get(), orderId)
        linkOrderResult.postValue(result)
    }

    fun populateInfo(encircleInfo: EncircleInfo?) {
        // Loading is set to true and input is locked even when encircleInfo is null. In that case
        // the member fields keep their old values.
        loading.value = true
        inputEnabled.value = false
        encircleInfo?.let {
            pointsText.value = it.balancePoints
            memberName.value = it.customerName
            membershipId.value = it.membershipNo
            showCredit.value = true
            val creditPointsFinalText = it.creditInfo
            if (AppUtils.isNotBlank(creditPointsFinalText)) {
                val creditPoints: String? = it.creditPoints
                // When either value is null, promoString is the credit text with no
                // replacement.
                val promoString = if (creditPoints != null && creditPointsFinalText != null) {
                    // The placeholder resource is compiled as a regex, and every match is
                    // replaced. Say the text is "Earn #P# pts", the placeholder is "#P#" and
                    // creditPoints is "120": the result is "Earn 120 pts".
                    creditPointsFinalText
                        .replace(getApplication<MainApplication>().getString(R.string.credit_placeholder).toRegex(), creditPoints)
                } else {
                    creditPointsFinalText
                }
                val promoText = SpannableString(promoString)
                // The index comes from the original text, and the replacement starts there, so the
                // span covers the inserted points. In the example, index 5 plus length 3 spans 5
                // to 8. Only the first occurrence gets the sans-serif style.
                val pointsIndex = creditPointsFinalText?.indexOf(getApplication<MainApplication>().getString(R.string.credit_placeholder))
                if (pointsIndex!! >= 0 && creditPoints != null) {
                    promoText.setSpan(CustomTypefaceSpan(
                            "",
                            Typeface.create("sans-serif", Typeface.NORMAL)
                        ),
                        pointsIndex,
                        pointsIndex + creditPoints.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                creditText.value = promoText
            }
        }
    }

    /**
     * encircleInfo must not be null. Phone and name come from the argument, but membership number
     * and balance points come from the stored order details, and redemption points are included
     * only when not blank. The event is sent under the "CHK" label.
     */
    fun trackDetails(encircleInfo: EncircleInfo?) {
        val properties = HashMap<String, Any?>()
        properties["IsLogin"] = "Yes"
        properties["PhoneNo"] =
            encircleInfo!!.mobileNumber
        properties["Name"] = encircleInfo.customerName
        if (orderDetails != null) {
            val orderDetailResultModel = orderDetails!!
            if (orderDetailResultModel.orderInfo != null) {
                val orderInfo = orderDetailResultModel.orderInfo
                if (orderInfo.encircleInfo != null) {
                    if (AppUtils.isNotBlank(orderInfo.encircleInfo.redeemedPoints)) {
                        properties["RedemptionPoints"] =
                            orderInfo.encircleInfo.redeemedPoints
                    }
                    properties["MembershipNo"] =
                        orderInfo.encircleInfo.membershipNo
                    properties["BalancePoints"] =
                        orderInfo.encircleInfo.balancePoints
                }
            }
        }
        AnalyticsTracker.trackEventWithProperties(
            getApplication<Application>(), TrackingEvent(
                AnalyticsEvent.CHK_EncircleDetails, properties
            ),
            null,
            "CHK"
        )
    }
}
