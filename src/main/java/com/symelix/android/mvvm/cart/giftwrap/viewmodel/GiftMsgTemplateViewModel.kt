/*
 * Holds the state of the gift message picker: the fetched template data, the chosen relation and
 * occasion ids, the message list those ids select and the picked message index. Loading starts in
 * init and is published through LiveData, so the relation, occasion and message lookups return
 * nothing until that value arrives. The screen picks a relation and then an occasion, which
 * rebuilds the message list; picking a message and pressing done hands the result to
 * containerViewModel, which must be assigned before any method that reads it. progressLiveData
 * carries plain integer codes for each of these steps.
 */
package com.symelix.android.mvvm.cart.giftwrap.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.CartGiftMessageListModel
import com.symelix.android.models.cartModel.GiftRelationshipAndOccasionModel
import com.symelix.android.mvvm.cart.giftwrap.GiftWrapRepository
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch

class GiftMsgTemplateViewModel(application: Application) : BaseViewModel2(application) {
    lateinit var containerViewModel: GiftWrapContainerViewModel

    private var selectedRelationId: String? = null
    private var selectedOccasionId: String? = null
    private val cartGiftWrapMsgTemplates = MutableLiveData<CartGiftMessageListModel>()
    private val progressLiveData = MutableLiveData<Int>()
    private val messageLiveData = MutableLiveData<String>()
    /**
     * -1 means no message is picked; otherwise it indexes selectedMsgList.
     */
    private var selectedMsgIndex = -1
    private var selectedMsgList = arrayListOf<String>()

    fun getProgressLiveData() = progressLiveData
    fun getMessageLiveData() = messageLiveData

    init {
        // postValue works from any thread and this block runs on ioContext; code 1 is posted
        // before the fetch and code 2 after it.
        viewModelScope.launch(ioContext) {
            progressLiveData.postValue(1)
            cartGiftWrapMsgTemplates.postValue(GiftWrapRepository.instance.fetchGiftMessageList())
            progressLiveData.postValue(2)
        }
    }

    /**
     * Rebuilds selectedMsgList from the current relation and occasion and publishes its size; with
     * no relation the list stays empty and nothing is published.
     */
    private fun updateMessageCount() {
        selectedMsgList.clear()


        if (selectedRelationId.isNullOrBlank())
            return

        // For relation r1 and occasion o2 the key is r1_o2, and a null occasion gives r1_null.
        val key = "${selectedRelationId}_${selectedOccasionId}"

        // Messages for the relation/occasion pair, falling back to the common ones
        cartGiftWrapMsgTemplates.value?.getGiftMessage()?.get(key)?.getMsg()?.let {
            if (it.isNotEmpty())
                selectedMsgList.addAll(it)
        }

        if (selectedMsgList.isEmpty()) {
            cartGiftWrapMsgTemplates.value?.getCommonMsg()?.getMsg()?.let {
                if (it.isNotEmpty())
                    selectedMsgList.addAll(it)
            }
        }

        // Code 3 marks a rebuilt list; this value and the count text use setValue, so this must
        // run on the main thread.
        progressLiveData.value = 3

        if (selectedMsgList.size == 1)
            messageLiveData.value = "1 Message"
        else
            messageLiveData.value = "${selectedMsgList.size} Messages"

    }

    /**
     * Returns the occasions under the current relation id, or null; whenever a relation is set it
     * also clears selectedOccasionId, including when reached through getOccasionIndex.
     */
    fun getOccasionsForRelation(): ArrayList<GiftRelationshipAndOccasionModel>? {
        if (selectedRelationId != null) {
            selectedOccasionId = null
            cartGiftWrapMsgTemplates.value?.occasionList?.get(selectedRelationId)?.let {
                return it
            }
        }
        return null
    }

    /**
     * Returns the spinner position of the occasion matching the container's selected relationship,
     * shifted by one for the leading none entry; 0 means none or no match.
     */
    fun getOccasionIndex(): Int {
        val occasions = getOccasionsForRelation()
        if (!occasions.isNullOrEmpty()) {
            for (index in occasions.indices) {
                if (occasions[index].getId() == containerViewModel.getSelectedRelationship()) {
                    return index + 1
                }
            }
        }
        return 0
    }

    /**
     * Compares relation ids with the container's selected occasion, which is where this class
     * stores the relation id, and adopts the match as selectedRelationId; a match at list index 2
     * returns 3.
     */
    fun getRelationIndex(): Int {
        val relations = getRelationsList()
        if (!relations.isNullOrEmpty()) {
            for (index in relations.indices) {
                if (relations[index].getId().equals(containerViewModel.getSelectedOccasion())) {
                    selectedRelationId = containerViewModel.getSelectedOccasion()
                    return index + 1
                }
            }
        }
        return 0
    }


    fun hasRelationSelected() =
        containerViewModel.getSelectedOccasion() != null

    fun isSelectedIndex(index: Integer): Boolean {
        return index.toInt() == selectedMsgIndex
    }

    /**
     * An index outside selectedMsgList throws IndexOutOfBoundsException at the tracking call,
     * after code 5 has already been set.
     */
    fun onMsgRbClick2(index: Integer) {
        Log.d("PVN", "---> onMsgRbClick() index:" + index)
        selectedMsgIndex = index.toInt()
        progressLiveData.value = 5
        sessionRepository.trackGiftMessageSelect(selectedMsgList[selectedMsgIndex])
    }

    fun onDoneClick2() {
        Log.d("PVN", "---> onDoneClick() ")
        // Saves only when the index points into the current list, and otherwise sets code 4 and
        // leaves the container unchanged; the relation id goes into saveSelection's first
        // parameter and the occasion id into its second.
        if (selectedMsgList.size > selectedMsgIndex && selectedMsgIndex >= 0) {
            containerViewModel.saveSelection(
                selectedRelationId,
                selectedOccasionId,
                selectedMsgIndex,
                selectedMsgList[selectedMsgIndex]
            )
        } else
            progressLiveData.value = 4
    }

    /**
     * Index 0 is the "none" entry, and other indexes map to relations_list[index - 1]. The relation is
     * reported only when selected is false.
     */
    fun onRelationSelected(index: Int, selected: Boolean) {
        // An index past the end of relations_list throws from get, and a missing template value
        // leaves selectedRelationId unchanged.
        if (index == 0)
            selectedRelationId = null
        else {
            cartGiftWrapMsgTemplates.value?.relations_list?.get(index - 1)?.let {
                if (!selected)
                    sessionRepository.trackRelationshipSelect(it.getName())
                selectedRelationId = it.getId()
            }
        }
    }

    fun onOccasionSelected(index: Int) {
        // Choosing none clears the occasion and the picked message, but updateMessageCount still
        // runs afterwards; with a relation set it looks up the relation_null key and can fall back
        // to the common messages.
        if (index == 0) {
            selectedOccasionId = null
            selectedMsgList.clear()
            selectedMsgIndex = -1
            progressLiveData.value = 3
        } else {
            // The index is shifted by one for the none entry, and an out-of-range index throws
            // from get.
            cartGiftWrapMsgTemplates.value?.occasionList?.get(selectedRelationId)?.get(index - 1)
                ?.let {
                    selectedOccasionId = it.getId()
                    sessionRepository.trackOccasionSelect(it.getName())
                }
        }
        updateMessageCount()


    }


    fun getRelationsList(): ArrayList<GiftRelationshipAndOccasionModel>? {
        return cartGiftWrapMsgTemplates.value?.relations_list
    }

    fun getMsgTemplatesLiveData() = cartGiftWrapMsgTemplates

    /**
     * Restores relation, occasion and message index from a previously chosen message text by
     * searching every template key for the first exact match.
     */
    fun setSelections(selectedMsg: String?) {
        Log.d("PVN", "--> setSelections() called <-------")
        Log.d("PVN", "---> selectedMsg: $selectedMsg")

        /*-----------------------------Set Message & Relation-------------------------------------*/
        var keyArr = listOf<String>()
        cartGiftWrapMsgTemplates.value?.getGiftMessage()?.let { giftMessage ->
            var found = false
            for (key in giftMessage.keys) {
                // A key that maps to null ends the whole method, not just this iteration.
                val message = giftMessage[key] ?: return
                if (!message.getMsg().isNullOrEmpty()) {
                    for (iindex in message.getMsg().indices) {
                        if (message.getMsg()[iindex].equals(selectedMsg)) {
                            selectedMsgIndex = iindex
                            containerViewModel.setSelectedIndex(selectedMsgIndex)
                            // Keys have the form relation_occasion, so r1_o2 splits into [r1, o2];
                            // only the first two parts are used below.
                            keyArr = key.split("_")
                            found = true
                            break
                        }
                    }
                }
                if (found) break
            }
            if (keyArr.size < 2) {
                return
            }
            Log.d("PVN", "---> keyArr: $keyArr")
        } ?: return

        // The relation id is stored in the container's occasion slot, which is the slot
        // getRelationIndex reads.
        if (!cartGiftWrapMsgTemplates.value?.relations_list.isNullOrEmpty()) {

            for (i in cartGiftWrapMsgTemplates.value!!.relations_list.indices) {
                if (cartGiftWrapMsgTemplates.value!!.relations_list[i].getId().equals(keyArr[0])) {
                    containerViewModel.setSelectedOccasion(
                        cartGiftWrapMsgTemplates.value!!.relations_list[i].getId()
                    )
                }
            }
        }

        selectedRelationId = containerViewModel.getSelectedOccasion()

        /*-----------------------------Set Occasion-------------------------------------*/

        Log.d("PVN", "---> selectedRelationId: " + containerViewModel.getSelectedOccasion())
        Log.d(
            "PVN",
            "---> cartGiftWrapMsgTemplates.value?.occasionList: ${cartGiftWrapMsgTemplates.value?.occasionList}"
        )

        // Looks up the matched occasion under the restored relation and stores it in the
        // container's relationship slot, which getOccasionIndex reads; selectedOccasionId then
        // copies that slot even when no occasion matched.
        if (!cartGiftWrapMsgTemplates.value?.occasionList.isNullOrEmpty()) {
            cartGiftWrapMsgTemplates.value!!.occasionList[selectedRelationId]
                ?.let { occasionNames ->
                    for (o in occasionNames.indices) {
                        if (occasionNames[o].getId().equals(keyArr[1])) {
                            containerViewModel.setSelectedRelationship(occasionNames[o].getId())
                        }
                    }
                }
            selectedOccasionId = containerViewModel.getSelectedRelationship()

        }
        Log.d("PVN", "---> selectedOccasionId: $selectedOccasionId")
    }

    fun clearMessage() {
        progressLiveData.value = 0
        messageLiveData.value = ""
    }

    fun getMessageCount(): Int {
        return selectedMsgList.size
    }

    fun getMessageAt(index: Integer): String {
        return selectedMsgList[index.toInt()]
    }

    fun setSelectedMsgIndex(index: Int) {
        this.selectedMsgIndex = index
    }

    /**
     * Returns true only when both the relation id and the occasion id are non-blank.
     */
    fun isSelectionEmpty(): Boolean {
        if (selectedRelationId.isNullOrBlank() || selectedOccasionId.isNullOrBlank()) {
            return false
        }
        return true
    }

    companion object
}
