/*
 * Groups a titled carousel of CollectionCarouselListModel entries and gives the whole carousel its
 * own Actionable navigation fields, apart from those on each entry.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * items must always be passed as a list, possibly empty, while title may be null.
 */
data class CollectionsCarouselModel(
    var title: String?,
    var items: ArrayList<CollectionCarouselListModel>,
    override var landingPage: LandingPageType,
    override var brand: Brand?,
    override var clFilters: HashMap<String, Any>?,
    override var shayaFilters: ArrayList<Int>?,
    override var screenTitle: String?,
    override var clIntFilters: ArrayList<Int>?
) : Actionable()
