package com.symelix.android.mvvm.giftingcheckout.view

import android.view.View

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.HeadingText
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel

class GiftCheckoutFragment :
    BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    private val viewModel: GiftCheckoutShippingViewModel by viewModel()
    private lateinit var viewCache: MutableMap<Int, View>
    private var selectedAddress: NewUserAddress? = null



    /**
     * Builds the delivery section: home delivery, optional in-store pickup, the matching address
     * or store details, then billing address.
     */
    @Composable
    fun DeliveryAddressView(viewModal: GiftCheckoutShippingViewModel, addressBookState: State<NewAddressBookModel>? = null) {
        val storeSelected by viewModal.storeSelected.observeAsState()
        // Runs on every recomposition; storeLoading decides both the home-delivery subtitle and
        // showDeliveryInfo below, and is always false outside the Indian locale.
        if (AppUtils.isNonIndianLocale()) viewModel.storeLoading.value = false else viewModel.storeLoading.value = viewModel.isPddAvailable()

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)) {
            HeadingText(text = viewModel.deliveryDetailsTitle.value ?: "Delivery Details")
            // Precedence: a non-blank gifting address wins, then storeLoading false, and only
            // otherwise the earliest-delivery-date text.
            val deliverySubtitle = if (AppUtils.isNotBlank(viewModel.giftingAddress)) "Free delivery & returns with every symelix order!"
            else if (!viewModel.storeLoading.value) "Free delivery & returns with every order!" else "Earliest Delivery dates selected for your Pincode"
            deliveryTypeViewWithPDD(
                homeDeliveryEnabledState = viewModel.homeDeliveryEnabled,
                viewModel = viewModal,
                title = viewModel.homeDeliveryTitle.value ?: "Home Delivery",
                subtitle = deliverySubtitle,
                showDeliveryInfo = viewModel.storeLoading.value,
                modifier = Modifier.clickable { GiftingAnalyticsHelper.shippingAddressCheck(viewModal) }
            )
            Spacer(modifier = Modifier.heightIn(min = 7.dp))
            // The `== false` check hides the pickup option when pincodeAreas, or its observed
            // value, is null as well as when the list is empty.
            if (viewModel.pincodeAreas?.observeAsState()?.value?.isNullOrEmpty() == false) {
                DeliveryTypeView(
                    homeDeliveryEnabledState = viewModel.storePickupEnabled,
                    viewModel = viewModal,
                    title = viewModel.storePickupTitle.value ?: "In-store pick up",
                    subtitle = viewModel.storePickupNote.value ?: "Buy now, pick up from our store at your convenience",
                    modifier = Modifier.clickable { GiftingAnalyticsHelper.resetSelection(viewModal) }
                )
            }
            //Shipping Address Section ------------------->
            AnimatedVisibility(viewModel.homeDeliveryEnabled.value) { ShippingAddressView(viewModel = viewModal, addressBookState = addressBookState) }

            // Same condition as the pickup option, so store details never show without a way to
            // select pickup.
            if (viewModel.pincodeAreas?.observeAsState()?.value?.isNullOrEmpty() == false) {
                // Location Link for Store Address
                AnimatedVisibility(viewModel.storePickupEnabled.value) {
                    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).padding(start = 20.dp, end = 20.dp)) {
                        // weight(1f) on both items splits the row equally around the 20dp spacer.
                        StorePickupStartItem(modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.CenterVertically).weight(1f))
                        Spacer(modifier = Modifier.width(20.dp))
                        StorePickupEndItem(modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.CenterVertically).weight(1f))
                    }
                }
                Spacer(modifier = Modifier.heightIn(min = 10.dp))

                // A null storeSelected skips the direction view entirely; false still renders it,
                // with showStore false.
                if (storeSelected != null) {
                    Column(modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)) { StorePickupDirectionView(showStore = storeSelected == true && viewModel.storePickupEnabled.value, viewModel = viewModal) }
                }
            }

            // Billing Address ------------------->
            BillingAddressView(viewModel = viewModal, addressBookState = addressBookState)
        }
    }

}
