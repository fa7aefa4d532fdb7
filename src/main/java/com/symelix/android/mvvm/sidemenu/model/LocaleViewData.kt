/*
 * Carries the locale screen's observable state: statusData emits one of the four status codes
 * below, menuModel holds a MenuModel, and selectedPosition starts at -1 until something sets it.
 */
package com.symelix.android.mvvm.sidemenu.model

import androidx.lifecycle.MutableLiveData

import com.symelix.android.models.MenuModel.MenuModel

class LocaleViewData {
    val statusData = MutableLiveData<Int>()
    var menuModel = MutableLiveData<MenuModel>()
    var selectedPosition: Int = -1

    companion object {
        const val SAME_LOCALE_SELECTED = 1
        const val NEW_LOCALE_SET = 2
        const val UPDATE_ADAPTER = 3
        const val LOADING = 4

        /**
         * These getters return the same values as the constants, for callers that prefer function
         * calls.
         */
        fun getSameLocaleSelected(): Int {
            return SAME_LOCALE_SELECTED
        }

        fun getNewLocaleSet(): Int {
            return NEW_LOCALE_SET
        }

        fun getUpdateAdapter(): Int {
            return UPDATE_ADAPTER
        }

        fun getLoading(): Int {
            return LOADING
        }
    }
}
