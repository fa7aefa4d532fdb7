/*
 * Runs a phone-number membership screen: an Int posted to the view model's loadingState picks an
 * action (5 checks membership, 4 opens the home page, 6 links the order). Each result LiveData
 * gets one observer per view lifecycle and is acted on only while its request flag is set.
 * Member-check results write analytics into the parent fragment's ThankYouViewModel before the
 * returned info is applied. Without a network, each request method passes a lambda that calls it
 * again to the network prompt.
 */
package com.symelix.android.mvvm.thankyou.encircle.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.EncircleBindingImpl
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleLoginViewModel
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel
import com.symelix.android.mvvm.util.showShortToast

class EncircleLoginFragment : BaseFragment() {

    private val encircleViewModel: EncircleLoginViewModel by lazy {
        ViewModelProvider(this).get(EncircleLoginViewModel::class.java)
    }

    /**
     * Null when there is no parent fragment; every use goes through ?., so linking, skip notices
     * and the phone-number analytics entry are then dropped.
     */
    private val mainViewModel: ThankYouViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it).get(ThankYouViewModel::class.java) }
    }

    // The view lifecycle each result observer is attached to, and whether a request awaits its result.
    private var linkOrderOwner: LifecycleOwner? = null
    private var linkOrderPending = false
    private var memberCheckOwner: LifecycleOwner? = null
    private var memberCheckPending = false

    override fun getLayoutId(): Int = R.layout.layout_encircle_login

    override fun hasBackButton(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ENCIRCLE_LOGIN_PAGE
    }

    private fun observeLinkOrder() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            // The identity check keeps one observer per view lifecycle: a recreated view has a new
            // owner and gets a fresh observer, while repeat requests on the same view reuse the
            // existing one.
            if (linkOrderOwner !== viewLifecycleOwner) {
                linkOrderOwner = viewLifecycleOwner
                encircleViewModel.linkOrderResult.observe(viewLifecycleOwner) {
                    // LiveData replays its last value to a newly attached observer, so without
                    // this flag a result from an earlier request would be handled again as soon as
                    // the observer is added.
                    if (!linkOrderPending) return@observe
                    linkOrderPending = false
                    mainViewModel?.onEncircleLinked(it)
                }
            }
            // Set before the call so the result is accepted however soon it is posted.
            linkOrderPending = true
            encircleViewModel.linkEncircleOrder()
        } else AppUtils.showNetworkPrompt(activity) { observeLinkOrder() }
    }

    private fun observeMemberCheck() {
        if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            if (memberCheckOwner !== viewLifecycleOwner) {
            memberCheckOwner = viewLifecycleOwner
            encircleViewModel.memberCheckResult.observe(viewLifecycleOwner) {
                if (!memberCheckPending) return@observe
                memberCheckPending = false
                // The !! throws if the phone number field holds null when the result arrives.
                mainViewModel?.analyticsData?.put("CHK_Encircle_phone_number", encircleViewModel.getPhoneNumber().get()!!)

                AppUtils.trackEvent(
                    activity, AppConstants.AnalyticsEvents.chkEncircleLogin,
                    mainViewModel?.analyticsData, mainViewModel?.intAnalyticsData,
                    mainViewModel?.segmentStringData, mainViewModel?.segmentIntData,
                    "Order Success Page"
                )

                // The info, possibly null, is applied before the status toast is shown.
                applyEncircleInfo(it.encircleInfo)

                val status = it.status
                if (status != null && AppUtils.isNotBlank(status.message)) {
                    context?.showShortToast(status.message!!)
                }

            }
            }
            memberCheckPending = true
            encircleViewModel.callMemberCheck()
        } else AppUtils.showNetworkPrompt(activity) { observeMemberCheck() }
    }

    private fun observeMemberCheckIfNeeded() {
        // An invalid number sends no request and leaves the pending flag unchanged.
        if (encircleViewModel.validatePhoneNumber()) observeMemberCheck()
    }

    private fun handleEvent(event: Int) {
        when (event) {
            // check membership for the entered phone number
            5 -> {
                observeMemberCheckIfNeeded()
                // Resetting to 0 matters because 0 matches no branch, so a replay of the current
                // value to a recreated view does not repeat the action.
                encircleViewModel.loadingState.value = 0
            }
            // skip and go to the home page
            4 -> {
                AppUtils.hideKeyboard(activity)
                AppUtils.openHomePage(activity)
                encircleViewModel.loadingState.value = 0
            }
            // link the order to the membership
            6 -> {
                observeLinkOrder()
                encircleViewModel.loadingState.value = 0
            }
        }
    }

    private fun applyEncircleInfo(info: EncircleInfo?) {
        AppUtils.hideKeyboard(activity)
        encircleViewModel.trackDetails(info)
        encircleViewModel.populateInfo(info)
        mainViewModel?.onEncircleSkipped()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled in onCreate, ahead of onViewCreated, where dataBinding is cast to
        // EncircleBindingImpl.
        setUseDataBinding(true)
        encircleViewModel.loadArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dataBinding as EncircleBindingImpl).apply {
            viewModel = encircleViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Each posted Int goes to handleEvent; values other than 4, 5 and 6 are ignored.
        encircleViewModel.loadingState.observe(viewLifecycleOwner, ::handleEvent)

        encircleViewModel.errorMessage.observe(viewLifecycleOwner, {
            // Only messages starting with "Please" reach a toast; null and other messages are
            // ignored here.
            if (it != null && it.startsWith("Please")) context?.showShortToast(it)
        })

        encircleViewModel.response.observe(viewLifecycleOwner, {
            // The it!! throws if a null response is posted; the parsed error text is both reported
            // by trackNegativeToast and fed to phoneErrorVisible and phoneErrorMessage.
            val errorMessage = AppUtils.getErrorMessageFromResponse(activity, it!!.errorBody())
            AppUtils.trackNegativeToast("Encircle Login", it.code(), context, errorMessage,
                "Payment", it.raw().request.url.toString(), true, true)
            encircleViewModel.phoneErrorVisible.value = true
            encircleViewModel.phoneErrorMessage.value = errorMessage
        })
    }
}
