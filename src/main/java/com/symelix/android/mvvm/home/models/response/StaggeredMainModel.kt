/*
 * Pairs an optional title with a list of StaggeredGridModel items. It has no Parcelable or Gson
 * mapping.
 */
package com.symelix.android.mvvm.home.models.response

import com.symelix.android.mvvm.home.models.StaggeredGridModel

data class StaggeredMainModel(
        val title: String?,
        val staggeredGridModel: ArrayList<StaggeredGridModel>
)
