/*
 * Top-level response wrapper, and data stays null when the JSON lacks it.
 */
package com.symelix.android.mvvm.filter.model.api

data class NavFilterResponseData(
    val data: NavFilterData? = null
)
