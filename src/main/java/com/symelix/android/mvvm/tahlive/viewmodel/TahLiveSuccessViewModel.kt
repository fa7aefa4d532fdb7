/*
 * Exposes fields of a parcelable page model restored from a Bundle; until restoreModel gets a
 * bundle, every getter returns null except getOrderId, which returns an empty string.
 */
package com.symelix.android.mvvm.tahlive.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tahlive.model.TahLiveSuccessPageModel

class TahLiveSuccessViewModel(application: Application) : BaseViewModel2(application) {

    private var pageModel: TahLiveSuccessPageModel? = null

    private val eventLiveData = MutableLiveData<Int>()

    fun restoreModel(bundle: Bundle?) {
        if (bundle != null) {
            // A bundle without this key sets the model back to null.
            pageModel = bundle.getParcelable("tahLiveThankYouPageModel")
        }
    }

    fun getTitle(): String? {
        return pageModel?.ctaButton
    }

    fun getMessage(): String? {
        return pageModel?.message
    }

    fun getFooter(): String? {
        return pageModel?.title
    }
    fun getOrderId(): String {
        return pageModel?.pageTitle ?: ""
    }

}
