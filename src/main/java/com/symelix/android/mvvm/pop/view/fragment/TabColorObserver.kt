package com.symelix.android.mvvm.pop.view.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.symelix.android.R
import com.symelix.android.databinding.PopDetailsBinding
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel

/**
 * Highlights tabs cumulatively. The current step and every earlier tab turn violet, later tabs use
 * textColor, and tabSecond is never changed.
 */
internal class TabColorObserver(
    private val binding: PopDetailsBinding,
    private val fragment: PopRegistrationContainerFragment
) : Observer<Int> {
    /**
     * Values that match no tab bar leave the colours unchanged. Resources are read through the
     * fragment, which must be attached.
     */
    override fun onChanged(it: Int?) {
        Log.d("tab_change", "in tabcolor live data")
        when (it) {
            PopRegistrationViewModel.contactTabBar() -> {
                binding.tabFirst.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabThird.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.tabFourth.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.tabFifth.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab contact")
            }

            PopRegistrationViewModel.nomineeTabBar() -> {
                binding.tabFirst.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabThird.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabFourth.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                binding.tabFifth.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab nominee")
            }

            PopRegistrationViewModel.manageRefundTabBar() -> {
                binding.tabFirst.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabThird.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabFourth.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabFifth.setTextColor(fragment.resources.getColor(R.color.textColor, null))
                Log.d("tab_change", "in tab manage refund")
            }

            PopRegistrationViewModel.paymentTabBar() -> {
                binding.tabFirst.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabThird.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabFourth.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                binding.tabFifth.setTextColor(fragment.resources.getColor(R.color.tab_violet_color, null))
                Log.d("tab_change", "in tab payment")
            }
        }

    }
}
