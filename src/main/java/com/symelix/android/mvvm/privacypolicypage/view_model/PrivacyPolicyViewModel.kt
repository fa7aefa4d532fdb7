/*
 * Loads the policy from the repository on the view model scope and publishes it through pageData.
 * The fragment then stores it with setPageModel, and the count and lookup methods read that stored
 * copy. Before setPageModel the count and text getters return null, getDetailVisibility returns
 * GONE, and getContentHeader throws.
 */
package com.symelix.android.mvvm.privacypolicypage.view_model

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.privacypolicypage.PrivacyPolicyRepository
import com.symelix.android.mvvm.privacypolicypage.model.PrivacyPolicyPageModel
import kotlinx.coroutines.launch

class PrivacyPolicyViewModel(application: Application): BaseViewModel2(application) {

    private val pageLiveData = MutableLiveData<PrivacyPolicyPageModel>()
    private var pageModel: PrivacyPolicyPageModel? = null

    val contentsCount get() = pageModel?.contents?.size

    fun getDetailsCount(contentIndex: Int) = pageModel?.contents?.get(contentIndex)?.details?.size

    val pageData: MutableLiveData<PrivacyPolicyPageModel> get() = pageLiveData

    fun setPageModel(model: PrivacyPolicyPageModel) {
        this.pageModel = model
    }

    fun fetchPrivacyPolicy() {
        // A failure before the assignment leaves pageData unchanged, so no render happens.
        viewModelScope.launch(exceptionHandler) {
            val response = PrivacyPolicyRepository.INSTANCE.fetchPrivacyPolicy()
            pageLiveData.value = response
        }
    }

    fun getDetailVisibility(contentIndex: Int, detailIndex: Int): Int {
        // Example: hasBullet false or no stored model both give GONE, while an out-of-range index
        // throws.
        if (pageModel?.contents?.get(contentIndex)?.details?.get(detailIndex)?.hasBullet == true)
        return View.VISIBLE
        return View.GONE
    }

    fun getContentHeader(contentIndex: Int): String = pageModel?.contents?.get(contentIndex)?.header!!

    fun getDetailText(contentIndex: Int, detailIndex: Int) = pageModel?.contents?.get(contentIndex)?.details?.get(detailIndex)?.text
}
