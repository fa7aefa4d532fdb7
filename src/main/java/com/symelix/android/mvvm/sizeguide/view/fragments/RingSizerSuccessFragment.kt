/*
 * Shows the confirmation text passed in the "successMessage" argument and records a thank-you
 * event when displayed. Its action button records a continue-shopping event and then pops two
 * back-stack entries.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ContinueShoppingBinding
import com.symelix.android.mvvm.util.repos.AnalyticsTracker

class RingSizerSuccessFragment : BaseFragment() {


    override fun getPageKey(): String =
        "sizeGuideSuccessFragment"

    override fun isFullScreen() = true

    override fun hasBackButton() = true

    override fun getAnalyticsScreen() = AnalyticsPage.RING_SIZER_SUCCESS_PAGE

    override fun getTitle() ="Order a Free Ring Sizer"
    override fun getLayoutId() = R.layout.ring_sizer_success_layout


    lateinit var mBinding: ContinueShoppingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        mBinding = dataBinding as ContinueShoppingBinding
        // A missing argument leaves the text null.
        mBinding.text = arguments?.getString("successMessage")
        AnalyticsTracker
            .getInstance(activity?.applicationContext).trackRingSizerThankYou()
        (mBinding.actionButton).setOnClickListener(View.OnClickListener {
            AnalyticsTracker.getInstance(activity?.applicationContext)
                .trackRingSizerContinueShopping()
            // The continue-shopping event is already tracked when a dead activity stops the pops.
            if (!AppUtils.isActivityAlive(activity)) return@OnClickListener

            // Each popBackStack call is queued asynchronously, so the two calls pop the two newest
            // entries in turn. The first is this page's own entry, added by RingSizerFormFragment.
            activity?.supportFragmentManager?.popBackStack()
            activity?.supportFragmentManager?.popBackStack()
        })
    }

}
