/*
 * Shows a full-screen enrollment page whose data binding reads the PopLandingViewModel owned by
 * the parent fragment, so it shows the same state the parent holds. BaseFragment drives the
 * lifecycle; this class supplies page settings such as layout, menu, analytics screen and page
 * key, and wires up the binding once the view exists.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopDialogBinding3
import com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel

class PopEnrollmentFragment : BaseFragment() {

    /**
     * Resolved lazily from the parent fragment's store, so it returns the parent's instance. It is
     * null when there is no parent fragment, which leaves the binding's viewModel and the title
     * null.
     */
    private val viewModel: PopLandingViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(PopLandingViewModel::class.java)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getDataBinding() as PopDialogBinding3).let {
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
    }

    override fun getPageKey(): String {
        return "PopEnrollmentPage"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.POP_CONTAINER
    }

    override fun getTitle(): String? {
        return viewModel?.getPageButtonText()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_enrollment_lyt
    }


}
