/*
 * Groups two nullable lists of second-level items under a title, with a private type and id.
 */
package com.symelix.android.mvvm.filter.model

data class SBSecondLevelData(
    private val type: Int? = 2,
    private val id: String? = null,
    var title: String? = null,
    var optionOneList: List<SBSecondLevelItemData?>? = null,
    var optionTwoList: List<SBSecondLevelItemData?>? = null,
)
