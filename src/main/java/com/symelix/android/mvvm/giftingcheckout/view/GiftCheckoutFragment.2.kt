package com.symelix.android.mvvm.giftingcheckout.view

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.databinding.GiftCheckoutPageBinding
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutNavigator
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse
import com.symelix.android.mvvm.giftingcheckout.videoupload.view.GiftingVideoUploadFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.internationationalisation.view.CountrySelectionSheet
import com.symelix.android.mvvm.internationationalisation.view.GoToCartSheet
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.addFragmentWithDefaults
import com.symelix.android.mvvm.util.isNotNullOrEmpty
import com.symelix.android.mvvm.util.showMessageToastWithDefaults
import com.symelix.android.Fragments.BaseFragment

/**
 * This fragment is the gifting checkout page. It handles address, cart and payment results, and it
 * opens the date, country, cart and make-it-special screens.
 */
class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    lateinit var binding: GiftCheckoutPageBinding
    private val isFromCart: Boolean = true
    /**
     * The view model is scoped to this fragment and is created on first access.
     */
    private val viewModel: GiftCheckoutShippingViewModel by lazy {
        ViewModelProvider(this)[GiftCheckoutShippingViewModel::class.java]
    }
    private var loginFragment: LoginEmailBottomSheetFragment? = null
    /**
     * This is a field, so it keeps its keys between payment responses. A key that a later response
     * does not write, such as isDirectOrder when directOrder is null, keeps the earlier value.
     */
    private var pendingArgs: Bundle = Bundle()
    private var selectedAddress: NewUserAddress? = null

    private fun handleAddressInfoResponse(it: GiftingAddressInfoResponse?) {
        // Shipping and billing start as fresh, empty LiveData before the address book is rebuilt
        // from the response.
        viewModel.setShippingAddress(MutableLiveData())
        viewModel.setBillingAddress(MutableLiveData())
        val newShippingAddress = it?.getAddress?.address
        val addressBook = viewModel.getAddressBook()
        // If the address book is null, this assignment is skipped and null is stored back.
        addressBook?.address = it?.getAddress?.address
        viewModel.setAddressBook(addressBook)
        val shippingAddresses = viewModel.getAddressBook()?.address?.shipping_address
        // Loading is flagged only when the response yields at least one shipping address.
        if (shippingAddresses != null && shippingAddresses.size > 0) {
            viewModel.addressLoading.value = true
        }
    }

    private fun handleEditAddressResult(it: StatusWrapper?) {
        dismissProgressDelayed()
        // This expects at least one shipping entry, because removeAt(0) throws on an empty list.
        // The first entry is dropped and selectedAddress is appended at the end, so the edited
        // address moves to the last position.
        viewModel.getAddressBook()?.address?.shipping_address?.removeAt(0)
        if (selectedAddress != null) {
            viewModel.getAddressBook()?.address?.shipping_address?.add(selectedAddress!!)
        }
        viewModel.trackShippingAddressSelected(selectedAddress)
        // Toggled twice so observers are notified while the final value stays the same.
        viewModel.getHomeDeliveryEnabled().value = !viewModel.getHomeDeliveryEnabled().value
        viewModel.getHomeDeliveryEnabled().value = !viewModel.getHomeDeliveryEnabled().value
        // A fallback text is shown when the status or its message is missing.
        AppUtils.showShortToast(it?.status?.message ?: "Edit Address Error", activity)

    }

    private fun handleEvent(it: GiftCheckoutResult.Failure) {
        dismissProgressDelayed()
        AppUtils.showShortToast(it.message, activity)
    }

    /*Shows the go-to-cart sheet with the cart's shipping restriction message.*/
    private fun onCartUpdated() {
        var bottomSheetCustom = GoToCartSheet()
        val bundle = Bundle()
        bottomSheetCustom.setGiftingProceedCallback(this)
        bundle.putString("allow_shipping_msg", viewModel.getPendingErrorMessage())
        bottomSheetCustom.arguments = bundle
        bottomSheetCustom.show(
            requireActivity().supportFragmentManager,
            GoToCartSheet::class.java.simpleName
        )
    }

    /*Shows the country selection sheet if the shipping address country is in the localisation list.*/
    private fun refreshPage() {
        // The error dialog flag is cleared before the sheet or toast is shown.
        viewModel.getShowErrorDialog().value = false
        var bottomSheetCustom = CountrySelectionSheet()
        val bundle = Bundle();
        bottomSheetCustom.setGiftingProceedCallback(this)
        val menuModel = AppUtils.getMenuModel(
            requireActivity().application,
        )
        var isOurCountryAvailable = false
        if (menuModel.localisation != null) {
            for (i in 0 until menuModel.localisation.size) {
                // The loop has no break. If several localisation entries share the country id, the
                // last matching name ends up in the bundle. A null shipping address or country
                // never matches, which leads to the toast.
                if (viewModel.getShippingAddress()?.value?.country?.country_id?.equals(menuModel.localisation[i].countryId) == true) {
                    isOurCountryAvailable = true
                    bundle.putString(
                        "selectedCountryName",
                        menuModel.localisation[i].countryName
                    )

                }
            }
        }
        // The sheet opens only when the shipping country is in the localisation list, and
        // otherwise a toast asks for a new address.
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
                        if (viewModel.getCustomisedDeliveryDate().isNotNullOrEmpty()) "Edit" else "New"
                    viewModel.trackCartEntry(enterMode)

                    val bottomSheetCustom: Fragment = PreferredDeliveryDateFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("cartInfoModel", viewModel.getCartInfo())
                    bundle.putString("PDD_ENTER_MODE", enterMode)
                    bundle.putSerializable(
                        "segmentStringHash",
                        viewModel.getSegmentStringMap()
                    )
                    bundle.putSerializable(
                        "segmentIntHash",
                        viewModel.getSegmentIntMap()
                    )
                    bundle.putSerializable(
                        "segmentArrayStringHash",
                        viewModel.getSegmentArrayStringMap()
                    )
                    bundle.putSerializable(
                        "segmentArrayIntegerHash",
                        viewModel.getSegmentArrayIntegerMap()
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
     * A null payment model does nothing. Otherwise the pending arguments are filled and the
     * continue action runs.
     */
    private fun handlePaymentModel(paymentModel: PaymentModel?) {
        paymentModel?.let {
            pendingArgs.putParcelableArrayList(
                "ApplicablePaymentMethods",
                paymentModel.applicablePaymentMethods
            )
            pendingArgs.putParcelable("newPaymentModel", paymentModel)
            paymentModel.directOrder?.let { direct ->
                pendingArgs.putBoolean("isDirectOrder", direct)
            }
            pendingArgs.putParcelable("cartInfoModel", viewModel.getCartInfo())
            // requireActivity throws once the fragment is detached. The stored amount is therefore
            // written only while the activity is alive, but the continue action still runs.
            if (AppUtils.isActivityAlive(activity)) {
                val editor = requireActivity().getSharedPreferences(
                    "SymelixPrefs",
                    Context.MODE_PRIVATE
                ).edit()
                // The amount is stored as its string form, for example 1250.5 becomes "1250.5".
                editor.putString("AmountToPay", "" + paymentModel.amountPayable)
                editor.apply()
            }
            handleContinueAction(
                pendingArgs,
                paymentModel.addressPopupText,
                viewModel.getBooleanPreference("showOrHideAddressPagePopUp")
            )
        }
    }

    /**
     * Each cart update refreshes the shipping message, the cart and the flags that depend on it,
     * in this order.
     */
    private fun handleCartInfo(it: CartInfoModel?) {
        GiftingCheckoutNavigator.showCartInfo(
            it,
            activity,
            viewModel.getSegmentStringMap(),
            viewModel.getSegmentIntMap(),
            viewModel.getSegmentArrayIntegerMap(),
            viewModel.getSegmentArrayStringMap()
        )
        // With no shipping message, an empty string is stored, which is what the go-to-cart sheet
        // receives.
        viewModel.setPendingErrorMessage(it?.cart_info?.allow_shipping_message ?: "")
        // A single flip is used so observers see a change on every cart update. The stored value
        // therefore alternates between calls and carries no meaning of its own.
        viewModel.getAddressSaving().value = !viewModel.getAddressSaving().value
        viewModel.setCartInfo(it)

        // This check runs after setCartInfo, so it reads the new cart's pdd_change flag. The toast
        // and the undo tracking happen only when that flag is exactly true.
        if (viewModel.getCartInfo()?.cart_info?.pdd_change == true) {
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
        viewModel.updateCartFlags()
        viewModel.updateCustomisedDeliveryText()
    }
    private fun navigateToMakeItSpecial(widgets: MakeItSpecialModels?) {
        val bundle = Bundle()
        val segmentStringMap = viewModel.getSegmentStringMap()
        val segmentIntMap = viewModel.getSegmentIntMap()

        // These calls come before the maps are put into the bundle, so whatever they add to the
        // maps is included.
        viewModel.updateCommonObject(segmentStringMap)
        viewModel.addCartItemCountToMap(segmentIntMap)

        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag", segmentStringMap)
        bundle.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", segmentIntMap)

        // The !! throws if widgets is null, so callers must pass a value. After this line widgets
        // is known to be non-null for the cartInfo read below.
        bundle.putParcelable(
            "makeitspecial_details_for_gifting",
            widgets!!
        )
        // The WhatsApp flag is added only when the LiveData holds a value. Otherwise the receiver
        // sees no such key.
        viewModel.getWhatsappOptinChecked().value?.let {
            bundle.putBoolean(
                "makeitspecial_iswhatsapp",
                it as Boolean
            )
        }
        bundle.putString("mobileNum", viewModel.getBillingAddress()?.value?.phone_number)
        bundle.putString("mobileNumISD", viewModel.getBillingAddress()?.value?.isd_code)
        bundle.putParcelable(
            "cart_info_details_for_gifting",
            viewModel.getCartInfo()
        )
        bundle.putSerializable(
            "segmentStringHash",
            viewModel.getSegmentStringMap()
        )
        bundle.putSerializable(
            "segmentIntHash",
            viewModel.getSegmentIntMap()
        )
        bundle.putSerializable(
            "segmentArrayStringHash",
            viewModel.getSegmentArrayStringMap()
        )
        bundle.putSerializable(
            "segmentArrayIntegerHash",
            viewModel.getSegmentArrayIntegerMap()
        )

        bundle.putString("mobileNum", viewModel.getBillingAddress()?.value?.phone_number)

        bundle.putString("CurrencySymbol", viewModel.getCartInfo()?.cart_info?.currency_symbol)
        bundle.putString("cartEntrySource", viewModel.getCartEntrySource())

        val gwmObj = widgets.cartInfo
        val anoObj = gwmObj?.cartInfo
        // A null isEmotionEligible counts as not eligible. Both branches pass the same bundle,
        // transition and back-stack tag, and differ only in the screen shown.
        val allowEmotionVideoUpload =
            anoObj != null && anoObj.isEmotionEligible == true

        if (allowEmotionVideoUpload) {
            val bottomSheetCustom: Fragment = GiftingVideoUploadFragment()
            bottomSheetCustom.arguments = bundle
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, bottomSheetCustom, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "GiftingCheckoutFragment")
        } else {
            val bottomSheetCustom: Fragment = MakeItSpecialFragment()
            bottomSheetCustom.arguments = bundle
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, bottomSheetCustom, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "GiftingCheckoutFragment")
        }
    }
}
