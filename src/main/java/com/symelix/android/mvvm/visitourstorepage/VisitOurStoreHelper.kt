/*
 * Gives the store page one entry point to app preferences and to the store-list API call.
 */
package com.symelix.android.mvvm.visitourstorepage

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.util.helpers.AppPreferences

object VisitOurStoreHelper {

    /**
     * Each preference helper returns null when AppPreferences.getInstance() gives null.
     */
    fun getString(key: String, defaultValue: String)=AppPreferences.getInstance()?.getStringWithDefault(key, defaultValue)

    fun saveIntList(key: String, value: ArrayList<Int>)=AppPreferences.getInstance()?.putIntegerList(key,value)

    fun saveString(key: String, value: String)=AppPreferences.getInstance()?.setStringForKey(key, value)


    suspend fun fetchStoreList() = getApi().getStoreList()

}
