/*
 * Shows the POP thank-you page after a subscription payment and routes the user's follow-up
 * actions. onCreate registers two observers on a fragment-scoped CLPopThankYouPageViewModel, then
 * calls loadPopData and requestPopSubscription once per fragment instance. thankYouPageLiveData
 * fills the binding. paymentStatusCode works as a one-shot action code: codes 1 to 5 each start a
 * navigation or contact action and then reset the value to 0. onViewCreated fetches the page data
 * when a network is available; otherwise it registers a retry handler that repeats the same check.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopupThankYouBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment
import com.symelix.android.mvvm.pop.viewmodel.CLPopThankYouPageViewModel
import com.symelix.android.mvvm.util.helpers.FreshchatHelper

class PopThankYouPageFragment : BaseFragment() {
    override fun getPageKey() = "PopThankYouPageFragment"
    override fun isActionBarVisible() = true
    override fun getMenuResId() = R.menu.cart_menu
    override fun getAnalyticsScreen() = AnalyticsPage.POP_CONTAINER
    override fun getTitle(): String {
        // Falls back to an empty title when the view model has no subscription hash.
        return viewModel.getSubscriptionHash() ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_thank_you_lyt
    }

    private val viewModelLazy: CLPopThankYouPageViewModel by lazy {
        ViewModelProvider(this)[CLPopThankYouPageViewModel::class.java]
    }
    private val viewModel get() = viewModelLazy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        // Registered in onCreate with the fragment as owner, so each fragment instance observes
        // only once.
        viewModel.thankYouPageLiveData.observe(this) { thankYouResponse ->
            val mBinding = dataBinding as PopupThankYouBinding
            // A null response or null data leaves the binding's view model unset. An error is
            // reported only when a status object came back.
            if (thankYouResponse == null || thankYouResponse.data == null) {
                if (thankYouResponse?.status != null) {
                    viewModel.reportError(
                        "message: ${thankYouResponse.status?.message}",
                        "POP",
                        "passbook tq API",
                        true,
                        false
                    )
                }
            } else {
                mBinding.viewModel = viewModel
                mBinding.lifecycleOwner = this
            }
            // Runs for both outcomes: the footer is hidden and the root layout shown even when no
            // data bound.
            mBinding.footerLayout.visibility = View.GONE
            mBinding.rootLayout.visibility = View.VISIBLE
        }

        viewModel.paymentStatusCode.observe(this) { status ->
            when (status) {
                1 -> {
                    // Opens the activity's LoginLandingFragment with this page as its
                    // navigation source.
                    if (AppUtils.isLoginStatusZero()) {
                        val mActivity = activity as MainActivity
                        val fragment =
                            mActivity.getLoginLandingFragment()
                        val mBundle = Bundle()
                        mBundle.putSerializable(
                            "source",
                            NavigationSource.PopSuccessPage
                        )
                        fragment.arguments = mBundle
                        AppUtils.replaceFragmentNoBack(
                            mActivity,
                            R.id.container,
                            fragment,
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            0,
                            0,
                            null
                        )
                    } else {
                        // With a non-zero login status the passbook page replaces this one, tagged
                        // with its class's simple name.
                        AppUtils.replaceFragmentWithTransition(
                            activity,
                            R.id.container,
                            PopPassbookPageFragment(),
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            0,
                            0,
                            PopPassbookPageFragment::class.java.simpleName
                        )
                    }
                    // Resetting to 0 falls into the else branch, so a redelivered value does not
                    // repeat the navigation.
                    viewModel.paymentStatusCode.value = 0
                }
                2 -> {
                    AppUtils.openHomePage(activity)
                    viewModel.paymentStatusCode.value = 0
                }
                3 -> {
                    // The dialer receives whatever getPaymentMessage returns from the view model.
                    AppUtils.dialNumber(activity, viewModel.getPaymentMessage())
                    viewModel.paymentStatusCode.value = 0
                }
                4 -> {
                    FreshchatHelper.openSupport(activity)
                    viewModel.paymentStatusCode.value = 0
                }
                5 -> {
                    // The email uses getPlanDetailC from the view model as its input.
                    AppUtils.sendEmail(activity, viewModel.getPlanDetailC())
                    viewModel.paymentStatusCode.value = 0
                }

                else -> {
                    // Do nothing
                }
            }
        }

        // These start once per fragment creation. The tq page fetch in onViewCreated runs on every
        // view creation.
        viewModel.loadPopData()
        viewModel.requestPopSubscription()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNetworkAndLoad()
    }

    /**
     * A null context, as when the fragment is detached, counts the same as having no network.
     */
    private fun checkNetworkAndLoad() {
        val context = context
        if (context != null && NetworkUtils.isNetworkAvailable(
                context
            )
        ) {
            viewModel.fetchTqPageData()
        } else {
            // retryLoad is handed to the base class handler, and the loading dialog is closed
            // because no fetch will follow.
            setHandler {
                retryLoad()
            }
            AppUtils.dismissDialog(loadingDialog)
        }
    }

    private fun retryLoad() {
        // Re-runs the full check, so a retry while still offline registers the handler again.
        checkNetworkAndLoad()
    }

}
