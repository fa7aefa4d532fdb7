/*
 * Holds one first-level short banner entry with selection state, display fields, size, landing
 * details, an optional SBSecondLevelData child and filter data.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy();
 * name and displayName default to an empty string, isSelected to false and type to 1.
 */
class ShortBannerFirstLevelData(
    var type: Int? = 1,
    var id: String? = null,
    var name: String? = "",
    var displayName: String? = "",
    var displayImage: String? = null,
    var isSelected: Boolean? = false,
    var width: Int? = null,
    var height: Int? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null,
    var sbSecondLevelData: SBSecondLevelData? = null,
    var sectionType: String? = null,
    var filterData: FilterData? = null
)
