/*
 * Holds the state of a store-pickup landing screen: it loads a list of widget models through
 * StorePickupRepository and exposes them, and the steps and FAQ entries nested in each, by
 * position to whatever renders them. Every getter reads landingWidgets directly, so results change
 * once fetchStorePickupLandingWidgets posts a new list. selectTab and selectChild record the
 * user's choice and move pageState, while reloadStores and showStores only forward tracking calls
 * to sessionRepository.
 */
package com.symelix.android.mvvm.storepickup.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.storepickup.StorePickupRepository
import com.symelix.android.mvvm.storepickup.model.StorePickUpFaq
import com.symelix.android.mvvm.storepickup.model.StorePickUpStep
import com.symelix.android.mvvm.storepickup.model.StorePickUpWidgetModel
import kotlinx.coroutines.launch

class StorePickUpLandingViewModel(application: Application) : BaseViewModel2(application) {

    companion object

    /**
     * Starts at 0; selectTab sets it to 1 and selectChild to 2, and nothing here sets it back.
     */
    val pageState: MutableLiveData<Int> = MutableLiveData(0)
    val landingWidgets: MutableLiveData<List<StorePickUpWidgetModel>?> = MutableLiveData()
    /**
     * -1 means no child is expanded; selectChild toggles it.
     */
    val expandedPosition: MutableLiveData<Int?> = MutableLiveData(-1)

    var selectedTab = -1
        private set
    var groupIndex = -1
        private set
    private var childIndex = -1

    fun selectTab(index: Int) {
        selectedTab = index
        pageState.value = 1
    }

    /**
     * Null only while no list is loaded; a position outside the list throws from List.get rather
     * than returning null, and the nested step and FAQ lookups behave the same way.
     */
    private fun getWidgetAt(position: Int) =
        landingWidgets.value?.get(position)

    fun getWidgetTitle(position: Int) = getWidgetAt(position)?.imageUrl

    fun getWidgetSubtitle(position: Int) = getWidgetAt(position)?.screenTitle

    fun getWidgetParams(position: Int) = getWidgetAt(position)?.params

    fun getWidgetLink(position: Int) = getWidgetAt(position)?.title

    fun getWidgetNote(position: Int) = getWidgetAt(position)?.type

    fun getWidgetCount() = landingWidgets.value?.size ?: 0

    private fun getChildItem(groupPosition: Int, childPosition: Int): StorePickUpStep? {
        return getWidgetAt(groupPosition)?.stepList?.get(childPosition)
    }

    private fun getItemAt(groupPosition: Int, childPosition: Int): StorePickUpFaq? {
        return getWidgetAt(groupPosition)?.faqList?.get(childPosition)
    }

    fun getItemTitle(groupPosition: Int, childPosition: Int) =
        getItemAt(groupPosition, childPosition)?.answer

    fun getItemSubtitle(groupPosition: Int, childPosition: Int) =
        getItemAt(groupPosition, childPosition)?.question

    fun getItemCount(groupPosition: Int) =
        getWidgetAt(groupPosition)?.faqList?.size ?: 0

    fun getChildTitle(groupPosition: Int, childPosition: Int) =
        getChildItem(groupPosition, childPosition)?.text

    fun getChildSubtitle(groupPosition: Int, childPosition: Int) =
        getChildItem(groupPosition, childPosition)?.index

    fun getChildDetail(groupPosition: Int, childPosition: Int) =
        getChildItem(groupPosition, childPosition)?.title

    fun getChildCount(position: Int) = getWidgetAt(position)?.stepList?.size ?: 0

    fun selectChild(groupPosition: Int, childPosition: Int) {
        val selected = expandedPosition.value
        // Compares only the child position, not the group: with a value of 3, selectChild(g, 3)
        // collapses to -1 and selectChild(g, 5) expands 5, whatever g is.
        if (selected == null || childPosition != selected)
            expandedPosition.value = childPosition
        else expandedPosition.value = -1
        groupIndex = groupPosition
        childIndex = childPosition
        pageState.value = 2
    }

    fun reloadStores() {
        sessionRepository.trackBopisBrowseClick()
    }

    fun showStores() {
        sessionRepository.trackBopisViewPage()
    }

    /**
     * Runs on ioContext inside viewModelScope, so it is cancelled when the ViewModel is cleared;
     * postValue is used because the coroutine may be off the main thread.
     */
    fun fetchStorePickupLandingWidgets() = viewModelScope.launch(ioContext) {
        landingWidgets.postValue(StorePickupRepository.fetchStores())
    }

}
