/*
 * Bundles a nullable StatusDataModel with the values it overrides from Actionable: landing page
 * type, brand, filter collections and screen title. Only landingPage is non-nullable, so every
 * caller must supply it.
 */
package com.symelix.android.mvvm.home.models.response

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

data class StatusWrapperDataModel(
        val status: StatusDataModel?, override val landingPage: LandingPageType,
        override val brand: Brand?,
        override val clFilters: HashMap<String, Any>?,
        override val shayaFilters: ArrayList<Int>?,
        override val screenTitle: String?,
        override val clIntFilters: ArrayList<Int>?) : Actionable()
