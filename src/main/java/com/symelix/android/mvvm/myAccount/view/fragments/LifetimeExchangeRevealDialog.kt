/*
 * Shows a no-title dialog whose two label pairs each appear only when the matching argument
 * string, read under the keys "buyback value" and "exchange value", is not blank. When a value is
 * blank its pair is left INVISIBLE, so the layout space stays reserved. Both cards get a left
 * margin scaled from 31 by scaleToScreen. Tapping the first icon dismisses the dialog looked up by
 * tag. Every dismissal calls the view model's tracking if setItemDetailViewModel was called first.
 */
package com.symelix.android.mvvm.myAccount.view.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.IconGridBinding
import com.symelix.android.mvvm.myAccount.view_model.OrderDetailViewModel
import com.symelix.android.mvvm.util.AppUtils

class LifetimeExchangeRevealDialog : DialogFragment() {
    /**
     * Stays null unless setItemDetailViewModel is called, and then onDismiss tracks nothing.
     */
    private var itemDetailViewModel: OrderDetailViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires an arguments bundle, and a missing key falls back to an empty string, which
        // counts as blank below.
        val buybackValue = arguments!!.getString("buyback value", "")
        val exchangeValue = arguments!!.getString("exchange value", "")
        val binding: IconGridBinding =
            DataBindingUtil.inflate<IconGridBinding>(
                inflater,
                R.layout.fragment_lifetime_exchange_reveal_popup,
                container,
                false
            )
        if (AppUtils.isNotBlank(buybackValue)) {
            binding.firstLabel.visibility = View.VISIBLE
            binding.secondLabel.visibility = View.VISIBLE
            binding.firstLabel.text = buybackValue
        } else {
            binding.firstLabel.visibility = View.INVISIBLE
            binding.secondLabel.visibility = View.INVISIBLE
        }
        if (AppUtils.isNotBlank(exchangeValue)) {
            binding.thirdLabel.visibility = View.VISIBLE
            binding.fourthLabel.visibility = View.VISIBLE
            binding.thirdLabel.text = exchangeValue
        } else {
            binding.thirdLabel.visibility = View.INVISIBLE
            binding.fourthLabel.visibility = View.INVISIBLE
        }
        // With AppConstants.scrollPosition at 640, this gives 31 / 320 * 640 = 62 px.
        val spaceInPx: Int? = scaleToScreen(31f)
        if (spaceInPx != null) {
            (binding.secondCard.layoutParams as ConstraintLayout.LayoutParams).setMargins(spaceInPx, 0, 0, 0)
            (binding.firstCard.layoutParams as ConstraintLayout.LayoutParams).setMargins(spaceInPx, 0, 0, 0)
        }
        binding.firstIcon.setOnClickListener { view ->
            dismissRevealPopup(
                view
            )
        }
        return binding.root
    }

    /**
     * Returns null only for a null input. The result is truncated toward zero, so 31 with
     * scrollPosition 1000 gives 96.875, which becomes 96.
     */
    fun scaleToScreen(increaseSizeDp: Float?): Int? {
        return if (increaseSizeDp != null) {
            ((increaseSizeDp / 320) * AppConstants.scrollPosition).toInt()
        } else {
            null
        }
    }

    private fun dismissRevealPopup(view: View) {
        // Ends quietly if there is no activity or no fragment with the tag, so the dialog stays
        // open unless it was shown under "lte_reveal_popup_dialog".
        val fm: FragmentManager = activity?.supportFragmentManager ?: return
        val fragment: Fragment =
            fm.findFragmentByTag("lte_reveal_popup_dialog") ?: return
        (fragment as DialogFragment).dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super, so tracking happens for every dismissal path, including back press
        // and outside taps.
        itemDetailViewModel?.trackLifetimeValuesAlt()
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        super.onViewCreated(view, savedInstanceState)
    }

    fun setItemDetailViewModel(itemDetailViewModel: OrderDetailViewModel) {
        this.itemDetailViewModel = itemDetailViewModel
    }
}
