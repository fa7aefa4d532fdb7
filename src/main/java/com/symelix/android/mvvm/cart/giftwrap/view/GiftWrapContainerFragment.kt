/*
 * Hosts GiftWrapFragment in lyt_child_container, passing along this fragment's own arguments. It
 * owns a GiftWrapContainerViewModel scoped to itself. When selectedIndexLiveData emits the default
 * flag, the top child back stack entry is popped at once. onViewCreated attaches the observer
 * before calling clearSelectedIndex, so any value that clearing sets also reaches
 * handleContainerState.
 */
package com.symelix.android.mvvm.cart.giftwrap.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftWrapContainerViewModel

class GiftWrapContainerFragment : BaseFragment() {

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(GiftWrapContainerViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_container

    override fun getAnalyticsScreen() = AnalyticsPage.CART_GIFT_WRAP_CONTAINER

    override fun isActionBarVisible() = false

    private fun handleContainerState(
        integer: Int?,
        containerViewModel: GiftWrapContainerViewModel
    ) {
        when (integer) {
            // The saved-selection flag from selectedIndexLiveData pops the top child entry immediately. Other
            // values do nothing.
            GiftWrapContainerViewModel.getDefaultFlag() -> {

                Log.d("GiftWrap", "--> Set selectedMsg :" + containerViewModel.getSelectedMessage())

                // Pops synchronously; with an empty child back stack it returns false and changes
                // nothing.
                childFragmentManager.popBackStackImmediate()
            }
        }
    }

    private fun addChildFragment() {
        val fragment = GiftWrapFragment().apply {
            arguments = this@GiftWrapContainerFragment.arguments
        }

        // Replaces only when the container is empty, so a view recreated after the fragment
        // manager restored the child does not add a second copy.
        if (childFragmentManager.findFragmentById(R.id.lyt_child_container) == null) {
            AppUtils.replaceChildFragment(R.id.lyt_child_container, fragment, this, null, false)
        }
        // Observes with viewLifecycleOwner, so the observer from a destroyed view is gone before
        // this one is added.
        viewModel.getSelectedIndexLiveData().observe(viewLifecycleOwner, Observer {
            handleContainerState(it, viewModel)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addChildFragment()
        viewModel.clearSelectedIndex()
    }
}
