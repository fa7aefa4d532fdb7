/*
 * Drives the engraving part of a product screen from the first engrave option of a variant.
 * setupEngrave shows the name fields, or else the initial fields, or else the predefined-text
 * spinner, and also the font spinner when fonts are listed. saveEngraveOptions turns the filled
 * entries into a key-to-text map. validateFields checks them against previously saved data. All
 * three share the child field models and the visibility flags, which default to false so that the
 * !! reads in validateFields have values.
 */
package com.symelix.android.mvvm.product.customize.model.binding

import android.graphics.Color
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import java.util.HashMap

class EngraveUIModel {

    /**
     * Set to true by setupEngrave only for an engravable variant, and false otherwise.
     */
    var isEngraveLayoutVisible = MutableLiveData<Boolean>(false)
    var engraveTitleText = MutableLiveData<String>("")

    /**
     * A single setupEngrave call sets at most one of these to true. validateFields passes them to
     * each field's checkValid.
     */
    var nameLayoutVisibility = MutableLiveData<Boolean>(false)
    var initialLayoutVisibility = MutableLiveData<Boolean>(false)

    /**
     * saveEngraveOptions sets each field's isAvail, and the fallback branch of validateFields
     * reads it.
     */
    var firstName = EditTextModel()
    var lastName = EditTextModel()
    var firstInitial = EditTextModel()
    var middleInitial = EditTextModel()
    var lastInitial = EditTextModel()
    var predefinedSpinner = SpinnerModel()
    var fontSpinner = SpinnerModel()

    /**
     * Restores the normal text and hint colour, for example after a red validation hint.
     */
    fun changeTextColor(editText: EditText) {
        editText.setTextColor(ContextCompat.getColor(editText.context, R.color.text_color))
        editText.setHintTextColor(ContextCompat.getColor(editText.context, R.color.text_color))
    }

    /**
     * Uses the same precedence as setupEngrave: names over initials over predefined text, with the
     * font handled on its own. Each field it reaches is marked available. Empty texts are left
     * out, so first name "Ann" with an empty last name gives {first_name=Ann}.
     */
    fun saveEngraveOptions(productDetail: VariantDataModel?): HashMap<String, String> {
        val map = HashMap<String, String>()

        if (productDetail?.is_engravable == true) {
            productDetail.engrave_section?.let {
                if (it.options?.isNotEmpty() == true && it.options?.get(0) != null) {
                    if (productDetail.engrave_section.options?.get(0)?.names?.isNotEmpty() == true) {
                        firstName.isAvail = true
                        firstName.text.get()?.let {
                            if (!it.equals("", true))
                                map.put("first_name", it)
                        }
                        lastName.text.get()?.let {
                            if (!it.equals("", true))
                                map.put("last_name", it)
                        }

                    } else if (productDetail.engrave_section.options?.get(0)?.initials?.isNotEmpty() == true) {
                        firstInitial.isAvail = true
                        middleInitial.isAvail = true
                        lastInitial.isAvail = true
                        firstInitial.text.get()?.let {
                            if (!it.equals("", true))
                                map.put("first_initial", it)
                        }
                        middleInitial.text.get()?.let {
                            if (!it.equals("", true))
                                map.put("middle_initial", it)
                        }
                        lastInitial.text.get()?.let {
                            if (!it.equals("", true))
                                map.put("last_initial", it)
                        }

                    } else if (productDetail.engrave_section.options?.get(0)?.predefined_text?.isNotEmpty() == true) {
                        predefinedSpinner.isAvail = true
                        // Index 0 is never sent, so a selection only counts from index 1. The
                        // items list must hold the selected index, or selectedText stays null and the !!
                        // throws.
                        if (predefinedSpinner.selectedItem.get()!! > 0) {
                            var selectedText: String? = null
                            predefinedSpinner.items.value?.let {
                                selectedText = it[predefinedSpinner.selectedItem.get()!!]
                            }
                            map.put("predefined_text", selectedText!!)
                        }
                    }
                    // Not part of the else-if chain, so a font can go with names, initials or
                    // predefined text.
                    if (productDetail.engrave_section.options?.get(0)?.preview_font?.isNotEmpty() == true) {
                        fontSpinner.isAvail = true
                        // As with predefined text, index 0 is never saved, and the selected index
                        // must exist in items.
                        if (fontSpinner.selectedItem.get()!! > 0) {
                            var selectedText: String? = null
                            fontSpinner.items.value?.let {
                                selectedText = it[fontSpinner.selectedItem.get()!!]
                            }
                            map.put("preview_font", selectedText!!)
                        }
                    }
                }
            }
        }
        return map
    }

    /**
     * Works only on options[0]. The names and initials maps give both the keys of the fields to
     * show and their maximum lengths.
     */
    fun setupEngrave(
        productDetail: VariantDataModel?,
        engraveDataState: HashMap<String, String>?
    ) {
        if (productDetail?.is_engravable == true) {
            isEngraveLayoutVisible.value = true
            engraveTitleText.value =
                productDetail.engrave_section.heading
            productDetail.engrave_section?.let { engraveSection ->
                engraveSection.options?.let {
                    if (it.isNotEmpty() &&
                        productDetail.engrave_section.options?.get(
                            0
                        ) != null
                    ) {
                        if (productDetail.engrave_section.options?.get(0)?.names?.isNotEmpty() == true) {
                            nameLayoutVisibility.value = true
                            productDetail.engrave_section.options?.get(0)?.names?.let {
                                firstName.setVisibilityAndInputFilters(it, "first_name")
                                lastName.setVisibilityAndInputFilters(it, "last_name")
                            }
                        } else if (productDetail.engrave_section.options?.get(0)?.initials?.isNotEmpty() == true) {
                            initialLayoutVisibility.value = true
                            productDetail.engrave_section.options?.get(0)?.initials?.let {
                                firstInitial.setVisibilityAndInputFilters(it, "first_initial")
                                middleInitial.setVisibilityAndInputFilters(it, "middle_initial")
                                lastInitial.setVisibilityAndInputFilters(it, "last_initial")
                            }
                        } else if (productDetail.engrave_section.options?.get(0)?.predefined_text?.isNotEmpty() == true) {
                            // The spinner gets its label, the saved engrave data and its own key,
                            // and the same key is used when saving and validating.
                            predefinedSpinner.set(
                                productDetail.engrave_section.options[0].predefined_text,
                                "Choose Text",
                                engraveDataState,
                                "predefined_text"
                            )
                        }
                        if (productDetail.engrave_section.options?.get(0)?.preview_font?.isNotEmpty() == true) {
                            fontSpinner.set(
                                productDetail.engrave_section.options[0].preview_font,
                                "Choose Font",
                                engraveDataState,
                                "preview_font"
                            )
                        }
                    }
                }
            }
        } else {
            isEngraveLayoutVisible.value = false
        }
    }

    /**
     * Returns true when there is nothing to check. With saved data, the fields are checked with
     * red error hints, and a spinner is checked only when the saved data has no non-blank value
     * for its key. Without saved data, the check runs only after saveEngraveOptions has marked
     * some field available.
     */
    fun validateFields(engraveDataState: HashMap<String, String>?): Boolean {
        if (engraveDataState != null && engraveDataState.size > 0) {
            // Because && short-circuits, checking stops at the first invalid field, and the later
            // fields keep their hint colour.
            var isNameAndInitialsValid =
                firstName.checkValid(nameLayoutVisibility.value!!) && lastName.checkValid(
                    nameLayoutVisibility.value!!
                ) && firstInitial.checkValid(initialLayoutVisibility.value!!) && middleInitial.checkValid(
                    initialLayoutVisibility.value!!
                ) && lastInitial.checkValid(initialLayoutVisibility.value!!)

            // A spinner counts as available only while its parent is visible, and this is set
            // before its checkValid runs.
            predefinedSpinner.isAvail = predefinedSpinner.parentVisibility.value == true
            isNameAndInitialsValid =
                if (!AppUtils.isNotBlank(engraveDataState["predefined_text"])) {
                    if (isNameAndInitialsValid && predefinedSpinner.checkValid()) true else false
                } else isNameAndInitialsValid
            fontSpinner.isAvail = fontSpinner.parentVisibility.value == true
            // The same rule applies to the font spinner under the preview_font key.
            return if (!AppUtils.isNotBlank(engraveDataState["preview_font"])) {
                if (isNameAndInitialsValid && fontSpinner.checkValid()) true else false
            } else
                isNameAndInitialsValid
        } else if (firstName.isAvail || lastName.isAvail || firstInitial.isAvail || middleInitial.isAvail || lastInitial.isAvail || predefinedSpinner.isAvail || fontSpinner.isAvail) {
            val isNameAndInitialsValid =
                firstName.checkValid(nameLayoutVisibility.value!!, false) && lastName.checkValid(nameLayoutVisibility.value!!, false) && firstInitial.checkValid(initialLayoutVisibility.value!!, false) && middleInitial.checkValid(initialLayoutVisibility.value!!, false) && lastInitial.checkValid(initialLayoutVisibility.value!!, false)

            // One invalid field turns all five hints red and invalidates both spinners, even
            // fields that passed.
            return if (!(isNameAndInitialsValid && predefinedSpinner.checkValid(false) && fontSpinner.checkValid(false))) {
                firstName.hintTextColor.value = Color.RED
                lastName.hintTextColor.value = Color.RED
                firstInitial.hintTextColor.value = Color.RED
                middleInitial.hintTextColor.value = Color.RED
                lastInitial.hintTextColor.value = Color.RED
                predefinedSpinner.invalidate()
                fontSpinner.invalidate()
                false
            } else true
        }
        // Reached when there is no saved data and no field was marked available.
        return true
    }
}
