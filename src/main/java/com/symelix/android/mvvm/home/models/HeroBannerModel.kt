/*
 * Holds one banner's display content (image or video, text, colours, params) along with the
 * landing-page, brand and filter values it supplies as an Actionable.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * All sixteen constructor properties are mutable, and every one except landingPage is nullable, so
 * readers must null-check them.
 */
data class HeroBannerModel(
    var image: String?,
    var title: String?,
    var bottomContent: String?,
    var backgroundColor: Int?,
    var textColor: Int?,
    var params: HashMap<String, Any>?,
    var tc: String?,
    var hasTc: Boolean?,
    var isVideo: Boolean?,
    var videoUrl: String?,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable()
