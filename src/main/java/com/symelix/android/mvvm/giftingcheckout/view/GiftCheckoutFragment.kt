/*
 * Runs the gifting checkout screen: a fragment that inflates a binding layout holding a Compose
 * host and a video overlay, and draws delivery type cards, shipping and billing address lists,
 * store pickup dropdowns and option cards from a view model shared across the activity. Results
 * arrive as GiftCheckoutResult events, and handleApiResponse routes each one to a handler that
 * updates view-model state, opens a sheet or replaces the fragment. onStart requests address data,
 * and the address form reports back through the "Gifting" fragment result. The continue path runs
 * through a login check and associateAddressPage to a payment model, then to the billing popup or
 * the payment page.
 */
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
import androidx.compose.runtime.LaunchedEffect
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
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.databinding.GiftCheckoutPageBinding
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.sendCartAnalytics
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse
import com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment
import com.symelix.android.mvvm.internationationalisation.view.CountrySelectionSheet
import com.symelix.android.mvvm.internationationalisation.view.GoToCartSheet
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.addFragmentWithDefaults
import com.symelix.android.mvvm.util.isNotNullOrEmpty
import com.symelix.android.mvvm.util.showMessageToastWithDefaults
import com.symelix.android.Fragments.BaseFragment
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.toColorInt
import com.symelix.android.Utils.FragmentUtils
import com.symelix.android.Utils.compose.CLTextView
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.Dispatchers
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.ui.text.style.TextOverflow
import com.symelix.android.mvvm.giftingcheckout.capitalize
import com.symelix.android.mvvm.util.capitalizeFirst
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.symelix.android.mvvm.giftingcheckout.HeadingText
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.Utils.compose.CommonAppText
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.mvvm.giftingcheckout.TopBar
import com.symelix.android.mvvm.giftingcheckout.ContinueButton
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.Utils.compose.TextViewBase
import com.symelix.android.mvvm.util.helpers.AppPreferences
import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.graphics.ColorFilter
import com.symelix.android.Utils.compose.CtRecycler
import com.symelix.android.Utils.compose.showDialog
import com.symelix.android.mvvm.util.isNonIndianLocale
import com.symelix.android.mvvm.util.scaleToScreenSize
import com.symelix.android.mvvm.common.models.AddressTypeConfig
import com.symelix.android.mvvm.util.showErrorToastWithDefaults
import com.symelix.android.mvvm.util.stringfy
import kotlinx.coroutines.InternalCoroutinesApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.viewModels
import com.symelix.android.mvvm.util.addFragment
import java.util.ArrayList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.em
import androidx.lifecycle.Observer
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.activity.BaseActivity
import com.symelix.android.models.MenuModel.MenuModel
import com.symelix.android.mvvm.giftingcheckout.AddressTypeCard
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment
import android.view.LayoutInflater
import android.view.Menu
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.util.isActivityValid
import androidx.fragment.app.setFragmentResultListener
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.util.helpers.UserPreferences

/**
 * Besides the screen itself, this fragment answers the billing popup through onEditClicked and
 * onContinueClicked, and the login sheet through onRefreshRequested. Most screen state lives in
 * the shared view model. The fragment's own state is small: pendingArgs collects payment arguments
 * across handlePaymentModel and the popup callbacks, and selectedAddress carries an edited address
 * into handleEditAddressResult.
 */
class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    /**
     * activityViewModels returns the same instance to every fragment of this activity that asks
     * for this type. Address book, cart info and selections therefore outlive a trip to the
     * address form and back, because they are never held in this fragment.
     */
    internal val viewModel: GiftCheckoutShippingViewModel by activityViewModels()

    /** The screen's view model and flags, for the content and action classes beside this screen. */
    fun viewModelOf(): GiftCheckoutShippingViewModel = viewModel

    /**
     * isFromCart is a constant true val, so this accessor always returns true for content classes
     * that read it.
     */
    fun isFromCartOf(): Boolean = isFromCart

    /**
     * Delegates to the companion's unchecked setter. A null passed for a non-null T is stored as
     * is, and the first reader that expects a value is where it fails.
     */
    private fun <T> writeStateList(state: MutableState<T>, value: T?) = setStateListOf(state, value)

    /**
     * Static helpers let lambda and content classes outside the fragment read and write Compose
     * state and reach the view model without going through a composable scope.
     */
    companion object {
        fun viewModelOf(fragment: GiftCheckoutFragment): GiftCheckoutShippingViewModel = fragment.viewModel

        fun <T> displayedListOf(state: State<T>): T = state.value

        @Suppress("UNCHECKED_CAST")
        fun <T> setStateListOf(state: MutableState<T>, value: T?) {
            // The cast to T is erased at runtime, so no check happens here. A value of the wrong
            // type only surfaces when a reader of state.value uses it as T.
            state.value = value as T
        }

        fun <T> setDisplayedList(state: MutableState<T>, value: T?) = setStateListOf(state, value)
    }

    /**
     * Collection stops whenever the fragment drops below STARTED and starts again on the next
     * start, so events emitted while the screen is stopped reach handleApiResponse only if
     * uiEvents still holds or replays them. This version uses the fragment's own lifecycle;
     * observeApiData uses the view lifecycle.
     */
    fun getAPIData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event -> handleApiResponse(event) }
            }
        }
    }

    /**
     * A single dispatch point for view-model results. Each variant carries its payload to a
     * dedicated handler. AddressConfig with a null model is dropped. EmailCollectionPopup hands
     * its login response to applyLoginResponse, which opens the email sheet. The three other
     * user-info variants pass null, so applyLoginResponse only goes on to associateAddressPage
     * when the event came from the continue button. Idle and Cleared change nothing.
     */
    private fun handleApiResponse(event: GiftCheckoutResult) {
            when (event) {
                is GiftCheckoutResult.CartInfo -> handleCartInfo(event.data)
                is GiftCheckoutResult.GiftingAddress -> handleAddressInfoResponse(event.newAddressBookModel)
                is GiftCheckoutResult.AddressConfig -> event.configModel?.let { applyAddressConfig(it) }
                is GiftCheckoutResult.EditAddress -> handleEditAddressResult(event.editAddressResponse)
                is GiftCheckoutResult.Payment -> handlePaymentModel(event.data)
                is GiftCheckoutResult.MakeItSpecial -> navigateToMakeItSpecial(event.data)
                is GiftCheckoutResult.Failure -> handleEvent(event)
                // A 424 on the cart: the go-to-cart sheet shows the shipping restriction.
                is GiftCheckoutResult.Navigation -> onCartUpdated()
                is GiftCheckoutResult.EmailCollectionPopup ->
                    applyLoginResponse(event.loginResponseModel, event.isFromContinueBtn)
                // No email needs collecting: a continue tap goes on to associate the address.
                is GiftCheckoutResult.UserInfoLoadEmitter -> applyLoginResponse(null, event.fromContinueBtn)
                is GiftCheckoutResult.MobileOrEmailPopupFirst -> applyLoginResponse(null, event.fromContinueBtn)
                is GiftCheckoutResult.MobileOrEmailPopupSecond -> applyLoginResponse(null, event.fromContinueBtn)
                is GiftCheckoutResult.Idle, is GiftCheckoutResult.Cleared -> Unit
            }
    }

    /**
     * Builds the address form arguments. Billing uses source 3 and also sends the current
     * addressModel, while shipping uses source 1. The address book goes in both cases, so the form
     * can read the existing entries. openAddressFragment builds the same bundle.
     */
    @Composable
    fun AddNewAddressView(viewModel: GiftCheckoutShippingViewModel, isBilling: Boolean) {
        IconButton(onClick = {
            val bundle = Bundle()
            if (isBilling) {
                bundle.putInt("source", 3)
            } else {
                bundle.putInt("source", 1)
            }
            if (isBilling) {
                bundle.putParcelable("addressModel", viewModel.addressModel)
            }
            bundle.putParcelable("addressBookModel", viewModel.addressBook)
            navigateToAddAddress(bundle)
        }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }

    /**
     * A compact address row. Tapping the row makes this address the billing or the shipping
     * selection, depending on isBilling. The edit icon sets the selection the same way and then
     * opens the form: billing goes through navigateToMissingDataAddress (source 4) and shipping
     * through openAddAddress (source 2), each with the row's index. The writes use safe calls, so
     * nothing happens while the target LiveData is null.
     */
    @Composable
    fun AddressItemView(address: NewUserAddress, isBilling: Boolean, index: Int) {
        var isSelected = false
        Row(
            modifier = Modifier.clickable {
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
            IconButton(onClick = {
                isSelected = !isSelected
                if (isBilling) {
                    viewModel.billingAddress?.value = address
                } else {
                    viewModel.shippingAddress?.value = address
                }
                if (isBilling) {
                    navigateToMissingDataAddress(index)
                } else {
                    openAddAddress(index)
                }
            }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        }
    }

    /**
     * Two radio buttons read billingSelected: true means billing is the shipping address, and
     * choosing it also copies addressModel into cachedAddressModel. Only when it is false does the
     * animated section list billing addresses and offer the add button. The value is read once per
     * composition, so the radios follow billingSelected as it recomposes.
     */
    @Composable
    fun BillingAddressView(addressBookModel: NewAddressBookModel, checkoutViewModel: GiftCheckoutShippingViewModel) {
        val isBillingSameAsShipping = checkoutViewModel.billingSelected.value
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = isBillingSameAsShipping,
                    onClick = {
                        checkoutViewModel.billingSelected.value = true
                        checkoutViewModel.cachedAddressModel = checkoutViewModel.addressModel
                    }
                )
                RadioButton(
                    selected = !isBillingSameAsShipping,
                    onClick = {
                        checkoutViewModel.billingSelected.value = false
                    }
                )
            }
            AnimatedVisibility(visible = !isBillingSameAsShipping) {
                Column {
                    if (addressBookModel.address?.billing_address != null) {
                        for (billingAddressData in addressBookModel.address?.billing_address!!) {
                            // preselect the first billing address when none is chosen yet
                            if (viewModel.billingAddress?.value == null) {
                                // This writes LiveData during composition. The first pass stores
                                // the first billing entry, and every later entry sees a non-null
                                // value and is skipped. For a list [A, B] with nothing chosen, A
                                // becomes the billing address.
                                viewModel.billingAddress?.value = billingAddressData
                            }
                            Column(modifier = Modifier.padding(top = 20.dp)) {
                                val isBilling = remember { true }
                                // indexOf returns the first equal entry. With two equal addresses
                                // in the list, both rows pass the first one's index, and an edit
                                // opens the form on that position.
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
        // This no-argument overload feeds SetCityStore the pincode areas with isFromCart true.
        // Calls that pass a modifier go to the overload further down instead.
        SetCityStore(viewModel.coroutineScope, viewModel.pincodeAreas.observeAsState(arrayListOf()), true)
    }

    @Composable
    fun DropdownStore() {
        // The store counterpart: the city areas list with isFromCart false. The empty ArrayList is
        // the initial value until the LiveData emits.
        SetCityStore(viewModel.coroutineScope, viewModel.cityAreas.observeAsState(arrayListOf()), false)
    }

    @Composable
    fun DropdownItem(item: String, onItemClick: (String) -> Unit = {}) {
        Text(text = item, modifier = Modifier.clickable { onItemClick(item) })
    }

    /**
     * Plays the composition once. The progress lambda reads the animated state at draw time, so
     * each frame does not have to recompose this function.
     */
    @Composable
    fun GiftAnimation(composition: LottieComposition?) {
        val progress by animateLottieCompositionAsState(composition)
        LottieAnimation(composition = composition, progress = { progress })
    }

    /**
     * Clickable rich text whose "LearnHow" annotation plays a fixed help video in the overlay.
     * When shouldClickLearnHow is true the same action runs by itself, and the page then scrolls
     * to the end. A text without that annotation does nothing when tapped.
     */
    @Composable
    fun DynamicExplore(modifier: Modifier = Modifier, modifierText: Modifier = Modifier, text: AnnotatedString, scrollState: ScrollState, coroutineScope: CoroutineScope, onLearnHowClicked: () -> Unit, shouldClickLearnHow: Boolean) {

        if(shouldClickLearnHow){

            // This is requested once each time shouldClickLearnHow becomes true. The
            // callback runs after 600 ms, and the scroll follows 200 ms later.
            LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) starts once per entry into composition. The delays, however,
            // run in the fragment's lifecycleScope and not in the effect's scope. Leaving
            // composition does not cancel a pending callback; destroying the fragment does.
            delayOnDebounce(600) {

                onLearnHowClicked()

                delayOnDebounce(200) {
                    coroutineScope.launch {
                        // animateScrollTo clamps its target to the scroll range, so Int.MAX_VALUE
                        // scrolls to the bottom whatever the content height is.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                    }
                }
            }
            }

        }

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Asking for annotations from offset to offset returns only those covering the tapped
            // character. Taps outside the "LearnHow" range get an empty list and are ignored.
            ClickableText(text = text,
                modifier = modifierText,
                onClick = { offset ->
                    text.getStringAnnotations(tag = "LearnHow", start = offset, end = offset).firstOrNull()?.let { annotation ->
                        Log.d("Clicked URL", annotation.item)

                        loadVideoUrl("https://cdn.shop.example/media/static/images/App-gift/Cart-Gifting.mp4")
                    }
                })


        }
    }

    /** Runs the action once the delay has passed, unless the fragment is destroyed first. */
    private fun delayOnDebounce(delayMillis: Long, action: () -> Unit) {
        // Each call launches its own coroutine. A pending earlier call is not cancelled by a later
        // one, so two calls run both actions, each after its own delay.
        lifecycleScope.launch {
            kotlinx.coroutines.delay(delayMillis)
            action()
        }
    }


    /**
     * Assigned in onCreateView and read by the video code and the lifecycle hooks. Touching it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GiftCheckoutPageBinding

    /**
     * A fixed true, returned through isFromCartOf. handleContinueAction has a parameter with the
     * same name, which shadows this field inside that method.
     */
    private val isFromCart: Boolean = true

    /**
     * Keeps the last login sheet, so applyLoginResponse can see that one is still added and not
     * stack a second sheet on top of it.
     */
    private var loginFragment: LoginEmailBottomSheetFragment? = null

    /**
     * A single Bundle reused across payment rounds. handlePaymentModel writes into it, and
     * navigateToPaymentPage adds more keys before handing it to PaymentFragment. Keys are never
     * removed, so when a new payment model has no direct-order flag, isDirectOrder keeps the value
     * from the earlier round.
     */
    private var pendingArgs: Bundle = Bundle()

    /**
     * Set from outside through setSelectedAddress. handleEditAddressResult uses it to update the
     * cached shipping list after an edit.
     */
    private var selectedAddress: NewUserAddress? = null

    private fun handleAddressInfoResponse(it: GiftingAddressInfoResponse?) {
        // Fresh LiveData instances hold no value. This clears both selections, so the first-entry
        // preselection in ShippingAddressView and BillingAddressView runs again on the reloaded
        // book.
        viewModel.shippingAddress = MutableLiveData()
        viewModel.billingAddress = MutableLiveData()
        val newShippingAddress = it?.getAddress?.address
        val addressBook = viewModel.addressBook
        // The safe call means that while viewModel.addressBook is null the new address is not
        // stored anywhere and the book stays null. Only an existing book object receives the
        // response's address.
        addressBook?.address = it?.getAddress?.address
        viewModel.addressBook = addressBook
        val shippingAddresses = viewModel.addressBook?.address?.shipping_address
        // addressLoading is switched on only for a non-empty shipping list. An empty or missing
        // list leaves the flag as it was. handleCartInfoResponse sets it back to false.
        if (shippingAddresses != null && shippingAddresses.size > 0) {
            viewModel.addressLoading.value = true
        }
    }

    private fun handleEditAddressResult(it: StatusWrapper?) {
        AppUtils.dismissProgressDialog(activity)
        // The entry with the same entity_id is replaced in place by selectedAddress; when none
        // matches, selectedAddress is appended at the end.
        val shippingList = viewModel.addressBook?.address?.shipping_address
        val edited = selectedAddress
        if (edited != null && shippingList != null) {
            // entity_id is the match key. For a list [id 5, id 7] and an edited id 7, the second
            // slot is overwritten. An edited id 9 is appended as a third entry.
            val editedIndex = shippingList.indexOfFirst { it.entity_id == edited.entity_id }
            if (editedIndex >= 0) shippingList[editedIndex] = edited else shippingList.add(edited)
        }
        // The view model gets selectedAddress even when it is null, as happens when no edit set it
        // before this response.
        viewModel.trackShippingAddressSelected(selectedAddress)
        // Toggled twice so observers are notified while the final value stays the same.
        viewModel.homeDeliveryEnabled.value = !viewModel.homeDeliveryEnabled.value
        viewModel.homeDeliveryEnabled.value = !viewModel.homeDeliveryEnabled.value
        // The server's status message is shown when present. A missing status or message shows the
        // fixed fallback text instead.
        AppUtils.showShortToast(it?.status?.message ?: "Edit Address Error", activity)

    }

    /**
     * Clears any progress dialog before showing the failure message, so a dialog opened for the
     * failed request does not stay on screen.
     */
    private fun handleEvent(it: GiftCheckoutResult.Failure) {
        AppUtils.dismissProgressDialog(activity)
        AppUtils.showShortToast(it.message, activity)
    }

    /*Shows the go-to-cart sheet with the cart's shipping restriction message.*/
    private fun onCartUpdated() {
        // The sheet reads pendingErrorMessage at the moment it opens. handleCartInfo and
        // handleCartInfoResponse set that message before this runs, so the sheet shows the latest
        // restriction.
        var bottomSheetCustom = GoToCartSheet()
        val bundle = Bundle()
        // The sheet gets this fragment as its callback and can report the user's choice back to
        // it.
        bottomSheetCustom.setGiftingProceedCallback(this)
        bundle.putString("allow_shipping_msg", viewModel.pendingErrorMessage)
        bottomSheetCustom.arguments = bundle
        bottomSheetCustom.show(
            requireActivity().supportFragmentManager,
            GoToCartSheet::class.java.simpleName
        )
    }

    /*Shows the country selection sheet if the shipping address country is in the localisation list.*/
    private fun refreshPage() {
        // Reset first, so a later true from the showErrorDialog observer set up in onCreateView
        // counts as a fresh trigger.
        viewModel.showErrorDialog.value = false
        var bottomSheetCustom = CountrySelectionSheet()
        val bundle = Bundle();
        bottomSheetCustom.setGiftingProceedCallback(this)
        val menuModel = AppUtils.getMenuModel(
            requireActivity().application,
        )
        var isOurCountryAvailable = false
        if (menuModel.localisation != null) {
            for (i in 0 until menuModel.localisation.size) {
                // The comparison is on country ids. A null shipping address or country makes the
                // safe-call chain null, the == true check fails, and the toast branch runs. When
                // several entries share the id, the country name of the last one goes in the
                // bundle.
                if (viewModel.shippingAddress?.value?.country?.country_id?.equals(menuModel.localisation[i].countryId) == true) {
                    isOurCountryAvailable = true
                    bundle.putString(
                        "selectedCountryName",
                        menuModel.localisation[i].countryName
                    )

                }
            }
        }
        if (isOurCountryAvailable) {
            bottomSheetCustom.arguments = bundle
            bottomSheetCustom.show(
                requireActivity().supportFragmentManager,
                CountrySelectionSheet::class.java.simpleName
            )
        } else {
            AppUtils.showToast(
                activity,
                "we are not shipping to the selected Country, Please Update the Shipping Address"
            )
        }
    }

    /**
     * The button that opens the preferred delivery date picker. The enter mode is "Edit" once
     * customised delivery text exists and "New" otherwise. The same mode is tracked and passed on,
     * together with the cart info and the four segment maps the picker reads for analytics.
     */
    @Composable
    private fun ChooseDeliveryButton() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = 75.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        12.dp
                    )
                )
                .border(
                    width = 1.dp,
                    color = colorResource(
                        id = R.color.pastel_icy_plains
                    ),
                    shape = RoundedCornerShape(
                        12.dp
                    )
                )
                .clickable(onClick = {
                    val enterMode =
                        if (viewModel.customisedDeliveryText.isNotNullOrEmpty()) "Edit" else "New"
                    viewModel.trackCartEntry(enterMode)

                    val bottomSheetCustom: Fragment = PreferredDeliveryDateFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("cartInfoModel", viewModel.cartInfo)
                    bundle.putString("PDD_ENTER_MODE", enterMode)
                    bundle.putSerializable(
                        "segmentStringHash",
                        viewModel.segmentStringMap
                    )
                    bundle.putSerializable(
                        "segmentIntHash",
                        viewModel.segmentIntMap
                    )
                    bundle.putSerializable(
                        "segmentArrayStringHash",
                        viewModel.segmentArrayStringMap
                    )
                    bundle.putSerializable(
                        "segmentArrayIntegerHash",
                        viewModel.segmentArrayIntegerMap
                    )
                    bottomSheetCustom.arguments = bundle
                    activity?.let {
                        it.addFragmentWithDefaults(
                            fragment = bottomSheetCustom
                        )
                    }
                })
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 7.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                Image(
                    painter = painterResource(id = R.drawable.pdd_add_icon),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 5.dp, bottom = 4.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(5.dp))
                ComposeUtils.showText(
                    "Choose your Delivery Date",
                    modifier = Modifier.padding(top = 11.dp, bottom = 9.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    textColor = colorResource(id = R.color.tag_text_color)
                )
            }
        }
    }

    /**
     * A null payment model does nothing. Otherwise the payment methods, the model, the
     * direct-order flag and the cart go into pendingArgs. The payable amount is stored in shared
     * preferences, and the flow goes on to handleContinueAction. The stored preference
     * "showOrHideAddressPagePopUp" arrives there as the flag that decides whether the billing
     * popup may show.
     */
    private fun handlePaymentModel(paymentModel: PaymentModel?) {
        paymentModel?.let {
            pendingArgs.putParcelableArrayList(
                "ApplicablePaymentMethods",
                paymentModel.getApplicablePaymentMethods()
            )
            pendingArgs.putParcelable("newPaymentModel", paymentModel)
            paymentModel.getDirectOrder()?.let { direct ->
                pendingArgs.putBoolean("isDirectOrder", direct)
            }
            pendingArgs.putParcelable("cartInfoModel", viewModel.cartInfo)
            // requireActivity throws when the fragment is detached, so the amount is written only
            // while the activity is alive. It is skipped otherwise, and navigation still goes
            // ahead.
            if (AppUtils.isActivityAlive(activity)) {
                val editor = requireActivity().getSharedPreferences(
                    "SymelixPrefs",
                    Context.MODE_PRIVATE
                ).edit()
                editor.putString("AmountToPay", "" + paymentModel.getAmountPayable())
                editor.apply()
            }
            // onEditClicked and onContinueClicked set that preference to false. After either one,
            // later payment models go straight to the payment page without the popup.
            handleContinueAction(
                pendingArgs,
                paymentModel.getAddressPopupText(),
                viewModel.getBooleanPreference("showOrHideAddressPagePopUp")
            )
        }
    }

    private fun handleCartInfo(it: CartInfoModel?) {
        // Analytics go out first, using the incoming model and the segment maps as they are before
        // this response changes any view-model state.
        sendCartAnalytics(
            it,
            activity,
            viewModel.segmentStringMap,
            viewModel.segmentIntMap,
            viewModel.segmentArrayIntegerMap,
            viewModel.segmentArrayStringMap
        )
        viewModel.pendingErrorMessage = it?.cart_info?.allow_shipping_message ?: ""
        // The flag is inverted, not set. It serves as a change signal: each cart response changes
        // the value, so its observers run even though no saving state is being described.
        viewModel.addressSaving.value = !viewModel.addressSaving.value
        viewModel.cartInfo = it

        // pdd_change means the server dropped the chosen delivery date. The undo is tracked and a
        // toast explains it at the top of the screen, offset 200 pixels down.
        if (viewModel.cartInfo?.cart_info?.pdd_change == true) {
            viewModel.trackUndoPdd()
            context?.let {
                "Customised delivery date removed because you changed your address".showMessageToastWithDefaults(
                    it,
                    0,
                    true,
                    showAtTop = true,
                    xOffset = 0,
                    yOffset = 200
                )
            }
        }
        // These run after cartInfo has been replaced, so anything they derive from
        // viewModel.cartInfo reflects this response, not the previous one.
        viewModel.updateCartFlags()
        viewModel.updateCustomisedDeliveryText()
    }

    /**
     * Chooses the next gifting step and passes it analytics maps, the opt-in choice, the billing
     * phone, the currency and the cart. widgets must be non-null: the !! below throws on null. The
     * bundle goes to the video upload screen when the cart is emotion-eligible, and to the
     * make-it-special screen otherwise.
     */
    private fun navigateToMakeItSpecial(widgets: MakeItSpecialModels?) {
        val bundle = Bundle()
        val segmentStringMap = viewModel.segmentStringMap
        val segmentIntMap = viewModel.segmentIntMap

        viewModel.addStoreDetailsToMap(segmentStringMap)
        viewModel.addCartItemCountToMap(segmentIntMap)

        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag", segmentStringMap)
        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", segmentIntMap)

        bundle.putParcelable(
            "makeitspecial_details_for_gifting",
            widgets!!
        )
        // The opt-in flag goes in only when the LiveData has a value. An unset value leaves the
        // key absent, so the next screen falls back to its own default for it.
        viewModel.whatsappOptinChecked.value?.let {
            bundle.putBoolean(
                "makeitspecial_iswhatsapp",
                it
            )
        }
        bundle.putString("mobileNum", viewModel.billingAddress?.value?.phone_number)
        bundle.putString("mobileNumISD", viewModel.billingAddress?.value?.isd_code)
        bundle.putParcelable(
            "cart_info_details_for_gifting",
            viewModel.cartInfo
        )
        bundle.putSerializable(
            "segmentStringHash",
            viewModel.segmentStringMap
        )
        bundle.putSerializable(
            "segmentIntHash",
            viewModel.segmentIntMap
        )
        bundle.putSerializable(
            "segmentArrayStringHash",
            viewModel.segmentArrayStringMap
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash",
            viewModel.segmentArrayIntegerMap
        )

        bundle.putString("mobileNum", viewModel.billingAddress?.value?.phone_number)

        bundle.putString("CurrencySymbol", viewModel.cartInfo?.cart_info?.currency_symbol)
        bundle.putString("cartEntrySource", viewModel.cartEntrySource)

        val gwmObj = widgets.info
        val anoObj = gwmObj?.cartInfo
        // Both links of the chain must be present. With a null info or cartInfo, or an
        // isEmotionEligible of false or null, the flow goes to MakeItSpecialFragment.
        val allowEmotionVideoUpload =
            anoObj != null && anoObj.isEmotionEligible == true

        if (allowEmotionVideoUpload) {
            val bottomSheetCustom: Fragment = GiftingVideoUploadFragment()
            bottomSheetCustom.arguments = bundle
            // Both branches replace the container with the same transition and back-stack name.
            // The choice of fragment class is the only difference between them.
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, bottomSheetCustom, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "GiftingCheckoutFragment")
        } else {
            val bottomSheetCustom: Fragment = MakeItSpecialFragment()
            bottomSheetCustom.arguments = bundle
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, bottomSheetCustom, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "GiftingCheckoutFragment")
        }
    }

    /**
     * Shows the video overlay in its small windowed form and plays the URL in a new player. It
     * then binds the overlay controls: the footer toggles play and pause, shareIcon and infoIcon
     * enter and leave fullscreen, and backButton and closeButton stop and hide the overlay. Any
     * exception is printed and swallowed. At that point the overlay may already be visible without
     * a player.
     */
    private fun setupVideoPlayer(
        videoUrl: String,
    ) {
        try {
            binding.videoLayout.visibility = View.VISIBLE
            binding.bodyLayout.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.GONE
            binding.videoLayout.setPadding(40, 0, 0, 40)
            // The previous player is released before a new one is attached, so repeated "Learn
            // How" taps leave only one player bound to the view.
            binding.videoPlayer.player?.release()
            val exoPlayer =
                context?.let { com.google.android.exoplayer2.ExoPlayer.Builder(it).build() }
            binding.videoLayout.setBackgroundColor("#00000000".toColorInt())
            binding.videoLayout.setPadding(40, 0, 0, 40)
            // The window size is scaled from the design values 175 by 311 through
            // scaleToScreenSize, so the small player keeps the same proportions on different
            // screens.
            binding.bodyLayout.layoutParams.width = scaleToScreenSize(175)
            binding.bodyLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.videoPlayer.layoutParams.width = scaleToScreenSize(175)
            binding.videoPlayer.layoutParams.height = scaleToScreenSize(311)
            binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding.videoPlayer.player = exoPlayer
            val audioAttributes =
                com.google.android.exoplayer2.audio.AudioAttributes.Builder().setUsage(1).setContentType(3).build()
            exoPlayer?.setAudioAttributes(audioAttributes, true)
            val mediaItem = MediaItem.fromUri(videoUrl)
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.setPlayWhenReady(true)

            // player listener
            exoPlayer!!.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when (state) {
                        // ready
                        3 -> {
                            binding.wishlistIcon.visibility = View.GONE
                        }

                        // ended
                        4 -> {
                            binding.videoPlayer.player?.seekTo(0L)
                            binding.videoPlayer.player?.pause()
                            binding.wishlistIcon.visibility = View.VISIBLE
                        }
                        else -> {

                        }

                    }
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
            })

            // play/pause
            binding.footerLayout.setOnClickListener {
                val isPlaying = binding.videoPlayer.player?.isPlaying ?: false
                // The icon check keeps the toggle in step with what the user sees. A player that
                // reports playing while the icon is showing is told to play and the icon is
                // hidden, not paused a second time.
                if (isPlaying && binding.wishlistIcon.visibility == View.GONE) {
                    binding.videoPlayer.player?.pause()
                    binding.wishlistIcon.visibility = View.VISIBLE
                } else {
                    binding.videoPlayer.player?.play()
                    binding.wishlistIcon.visibility = View.GONE
                }
            }

            // enter fullscreen
            binding.shareIcon.setOnClickListener {
                // In fullscreen the player fills its parent and the body and header swap
                // visibility. infoIcon restores the windowed values exactly as the setup code set
                // them.
                binding.videoLayout.setBackgroundColor("#000000".toColorInt())
                binding.videoLayout.setPadding(0, 0, 0, 0)
                binding.bodyLayout.visibility = View.GONE
                binding.headerLayout.visibility = View.VISIBLE
                binding.videoPlayer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoPlayer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }

            // exit fullscreen
            binding.infoIcon.setOnClickListener {
                binding.videoLayout.setBackgroundColor("#00000000".toColorInt())
                binding.videoLayout.setPadding(40, 0, 0, 40)
                binding.bodyLayout.visibility = View.VISIBLE
                binding.headerLayout.visibility = View.GONE
                binding.videoPlayer.layoutParams.width = scaleToScreenSize(175)
                binding.videoPlayer.layoutParams.height = scaleToScreenSize(311)
                binding.videoPlayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }

            // dismiss
            binding.backButton.setOnClickListener {
                // Back and close differ only in the second flag passed to trackVideoPopup. Both
                // stop the player without releasing it; release happens on the next setup or in
                // onDestroyView.
                viewModel.trackVideoPopup(true, false, videoUrl)
                binding.videoPlayer.player?.stop()
                binding.videoLayout.visibility = View.GONE
            }
            binding.closeButton.setOnClickListener {
                viewModel.trackVideoPopup(true, true, videoUrl)
                binding.videoPlayer.player?.stop()
                binding.videoLayout.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToPaymentPage(bundle: Bundle) {
        // The opt-in call runs on IO in a scope of its own. It is neither awaited nor tied to the
        // fragment's lifecycle, so navigation goes ahead at once and the call continues after the
        // fragment is replaced.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.proceedWhatsappOptinCall()
        }
        val paymentFragment = PaymentFragment()

        val segmentBundle = viewModel.segmentStringMap
        val segmentBundleIntValues = viewModel.segmentIntMap
        // Store details and the item count are added to the view model's segment maps before they
        // go into the bundle, so the payment page receives the enriched maps.
        viewModel.addStoreDetailsToMap(segmentBundle)
        viewModel.addCartItemCountToMap(segmentBundleIntValues)

        bundle.putString(
            "cartEntrySource",
            viewModel.cartEntrySource
        )

        bundle.putSerializable(
            "CommonDataForAnalytics_OnShoppingBag",
            segmentBundle
        )
        bundle.putSerializable(
            "CommonDataForAnalytics_OnShoppingBag_IntValues",
            segmentBundleIntValues
        )
        bundle.putSerializable(
            "commonSegmentArrayStringHash",
            viewModel.segmentArrayStringMap
        )
        bundle.putSerializable(
            "commonSegmentArrayIntegerHash",
            viewModel.segmentArrayIntegerMap
        )
        val billingAddressData = viewModel.billingAddress?.value
        bundle.putString(
            "mobileNum",
            billingAddressData?.phone_number
        )
        bundle.putString(
            "CurrencySymbol",
            viewModel.cartInfo?.cart_info?.currency_symbol
        )
        bundle.putString(
            "cartEntrySource",
            viewModel.cartEntrySource
        )
        paymentFragment.arguments = bundle
        // Unlike the other navigations here, this one uses animator resources and also sets pop
        // animations, so backing out of payment slides in reverse.
        FragmentUtils.replaceFragmentWithTransition(
            activity, R.id.container,
            paymentFragment,
            R.animator.slide_in_right, R.animator.slide_out_left,
            R.animator.slide_in_left, R.animator.slide_out_right, "GiftingCheckoutFragment"
        )
    }

    private fun loadVideoUrl(videoUrl: String) {

        // A blank URL does nothing: neither the click is tracked nor the overlay opened.
        if (!AppUtils.isNotBlank(videoUrl)) return
        viewModel.trackLearnHowClick(videoUrl)

        setupVideoPlayer(videoUrl)
    }

    /**
     * The isFromCart parameter carries the stored popup preference from handlePaymentModel, not
     * the field of the same name. A non-empty popup text defers the decision to showBillingPopup,
     * and an empty one goes straight to payment.
     */
    private fun handleContinueAction(
        bundle: Bundle,
        popupText: String?,
        isFromCart:
        Boolean
    ) {
        if (!popupText.isNullOrEmpty()) {
            showBillingPopup(popupText, isFromCart)
        } else {
            navigateToPaymentPage(bundle)
        }
    }

    /**
     * A null response means no email needs collecting: only a continue tap goes on to associate
     * the address. Otherwise the email login sheet opens with the email and OTP models from the
     * common config. It registers this fragment for refresh, so a completed login comes back
     * through onRefreshRequested.
     */
    private fun applyLoginResponse(
        loginResponse: LoginResponseModel?,
        isFromContinueBtn: Boolean?
    ) {
        if (loginResponse == null) {
            if (isFromContinueBtn == true) {
                associateAddressPage()
            }
            return
        }

        Log.d("check", "loginBottomSheet before")

        val existingFragment = loginFragment

        // A sheet that is still added blocks a second one. A sheet that has been dismissed and
        // detached is replaced by a new instance.
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        loginFragment = LoginEmailBottomSheetFragment()
        val bundle = Bundle()
        if (loginResponse.commonConfig != null && loginResponse.commonConfig?.emailLoginData != null) {
            bundle.putParcelable(
                "emailModel",
                loginResponse.commonConfig!!.emailLoginData
            )
            bundle.putBoolean("isFromCart", true)
        }
        if (loginResponse.commonConfig != null && loginResponse.commonConfig?.emailLoginData != null)
            bundle.putParcelable(
                "emailOtpModel",
                loginResponse.commonConfig!!.emailOtpData
            )
        // isFromContinueBtn goes in only when known, so the sheet can tell a missing value apart
        // from false.
        isFromContinueBtn?.let {
            bundle.putBoolean("isFromContinueBtn", isFromContinueBtn)
        }

        val loginBottomSheet = loginFragment

        loginBottomSheet?.setRefreshCheckoutAssociateListener(this)
        bundle.putString("pageEntry", "Checkout")
        bundle.putBoolean("isFromLogin", false)

        // Set the arguments on the LoginEmailBottomSheetFragment
        loginFragment?.isCancelable = true
        loginFragment?.arguments = bundle

        activity?.supportFragmentManager?.let { fMgr ->
            loginFragment?.show(
                fMgr,
                LoginEmailBottomSheetFragment::class.java.simpleName
            )
        }

    }

    fun associateAddressPage() {
        Log.d("check", "reached associateAddrPage")

        // Asks the view model to attach the chosen address to the cart. Both the no-email continue
        // path and a finished login end here.
        viewModel.associateAddrToCart()
    }

    fun resetSpotState() {
        // Acts only once pendingRequests is back at zero; loadAddressData sets it to 3 before it
        // fetches. Each flag is changed twice or inverted so its observers run. Example: with
        // store pickup off and home delivery false, the value goes true, false, true, ending on
        // home delivery. With pickup on, the double flip leaves home delivery as it was.
        if (viewModel.pendingRequests == 0) {
            dismissShayaDialog()

            viewModel.addressSaving.value = !viewModel.addressSaving.value
            if (!viewModel.storePickupEnabled.value) {
                viewModel.homeDeliveryEnabled.value = true
            }
            viewModel.homeDeliveryEnabled.value = !viewModel.homeDeliveryEnabled.value
            viewModel.homeDeliveryEnabled.value = !viewModel.homeDeliveryEnabled.value

            viewModel.billingSelected.value = !viewModel.billingSelected.value
            viewModel.billingSelected.value = !viewModel.billingSelected.value

            Log.d("check", "count val==0 opening spot")

            // This ends in fetchUserInfoDataAndContinue(false). setSubmitEnabled returns early on
            // a double click, and then the user info fetch is skipped as well.
            setSubmitEnabled(false)
        }
    }

    /**
     * An "Add new address" pill. Tapping it opens the address form for billing or shipping
     * according to isBilling, through openAddressFragment.
     */
    @Composable
    fun AddAddressView(
        viewModal: GiftCheckoutShippingViewModel,
        isBilling: Boolean
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(id = R.color.purple_grey))
                .clickable {
                    openAddressFragment(isBilling, viewModal)
                }
                .border(1.dp, colorResource(id = R.color.transparent), RoundedCornerShape(12.dp)),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp, top = 9.dp, bottom = 9.dp)
                    .wrapContentHeight()
            ) {
                CLTextView(
                    color = R.color.grape,
                    fontSize = 14.sp,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    textBody = "Add new address ",
                    letterSpacing = 0.15.sp
                )
                Spacer(modifier = Modifier.width(16.dp).weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_gifting_plus),
                    contentDescription = null,
                    modifier = Modifier,
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))
            }
        }

    }

    /** Opens the address form: source 3 with addressModel for billing, source 1 for shipping. */
    private fun openAddressFragment(isBilling: Boolean, viewModel: GiftCheckoutShippingViewModel) {
        val bundle = Bundle()
        bundle.putInt("source", if (isBilling) 3 else 1)
        if (isBilling) {
            bundle.putParcelable("addressModel", viewModel.addressModel)
        }
        bundle.putParcelable("addressBookModel", viewModel.addressBook)
        navigateToAddAddress(bundle)
    }


    /**
     * Returns the same activity-scoped instance as viewModel. Several composables use this getter.
     */
    private fun getViewModel(): GiftCheckoutShippingViewModel {
        return viewModel
    }

    private var isFromLoyaltyFragment: Boolean = false

    private var showPopUpShown: Boolean = false

    private var selectedStoreId: String? = null

    private var selectStoreName: String? = ""

    /**
     * One address card. Its selection comes from comparing entity_id with the observed billing or
     * shipping LiveData, so cards recompose when the selection changes. Two null ids also compare
     * equal: with no selection, a card whose id is null shows as selected.
     */
    @Composable
    fun AddressDataContent(
        item: NewUserAddress,
        isBilling: Boolean,
        pos: Int,
    ) {

        var isSelected =
            if (isBilling)
                item.entity_id == getViewModel().billingAddress
                    ?.observeAsState()?.value?.entity_id
            else {
                item.entity_id == getViewModel().shippingAddress
                    ?.observeAsState()?.value?.entity_id
            }
        val getRes =
            if (isSelected) painterResource(R.drawable.ic_icon_new_pd_tick_mark_with_pink_bg)
            else painterResource(R.drawable.ic_oval_translucent)
        Column {
            Row(
                Modifier
                    .wrapContentWidth()
                    .padding(start = 20.dp, end = 20.dp)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        if (isSelected) colorResource(R.color.brilliant_white)
                        else colorResource(R.color.purple_grey)
                    )
                    .border(
                        1.dp,
                        if (isSelected) colorResource(R.color.txt_purple) else colorResource(R.color.transparent),
                        RoundedCornerShape(12.dp)
                    )
                    .clickable(onClick = {
                        if (!isSelected) {
                            // The write runs in a new coroutine on Main. value updates observers
                            // right away, and postValue delivers the same item once more on a
                            // later main-loop pass.
                            CoroutineScope(Dispatchers.Main).launch {
                                isSelected = true
                                if (isBilling) {
                                    getViewModel().billingAddress.value = item
                                    getViewModel().billingAddress?.postValue(item)

                                    isSelected = true
                                } else {
                                    getViewModel().shippingAddress.value = item
                                    getViewModel().shippingAddress?.postValue(item)
                                    // Only shipping selections are tracked. Billing selections
                                    // change the LiveData without a tracking call.
                                    getViewModel().trackShippingAddressSelected(item)

                                    isSelected = true
                                }
                            }
                        }
                    }),
                verticalAlignment = Alignment.CenterVertically) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, top = 5.dp, bottom = 5.dp)) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically) {
                        ComposeUtils.CommonText(
                            "${item.first_name?.capitalize()} ${item.last_name?.capitalize()}",
                            Modifier.fillMaxWidth(0.7f),
                            textAlign = TextAlign.Justify,
                            fontWeight = FontWeight.Bold,
                            fontSize = 13.sp,
                            letterSpacing = 0.15.sp,
                            color = colorResource(R.color.tag_text_color),
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.weight(1f))
                        // The Edit action only does something on billing cards: the card becomes
                        // the billing address and the address form opens on it.
                        Box(modifier = Modifier.clickable {
                            if (isBilling) {
                                getViewModel().billingAddress.value = item
                                navigateToMissingDataAddress(pos)
                            }
                        }) {
                            ComposeUtils.CommonText(
                                "Edit",
                                Modifier.padding(10.dp),
                                fontWeight = FontWeight.Bold,
                                color = colorResource(R.color.violet_link_color)
                            )
                            Spacer(Modifier.width(10.dp))
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(0.8f)
                    ) {
                        // Missing parts become empty strings rather than "null", except street and
                        // zip. Example: street "12 Main St", no landmark, city "Pune", no region,
                        // zip "411001", no country gives "12 Main St  \nPune,  - 411001. ."
                        ComposeUtils.CommonText("${
                            item.street
                        } ${item.landmark ?: ""} \n${item.city ?: ""}, ${item.region?.region_name ?: ""} - ${item.zip}. ${item.country?.country_name ?: ""}.",
                            textAlign = TextAlign.Start,
                            fontSize = 13.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // String templates print null as "null", so an address with no ISD code
                        // shows "Phone: +null" followed by the number.
                        ComposeUtils.CommonText("Phone: +${item.isd_code} ${item.phone_number}",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(R.color.tag_text_color)
                        )
                        // Billing cards show the tick on the phone row. Shipping cards show it on
                        // the address-type row below instead.
                        if (isBilling) {
                            Spacer(Modifier.weight(1f))
                            Image(painter = getRes,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(32.dp)
                                    .height(32.dp),
                                contentScale = ContentScale.FillWidth)
                            Spacer(Modifier.width(10.dp))
                        }
                    }
                    if (!isBilling) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            ComposeUtils.CommonText("Address Type: ",
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(R.color.tag_text_color))
                            // An empty or missing preference shows "Not Selected" in the error
                            // colour. Otherwise the stored value is shown with its first letter
                            // capitalised.
                            ComposeUtils.CommonText(
                                if (item.address_preference.isNullOrEmpty()) "Not Selected" else item.address_preference.toString().capitalizeFirst(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = if (item.address_preference.isNullOrEmpty()) colorResource(
                                    R.color.error_red
                                ) else colorResource(R.color.txt_purple)
                            )
                            Spacer(Modifier.weight(1f))
                            Image(painter = getRes,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(32.dp)
                                    .height(32.dp),
                                contentScale = ContentScale.FillWidth)
                            Spacer(Modifier.width(10.dp))
                        }
                    }
                    Spacer(Modifier.heightIn(min = 5.dp))
                }
            }
            if (!isBilling) {
                // The address-type picker opens under a shipping card only while that card is
                // selected and has no preference yet. Saving a type fills address_preference, and
                // the picker then hides.
                AnimatedVisibility(
                    visible = item.address_preference.isNullOrEmpty() && isSelected) {
                    Column {
                        Spacer(Modifier.height(25.dp))
                        SelectAddressTypeView(item)
                        Spacer(Modifier.height(15.dp))
                    }
                }
            }
        }
    }

    /**
     * Not part of PaymentPageActionCallback (that asks for onEditClicked and onContinueClicked) and
     * called by nothing: payment results are not handled by this fragment.
     */
    fun onPaymentComplete(status: String, orderId: String) {

    }

    /**
     * Empty body. A payment error reaching this fragment changes nothing on the screen.
     */
    fun onPaymentError(status: String, orderId: String?) {

    }

    /**
     * Empty body, like the error handler above.
     */
    fun onPaymentCancel(status: String, orderId: String?) {

    }

    /**
     * The BaseFragment hook is overridden with an empty body, so caught errors start no refresh
     * here.
     */
    override fun refreshOnCatchErrors() {

    }

    private var user_type = "normal"

    /**
     * Draws the given text in one style followed by a bold "  Learn How" link. A tap on the link
     * opens the support web page named by the vsa_support_url string resource.
     */
    @Composable
    fun AnnotatedClickableText(string: String) {

        val url = buildAnnotatedString {
            withStyle(
                    style = SpanStyle(
                            color = colorResource(id = R.color.blue_magenta),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ComposeUtils.getFontFamily(),
                            letterSpacing = 0.15.sp
                    )
            ) {
                append(string)
            }

            // append "Learn How" part with custom color and annotation for clickability
            pushStringAnnotation(tag = "LearnHow", annotation = "LearnHow")
            withStyle(
                    style = SpanStyle(
                            color = colorResource(id = R.color.violet_link_color),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = ComposeUtils.getFontFamily(),
                            letterSpacing = 0.15.sp
                    )
            ) {
                append("  Learn How")
            }
            pop()
        }

        ClickableText(
                text = url,
                modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 17.dp),
                onClick = { offset ->
                    // check if the "Learn How" part is clicked
                    url.getStringAnnotations(tag = "LearnHow", start = offset, end = offset)
                            .firstOrNull()?.let {
                                // navigate to details page
                                (requireActivity() as BaseActivity).openWebViewPage(
                                        "VSA Store Support",
                                        getString(R.string.vsa_support_url)
                                )
                            }
                }
        )
    }

    /**
     * Handles the cart reload that selectCountry starts. On success, any chosen locale is
     * persisted first. A cart that blocks shipping shows the go-to-cart sheet with its message. A
     * missing body or an allowed cart clears the message and reloads addresses and cart info.
     * addressLoading ends false in both success cases. Errors go to handleApiError under
     * "Address"; loading states are ignored.
     */
    fun handleCartInfoResponse(cartInfoResource: Resource<CartInfoModel>) {
        when (cartInfoResource.status) {
            Resource.Status.SUCCESS -> {
                if (viewModel.localeItem != null) {
                    AppUtils.setStoreCode(context, viewModel.localeItem!!.locale)
                    AppUtils.setCountryCode(context, viewModel.localeItem!!.countryId)
                    AppUtils.setCountryName(context, viewModel.localeItem!!.countryName)
                    AppUtils.setCurrencyCode(context, viewModel.localeItem!!.currency)
                }
                val data = cartInfoResource.data
                // A null body takes the else branch, so a success without data still reloads
                // address and cart info rather than showing the sheet.
                if (data != null && !data.cart_info.allow_shipping) {
                    viewModel.pendingErrorMessage = data.cart_info.allow_shipping_message ?: ""
                    onCartUpdated()
                } else {
                    viewModel.pendingErrorMessage = ""
                    viewModel.getAddressInfo()
                    viewModel.fetchCartInfo()
                }
                viewModel.addressLoading.value = false
            }
            Resource.Status.ERROR -> {
                AppUtils.handleApiError(
                        "",
                        cartInfoResource.code,
                        context,
                        cartInfoResource.message,
                        "Address",
                        cartInfoResource.errorType,
                        false,
                        false
                )
            }
            else -> {}
        }
    }

    /**
     * The billing section used by DeliveryAddressView. Nothing renders until the address book has
     * an address. The "same as shipping" card hides during store pickup, leaving only the "choose
     * a different" card. The billing list and the add button show while billingSelected is false.
     * Labels come from view-model config, with fixed fallbacks.
     */
    @Composable
    fun BillingAddressView(
            viewModal: GiftCheckoutShippingViewModel,
            selectedAddress: State<NewAddressBookModel?>? = null
    ) {

        val billingAddress = selectedAddress?.value

        Column(
                modifier = Modifier,
        ) {
            if (billingAddress?.address != null) {
                val heading = viewModel.billingAddressTitle.value
                HeadingText(heading ?: "Billing Address")
                AnimatedVisibility(visible = !viewModel.storePickupEnabled.value!!) {
                    Column {
                        BillingSameOrChoose(
                                isSelected = viewModal.billingSelected.value,
                                primeTxt = viewModel.sameAsShippingLabel.value
                                        ?: "Same as shipping address",
                                secTxt = viewModel.invoiceNote.value
                                        ?: "Invoice & order updates will be shared at this address & mobile",
                                modifier = Modifier
                                        .clickable {
                                            viewModal.billingSelected.value = true
                                        }
                        )

                        Spacer(modifier = Modifier.heightIn(min = 20.dp))
                    }
                }

                BillingSameOrChoose(
                        isSelected = !viewModal.billingSelected.value!!,
                        primeTxt = (
                                viewModel.chooseBillingLabel.value
                                        ?: "Choose a different billing address"),
                        secTxt = (viewModel.billingOptOutNote.value
                                ?: "Test if you prefer not to receive order updates on the provided mobile number and want the invoice to be sent separately to a different shipping address."),
                        modifier = Modifier
                                .clickable {
                                    viewModal.billingSelected.value =
                                            false

                                }
                )

                AnimatedVisibility(visible = !viewModal.billingSelected.value!!) {
                    Column {
                        // forEachIndexed passes the real position, so equal entries each get their
                        // own index here, unlike the indexOf lookups elsewhere.
                        billingAddress.address?.billing_address?.forEachIndexed { index, address ->
                            AddressDataContent(address, true, index)
                            Spacer(modifier = Modifier.heightIn(min = 22.dp))
                        }
                        AddAddressView(viewModal, true)
                    }
                }
            }
        }
    }

    /**
     * Opens the account login. The data argument is not passed on.
     */
    fun startLoginActivity(data: Any) {
        openAccountAuth()
    }

    // Billing option card: primary and secondary text with a radio indicator on the right
    @Composable
    fun BillingSameOrChoose(
        isSelected: Boolean?,
        primeTxt: String? = "",
        secTxt: String? = "",
        modifier: Modifier
    ) {
        val ir = if (isSelected == true) painterResource(id = R.drawable.ic_radio_button_checked_24) else painterResource(
            id = R.drawable.ic_radio_button_unchecked_24
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp, 5.dp, 20.dp, 5.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(12.dp))
                    .background(
                        if (isSelected == true) colorResource(id = R.color.brilliant_white) else colorResource(
                            id = R.color.purple_grey
                        )
                    )
                    .border(
                        width = 1.dp,
                        color = if (isSelected == true) colorResource(id = R.color.txt_purple) else colorResource(
                            id = R.color.transparent
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, bottom = 17.dp)
                        .wrapContentHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                        ) {
                            CommonAppText(
                                primeTxt.orEmpty(),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                alignment = TextAlign.Start,
                                textSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.blue_magenta),
                                letterSpacing = 0.15.sp
                            )
                            Spacer(modifier = Modifier.height(1.dp))
                            CommonAppText(
                                secTxt.orEmpty(),
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                alignment = TextAlign.Start,
                                textSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(id = R.color.blue_magenta),
                                letterSpacing = 0.15.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(17.dp))
                        Image(
                            painter = ir,
                            contentDescription = null,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .width(24.dp)
                                .height(24.dp)
                        )
                        Spacer(modifier = Modifier.width(17.dp))
                    }
                }
            }
        }
    }


    /**
     * Turning the preference off means later payment models go straight to payment. Position 1 is
     * passed as the missing-data position on both branches, whichever address is being edited.
     */
    override fun onEditClicked() {
        viewModel.setBooleanPreference("showOrHideAddressPagePopUp", false)
        // With billing the same as shipping, the shipping address is the one to edit.
        if (viewModel.billingSelected.value) {
            openAddAddress(1)
        } else {
            navigateToMissingDataAddress(1)
        }
    }

    /**
     * Root of the Compose tree, set in onViewCreated. The page shows only when cart info and
     * cart_info exist and the item list is non-empty. With a null cart nothing is drawn. An empty
     * list shows a toast and opens the home page, and this happens again on every recomposition in
     * that state.
     */
    @Composable
    fun ComposeStart() {

        //initial data of cart
        if (viewModel.cartInfo != null) {
            //verify cart data is not null or empty
            if (viewModel.cartInfo?.cart_info != null) {
                if (viewModel.cartInfo?.cart_info?.cart_item != null && (viewModel.cartInfo?.cart_info?.cart_item?.size ?: 0) > 0) {

                    Scaffold(
                        topBar = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                            ) {

                                val cartdata by viewModel.getCartInfoLiveData().observeAsState()

                                // The !! requires the observed cart to carry cart_info. A null
                                // emission from getCartInfoLiveData throws while the top bar
                                // composes.
                                TopBar(
                                    activity,
                                    this@GiftCheckoutFragment,
                                    cartdata?.cart_info!!.has_shaya_product,
                                    cartdata?.cart_info!!.all_shaya_product
                                )
                            }
                        },
                        bottomBar = {

                            ContinueButton(modifier = Modifier.clickable(onClick = ShowSheetAction(this@GiftCheckoutFragment)))

                        }) { padding ->


                        LazyColumn(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentWidth()
                                .padding(padding),
                            content = LazyColumnLambda(this@GiftCheckoutFragment)
                        )
                    }

                    rememberCoroutineScope()
                } else {
                    showFragmentToast("Cart has no items")
                    AppUtils.openHomePage(activity)
                }
            }
        }
    }

    /**
     * The gift option card. A ribbon animation loops forever next to a tick that follows
     * isChecked. The composition loads asynchronously, so the animation shows nothing until the
     * raw resource is parsed.
     */
    @Composable
    fun CardGiftOption(isChecked: State<Boolean>, modifier: Modifier) {

        val isCheckedBoxResult = rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw
                    .gift_ribbon
            ))
        val isCheckedBoxRaw = isCheckedBoxResult.value

        val giftCheckedProgress = animateLottieCompositionAsState(
            isCheckedBoxRaw,
            isPlaying = true,
            restartOnPlay = true,
            iterations = LottieConstants.IterateForever
        )


        // The comparison with true also covers a boxed value, and the unchecked box shows for
        // false.
        val image = if (isChecked.value == true) painterResource(id = R.drawable.checked_box) else painterResource(id = R.drawable.unchecked_box)

        //gift option layout
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .wrapContentHeight()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 18.dp,
                        top = 15.dp,
                        end = 22.dp,
                        bottom = 5.dp,
                    )
                    .shadow(
                        5.dp,
                        shape = RoundedCornerShape(12.dp),
                        spotColor = colorResource(
                            id
                            = R.color.shadow_txt_purple
                        )
                    )
            ) {
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .padding(
                            start = 2.dp,
                            end = 2.dp
                        )
                        .clip(RoundedCornerShape(12.dp)),
                    elevation = 5.dp
                ) {
                    // The tick, the gift question and its note, and the ribbon animation.
                    CardGiftOptionContent(giftCheckedProgress, this@GiftCheckoutFragment, image, isCheckedBoxResult)()
                }
            }
        }
    }

    /**
     * Lays out the delivery section: home delivery with the date picker, store pickup when pincode
     * areas exist, the shipping list under home delivery, the city and store dropdowns and
     * directions under pickup, then billing. storeLoading is set here during composition. For a
     * non-Indian locale it is false and the home-delivery note shows; otherwise it follows
     * customisedDatesPresent.
     */
    @Composable
    fun DeliveryAddressView(viewModal: GiftCheckoutShippingViewModel, addressBookState: State<NewAddressBookModel>? = null) {
        val storeSelected by viewModal.storeSelected.observeAsState()
        if (isNonIndianLocale()) viewModel.storeLoading.value = false else viewModel.storeLoading.value = viewModel.customisedDatesPresent

        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)) {
            HeadingText(viewModel.deliveryDetailsTitle.value ?: "Delivery Details")
            // With storeLoading false the configured home-delivery note shows, otherwise the
            // earliest-delivery-date text.
            val deliverySubtitle = if (!viewModel.storeLoading.value) viewModel.homeDeliveryNote.value ?: "Free delivery & returns with every order!"
            else "Earliest Delivery dates selected for your Pincode"
            DeliveryTypeViewWithPDD(
                isChecked = viewModel.homeDeliveryEnabled,
                viewModal = viewModal,
                title = viewModel.homeDeliveryTitle.value ?: "Home Delivery",
                subtitle = deliverySubtitle,
                showSelectedState = viewModel.storeLoading.value,
                modifier = Modifier.clickable(onClick = ShippingAddressCheckLambda(viewModal))
            )
            Spacer(modifier = Modifier.heightIn(min = 7.dp))
            // The safe calls turn a missing LiveData or list into null, and null is not false.
            // Store pickup shows only for a list that exists and is non-empty.
            if (viewModel.pincodeAreas?.observeAsState()?.value?.isNullOrEmpty() == false) {
                DeliveryTypeView(
                    isChecked = viewModel.storePickupEnabled,
                    viewModal = viewModal,
                    homeDeliveryTitle = viewModel.storePickupTitle.value ?: "In-store pick up",
                    freeShippingText = viewModel.storePickupNote.value ?: "Buy now, pick up from our store at your convenience",
                    modifier = Modifier.clickable(onClick = ResetSelectionLambda(viewModal))
                )
            }
            //Shipping Address Section ------------------->
            AnimatedVisibility(viewModel.homeDeliveryEnabled.value) { ShippingAddressView(viewModal = viewModal, addressBook = addressBookState) }

            if (viewModel.pincodeAreas?.observeAsState()?.value?.isNullOrEmpty() == false) {
                // Location Link for Store Address
                AnimatedVisibility(viewModel.storePickupEnabled.value) {
                    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).padding(start = 20.dp, end = 20.dp)) {
                        DropdownCity(modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.CenterVertically).weight(1f))
                        Spacer(modifier = Modifier.width(20.dp))
                        DropdownStore(modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.CenterVertically).weight(1f))
                    }
                }
                Spacer(modifier = Modifier.heightIn(min = 10.dp))

                // storeSelected is tri-state. Null draws nothing. A non-null value composes the
                // direction view, but that view draws only when the value is true and pickup is
                // enabled.
                if (storeSelected != null) {
                    Column(modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)) { StorePickupDirectionView(checked = storeSelected == true && viewModel.storePickupEnabled.value, viewModal = viewModal) }
                }
            }

            // Billing Address ------------------->
            BillingAddressView(viewModal = viewModal, selectedAddress = addressBookState)
        }
    }

    /**
     * A radio-style card for a delivery option. Background, border and radio icon all follow
     * isChecked. The caller's modifier carries the click handler and applies to the inner rounded
     * row.
     */
    @Composable
    fun DeliveryTypeView(
        isChecked: State<Boolean>,
        viewModal: GiftCheckoutShippingViewModel,
        homeDeliveryTitle: String? = null,
        freeShippingText: String? = null,
        modifier: Modifier,
    ) {
        val imageRes = if (isChecked.value) R.drawable.ic_radio_button_checked_24 else R.drawable.ic_radio_button_unchecked_24
        val painter = painterResource(id = imageRes)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 5.dp)
        ) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(color = colorResource(if (isChecked.value) R.color.brilliant_white else R.color.purple_grey))
                    .border(
                        width = 1.dp,
                        color = colorResource(if (isChecked.value) R.color.txt_purple else R.color.transparent),
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                        .wrapContentHeight(),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                            horizontalAlignment = Alignment.Start
                        ) {
                            ComposeUtils.StyledText(
                                text = homeDeliveryTitle ?: "Home Delivery",
                                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                                textAlign = TextAlign.Start,
                                fontSize = 13.sp,
                                letterSpacing = 0.15.sp,
                                fontWeight = FontWeight.Bold,
                                color = colorResource(id = R.color.blue_magenta)
                            )
                            Spacer(modifier = Modifier.height(1.dp))
                            ComposeUtils.StyledText(
                                text = freeShippingText ?: "Free shipping",
                                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                                textAlign = TextAlign.Start,
                                fontSize = 11.sp,
                                letterSpacing = 0.15.sp,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(id = R.color.blue_magenta)
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .width(24.dp)
                                .height(24.dp),
                            painter = painter,
                            contentDescription = null,
                            contentScale = ContentScale.FillBounds
                        )
                        Spacer(modifier = Modifier.width(17.dp))
                    }
                }
            }
        }
    }

    /**
     * The home delivery card. It is the same radio card as DeliveryTypeView, with a preferred
     * delivery date block below it. That block shows only when the PDD feature flag is on in
     * AppPreferences.
     */
    @Composable
    fun DeliveryTypeViewWithPDD(
        isChecked: State<Boolean>,
        viewModal: GiftCheckoutShippingViewModel,
        title: String? = null,
        subtitle: String? = null,
        showSelectedState: Boolean = false,
        modifier: Modifier
    ) {
        val radioButtonIcon = if (isChecked.value) painterResource(id = R.drawable.ic_radio_button_checked_24)
        else painterResource(id = R.drawable.ic_radio_button_unchecked_24)
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 5.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp)) // Clip anything beyond the border shape
                    .background(color = if (isChecked.value) colorResource(id = R.color.brilliant_white) else colorResource(id = R.color.purple_grey))
                    .border(
                        width = 1.dp,
                        color = if (isChecked.value) colorResource(id = R.color.txt_purple) else colorResource(
                            id = R.color.transparent
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, bottom = 17.dp)
                        .wrapContentHeight()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                            horizontalAlignment = Alignment.Start

                        ) {
                            TextViewBase(
                                text = title ?: "",
                                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                                textAlign = TextAlign.Center,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(id = R.color.blue_magenta),
                                letterSpacing = 0.15.sp,
                            )
                            Spacer(modifier = Modifier.height(1.dp))
                            TextViewBase(
                                text = subtitle ?: "",
                                modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                                textAlign = TextAlign.Center,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Light,
                                color = colorResource(id = R.color.blue_magenta),
                                letterSpacing = 0.15.sp
                            )

                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = radioButtonIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .width(24.dp)
                                .height(24.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        Spacer(modifier = Modifier.width(17.dp))
                    }
                    if (AppPreferences.getInstance()?.isPddEnabled() == true) {
                        // With no customised delivery text, the choose button shows only when
                        // showSelectedState is true. With that text, the selected PDD state
                        // shows whatever showSelectedState is. No text with showSelectedState
                        // false shows nothing.
                        if (showSelectedState && !AppUtils.isNotBlank(viewModel.customisedDeliveryText)) {
                            Spacer(modifier = Modifier.height(16.dp))
                            ChooseDeliveryButton()
                        } else {
                            if (AppUtils.isNotBlank(viewModel.customisedDeliveryText)) {
                                Spacer(modifier = Modifier.height(16.dp))
                                PddSelectedStateUI()
                                Spacer(modifier = Modifier.height(2.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A single-line dropdown face: text ellipsised to one line beside a down arrow. The click
     * behaviour comes from the caller's modifier.
     */
    @SuppressLint("ResourceAsColor")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun DropDownBoxText(
        modifier: Modifier = Modifier,
        text: String = ""
    ) {
        Box(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .wrapContentSize(Alignment.TopStart)
        ) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(12.dp))
                        .background(colorResource(id = R.color.purple_grey))
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparent),
                            RoundedCornerShape(12.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComposeUtils.styledText(
                        text = text,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                bottom = 16.dp
                            )
                            .weight(1f),
                        textAlignment = TextAlign.Justify,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        textColor = colorResource(id = R.color.blue_magenta),
                        letterSpacing = 0.15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_gifting_down_arrow),
                        contentDescription = null,
                        modifier = Modifier,
                        contentScale = ContentScale.FillWidth
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
        InternalCoroutinesApi::class
    )
    /**
     * On each composition this stores its own remembered scope and sheet state on the view model.
     * DropdownStore does the same, and DeliveryAddressView composes it second, so the store's pair
     * is what both dialogs and onBackPress use after a full pass.
     */
    @Composable
    fun DropdownCity(
        modifier: Modifier = Modifier
    ) {
        val cityStr: String? by viewModel.selectedCity.observeAsState()
        viewModel.coroutineScope =
            rememberCoroutineScope()
        viewModel.sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopStart)
        ) {
            DropDownBoxText(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        // The dialog opens only when pincodeAreas holds an ArrayList. A null or
                        // other list type ignores the tap.
                        var itemList = viewModel.pincodeAreas?.value
                        if (itemList is ArrayList<*>) {
                            // A new city clears the previously chosen store
                            viewModel.storeHours.value = ""
                            viewModel.storeSelected.value = false
                            viewModel.storePhone.value = ""
                            viewModel.storeName.value = ""
                            // The content reads pincodeAreas again instead of capturing itemList,
                            // so it draws the list current at composition. Each element is a city
                            // name.
                            this@GiftCheckoutFragment.showDialog(
                                content = {
                                    val itemList = viewModel.pincodeAreas?.value
                                    CtRecycler(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(),
                                        list = itemList as MutableList<String>,
                                        index = {
                                            var cityStr = itemList?.get(it) ?: ""
                                            Row(
                                                modifier = Modifier
                                                    .clickable {
                                                        // selectCity runs inside the view model's scope
                                                        // before the sheet hides. The radio tint compares
                                                        // each row with selectedCity, so it follows the new
                                                        // city once that LiveData changes.
                                                        viewModel.coroutineScope.launch {
                                                            viewModel.selectCity(cityStr)
                                                            viewModel.sheetState.hide()
                                                        }
                                                    }
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start,
                                                    modifier = Modifier.weight(1f)
                                                ) {
                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_radio_off),
                                                        colorFilter = if (cityStr == viewModel.selectedCity.value) ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.selected_color
                                                            )
                                                        ) else ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.border_color
                                                            )
                                                        ),
                                                        contentDescription = "",
                                                        alignment = Alignment.CenterStart
                                                    )
                                                    Spacer(modifier = Modifier.width(15.dp))
                                                    ComposeUtils.styledText(
                                                        text = cityStr
                                                    )
                                                }
                                            }
                                        })
                                },
                                modalSheetState = viewModel.sheetState
                            )
                        }
                    },
                text = if (cityStr.isNullOrEmpty()) "Select City" else cityStr!!
            )
        }
    }

    /**
     * The store dropdown, mirroring DropdownCity. It lists cityAreas and sets storeName on tap,
     * and selectStore fills the rest of the store details.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
        InternalCoroutinesApi::class
    )
    @Composable
    fun DropdownStore(
        modifier: Modifier = Modifier
    ) {
        val storeName: String? by viewModel.storeName.observeAsState()
        viewModel.coroutineScope = rememberCoroutineScope()
        viewModel.sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.TopStart)
        ) {
            DropDownBoxText(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickable {
                        // The toast does not stop the flow: the sheet still opens whenever
                        // cityAreas holds an ArrayList.
                        if (viewModel.selectedCity.value.isNullOrEmpty())
                            activity?.let { "Please select city".showErrorToastWithDefaults(it) }
                        var itemList = viewModel.cityAreas?.value
                        if (itemList is ArrayList<*>) {
                            this@GiftCheckoutFragment.showDialog(
                                content = {
                                    val itemList = viewModel.cityAreas?.value
                                    CtRecycler(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(),
                                        list = itemList as MutableList<String>,
                                        index = {
                                            val sf =
                                                itemList?.get(it)
                                            var storeName = sf ?: ""
                                            Row(
                                                modifier = Modifier
                                                    .clickable {
                                                        // The name is written inside a launched coroutine,
                                                        // while selectStore runs at once. The store details
                                                        // can therefore update before the name does.
                                                        viewModel.coroutineScope.launch {
                                                            viewModel.storeName.value =
                                                                storeName
                                                            viewModel.sheetState.hide()
                                                        }
                                                        // Phone and hours change only for a non-null entry:
                                                        // selectStore fills the name, phone and hours of
                                                        // the store at this index of the chosen city.
                                                        if (sf != null) {
                                                            viewModel.selectStore(it)
                                                        }

                                                    }
                                                    .fillMaxWidth()
                                            ) {
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Start,
                                                    modifier = Modifier.weight(1f)
                                                ) {
                                                    Image(
                                                        painter = painterResource(id = R.drawable.ic_radio_off),
                                                        colorFilter = if (storeName == viewModel.storeName.value) ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.selected_color
                                                            )
                                                        ) else ColorFilter.tint(
                                                            color = colorResource(
                                                                id = R.color.border_color
                                                            )
                                                        ),
                                                        contentDescription = "",
                                                        alignment = Alignment.CenterStart
                                                    )
                                                    Spacer(modifier = Modifier.width(15.dp))
                                                    ComposeUtils.styledText(
                                                        text = storeName
                                                    )
                                                }
                                            }
                                        })
                                },
                                modalSheetState = viewModel.sheetState
                            )
                        }
                    },
                text = if (storeName.isNullOrEmpty()) "Select Store" else storeName!!
            )
        }
    }

    lateinit var mBinding: GiftCheckoutPageBinding

    /**
     * Sets pendingRequests to 3 before the fetches start, so resetSpotState stays inert until that
     * counter is back at zero. onStart calls this on an IO coroutine.
     */
    suspend fun loadAddressData() {
        viewModel.pendingRequests = 3
        viewModel.fetchAddressConfigs()
        viewModel.getNewAddressBookModel()
    }

     /**
      * The search field for the city and store sheets. The text lives in
      * viewModel.storeSearchText, so SetCityStore can clear it when the sheet closes. Each change
      * filters items by a case-insensitive substring: ["Pune", "Mumbai"] with "mu" gives
      * ["Mumbai"]. A null items list passes null to onValueChange.
      */
     @Composable
     fun SearchBar(
        items: ArrayList<String>?,
        onValueChange: (ArrayList<String>?, String) -> Unit,
        showHint: Boolean
    ) {
        var searchText by remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current

        OutlinedTextField(
            value = viewModel.storeSearchText.value,
            onValueChange = { newValue ->
                viewModel.storeSearchText.value = newValue
                val filteredList = items?.filterIndexed { _, item ->
                    item.contains(newValue, ignoreCase = true)
                } as ArrayList<String>?
                onValueChange(filteredList, newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp)
                .heightIn(min = 48.dp),
            textStyle = TextStyle(
                fontSize = 12.sp,
                fontFamily = ComposeUtils.medium,
                fontWeight = FontWeight.W500,
                lineHeight = 16.sp,
                letterSpacing = 1.sp
            ),
            // showHint is the sheet's isCity: the hint reads "Search City" or "Search Store".
            placeholder = SearchBarHintContent(showHint),
            leadingIcon = GiftCheckoutComposables.contentLambda,
            shape = RoundedCornerShape(12.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = colorResource(id = R.color.purple_grey),
                textColor = colorResource(id = R.color.grape),
                placeholderColor = colorResource(id = R.color.grey_hint),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )
    }

    /**
     * Shows the chosen delivery date text with a "Change" link. The link reopens the date picker
     * with the same arguments ChooseDeliveryButton sends, but it is added through addFragment, not
     * addFragmentWithDefaults.
     */
    @Composable
    fun PddSelectedStateUI() {
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.pastel_icy_plains),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(start = 9.dp, top = 6.dp, end = 11.dp, bottom = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.tick_pdd),
                contentDescription = null,
                modifier = Modifier
                    .width(22.dp)
                    .height(22.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(5.dp))
            ComposeUtils.GetNormalText(
                text = viewModel.customisedDeliveryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.W500,
                color = colorResource(id = R.color.blue_magenta)
            )
            Spacer(modifier = Modifier.width(5.dp))
            ComposeUtils.GetNormalText(
                modifier = Modifier
                    .padding(top = 1.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .clickable {
                        var enterMode =
                            if (AppUtils.isNotBlank(viewModel.customisedDeliveryText)) "Edit" else "New"
                        viewModel.trackCartEntry(enterMode)
                        val preferredDeliveryDateFragment = PreferredDeliveryDateFragment()
                        val bundle = Bundle()
                        bundle.putParcelable("cartInfoModel", viewModel.cartInfo)
                        bundle.putSerializable(
                            "segmentStringHash",
                            viewModel.segmentStringMap
                        )
                        bundle.putSerializable("segmentIntHash", viewModel.segmentIntMap)
                        bundle.putSerializable(
                            "segmentArrayStringHash",
                            viewModel.segmentArrayStringMap
                        )
                        bundle.putSerializable(
                            "segmentArrayIntegerHash",
                            viewModel.segmentArrayIntegerMap
                        )
                        bundle.putString("PDD_ENTER_MODE", enterMode)
                        preferredDeliveryDateFragment.arguments = bundle
                        activity?.addFragment(preferredDeliveryDateFragment)
                    },
                text = "Change",
                textAlign = TextAlign.Start,
                fontSize = 10.sp,
                fontWeight = FontWeight.W400,
                color = colorResource(id = R.color.violet_link_color),
                letterSpacing = 0.15.sp
            )
        }
    }

    /**
     * A clickable text row. With null text the row is empty but still clickable, and it hands null
     * to the callback.
     */
    @Composable
     fun ItemLeaf(text: String?, onRegisterEmailClicked: (String?) -> Unit = {}) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 25.dp, top = 21.dp, end = 20.dp, bottom = 25.dp)

                .clickable(onClick = { onRegisterEmailClicked(text) }),
            verticalAlignment = Alignment.CenterVertically,

            ) {

            text?.let {
                ComposeUtils.GetNormalText(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .wrapContentHeight(),
                    text = it,
                    textAlign = TextAlign.Start,
                    fontSize = 12.sp, fontWeight = FontWeight.W400,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp, lineHeight = 16.sp
                )
            }

        }

    }

    /**
     * Gift checkout screen: delivery address type selection, city store picker,
     * back press handling and country selection.
     */

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * The Home and Office picker for a shipping address with no type. Labels and delivery windows
     * come from the observed address type config, with fixed fallbacks. Each card's click goes to
     * a saver object that receives its flag holder, the address, this fragment and the config
     * state.
     */
    @Composable
    fun SelectAddressTypeView(item: NewUserAddress) {
        // Set by the address savers when their card is tapped.
        val isHomeSelected = remember { kotlin.jvm.internal.Ref.BooleanRef() }
        // These are plain remembered holders, not Compose state. The savers and the card reads
        // share one flag per picker, and setting it does not by itself schedule a recomposition.
        val isOfficeSelected = remember { kotlin.jvm.internal.Ref.BooleanRef() }
        val addressType = getViewModel().addressTypeConfig?.observeAsState()
        // The cast only narrows the declared type. Its value can still be null before the config
        // loads, which the ?: fallbacks above handle.
        @Suppress("UNCHECKED_CAST")
        val configState = addressType as State<AddressTypeConfig>?
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(colorResource(id = R.color.pastel_green))
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            CustomText(
                text = "Select Address Type ",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.blue_magenta),
                letterSpacing = 0.15.em,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    AddressTypeCard(
                        title = addressType?.value?.commonConfig?.home_text ?: "Home",
                        subtitle = addressType?.value?.commonConfig?.home_time_text ?: "(7am-9pm delivery)",
                        isChecked = isHomeSelected.element,
                        modifier = Modifier
                            .clickable(onClick = HomeAddressSaver(isHomeSelected, item, this@GiftCheckoutFragment, configState))
                    )
                }
                Spacer(
                    modifier = Modifier
                        .padding(5.dp))

                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    AddressTypeCard(
                        title = addressType?.value?.commonConfig?.office_text ?: "Office",
                        subtitle = addressType?.value?.commonConfig?.office_time_time ?: "(10am-6pm delivery)",
                        isChecked = isOfficeSelected.element,
                        modifier = Modifier
                            .clickable(onClick = OfficeAddressSaver(isOfficeSelected, item, this@GiftCheckoutFragment, configState))
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
            CustomText(
                text = "Preferences will help us plan your delivery. However, shipments can sometimes arrive early or later than planned.",
                textAlign = TextAlign.Start,
                fontSize = 10.sp,
            )
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    fun onBackPress() {
        // Back first closes an open city or store sheet. Only with no sheet showing does it pop
        // the fragment back stack.
        if (getViewModel().sheetState.isVisible) {
            getViewModel().coroutineScope.launch {
                getViewModel().sheetState.hide()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Hosts the city or store sheet with a local working list. While the sheet is hidden, the
     * keyboard is closed, the search text cleared and the working list reset to the latest source.
     * Each reopening therefore starts unfiltered, while filtering during a visible sheet changes
     * only the local copy.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun SetCityStore(
        scope: CoroutineScope,
        stateList: State<ArrayList<String>>?,
        isFromCart: Boolean
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // remember keeps the copy across recompositions, so the filtered list survives while the
        // user types. The stateList value changes the copy only through the reset above.
        val stateListUpdatedByViewModel =
            remember { mutableStateOf(stateList?.value ?: arrayListOf()) }

        if (!getViewModel().sheetState.isVisible) {
            keyboardController?.hide()
            getViewModel().storeSearchText.value = ""
            writeStateList(stateListUpdatedByViewModel, stateList?.value)
        }
        Scaffold(
            modifier = Modifier
                .background(Color.White),
            topBar = SetCityStoreContent(isFromCart, this@GiftCheckoutFragment, stateList, stateListUpdatedByViewModel, 0),
            content = SetCityStoreContentLambda(stateListUpdatedByViewModel, this@GiftCheckoutFragment,isFromCart,stateList,scope, keyboardController)
        )
    }

    /**
     * Looks up the localisation entry whose name matches, ignoring case, stores it as localeItem,
     * reloads the cart for its locale and marks the currency as updated. The cart response is then
     * observed with the view lifecycle and handled by handleCartInfoResponse. With no match,
     * nothing reloads, but the observer is still registered.
     */
    fun selectCountry(selectedCountry: String) {
        val menuModel: MenuModel = AppUtils.getMenuModel(
            requireActivity().application
        )
        for (i in menuModel.localisation.indices) {
            if (selectedCountry.equals(menuModel.localisation[i].countryName, ignoreCase = true)) {
                getViewModel().localeItem = menuModel.localisation[i]
                getViewModel().loadCartInfo(menuModel.localisation[i].locale)
                (activity as BaseActivity?)!!.setCurrencyUpdated(true)
            }
        }
        val cartCurrencyResponse = getViewModel().cartInfoSource
        Log.i("check", "handleCartCurrencyResponse" + loginFragment?.isAdded)
        cartCurrencyResponse
            ?.observe(viewLifecycleOwner, Observer { listResource ->
                listResource?.let {
                    handleCartInfoResponse(listResource)
                }
            })
    }


    /**
     * Adds the shared keys to a caller-built bundle: cart, address type config and the four
     * segment maps. It then replaces the container, tagged "GiftingCheckoutFragment" for the back
     * stack.
     */
    fun navigateToAddAddress(bundle: Bundle) {
        hideKeyboard()
        val fragment = GiftingAddAddressFragment()

        bundle.putParcelable("cart_info_details_for_gifting", viewModel.cartInfo)
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.addressTypeConfig.value?.commonConfig
        )
        bundle.putSerializable("segmentStringHash", viewModel.segmentStringMap)
        bundle.putSerializable("segmentIntHash", viewModel.segmentIntMap)
        bundle.putSerializable(
            "segmentArrayStringHash",
            viewModel.segmentArrayStringMap
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash",
            viewModel.segmentArrayIntegerMap
        )
        fragment.setArguments(bundle)
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "GiftingCheckoutFragment"
        )

    }

    /**
     * The shipping section. It renders only once the address book has an address, lists each
     * shipping entry with the add button after them, and preselects the first entry when nothing
     * is selected. The !! requires a shipping list whenever an address object exists.
     */
    @Composable
    fun ShippingAddressView(
        viewModal: GiftCheckoutShippingViewModel,
        addressBook: State<NewAddressBookModel?>? = null
    ) {


        val userHandShakeData = addressBook?.value
        Column() {
            if (userHandShakeData?.address != null) {

                HeadingText(viewModel.shippingAddressTitle.value ?:"Shipping Address")

                userHandShakeData.address?.shipping_address!!.forEach { address ->
                    // select the first address when none is selected yet
                    if (viewModel.shippingAddress?.value == null) {
                        viewModel.shippingAddress?.setValue(address)
                    }

                    Column() {
                        userHandShakeData.address?.shipping_address?.let {
                            // indexOf gives the first equal entry's position. This index is what
                            // the card uses for editing.
                            AddressDataContent(
                                address,
                                remember { false }, it.indexOf(address),
                            )
                        }

                        // space between
                        Spacer(modifier = Modifier.heightIn(min = 22.dp))


                    }
                }

                // add address option

                AddAddressView(viewModal, false)
            }
        }
    }

    /**
     * Opens the form in source 4 with the given position. The current billing address goes in as
     * addressModel when there is one; otherwise only the address book and shared keys are sent.
     */
    fun navigateToMissingDataAddress(missingPosition: Int) {

        hideKeyboard()
        val bundle = Bundle()
        if (viewModel.billingAddress?.value != null) {
            bundle.putParcelable(
                "addressModel",
                viewModel.billingAddress?.value
            )
            bundle.putParcelable(
                "addressBookModel",
                viewModel.addressBook
            )
        } else {
            bundle.putParcelable(
                "addressBookModel",
                viewModel.addressBook
            )
        }
        bundle.putInt("source", 4)
        bundle.putInt("missingDataPosition", missingPosition)

        bundle.putParcelable("cart_info_details_for_gifting", viewModel.cartInfo)
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.addressTypeConfig.value?.commonConfig
        )
        bundle.putSerializable("segmentStringHash", viewModel.segmentStringMap)
        bundle.putSerializable("segmentIntHash", viewModel.segmentIntMap)
        bundle.putSerializable(
            "segmentArrayStringHash",
            viewModel.segmentArrayStringMap
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash",
            viewModel.segmentArrayIntegerMap
        )

        val fragment =GiftingAddAddressFragment()


        fragment.setArguments(bundle)

        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "GiftingCheckoutFragment"
        )
    }

    /**
     * Store details with a directions link, drawn only when checked. Values are concatenated as
     * strings, so a missing title or hours shows as "null". storePhone is converted the same way
     * before it is handed to OpenUrlLambda.
     */
    @Composable
    fun StorePickupDirectionView(
        checked: Boolean,
        viewModal: GiftCheckoutShippingViewModel
    ) {

        if (checked) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = colorResource(id = R.color.pastel_brilliant_white)
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.transparent),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(
                        start = 5.dp,
                        top = 5.dp,
                        end = 15.dp,
                        bottom = 5.dp
                    )
            ) {

                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 16.dp, top = 0.dp, bottom = 0.dp)
                        .wrapContentHeight()
                ) {

                    Spacer(modifier = Modifier.height(10.dp))

                    StyledText(
                        "" + viewModal.storePickupTitle.value,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.Start,
                        textSize = 14.sp,
                        textLetterSpacing = 0.15.sp,
                        fontWeight = FontWeight.Bold,
                        textColor = colorResource(id = R.color.blue_magenta),
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    StyledText(
                        "" + viewModal.storeHours.observeAsState().value,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.Start,
                        textSize = 14.sp,
                        textLetterSpacing = 0.15.sp,
                        fontWeight = FontWeight.Normal,
                        textColor = colorResource(id = R.color.blue_magenta),
                    )

                    Spacer(modifier = Modifier.height(5.dp))
                    val directionUrl = viewModal.storePhone.observeAsState().value.toString()
                    StyledText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .clickable(onClick = OpenUrlLambda(
                            directionUrl,
                            viewModal,
                            this@GiftCheckoutFragment
                        )),
                        text = "GET DIRECTIONS ",
                        textAlign = TextAlign.Start,
                        textSize = 14.sp,
                        textLetterSpacing = 0.15.sp,
                        fontWeight = FontWeight.Bold,
                        textColor = colorResource(id = R.color.violet_link_color),
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                } // end of column

            }

        }

    }

    /**
     * The popup shows only when the stored preference allows it and the text is non-empty;
     * otherwise payment opens with pendingArgs. The popup cannot be dismissed by back or an
     * outside tap. Its buttons come back through onEditClicked and onContinueClicked, which both
     * turn the preference off.
     */
    fun showBillingPopup(popupText:String,showPopup:Boolean){
        val mCallAPI: Boolean = showPopup
        val addressPagePopupText: String = popupText
        if (mCallAPI && addressPagePopupText != "") {
            val supportFragmentManager: FragmentManager =
                requireActivity().supportFragmentManager
            val bundle = Bundle()
            bundle.putString(
                "addressPagePopUpBilling",
                addressPagePopupText
            )
            var transaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            val billingAlertPopup: BillingAlertPopupFragment =
                BillingAlertPopupFragment(this)
            billingAlertPopup.isCancelable = false
            billingAlertPopup.show(
                transaction,
                "openEditBillingNumAlertDialog"
            )
            billingAlertPopup.setArguments(bundle)
        }else{
            navigateToPaymentPage(pendingArgs)
        }
    }

    lateinit var pageBinding: GiftCheckoutPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is turned off before super.onCreate, and the dialog is prepared here so
        // later loads can dismiss it.
        setHasOptionsMenu(false)
        super.onCreate(savedInstanceState)
        initShayaDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftCheckoutPageBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        setUseDataBinding(true)
        // The view model reads this fragment's arguments on every view creation. Returning from
        // the back stack reapplies the same arguments.
        viewModel.initFromBundle(arguments)

        // The address type config loads on IO in a scope not tied to this fragment, so it is
        // neither cancelled with the view nor awaited here.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.getAddressTypeConfig()
        }

        observeApiData()
        observeState()

        if (viewModel.showErrorDialog != null) {
            // LiveData hands its current value to a new observer. Resetting to false first keeps a
            // true left from an earlier view from calling refreshPage as soon as this observer
            // attaches.
            viewModel.showErrorDialog.value = false
            viewModel.showErrorDialog.observe(
                viewLifecycleOwner
            ) { showErrorDialog ->
                if (showErrorDialog == true) {
                    // Skip the refresh while the popup is on screen
                    val popup = addressPopup
                    if (popup != null && popup.isAdded) return@observe
                    refreshPage()
                }
            }
        }

        // The emitted value is ignored: any emission shows the go-to-cart sheet. A value that was
        // already set is delivered again to each new view, so the sheet reopens after the view is
        // recreated.
        viewModel.blockingErrorMessage.observe(viewLifecycleOwner) {
            onCartUpdated()
        }

        return view
    }

    /**
     * Shows the phone and chat actions whenever the host menu contains them. Missing items are
     * skipped.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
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
        // Inside the shopping cart activity, that activity's toolbar is hidden each time the
        // screen resumes, because this page draws its own top bar.
        if (activity is ShoppingCartActivity) {
            (activity as? ShoppingCartActivity)?.hideToolbar()
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.let { act ->
            if (!NetworkUtils.isNetworkAvailable(act) && AppUtils.isActivityValid(act)) {
                AppUtils.showShortToast(
                    resources.getString(R.string.check_network),
                    act
                )
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    if (viewModel.showErrorDialog != null) {
                        // A pending error from the previous load is cleared before fresh address
                        // data is requested, so that old error does not apply to the new load. This
                        // runs on an IO thread, where LiveData only takes posted values.
                        viewModel.showErrorDialog.postValue(false)
                    }
                    loadAddressData()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses when the screen stops, and the paused indicator shows so the footer
        // toggle resumes it correctly on return.
        if (binding.videoLayout.visibility == View.VISIBLE) {
            binding.videoPlayer.player?.pause()
            binding.wishlistIcon.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val composeView = binding.composeHost
        // The composition is disposed when the fragment's view tree is destroyed, not when the
        // ComposeView is detached. It therefore lives exactly as long as the fragment's view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent { ComposeStart() }
    }

    /**
     * The opt-in card. Its tick follows isChecked, and the title and note are drawn by
     * WhatsappOptionContent from the page config.
     */
    @Composable
    fun WhatsappOption(isChecked: State<Boolean>, modifier: Modifier) {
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
                    // The consent tick, then the WhatsApp support title and note from the page config.
                    WhatsappOptionContent(consentIcon, this@GiftCheckoutFragment)
                }
            }
        }
    }

    /**
     * Opens the form in source 2 for the shipping side, with the current shipping address as
     * addressModel when one exists. It goes through AppUtils.loadFragment, not the replace helper
     * the other form openers use.
     */
    fun openAddAddress(missingDataPosition: Int) {
        hideKeyboard()
        val bundle = Bundle()
        val user = viewModel.shippingAddress?.value
        if (user != null) {
            bundle.putParcelable(
                "addressModel",
                user
            )
            bundle.putParcelable(
                "addressBookModel", viewModel.addressBook
            )
        } else {
            bundle.putParcelable(
                "addressBookModel", viewModel.addressBook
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
            "cart_info_details_for_gifting", viewModel.cartInfo
        )
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.addressTypeConfig.value?.commonConfig
        )
        bundle.putSerializable(
            "segmentStringHash", viewModel.segmentStringMap
        )
        bundle.putSerializable(
            "segmentIntHash", viewModel.segmentIntMap
        )
        bundle.putSerializable(
            "segmentArrayStringHash", viewModel.segmentArrayStringMap
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash", viewModel.segmentArrayIntegerMap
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

    /**
     * The preference goes off before navigating, so later payment models skip the popup. The
     * arguments are those gathered in pendingArgs by handlePaymentModel.
     */
    override fun onContinueClicked() {
        viewModel.setBooleanPreference(
            "showOrHideAddressPagePopUp",
            false
        )
        navigateToPaymentPage(pendingArgs)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        // Rapid repeat taps are dropped by the double-click guard before they reach the view
        // model.
        if (AppUtils.isDoubleClick()) {
            return
        }
        viewModel.fetchUserInfoDataAndContinue(enabled)
    }

    /**
     * Page properties for analytics. The currency key is present with a null value.
     */
    override fun getAnalyticsParams(): HashMap<String, String?>? {
        val pagePropertiesMap: HashMap<String, String?> =
            HashMap()
        pagePropertiesMap["CurrentPage"] = AnalyticsPage.GIFT_LANDING_PAGE.toString()
        pagePropertiesMap[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return pagePropertiesMap
    }


    /**
     * Tied to the view lifecycle: collection ends in onDestroyView and restarts on each return to
     * STARTED while a view exists.
     */
    private fun observeApiData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect {
                    handleApiResponse(it)
                }
            }
        }
    }

    /**
     * Delegates to the top-level helper with the host activity.
     */
    private fun hideKeyboard() {
        com.symelix.android.mvvm.util.hideKeyboard(activity)
    }

    /**
     * Results from the address form under the key "Gifting". Each branch changes addressSaving
     * twice, so its observers see two changes. Sources 3 and 4 end false and 1 and 2 end true.
     * Source 3 also clears the shipping selection and source 1 the billing one, with fresh
     * LiveData. Any other source is ignored.
     */
    private fun observeState() {
        setFragmentResultListener("Gifting") { _, bundle ->
            // addressSaving is flipped so that its observers fire again
            when (bundle.get("source")) {
                3 -> {
                    // Shipping results leave the flag false, billing results leave it true.
                    viewModel.addressSaving.value = true
                    viewModel.addressSaving.value = false
                    viewModel.shippingAddress = MutableLiveData()
                }
                1 -> {
                    viewModel.addressSaving.value = false
                    viewModel.addressSaving.value = true
                    viewModel.billingAddress = MutableLiveData()
                }
                4 -> {
                    viewModel.addressSaving.value = true
                    viewModel.addressSaving.value = false
                }
                2 -> {
                    viewModel.addressSaving.value = false
                    viewModel.addressSaving.value = true
                }
            }
        }
    }

    /**
     * Passes the address config straight to the view model, which owns the config state the screen
     * reads.
     */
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

    /**
     * While this sheet is added, the showErrorDialog observer skips refreshPage.
     */
    private var addressPopup: LoginEmailBottomSheetFragment? = null

    private val isLoginCall = false

    fun resetTrackingState() {
        val instance = UserPreferences.getInstance()
        if (instance != null) {
            // Stores "0" as the cart id when the preferences instance exists. With no instance
            // nothing is written.
            instance.cartId = "0"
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

    fun popBackStackIfAlive() {
        // Pops only while the activity is alive, so a late call does not reach requireActivity on
        // a detached fragment.
        if (AppUtils.isActivityAlive(activity)) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.GIFT_LANDING_PAGE
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The player is released and detached before the view goes away, so the binding keeps no
        // reference to it. setupVideoPlayer builds a new player the next time it runs.
        binding.videoPlayer.player?.release()
        binding.videoPlayer.player = null
        super.onDestroyView()
    }

    fun setSelectedAddress(selectedAddress: NewUserAddress?) {
        // handleEditAddressResult reads this to update the cached shipping list after an edit
        // response.
        this.selectedAddress = selectedAddress
    }

    override fun onRefreshRequested() {
        // Called by the login sheet once login finishes. It continues checkout the same way a
        // no-email continue does.
        associateAddressPage()
    }
}
