/*
 * Builds a product engraving form inside a list row and reports what the shopper enters to the
 * listener passed to bind. bind reads the engraving settings and picks one of three panels: a
 * predefined panel, an initials panel with two inputs, or a free-text panel with one name input,
 * plus an optional font dropdown. It stores each field's limit and enabled flag and attaches one
 * reusable watcher or listener per view. As the text changes, the watchers set valid or filled
 * flags and call updateConfirmVisibility, which shows the confirm text only when every flag agrees
 * with its enabled flag. Confirming runs submitEngraving, which fills the shared map, reports it,
 * and swaps the form for a summary whose edit link brings the form back.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.databinding.CheckoutFormBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.applySpecialCharFilter

/**
 * Row holder for the engraving item. The nested listener classes reach back into this instance, so
 * the state fields below are shared by bind, every watcher and the submit path.
 */
@SuppressLint("SetTextI18n", "ClickableViewAccessibility")
class EngraveViewHolder(private val binding: CheckoutFormBinding) :
    BaseProductViewHolder(binding.root) {

    /**
     * Set on each bind and read later by the focus, text and click callbacks, so these report to
     * the most recent listener.
     */
    private var listener: PdpReviewCallback? = null
    /**
     * Sent with onReviewToggle at the end of bind; only the initials and free-text branches change
     * it.
     */
    private var hasInputs: Boolean = false
    private var hasFonts: Boolean = false
    /**
     * Set by FontTextWatcher; updateConfirmVisibility compares it with hasFonts, so it must become
     * true only when fonts exist.
     */
    private var fontFilled = false
    private var firstInitialEnabled = false
    private var firstInitialValid = false
    /**
     * Replaced by the configured count in bind only when that count is positive; the first initial
     * watcher truncates to this length.
     */
    private var firstInitialMax = -5
    private var lastInitialEnabled = false
    private var lastInitialValid = false
    private var lastInitialMax = -5
    private var nameEnabled = false
    private var nameValid = false
    private var nameMax = -5
    /**
     * A copy of the item's engrave type, read again by updateConfirmVisibility and submitEngraving
     * long after bind returns.
     */
    private var engravingType: String? = ""
    /**
     * Together these three flags mark the last input that gained focus, so a field reports
     * onReviewSelected once each time focus moves to it from another field.
     */
    private var firstInitialFocused: Boolean? = false
    private var lastInitialFocused: Boolean? = false
    private var nameFocused: Boolean? = false
    /**
     * Collects the submitted values under fixed keys; it is a field, so each submit overwrites the
     * keys it sets.
     */
    private val map = HashMap<String, String>()
    /**
     * One instance per watcher for the holder's lifetime, so the remove-then-add in bind always
     * refers to the same object.
     */
    private val firstInitialWatcher = FirstInitialTextWatcher(binding, this)
    private val lastInitialWatcher = LastInitialTextWatcher(binding, this)
    private val nameWatcher = NameTextWatcher(binding, this)
    private val fontWatcher = FontTextWatcher(binding, this)

    /**
     * Read by FirstInitialTextWatcher both to decide validity and to truncate the text.
     */
    fun getFirstInitialMax(): Int {
        return firstInitialMax
    }

    fun getLastInitialMax(): Int {
        return lastInitialMax
    }

    fun getNameMax(): Int {
        return nameMax
    }

    fun getListener(): PdpReviewCallback? {
        return listener
    }

    /**
     * The text watchers call these setters after each change, before they call
     * updateConfirmVisibility.
     */
    fun setFirstInitialValid(value: Boolean) {
        firstInitialValid = value
    }

    fun setLastInitialValid(value: Boolean) {
        lastInitialValid = value
    }

    fun setNameValid(value: Boolean) {
        nameValid = value
    }

    fun setFontFilled(value: Boolean) {
        fontFilled = value
    }

    /**
     * Runs only for ProductEngrave items that have non-null items; any other type leaves the row
     * as it was. The panel chosen here decides which watchers exist and which branch
     * submitEngraving later takes.
     */
    override fun bind(type: PdViewType, position: Int, listener: PdListener) {
        this.listener = listener
        (type as? PdViewType.ProductEngrave)?.let { pd ->
            pd.items?.let { engrave ->
                var label1 = "Initial1"
                // Default hints for the initials panel; the branch below swaps them for name
                // labels.
                var label2 = "Initial2"

                // A free-flow engraving with a last name limit is shown as two initials-style fields
                if (engrave.productEngraving?.engraveType == "Free flow (Text)" && (engrave.productEngraving?.names?.lastNameTextCount
                        ?: 0) > 0
                ) {
                    // Rewrites the item's own engraving settings in place, so the initials branch
                    // below sees two counts. Example: firstNameTextCount 10 and lastNameTextCount
                    // 8 give firstInitialCount 10 and lastInitialCount 8, with hints "First Name"
                    // and "Last Name".
                    engrave.productEngraving?.engraveType = "Initials"
                    engrave.productEngraving?.initials?.firstInitialCount =
                        engrave.productEngraving?.names?.firstNameTextCount ?: 0
                    engrave.productEngraving?.initials?.lastInitialCount =
                        engrave.productEngraving?.names?.lastNameTextCount ?: 0

                    label1 = "First Name"
                    label2 = "Last Name"
                }

                // Shows the item title above the form; EditInitialsClickListener and
                // EditNameClickListener show it again after a summary hid it.
                binding.valueText.text = engrave.title
                engravingType = engrave.productEngraving?.engraveType

                // The confirm text starts hidden; only updateConfirmVisibility, run from a
                // watcher, shows it, so a fresh bind never shows it before input.
                binding.headerText.visibility = View.GONE
                binding.hintText.visibility = View.GONE
                binding.toolbarLayout.visibility = View.GONE

                // The filters go on all three inputs before the type branch, whichever of them
                // ends up visible.
                binding.emailInput.applySpecialCharFilter()
                binding.passwordInput.applySpecialCharFilter()
                binding.phoneInput.applySpecialCharFilter()

                // Any other value, null included, leaves the three panels' visibility as it was.
                when (engravingType) {
                    "preDefind" -> {
                        binding.bodyLayout.visibility = View.GONE
                        binding.progressLayout.visibility = View.GONE
                        binding.dialogLayout.visibility = View.VISIBLE
                    }
                    "Initials" -> {
                        // The initials panel uses the email and password inputs as the first and
                        // last fields.
                        binding.bodyLayout.visibility = View.VISIBLE
                        binding.progressLayout.visibility = View.GONE
                        binding.dialogLayout.visibility = View.GONE

                        binding.emailLayout.hint = label1
                        binding.passwordLayout.hint = label2

                        // A count of 0 or a missing count hides the field, and its enabled flag
                        // stays as it was.
                        if ((engrave.productEngraving?.initials?.firstInitialCount ?: 0) > 0) {
                            firstInitialEnabled = true
                            hasInputs = true

                            firstInitialMax =
                                engrave.productEngraving?.initials?.firstInitialCount ?: 0
                            binding.emailLayout.visibility = View.VISIBLE
                        } else {
                            // May become true again just below if the last field has a count.
                            hasInputs = false
                            binding.emailLayout.visibility = View.GONE
                        }

                        if ((engrave.productEngraving?.initials?.lastInitialCount ?: 0) > 0) {
                            lastInitialEnabled = true
                            hasInputs = true

                            lastInitialMax =
                                engrave.productEngraving?.initials?.lastInitialCount ?: 0
                            binding.passwordLayout.visibility = View.VISIBLE
                        } else {
                            // With no last field, the row has inputs exactly when the first field
                            // was shown.
                            hasInputs = (engrave.productEngraving?.initials?.firstInitialCount ?: 0) > 0
                            binding.passwordLayout.visibility = View.GONE
                        }

                        // setOnFocusChangeListener replaces any earlier listener.
                        // Each text watcher is removed before it is added again, so only one stays.
                        binding.emailInput.setOnFocusChangeListener(
                            OnFirstInitialChangeListener(this)
                        )
                        binding.emailInput.removeTextChangedListener(firstInitialWatcher)
                        binding.emailInput.addTextChangedListener(firstInitialWatcher)

                        binding.passwordInput.setOnFocusChangeListener(
                            OnLastInitialChangeListener(this)
                        )
                        binding.passwordInput.removeTextChangedListener(lastInitialWatcher)
                        binding.passwordInput.addTextChangedListener(lastInitialWatcher)
                    }
                    "Free flow (Text)" -> {
                        binding.bodyLayout.visibility = View.GONE
                        // The free-text panel uses the phone input as the single name field.
                        binding.progressLayout.visibility = View.VISIBLE
                        binding.dialogLayout.visibility = View.GONE

                        if ((engrave.productEngraving?.names?.firstNameTextCount ?: 0) > 0) {
                            nameEnabled = true
                            hasInputs = true

                            nameMax = engrave.productEngraving?.names?.firstNameTextCount ?: 0
                            binding.cityLayout.visibility = View.VISIBLE
                            // Example: a count of 10 shows "Max 10 characters".
                            binding.subtitleText.text = "Max " + nameMax + " characters"
                        } else {
                            hasInputs = false
                            // With no name limit, the whole free-text panel is hidden again.
                            binding.progressLayout.visibility = View.GONE
                        }

                        binding.phoneInput.setOnFocusChangeListener(OnNameChangeListener(this))
                        binding.phoneInput.removeTextChangedListener(nameWatcher)
                        binding.phoneInput.addTextChangedListener(nameWatcher)
                    }
                }

                binding.headerText.text = "CONFIRM ENGRAVING"
                // The header text acts as the confirm button; tapping it runs submitEngraving.
                binding.headerText.setOnClickListener(ConfirmButtonClickListener(this))

                // size is greater than 0 only when previewFont is non-null, so the !! below holds
                // inside this branch.
                if ((engrave.productEngraving?.previewFont?.size ?: 0) > 0) {
                    hasFonts = true
                    setFontOptions(
                        binding.footerLayout.context,
                        engrave.productEngraving?.previewFont!!,
                        binding.cityDropdown
                    )

                    // Keeps the soft keyboard from editing the field, so choices come from the
                    // dropdown, which the touch listener opens.
                    binding.cityDropdown.inputType = InputType.TYPE_NULL
                    binding.cityDropdown.setOnTouchListener(FontDropdownTouchListener(binding))
                    binding.cityDropdown.removeTextChangedListener(fontWatcher)
                    binding.cityDropdown.addTextChangedListener(fontWatcher)
                } else {
                    // With hasFonts false, fontFilled stays false, so the font part of every
                    // confirm check passes.
                    binding.footerLayout.visibility = View.GONE
                    hasFonts = false
                }

                // Sent once per bind, after the panel and watchers are set up.
                listener.onReviewToggle(engrave.productEngraving?.isEngraveEnable, hasInputs)
            }
        }
    }

    private class OnFirstInitialChangeListener(
        private val viewHolder: EngraveViewHolder
    ) : View.OnFocusChangeListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Reports only when focus arrives and the flag shows another field (or none) had it
            // before; a second focus on the same field stays silent.
            if (hasFocus && viewHolder.firstInitialFocused == false) {
                // The label is fixed, even when the field's hint reads "First Name".
                viewHolder.listener?.onReviewSelected("First Initial")

                viewHolder.firstInitialFocused = true
                viewHolder.lastInitialFocused = false
                viewHolder.nameFocused = false
            }
        }
    }

    private class LastInitialTextWatcher(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        @SuppressLint("ResourceType")
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The text counts as valid when it holds 1 to max characters. Example with max 2: "AB"
            // is valid and "ABC" is invalid.
            if (binding.passwordInput.text.toString().isNotEmpty() && binding.passwordInput.text.toString().length > 0 && binding.passwordInput.text.toString().length <= viewHolder.getLastInitialMax()) {
                viewHolder.setLastInitialValid(true)
            } else {
                viewHolder.setLastInitialValid(false)
            }

            // Over-long text is cut to max. setText fires this watcher again, so the nested call
            // marks "AB" valid before this outer call reaches updateConfirmVisibility. The cursor
            // is then moved to the end.
            if (binding.passwordInput.text.toString().length > viewHolder.getLastInitialMax()) {
                val input = binding.passwordInput.text.toString().substring(0, viewHolder.getLastInitialMax())
                binding.passwordInput.setText(input)
                binding.passwordInput.setSelection(input.length)
            }

            viewHolder.updateConfirmVisibility()
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    /**
     * Each enabled flag must equal its valid or filled flag, so disabled fields pass only while
     * their flag stays false. Example: fonts present and chosen, first field enabled and valid,
     * last field disabled; true==true, true==true, false==false, so the confirm text shows. For
     * other engraving types, visibility is left unchanged.
     */
    private fun updateConfirmVisibility() {
        if (engravingType == "Initials") {
            when {
                hasFonts == fontFilled && firstInitialEnabled == firstInitialValid && lastInitialEnabled == lastInitialValid -> {
                    binding.headerText.visibility = View.VISIBLE
                }
                else -> {
                    binding.headerText.visibility = View.GONE
                }
            }
        } else if (engravingType == "Free flow (Text)") {
            when {
                hasFonts == fontFilled && nameEnabled == nameValid -> {
                    binding.headerText.visibility = View.VISIBLE
                }
                else -> {
                    binding.headerText.visibility = View.GONE
                }
            }
        }
    }

    private class OnLastInitialChangeListener(
        private val viewHolder: EngraveViewHolder
    ) : View.OnFocusChangeListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Same once-per-move reporting as the first initial listener, for the last field.
            if (hasFocus && viewHolder.lastInitialFocused == false) {
                viewHolder.listener?.onReviewSelected("Last Initial")

                viewHolder.firstInitialFocused = false
                viewHolder.lastInitialFocused = true
                viewHolder.nameFocused = false
            }
        }
    }

    private class OnNameChangeListener(
        private val viewHolder: EngraveViewHolder
    ) : View.OnFocusChangeListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            // Same pattern for the free-text name field; it also reports "First Name".
            if (hasFocus && viewHolder.nameFocused == false) {
                viewHolder.listener?.onReviewSelected("First Name")

                viewHolder.firstInitialFocused = false
                viewHolder.lastInitialFocused = false
                viewHolder.nameFocused = true
            }
        }
    }

    private class FirstInitialTextWatcher(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        @SuppressLint("ResourceType")
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The same 1-to-max validity rule as the last initial watcher, applied to the first
            // field with firstInitialMax.
            if (binding.emailInput.text.toString().isNotEmpty() && binding.emailInput.text.toString().length > 0 && binding.emailInput.text.toString().length <= viewHolder.getFirstInitialMax()) {
                viewHolder.setFirstInitialValid(true)
            } else {
                viewHolder.setFirstInitialValid(false)
            }

            // Truncation re-enters this watcher through setText, so validity is recomputed on the
            // cut text before the outer call finishes.
            if (binding.emailInput.text.toString().length > viewHolder.getFirstInitialMax()) {
                val input = binding.emailInput.text.toString().substring(0, viewHolder.getFirstInitialMax())
                binding.emailInput.setText(input)
                binding.emailInput.setSelection(input.length)
            }

            viewHolder.updateConfirmVisibility()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    private class NameTextWatcher(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        @SuppressLint("ResourceType")
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The name field follows the same rule with nameMax; a max of 10 accepts 1 to 10
            // characters.
            if (binding.phoneInput.text.toString().isNotEmpty() && binding.phoneInput.text.toString().length > 0 && binding.phoneInput.text.toString().length <= viewHolder.getNameMax()) {
                viewHolder.setNameValid(true)
            } else {
                viewHolder.setNameValid(false)
            }

            // Cut text re-enters this watcher and is then marked valid, so confirm can show after
            // an over-long paste.
            if (binding.phoneInput.text.toString().length > viewHolder.getNameMax()) {
                val input = binding.phoneInput.text.toString().substring(0, viewHolder.getNameMax())
                binding.phoneInput.setText(input)
                binding.phoneInput.setSelection(input.length)
            }

            viewHolder.updateConfirmVisibility()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    private class FontDropdownTouchListener(
        private val binding: CheckoutFormBinding
    ) : View.OnTouchListener {
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            // Only the press opens the list, after the keyboard is hidden, so a single tap does
            // this once and not again on release.
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                CommonUtils.hideKeyboardFromView(binding.cityDropdown, binding.cityDropdown.context)
                binding.cityDropdown.showDropDown()
            }

            // Passes the event on so the view's normal touch handling still runs; with no view the
            // event counts as consumed.
            return view?.onTouchEvent(motionEvent) ?: true
        }
    }

    /**
     * Both the item and dropdown layouts use the platform spinner dropdown row, so the chosen
     * font's text fills the field.
     */
    private fun setFontOptions(context: Context, list: ArrayList<String>, autoCompleteTextView: AutoCompleteTextView) {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        autoCompleteTextView.setAdapter(adapter)
    }

    private class FontTextWatcher(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        @SuppressLint("ResourceType")
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Any selected font reports onReviewShown on each change and hides the counter and
            // caption texts; nothing here shows them again.
            if (binding.cityDropdown.text.toString().isNotEmpty()) {
                viewHolder.listener?.onReviewShown()
                viewHolder.setFontFilled(true)

                binding.counterText.visibility = View.GONE
                binding.captionText.visibility = View.GONE
            } else {
                // An emptied dropdown clears the flag, which hides confirm when fonts exist.
                viewHolder.setFontFilled(false)
            }

            viewHolder.updateConfirmVisibility()
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    private class ConfirmButtonClickListener(
        private val viewHolder: EngraveViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            viewHolder.submitEngraving()
        }
    }

    /**
     * Reads the current input texts, not the valid flags alone. A map key is set only when that
     * field's flags agree and its text is not blank.
     */
    private fun submitEngraving() {
        if (engravingType == "Initials") {
            if ((firstInitialEnabled == firstInitialValid) && AppUtils.isNotBlank(binding.emailInput.text.toString())) {
                map["first_initial"] = binding.emailInput.text.toString()
            }
            if ((lastInitialEnabled == lastInitialValid) && AppUtils.isNotBlank(binding.passwordInput.text.toString())) {
                map["last_initial"] = binding.passwordInput.text.toString()
            }
            if ((hasFonts == fontFilled) && AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                map["preview_font"] = binding.cityDropdown.text.toString()
            }

            // Nothing is reported and the form stays open unless an initials field has text.
            if (AppUtils.isNotBlank(binding.emailInput.text.toString()) || AppUtils.isNotBlank(binding.passwordInput.text.toString())) {
                // Example: first "A", last "B" and font "Serif" give finalData "Engraving - A,
                // B\nFont -Serif", mainValue "A, B" and captionValue "Serif". With only last "B",
                // the separator is empty and finalData is "Engraving - B".
                var finalData = "Engraving - " + binding.emailInput.text

                var mainValue = binding.emailInput.text.toString()

                if (AppUtils.isNotBlank(binding.passwordInput.text.toString())) {
                    val separator = if (AppUtils.isNotBlank(mainValue)) ", " else ""
                    finalData += separator + binding.passwordInput.text

                    mainValue += separator + binding.passwordInput.text
                }

                var captionValue = ""

                if (AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                    finalData += "\nFont -" + binding.cityDropdown.text

                    captionValue = binding.cityDropdown.text.toString()
                }

                // The listener gets the map before the row switches to its summary.
                listener?.onReviewSubmit(map, mainValue, captionValue)

                binding.labelText.text = finalData

                binding.toolbarLayout.visibility = View.VISIBLE
                binding.hintText.visibility = View.VISIBLE

                // Hides the form, title, confirm text and font footer so only the summary and edit
                // link remain.
                binding.bodyLayout.visibility = View.GONE
                binding.valueText.visibility = View.GONE
                binding.headerText.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE

                // The error text works as the edit link; each submit replaces its click listener
                // with one for this panel.
                binding.errorText.setOnClickListener(EditInitialsClickListener(binding, this))
            }
        } else if (engravingType == "Free flow (Text)") {
            if ((nameEnabled == nameValid) && AppUtils.isNotBlank(binding.phoneInput.text.toString())) {
                map["first_name"] = binding.phoneInput.text.toString()
            }
            if ((hasFonts == fontFilled) && AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                map["preview_font"] = binding.cityDropdown.text.toString()
            }

            // The form stays open and nothing is reported while the name is blank.
            if (AppUtils.isNotBlank(binding.phoneInput.text.toString())) {
                var finalData = "Engraving - " + binding.phoneInput.text

                val mainValue = binding.phoneInput.text.toString()

                if (AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                    finalData += "\nFont -" + binding.cityDropdown.text
                }

                // Unlike the initials branch, the caption is the dropdown text even when it is
                // empty.
                val captionValue = binding.cityDropdown.text.toString()

                listener?.onReviewSubmit(map, mainValue, captionValue)

                binding.labelText.text = finalData

                binding.toolbarLayout.visibility = View.VISIBLE
                binding.hintText.visibility = View.VISIBLE

                // The free-text panel is progressLayout, so this branch hides it where the
                // initials branch hides bodyLayout.
                binding.progressLayout.visibility = View.GONE
                binding.valueText.visibility = View.GONE
                binding.headerText.visibility = View.GONE
                binding.footerLayout.visibility = View.GONE

                binding.errorText.setOnClickListener(EditNameClickListener(binding, this))
            }
        }
    }

    private class EditInitialsClickListener(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Reports the dismissal first, then restores the initials form. The entered text and
            // the map are kept, so confirming again resubmits the current values.
            viewHolder.listener?.onReviewDismissed()

            binding.valueText.visibility = View.VISIBLE
            binding.bodyLayout.visibility = View.VISIBLE
            binding.headerText.visibility = View.VISIBLE

            // The footer comes back only when a font is chosen; a row bound without fonts keeps it
            // hidden.
            if (AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                binding.footerLayout.visibility = View.VISIBLE
            }

            binding.toolbarLayout.visibility = View.GONE
            binding.hintText.visibility = View.GONE
        }
    }

    private class EditNameClickListener(
        private val binding: CheckoutFormBinding,
        private val viewHolder: EngraveViewHolder
    ) : View.OnClickListener {
        /**
         * Restores the free-text panel, progressLayout, with the title and confirm text; the typed
         * name stays in the field.
         */
        override fun onClick(view: View?) {
            viewHolder.listener?.onReviewDismissed()

            binding.valueText.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.headerText.visibility = View.VISIBLE

            if (AppUtils.isNotBlank(binding.cityDropdown.text.toString())) {
                binding.footerLayout.visibility = View.VISIBLE
            }

            // Hides the summary again so the form and summary never show together.
            binding.toolbarLayout.visibility = View.GONE
            binding.hintText.visibility = View.GONE
        }
    }
}
