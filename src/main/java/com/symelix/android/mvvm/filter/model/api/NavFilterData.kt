/*
 * Holds the nav bar list that Gson maps from the s4AppNavbars key.
 */
package com.symelix.android.mvvm.filter.model.api

import com.google.gson.annotations.SerializedName

data class NavFilterData(
    @SerializedName("s4AppNavbars") val navBarList: List<NavBarData>? = null
)
