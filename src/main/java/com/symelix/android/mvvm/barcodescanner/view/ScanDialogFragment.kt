package com.symelix.android.mvvm.barcodescanner.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.symelix.android.R
import com.symelix.android.ViewIds

class ScanDialogFragment(private val listener: ScannerFragment? = null) : DialogFragment() {

    private var scanCallback: ScannerViewListener? = null

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
    }

    override fun onStart() {
        super.onStart()

        // make the dialog window background transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val cardView = inflater.inflate(
            R.layout.layout_scan_dialog,
            container, // this is the rootView, do not attach to this view
            false // do not attach to the rootView
        ) as CardView

        // The callback is only set once the view exists, so it stays null before then. A dialog the
        // system recreated (after a rotation) has no listener, so its buttons only close it.
        scanCallback = listener
        val tv = cardView.findViewById<TextView>(ViewIds.tvLink)!!
        // With no "link" argument, toString() on null shows the text "null".
        tv.text = arguments?.getString("link").toString()
        cardView.findViewById<TextView>(ViewIds.tvBack)!!.setOnClickListener(this::onBackClicked)
        cardView.findViewById<TextView>(ViewIds.tvContinue)!!.setOnClickListener(this::onContinueClicked)

        return cardView
    }

    private fun onBackClicked(view: View?) {
        val fm: FragmentManager? = activity?.supportFragmentManager
        // Nothing happens unless this dialog was shown with the tag "scan_alert_dialog" in the
        // activity's fragment manager.
        val fragment = fm?.findFragmentByTag("scan_alert_dialog")
        if (fragment != null) {
            // The listener is told before the dialog is dismissed.
            scanCallback?.onScannerClosed()
            (fragment as DialogFragment).dismiss()
        }
    }

    private fun onContinueClicked(view: View?) {
        val fm: FragmentManager? = activity?.supportFragmentManager
        val fragment = fm?.findFragmentByTag("scan_alert_dialog")
        if (fragment != null) {
            // Passes the same link text as shown, including "null" when the argument is missing.
            scanCallback?.onBarcodeDetected(arguments?.getString("link").toString())
            (fragment as DialogFragment).dismiss()
        }
    }
}
