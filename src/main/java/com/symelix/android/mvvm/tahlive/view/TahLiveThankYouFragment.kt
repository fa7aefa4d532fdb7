/*
 * A full-screen thank-you page shown after a successful lead. It binds TahLiveSuccessViewModel to
 * its layout, restores the model from the arguments the dialog supplied, and takes its title from
 * the view model's order id.
 */
package com.symelix.android.mvvm.tahlive.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.TahLiveBinding3
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveSuccessViewModel

class TahLiveThankYouFragment : BaseFragment() {

    private val viewModel: TahLiveSuccessViewModel by lazy {
        ViewModelProviders.of(this).get(TahLiveSuccessViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tah_live_thank_you_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_tah_live_thank_you_layout,
            container,
            false
        ) as TahLiveBinding3
        binding.viewModel = viewModel
        // Must run before the layout reads the view model, because the bound values come from the
        // restored arguments.
        viewModel.restoreModel(arguments)
        // Tapping the title pops this page off the back stack, as the back button does.
        binding.titleView.setOnClickListener { fragmentManager?.popBackStack() }
        return binding.root
    }

    override fun isFullScreen(): Boolean = true

    override fun hasBackButton(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.TAH_LIVE_TY_PAGE
    }

    /**
     * The title comes from the restored model, so it depends on restoreModel having run.
     */
    override fun getTitle(): String = viewModel.getOrderId()
}
