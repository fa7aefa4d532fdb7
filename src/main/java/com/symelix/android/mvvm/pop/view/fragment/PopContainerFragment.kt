/*
 * Hosts the POP flow's child screens in lyt_pop_container and switches between them whenever
 * PopLandingViewModel emits a new integer state. onCreate resets the state and starts observing,
 * and onViewCreated asks the view model to resolve the starting state, which the observer then
 * turns into a child fragment. In the initial state, a logged-out user gets a login fragment added
 * over the activity container, while a logged-in user gets the enrolment screen. Back presses pop
 * the child stack, unless only one entry is left, in which case this fragment itself is popped.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel

class PopContainerFragment : BaseFragment() {

    private val viewModel by lazy {
        ViewModelProvider(this)[PopLandingViewModel::class.java]
    }

    override fun getPageKey(): String = "PopContainerPage"

    override fun hasBackButton(): Boolean = true

    override fun isActionBarVisible(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.POP_CONTAINER

    override fun getLayoutId(): Int = R.layout.fragment_pop_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset happens before the observer is attached, and the observer is tied to the
        // fragment's lifecycle rather than the view's.
        viewModel.resetState()
        observeTabChanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start state is resolved only once the view exists, because every handler puts a
        // child into lyt_pop_container.
        viewModel.resolveStartState()
    }

    private fun observeTabChanges() {
        viewModel.stateLiveData.observe(this) { selectedTab ->
            handleTabChange(selectedTab)
        }
    }

    private fun handleTabChange(selectedTab: Int?) {
        // A null value or any other number matches no branch and is ignored.
        when (selectedTab) {
            PopLandingViewModel.stateLanding -> {
                val fragment = PopLandingFragment()
                // The landing child gets this fragment's arguments unchanged. It and the online
                // enrolment are the states added with a back-stack entry.
                fragment.arguments = arguments
                AppUtils.replaceChildFragment(
                    R.id.lyt_pop_container,
                    fragment,
                    this,
                    null,
                    true
                )
            }

            PopLandingViewModel.stateInitial -> {
                showDefaultPopFragment()
            }

            PopLandingViewModel.stateOnline -> {
                AppUtils.replaceChildFragment(
                    R.id.lyt_pop_container,
                    PopRegistrationContainerFragment.create(false),
                    this,
                    PopRegistrationContainerFragment::class.java.simpleName,
                    true
                )
            }

            // The store variant, create(true), replaces the child without a back-stack entry. The
            // online variant, create(false), adds one.
            PopLandingViewModel.stateStore -> {
                AppUtils.replaceChildFragmentNoBack(
                    R.id.lyt_pop_container,
                    PopRegistrationContainerFragment.create(true),
                    this,
                    PopRegistrationContainerFragment::class.java.simpleName
                )
            }
        }
    }

    private fun showDefaultPopFragment() {
        if (AppUtils.isLoginStatusZero()) {
            // If the activity is no longer alive, nothing is shown.
            if (!AppUtils.isActivityAlive(activity)) {
                return
            }
            // Any activity that is not MainActivity is cast to ShoppingCartActivity.
            val fragment = if (activity is MainActivity) {
                (activity as MainActivity).createLoginFragment() as Fragment
            } else {
                (activity as ShoppingCartActivity).createLoginFragment()
            }
            // backPressed is set on the view model before the login fragment is shown.
            viewModel.backPressed = true

            val bundle = Bundle()
            // The login fragment gets a new bundle holding only the source, and this fragment's
            // own arguments are not passed on.
            bundle.putSerializable("source", NavigationSource.CLPopContainerPage)
            fragment.arguments = bundle
            // The login fragment is added on top of the activity container, not placed in this
            // fragment's child container.
            AppUtils.addFragmentWithName(
                activity,
                R.id.container,
                fragment,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                0,
                0,
                "MenuLoginFragment",
                true
            )
        } else {
            AppUtils.replaceChildFragmentNoBack(
                R.id.lyt_pop_container,
                PopEnrollmentFragment(),
                this,
                null
            )
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This page hides search, wishlist and shipping and shows chat and phone, before the base
        // class prepares the menu.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_wishlist)?.isVisible = false
        menu.findItem(R.id.action_shipping)?.isVisible = false
        menu.findItem(R.id.action_chat)?.isVisible = true
        menu.findItem(R.id.action_phone)?.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    fun onBackPressed() {
        // With one child entry left, the whole container is popped from the activity stack instead
        // of that last child. With zero entries, the child pop does nothing.
        if (childFragmentManager.getBackStackEntryCount() == 1) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        } else {
            childFragmentManager.popBackStackImmediate()
        }
    }
}
