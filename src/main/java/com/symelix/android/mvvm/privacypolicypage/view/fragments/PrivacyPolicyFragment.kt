/*
 * Shows the privacy policy as a full-screen page with a back button, a two-level list, and search
 * and wishlist menu items. onCreate subscribes to the view model's page data before the base setup
 * runs, and onViewCreated starts the fetch. Each emitted model is stored in the view model and
 * then bound to the layout with a fresh ContentsAdapter. The view model is scoped to this
 * fragment, so it outlives view recreation but not the fragment.
 */
package com.symelix.android.mvvm.privacypolicypage.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PrivacyPolicyBinding5
import com.symelix.android.mvvm.privacypolicypage.model.PrivacyPolicyPageModel
import com.symelix.android.mvvm.privacypolicypage.view.adapters.ContentsAdapter
import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel

class PrivacyPolicyFragment: BaseFragment() {

    /**
     * Lazy, so the provider is first asked in onCreate, when the fragment is already attached.
     */
    private val viewModel: PrivacyPolicyViewModel by lazy {
        ViewModelProviders.of(this)[PrivacyPolicyViewModel::class.java]
    }

    override fun getPageKey(): String {
        return "PrivacyPolicyFragment"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun getAnalyticsScreen(): AnalyticsPage? {
        return AnalyticsPage.PrivacyPolicyPage
    }

    override fun getLayoutId(): Int {
        return R.layout.privacy_policy_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Skips subscribing when the page data already has an observer, so a repeated onCreate
        // does not render each update twice.
        if (!viewModel.pageData.hasObservers()) {
            viewModel.pageData.observe(this, Observer<PrivacyPolicyPageModel> { t -> renderPolicy(t) })
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is set before the base view is created because renderPolicy casts dataBinding to
        // PrivacyPolicyBinding5.
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search)?.setVisible(true)
        menu.findItem(R.id.action_wishlist)?.setVisible(true)
        // The shipping action is hidden on this page; the null-safe calls let menus without these
        // items pass.
        menu.findItem(R.id.action_shipping)?.setVisible(false)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the back stack fetches the policy and
        // renders it again.
        viewModel.fetchPrivacyPolicy()
    }


    override fun getAnalyticsParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["CurrentPage"] = "PrivacypolicyPage"
        return map
    }

    private fun renderPolicy(model: PrivacyPolicyPageModel) {
        // The model must be stored first, because the new adapter's getItemCount reads
        // contentsCount from it.
        viewModel.setPageModel(model)
        val adapter = ContentsAdapter(viewModel)
        (dataBinding as PrivacyPolicyBinding5).adapter = adapter
        (dataBinding as PrivacyPolicyBinding5).viewModel = viewModel
    }


}
