/*
 * Shows one bottom sheet in one of four modes: a message, a two-button confirm, a size picker, or
 * a contact form for a phone number. A factory method in the companion stores the texts and data
 * in the fragment's arguments, sets the mode and keeps one listener in a field. onCreateView
 * inflates the layout for that mode, fills it from the arguments and routes clicks to private
 * handlers that call the listener and usually dismiss. In contact mode, onViewCreated adds a
 * layout listener that keeps the sheet expanded and hides parts of the form while the keyboard is
 * up.
 */
package com.symelix.android.mvvm.common

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.symelix.android.R
import com.symelix.android.ViewIds
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.tah.tahCart.model.CallBackInfo
import com.symelix.android.mvvm.tah.tahCart.model.ContactUs
import com.symelix.android.mvvm.tah.tahCart.model.PopupInfo
import com.symelix.android.mvvm.wishlist.model.AvailableSize
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommonBottomSheetDialog : BottomSheetDialogFragment(), ViewSwitcher.ViewFactory {

    private var buttonListener: ButtonListener? = null
    private var sizeListener: SizeListener? = null
    private var phoneListener: PhoneListener? = null
    private var keyboardOpen: Boolean = false
    /**
     * Picks the layout in onCreateView, so it must be set before the view is created. A null or
     * unknown mode inflates the confirm layout but fills only the title and message.
     */
    private var mode: Int? = MODE_MESSAGE
    /**
     * Used only in confirm mode, for the right button's background.
     */
    private val buttonBackground: Int = R.drawable.button_ripples_rounded_green
    /**
     * Kept as one instance so onLayoutChanged can remove and re-add it on every layout pass
     * without stacking duplicate callbacks.
     */
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A drag is answered with the same call as in onLayoutChanged, so the sheet does not
            // follow the finger.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
    /**
     * Blank or whitespace-only input is reported as "NA"; otherwise the untrimmed text is passed
     * on. For example, "  " gives "NA" and " 98 " gives " 98 ". The sheet is then dismissed.
     */
    private fun onCloseClicked(rootView: View, commonBottomSheetDialog: CommonBottomSheetDialog, view: View?) {
        AppUtils.hideKeyboardFromView(
            rootView.findViewById(ViewIds.cs_mob_num),
            commonBottomSheetDialog.context
        )
        val phoneStr: String =
            if (rootView.findViewById<EditText>(ViewIds.cs_mob_num)!!.text.toString().trim()
                    .isNotEmpty()
            )
                rootView.findViewById<EditText>(ViewIds.cs_mob_num)!!.text.toString()
            else
                "NA"
        commonBottomSheetDialog.phoneListener?.onClose(phoneStr)
        commonBottomSheetDialog.dismiss()
    }

    /**
     * Uses the same "NA" rule as onCloseClicked, then dials contactUs.csNumber. The sheet is not
     * dismissed, so the user can still return to it.
     */
    private fun onCallBackClicked(
        rootView: View,
        commonBottomSheetDialog: CommonBottomSheetDialog,
        contactUs: ContactUs,
        view: View?
    ) {
        val phoneStr: String =
            if (rootView.findViewById<EditText>(ViewIds.cs_mob_num)!!.text.toString().trim()
                    .isNotEmpty()
            )
                rootView.findViewById<EditText>(ViewIds.cs_mob_num)!!.text.toString()
            else
                "NA"
        commonBottomSheetDialog.phoneListener?.onCallBack(phoneStr)
        AppUtils.dialNumber(
            commonBottomSheetDialog.activity,
            contactUs.csNumber
        )
    }

    /**
     * A missing, empty or invalid number recolors the field's text and hint, shakes mobile_layout
     * for 300 ms, shows a toast and returns with the sheet still open. HintResetWatcher restores
     * the colors on the next edit. A valid number goes to onValidSubmit as typed, and then the
     * keyboard is hidden before the dismiss.
     */
    private fun onRequestClicked(
        rootView: View?,
        commonBottomSheetDialog: CommonBottomSheetDialog,
        view: View?
    ) {
        if (rootView == null || rootView.findViewById<EditText>(ViewIds.cs_mob_num) == null ||
            !AppUtils.hasText(rootView.findViewById<EditText>(ViewIds.cs_mob_num)) || !AppUtils.isValidPhoneNumber(
                rootView.findViewById<EditText>(ViewIds.cs_mob_num)!!.text
            )
        ) {
            rootView!!.let {
                it.findViewById<EditText>(ViewIds.cs_mob_num)!!
                    .setHintTextColor(
                        Color.parseColor("#fa9373")
                    )
                it.findViewById<EditText>(ViewIds.cs_mob_num)!!.setTextColor(
                    Color.parseColor("#fa9373")
                )
                YoYo.with(Techniques.Shake).duration(300).playOn(it.findViewById<LinearLayout>(ViewIds.mobile_layout))
            }
            AppUtils.showShortToast(
                "Please enter a valid mobile number",
                commonBottomSheetDialog.context
            )
            return
        }
        commonBottomSheetDialog.phoneListener?.onValidSubmit(
            rootView.findViewById<EditText>(
                ViewIds.cs_mob_num
            )!!.text.toString()
        )
        AppUtils.hideKeyboard(commonBottomSheetDialog.activity)
        commonBottomSheetDialog.dismiss()
    }

    /**
     * The picker's range is 0 to size-1, set in onCreateView, so its value indexes
     * availableSizeList directly. The sheet is dismissed even when no listener is set.
     */
    private fun onSizeConfirmed(
        commonBottomSheetDialog: CommonBottomSheetDialog,
        availableSizeList: ArrayList<AvailableSize>,
        rootView: View?,
        view: View?
    ) {
        if (commonBottomSheetDialog.sizeListener != null) {
            val sizeIndex = rootView!!.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!.value
            commonBottomSheetDialog.sizeListener!!.onSizeSelected(
                availableSizeList[sizeIndex].skuWithSize.toString(),
                availableSizeList[sizeIndex].finalPrice
            )
        }
        commonBottomSheetDialog.dismiss()
    }

    private fun onCancelClicked(commonBottomSheetDialog: CommonBottomSheetDialog, view: View?) {
        commonBottomSheetDialog.dismiss()
    }

    /**
     * The listener is optional; the sheet closes either way.
     */
    private fun onLeftClicked(commonBottomSheetDialog: CommonBottomSheetDialog, view: View?) {
        if (commonBottomSheetDialog.buttonListener != null)
            commonBottomSheetDialog.buttonListener!!.onLeftClicked()

        commonBottomSheetDialog.dismiss()
    }

    /**
     * Same as onLeftClicked, for the right button.
     */
    private fun onRightClicked(commonBottomSheetDialog: CommonBottomSheetDialog, view: View?) {
        if (commonBottomSheetDialog.buttonListener != null)
            commonBottomSheetDialog.buttonListener!!.onRightClicked()

        commonBottomSheetDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey("mode")) {
            mode = savedInstanceState.getInt("mode")
            // Listeners are the caller's objects and are not restored: a sheet whose buttons need
            // one closes rather than show actions that would be lost.
            if (mode != MODE_MESSAGE) dismissAllowingStateLoss()
        }
    }

    /**
     * Writes the key that onCreate reads. A null mode is not saved, so a recreated sheet keeps the
     * default MODE_MESSAGE.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mode?.let { outState.putInt("mode", it) }
    }

    /**
     * keyboardOpen is kept up to date by onLayoutChanged. When the number field has focus and the
     * keyboard is up, toggling the soft input takes the keyboard down along with the cancelled
     * sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (mode == MODE_CONTACT) {
            val view = requireView()
            if (view.findViewById<EditText>(ViewIds.cs_mob_num)!!.isFocused && keyboardOpen) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT or InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }

        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = when (mode) {
            MODE_MESSAGE -> inflater.inflate(R.layout.fragment_cl_bottomsheet, container, false)
            MODE_CONFIRM -> inflater.inflate(R.layout.fragment_cl_bottomsheet_confirm, container, false)
            MODE_SIZE -> inflater.inflate(R.layout.choose_size_dialog, container, false)
            MODE_CONTACT -> inflater.inflate(R.layout.cont_find_fav_design_bottom_sheet, container, false)
            else -> inflater.inflate(R.layout.fragment_cl_bottomsheet_confirm, container, false)
        }

        // MODE_MESSAGE, MODE_CONFIRM and any null or unknown mode take this branch; MODE_SIZE
        // takes the inner else.
        if (mode != MODE_CONTACT) {
            if (mode != MODE_SIZE) {
                view.findViewById<TextView>(ViewIds.txt_title)!!.text = arguments?.getString("title")
                view.findViewById<TextView>(ViewIds.txt_message)!!.text = arguments?.getString("message")
                // The title and its separator are shown or hidden together. A null title argument
                // leaves the text empty, so both are hidden.
                if (AppUtils.isValidString(view.findViewById<TextView>(ViewIds.txt_title)!!.text.toString())) {
                    view.findViewById<TextView>(ViewIds.txt_title)!!.visibility = View.VISIBLE
                    view.findViewById<View>(ViewIds.title_separator)!!.visibility = View.VISIBLE
                } else {
                    view.findViewById<TextView>(ViewIds.txt_title)!!.visibility = View.GONE
                    view.findViewById<View>(ViewIds.title_separator)!!.visibility = View.GONE
                }

                // Only confirm mode wires the two buttons; the message layout gets no click
                // handling here.
                if (mode == MODE_CONFIRM) {
                    view.findViewById<TextView>(ViewIds.btn_left)!!.text = arguments?.getString("dialogLeftBtn")
                    view.findViewById<TextView>(ViewIds.btn_right)!!.text = arguments?.getString("dialogRightBtn")
                    view.findViewById<TextView>(ViewIds.btn_right)!!
                        .setBackgroundResource(buttonBackground)
                    view.findViewById<TextView>(ViewIds.btn_left)!!
                        .setOnClickListener { onLeftClicked(this, it) }
                    view.findViewById<TextView>(ViewIds.btn_right)!!
                        .setOnClickListener { onRightClicked(this, it) }
                }
            } else {
                // Stays hidden unless a non-empty size list arrives below.
                view.findViewById<LinearLayout>(ViewIds.show_price_layout)!!.visibility = View.GONE
                // Must come before the setCurrentText and setText calls, because the switcher
                // builds its children through makeView.
                view.findViewById<TextSwitcher>(ViewIds.wishlist_price_value)!!.setFactory(this)
                val inAnim = AnimationUtils.loadAnimation(
                    activity,
                    android.R.anim.slide_in_left
                )
                val outAnim = AnimationUtils.loadAnimation(
                    activity,
                    android.R.anim.slide_out_right
                )
                view.findViewById<TextSwitcher>(ViewIds.wishlist_price_value)!!.inAnimation = inAnim
                view.findViewById<TextSwitcher>(ViewIds.wishlist_price_value)!!.outAnimation = outAnim
                arguments?.run {
                    val availableSizeList = getParcelableArrayList<AvailableSize>("sizeList")
                    val isLocaleOfIndia = getBoolean("isLocaleIndia")
                    val defaultSize = getString("default_size")
                    // Stays 0 when defaultSize is null or matches no entry.
                    var selectedIndex = 0
                    if (availableSizeList != null && availableSizeList.size > 0) {
                        view.findViewById<LinearLayout>(ViewIds.show_price_layout)!!.visibility = View.VISIBLE
                        // The first size's raw finalPrice is shown without animation. setText
                        // below then animates to the selected size's formattedFinalPrice.
                        val price_text = availableSizeList[0].finalPrice
                        view.findViewById<TextSwitcher>(ViewIds.wishlist_price_value)!!.setCurrentText("$price_text")
                        // Labels use size when isLocaleIndia is true and intlSize otherwise, but
                        // the default is always matched against size, ignoring case. The last
                        // match wins. Example: default "m" with sizes S, M selects index 1.
                        val sizeList = kotlin.arrayOfNulls<String>(availableSizeList.size)
                        for (i in sizeList.indices) {
                            sizeList[i] = if (isLocaleOfIndia)
                                availableSizeList[i].size
                            else
                                availableSizeList[i].intlSize
                            if (defaultSize != null) {
                                if (defaultSize.equals(availableSizeList[i].size!!, ignoreCase = true))
                                    selectedIndex = i
                            }
                        }
                        view.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!
                            .setDisplayedValues(sizeList)
                        // A range of 0 to size-1 makes each picker value a direct index into
                        // availableSizeList and into the displayed labels.
                        view.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!.minValue = 0
                        view.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!.maxValue = sizeList.size - 1
                        view.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!.value = selectedIndex
                        view.findViewById<TextSwitcher>(
                            ViewIds.wishlist_price_value
                        )!!.setText(availableSizeList[selectedIndex].formattedFinalPrice)
                        // The price follows the picker on every change.
                        view.findViewById<NumberPicker>(ViewIds.sizeNumberpicker)!!.setOnValueChangedListener { picker, oldVal, newVal ->
                            onSizeChanged(view, availableSizeList, picker, oldVal, newVal)
                        }
                        // OK is wired only when the list is non-empty; with an empty or missing
                        // list, only Cancel responds.
                        view.findViewById<TextView>(ViewIds.btn_ok)!!
                            .setOnClickListener {
                                onSizeConfirmed(this@CommonBottomSheetDialog, availableSizeList, view, it)
                            }
                    }
                }

                // Cancel dismisses without calling the size listener.
                view.findViewById<TextView>(ViewIds.btn_cancel)!!
                    .setOnClickListener { onCancelClicked(this, it) }
            }
        } else {
            // popupInfo, its callBackInfo and its contactUs must all be non-null; otherwise the
            // contact layout stays as inflated, with no text and no click handlers.
            arguments?.let {
                val info: PopupInfo? = it.getParcelable("popupInfo")
                info?.let { dataInfo ->
                    val callBackInfo: CallBackInfo? = dataInfo.callBackInfo
                    val contactUs: ContactUs? = dataInfo.contactUs
                    callBackInfo?.let { info ->
                        contactUs?.let { us ->
                            AppUtils.loadImage(
                                view.findViewById(
                                    ViewIds.cs_close_icon
                                ),
                                info.closeIcon, false
                            )
                            view.findViewById<TextView>(ViewIds.cs_title)!!.text = info.title
                            view.findViewById<TextView>(ViewIds.cs_sub_title)!!.text = info.text
                            view.findViewById<EditText>(ViewIds.cs_mob_num)!!.hint = info.hintText
                            view.findViewById<TextView>(ViewIds.cs_req_btn)!!.text = info.btnCallBack
                            view.findViewById<TextView>(ViewIds.cs_or_call_us_text)!!.text = us.text
                            AppUtils.loadImage(
                                view.findViewById(
                                    ViewIds.cs_icon
                                ),
                                us.icon, false
                            )
                            view.findViewById<TextView>(ViewIds.cs_number)!!.text = us.csNumber
                            view.findViewById<TextView>(ViewIds.cs_suffix_text)!!.text = us.suffix

                            // Undoes the error coloring that onRequestClicked applies.
                            view.findViewById<EditText>(ViewIds.cs_mob_num)!!
                                .addTextChangedListener(HintResetWatcher(view))

                            // Reports the number (or "NA") and closes the sheet.
                            view.findViewById<ImageView>(ViewIds.cs_close_icon)!!.setOnClickListener { clickedView ->
                                onCloseClicked(view, this, clickedView)
                            }

                            // Reports the number and dials, leaving the sheet open.
                            view.findViewById<LinearLayout>(ViewIds.cant_find_desing_call_back)!!
                                .setOnClickListener { clickedView ->
                                    onCallBackClicked(
                                        view,
                                        this,
                                        us,
                                        clickedView
                                    )
                                }
                            // Validates the number before reporting it and closing the sheet.
                            view.findViewById<TextView>(ViewIds.cs_req_btn)!!.setOnClickListener { clickedView -> onRequestClicked(view, this, clickedView) }
                        }
                    }
                }
            }
        }
        return view
    }

    /**
     * The listener runs on every layout pass, including the passes caused by the keyboard opening
     * and closing, and it is never removed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mode == MODE_CONTACT) {
            view.getViewTreeObserver().addOnGlobalLayoutListener { onLayoutChanged(this, view) }
        }
    }

    /**
     * On each pass the sheet is forced to expanded with a peek height of 0, and sheetCallback is
     * re-registered. The keyboard height is then estimated as the root view height minus the
     * visible frame height. Example: a root of 2000 and a frame from 0 to 1200 gives 800, which is
     * above 500, so the keyboard counts as open: the dummy view shows and the "or call us" text
     * and call-back row hide. A frame from 0 to 1950 gives 50: focus leaves the number field and
     * those views return.
     */
    private fun onLayoutChanged(commonBottomSheetDialog: CommonBottomSheetDialog, view: View) {
        // BottomSheetDialogFragment creates a BottomSheetDialog by default, which makes this cast
        // hold.
        val bottomSheetDialog: BottomSheetDialog = commonBottomSheetDialog.dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.removeBottomSheetCallback(sheetCallback)
            behavior.addBottomSheetCallback(sheetCallback)
            behavior.setPeekHeight(0)
        }
        val r: Rect = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight: Int = view.getRootView().getHeight()

        val keypadHeight: Int = screenHeight - (r.bottom - r.top)
        if (keypadHeight > 500) {
            commonBottomSheetDialog.keyboardOpen = true
            view.findViewById<View>(ViewIds.call_back_dummy_view)!!.visibility = View.VISIBLE
            view.findViewById<TextView>(ViewIds.cs_or_call_us_text)!!.visibility = View.GONE
            view.findViewById<LinearLayout>(ViewIds.cant_find_desing_call_back)!!.visibility = View.GONE
        } else {
            commonBottomSheetDialog.keyboardOpen = false
            view.findViewById<EditText>(ViewIds.cs_mob_num)!!.clearFocus()
            view.findViewById<View>(ViewIds.call_back_dummy_view)!!.visibility = View.GONE
            view.findViewById<TextView>(ViewIds.cs_or_call_us_text)!!.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(ViewIds.cant_find_desing_call_back)!!.visibility = View.VISIBLE
        }
    }

    /**
     * On any text change, sets the number field's text and hint back to their normal color,
     * clearing the color that onRequestClicked sets on a failed submit.
     */
    internal class HintResetWatcher(private val view: View) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            view.findViewById<EditText>(ViewIds.cs_mob_num)!!
                .setHintTextColor(
                    Color.parseColor("#434343")
                )
            view.findViewById<EditText>(ViewIds.cs_mob_num)!!.setTextColor(
                Color.parseColor("#434343")
            )
        }
    }

    /**
     * Reads picker.value, which equals newVal at this point, and animates the price to the
     * formattedFinalPrice at that index.
     */
    private fun onSizeChanged(
        rootView: View,
        availableSizeList: ArrayList<AvailableSize>,
        picker: NumberPicker,
        oldVal: Int,
        newVal: Int
    ) {
        rootView.findViewById<TextSwitcher>(
            ViewIds.wishlist_price_value
        )!!.setText(availableSizeList[picker.value].formattedFinalPrice)
    }

    /**
     * Listeners live only in fields, not in the arguments, which is why onCreate handles a
     * restored sheet as it does.
     */
    fun setPhoneListener(phoneListener: PhoneListener?) {
        this.phoneListener = phoneListener
    }

    fun setButtonListener(buttonListener: ButtonListener?) {
        this.buttonListener = buttonListener
    }

    fun setSizeListener(sizeListener: SizeListener?) {
        this.sizeListener = sizeListener
    }

    /**
     * The factories call this right after construction, before the fragment is shown.
     */
    fun setMode(mode: Int?) {
        this.mode = mode
    }

    /**
     * TextSwitcher calls this while setFactory runs, to build the views it switches between; each
     * view is a fresh inflation of price_text_view with no parent.
     */
    override fun makeView(): View {
        val t: TextView =
            activity?.layoutInflater?.inflate(R.layout.price_text_view, null) as TextView
        return t
    }

    /**
     * Maps to btn_left and btn_right in confirm mode; the sheet is dismissed after either call.
     */
    interface ButtonListener {
        fun onLeftClicked()
        fun onRightClicked()
    }

    /**
     * sku is skuWithSize as text and price is finalPrice, both taken from the entry chosen on the
     * picker.
     */
    interface SizeListener {
        fun onSizeSelected(sku: String, price: Int)
    }

    /**
     * onClose and onCallBack receive "NA" for a blank field. onValidSubmit is called only after
     * AppUtils.isValidPhoneNumber accepts the number.
     */
    interface PhoneListener {
        fun onClose(phone: String)
        fun onCallBack(phone: String)
        fun onValidSubmit(phone: String)
    }

    /**
     * Each builder puts its data in the arguments, which survive recreation, and sets the mode and
     * the listener on the instance, which does not.
     */
    companion object Factory {

        /**
         * Private values; callers compare against them through the get*Mode functions.
         */
        private const val MODE_MESSAGE: Int = 1
        private const val MODE_CONFIRM: Int = 2
        private const val MODE_SIZE: Int = 3
        private const val MODE_CONTACT: Int = 4

        fun getMessageMode(): Int {
            return MODE_MESSAGE
        }

        fun getConfirmMode(): Int {
            return MODE_CONFIRM
        }
        fun getSizeMode(): Int {
            return MODE_SIZE
        }
        fun getContactMode(): Int {
            return MODE_CONTACT
        }

        /**
         * Takes no listener, and message is the only mode that onCreate keeps after recreation.
         */
        fun newMessage(title: String?, message: String?): CommonBottomSheetDialog {
            val args = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
            val fragment = CommonBottomSheetDialog()
            fragment.arguments = args
            fragment.setMode(MODE_MESSAGE)
            return fragment
        }

        /**
         * The argument keys match the ones onCreateView reads in confirm mode.
         */
        fun newConfirm(
            title: String, message: String, leftBtnTxt: String,
            rightBtnTxt: String, listener: ButtonListener
        ): CommonBottomSheetDialog {
            val args = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("dialogLeftBtn", leftBtnTxt)
                putString("dialogRightBtn", rightBtnTxt)
            }
            val fragment = CommonBottomSheetDialog()
            fragment.setMode(MODE_CONFIRM)
            fragment.arguments = args
            fragment.setButtonListener(listener)
            return fragment
        }

        /**
         * isLocaleOfIndia chooses between size and intlSize labels. defaultSize is matched against
         * size to preselect an entry.
         */
        fun newSizePicker(
            isLocaleOfIndia: Boolean,
            defaultSize: String,
            availableSizes: ArrayList<AvailableSize>,
            listener: SizeListener
        ): CommonBottomSheetDialog {
            val args = Bundle().apply {
                putString("default_size", defaultSize)
                putBoolean("isLocaleIndia", isLocaleOfIndia)
                putParcelableArrayList("sizeList", availableSizes)
            }
            val fragment = CommonBottomSheetDialog()
            fragment.setMode(MODE_SIZE)
            fragment.arguments = args
            fragment.setSizeListener(listener)
            return fragment
        }

        /**
         * A null popupInfo yields a contact sheet with nothing filled in and no handlers wired.
         */
        fun newContactPopup(
            popupInfo: PopupInfo?,
            listener: PhoneListener
        ): CommonBottomSheetDialog {
            val args = Bundle().apply {
                putParcelable("popupInfo", popupInfo)
            }
            val fragment = CommonBottomSheetDialog()
            fragment.setMode(MODE_CONTACT)
            fragment.arguments = args
            fragment.setPhoneListener(listener)
            return fragment
        }
    }
}
