/*
 * Drives a pincode sheet that checks which EMI options serve a product. fetchEmiInfo loads options
 * for the pincode in pincodeField. Once emiOptionsLiveData holds a result, saveEmiOptions either
 * stores the pincode and fills a result Bundle or switches the UI to an error state. restoreState
 * rebuilds the pincode and message from a Bundle under the emi_options_model key that
 * saveEmiOptions writes. UI fields are set with value, so these methods belong on the main thread.
 */
package com.symelix.android.mvvm.emi.viewmodel.product

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CustomTypefaceSpan
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.emi.EmiRepository
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class EmiPincodeViewModel(application: Application) :
    BaseViewModel2(application) {

    companion object

    val title = MutableLiveData(application.getString(R.string.emi_details))
    val emiOptionsLiveData: MutableLiveData<EmiOptionsModel> = MutableLiveData()
    val pincodeField = ObservableField<String>()
    /**
     * Holds a color resource id, not a resolved color, and switches between grey_800ff and
     * red_100.
     */
    val textColor: MutableLiveData<Int> = MutableLiveData(R.color.grey_800ff)
    val message: MutableLiveData<SpannableString> = MutableLiveData(SpannableString(application.getString(R.string.enter_pincode_to_check_available_emi_option)))
    val errorVisible = MutableLiveData(false)
    val retryVisible = MutableLiveData(false)

    val retryAction: MutableLiveData<(() -> Unit)?> = MutableLiveData(null)

    /**
     * Only the first Oops! is styled, with a clickable span that does nothing and has no
     * underline, the red_100 color and a normal sans-serif typeface. Example: for "Oops! Try
     * another pincode" the spans cover indices 0 to 5. Text without Oops! comes back unstyled.
     */
    fun buildErrorText(context: Context, text: String): SpannableString {
        val message = SpannableString(text)

        val customSpan = NoUnderlineClickableSpan()
        if (text.contains("Oops!")) {
            val pattern = Pattern.compile("Oops!")
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()

                message.setSpan(
                    customSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_100)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message.setSpan(
                    CustomTypefaceSpan(
                        "", Typeface.create(
                            "sans-serif",
                            Typeface.NORMAL
                        )
                    ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return message
    }

    /**
     * Starts at 0, moves to 1 through 4 via the moveToStep methods, and becomes 5 after a
     * successful save.
     */
    val step = MutableLiveData(0)

    private val emiOptionsErrorHandler = EmiOptionsErrorHandler(this)

    /**
     * pincodeField is read on the calling thread, and the !! throws before any coroutine starts if
     * no pincode was set. Example: emi_type bnpl_pay gives isBnpl true, and a null emi_type gives
     * false.
     */
    fun fetchEmiInfo(arguments: Bundle?) {
        val emiType = arguments?.getString("emi_type")
        val combinedSku = arguments?.getString("combined_sku")
        val isBnpl = emiType?.startsWith("BNPL", ignoreCase = true) ?: false
        val pincode = pincodeField.get()!!

        // Errors go to EmiOptionsErrorHandler, which may post a model that carries a status into
        // this same LiveData.
        viewModelScope.launch(emiOptionsErrorHandler + Dispatchers.IO) {
            emiOptionsLiveData.postValue(
                EmiRepository.fetchEmiOptions(
                    combinedSku,
                    pincode,
                    isBnpl,
                )
            )
        }
    }

    /**
     * Reads value, so a result posted just before may not be visible yet. With no model or no
     * status, nothing happens.
     */
    fun saveEmiOptions(bundle: Bundle?) {
        emiOptionsLiveData.value?.status?.let { statusModel ->
            if (statusModel.code == true) {
                val pincode = pincodeField.get()
                val existingPincode = AppUtils.getPincode(getApplication<Application>())
                // Repository state is reset before the new pincode is stored, and only when the
                // pincode differs from the saved one.
                if (pincode != existingPincode) {
                    EmiRepository.reset()
                }
                pincode?.let { newPincode ->
                    savePincode(newPincode)
                }
                bundle?.putParcelable("emi_options_model", emiOptionsLiveData.value)
                // One tracking call is made per option, and a null bundle skips the puts but still
                // tracks.
                emiOptionsLiveData.value?.emiOptions?.let { emiOptions ->
                    emiOptions.forEach { option ->
                        sendEmiOption(bundle, option.isAvailable, option.emiType)
                    }
                }
                bundle?.putBoolean("is_from_pincode_bottom", false)
                message.value = SpannableString(getApplication<Application>().getString(R.string.enter_pincode_to_check_available_emi_option))
                step.value = 5
            } else {
                errorVisible.value = true
                retryVisible.value = true
                // A null status message keeps the previous text, while the color still turns red.
                statusModel.message?.let {
                    message.value = buildErrorText(getApplication<Application>(), it)
                }
                textColor.value = R.color.red_100

            }
        }
    }

    fun resetColor() {
        textColor.value = R.color.grey_800ff
    }

    private fun savePincode(pincode: String) {
        EmiRepository.updatePincode(pincode)
    }

    private fun sendEmiOption(bundle: Bundle?, isavailable: Boolean, emitType: String?) {
        sessionRepository.trackPincodeEligibilityCheck(bundle, isavailable, emitType)
    }

    /**
     * The pincode field is filled only when a pincode is stored. A status with no message leaves
     * message, color and flags unchanged. A failed status shows the error styling and retry, and a
     * successful one restores the default prompt.
     */
    fun restoreState(arguments: Bundle?) {
        val application = getApplication<Application>()
        val existingPincode = AppUtils.getPincode(application)
        val receivedOptions: EmiOptionsModel? = arguments?.getParcelable("emi_options_model")

        if (AppUtils.hasPincode(application)) {
            pincodeField.set(existingPincode)
        }

        receivedOptions?.status?.let { status ->
            status.message?.let { msg ->
                if (!status.code) {
                    textColor.value = R.color.red_100
                    message.value = buildErrorText(application, msg)
                    errorVisible.value = true
                    retryVisible.value = true
                } else {
                    message.value = SpannableString(application.getString(R.string.enter_pincode_to_check_available_emi_option))
                }
            }
        }
    }

    fun moveToStep1() {
        step.value = 1
    }

    fun moveToStep2() {
        step.value = 2
    }

    fun moveToStep3() {
        step.value = 3
    }

    fun moveToStep4() {
        step.value = 4
    }

    /**
     * Installs the lambda only once, and later calls keep it. The retry only resets the text
     * color.
     */
    fun initRetryAction() {
        if (retryAction.value == null) {
            retryAction.value = {
                resetColor()
            }
        }
    }
}
