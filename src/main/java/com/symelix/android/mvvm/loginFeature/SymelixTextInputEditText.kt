/*
 * Wraps a Material text field in a ConstraintLayout that inflates its own layout through data
 * binding, reads its styled attributes once at construction, and maps an input-type string to a
 * keyboard class, allowed characters, font and masking. Each edit in the inner field goes through
 * a TextWatcher, which clears any shown error and then notifies the InverseBindingListener stored
 * by setBindingListener, so two-way binding sees every change. Public setters change the text,
 * hint, length limit, error text and input type after construction. activateErrorMode and
 * deactivateErrorMode share a saved stroke color so the box can return to its first color, and the
 * displayPassword flag read from the attributes decides whether restoring saved state installs the
 * password toggle again.
 */
package com.symelix.android.mvvm.loginFeature

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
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
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE

class SymelixTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until setBindingListener is called; the safe call in the text watcher means edits
     * made before then notify nobody.
     */
    private var bindingListener: InverseBindingListener? = null
    private lateinit var vBinding: InputFieldBinding
    /**
     * Set from attribute index 7 in makeStartIconEnable and read again in onRestoreInstanceState.
     */
    private var displayPassword = false
    /**
     * Holds the box stroke color seen the first time activateErrorMode runs, and stays null until
     * then, which makes deactivateErrorMode leave the stroke untouched.
     */
    private var normalStrokeColor: Int? = null

    init {
        initAttributes(attrs)
    }

    /**
     * Inflation must come first because every later step, makeStartIconEnable and setStartIcon
     * included, writes through vBinding, a lateinit that throws if read before assignment. All
     * reads from the TypedArray happen before recycle, and the values kept in locals are applied
     * afterwards.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        vBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.symelix_text_input_edit_text,
            this,
            true
        )

        // Attributes are read by raw position in the R.styleable.SymelixTextInputEditText array,
        // so adding or renaming an attribute there can shift every index used below.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.SymelixTextInputEditText
        )

        // Reads index 7 into displayPassword and may switch the end icon to the password toggle.
        makeStartIconEnable(a)

        // Kept as a string so it can be matched both in setSymelixInputType and inside the touch
        // listener; it is null when the attribute is absent, which selects the plain text branch.
        val ct_TextInputEditText_inputType = a.getString(4)

        a.getString(1)

        val ct_TextInputEditText_hint = a.getString(3)
        // Defaults to false, so error mode starts only when the attribute is explicitly true.
        val ct_TextInputEditText_error = a.getBoolean(5,false)
        a.getBoolean(2,false)

        setStartIcon(a)
        // Recycle has to follow the last read from a, which is why setStartIcon is called before
        // it.
        a.recycle()

        vBinding.iconView.setOnClickListener { onViewClick(it) }

        setSymelixInputType(ct_TextInputEditText_inputType)

        // A missing hint becomes an empty string rather than null.
        vBinding.inputLayout.hint = ct_TextInputEditText_hint ?: ""
        if (ct_TextInputEditText_error) activateErrorMode()

        // For the textPassword type, each press on the layout installs a fresh
        // PasswordMaskTransformation, whatever transformation is set at that moment. The event is
        // then handed to the view's own onTouchEvent and its result returned; true is returned
        // only when view is null.
        vBinding.inputLayout.setOnTouchListener { view, event ->
            if (ct_TextInputEditText_inputType.equals("textPassword") && event?.action == MotionEvent.ACTION_DOWN) {
                vBinding.inputEditText.transformationMethod = PasswordMaskTransformation()
            }
            view?.onTouchEvent(event) ?: true
        }

        vBinding.inputEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit clears a shown error, so an error set through
                // setSymelixTextInputEditTextErrorText lasts only until the text changes; the
                // check leaves the layout untouched when no error is on.
                if (vBinding.inputLayout.isErrorEnabled) {
                    vBinding.inputLayout.isErrorEnabled = false
                    vBinding.inputLayout.error = ""
                }
                // Fires once per text change after the error is cleared, including changes made by
                // setSymelixTextInputEditTextText, so programmatic writes also reach the listener.
                bindingListener?.onChange()
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Index 0 is a drawable resource id, with -1 meaning absent. With an icon, the frame holding
     * it is shown and the edit text's right padding is set to its top padding plus 50 pixels;
     * without one, the frame is hidden. Any exception thrown here is caught and ignored, leaving
     * the views as inflated.
     */
    private fun setStartIcon(a: TypedArray) {
        try {
            val ct_TextInputEditText_image =
                a.getResourceId(0, -1)

            if (ct_TextInputEditText_image != -1) {
                vBinding.frameLayout.visibility = View.VISIBLE
                vBinding.iconView.background = ContextCompat.getDrawable(context, ct_TextInputEditText_image)
                vBinding.inputEditText.setPadding(vBinding.inputEditText.paddingLeft, vBinding.inputEditText.paddingTop, vBinding.inputEditText.paddingTop+50, vBinding.inputEditText.paddingBottom)
            } else {
                vBinding.frameLayout.visibility = View.GONE
                vBinding.iconView.background = ContextCompat.getDrawable(context, ct_TextInputEditText_image)
            }
        }
        catch (ex: Exception){

        }
    }

    /**
     * Called once from initAttributes with the attribute string. Assigning a DigitsKeyListener
     * also resets the input type to that listener's own class, so the branches that set one call
     * setRawInputType afterwards to give the keyboard the text class again without replacing the
     * listener.
     */
    private fun setSymelixInputType(inputType:String?)
    {
        when(inputType)
        {
            "phone"->{
                // The number keyboard class with no character filter and the default font.
                vBinding.inputEditText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }

            "textAddress"->{
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                //only accept letters, digits, spaces and address punctuation
                vBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890 ,./-:"
                )
                vBinding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface

            }

            "textCity"->{
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                //only accept letters and spaces
                vBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM "
                )
                vBinding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface

            }

            "textPersonName"->{
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                //only accept letters
                vBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"
                )
                vBinding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface

            }


            "email"->{
                // Email keeps the default font and adds no character filter.
                vBinding.inputEditText.inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            }

            "textPassword"->{
                // The visible-password variation keeps the keyboard plain; masking comes from the
                // PasswordMaskTransformation set here and again in the touch listener.
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                vBinding.inputEditText.transformationMethod = PasswordMaskTransformation()

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface

            }
            else ->{
                // Null and any unrecognised value get plain text with no filter.
                vBinding.inputEditText.inputType = android.text.InputType.TYPE_CLASS_TEXT
            }
        }
    }

    /**
     * The password toggle is installed before super restores the children's saved state, so the
     * end icon exists when that state is applied. This happens only when the display-password
     * attribute is set.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (displayPassword)
            vBinding.inputLayout.setEndIconMode(END_ICON_PASSWORD_TOGGLE)
        super.onRestoreInstanceState(state)
    }

    /**
     * Installs the password-toggle end icon at construction when index 7 is true, and stores the
     * flag so onRestoreInstanceState can install it again.
     */
    private fun makeStartIconEnable(a: TypedArray) {
        val ct_TextInputEditText_display_password = a.getBoolean(7,false)
        displayPassword = ct_TextInputEditText_display_password
        if (ct_TextInputEditText_display_password)
            vBinding.inputLayout.setEndIconMode(END_ICON_PASSWORD_TOGGLE)
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setBindingListener (listener: InverseBindingListener) {
        this.bindingListener = listener
    }

    private fun onViewClick(view: View) {
        // Clicks on the icon have no action.
    }

    //FUNCTIONS

    fun activateErrorMode()
    {
        // Error mode makes the field clickable but not focusable, so it cannot take focus until
        // deactivateErrorMode restores focusability.
        vBinding.inputEditText.isClickable = true
        vBinding.inputEditText.isFocusable = false
        vBinding.inputEditText.isFocusableInTouchMode = false
        // The elvis keeps the first saved color; without it a second call in a row would store the
        // red color as the normal one.
        normalStrokeColor = normalStrokeColor ?: vBinding.inputLayout.boxStrokeColor
        vBinding.inputLayout.boxStrokeColor = ContextCompat.getColor(context, R.color.error_red)
    }

    fun deactivateErrorMode()
    {
        vBinding.inputEditText.isClickable = false
        vBinding.inputEditText.isFocusable = true
        vBinding.inputEditText.isFocusableInTouchMode = true
        // If activateErrorMode never ran, the stroke color stays as it is.
        normalStrokeColor?.let { vBinding.inputLayout.boxStrokeColor = it }
    }

    fun getSymelixTextInputEditTextText():String
    {
        // Trims leading and trailing whitespace, so a field holding "  ab " returns "ab" while the
        // field itself keeps the spaces.
        return vBinding.inputEditText.text.toString().trim()
    }

    fun setSymelixTextInputEditTextText(it: String?) {
        // Null leaves the current text unchanged; a non-null value passes through the text
        // watcher, clearing any error and notifying the binding listener.
        it?.let{
            vBinding.inputEditText.setText(it)
        }
    }

    fun setSymelixTextMaxLength(it:Int?)
    {
        //set maximum length for edittext
        it?.let {
            // The one-element array replaces every existing filter on the field, while null leaves
            // the filters alone. For example, 10 caps both typed input and setText results at 10
            // characters.
            val fArray = arrayOfNulls<InputFilter>(1)
            fArray[0] = LengthFilter(it)
            vBinding.inputEditText.filters = fArray
        }
    }

    fun setSymelixTextInputEditTextErrorText(it: String) {
        // An empty string turns the error off instead of showing an empty error line.
        if(it.isNotEmpty())
        {
            vBinding.inputLayout.isErrorEnabled = true
            vBinding.inputLayout.error = it
        }
        else
        {
            vBinding.inputLayout.isErrorEnabled = false
            vBinding.inputLayout.error = ""
        }

    }

    fun setSymelixTextInputEditTextHintText(it: String?) {

        // Null keeps the current hint.
        it?.let {
            vBinding.inputLayout.hint = it
        }

    }

    /**
     * Uses a different vocabulary from setSymelixInputType: only "number" and "text" are named,
     * and every other value, null included, gets the same letters-and-digits filter and font as
     * "text". The "number" branch sets the phone class.
     */
    fun setSymelixTextInputEditTextInputType(it: String?) {
        when(it)
        {
            "number"->{vBinding.inputEditText.inputType = android.text.InputType.TYPE_CLASS_PHONE}

            "text"->{
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                //only accept letters and digits
                vBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890"
                )
                vBinding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface

            }

            else->{
                vBinding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                //only accept letters and digits
                vBinding.inputEditText.keyListener = DigitsKeyListener.getInstance(
                    "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890"
                )
                vBinding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)

                //change font
                val typeface: Typeface? =
                    ResourcesCompat.getFont(context, R.font.inter_semibold)
                vBinding.inputEditText.typeface = typeface
            }
        }
    }

    fun setSymelixTextInputEditTextLayoutBackground(it: String) {
        //get string of drawable resource as a xml (shape drawable) for custom edittext
        context.resources.getIdentifier(it, "drawable", context.packageName)
    }


    /**
     * Exposes the inner field directly; changes made on it skip this class's setters, but text
     * edits still pass through the watcher.
     */
    fun getEditText() : TextInputEditText
    {
        return vBinding.inputEditText
    }

    /**
     * Null clears the focus listener; otherwise the Kotlin function is wrapped in a
     * View.OnFocusChangeListener that forwards both arguments unchanged.
     */
    fun setOnFocusChangeListenerOnEditText(focusListener: ((View, Boolean) -> Unit)?) {
        vBinding.inputEditText.onFocusChangeListener = focusListener?.run {
            View.OnFocusChangeListener { view, hasFocus ->
                this(view, hasFocus)
            }
        }
    }

    fun setDrawableClickListener(loginFeatureListener: LoginFeatureListener) {

    }

}
