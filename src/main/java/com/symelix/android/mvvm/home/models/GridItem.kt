/*
 * Describes one grid cell with read-only display fields (title, image URL, width, height, subtext)
 * plus navigation fields overridden from Actionable.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * Display fields are val and fixed after construction; only the Actionable overrides are var, so
 * only the navigation target can be reassigned.
 */
data class GridItem(
    val title: String?,
    val imgUrl: String?,
    val width: Int?,
    val height: Int?,
    val subText: String?,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable()
