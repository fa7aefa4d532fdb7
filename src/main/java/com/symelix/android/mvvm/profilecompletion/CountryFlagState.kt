package com.symelix.android.mvvm.profilecompletion

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.sp
import com.symelix.android.mvvm.profilecompletion.model.FlagItemModel

/**
 * Needed because BringIntoViewRequester is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
open class CountryFlagState(
    private val validator: (String) -> Boolean = { true },
    private val errorFor: (String) -> String = { "" }
) {

    var phoneNo by mutableStateOf("")
    // Matches the empty string or ASCII digits 0-9 only.
    private val digitsOnlyRegex = Regex("^\\d*$")
    private val maxPhoneLength = 10
    var focused by mutableStateOf(false)
    var isDirty by mutableStateOf(false)
    private var error by mutableStateOf(false)
    // Held as State without delegation, so callers read and write .value.
    var selectedIsdCode = mutableStateOf("")
    var isLoadingVisible = mutableStateOf(false)
    var isSearchFocused = mutableStateOf(false)
    var pinCodeEntered by mutableStateOf(false)
    var bringIntoViewRequester = BringIntoViewRequester()
    var focusRequester = FocusRequester()
    var offsetAnimatable = Animatable(0f)
    var phoneNumberEntered by mutableStateOf(false)
    var isDropdownExpanded = mutableStateOf(false)
    var isSearchActive = mutableStateOf(false)
    var cornerHeight by mutableStateOf(12.sp)
    var selectedFlagItem = mutableStateOf(FlagItemModel("", "", "", "", 10, ""))

    var label: String? = null
    var placeholder: String? = null
    var supportingText: String? = null
    var trailingText: String? = null
    var prefix: String? = null
    var suffix: String? = null

   // isError, hasError and showError all report the same flag, and updateError is its only writer.
   val isError: Boolean
        get() = error

    val hasError: Boolean
        get() = error

    val showError: Boolean
        get() = error

    fun updateError(value: Boolean) {
        error = value
    }

    /** Maximum phone length of the selected country, 1 when it has none. */
    val selectedMaxLength: Int
        get() = selectedFlagItem.value.maxLength?.toInt() ?: 1

    /** True when [phone] is not longer than the selected country's maximum length. */
    fun phoneNoMatchesSelectedMaxLength(phone: String): Boolean =
        phone.length <= selectedMaxLength

}
