/*
 * Describes one long banner; its fields are nullable and defaulted, so it can be built without
 * arguments.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

/**
 * Only image and displayName are val; the other fields can be reassigned after construction.
 */
data class LongBannerModel(
    var id: String? = null,
    val image: String? = null,
    var name: String? = "Test",
    val displayName: String? = "Test",
    var displayImage: String? = "Test",
    var width: Int? = null,
    var height: Int? = null,
    var landingPageType: String? = null,
    var visibility: String? = null,
    var viewType: String? = null,
    var url: String? = null,
    var sectionType: String? = null,
    var filterData: FilterData? = null
)
