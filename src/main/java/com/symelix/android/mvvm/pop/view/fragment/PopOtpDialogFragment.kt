/*
 * Shows a bottom-sheet dialog with six one-character OTP fields, moving focus forward as each
 * digit is typed and back on delete in an empty field. The verify label joins the fields and, when
 * the result is six characters, shows a progress dialog and passes the code to the shared view
 * model's verifyOtp. Values that model posts to loadingState come back through handleEvent, which
 * dismisses the progress dialog and, for some values, the sheet. An SMS Retriever receiver is
 * built in onViewCreated, registered in onResume and unregistered in onPause; it fills the fields
 * from a six-character code and triggers the same verify click. A global layout listener keeps the
 * sheet expanded and records keyboard visibility, which onCancel and onDismiss read before
 * toggling the keyboard.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.SmsRetrieverReceiver
import com.symelix.android.databinding.PopEditBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Must be shown as a child of a fragment, because the view model comes from the parent fragment
 * and the `!!` calls on getViewModel() throw when it is null.
 */
class PopOtpDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set when verification starts; handleEvent and onDismiss close it, and it is passed back into
     * showProgressDialog on the next attempt.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Assigned in onCreateView; onCancel and onDismiss read it, so they rely on the view having
     * been created.
     */
    private lateinit var binding: PopEditBinding

    // shares the ViewModel of the parent fragment
    private val viewModelLazy by lazy {
        // Resolved once on first access and then cached, including a null result when there is no
        // parent fragment.
        parentFragment?.let { ViewModelProvider(it)[CLPopContactDetViewModel::class.java] }
    }

    /**
     * Created in setupSmsRetriever, registered in onResume, unregistered in onPause and dropped in
     * onDestroy.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null
    private var smsFilter: IntentFilter? = null
    /**
     * Written only by the global layout listener; onCancel and onDismiss toggle the keyboard only
     * while it is true.
     */
    private var keyboardVisible = false
    /**
     * Reacts to loadingState values. 16 only closes the progress dialog. 2 also dismisses the
     * sheet and resets the state to 0. 14 resets to 0, posts 15 to messageCode for the parent and
     * dismisses. Any other value, including the reset 0, matches no branch, so the reset does not
     * trigger another pass.
     */
    private fun handleEvent(msgCode: Int) {
        when (msgCode) {
            16 -> {
                AppUtils.dismissDialog(loadingDialog)
            }
            2 -> {
                AppUtils.dismissDialog(loadingDialog)
                this.dismiss()
                getViewModel()!!.loadingState.value = 0
            }
            14 -> {
                Log.d("PVN","---> CHANGE_NUMBER")
                getViewModel()?.loadingState?.value = 0
                AppUtils.dismissDialog(loadingDialog)
                getViewModel()?.messageCode?.value = 15
                this.dismiss()
            }
        }
    }


    private fun setupSmsRetriever() {
        // Matches the broadcast the SMS Retriever API sends when a matching message arrives.
        smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val receiver = SmsRetrieverReceiver()
        smsReceiver = receiver
        receiver.setOtpListener(object : SmsRetrieverReceiver.OtpListener {
            override fun onOtpReceived(otp: String?) {
                // Anything other than exactly six characters, or null, is ignored and leaves the
                // fields unchanged.
                otp?.takeIf { it.length == 6 }?.let {
                    // Each setText fires that field's OtpTextWatcher, so focus moves one field
                    // forward with every digit.
                    binding.firstInput.setText(it[0].toString())
                    binding.secondInput.setText(it[1].toString())
                    binding.thirdInput.setText(it[2].toString())
                    binding.fourthInput.setText(it[3].toString())
                    binding.fifthInput.setText(it[4].toString())
                    binding.sixthInput.setText(it[5].toString())
                    // Runs the verify click listener set in onViewCreated, just as a manual tap
                    // would.
                    binding.thirdLabel.performClick()
                }
            }
        })
    }

    private fun startSmsRetriever() {
        // Starts a one-time watch for a matching SMS; the returned task is not awaited, and
        // nothing happens when the activity is gone.
        activity?.let { SmsRetriever.getClient(it) }?.startSmsRetriever()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The keyboard is toggled only when an OTP field has focus and the layout listener last
        // saw the keyboard open, because toggleSoftInput flips the state and would otherwise open
        // it.
        if (binding.firstInput.isFocused || binding.secondInput.isFocused || binding.thirdInput.isFocused || binding.fourthInput.isFocused || binding.fifthInput.isFocused || binding.sixthInput.isFocused) {
            if (keyboardVisible) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing the window for the keyboard shrinks the visible display frame, which the layout
        // listener measures to detect the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog.setOnShowListener { _ ->
            // post so the bottom sheet is expanded once the dialog is shown
            Handler().post {
                // The safe casts leave the sheet's state unchanged when the dialog is not a
                // BottomSheetDialog or has no design_bottom_sheet view.
                val bottomSheetDialog = dialog as? BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_pop_otp,
            container,
            false
        )
        // Each watcher moves focus forward and each key listener moves it back, chaining the six
        // fields. The first field has no key listener because it has no previous field. The sixth
        // watcher targets its own field, so typing the last digit keeps focus there.
        binding.firstInput.addTextChangedListener(
            OtpTextWatcher(binding.secondInput, binding.firstInput)
        )
        binding.secondInput.addTextChangedListener(
            OtpTextWatcher(binding.thirdInput, binding.firstInput)
        )
        binding.secondInput.setOnKeyListener(
            OtpKeyListener(binding.firstInput)
        )
        binding.thirdInput.addTextChangedListener(
            OtpTextWatcher(binding.fourthInput, binding.secondInput)
        )
        binding.thirdInput.setOnKeyListener(
            OtpKeyListener(binding.secondInput)
        )
        binding.fourthInput.addTextChangedListener(
            OtpTextWatcher(binding.fifthInput, binding.thirdInput)
        )
        binding.fourthInput.setOnKeyListener(
            OtpKeyListener(binding.thirdInput)
        )
        binding.fifthInput.addTextChangedListener(
            OtpTextWatcher(binding.sixthInput, binding.fourthInput)
        )
        binding.fifthInput.setOnKeyListener(
            OtpKeyListener(binding.fourthInput)
        )
        binding.sixthInput.addTextChangedListener(
            OtpTextWatcher(binding.sixthInput, binding.fifthInput)
        )
        binding.sixthInput.setOnKeyListener(
            OtpKeyListener(binding.fifthInput)
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the receiver reference only; registration was already undone in onPause.
        smsReceiver = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Same keyboard check as onCancel, but with safe casts because the activity may already be
        // gone during dismissal.
        if (binding.firstInput.isFocused || binding.secondInput.isFocused || binding.thirdInput.isFocused || binding.fourthInput.isFocused || binding.fifthInput.isFocused || binding.sixthInput.isFocused) {
            if (keyboardVisible) {
                val inputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
        // Closes the progress dialog so it does not stay on screen after the sheet goes away.
        AppUtils.dismissDialog(loadingDialog)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver listens only while the fragment
        // is resumed.
        activity?.unregisterReceiver(smsReceiver)

    }

    /**
     * inner class to handle OTP edit text field movements
     */
    internal inner class OtpTextWatcher(
        private val etNext: EditText, private val etPrev: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // unused as of now
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // unused as of now
        }

        /**
         * Exactly one character moves focus forward. An empty field after a delete, or longer
         * text, leaves focus where it is.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()

            if (text.length == 1) {
                etNext.requestFocus()
            }
        }
    }


    /*
    * moves focus back to the previous field when backspace is pressed in an empty field
    * */
    internal inner class OtpKeyListener(private val etPrevious: EditText) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (v is EditText) {

                val text = v.text.toString()

                // Acts on ACTION_DOWN only, so one backspace in an empty field clears the previous
                // digit and focuses it. Returning false lets the EditText still handle the key
                // itself.
                if (text.isEmpty() && keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
                    etPrevious.setText("")
                    etPrevious.requestFocus()
                }

            }

            return false
        }
    }


    override fun onResume() {
        super.onResume()
        // Only senders holding SEND_PERMISSION can deliver the broadcast; the null handler runs
        // onReceive on the main thread.
        activity?.registerReceiver(smsReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = getViewModel()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        getViewModel()!!.loadingState.observe(
            viewLifecycleOwner
        ) { event: Int ->
            handleEvent(
                event
            )
        }


        // Captured by the listener, so the sheet callback is added on the first layout pass only,
        // although the listener runs on every pass.
        var sheetCallbackAdded = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // Ensure it's expanded fully

                // Set up the behavior callback to handle sliding state changes
                if (!sheetCallbackAdded) {
                sheetCallbackAdded = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag is forced back to expanded, so the sheet cannot be pulled down
                        // or collapsed by hand.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            // Prevent collapsing
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                })
                }
                // With a peek height of 0, the sheet shows no partial collapsed height.
                behavior.peekHeight = 0
            }
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)

            val screenHeight = view.rootView.height
            // Root height minus visible frame height, in pixels. Example: a root of 2200 with a
            // frame from 0 to 1300 gives 900, above 500, so the keyboard counts as visible. A
            // frame from 0 to 2100 gives 100, so it counts as hidden.
            val keypadHeight = screenHeight - (rect.bottom - rect.top)

            // Threshold for determining keyboard visibility
            val threshold = 500

            if (keypadHeight > threshold) {
                keyboardVisible = true
                binding.overlay.visibility = View.VISIBLE
                binding.firstLabel.visibility = View.GONE
                // Keyboard is likely visible
            } else {
                keyboardVisible = false
                // Clearing focus when the keyboard closes keeps onCancel and onDismiss from
                // toggling the keyboard later.
                binding.firstInput.clearFocus()
                binding.secondInput.clearFocus()
                binding.thirdInput.clearFocus()
                binding.fourthInput.clearFocus()
                binding.fifthInput.clearFocus()
                binding.sixthInput.clearFocus()
                // Keyboard is likely hidden
                binding.overlay.visibility = View.GONE
                binding.firstLabel.visibility = View.VISIBLE
            }

        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        binding.thirdLabel.setOnClickListener { v: View ->
            val otp = binding.firstInput.text.toString() + binding.secondInput.text + binding.thirdInput.text + binding.fourthInput.text + binding.fifthInput.text + binding.sixthInput.text


            // Empty fields add nothing to the joined text, so a blank field usually brings the
            // length under 6 and shows the toast instead.
            if (otp.length == 6) {
                loadingDialog =
                    AppUtils.showProgressDialog(activity, "Please wait...", loadingDialog)
                // The result returns through loadingState to handleEvent, which closes the
                // progress dialog shown above.
                getViewModel()!!.verifyOtp(otp)
            } else {
                AppUtils.showShortToast("Please enter the OTP", context)
            }
        }
        // Both calls run before onResume, so smsReceiver and smsFilter exist by the time
        // registerReceiver uses them.
        startSmsRetriever()
        setupSmsRetriever()
    }


    /**
     * Returns the cached lazy value, which is null when the fragment has no parent.
     */
    fun getViewModel(): CLPopContactDetViewModel? {
        return viewModelLazy
    }

    companion object
}
