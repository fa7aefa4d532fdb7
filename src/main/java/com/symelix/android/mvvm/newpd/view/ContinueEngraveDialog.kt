/*
 * Shows a frameless card dialog and passes the user's choice to the product details fragment given
 * through setListener. Yes retries buy-now with the handshake and pincode steps turned off. No
 * scrolls the fragment to the top of its section. Close only dismisses the dialog.
 */
package com.symelix.android.mvvm.newpd.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.symelix.android.R

class ContinueEngraveDialog : DialogFragment() {

    /**
     * This field is null until setListener is called, and then every button only dismisses the
     * dialog. A plain field is not kept when the dialog is recreated.
     */
    private var listener: NewProductDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(
            R.layout.layout_continue_engrave_dialog,
            container,
            false
        ) as CardView
        // The non-null assertions make the app fail right here if the layout lacks one of these
        // ids.
        val closeBtn = view.findViewById<Button>(R.id.btn_close)!!
        val yesBtn = view.findViewById<Button>(R.id.btn_yes)!!
        val noBtn = view.findViewById<TextView>(R.id.btn_no)!!

        closeBtn.setOnClickListener { dialog?.dismiss() }
        yesBtn.setOnClickListener {
            listener?.retryBuyNowAfterHandshake(needHandshake = false, needPincode = false)
            dialog?.dismiss()
        }
        noBtn.setOnClickListener {
            listener?.scrollToSectionTop()
            dialog?.dismiss()
        }
        return view
    }

    fun setListener(listener: NewProductDetailsFragment) {
        this.listener = listener
    }
}
