/*
 * Bundles a rewards card's texts, sizes, points and visibility switches with the navigation
 * properties overridden from Actionable; every property is nullable except landingPage.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * The visibility flags are Boolean?, so each reader decides how null maps to shown or hidden;
 * generated equals and copy cover all eighteen constructor properties.
 */
data class RewardsModel(
    var title: String?,
    var subTitle: String?,
    var bottomText: String?,
    var cardHeight: Int?,
    var xclPoints: Int?,
    var lineVisibility: Boolean?,
    var isProfileCompleted: Boolean?,
    var validityVisibility: Boolean?,
    var validity: String?,
    var expireText: String?,
    var expireTextVisibility: Boolean?,
    var pageType: String?,
    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any?>?,
    override val shayaFilters: java.util.ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: java.util.ArrayList<Int>?
) : Actionable()
