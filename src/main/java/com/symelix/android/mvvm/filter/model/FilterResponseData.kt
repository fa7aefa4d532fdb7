/*
 * Wraps the list of FilterParentData sections, which stays null unless supplied.
 */
package com.symelix.android.mvvm.filter.model

data class FilterResponseData(
    val list: MutableList<FilterParentData>? = null
)
