/*
 * Holds the Compose state for a phone-number entry form: the typed text, an error flag, the
 * selected country and helpers for focus, scrolling into view and an animation value. The country
 * supplies the length limit and the pattern that the typed text is checked against. The text,
 * error flag and country are kept in snapshot state, so composables that read them recompose when
 * they change.
 */
package com.symelix.android.Utils.compose

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

@OptIn(ExperimentalFoundationApi::class)
class OtpInputState {
    private val textState = mutableStateOf("")
    private val showError = mutableStateOf(false)
    val bringIntoViewRequester = BringIntoViewRequester()
    val focusRequester = FocusRequester()

    private val animatable = Animatable(0f)
    val isErrorShown: Boolean
        get() = showError.value

    var enabled = true

    private val countryState = mutableStateOf(
        FlagItemModel2(
            true,
            10,
            "^[0-9][0-9]{9}$",
            "",
            "India",
            "+91",
            "https://cdn.shop.example/media/static/images/App/India-8sep22.png",
            "en_IN"
        )
    )

    var focusRequested = false

    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private fun getMaxLength(): Int {
        // Falls back to 10 when the country has no maxLength.
        return countryState.value?.maxLength ?: 10
    }

    fun isWithinMaxLength(phone: String): Boolean {
        // The limit is inclusive: with a limit of 10, a 10-character string passes and an
        // 11-character one fails.
        return phone.length <= getMaxLength()
    }

    fun updateErrorState(value: Boolean) {
        showError.value = value
        Log.d("Kiran", "setErrorState: $value and display : ${showError.value}")
    }

    fun isError(): Boolean {
        return showError.value
    }

    /**
     * A null assignment is ignored, so the last non-null country stays selected.
     */
    var country: FlagItemModel2?
        get() = countryState.value
        set(value) {
            if (value != null) {
                countryState.value = value
            }
        }

    /**
     * Starts at 0f and is not animated within this class.
     */
    fun getAnimatable(): Animatable<Float, AnimationVector1D> {
        return this.animatable
    }

    fun isPhoneInvalid(): Boolean {
        val mobileRegex = countryState.value.mobileRegex
        // The pattern must match the whole text, not just part of it; a country with no pattern
        // treats any text as valid.
        if (mobileRegex != null && !Regex(mobileRegex).matches(text)) {
            return true
        }
        return false
    }
}
