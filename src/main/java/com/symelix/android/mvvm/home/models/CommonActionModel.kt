/*
 * Carries only the Actionable navigation fields, with no display data, so generated equality and
 * hashing compare just landing page, brand, filters and screen title.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

data class CommonActionModel(
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable()
