package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.util.logDebug
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GiftCheckoutFragment: BaseFragment() {

    /**
     * Shared with the hosting activity, so pendingRequests and the chosen addresses outlive this
     * fragment's view and are seen by other fragments of the same activity.
     */
    private val viewModel: GiftCheckoutShippingViewModel by activityViewModels()

    fun getAPIData() {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on return, so UI
            // updates only run while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    when (event) {
                        is GiftCheckoutUiEvent.CartInfo -> {
                            hideProgress()
                            showCartInfo(event.data)
                        }
                        is GiftCheckoutUiEvent.CartUpdate -> {
                            logDebug("Jordan_Jordan", "Output : \n " + Gson().toJson(event.data))
                            onCartUpdated(event.data)
                        }
                        is GiftCheckoutUiEvent.OrderPlaced -> {
                            hideProgress()
                            onOrderPlaced(event.data)
                        }
                        is GiftCheckoutUiEvent.AddressBookLoaded -> {
                            // one of the pending requests has finished
                            viewModel.pendingRequests = viewModel.pendingRequests - 1
                            Log.d("check", "count val1==" + viewModel.pendingRequests)
                            hideLoaderIfIdle()
                            onAddressBookLoaded(event.data)
                        }
                        is GiftCheckoutUiEvent.PaymentMethodsLoaded -> {
                            // Same order as for the address book: lower the count first, then
                            // check whether the loader can go.
                            viewModel.pendingRequests = viewModel.pendingRequests - 1
                            Log.d("check", "count val2==" + viewModel.pendingRequests)
                            hideLoaderIfIdle()
                            onPaymentMethodsLoaded(event.data)
                        }
                        is GiftCheckoutUiEvent.CloseScreen -> closeScreen()
                        is GiftCheckoutUiEvent.OpenPayment -> openPayment(event.data)
                        is GiftCheckoutUiEvent.ShowMessage -> showMessage(event)
                        is GiftCheckoutUiEvent.ApiError -> {
                            // Nothing is shown, tracked or reset when the response or the context
                            // is null.
                            event.response?.let { response ->
                                context?.let { context ->
                                    response.errorBody()?.let {
                                        viewModel.getErrorMessage(it)?.let { message ->
                                            message.showCustomToastWithDefaults(context, showCustomToast = true)
                                        }
                                    }
                                    AppUtils.trackApiFailure(
                                        "Gifting Checkout",
                                        response.code(),
                                        context,
                                        response.errorBody()?.let { viewModel.getErrorMessage(it) },
                                        "GiftingCheckoutFragment",
                                        response.raw().request.url.toString(),
                                        false,
                                        true
                                    )
                                    // The checkout view is reset before the progress dialog is
                                    // dismissed, so the dialog never uncovers the failed state.
                                    resetCheckoutView()
                                    AppUtils.dismissProgressDialog(activity)
                                }
                            }
                        }
                        is GiftCheckoutUiEvent.ShowAlert -> showAlert(event.title, event.message)
                        is GiftCheckoutUiEvent.ShowLogin -> {
                            Log.d("check", "loginBottomSheet==" + loginBottomSheet?.isVisible)
                            // show the login sheet when it is missing or currently hidden
                            if (loginBottomSheet != null && loginBottomSheet?.isVisible == false) {
                                showLoginBottomSheet()
                            } else if (loginBottomSheet == null) {
                                showLoginBottomSheet()
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun AddNewAddressView(viewModel: GiftCheckoutShippingViewModel, isBilling: Boolean) {
        IconButton(onClick = {
            val bundle = Bundle()
            if (isBilling) {
                // Billing opens the editor with source 3 and shipping with source 1; only billing
                // also passes addressModel.
                bundle.putInt("source", 3)
            } else {
                bundle.putInt("source", 1)
            }
            if (isBilling) {
                bundle.putParcelable("addressModel", viewModel.addressModel)
            }
            bundle.putParcelable("addressBookModel", viewModel.addressBookModel)
            navigateToAddAddress(bundle)
        }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }

    @Composable
    fun AddressItemView(address: NewUserAddress, isBilling: Boolean, index: Int) {
        // Not remembered, so it is false again on every recomposition.
        var isSelected = false
        Row(
            modifier = Modifier.clickable {
                // The address is assigned only when the flip makes the row selected.
                isSelected = !isSelected
                if (isBilling) {
                    if (isSelected) {
                        viewModel.billingAddress?.value = address
                    }
                } else if (isSelected) {
                    viewModel.shippingAddress?.value = address
                }
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Editing always makes this address the current one before opening the editor for its
            // index.
            IconButton(onClick = {
                isSelected = !isSelected
                if (isBilling) {
                    viewModel.billingAddress?.value = address
                } else {
                    viewModel.shippingAddress?.value = address
                }
                if (isBilling) {
                    onBtnEditBillingAddressClick(index)
                } else {
                    onBtnEditShippingAddressClick(index)
                }
            }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        }
    }

    @Composable
    fun BillingAddressView(addressBookModel: NewAddressBookModel, checkoutViewModel: GiftCheckoutShippingViewModel) {
        val isBillingSameAsShipping = checkoutViewModel.isBillingSameAsShipping.value
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Picking "same as shipping" keeps a copy of the current addressModel in
                // cachedAddressModel.
                RadioButton(
                    selected = isBillingSameAsShipping,
                    onClick = {
                        checkoutViewModel.isBillingSameAsShipping.value = true
                        checkoutViewModel.cachedAddressModel = checkoutViewModel.addressModel
                    }
                )
                RadioButton(
                    selected = !isBillingSameAsShipping,
                    onClick = {
                        checkoutViewModel.isBillingSameAsShipping.value = false
                    }
                )
            }
            // The billing list and the add button show only when billing differs from shipping.
            AnimatedVisibility(visible = !isBillingSameAsShipping) {
                Column {
                    if (addressBookModel.address?.billing_address != null) {
                        for (billingAddressData in addressBookModel.address?.billing_address!!) {
                            // preselect the first billing address when none is chosen yet
                            if (viewModel.billingAddress?.value == null) {
                                viewModel.billingAddress?.value = billingAddressData
                            }
                            Column(modifier = Modifier.padding(top = 20.dp)) {
                                val isBilling = remember { true }
                                AddressItemView(
                                    billingAddressData,
                                    isBilling,
                                    addressBookModel.address?.billing_address!!.indexOf(billingAddressData)
                                )
                                Spacer(modifier = Modifier.heightIn(min = 10.dp))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.heightIn(min = 10.dp))
                    AddNewAddressView(checkoutViewModel, true)
                }
            }
        }
    }

    @Composable
    fun DropdownCity() {
        ExpandableDropdown {
            // The last argument is true for the city list and false for the store list.
            DropdownItemsList(viewModel.coroutineScope, viewModel.cityList?.observeAsState(), true)
        }
    }

    @Composable
    fun DropdownStore() {
        ExpandableDropdown {
            DropdownItemsList(viewModel.coroutineScope, viewModel.storeList?.observeAsState(), false)
        }
    }

    @Composable
    fun DropdownItem(item: String, onItemClick: (String) -> Unit = {}) {
        Text(text = item, modifier = Modifier.clickable { onItemClick(item) })
    }

    @Composable
    fun GiftAnimation(composition: LottieComposition?) {
        // With default arguments the composition plays once, and progress runs from 0 to 1.
        val progress by animateLottieCompositionAsState(composition)
        // Passing progress as a lambda lets the animation read each frame's value when it draws.
        LottieAnimation(composition = composition, progress = { progress })
    }

    @Composable
    fun DynamicExplore(modifier: Modifier = Modifier, modifierText: Modifier = Modifier, text: AnnotatedString, scrollState: ScrollState, coroutineScope: CoroutineScope, onLearnHowClicked: () -> Unit, shouldClickLearnHow: Boolean) {

        if(shouldClickLearnHow){

            // This is requested on every composition while shouldClickLearnHow is true. The
            // callback runs after 600 ms, and the scroll follows 200 ms later.
            delayOnDebounce(600) {

                onLearnHowClicked()

                delayOnDebounce(200) {
                    coroutineScope.launch {
                        // Int.MAX_VALUE stands for "the end": the scroll stops at the last
                        // reachable position.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                    }
                }
            }

        }

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableText(text = text,
                modifier = modifierText,
                onClick = { offset ->
                    text.getStringAnnotations(tag = "LearnHow", start = offset, end = offset).firstOrNull()?.let { annotation ->
                        Log.d("Clicked URL", annotation.item)

                        showToastOf("https://cdn.shop.example/media/static/images/App-gift/Cart-Gifting.mp4")
                    }
                })


        }
    }
}
