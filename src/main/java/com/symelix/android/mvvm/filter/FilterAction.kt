/*
 * Closed set of commands, each carrying its payload: a parent list, tab pairs, or navigation
 * parameters with filter data. Empty carries nothing, and a when over FilterAction can be
 * exhaustive.
 */
package com.symelix.android.mvvm.filter

import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.model.api.FilterData
import com.symelix.android.mvvm.filter.model.api.NavBarData

sealed class FilterAction {
    object Empty : FilterAction()

    data class SetParentAdapter(val parents: List<FilterParentData>) : FilterAction()

    data class SetupTab(
        val tabs: List<Pair<String, NavBarData>>
    ) : FilterAction()

    /**
     * Either field may be null, so the receiver must handle each being missing on its own.
     */
    data class SideMenuNavigation(
        val navigationParams: NavigationParams?,
        val filterData: FilterData?
    ) : FilterAction()
}
