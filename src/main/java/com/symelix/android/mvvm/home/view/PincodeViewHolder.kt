/*
 * Shows the home pincode widget in one of two states, chosen by whether a country code is stored,
 * and wires a help icon. Tapping the icon opens a tooltip popup below it. The same tap sends an
 * analytics event whose properties come from login state, currency, country, device type and the
 * stored pincode. The listener and position are passed to the binding so layout bindings can call
 * back.
 */
package com.symelix.android.mvvm.home.view

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils as LegacyAppUtils
import com.symelix.android.databinding.PincodeWidgetBinding
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker

class PincodeViewHolder(private val binding: PincodeWidgetBinding) :
    BaseHomeViewHolder(binding.root) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        binding.fragment = listener
        binding.position = position
        // Content is null for any other view type. The bind still runs, leaving the hint text and
        // model null.
        val content = (viewType as? HomeViewType.PincodeWidget)?.content

        // A null or empty stored code shows the help icon (imageView2), hides imageView1 and shows
        // the content's hint.
        if (AppUtils.getStoredCountryCode().isNullOrEmpty()) {
            binding.imageView2.visibility = View.VISIBLE
            binding.imageView1.visibility = View.GONE
            binding.subtitleText.text = content?.hintText
        } else {
            binding.imageView2.visibility = View.GONE
            // The subtitle names the stored country code, for example "Delivering to IN".
            binding.subtitleText.text = "Delivering to " + AppUtils.getStoredCountryCode()
            binding.imageView1.visibility = View.VISIBLE
            // The background changes only in this branch. The empty-code branch does not set it
            // back.
            binding.container.background =
                ContextCompat.getDrawable(
                    binding.container.context,
                    R.drawable.pd_pincode_after_entering_state
                )
        }
        // The click listener is replaced on every bind, so it reports the position of the latest
        // bind.
        binding.imageView2.setOnClickListener { view -> // Handle click on "more info"

            onHelpClick(position, view)
        }
        // The model is set after the views are adjusted.
        binding.model = content;
    }

    private fun onHelpClick(position: Int, it: View) {
        // View.x and View.y are relative to the parent and include any translation.
        Log.d("PVN", "====> ivHelpView clicked x: ${it.x}, y : ${it.y}")
        showTooltip(
            it,
            "Check Delivery Details, Free Try at Home Designs & Availability in Near by Stores by Entering Pincode."
        )
        // The tracker is obtained with the application context, so it does not hold on to the
        // widget's context.
        AnalyticsTracker.getInstance(binding.imageView2.context.applicationContext)
            .trackPincodeMoreInfo(buildTrackingParams(position))
    }

    private fun buildTrackingParams(position: Int): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        // Guest status is read again on each tap, so it reflects the current login state.
        val loginText = if (HomeRepository.instance.isGuest()) "Guest" else "Register User"
        params["login"] = loginText
        params["Currency"] = AppUtils.getCurrency(binding.imageView2.context)
        params["Flag Type"] = AppUtils.getSelectedCountryName(binding.imageView2.context)
        params["Platform"] = "Android"
        params["Device Type"] = AppUtils.getDeviceType(binding.imageView2.context)
        // Registered users add email and phone. For guests these keys are absent unless the next
        // check adds the phone.
        if (!HomeRepository.instance.isGuest()) {
            params["UserEmail"] = AppPreferences.getExistingInstance()?.getProfileEmail()
            params["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        // A stored non-blank pincode also adds the phone, even for a guest. The value may be null
        // if no profile phone is stored.
        if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) {
            params["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }

        params["Pincode Available"] =
            if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) "Yes" else "No"
        // This is the adapter position passed to bind, not a pixel value.
        params["Widget Position"] = position

        return params
    }

    private fun showTooltip(view: View, text: String) {
        // If no inflater can be obtained, the method returns without showing anything.
        val inflater: LayoutInflater =
            view?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                ?: return
        // With a null root, the tooltip root's layout_ attributes are ignored. The popup's size
        // comes from the code below instead.
        val popupView: View = inflater.inflate(R.layout.layout_home_pincode_tooltip, null)
        // Initialize a new instance of popup window
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        val scaledHeight: Int? = DimensionUtils.getScaledWidth(72f)
        val popupWidth: Int? = DimensionUtils.getScaledWidth(200f)
        // The width of 200 is applied only when the height of 72 scaled to a value, so the popup
        // may keep WRAP_CONTENT.
        scaledHeight?.let {
            popupWindow.height = it
            popupWidth?.run { popupWindow.width = this }
        }
        // Focus lets the popup receive key events such as back while it is shown.
        popupWindow.isFocusable = true
        val tv = popupView.findViewById<TextView>(R.id.tooltip_textview)
        tv?.text = text

        // Show the popup anchored below the tapped view
        popupWindow.showAsDropDown(
            view,
            AppConstants.scrollPosition - LegacyAppUtils.dpToPx(view.context, 38F),
            0,
            Gravity.CENTER_HORIZONTAL
        );
    }
}
