/*
 * An immutable Actionable that carries the landing target, an optional brand, filters and a screen
 * title as constructor properties.
 */
package com.symelix.android.mvvm.common.models

data class CouponClickModel(
    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any>?,
    override val clIntFilters: java.util.ArrayList<Int>?,
    override val shayaFilters: java.util.ArrayList<Int>?,
    override val screenTitle: String?
) : Actionable()
