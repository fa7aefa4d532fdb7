/*
 * Groups a titled list of ShortBannerFirstLevelData entries; type here is a String, unlike the Int
 * type in those entries.
 */
package com.symelix.android.mvvm.filter.model

class ShortBannerFirstLevelParentData(
    var title: String? = null,
    var levelOneList: List<ShortBannerFirstLevelData>? = null,
    var type: String? = null
)
