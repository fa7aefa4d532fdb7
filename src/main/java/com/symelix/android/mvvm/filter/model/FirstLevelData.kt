/*
 * Describes one first-level entry, which can nest a SecondLevelData and a FilterData; all fields
 * are nullable with defaults.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

/**
 * type defaults to 1 and isSelected to false; both are val, so changing them needs copy().
 */
data class FirstLevelData(
    val type: Int? = 1,
    var id: String? = null,
    var displayName: String? = "Test",
    var displayImage: String? = null,
    val isSelected: Boolean? = false,
    var width: Int? = null,
    var height: Int? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null,
    var sectionType: String? = null,
    var secondLevelData: SecondLevelData? = null,
    var filterData: FilterData? = null
)
