/*
 * Holds only the six navigation properties that Actionable declares and no display fields, so two
 * instances are equal exactly when those six values match.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

data class TahOrShopsForButtonsModel(
    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any?>?,
    override val shayaFilters: java.util.ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: java.util.ArrayList<Int>?
) : Actionable()
