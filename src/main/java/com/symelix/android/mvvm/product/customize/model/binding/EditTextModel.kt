/*
 * Holds the bindable state of one text input: its text, its visibility, its length limit and its
 * hint colour. setVisibilityAndInputFilters should run before checkValid, because checkValid reads
 * isVisible with !! and stores its result in isAvail.
 */
package com.symelix.android.mvvm.product.customize.model.binding

import android.graphics.Color
import android.text.InputFilter
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import java.util.HashMap

class EditTextModel {
    val text = ObservableField<String>("")
    var isVisible = MutableLiveData<Boolean>(false)
    var isAvail = false
    var inputFilters = MutableLiveData<Array<InputFilter>>(arrayOf<InputFilter>())
    var hintTextColor = MutableLiveData<Int>(R.color.text_color)

    fun checkValid(isNameLayoutVisible: Boolean, isShowErrorColor: Boolean = true): Boolean {
        // The field counts only when both it and its layout are visible. For example, a shown
        // layout and a visible field with text "" give false and a red hint, unless
        // isShowErrorColor is false.
        isAvail = isNameLayoutVisible && isVisible.value!!
        return if (isAvail && !AppUtils.isNotBlank(text.get())) {
            if (isShowErrorColor) hintTextColor.value = Color.RED
            if(text.get()?.contains(" ") == true){
                showToast.value = true
            }
            false
        } else true
    }

    fun setVisibilityAndInputFilters(hashMap: HashMap<String, Int>, key: String) {
        if (hashMap.containsKey(key)) {
            isVisible.value = true
            // The map value is the maximum length, so {first_name=20} limits the first name to 20
            // characters.
            val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(hashMap[key]!!))
            this.inputFilters.value = inputFilters
        } else isVisible.value = false
    }

    companion object {
        // Shared flag that asks the UI to show a toast when an invalid entry contains spaces
        var showToast = MutableLiveData<Boolean>(false)
    }
}
