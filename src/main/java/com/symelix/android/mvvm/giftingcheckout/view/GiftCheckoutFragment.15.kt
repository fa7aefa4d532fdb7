package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.GiftCheckoutPageBinding
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.isActivityValid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {


    private val viewModel: GiftCheckoutShippingViewModel by viewModels()

    lateinit var pageBinding: GiftCheckoutPageBinding

    private var pendingArgs: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(false)
        super.onCreate(savedInstanceState)
        initPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        pageBinding = GiftCheckoutPageBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        setUseDataBinding(true)
        viewModel.initFromBundle(arguments)

        // The address type config is fetched in the background, so it may still be empty when
        // openAddAddress() reads it.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.fetchAddressTypeConfig()
        }

        observeApiData()
        observeState()

        if (viewModel.getShowErrorDialog() != null) {
            // The flag is cleared before observing because LiveData hands its latest value to a
            // new observer, so a leftover true from an earlier view would call refreshPage() as
            // soon as this view attaches.
            viewModel.getShowErrorDialog().value = false
            viewModel.getShowErrorDialog().observe(
                viewLifecycleOwner
            ) { showErrorDialog ->
                if (showErrorDialog == true) {
                    // Skip the refresh while the popup is on screen
                    val popup = addressPopup
                    // addressPopup is copied to a local first so the null check and isAdded look
                    // at the same instance.
                    if (popup != null && popup.isAdded) return@observe
                    refreshPage()
                }
            }
        }

        viewModel.getStatusMessage()?.observe(viewLifecycleOwner) {
            onCartUpdated()
        }

        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem() returns null when the host menu has no such item, so each item is checked
        // before it is made visible.
        if (menu.findItem(R.id.action_phone) != null) {
            menu.findItem(R.id.action_phone).isVisible = true
        }
        if (menu.findItem(R.id.action_chat) != null) {
            menu.findItem(R.id.action_chat).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Only ShoppingCartActivity has hideToolbar(); other hosts keep their toolbar.
        if (activity is ShoppingCartActivity) {
            (activity as? ShoppingCartActivity)?.hideToolbar()
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { act ->
            if (!NetworkUtils.isNetworkAvailable(act) && act.isActivityValid()) {
                AppUtils.showShortToast(
                    resources.getString(R.string.check_network),
                    act
                )
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    if (viewModel.getShowErrorDialog() != null) {
                        // A pending error from the previous load is cleared before fresh address
                        // data is requested, so that old error does not apply to the new load.
                        viewModel.getShowErrorDialog().value = false
                    }
                    loadAddressData()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is paused only while the video layout is visible. The wishlist icon is shown
        // again because the video no longer covers it.
        if (pageBinding.videoLayout.visibility == View.VISIBLE) {
            pageBinding.videoPlayer.player?.pause()
            pageBinding.wishlistIcon.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = binding.composeHost
        // The composition is disposed with the fragment's view lifecycle rather than on window
        // detach, so it follows view recreation when the fragment returns from the back stack.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent { ComposeStart() }
    }

    @Composable
    fun WhatsappOption(isChecked: State<Boolean>, modifier: Modifier) {
        // Reading isChecked.value here recomposes the icon whenever the consent state changes.
        val consentIcon = if (isChecked.value == true) {
            painterResource(id = R.drawable.checked_box)
        } else {
            painterResource(id = R.drawable.unchecked_box)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.Transparent)
                    .padding(start = 18.dp, top = 20.dp, end = 22.dp, bottom = 32.dp)
            ) {
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(), contentAlignment = Alignment.TopCenter
                    ) {
                        Icon(
                            painter = consentIcon,
                            contentDescription = "Icon",
                            modifier = Modifier.align(Alignment.TopCenter)
                            ,tint = Color((4294194741))
                            ,
                        )
                        Text(
                            text = stringResource(R.string.notify_me_on_whatsapp),
                            style = TextStyle(
                                fontFamily = OpenSans,
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 14.sp
                            ),
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the arguments for GiftingAddAddressFragment. The key strings must match where the
     * arguments are read; renaming one here only drops that value.
     */
    fun openAddAddress(missingDataPosition: Int) {
        hideKeyboard()
        val bundle = Bundle()
        val user = viewModel.getShippingAddress()?.value
        // With a known shipping address the form gets the existing address as well; otherwise it
        // gets only the address book.
        if (user != null) {
            bundle.putParcelable(
                "addressModel",
                user
            )
            bundle.putParcelable(
                "addressBookModel", viewModel.getAddressBookModel()
            )
        } else {
            bundle.putParcelable(
                "addressBookModel", viewModel.getAddressBookModel()
            )
        }
        bundle.putInt(
            "missingDataPosition",
            missingDataPosition
        )
        bundle.putInt(
            "source",
            2
        )
        bundle.putParcelable(
            "cart_info_details_for_gifting", viewModel.getCartInfoDetails()
        )
        // Null until the address type config fetch has delivered data.
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.getAddressTypeConfig()?.value?.data
        )
        bundle.putSerializable(
            "segmentStringHash", viewModel.getSegmentStringHash()
        )
        bundle.putSerializable(
            "segmentIntHash", viewModel.getSegmentIntHash()
        )
        bundle.putSerializable(
            "segmentArrayStringHash", viewModel.getSegmentArrayStringHash()
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash", viewModel.getSegmentArrayIntegerHash()
        )

        val mFragment: Fragment =
            GiftingAddAddressFragment()
        mFragment.arguments = bundle
        AppUtils.loadFragment(
            activity,
            R.id.container,
            mFragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "GiftingCheckoutFragment"
        )
    }

    override fun onContinueClicked() {
        // The address page popup flag is cleared before leaving for payment.
        viewModel.updateFlag(
            "showOrHideAddressPagePopUp",
            false
        )
        // pendingArgs can still be null here when nothing has been stored before Continue is
        // pressed.
        navigateToPaymentPage(pendingArgs)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        // Taps that count as a double click are dropped, so one press starts only one
        // fetch-and-continue.
        if (AppUtils.isDoubleClick()) {
            return
        }
        viewModel.fetchUserInfoDataAndContinue(enabled)
    }

    override fun getTrackingParams(): HashMap<String, String?>? {
        val pagePropertiesMap: HashMap<String, String?> =
            HashMap()
        pagePropertiesMap["CurrentPage"] = AnalyticsPage.GIFT_LANDING_PAGE.toString()
        // The currency key is always sent with a null value.
        pagePropertiesMap[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return pagePropertiesMap
    }
}
