/*
 * Exposes per-row display values for a list of payment methods, each read from the first payment
 * option of the first info entry of a method in paymentModel. All getters share that one model and
 * take the row position from the caller, turning its flags into Booleans, View visibility
 * constants or text. Text getters turn a missing value into the string "null" rather than an empty
 * one. resetState signals a change through stateLiveData, which starts at 0.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.symelix.android.Utils.SingleLiveEvent
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.util.network.Resource

class PaymentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the payment response wrapped in Resource; getPopInfoText reads its current value, so
     * it returns null until that value carries data.
     */
    private var paymentResult: LiveData<Resource<PaymentModel>>? = null
    private var paymentModel: PaymentModel? = null

    private var intListsByKey = HashMap<String, ArrayList<Int>>()
    private var stringListsByKey = HashMap<String, ArrayList<String>>()
    private var intsByKey = HashMap<String, Int>()
    private var stringsByKey = HashMap<String, String>()
    private var objectsByKey = HashMap<String, Any>()
    private var extrasByKey = HashMap<String, Any>()

    private var intLiveData = MutableLiveData<Int>()
    private var messageEvent = SingleLiveEvent<String>()
    private var selectedKey = ""

    private var stringLiveData = MutableLiveData<String>()

    private var secondStringLiveData = MutableLiveData<String>()
    private val stateLiveData = MutableLiveData<Int>(0)

    private var lastSelectedIndex = -1

    fun getPopInfoText(): String? {
        return paymentResult?.value?.data?.getPopInfo()?.mobileNumber
    }

    /**
     * Null counts as false for both flags, so a row is selectable only when is_applied and enabled
     * are both explicitly true.
     */
    fun hasSelectableOption(position: Int): Boolean {
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.is_applied == true
                && paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.enabled == true
    }

    fun getSectionTitle(position: Int): String {
        // The ?. chain guards only nulls, not the get lookups, and any null along the way makes
        // toString() return "null".
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.title.toString()
    }

    fun getSectionVisibility(position: Int): Int {
        // This is the mirror of getOptionVisibility: an applied option hides the section and shows
        // the option row.
        return if (paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.is_applied == true) View.GONE else View.VISIBLE
    }

    fun getOptionTitle(position: Int): String {
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.formatted_total_points_available.toString()
    }

    fun getOptionAmount(position: Int): String {
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.otp_text.toString()
    }

    fun getOptionDescription(position: Int): String {
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.formatted_amount_payable.toString()
    }

    fun getOptionVisibility(position: Int): Int {
        if (paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.is_applied == true) {
            return View.VISIBLE
        }
        return View.GONE
    }

    fun getUnavailableVisibility(position: Int): Int {
        // This view shows only for an explicit false, so a null enabled keeps it hidden.
        return if (paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.enabled == false) View.VISIBLE else View.GONE
    }

    fun isOptionAvailable(position: Int): Boolean {
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.enabled == true
    }

    fun isOptionUnavailable(position: Int): Boolean {
        // Unlike getUnavailableVisibility, a null enabled counts as unavailable here.
        return paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.enabled != true
    }

    fun getOptionKey(position: Int): String {
        // A null cta still yields a key, "null-", so rows whose cta is null all get the same key.
        return "${paymentModel?.getApplicablePaymentMethods()?.get(position)?.info?.get(0)?.paymentOptions?.get(0)?.cta}-"
    }

    fun resetState() {
        // postValue hands the value to the main thread later, so reading stateLiveData.value right
        // after this call may still give the old state.
        stateLiveData.postValue(3)
    }

    companion object

}
