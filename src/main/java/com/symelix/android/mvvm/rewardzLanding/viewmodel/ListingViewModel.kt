package com.symelix.android.mvvm.rewardzLanding.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.network.Resource

/**
 * Rewards landing page: loads the page for the stored user once and keeps where the user came from.
 */
class ListingViewModel(application: Application) : BaseViewModel(application) {

    private var rewardzLandingData: LiveData<Resource<RewardzLandingModel>>? = null
    private var isNavigatingToLogin = false
    private var sourcePageName = ""

    fun getRewardzLandingData(): LiveData<Resource<RewardzLandingModel>>? {
        if (rewardzLandingData == null) {
            rewardzLandingData = appRepository.getRewardzLanding(AppPreferences.getInstance()?.userId)
        }
        return rewardzLandingData
    }

    // "0" for a guest, "1" for a signed-in user
    fun getLoginStatus(): String = if (AppUtils.isLoginStatusZero()) "0" else "1"

    fun setIsNavigatingToLogin(navigating: Boolean) {
        isNavigatingToLogin = navigating
    }

    fun setSourcePageName(name: String) {
        sourcePageName = name
    }
}
