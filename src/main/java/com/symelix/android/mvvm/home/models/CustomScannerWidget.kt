/*
 * Read-only holder of four optional strings: titleImage, subTitleText, lottieurl and targetPage.
 */
package com.symelix.android.mvvm.home.models

data class CustomScannerWidget(
    val titleImage: String?,
    val subTitleText: String?,
    val lottieurl: String?,
    val targetPage: String?,
)
