package com.symelix.android.mvvm.emi.viewmodel

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.CustomTypefaceSpan
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.emi.model.BaseEmiDetail
import com.symelix.android.mvvm.emi.model.Tutorial
import com.symelix.android.mvvm.emi.model.ValidatePincodeEmiOption

/**
 * Backs the EMI details list, whose items come from detailsLiveData and are addressed by index.
 * pincodeEditable and pincodeLocked are always set to opposite values in this class.
 */
class EmiViewModel(application: Application) :
    BaseViewModel2(application) {

    companion object

    /** UI state */
    val viewState = MutableLiveData(0)

    /** Data sources */
    val detailsLiveData: MutableLiveData<MutableList<BaseEmiDetail>> = MutableLiveData()

    /** Eligibility and arrow state */
    val eligibleFlag = MutableLiveData(true)
    val arrowFlag = MutableLiveData(false)
    private val arrowRotation = MutableLiveData(90f)

    /** Selection properties */
    var selectedIndex = -1

    /** Pincode properties */
    val pincodeEditable = MutableLiveData(false)
    val pincodeLocked = MutableLiveData(true)

    /** Data of the selected item */
    val detailMap = MutableLiveData<HashMap<String, Any?>>()
    val detailIndexList = MutableLiveData<ArrayList<Int?>>()

    /** Pincode shown in the editor */
    val pincodeField = ObservableField("")

    /** State properties */
    var isEditing = false

    /**
     * Emi type
     */
    var currentType = ""

    /**
     * Fetch the data for the selected item
     * @param indexDetail the index of the selected item
     */
    private fun loadDetail(indexDetail: Int) {
        // Both fields come from the same item. A missing item or field leaves them null, which
        // hasDetail reads as no detail.
        detailMap.setValue(getDetail(indexDetail)?.ctaParams)

        detailIndexList.setValue(
            getDetail(indexDetail)?.filterKeys
        )
    }

    /**
     * Locate "Eligibility" item
     * @return index of the eligibility item
     */
    fun findEligibilityIndex(): Int {
        // The first match wins. The result is -1 when the list is absent or has no eligibility
        // item.
        detailsLiveData.getValue()?.forEach {
            if (it.widgetType == "eligibility") return detailsLiveData.getValue()!!
                .indexOf(it)
        }

        return -1
    }

    /**
     * Fetch the availability of the selected item
     * @param indexDetail the index of the selected item
     * @return the availability, or null if there is no item
     */
    fun isDetailValid(
        indexDetail: Int
    ): Boolean? {
        return getDetail(indexDetail)?.isAvailable
    }

    /**
     * Build the text of an item, highlighting "Oops" when the item is unavailable
     * @param indexDetail the index of the selected item
     */
    fun formatDetailTitle(indexDetail: Int): SpannableString {
        val spannableString = SpannableString(
            getDetailText(
                indexDetail
            )
        )

        // An absent list gives null here, which is treated like an available item, so no highlight
        // is added.
        if (isDetailValid(
                indexDetail
            ) == false
        ) {
            val text = getDetailText(
                indexDetail
            )

            if (text != null && text.contains(
                    "Oops"
                )
            ) {
                // The colour and typeface spans share the word's range and the character after
                // it ("Oops!"), as far as the text goes.
                val start = text.indexOf("Oops")
                val end = minOf(start + 5, text.length)
                spannableString.setSpan(
                    ForegroundColorSpan(-355469),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    CustomTypefaceSpan(
                        "", Typeface.create("sans-serif", Typeface.NORMAL)
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }

        return spannableString
    }

    /**
     * Join the special notes of an item, one per line
     * @param indexDetail the index of the selected item
     */
    fun getNotesText(indexDetail: Int):String {
        // Uses specialNotes, not the notes list that getDetailOption reads.
        val emiDetails = getDetail(indexDetail)
        val specialNotes = StringBuilder()
        emiDetails?.let {
            // Notes are joined with "\n" and no trailing separator, so ["a", "b"] gives "a\nb". No
            // item or no notes gives "".
            it.specialNotes?.forEach { note ->
                if (TextUtils.isEmpty(specialNotes)) {
                    specialNotes.append(note)
                } else {
                    specialNotes.append("\n").append(note)
                }
            }
        }

       return specialNotes.toString()

    }

    /**
     * Fetch the widget type of an item
     * @param indexDetail the index of the selected item
     * @return the widget type, or an empty string
     */
    fun getDetailKey(
        indexDetail: Int
    ): String {
        // Bounds are checked here because getDetail indexes the list without checking.
        return if (indexDetail < 0 || indexDetail >= getDetailCount())
            ""
        else
            getDetail(indexDetail)?.widgetType
                ?: ""
    }

    /**
     * Retrieve whether an item has registered details
     * @param indexDetail the index of the selected item
     */
    fun hasDetail(
        indexDetail: Int
    ): Boolean {
        // Side effect: this replaces detailMap and detailIndexList with this item's data, so
        // calling it also changes the selected-item data.
        loadDetail(
            indexDetail
        )

        return detailMap.getValue() != null
    }

    /**
     * Update the pincode and availability
     * @param pincode the input pincode
     * @param emiOption the corresponding data object
     */
    fun updatePincode(
        pincode: String, emiOption: ValidatePincodeEmiOption
    ) {
        // Without an eligibility item nothing is stored, not even the pincode.
        val index = findEligibilityIndex()

        /** Only when an eligibility item exists */
        if (index != -1) {
            /** Update the eligibility item to reflect the availability */

            detailsLiveData.getValue()?.get(
                index
            )?.isAvailable = emiOption.isAvailable

            // An available pincode locks the editor. An unavailable one reopens it so another
            // pincode can be entered.
            if (emiOption.isAvailable) {
                /** Lock the editor */
                pincodeLocked.setValue(true)
                pincodeEditable.setValue(false)
            } else {
                /** Allow the pincode to be changed */
                pincodeLocked.setValue(false)
                pincodeEditable.setValue(true)
            }

            /** Update the view with the text to be shown */
            detailsLiveData.getValue()?.get(
                index
            )?.text = emiOption.text

            detailsLiveData.getValue()?.get(
                index
            )?.pincode = pincode

            /** Keep the pincode in the bound field */
            pincodeField.set(pincode)
        }
    }

    /**
     * Colour the editor text and put the cursor at its end
     * @param editText the editor view
     */
    fun styleEditText(editText: EditText) {
        editText.setTextColor((getApplication<Application>() as MainApplication).getColor(R.color.grey_800ff))
        // The cursor goes to the end so typing continues after the existing pincode.
        editText.setSelection(editText.text.length)
    }

    fun toggleExpanded(indexDetail: Int) {
        // The EMI type is stored on every toggle, before the arrow flips.
        requestEmiType(currentType)
        // A rotation of 90 pairs with collapsed (false) and 270 with expanded (true). When
        // arrowFlag has no value, neither branch runs and only selectedIndex and viewState change.
        if (arrowFlag.getValue() == true) {
            arrowFlag.setValue(false)
            arrowRotation.setValue(90f)
        } else if (arrowFlag.getValue() == false) {
            arrowFlag.setValue(true)
            arrowRotation.setValue(270f)
        }

        selectedIndex = indexDetail
        viewState.setValue(1)
    }

    fun requestEmiType(type: String) {
        sessionRepository.trackToggleEmi(type)
    }

    /**
     * Add an empty row when the given index is the last one, otherwise remove the last row
     * @param indexDetail the index to compare with the last index
     * @return true if a row was added
     */
    fun toggleFooterRow(
        indexDetail: Int
    ): Boolean {
        // This is the index of the last row, or -1 for an empty or absent list. With 3 rows,
        // indexDetail 2 appends a blank BaseEmiDetail, giving 4 rows and returning true. Any other
        // index removes row 2 and returns false.
        val swap = getDetailCount() - 1

        return if (swap == indexDetail)
            // An absent list gives false and nothing is added.
            detailsLiveData.getValue()?.add(BaseEmiDetail()) ?: false
        else {
            // Skips removeAt when the list is empty.
            if (swap != -1)
                detailsLiveData.getValue()?.removeAt(
                    swap
                )

            false
        }
    }

    /**
     * Choose the selected item for display
     * @param indexDetail the selected item
     */
    fun selectDetail(
        indexDetail: Int
    ) {
        loadDetail(
            indexDetail
        )

        viewState.setValue(2)
    }

    /**
     * Kick off the pincode editor to allow the user to change it
     * @param indexDetail the selected item
     */
    fun startPincodeEdit(
        indexDetail: Int
    ) {
        pincodeEditable.setValue(true)
        pincodeLocked.setValue(false)
        // The editor starts from the item's stored pincode, which updatePincode writes.
        pincodeField.set(getDetailSubtitle(indexDetail))

        viewState.setValue(4)
    }

    /**
     * Reset the view state
     */
    fun resetState() {
        viewState.setValue(3)
    }

    /**
     * Fetch the list items for a collection
     * @param indexDetail the index of the selected item
     * @return the list of notes
     */
    private fun getDetailNotesList(indexDetail: Int): List<String>? {
        val emiDetail = getDetail(indexDetail)

        return emiDetail?.notes
    }

    /**
     * Output a data object
     * @param indexDetail the selected item
     */
    fun getDetail(indexDetail: Int): BaseEmiDetail? {
        // Indexes directly with no bounds check. Only getDetailKey checks bounds before calling
        // this.
        return detailsLiveData.getValue()?.get(indexDetail)
    }

    /**
     * Output the number of available items
     * @return the number of available items
     */
    fun getDetailCount(): Int = detailsLiveData.getValue()?.size ?: 0

    /**
     * Fetch the CTA of an item
     * @param indexDetail the selected item
     * @return the CTA of the item
     */
    fun getDetailId(indexDetail: Int): String? {
        val detail = getDetail(indexDetail)

        // The value is the item's cta field.
        return detail?.cta
    }

    /**
     * Fetch the title of an item
     * @param indexDetail the index of the selected item
     * @return the title of the item
     */
    fun getDetailTitle(indexDetail: Int): String? {
        val detail = getDetail(indexDetail)

        return detail?.title
    }

    /**
     * Fetch the pincode of an item
     * @param indexDetail the index of the selected item
     * @return the pincode of the item
     */
    fun getDetailSubtitle(indexDetail: Int): String? {
        val detail = getDetail(indexDetail)

        return detail?.pincode
    }


    /**
     * Fetch the collected-list of a collection item
     * @param indexDetail the selected item
     * @return the list of key-value lists
     */
    fun getDetailLists(indexDetail: Int):  ArrayList<ArrayList<String>>? {
        return getDetail(indexDetail)?.emiTable
    }

    /**
     * Fetch the text of an item
     * @param indexDetail the index of the selected item
     * @return the text of the item
     */
    fun getDetailText(indexDetail: Int): String? {
        val detail = getDetail(indexDetail)

        return detail?.text
    }

    /**
     * Fetch the notes item from a collection
     * @param indexDetail the selected item
     * @param indexNote the selected note
     * @return the input note
     */
    fun getDetailOption(
        indexDetail: Int,
        indexNote: Int
    ): String? {
        // Reads the item's notes list, whereas getDetailNote reads terms.
        val detail = getDetailNotesList(
            indexDetail
        )

        return detail?.get(
            indexNote
        )
    }

    /**
     * Returns the number of notes of an item
     * @param indexDetail the selected item
     * @return the number of notes available
     */
    fun getDetailOptionCount(indexDetail: Int): Int {
        val detail = getDetailNotesList(
            indexDetail
        )

        return detail?.size ?: 0
    }

    /**
     * Fetch the input item from the details
     * @param indexDetail the selected item
     * @param indexItem the selected sub-item
     *
     * @return the input item if valid, otherwise null
     */
    fun getDetailItem(indexDetail: Int, indexItem: Int): String? {
        val detailItems = getDetailItems(indexDetail)

        return detailItems?.get(indexItem)
    }

    /**
     * Locate an input item containing steps and details
     * @param indexDetail the selected item
     * @return the collection of steps list
     */
    fun getDetailItems(
        indexDetail: Int
    ): ArrayList<String>? {
        // Reads the item's steps list.
        return getDetail(indexDetail)?.steps
    }

    /**
     * Returns the number of steps of an item
     * @param indexDetail the selected item
     * @return the number of steps available
     */
    fun getDetailItemCount(
        indexDetail: Int
    ): Int {
        return getDetailItems(
            indexDetail
        )?.size ?: 0
    }

    /**
     * Validate an item contains a lead title
     * @param indexDetail the selected item
     * @return true if the item contains a lead title
     */
    fun hasDetailTitle(indexDetail: Int): Boolean {
        // Also false when the list is absent or the index has no item.
        return getDetailTitle(
            indexDetail
        ) != null
    }

    /**
     * Fetch the terms list of a collection item
     * @param indexDetail the selected item
     * @return the terms list
     */
    fun getDetailNotes(
        indexDetail: Int
    ): ArrayList<String>? {
        return getDetail(indexDetail)?.terms
    }

    /**
     * Rotation of the expand arrow
     */
    fun getArrowRotation(): MutableLiveData<Float> {
        return arrowRotation
    }

    /**
     * Fetch the input item from the detail terms
     * @param indexDetail the selected item
     * @param indexNote the input note
     * @return the selected item from the terms
     */
    fun getDetailNote(indexDetail: Int, indexNote: Int): String? {
        val detailNotes = getDetailNotes(
            indexDetail
        )

        return detailNotes?.get(
            indexNote
        )
    }

    /**
     * Returns the number of terms of an item
     * @param indexDetail the selected item
     * @return the number of terms available
     */
    fun getDetailNoteCount(
        indexDetail: Int
    ): Int {
        return getDetailNotes(indexDetail)?.size ?: 0
    }

    fun getDetailLabel(indexDetail: Int): String? {
        // Same value as getDetailTitle.
        return getDetail(indexDetail)?.title
    }

    fun getDetailTutorials(indexDetail: Int): ArrayList<Tutorial>? {
        return getDetail(indexDetail)?.tutorials
    }

    fun getDetailCode(indexDetail: Int): String? {
        // The value is the item's url field.
        return getDetail(indexDetail)?.url
    }
}
