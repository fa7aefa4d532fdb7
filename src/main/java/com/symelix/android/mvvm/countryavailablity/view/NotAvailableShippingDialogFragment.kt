/*
 * Shows a bottom-sheet popup with a title and a call-to-action message from a parcelable
 * PersonalizedData argument, with a close button and a change-country button that opens
 * LocaleSelectionFragment. The lifecycle order matches the available-shipping popup: onCreate
 * reads the argument, onCreateView logs a view event and inflates the layout, and onViewCreated
 * binds views and click handlers. This popup has no separate body text view.
 */
package com.symelix.android.mvvm.countryavailablity.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.mvvm.home.models.response.PersonalizedData
import com.symelix.android.mvvm.sidemenu.view.LocaleSelectionFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotAvailableShippingDialogFragment : BottomSheetDialogFragment() {

    /**
     * Null when the argument is absent; both text views then show empty text.
     */
    private var personalizedData: PersonalizedData? = null
    private lateinit var titleTextView: TextView
    private lateinit var ctaMessageTextView: TextView
    private lateinit var changeCountryTextView: TextView
    private lateinit var closeImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalizedData = arguments?.getParcelable("PersonalizedData")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Logs the same view event as the available-shipping popup, so the two popups are told
        // apart only by the locale in the event data.
        trackEvent(AnalyticsEvent.SW_VIEW_COUNTRY_POPUP)
        return inflater.inflate(R.layout.not_available_shipping_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet once the layout is ready
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Detaching first means the sheet is expanded once, on the first layout pass, and
                // later layouts leave its state alone.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                expandBottomSheet(this@NotAvailableShippingDialogFragment)
            }
        })
        // Each !! throws a NullPointerException here if the inflated layout lacks that id.
        closeImage = view.findViewById<ImageView>(R.id.close_image)!!
        // The title text is placed in the country_text view, since this layout has no
        // country_title view bound here.
        titleTextView = view.findViewById<TextView>(R.id.country_text)!!
        ctaMessageTextView = view.findViewById<TextView>(R.id.wrong_country_text)!!
        changeCountryTextView = view.findViewById<TextView>(R.id.change_country_button)!!
        closeImage.setOnClickListener {
            onCloseClick(it)
        }
        titleTextView.text = personalizedData?.popupTitle
        ctaMessageTextView.text = personalizedData?.ctaMessage
        changeCountryTextView.setOnClickListener {
            onChangeCountryClick(it)
        }
    }


    private fun onCloseClick(view: View?) {
        trackEvent(AnalyticsEvent.SW_CLOSE_COUNTRY_POPUP)
        dismiss()
    }

    private fun onChangeCountryClick(view: View) {
        trackEvent(AnalyticsEvent.SW_CLICK_CHANGE_COUNTRY)
        val fragment: Fragment = LocaleSelectionFragment()
        val args = Bundle()
        // Tells LocaleSelectionFragment it was opened from a change-country popup.
        args.putBoolean("isFromChangeCountryPopUp", true)
        fragment.arguments = args
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            null
        )
        // Dismissal follows the fragment replacement so the sheet does not cover the locale
        // screen.
        dismiss()
    }

    private fun expandBottomSheet(dialogFragment: BottomSheetDialogFragment) {
        // The non-null cast throws if the dialog does not exist yet.
        val d: BottomSheetDialog = dialogFragment.dialog as BottomSheetDialog
        // When the Material container id is not found, nothing is expanded.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    fun trackEvent(eventName: AnalyticsEvent) {
        // A fresh map per call carries the current locale under "SW_Country" with every event.
        val trackingData: HashMap<String, Any> = HashMap()
        trackingData["SW_Country"] = AppUtils.getLocale(activity)
        AnalyticsTracker.trackCustomEventFromCode(activity, eventName, trackingData, null)
    }
}
