/*
 * Keeps the gift message selection shared between screens: the message text, its index and two id
 * slots, plus a LiveData flag raised when a selection is saved. saveSelection writes all four
 * fields and sets the flag to 1. setSelectedMessage wipes every field whenever a different message
 * arrives, so calling it after the individual setters discards their values.
 */
package com.symelix.android.mvvm.cart.giftwrap.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class GiftWrapContainerViewModel(application: Application) : BaseViewModel2(application) {

    fun setSelectedMessage(message: String?) {
        // Passing the current message again keeps the stored ids and index.
        if(message == selectedMessage) {
            return
        }
        reset()
        selectedMessage = message
    }

    fun saveSelection(occasion: String?, relationship: String?, index: Int, message : String?) {
        selectedOccasion = occasion
        selectedRelationship = relationship
        selectedMessage = message
        selectedIndex = index
        // This uses setValue, so saveSelection must be called on the main thread; observers see 1
        // here and -1 after clearSelectedIndex.
        selectedIndexLiveData.value = SELECTED
    }

    private fun reset() {
        selectedOccasion = null
        selectedRelationship = null
        selectedMessage = null
        selectedIndex = -1
    }

    private var selectedIndex = -1
    private var selectedRelationship: String? = null
    private var selectedOccasion: String? = null
    private var selectedMessage: String? = null
    private val selectedIndexLiveData = MutableLiveData<Int>()

    companion object {
        private val SELECTED = 1
        fun getDefaultFlag(): Int {
            return SELECTED
        }
    }

    fun getSelectedIndexLiveData() =  selectedIndexLiveData

    fun clearSelectedIndex() {
        selectedIndexLiveData.value = -1
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
    fun setSelectedRelationship(relationId: String?) {
        selectedRelationship = relationId
    }
    fun setSelectedOccasion(occasionId: String?) {
        selectedOccasion = occasionId
    }
    fun getSelectedMessage() : String?{
        return selectedMessage
    }


    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun getSelectedRelationship(): String? {
        return selectedRelationship
    }
    fun getSelectedOccasion(): String? {
        return selectedOccasion
    }

}
