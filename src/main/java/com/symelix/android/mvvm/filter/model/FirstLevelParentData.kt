/*
 * Groups a list of FirstLevelData entries under a title and a type, all nullable.
 */
package com.symelix.android.mvvm.filter.model

data class FirstLevelParentData(
    val title: String? = null,
    val levelOneList: MutableList<FirstLevelData>? = null,
    val type: String? = null
)
