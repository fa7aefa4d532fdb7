/*
 * Holds the shipping-group message and the selection stream for GoToCartSheet. postSelection
 * passes 0 or 1 to the sheet's observer.
 */
package com.symelix.android.mvvm.internationationalisation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class GoToCartViewModel constructor(application: Application) : BaseViewModel2(application) {

    companion object

    val selectionLiveData = MutableLiveData<Int>()
    /**
     * Set from the arguments in onViewCreated before the binding gets this view model.
     */
    var message :String? = null

    /**
     * Only 0 and 1 reach observers. setValue requires the main thread.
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

}
