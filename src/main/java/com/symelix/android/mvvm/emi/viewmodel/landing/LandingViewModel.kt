/*
 * Backs the EMI landing screen by loading default EMI options and checking a pincode on background
 * coroutines. Each result is published through a LiveData with postValue, so observers get it on
 * the main thread. A failed pincode check goes to ValidatePincodeErrorHandler, which may post a
 * model parsed from the error body into the same validatePincodeOptions field. mergePincodeOptions
 * copies a check result into a list of options in place, and the other methods forward to
 * EmiRepository or sessionRepository.
 */
package com.symelix.android.mvvm.emi.viewmodel.landing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.emi.EmiRepository
import com.symelix.android.mvvm.emi.model.EmiOption
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.symelix.android.mvvm.emi.model.ValidatePincodeOptionsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LandingViewModel(
    application: Application,
) : BaseViewModel2(application) {

    val emiOptions: MutableLiveData<EmiOptionsModel> = MutableLiveData()
    /**
     * Nullable because the error handler posts null when the error body is missing or cannot be
     * parsed.
     */
    val validatePincodeOptions: MutableLiveData<ValidatePincodeOptionsModel?> = MutableLiveData()

    private val pincodeErrorHandler = ValidatePincodeErrorHandler(this)

    fun getEmiLandingPageInfo(): Job {
        return viewModelScope.launch(
            ioContext
        ) {
            emiOptions.postValue(EmiRepository.fetchDefaultEmiOptions())
        }
    }

    fun validateAndGetEmiOptions(pinCode: String): Job {
        return viewModelScope.launch(Dispatchers.IO + pincodeErrorHandler) {
            validatePincodeOptions.postValue(
                EmiRepository.validatePincode(pinCode)
            )
        }
    }


    /**
     * Changes the passed list in place and posts nothing. For each option, every detail whose
     * widgetType is eligibility takes isAvailable and text from the check entry with the same
     * emiType; isAvailable is false when that entry's flag is null. Example: option EMI_A has
     * details [banner, eligibility] and the result holds an available EMI_A entry, so details[1]
     * becomes available with that entry's text. When several entries match, the last one's values
     * stay.
     */
    fun mergePincodeOptions(
        pincode: String,
        emiOptionsModel: ValidatePincodeOptionsModel,
        emiOptions: List<EmiOption>,
    ) {
        val availableOptions = emiOptionsModel.emiOptions
        // emiOptions here is the parameter, which shadows the LiveData field.
        val length = emiOptions.size
        var index = 0

        while (index < length) {
            val currentOption = emiOptions[index]
            val details = currentOption.emiDetails
            details?.forEachIndexed { widgetIndex, detail ->
                if (detail.widgetType == "eligibility") {
                    availableOptions?.let {
                        val optionList = it
                        optionList.forEach { optionItem ->
                            if (optionItem.emiType == currentOption.emiType) {
                                val mappedDetails = emiOptions[index].emiDetails
                                mappedDetails?.get(widgetIndex)
                                    ?.isAvailable = optionItem?.isAvailable == true

                                val currentDetails = emiOptions[index].emiDetails?.get(widgetIndex)
                                if (currentDetails != null) {
                                    currentDetails.text = optionItem.text
                                }
                            }
                        }
                    }
                    val newDetails = emiOptions[index].emiDetails?.get(widgetIndex)
                    // The pincode is set whether or not a matching entry was found, and also when
                    // availableOptions is null.
                    newDetails?.pincode = pincode
                }
            }

            index++
        }
    }


    fun resetPincodeState() {
        sessionRepository.trackEmiLandingView()
    }

    fun savePincode(pincode: String) {
        EmiRepository.updatePincode(pincode)
    }

    fun selectEmiType(emiType: String) {
        sessionRepository.trackEmiEligibilityCheck(emiType)
    }

    fun updatePageTitle(pageTitle: String, emiType: String?) {
        sessionRepository.trackEmiToggle(pageTitle, emiType)
    }

}
