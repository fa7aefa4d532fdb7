/*
 * Shows a frameless dialog card whose header text comes from the fragment's arguments, with two
 * buttons that report the user's choice to the host through PaymentPageActionCallback.
 * onCreateView inflates the layout, binds the views, styles both buttons and registers the
 * fragment as their click listener. onClick forwards the choice and then closes the dialog.
 */
package com.symelix.android.mvvm.cart.address.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils

class BillingAlertPopupFragment(private val paymentPageActionCallBack: PaymentPageActionCallback) :
    DialogFragment(), View.OnClickListener {

    private lateinit var mainLayout: View
    private lateinit var headerTextView: TextView

    private lateinit var mainCard: CardView
    private lateinit var editBtn: Button
    private lateinit var continueBtn: Button

    override fun onClick(view: View?) {
        when (view?.id) {
            // The callback runs before dismiss, so the host reacts while the dialog is still
            // attached; ids other than the two buttons are ignored.
            R.id.continue_btn -> {
                paymentPageActionCallBack.onContinueClicked()
                this.dismiss()
            }

            R.id.edit_btn -> {
                paymentPageActionCallBack.onEditClicked()
                this.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog's own frame, so the inflated card is the only visible
        // surface.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root must be a CardView, or this cast throws.
        mainLayout =
            inflater.inflate(R.layout.address_billing_num_alert_popup, container, false) as CardView

        bindViews(mainLayout)

        AppUtils.setDefaultTypeface(continueBtn)
        AppUtils.setDefaultTypeface(editBtn)

        // Arguments must be set before the view is created, since a missing Bundle makes the cast
        // fail; a missing key leaves the header null.
        headerTextView.text = (arguments as Bundle).getString("addressPagePopUpBilling")

        editBtn.setOnClickListener(this)
        continueBtn.setOnClickListener(this)

        return mainLayout
    }

    private fun bindViews(view: View) {
        // Each id must exist in the inflated layout, otherwise the non-null assertion throws while
        // the view is being created.
        headerTextView = view.findViewById<TextView>(R.id.header_text_view)!!
        mainCard = view.findViewById<CardView>(R.id.main_layout)!!
        editBtn = view.findViewById<Button>(R.id.edit_btn)!!
        continueBtn = view.findViewById<Button>(R.id.continue_btn)!!
    }

    interface PaymentPageActionCallback {
        fun onEditClicked()
        fun onContinueClicked()
    }
}
