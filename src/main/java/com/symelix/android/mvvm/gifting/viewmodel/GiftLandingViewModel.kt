/*
 * Holds the gift list for the landing screen and the selected index as LiveData.
 * getGiftLandingInfo fills the list in the background, and the adapter and holders then read it by
 * index through the getters. The navigation methods only record tracking events on
 * sessionRepository.
 */
package com.symelix.android.mvvm.gifting.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.gifting.model.GiftingModel
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GiftLandingViewModel(application: Application) : BaseViewModel2(application) {

    val giftItems = MutableLiveData<ArrayList<GiftingModel>>()
    val selectedIndex = MutableLiveData<Int>()

    fun setSelectedIndex(selectedIndex: Int) {
        this@GiftLandingViewModel.selectedIndex.value = selectedIndex
    }

    fun navigateNext() {
        sessionRepository.trackGiftGetStartedClick()
    }

    fun navigatePrevious() {
        sessionRepository.trackGiftKnowMoreClick()
    }

    fun navigateHome() {
        sessionRepository.trackGiftTheresMoreClick()
    }

    /**
     * The fetch runs on ioContext, so the result is posted with postValue rather than set
     * directly. The returned Job lets a caller wait for or cancel the load.
     */
    fun getGiftLandingInfo(): Job {
        return viewModelScope.launch(ioContext) {
            val giftingItems = GiftingCheckoutRepository.fetchGiftingOptions()
            giftItems.postValue(giftingItems)
        }
    }

    /**
     * This returns null only when no list has loaded yet. Once loaded, an index outside the list
     * throws.
     */
    fun getGiftAt(index: Int): GiftingModel? {
        return giftItems.value?.get(index)
    }

    fun getGiftTitle(index: Int): String? {
        return getGiftAt(index)?.action
    }

    fun getGiftCount(): Int {
        return giftItems.value?.size ?: 0
    }

    /**
     * If the gift or its url is null, toString yields the four-character string "null", not an
     * empty one.
     */
    fun getGiftSubtitle(index: Int): String {
        return getGiftAt(index)?.url.toString()
    }

}
