package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.s
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.HeadingText
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment

/**
 * Hosts the gifting shipping step, receiving billing popup actions and login refresh events as
 * callbacks.
 */
class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
        LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    /**
     * Passed to the payment page when the billing popup is skipped; it may be null.
     */
    private var pendingArgs: Bundle? = null

            private val viewModel: GiftCheckoutShippingViewModel by viewModels()


    /**
     * Writes its entries into the caller's bundle rather than a copy, so the caller sees the added
     * keys too.
     */
    fun navigateToAddAddress(bundle: Bundle) {
        hideKeyboard()
        val fragment = GiftingAddAddressFragment()

        bundle.putParcelable("cart_info_details_for_gifting", viewModel.cartInfo)
        // Stores null when no address type config has loaded yet.
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.addressTypeConfigField?.value?.addressTypeData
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
     * Draws nothing until the address book has an address, and the add-address option is only
     * offered alongside the list.
     */
    @Composable
    fun ShippingAddressView(
        viewModal: GiftCheckoutShippingViewModel,
        addressBook: State<NewAddressBookModel?>? = null
    ) {


        val userHandShakeData = addressBook?.value
        Column() {
            if (userHandShakeData?.address != null) {

                HeadingText(text = viewModel.shippingAddressTitle.value ?:"Shipping Address")

                // Expects shipping_address to be non-null whenever address is; a null list here
                // throws.
                userHandShakeData.address?.shipping_address!!.forEach { address ->
                    // select the first address when none is selected yet
                    if (viewModel.shippingAddress?.value == null) {
                        viewModel.shippingAddress?.q(address)
                    }

                    Column() {
                        userHandShakeData.address?.shipping_address?.let {
                            // indexOf matches by equality, so two equal addresses both get the
                            // index of the first one; for example, entries [A, B, A] yield 0, 1,
                            // 0.
                            addressDataContent(
                                address,
                                remember { false }, it.indexOf(address),
                            )
                        }

                        // space between
                        Spacer(modifier = Modifier.heightIn(min = 22.dp))


                    }
                }

                // add address option

                addAddressView(viewModal, false)
            }
        }
    }

    fun navigateToMissingDataAddress(missingPosition: Int) {

        hideKeyboard()
        val bundle = Bundle()
        // The "addressModel" key is only present when a billing address exists; the address book
        // is sent in both cases.
        if (viewModel.billingAddress?.value != null) {
            bundle.putParcelable(
                "addressModel",
                viewModel.billingAddress?.value
            )
            bundle.putParcelable(
                "addressBookModel",
                viewModel.addressBookModel
            )
        } else {
            bundle.putParcelable(
                "addressBookModel",
                viewModel.addressBookModel
            )
        }
        // The same bundle keys as navigateToAddAddress must be kept in step, because both open
        // GiftingAddAddressFragment with the same argument set.
        bundle.putInt("source", 4)
        bundle.putInt("missingDataPosition", missingPosition)

        bundle.putParcelable("cart_info_details_for_gifting", viewModel.cartInfo)
        bundle.putParcelable(
            "address_pref_type_data",
            viewModel.addressTypeConfigField?.value?.addressTypeData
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
     * Draws nothing while checked is false, so the pickup card disappears as soon as the option is
     * cleared.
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
                        "" + viewModal.storePickupTitle.observeAsState().value,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.f(),
                        textSize = s.e(14),
                        textLetterSpacing = s.d(0.15),
                        fontWeight = FontWeight.a(),
                        textColor = colorResource(id = R.color.blue_magenta),
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    StyledText(
                        "" + viewModal.storePickupAddress.observeAsState().value,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        textAlign = TextAlign.f(),
                        textSize = s.e(14),
                        textLetterSpacing = s.d(0.15),
                        fontWeight = FontWeight.e(),
                        textColor = colorResource(id = R.color.blue_magenta),
                    )

                    Spacer(modifier = Modifier.height(5.dp))
                    // toString() turns a missing URL into the text "null", and that string is what
                    // the click handler receives.
                    val directionUrl = viewModal.storePickupDirectionUrl.observeAsState().value.toString()
                    StyledText(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .clickable { openUrlLambda(
                            directionUrl,
                            viewModal,
                            this@GiftCheckoutFragment
                        ) },
                        text = "GET DIRECTIONS ",
                        textAlign = TextAlign.f(),
                        textSize = s.e(14),
                        textLetterSpacing = s.d(0.15),
                        fontWeight = FontWeight.a(),
                        textColor = colorResource(id = R.color.violet_link_color),
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                } // end of column

            }

        }

    }


    /**
     * Shows the billing popup only when showPopup is true and the text is non-empty; otherwise it
     * goes straight to the payment page with pendingArgs.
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
            // Back press and outside taps cannot dismiss the popup, so the flow only continues
            // through the PaymentPageActionCallback methods.
            billingAlertPopup.isCancelable = false
            billingAlertPopup.show(
                transaction,
                "openEditBillingNumAlertDialog"
            )
            // show() only commits the transaction, and commits run later, so the arguments set
            // here are in place before the dialog is created.
            billingAlertPopup.setArguments(bundle)
        }else{
            navigateToPaymentPage(pendingArgs)
        }
    }

  }
