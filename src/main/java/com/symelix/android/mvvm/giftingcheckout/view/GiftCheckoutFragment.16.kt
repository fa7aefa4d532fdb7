package com.symelix.android.mvvm.giftingcheckout.view

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.q
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.GiftCheckoutPageBinding
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.launch

/**
 * Gift checkout screen. It takes address-refresh requests from the OTP verify sheet and actions
 * from the billing alert popup.
 */
class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    lateinit var mBinding: GiftCheckoutPageBinding

    /**
     * Throws UninitializedPropertyAccessException if read before mBinding is assigned.
     */
    private val binding: GiftCheckoutPageBinding
        get() = mBinding

    private val viewModel: GiftCheckoutShippingViewModel by viewModels()

    private fun observeApiData() {
        // Uses the view's lifecycle so collection ends when the view is destroyed, not when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted when the view returns to
            // STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.apiFlow.collect {
                    handleApiResponse(it)
                }
            }
        }
    }

    private fun hideKeyboard() {
        hideProgressBar()
    }

    private fun observeState() {
        // The result key "Gifting" must match the sender. Any "source" value other than 1 to 4 is
        // ignored.
        setFragmentResultListener("Gifting") { _, bundle ->
            // Each flag is flipped so that its observers fire again
            when (bundle.get("source")) {
                // Sources 3 and 1 also reset the stored data. Sources 4 and 2 only toggle the
                // flag.
                3 -> {
                    // The shipping flag always ends false, and the billing flag always ends true.
                    viewModel.shippingRefreshState.value = true
                    viewModel.shippingRefreshState.value = false
                    viewModel.resetShippingData(q())
                }
                1 -> {
                    viewModel.billingRefreshState.value = false
                    viewModel.billingRefreshState.value = true
                    viewModel.resetBillingData(q())
                }
                4 -> {
                    viewModel.shippingRefreshState.value = true
                    viewModel.shippingRefreshState.value = false
                }
                2 -> {
                    viewModel.billingRefreshState.value = false
                    viewModel.billingRefreshState.value = true
                }
            }
        }
    }


    private fun applyAddressConfig(addressConfigModel: AddressConfigModel) {
        viewModel.applyAddressConfig(addressConfigModel)
    }

    override fun getPageKey(): String {
        return "GiftingCheckoutFragment"
    }

    override fun getTitle(): String {
        return "Gifts"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_checkout_page
    }


    private var addressPopup: LoginEmailBottomSheetFragment? = null
    private var selectedAddress: NewUserAddress? = null
    private val isLoginCall = false

    fun resetTrackingState() {
        val instance = UserPreferences.getInstance()
        if (instance != null) {
            // When no preferences instance exists, the cart id is left unchanged.
            instance.setCartId("0")
        }
    }

    fun getAddressPopup(): LoginEmailBottomSheetFragment? {
        return addressPopup
    }

    fun getSelectedAddress(): NewUserAddress? {
        return selectedAddress
    }

    override fun hasHomeButton(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return false
    }


    override fun popBackStackIfAlive() {
        // requireActivity throws if the fragment is detached, so the alive check must run first.
        if (AppUtils.isActivityAlive(activity)) {
            requireActivity().supportFragmentManager.e1()
        }
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.GIFT_LANDING_PAGE
    }

    override fun onPause() {
        super.onPause()
    }

    fun setSelectedAddress(selectedAddress: NewUserAddress?) {
        this.selectedAddress = selectedAddress
    }

    override fun onRefreshRequested() {
        associateAddressPage()
    }


}
