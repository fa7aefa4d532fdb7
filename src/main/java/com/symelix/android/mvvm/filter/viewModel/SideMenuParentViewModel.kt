/*
 * Holds side-menu navigation filter data and turns it into tab setup events. fetchNavFilters swaps
 * in the repository's LiveData; the caller observes it and passes each response to
 * onNavFilterResponse. That method stores the data and, when a nav bar list exists, emits a
 * SetupTab action on tabEvents.
 */
package com.symelix.android.mvvm.filter.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.filter.FilterAction
import com.symelix.android.mvvm.filter.model.api.NavBarData
import com.symelix.android.mvvm.filter.model.api.NavFilterData
import com.symelix.android.mvvm.filter.model.api.NavFilterResponseData
import com.symelix.android.mvvm.util.network.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SideMenuParentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null until fetchNavFilters runs; each call replaces it, so observers of an earlier instance
     * get no newer results.
     */
    var navFilterLiveData: LiveData<Resource<NavFilterResponseData>>? = null
        private set

    private var navFilterData: NavFilterData? = null

    /**
     * With no replay, collectors that subscribe after an emission miss that tab setup.
     */
    private val mutableTabEvents = MutableSharedFlow<FilterAction>()
    val tabEvents: SharedFlow<FilterAction> = mutableTabEvents.asSharedFlow()

    // Emits one tab per nav bar entry, keyed by its title (empty when missing).
    private fun configureTabs() {
        navFilterData?.navBarList?.let { navBarList ->
            val tabs = arrayListOf<Pair<String, NavBarData>>()
            navBarList.forEach {
                tabs.add(Pair(it.gender.orEmpty(), it))
            }
            // Launched in viewModelScope, so the emission is cancelled if the view model is
            // cleared first.
            viewModelScope.launch(Dispatchers.Main) {
                mutableTabEvents.emit(FilterAction.SetupTab(tabs))
            }
        }
    }

    fun onNavFilterResponse(data: NavFilterResponseData) {
        val navFilter = data.data
        // Stored even when null, which clears earlier data; configureTabs reads this field, not
        // the argument.
        navFilterData = navFilter

        if (navFilter != null && navFilter.navBarList != null) {
            configureTabs()
        }
    }

    fun fetchNavFilters() {
        navFilterLiveData = appRepository.getNavFilters()
    }
}
