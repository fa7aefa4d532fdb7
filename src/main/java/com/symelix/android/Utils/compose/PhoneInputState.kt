/*
 * Holds the UI state of one phone-number field: text, focus, visibility, submission and error
 * flags, plus display strings and the focus, bring-into-view and shake handles that a composable
 * attaches to. The flags live in Compose snapshot state, so composables that read them recompose
 * when they change. Validation follows the current locale item: isInvalid and getMaxLength read
 * its regex and length each time they run, so swapping the locale through getLocaleItem changes
 * both rules without touching the text.
 */
package com.symelix.android.Utils.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.sp
import com.symelix.android.models.NewHomePageModel.CommonConfig
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel

open class PhoneInputState(
    private val validator: (String) -> Boolean = { true },
    private val errorFor: (String) -> String? = { "" },
) {

    private val text = mutableStateOf<String>("")
    private val digitsRegex = Regex("^\\d*$")
    private val maxLength = 10
    private val dirty = mutableStateOf(false)
    private val focused = mutableStateOf(false)
    private val submitted = mutableStateOf(false)
    private var label = mutableStateOf("")
    private var wasFocused = mutableStateOf(false)
    private var validated = mutableStateOf(false)
    private val showError = mutableStateOf(false)


    private var bringIntoViewRequester = BringIntoViewRequester()


    // Counts characters, not digits, against the locale limit from getMaxLength.
    fun isWithinMaxLength(phone: String): Boolean {
        return phone.length <= getMaxLength()
    }


    fun getText(): String = text.value

    private var focusRequester = FocusRequester()

    fun setText(s: String) {
        text.value = s
    }


    // A missing locale regex or blank text never counts as invalid; otherwise the whole text must
    // match, e.g. a pattern of exactly ten digits rejects 12345 but accepts 0123456789.
    fun isInvalid(): Boolean {
        val regex = localeItem.value.mobileRegex
        if (regex != null) {
            return getText().isNotBlank() && !getText().matches(regex.toRegex())
        }
        return false
    }

    fun setFocused(b: Boolean) {
        focused.value = b
    }

    private var shakeAnimation = Animatable(0f)


    // Public entry to the private submitted flag, which getValidated and isSubmittedAndNonBlank
    // read.
    fun updateSubmitted(b: Boolean) {
        setSubmitted(b)
    }

    private val visible = mutableStateOf<Boolean>(false)


    /** Marks the number as rejected, or clears that once the user edits it. */
    fun setInvalid(b: Boolean) {
        showError.value = b
    }

    fun setVisible(b: Boolean) {
        visible.value = b
    }


    // Unlike the flags above, these display strings are plain fields, so setting them does not by
    // itself trigger recomposition.
    private var placeholder: String? = null
    private var prefix: String? = null
    private var suffix: String? = null
    private var countryCode: String? = null
    private var helperText: String? = null
    private var trailingText: String? = null
    private val horizontalPadding = mutableStateOf(12.sp)
    fun setPlaceholder(p: String?) {
        placeholder = p
    }

    fun setPrefix(p: String?) {
        prefix = p
    }

    fun setSuffix(s: String?) {
        suffix = s
    }

    fun setTrailingText(s: String?) {
        trailingText = s
    }

    fun setCountryCode(c: String?) {
        countryCode = c
    }

    fun setHelperText(h: String?) {
        helperText = h
    }

    fun isFocused(): Boolean {
        return focused.value
    }


    // Returns the submitted flag set through updateSubmitted.
    fun getValidated(): Boolean {
        return getSubmitted()
    }

    private fun getSubmitted(): Boolean {
        return submitted.value
    }

    fun getCountryCode(): String? {
        return countryCode
    }

    fun getTrailingText(): String? {
        return trailingText
    }

    // True only when submitted is set and the text is empty or whitespace.
    fun isSubmittedAndNonBlank(): Boolean {
        return getSubmitted() && getText().isBlank()
    }

    // One Animatable per field, starting at 0; callers run animations on it, and the state only
    // holds it.
    fun getShakeAnimation(): Animatable<Float, AnimationVector1D> {
        return shakeAnimation
    }

    // Replaced as a whole through getLocaleItem; its mobileRegex and maxLength feed isInvalid and
    // getMaxLength.
    private var localeItem = mutableStateOf(
        LocaleItemModel(
            "",
            "",
            "",
            "",
            true,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            1,
            "",
            true
        )
    )


    fun getFocusRequester(): FocusRequester {
        return focusRequester
    }

    // Falls back to 1 when the locale has no maxLength, which limits isWithinMaxLength to at most
    // one character.
    fun getMaxLength(): Int {
        return localeItem.value.maxLength?.toInt() ?: 1
    }

    fun getBringIntoViewRequester(): BringIntoViewRequester {
        return bringIntoViewRequester
    }

    fun getHelperText(): String? {
        return helperText
    }

    // Returns the MutableState itself so callers can assign a new locale, and Compose readers of
    // it observe the change.
    fun getLocaleItem(): MutableState<LocaleItemModel> {
        return localeItem
    }

    fun getVisible(): Boolean {
        return visible.value
    }

    private fun setSubmitted(b: Boolean) {
        submitted.value = b
    }
    private var commonConfig = mutableStateOf<CommonConfig>(CommonConfig())
}
