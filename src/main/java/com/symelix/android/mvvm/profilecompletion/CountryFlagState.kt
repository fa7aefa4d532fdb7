package com.symelix.android.mvvm.profilecompletion

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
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

    /** The field's text; the phone field keeps its number here as phoneNo. */
    var text: String
        get() = phoneNo
        set(value) {
            phoneNo = value
        }

    val selectedFlag: MutableState<FlagItemModel>
        get() = selectedFlagItem

    /** Horizontal offset of the shake played on a rejected field. */
    val shakeOffset: Animatable<Float, *>
        get() = offsetAnimatable

    val isDisabled = mutableStateOf(false)
    val isIconHidden = mutableStateOf(false)
    val isVerified = mutableStateOf(false)
    val verifiedState: MutableState<Boolean>
        get() = isVerified
    val verifyButtonVisible = mutableStateOf(false)

    // The error text the server's profile config gives this field; null until it is applied.
    private var configuredError by mutableStateOf<String?>(null)

    fun updateText(value: String) {
        text = value
        isDirty = true
    }

    fun setErrorVisible(visible: Boolean) = updateError(visible)

    @JvmName("markError")
    fun setError(value: Boolean) = updateError(value)

    fun setShowError(value: Boolean) = updateError(value)

    fun showErrors(): Boolean = error
    fun showPhoneErrors(): Boolean = error
    fun showEmailErrors(): Boolean = error

    fun setErrorMessage(message: String?) {
        configuredError = message
    }

    fun setLastNameError(message: String?) = setErrorMessage(message)
    fun setEmailError(message: String?) = setErrorMessage(message)
    fun setMobileError(message: String?) = setErrorMessage(message)
    fun setPincodeError(message: String?) = setErrorMessage(message)
    fun setBirthdayError(message: String?) = setErrorMessage(message)

    /** The message under the field: the configured one, else the validator's, null when neither has one. */
    private fun errorText(): String? = configuredError ?: errorFor(text).takeIf { it.isNotEmpty() }

    fun firstNameError(): String? = errorText()
    fun lastNameError(): String? = errorText()
    fun pincodeError(): String? = errorText()
    fun occasionError(): String? = errorText()
    fun phoneError(): String? = errorText()
    fun emailError(): String? = errorText()

    /** The selected country's dial code, shown beside the number. */
    val countryCode: String
        get() = selectedFlagItem.value.onboardingDialCode ?: ""

    /** Digits only, and no longer than the selected country allows. */
    fun isValidPhoneNumber(phone: String): Boolean =
        digitsOnlyRegex.matches(phone) && phoneNoMatchesSelectedMaxLength(phone)

    /** Maximum phone length of the selected country, the default maximum when it has none. */
    val selectedMaxLength: Int
        get() = selectedFlagItem.value.maxLength?.toInt() ?: maxPhoneLength

    /** True when [phone] is not longer than the selected country's maximum length. */
    fun phoneNoMatchesSelectedMaxLength(phone: String): Boolean =
        phone.length <= selectedMaxLength

}
