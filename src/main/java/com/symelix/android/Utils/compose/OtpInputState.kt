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
    /**
     * Text and error are snapshot state, so readers recompose. Enabled and focusRequested are
     * plain fields and trigger no recomposition.
     */
    private val text = mutableStateOf("")
    private val showError = mutableStateOf(false)
    private val bringIntoViewRequester = BringIntoViewRequester()
    private val focusRequester = FocusRequester()

    private val animatable = Animatable(0f)
    val isErrorShown: Boolean
        get() = showError.value

    private var enabled = true

    /**
     * The default allows 10 digits, and its regex accepts exactly ten digits.
     */
    private var country = mutableStateOf(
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

    private var focusRequested = false

    fun getText(): String {
        return text.value
    }

    private fun getMaxLength(): Int {
        return country.value?.maxLength ?: 10
    }

    fun isWithinMaxLength(phone: String): Boolean {
        return phone.length <= getMaxLength()
    }

    fun setText(text: String) {
        this.text.value = text
    }

    fun updateErrorState(value: Boolean) {
        showError.value = value
        Log.d("Kiran", "setErrorState: $value and display : ${showError.value}")
    }

    fun getBringIntoViewRequester(): BringIntoViewRequester {
        return this.bringIntoViewRequester
    }

    fun isError(): Boolean {
        return showError.value
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getEnabled(): Boolean {
        return this.enabled
    }

    /**
     * A null country is ignored and the current selection is kept.
     */
    fun setCountry(country: FlagItemModel2?) {
        if (country != null) {
            this.country.value = country
        }
    }

    fun getCountry(): FlagItemModel2 = this.country.value

    fun setFocusRequested(value: Boolean) {
        this.focusRequested = value
    }
    fun getFocusRequested(): Boolean {
        return this.focusRequested
    }

    fun getAnimatable(): Animatable<Float, AnimationVector1D> {
        return this.animatable
    }

    /**
     * Regex.matches must cover the whole text, so "98765" is invalid under the default. With no
     * regex, the phone is never reported invalid.
     */
    fun isPhoneInvalid(): Boolean {
        val mobileRegex = country.value.mobileRegex
        if (mobileRegex != null && !Regex(mobileRegex).matches(getText())) {
            return true
        }
        return false
    }
}
