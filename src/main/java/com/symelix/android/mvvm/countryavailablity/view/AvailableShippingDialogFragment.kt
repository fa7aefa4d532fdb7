/*
 * Shows a bottom-sheet popup whose title, body and call-to-action text come from a parcelable
 * PersonalizedData argument, and offers two exits: closing the sheet or opening
 * LocaleSelectionFragment to change country. onCreate reads the argument, onCreateView logs a view
 * event and inflates the layout, and onViewCreated binds the views, fills their text and wires the
 * clicks. Every analytics event goes through trackEvent, which adds the current locale.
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

class AvailableShippingDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays null when there are no arguments or no "PersonalizedData" entry; the text views then
     * get null text, which TextView shows as empty.
     */
    private var personalizedData: PersonalizedData? = null
    private lateinit var titleTextView: TextView
    private lateinit var contentTextView: TextView
    private lateinit var ctaMessageTextView: TextView
    private lateinit var changeCountryTextView: TextView
    private lateinit var closeImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        personalizedData = arguments?.getParcelable("PersonalizedData")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every view creation, so a recreated view logs the view event again.
        trackEvent(AnalyticsEvent.SW_VIEW_COUNTRY_POPUP)
        return inflater.inflate(R.layout.available_shipping_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the sheet once the layout is ready
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first limits the expansion to the first layout pass; left
                // attached, every later layout would force the sheet back to expanded.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                expandBottomSheet(this@AvailableShippingDialogFragment)
            }
        })
        // The !! makes a missing id in the layout fail here with a NullPointerException rather
        // than at first use.
        closeImage = view.findViewById<ImageView>(R.id.close_image)!!
        titleTextView = view.findViewById<TextView>(R.id.country_title)!!
        contentTextView = view.findViewById<TextView>(R.id.country_text)!!
        ctaMessageTextView = view.findViewById<TextView>(R.id.wrong_country_text)!!
        changeCountryTextView = view.findViewById<TextView>(R.id.change_country_button)!!
        closeImage.setOnClickListener {
            onCloseClick(it)
        }
        titleTextView.text = personalizedData?.popupTitle
        contentTextView.text = personalizedData?.popupContent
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
        // Dismissed after the replacement is requested so the sheet does not stay on top of the
        // new screen.
        dismiss()
    }

    private fun expandBottomSheet(dialogFragment: BottomSheetDialogFragment) {
        // Requires the dialog to exist, because the cast to a non-null type throws on null.
        val d: BottomSheetDialog = dialogFragment.dialog as BottomSheetDialog
        // design_bottom_sheet is the Material container holding the inflated content; if it is not
        // found the sheet keeps its default state.
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Builds a new map on each call holding only the current locale under "SW_Country", so each
     * event records the locale active when it fired.
     */
    fun trackEvent(eventName: AnalyticsEvent) {
        val trackingData: HashMap<String, Any> = HashMap()
        trackingData["SW_Country"] = AppUtils.getLocale(activity)
        AnalyticsTracker.trackCustomEventFromCode(activity, eventName, trackingData, null)
    }
}
