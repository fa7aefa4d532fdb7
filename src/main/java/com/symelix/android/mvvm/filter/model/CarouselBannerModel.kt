/*
 * Describes one carousel banner; every field is nullable and has a default, so it can be built
 * with no arguments.
 */
package com.symelix.android.mvvm.filter.model

import com.symelix.android.mvvm.filter.model.api.FilterData

/**
 * type defaults to 2, while FirstLevelData defaults to 1, so no-argument instances of the two
 * carry different type values.
 */
data class CarouselBannerModel(
    val name: String? = "",
    val type: Int? = 2,
    val id: String? = null,
    val displayName: String? = "",
    val displayImage: String? = null,
    val url: String? = "",
    val width: Int? = null,
    val height: Int? = null,
    val viewType: String? = null,
    val filterData: FilterData? = null,
    val sectionType: String? = null,
    val landingPageType: String? = null,
    val visibility: String? = null
)
