package com.symelix.android.mvvm.webview.viewmodel

/**
 * Idle until a token response arrives; resetState returns here.
 */
sealed class WebViewState {
    object Idle : WebViewState()
    data class Success(val sMessage: String?) : WebViewState()
    object Failure : WebViewState()
}
