/*
 * Carries navigation fields that default to empty strings; only landingPageType is mutable.
 */
package com.symelix.android.mvvm.filter

data class NavigationParams(
    val url: String? = "",
    val viewType: String? = "",
    var landingPageType: String? = "",
    val displayName: String? = "",
    val visibility: String? = ""
)
