package com.symelix.android.mvvm.giftingcheckout.view

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.capitalize
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.capitalizeFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Gifting checkout screen. It renders saved address cards through the composables below and
 * implements the payment-page and refresh callbacks required by the popups it hosts.
 */
class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {
    private var callback: GiftCheckoutFragmentCallback? = null
    private var cartViewModel: CartViewModel? = null
    /**
     * Read once from shared preferences on first access; a CART_ID_KEY written after that is not
     * seen by this property.
     */
    private val cartId: Int? by lazy {
        getSharedPrefInstance().getIntegerValue(PreferenceConstants.CART_ID_KEY)
    }
    private val giftingCartCheckoutViewModel: GiftingCartCheckoutViewModel by activityViewModels()

    /**
     * activityViewModels scopes these to the host activity, so every fragment in that activity
     * that asks for the same type shares one instance and its address state. The Lazy resolves
     * only when .value is read.
     */
    private val viewModel: Lazy<GiftCheckoutShippingViewModel> = activityViewModels<GiftCheckoutShippingViewModel>()
    private val selectedPaymentGateWay: Lazy<GiftCheckoutPaymentViewModel> =
        activityViewModels<GiftCheckoutPaymentViewModel>()

    private fun getViewModel(): GiftCheckoutShippingViewModel {
        return viewModel.value
    }

    /**
     * A function-valued property, so the payment view model is looked up on each call instead of
     * when the fragment is constructed.
     */
    private val selectedPaymentGateWayViewModel =
        fun (): GiftCheckoutPaymentViewModel {
            return selectedPaymentGateWay.value
        }

    private val billingViewModel: Lazy<GiftCheckoutPaymentGatewayViewModel> =
        activityViewModels<GiftCheckoutPaymentGatewayViewModel>()

    private val billingViewModelLiveData =
        fun (): GiftCheckoutPaymentGatewayViewModel {
            return billingViewModel.value
        }

    private val customerViewModel: Lazy<CustomerViewModel> =
        activityViewModels<CustomerViewModel>()

    private val customerViewModelProfileData =
        customerViewModel.value.userProfileLiveData

    private var isFromLoyaltyFragment: Boolean = false
    private var showPopUpShown: Boolean = false
    private var selectedStoreId: String? = null
    private var selectStoreName: String? = ""
    /**
     * The dialog gets the same activity-scoped shipping and payment view models, so an address
     * saved there is visible on this screen without passing results back.
     */
    private fun displayNewShippingFragment(
        isFromEditAddress: Boolean,
        newUserAddressItem: NewUserAddress?,
    ) {
        val fragment = NewShippingAddress.newInstance(
            this,
            isGiftingCheckout = true,
            isFromEditAddress = isFromEditAddress,
            newUserAddressItem,
            viewModel = getViewModel(),
            selectedPaymentGateWayViewModel = selectedPaymentGateWayViewModel()
        )
        // It is shown through childFragmentManager, so its lifecycle follows this fragment. The
        // tag lets it be looked up later.
        fragment.show(childFragmentManager, "NewShippingAddress")
    }

    /**
     * Two-step flow for an unserviceable pincode. The first sheet explains the problem. Its
     * positive button opens a confirmation naming the store, and confirming opens the address
     * list. Either cancel scrolls the list back to this address. Unlike the NewUserAddress
     * overload, this one does not check serviceability first.
     */
    private fun pinCodeChange(userAddresses: UserAddresses) {
        // The isAdded guard matters because resources and getString throw once the fragment is
        // detached. The context?.let guards cover the same case inside the delayed button
        // callbacks.
        if (this.isAdded) {
            context?.let {
                CommonBottomSheetDialog(
                    context = it,
                    title = resources.getString(R.string.pincode_not_serviceable_error_msg),
                    desc = resources.getString(R.string.choose_other_address),
                    shouldShowProgress = false,
                    positiveButtonText = resources.getString(R.string.account_change_address),
                    negativeButtonText = "",
                    type = CommonDialogState.Positive,
                    positiveBtnCallback = {

                        context?.let {
                            CommonBottomSheetDialog(
                                context = it,
                                onTitleTextColor = Color(it.getColorValue(R.color.default_black)),
                                title = getString(R.string.cancel_and_change_address_,
                                    userAddresses.store_name),
                                desc = userAddresses.getAddressDescription(),
                                shouldShowProgress = false,
                                positiveButtonText = resources.getString(R.string.btn_pincode_change),
                                negativeButtonText = resources.getString(R.string.btn_change_addr_cancel),
                                positiveBtnCallback = {

                                    customerViewModel.value.addresses(OpenForEnum.GIFTING_SHIPPING_ADDRESS.name)
                                        .let {

                                            // Addresses are requested for the gifting shipping
                                            // list, so the picker only offers shipping addresses.
                                            displayPincodeChangeFragment(
                                                it.newAddressItems,
                                                userAddresses,
                                                "Cancel and Change Address"
                                            )
                                        }
                                },
                                negativeBtnCallback = {
                                    binding?.rvAddressList?.smoothScrollToPosition(
                                        customerViewModel.value.getExistingAddressIndex(
                                            userAddresses, OpenForEnum.GIFTING_SHIPPING_ADDRESS.name
                                        )
                                    )

                                },
                                showInCenter = true,
                                centerGravityColor = context.getColorValue(R.color.txt_divider_color),
                                centerGravityStartMargin = 20,
                                centerGravityEndMargin = 20,
                                padding = 20
                                ,
                                horizontalBtw = 2
                            ).showDialog()
                        }
                    },
                    negativeBtnCallback = {
                        binding?.rvAddressList?.smoothScrollToPosition(
                            customerViewModel.value.getExistingAddressIndex(
                                userAddresses,
                                OpenForEnum.GIFTING_SHIPPING_ADDRESS.name
                            )
                        )
                    }, showInCenter = true,
                    centerGravityColor = context.getColorValue(R.color.txt_divider_color),
                    centerGravityStartMargin = 20,
                    centerGravityEndMargin = 20,
                    padding = 20
                ).showDialogForPinChange(dialogChangeAddressScreen = {
                    customerViewModel.value.addresses(OpenForEnum.GIFTING_SHIPPING_ADDRESS.name)
                        .let {
                            displayPincodeChangeFragment(
                                it.newAddressItems,
                                userAddresses,
                                "Cancel and Change Address"
                            )
                        }

                }, dialogCancelChangeAddressScreen = {
                })
            }
        }
    }

    /**
     * Overload for list items. Serviceable addresses return at once, so this can be called after
     * every shipping selection and only interrupts for unserviceable pincodes.
     */
    private fun pinCodeChange(addressItem: NewUserAddress) {
        if (addressItem.pincode_serviceable) {
            return
        }
        if (this.isAdded) {
            context?.let {
                CommonBottomSheetDialog(
                    context = it,
                    title = resources.getString(R.string.pincode_not_serviceable_error_msg),
                    desc = resources.getString(R.string.choose_other_address),
                    shouldShowProgress = false,
                    positiveButtonText = resources.getString(R.string.account_change_address),
                    negativeButtonText = "",
                    type = CommonDialogState.Positive,
                    positiveBtnCallback = {

                        context?.let {
                            CommonBottomSheetDialog(
                                context = it,
                                onTitleTextColor = Color(it.getColorValue(R.color.default_black)),
                                title = getString(R.string.cancel_and_change_address_,
                                    addressItem.store_name),
                                desc = addressItem.getAddressDescription(),
                                shouldShowProgress = false,
                                positiveButtonText = resources.getString(R.string.btn_pincode_change),
                                negativeButtonText = resources.getString(R.string.btn_change_addr_cancel),
                                positiveBtnCallback = {
                                    customerViewModel.value.addresses(OpenForEnum.GIFTING_SHIPPING_ADDRESS.name)
                                        .let {

                                            displayPincodeChangeFragment(
                                                it.newAddressItems,
                                                addressItem,
                                                "Cancel and Change Address"
                                            )
                                        }
                                },
                                negativeBtnCallback = {
                                    binding?.rvAddressList?.smoothScrollToPosition(
                                        customerViewModel.value.getExistingAddressIndex(
                                            addrItem = addressItem, OpenForEnum.GIFTING_SHIPPING_ADDRESS.name
                                        )
                                    )
                                },
                                showInCenter = true,
                                centerGravityColor = context.getColorValue(R.color.txt_divider_color),
                                centerGravityStartMargin = 20,
                                centerGravityEndMargin = 20,
                                padding = 20
                                ,
                                horizontalBtw = 2
                            ).showDialog()
                        }
                    },
                    negativeBtnCallback = {
                        binding?.rvAddressList?.smoothScrollToPosition(
                            customerViewModel.value.getExistingAddressIndex(
                                addressItem, OpenForEnum.GIFTING_SHIPPING_ADDRESS.name
                            )
                        )
                    },
                    showInCenter = true,
                    centerGravityColor = context.getColorValue(R.color.txt_divider_color),
                    centerGravityStartMargin = 20,
                    centerGravityEndMargin = 20,
                    padding = 20,
                    boldWeightPositionButton = 2
                ).showDialogForPinChange(dialogChangeAddressScreen = {
                    customerViewModel.value.addresses(OpenForEnum.GIFTING_SHIPPING_ADDRESS.name)
                        .let {
                            displayPincodeChangeFragment(
                                it.newAddressItems,
                                addressItem,
                                "Cancel and Change Address"
                            )
                        }

                }, dialogCancelChangeAddressScreen = {

                })
            }
        }
    }

    /**
     * A null address list becomes an empty list, so AddressListFragment always receives a non-null
     * list. The screen label is forwarded unchanged.
     */
    private fun displayPincodeChangeFragment(
        newAddressItemModels: List<NewUserAddress>?,
        addrItem: NewUserAddress,
        _screen: String,
    ) {
        val fragment = AddressListFragment.newInstance(
            this,
            false,
            addrItem, newAddressItemModels
                ?: listOf(), -1, _screen
        )
        fragment.show(childFragmentManager, "AddressListFragment")
    }

    /**
     * Same as the NewUserAddress overload, for the UserAddresses shape.
     */
    private fun displayPincodeChangeFragment(
        newAddressItemModels: List<NewUserAddress>?,
        addrItem: UserAddresses,
        _screen: String,
    ) {
        val fragment = AddressListFragment.newInstance(
            this,
            false,
            addrItem, newAddressItemModels
                ?: listOf(), -1, _screen
        )
        fragment.show(childFragmentManager, "AddressListFragment")
    }

    /**
     * One address card. It is selected when its entity_id matches the billing or shipping address
     * held by the view model, depending on isBilling. observeAsState makes the card recompose when
     * that LiveData changes. If the LiveData or its value is null, the card counts as selected
     * only when its own entity_id is also null.
     */
    @Composable
    fun AddressDataContent(
        item: NewUserAddress,
        isBilling: Boolean,
        pos: Int,
    ) {

        var isSelected =
            if (isBilling)
                item.entity_id == getViewModel().getBillingAddress()
                    ?.observeAsState()?.value?.entity_id
            else {
                item.entity_id == getViewModel().getShippingAddress()
                    ?.observeAsState()?.value?.entity_id
            }
        // A pink tick marks the selected card; unselected cards show a translucent oval.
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
                            CoroutineScope(Dispatchers.Main).launch {
                                isSelected = true
                                if (isBilling) {
                                    getViewModel().setBillingAddress(item)
                                    // postValue only schedules the update; observers receive item
                                    // on a later main-thread pass, not within this call.
                                    getViewModel().getBillingAddress()?.postValue(item)

                                    GTMAnalyticsUtils.trackGiftingCheckoutBillingAddress(
                                        giftingCheckoutDataLayer = viewModel.value.giftingCheckOutDataLayer,
                                        cartDataLayerModel = viewModel.value.cartDataLayer?.unwrapDataLayerObject(),
                                        giftingCheckoutBillingAddressDataModelType = GTMAnalyticsUtils.GiftingCheckoutBillingAddressDataModelType.GTM_ADDRESS_FIELD_BILLING,
                                        position = index.plus(1).toString(),
                                        shippingAddress = getViewModel().getShippingAddress()?.value
                                    )
                                    // The submit event reports both the shipping and billing
                                    // addresses as the view model holds them at this moment.
                                    GTMAnalyticsUtils.trackGiftingCheckoutBillingSubmitSuccess(
                                        giftingCheckoutDataLayer = viewModel.value.giftingCheckOutDataLayer,
                                        giftingCheckoutBillingAddressDataModelType = GTMAnalyticsUtils.GiftingCheckoutBillingAddressDataModelType.GTM_ADDRESS_FIELD_BILLING,
                                        shippingAddress = getViewModel().getShippingAddress()?.value,
                                        billingAddress = getViewModel().getBillingAddress()?.value,
                                        position = index.plus(1).toString()
                                    )

                                    getViewModel().updatePaymentSectionTitle("Billing Address Added")
                                    // description_delivering takes the shipping description first
                                    // and the billing description second. The shipping branch
                                    // below keeps that order, with item in the shipping slot.
                                    getViewModel().updatePaymentSectionDescription(
                                        getString(
                                            R.string.description_delivering,
                                            getViewModel().getShippingAddress()?.value?.getAddressDescription(),
                                            item.getAddressDescription()
                                        )
                                    )
                                    // Posts the current UI state back to its own LiveData so
                                    // observers re-read the new title and description.
                                    getViewModel().getUiStateLiveData()
                                        .postValue(getViewModel().getUiState().value)
                                    isSelected = true
                                } else {
                                    // The title is set before the address changes, so it reads
                                    // "Delivering to" even if the pin-change dialog follows.
                                    getViewModel().updatePaymentSectionTitle("Delivering to")
                                    getViewModel().setShippingAddress(item)
                                    getViewModel().getShippingAddress()?.postValue(item)

                                    GTMAnalyticsUtils.trackGiftingCheckoutShippingAddress(
                                        giftingCheckoutDataLayer = viewModel.value.giftingCheckOutDataLayer,
                                        cartDataLayerModel = viewModel.value.cartDataLayer?.unwrapDataLayerObject(),
                                        giftingCheckoutShippingAddressDataModelType = GTMAnalyticsUtils.GiftingCheckoutShippingAddressDataModelType.GTM_ADDRESS_FIELD_SHIPPING,
                                        position = index.plus(1).toString(),
                                        shippingAddress = getViewModel().getShippingAddress()?.value
                                    )

                                    getViewModel().updatePaymentSectionDescription(
                                        getString(
                                            R.string.description_delivering,
                                            item.getAddressDescription(),
                                            getViewModel().getBillingAddress()?.value
                                                ?.getAddressDescription()
                                        )
                                    )

                                    // Runs after the shipping address is stored. For an
                                    // unserviceable pincode the user can pick another address
                                    // while this one stays selected.
                                    pinCodeChange(addressItem = item)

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
                            "${item.first_name.capitalize()} ${item.last_name.capitalize()}",
                            Modifier.fillMaxWidth(0.7f),
                            textAlign = TextAlign.Justify,
                            fontWeight = FontWeight.Bold,
                            fontSize = 13.sp,
                            letterSpacing = 0.15.sp,
                            color = colorResource(R.color.tag_text_color),
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.weight(1f))
                        // The Edit action only does something on billing cards. The bottom sheet
                        // opens only after the first coroutine finishes.
                        Box(modifier = Modifier.clickable {
                            if (isBilling) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    (billingViewModel.value.isChecked.value == true && billingViewModel.value.paymentGatewayLiveData.value?.cod == true &&
                                            (((binding?.rvPaymentMethodsGifting?.adapter
                                                ?.getPaymentMethodItem(item.entity_id)?.isChecked
                                                ?: false)
                                                        ) || stateManager.cartPaymentGatewayLiveData.getOrAwaitValue()?.cod == true
                                                    ) || billingViewModel.value.paymentGatewayLiveData.value?.type.isNullOrBlank())
                                }.let {
                                    // The completion handler can run on whichever thread completes
                                    // the job, so the bottom sheet is opened from a fresh Main
                                    // coroutine.
                                    it.invokeOnCompletion {
                                        CoroutineScope(Dispatchers.Main).launch {
                                            // A null cause means the job completed normally. A
                                            // cancelled or failed job opens nothing.
                                            if (it == null) {
                                                getViewModel().updatePaymentSectionTitle("Enter Billing Address")
                                                // When the privacy-policy checkbox is unchecked, a
                                                // toast action is passed in. When it is checked,
                                                // null is passed, so no privacy action runs.
                                                getViewModel().openShippingOrEditAddressBottomSheet(
                                                    privacyCheckAction = if (emailOtpViewModel.value.getPrivacyPolicyCheckBox() == false) {
                                                        {
                                                            showToast(
                                                                getString(R.string.checkbox_input_error_new),
                                                                Toast.LENGTH_SHORT
                                                            )
                                                        }
                                                    } else {
                                                        null
                                                    },
                                                    pos = pos,
                                                    if (!isBilling) OpenForEnum.GIFTING_SHIPPING_ADDRESS.name else OpenForEnum.GIFTING_BILLING_ADDRESS.name,
                                                    isEdit = false,
                                                    newUserAddressItem = item,
                                                    savedNewUserAddresses = getViewModel().getShippingAddressList()
                                                        .getOrAwaitValue()
                                                        ?: listOf(),
                                                    isGiftingCheckout = true,
                                                    giftingCheckOutViewModel = viewModel.value,
                                                    cartPaymentViewModel = billingViewModelLiveData()
                                                )
                                            }
                                        }
                                    }
                                }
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
                        // Null landmark, city, region and country print as empty text, so a
                        // partial address still renders without the literal "null". Street and zip
                        // are printed as they are.
                        ComposeUtils.CommonText("${
                            item.street
                        } ${item.landmark ?: ""} \n${item.city ?: ""}, ${item.region?.region_name ?: ""} - ${item.zip}. ${item.country?.country_name ?: ""}.",
                            textAlign = TextAlign.Start,
                            fontSize = 13.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(5.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A "+" is prepended to isd_code, so the code is expected to be stored
                        // without its plus sign.
                        ComposeUtils.CommonText("Phone: +${item.isd_code} ${item.phone_number}",
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(R.color.tag_text_color)
                        )
                        // The selection tick sits in the phone row on billing cards and in the
                        // address-type row on shipping cards, so each card shows exactly one tick.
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
                            // A missing preference reads "Not Selected" in error red; a set one is
                            // shown with its first letter capitalized.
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
            // The address-type picker appears only on a selected shipping card that has no
            // address_preference. AnimatedVisibility animates it in and out.
            if (!isBilling) {
                AnimatedVisibility(
                    visible = item.address_preference.isNullOrEmpty() && isSelected) {
                    Column {
                        Spacer(Modifier.height(25.dp))
                        selectAddressTypeView(item)
                        Spacer(Modifier.height(15.dp))
                    }
                }
            }
        }
    }

    /**
     * Address-type picker. It builds a two-entry list, each entry flagged through isActive against
     * the item's current preference. Only indexes 0 and 1 exist in this list.
     */
    @Composable
    fun selectAddressTypeView(item: NewUserAddress) {
        val activity = LocalActivity.current
        val addressItemList = listOf(AddressItemModel().apply {
            name = ""
            type_work = isActive(item.address_preference, "work")
        }, AddressItemModel().apply {
            name = ""
            type_home = isActive(item.address_preference, "home")
        })

        // Returns value unless it is empty, in which case it returns tag. For example, ("Home",
        // "") gives "Home", and ("Home", "x") gives "x".
        fun concatTagWithAddressItem(
            tag: String,
            value: String,
        ): String {
            return value.ifEmpty { tag }
        }

        fun addressObjectToCustomTag(
            pos: Int,
            homeObject: Boolean?,
            workObject: Boolean?,
        ): String {
            // Positions other than 0 and 1 produce an empty label.
            return when (pos) {
                0 ->
                    concatTagWithAddressItem("Home", homeObject.toString())
                1 ->
                    concatTagWithAddressItem("Work", homeObject.toString())
                else -> ""
            }
        }


        // One column, so each entry takes a full-width row.
        GridView(cells = GridCells.Fixed(1),
            modifier = Modifier
                .border(1.dp, colorResource(R.color.tag_text_color))
        ) {
            itemsIndexed(addressItemList) { it, _ ->
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(2f)
                        .padding(vertical = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier
                        .fillMaxHeight()
                        .wrapContentWidth()
                        .weight(1f)
                        .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart,
                        propagateMinConstraints = true) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .align(Alignment.CenterStart),
                            horizontalArrangement = Arrangement.spacedBy(0.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            ComposeUtils.CommonTextFromResource(
                                addressObjectToCustomTag(it, addressItemList[it].type_home,
                                    addressItemList[it].type_work),
                                color = colorResource(R.color.tag_text_color),
                                fontSize = 13.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = AppFonts.afacadRegular,
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                            Spacer(modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f))
                            // The radio shows as selected when any type flag is set on that row's
                            // entry.
                            RadioButton(
                                onClick = {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        when (it) {
                                            0 -> {
                                                // The preference is written onto item directly,
                                                // before the adapter is told which entry is checked.
                                                item.address_preference = "home"
                                                isActive(item.address_preference, "home")

                                                (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                    addressItemList[it], true)
                                                if (item.address_preference.isNullOrEmpty()) {
                                                    if (addressItemList[it].type_home == true) {
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            true
                                                        )
                                                        item.address_preference = "home"
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            false
                                                        )
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[2],
                                                            false
                                                        )
                                                    }
                                                    createSelectctedAddressSaved(item)
                                                } else {
                                                    if (item.address_preference.equals(
                                                            "other",
                                                            ignoreCase = true)) {
                                                    } else if (item.address_preference.equals("home",
                                                            ignoreCase = true)) {
                                                        // The "already used" toast appears when the stored
                                                        // preference equals the tag just tapped. A stored
                                                        // "other" shows nothing.
                                                        showToast(
                                                            "This tag has been used, please enter a different one.",
                                                            Toast.LENGTH_SHORT
                                                        )

                                                    }
                                                }
                                            }

                                            1 -> {
                                                item.address_preference = "work"
                                                (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                    addressItemList[it], true)
                                                if (item.address_preference.isNullOrEmpty()) {

                                                    if (addressItemList[it].type_work == true) {
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            true
                                                        )
                                                        item.address_preference = "work"
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            false
                                                        )
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[2],
                                                            false
                                                        )
                                                    }
                                                    createSelectctedAddressSaved(item)
                                                } else {
                                                    if (item.address_preference.equals(
                                                            "other",
                                                            ignoreCase = true)) {

                                                    } else if (item.address_preference.equals("work",
                                                            ignoreCase = true)) {
                                                        showToast(
                                                            "This tag has been used, please enter a different one.",
                                                            Toast.LENGTH_SHORT
                                                        )
                                                    }
                                                }
                                            }

                                            2 -> {
                                                if (item.address_preference.isNullOrEmpty()) {
                                                    item.address_preference = "other"
                                                    if (addressItemList[it].type_other == true) {
                                                        item.address_preference = "other"
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            true
                                                        )

                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[it],
                                                            false
                                                        )
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[1],
                                                            false
                                                        )
                                                        (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.checkAddressItem(
                                                            addressItemList[0],
                                                            false
                                                        )
                                                    }
                                                    (binding?.rvAddressList?.adapter as? AddressListAdapterNew)?.sendGAForAddressTypeSelected(
                                                        "other"
                                                    )
                                                } else if (item.address_preference.equals("other",
                                                        ignoreCase = true)) {
                                                    showToast(
                                                        "This tag has been used, please enter a different one.",
                                                        Toast.LENGTH_SHORT
                                                    )
                                                }
                                            }
                                        }
                                    }
                                },
                                selected = (addressItemList[it].type_home == true
                                        || addressItemList[it].type_work == true || addressItemList[it].type_other == true),
                                colors = RadioButtonDefaults.colors(colorResource(R.color.txt_purple),
                                    colorResource(R.color.txt_purple))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by PaymentPageActionCallback. Payment results are not handled by this fragment.
     */
    override fun onPaymentComplete(status: String, orderId: String) {

    }

    override fun onPaymentError(status: String, orderId: String?) {

    }

    override fun onPaymentCancel(status: String, orderId: String?) {

    }

    /**
     * Required by RefreshListener. There is nothing to reload here after an OTP error.
     */
    override fun refreshOnCatchErrors() {

    }
}
