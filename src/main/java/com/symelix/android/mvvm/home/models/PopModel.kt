/*
 * Carries display text for a card (header, title, subtitle, bottom text, installment paid and page
 * type) and an optional card height. It also holds the landing page, brand, filters and screen
 * title it overrides from Actionable. It overrides no equals, hashCode or toString, so those come
 * from its supertype.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

class PopModel(

    val headerText: String?,
    val title: String?,
    val subTitle: String?,
    val bottomText: String?,
    val cardHeight: Int?,
    val installmentPaid: String?,
    val pageType: String?,

    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any>?,
    override val shayaFilters: ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: ArrayList<Int>?,
) : Actionable()
