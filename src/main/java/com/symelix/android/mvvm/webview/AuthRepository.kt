package com.symelix.android.mvvm.webview

import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.webview.model.CheckUserDataModel
import retrofit2.Response

/** The signed-in user's state for the web view: status.code true carries the token in status.message. */
object AuthRepository {
    suspend fun fetchAuthResponse(): Response<CheckUserDataModel> = api.getUserState(AppPreferences.getInstance()?.getUserId())
}
