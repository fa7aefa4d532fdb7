/*
 * Holds the state behind the country confirmation sheet: the country name, the selection stream,
 * and the message text. It forwards view and answer events to sessionRepository from
 * BaseViewModel2.
 */
package com.symelix.android.mvvm.internationationalisation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class CountrySelectionViewModel constructor(application: Application) : BaseViewModel2(application) {

    companion object

    val selectionLiveData = MutableLiveData<Int>()
    var selectedCountry :String? = null
    /**
     * Forwards only 0 and 1 to observers and ignores any other value. setValue must be called on
     * the main thread.
     */
    fun postSelection(position: Int) {
        when (position) {
            0 -> {
                selectionLiveData.setValue(position)
            }
            1 -> {
                selectionLiveData.setValue(position)
            }
        }
    }

    fun getUpdateMessage(): String {
        // Example: with selectedCountry "France" this gives "...delivery location(France)". If it
        // is null, the template prints "null".
        return "Your Shopping Cart will be updated based on your delivery location(${selectedCountry})"
    }

    fun setCountry(changeCountry: String) {
        sessionRepository.trackCountryChangeConfirm(changeCountry)
    }

    /**
     * This only reports that the alert was shown. It loads no data.
     */
    fun fetchCountries() {
        sessionRepository.trackCountryChangeAlertView()
    }
}
