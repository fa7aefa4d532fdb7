/*
 * Holds the two option columns of a second filter level, each with a label, type, id and item
 * list, plus the first-level id they sit under.
 */
package com.symelix.android.mvvm.filter.model

data class SecondLevelData(
    private val type: Int? = 2,
    var optionOne: String? = null,
    var optionTwo: String? = null,
    var optionOneType: String? = null,
    var optionTwoType: String? = null,
    var optionOneId: String? = null,
    var optionTwoId: String? = null,
    var firstLevelId: String? = null,
    var optionOneList: List<SecondLevelItemData?>? = null,
    var optionTwoList: List<SecondLevelItemData?>? = null,
)
