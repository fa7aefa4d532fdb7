/*
 * Describes one carousel entry: a name and an image with optional width and height, plus the
 * navigation fields it overrides from Actionable.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * Only landingPage is non-null here; copy() reuses the same filter map and lists rather than
 * duplicating them.
 */
data class CollectionCarouselListModel(
    var image: String?,
    var name: String?,
    var imageWidth: Int?,
    var imageHeight: Int?,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable()
