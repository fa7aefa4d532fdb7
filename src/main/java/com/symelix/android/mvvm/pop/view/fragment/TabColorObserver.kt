/*
 * Recolors four header texts of the registration top bar (titleText, positiveText, messageText and
 * negativeText, in that order) each time topBarTabLiveData emits one of four tab constants. Each
 * branch sets all four colors, so the result depends only on the latest value. A value matching
 * none of the constants leaves the colors as they were. PopRegistrationContainerFragment supplies
 * the binding and itself, and attaches this observer with its view lifecycle owner.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.symelix.android.R
import com.symelix.android.databinding.PopDetailsBinding
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel

/**
 * Highlights tabs cumulatively. The current step and every earlier tab turn violet, later tabs use
 * textColor.
 */
internal class TabColorObserver(
    private val binding: PopDetailsBinding,
    private val fragment: PopRegistrationContainerFragment
) : Observer<Int> {
    /**
     * The parameter is a non-null Int, so the LiveData must not emit null. Colors are looked up
     * through fragment.resources with a null theme, which needs the fragment attached; the
     * view-lifecycle registration delivers only while the view is started.
     */
    override fun onChanged(it: Int) {
        Log.d("tab_change", "in tabcolor live data")
        when (it) {
            // First tab: only titleText is violet.
            PopRegistrationViewModel.tabDetails -> {
                binding.titleText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.positiveText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.messageText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.negativeText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab contact")
            }

            // Second tab: titleText and positiveText are violet.
            PopRegistrationViewModel.tabNominee -> {
                binding.titleText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.positiveText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.messageText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.negativeText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab nominee")
            }

            // Third tab: all but negativeText are violet; the log text names it manage refund.
            PopRegistrationViewModel.tabConfirm -> {
                binding.titleText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.positiveText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.messageText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.negativeText.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab manage refund")
            }

            // Last tab: all four texts are violet.
            PopRegistrationViewModel.tabPayment -> {
                binding.titleText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.positiveText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.messageText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.negativeText.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                Log.d("tab_change", "in tab payment")
            }
        }

    }
}
