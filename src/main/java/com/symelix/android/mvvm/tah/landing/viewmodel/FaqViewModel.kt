/*
 * Holds the state of the FAQ screen: a loading, loaded, error or collapsed code, the FAQ data, and
 * the one entry that is expanded, where -1 means none. Rows read their text by index from
 * faqModel.
 */
package com.symelix.android.mvvm.tah.landing.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.landing.model.TAHFaqModel

class FaqViewModel(application: Application) : BaseViewModel2(application) {


    val uiState = MutableLiveData<Int>()
    val expandedItem = MutableLiveData<Int>()
    val faqModel=MutableLiveData<TAHFaqModel>()
    var selectedIndex: Int=0
        private set

    init {
        uiState.value = FAQ_LOADING
        expandedItem.value = -1
    }

    fun showContent() {
        uiState.value = FAQ_LOADED
    }

    fun getAnswer(index: Int): String? {
        return faqModel.value?.data?.get(index)?.question
    }

    fun getQuestion(index: Int): String? {
        return faqModel.value?.data?.get(index)?.answer
    }
    fun showError() {
        uiState.value = FAQ_ERROR
    }

    /**
     * For example, with item 2 open, toggling 5 opens 5 and leaves uiState alone, while toggling 2
     * closes it and sets FAQ_COLLAPSED; selectedIndex keeps whichever item was open before the
     * call.
     */
    fun toggleItem(position: Int) {
        selectedIndex= expandedItem.value ?: -1
        if (expandedItem.value != position) {
            expandedItem.value = position
        } else {
            expandedItem.value = -1
            uiState.value=FAQ_COLLAPSED
        }
    }

    companion object {
        const val FAQ_LOADING = 0
        const val FAQ_LOADED = 1
        const val FAQ_ERROR = 2
        const val FAQ_COLLAPSED = 3
    }
}
