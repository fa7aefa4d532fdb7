/*
 * Holds one second-level filter entry: its display text and image, nested third-level items, size,
 * ids linking it to its parent levels, landing details and attached filter data.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

/**
 * As a data class, equality and copy() cover all fifteen properties; every property is nullable,
 * and type defaults to 1 while the rest default to null.
 */
data class SecondLevelItemData(
    var displayImage: String? = null,
    var displayName: String? = null,
    var sectionType: String? = null,
    var levelThreeList: List<ThirdLevelData>? = null,
    val type: Int? = 1,
    var width: Int? = null,
    var height: Int? = null,
    var id: String? = null,
    var firstLevelId: String? = null,
    var secondLevelId: String? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null,
    var filterData: FilterData? = null
)
