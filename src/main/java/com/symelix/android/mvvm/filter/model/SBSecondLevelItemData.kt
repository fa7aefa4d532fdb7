/*
 * Describes one entry in a second-level filter: its display text and image, size, landing target
 * and visibility, and the filter data and parent level ids it belongs to.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

data class SBSecondLevelItemData(
    var displayImage: String? = null,
    val name: String? = null,
    var displayName: String? = null,
    val type: Int? = 1,
    var width: Int? = null,
    var height: Int? = null,
    var id: String? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null,
    var sectionType: String? = null,
    var filterData : FilterData? =  null,
    var firstLevelId : String? =  null,
    var secondLevelId : String? =  null,
)
