/*
 * Shows the account-merge screen where the user picks a primary email, using the LoginViewModel
 * owned by the parent fragment. On creation it records the "Proceed" merge step and stores 2 under
 * the "hasDuplicatesAndMergeNotCompleted" preference. On pause it stores 1 and, only if the
 * fragment is already detached, records "Exit". The view binds the shared view model and a
 * PrimaryEmailAdapter built from it, and AdapterRefreshObserver redraws the list whenever the view
 * model's maxAttempts changes to anything but -1.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.MergeAccountBinding
import com.symelix.android.mvvm.loginFeature.view.adapter.PrimaryEmailAdapter
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

class MergePrimaryEmailFragment : BaseFragment() {

    /**
     * Lazy so the parent's view model is looked up on first use rather than at construction; with
     * no parent fragment it stays null and every viewModel?. call below is skipped.
     */
    private val viewModelLazy by lazy {
        parentFragment?.let { ViewModelProvider(it).get(LoginViewModel::class.java) }
    }

    private val viewModel
        get() = viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // Nothing here writes 2 again on resume, so after any pause the stored value stays 1 until
        // the fragment is created anew.
        AppPreferences.getInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 2)
        viewModel?.trackMergeFlowStep("Proceed")
    }

    override fun onPause() {
        super.onPause()
        if (isDetached) {
            viewModel?.trackMergeFlowStep("Exit")
        }
        AppPreferences.getInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getDataBinding() as MergeAccountBinding
        binding.apply {
            lifecycleOwner = this@MergePrimaryEmailFragment
            setViewModel(this@MergePrimaryEmailFragment.viewModel)
            // Null when there is no view model, in which case the observer's refresh calls on the
            // adapter do nothing.
            val loginAdapter = this@MergePrimaryEmailFragment.viewModel?.let { PrimaryEmailAdapter(it) }
            setLoginAdapter(loginAdapter)
            this@MergePrimaryEmailFragment.viewModel?.maxAttempts?.observe(viewLifecycleOwner, AdapterRefreshObserver(binding, loginAdapter))
        }
    }

    override fun getPageKey(): String {
        return "isMergePrimaryEmailFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.MERGE_FIRST_SCREEN
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_merge_primary_email
    }

    private class AdapterRefreshObserver(
        private val binding: MergeAccountBinding,
        private val adapter: PrimaryEmailAdapter?
    ) : Observer<Int> {
        override fun onChanged(t: Int) {
            // Every value except -1 queues a refresh; post runs it later on the list view's UI
            // queue rather than inside the observer callback.
            if (t == null || t != -1) {
                binding.optionsList.post {
                    refreshRecyclerAdapter(binding, adapter)
                }
            }
        }

        private fun refreshRecyclerAdapter(
            binding: MergeAccountBinding,
            adapter: PrimaryEmailAdapter?
        ) {
            // Refresh without the change (blink) animation
            (binding.optionsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Rebinds all rows, since the observer does not know which ones changed.
            adapter?.notifyDataSetChanged()
        }

    }

}
