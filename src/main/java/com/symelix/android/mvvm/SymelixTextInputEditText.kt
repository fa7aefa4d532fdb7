/*
 * A ConstraintLayout that inflates a bound text-input layout into itself and sets up the inner
 * edit text from XML attributes: keyboard class, allowed characters, font, hint, password toggle
 * and a clickable mode. The constructor runs applyAttributes once, which also installs a touch
 * listener and a text watcher. On each edit the watcher clears any shown error and then notifies
 * the InverseBindingListener given to setBindingListener, so two-way data binding sees every
 * change. The public setters and getters then act on the same vBinding, and
 * setSymelixTextInputEditTextErrorText shows an error that typing removes again.
 */
package com.symelix.android.mvvm

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import com.symelix.android.R
import com.symelix.android.databinding.InputFieldBinding
import com.symelix.android.mvvm.util.PasswordMaskTransformation
import com.google.android.material.textfield.TextInputEditText

class SymelixTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned only inside applyAttributes during init; every other member reads it and relies on
     * init having run.
     */
    private lateinit var vBinding: InputFieldBinding

    init {
        applyAttributes(attrs)
    }

    /**
     * Declared after init, so its null initializer runs after applyAttributes. That does no harm
     * because the text watcher reads this field only when text changes, and it stays null, meaning
     * no notification, until setBindingListener is called.
     */
    private var bindingListener: InverseBindingListener? = null

    private fun applyAttributes(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this layout rather than a
        // detached tree.
        vBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.symelix_text_input_edit_text,
            this,
            true
        )
        // Attributes are read by index into the styleable array, so each index must match the
        // attribute's position in that styleable's declaration.
        context.obtainStyledAttributes(attrs, R.styleable.SymelixTextInputEditText).apply {

            //Setup password Visibility AttributeSet
            vBinding.inputLayout.isPasswordVisibilityToggleEnabled =
                getBoolean(7, false)
            //Setup Input Type AttributeSet
            val inputType = getString(4)
            val hint = getString(3)
            val background = getString(1)
            val attrClickableMode =
                getBoolean(5, false)
            val error = getBoolean(2, false)
            // The let yields true when a known type string was applied, false for an unknown
            // string and null when the attribute is absent. The != true test catches both false
            // and null, so "phone" skips the fallback while "url" or no attribute ends in plain
            // TYPE_CLASS_TEXT.
            if (inputType?.let {
                    when (it) {
                        "textPassword" -> {
                            //Disabling auto-suggestion and auto-correction for password fields
                            with(vBinding.inputEditText) {
                                this.inputType = InputType.TYPE_CLASS_TEXT or
                                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            }
                            true
                        }
                        "email" -> {
                            vBinding.inputEditText.inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            true
                        }
                        "phone" -> {
                            vBinding.inputEditText.inputType = InputType.TYPE_CLASS_PHONE
                            true
                        }
                        "textPersonName" -> {
                            //Disabling auto-suggestion and auto-correction for name fields
                            with(vBinding.inputEditText) {
                                this.inputType = InputType.TYPE_CLASS_TEXT or
                                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                // A DigitsKeyListener built from this set accepts only ASCII
                                // letters, so spaces, digits and accented letters are rejected;
                                // "Anne Marie" cannot be typed with its space.
                                keyListener = DigitsKeyListener.getInstance(
                                    "qwertyuiopasdfghjklzxcvbnm" +
                                            "QWERTYUIOPASDFGHJKLZXCVBNM"
                                )
                                // Setting keyListener replaces the input type with the listener's
                                // own, so the raw type is set afterwards; setRawInputType changes
                                // only the flags the keyboard sees and keeps the character filter
                                // in place.
                                setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                            }
                            true
                        }
                        "textCity" -> {
                            //Disabling auto-suggestion and auto-correction for city fields
                            with(vBinding.inputEditText) {
                                this.inputType = InputType.TYPE_CLASS_TEXT or
                                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                // Same letter-only filter as the name case plus the space, so
                                // multi-word city names can be typed.
                                keyListener = DigitsKeyListener.getInstance(
                                    "qwertyuiopasdfghjklzxcvbnm" +
                                            "QWERTYUIOPASDFGHJKLZXCVBNM"
                                            + " "
                                )
                                setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                                typeface = ResourcesCompat.getFont(
                                    this@SymelixTextInputEditText.context,
                                    R.font.inter_semibold
                                )
                            }
                            true
                        }
                        "textAddress" -> {
                            //Disabling auto-suggestion and auto-correction for address fields
                            with(vBinding.inputEditText) {
                                this.inputType = InputType.TYPE_CLASS_TEXT or
                                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                // Widens the filter to letters, digits, space and the punctuation
                                // " ,./-:", which covers input such as "12/3 Main St."
                                keyListener = DigitsKeyListener.getInstance(
                                    "qwertyuiopasdfghjklzxcvbnm" +
                                            "QWERTYUIOPASDFGHJKLZXCVBNM" +
                                            "1234567890" + " ,./-:"
                                )
                                setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                                typeface = ResourcesCompat.getFont(
                                    this@SymelixTextInputEditText.context,
                                    R.font.inter_semibold
                                )
                            }
                            true
                        }
                        else -> false
                    }
                } != true
            ) {
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
            }

            //Set default hint
            vBinding.inputLayout.hint = hint ?: ""


            // Runs after the input type is set up, so the non-focusable state it applies is not
            // overwritten by the type setup above.
            if (attrClickableMode) enableClickableMode()

            //Re-applies password masking on touch for password fields
            vBinding.inputLayout.setOnTouchListener { view, event ->
                if (inputType.equals("textPassword")) {
                    // The listener sits on the outer layout, and inputType here is the captured
                    // attribute string. On each press of a textPassword field it installs a fresh
                    // PasswordMaskTransformation, which masks again any text that the visibility
                    // toggle revealed.
                    if (event?.action == MotionEvent.ACTION_DOWN) vBinding.inputEditText.setTransformationMethod(
                        PasswordMaskTransformation()
                    )
                }
                // Passes the event on to the view's own onTouchEvent and returns that result, so
                // the layout's normal touch handling still runs; true is returned only when the
                // view is null.
                view?.onTouchEvent(event) ?: true
            }

            //Clearing the error when the text changes
            vBinding.inputEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(s: Editable) = Unit

                // Fires for programmatic setText as well as typing, so any text change hides a
                // shown error before the binding listener reads the new value.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (vBinding.inputLayout.isErrorEnabled) {
                        vBinding.inputLayout.isErrorEnabled = false
                        vBinding.inputLayout.error = ""
                    }
                    bindingListener?.onChange()
                }
            })
        }
    }

    /**
     * The edit text still receives clicks but cannot take focus, so no keyboard opens; taps have
     * to be handled through a click listener on getEditText().
     */
    fun enableClickableMode() {
        vBinding.inputEditText.isClickable = true
        vBinding.inputEditText.isFocusable = false
        vBinding.inputEditText.isFocusableInTouchMode = false
        vBinding.inputLayout.setBoxStrokeColor(
            ContextCompat.getColor(
                context,
                R.color.error_red
            )
        )
    }

    /**
     * Turns off both clicking and focus, paints the box stroke with the error_red color and makes
     * frameLayout visible.
     */
    fun showErrorIndicator() {
        vBinding.inputEditText.apply {
            this.isClickable = false
            this.isFocusable = false
            this.isFocusableInTouchMode = false
        }
        vBinding.inputLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.error_red))
        vBinding.frameLayout.visibility = VISIBLE
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        //Re-enables the password visibility toggle before restoring the state
        vBinding.inputLayout.isPasswordVisibilityToggleEnabled = true
        vBinding.inputLayout.isPasswordVisibilityToggleEnabled = true
        super.onRestoreInstanceState(state)
    }

    fun setBindingListener(listener: InverseBindingListener) {
        bindingListener = listener
    }

    /**
     * An empty string clears the error; any other string enables and shows it until the next text
     * change clears it through the watcher.
     */
    fun setSymelixTextInputEditTextErrorText(errorText: String) {
        if (errorText.isNotEmpty()) {
            vBinding.inputLayout.isErrorEnabled = true
            vBinding.inputLayout.error = errorText
        } else {
            vBinding.inputLayout.isErrorEnabled = false
            vBinding.inputLayout.error = ""
        }
    }

    /**
     * "number" gets the phone keypad class. "text" and every other value, including null, get the
     * same filter of letters and digits with no spaces, plus the inter_semibold font.
     */
    fun setSymelixTextInputEditTextInputType(s: String?) {
        if (s == "number") {
            vBinding.inputEditText.inputType = InputType.TYPE_CLASS_PHONE
        } else if (s == "text") {
            with(vBinding.inputEditText) {
                // As in the attribute setup, keyListener is assigned after inputType and the raw
                // type is set last, so the filter survives the final type change.
                inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnm" +
                            "QWERTYUIOPASDFGHJKLZXCVBNM" +
                            "1234567890"
                )
                setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                typeface = ResourcesCompat.getFont(
                    this@SymelixTextInputEditText.context,
                    R.font.inter_semibold
                )
            }
        } else {
            with(vBinding.inputEditText) {
                inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnm" +
                            "QWERTYUIOPASDFGHJKLZXCVBNM" +
                            "1234567890"
                )
                setRawInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                typeface = ResourcesCompat.getFont(
                    this@SymelixTextInputEditText.context,
                    R.font.inter_semibold
                )
            }

        }
    }

    fun setSymelixTextInputEditTextLayoutBackground(resId: String) {
        context.resources.getIdentifier(resId, "drawable", context.packageName)
    }

    /**
     * Trims the value before returning it, so "  ab " comes back as "ab" while the field itself
     * keeps the spaces.
     */
    fun getSymelixTextInputEditTextText(): String {
        return vBinding.inputEditText.text.toString().trim()
    }

    fun getEditText(): TextInputEditText {
        return vBinding.inputEditText
    }

    fun setOnFocusChangeListenerOnEditText(listener: ((View, Boolean) -> Unit)?) {
        // Wraps the Kotlin lambda in a View.OnFocusChangeListener; passing null removes any
        // listener set earlier.
        val onFocusChangeListener = if (listener != null) {
            View.OnFocusChangeListener { view, hasFocus ->
                listener.invoke(view, hasFocus)
            }
        } else {
            null
        }
        vBinding.inputEditText.onFocusChangeListener = onFocusChangeListener
    }

    fun setSymelixTextInputEditTextHintText(hint: String?) {
        // A null hint leaves the current hint unchanged, unlike the attribute setup, which turns a
        // missing hint into an empty one.
        hint?.let { vBinding.inputLayout.hint = it }

    }

    fun setSymelixTextInputEditTextText(text: String?) {
        // A null value leaves the text unchanged. A non-null value goes through setText, which
        // triggers the watcher, clearing any error and notifying the binding listener.
        text?.let { vBinding.inputEditText.setText(it) }
    }

}
