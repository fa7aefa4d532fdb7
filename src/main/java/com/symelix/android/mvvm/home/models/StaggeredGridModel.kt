/*
 * Describes one staggered-grid tile as an image URL, caption text, width and height, plus the
 * navigation properties overridden from Actionable.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * Width and height are Int? and unchecked here, so zero or null sizes reach readers unchanged.
 */
data class StaggeredGridModel(
    var imageUrl: String?,
    var imageText: String?,
    var imageWidth: Int?,
    var imageHeight: Int?,
    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any?>?,
    override val shayaFilters: java.util.ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: java.util.ArrayList<Int>?
) : Actionable()
