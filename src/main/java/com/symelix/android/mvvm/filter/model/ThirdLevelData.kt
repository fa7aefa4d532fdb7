/*
 * Mutable holder for one third-level record: ids for each level, display and view settings, an
 * optional FilterData, and a url, with every field nullable and defaulting to null.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

data class ThirdLevelData(
    var id: String? = null,
    var firstLevelId: String? = null,
    var secondLevelId: String? = null,
    var thirdLevelId: String? = null,
    var displayName: String? = null,
    var filterData: FilterData? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null
)
