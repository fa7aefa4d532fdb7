package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.HeadingText
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.network.Resource

class GiftCheckoutFragment : BaseFragment(),
        BillingAlertPopupFragment.PaymentPageActionCallback,
        LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    private var listener: AddressListener? = null

    /**
     * The ViewModel is created on first use and scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[GiftCheckoutShippingViewModel::class.java]
    }

    private var validCartPopup: ChangeLocaleCartPopupFragment? = null

    private var user_type = "normal"

    @Composable
    fun BillingSameOrChoose(
            isBillingChoose: Boolean?,
            heading: String,
            subTitle: String,
            modifier: Modifier,
    ) {
        Column(
                modifier = modifier
        ) {
            Row(
                    Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, end = 14.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        heading,
                        style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = ComposeUtils.getFontFamily(),
                                fontWeight = FontWeight.Medium,
                                color = colorResource(id = R.color.blackTextColor),
                                letterSpacing = 0.1.sp
                        ),
                        modifier = Modifier.padding(bottom = 1.dp)
                )
                Image(
                        painterResource(
                                id = if (isBillingChoose == true) R.drawable.ic_radio_selected else R.drawable.ic_radio_unselected
                        ), "",
                        modifier = Modifier.size(20.dp)
                )
            }

            // The subtitle shows only while this option is not selected (false or null) and has
            // text.
            if (subTitle.isNotEmpty() && isBillingChoose != true) {
                Text(
                        subTitle,
                        style = TextStyle(
                                fontSize = 11.sp,
                                fontFamily = ComposeUtils.getFontFamily(),
                                fontWeight = FontWeight.Medium,
                                color = colorResource(id = R.color.filter_black_color),
                                letterSpacing = 0.1.sp
                        ),
                        modifier = Modifier.padding(start = 14.dp, end = 14.dp, bottom = 12.dp)
                )
            }
            Divider()
        }
    }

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
                // The two leading spaces separate the link from the caller's text.
                append("  Learn How")
            }
            // Closes the "LearnHow" annotation so that it covers only the " Learn How" span
            // appended above.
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

    fun handleCartInfoResponse(cartInfoResource: Resource<CartInfoModel>) {
        when (cartInfoResource.status) {
            Resource.Status.SUCCESS -> {
                // The selected locale is stored before the shipping check, so it is saved even
                // when shipping is then refused.
                if (viewModel.getSelectedLocale() != null) {
                    AppUtils.setStoreCode(context, viewModel.getSelectedLocale()!!.storeCode)
                    AppUtils.setCountryCode(context, viewModel.getSelectedLocale()!!.countryCode)
                    AppUtils.setCountryName(context, viewModel.getSelectedLocale()!!.countryName)
                    AppUtils.setCurrencyCode(context, viewModel.getSelectedLocale()!!.currencyCode)
                }
                val data = cartInfoResource.data
                // Null data falls through to the else branch, which clears the error and fetches
                // the address book and checkout details as if shipping were allowed.
                if (data != null && !data.cart_info.allow_shipping) {
                    viewModel.setShippingErrorMessage(cartInfoResource.data.cart_info.allow_shipping_message)
                    showShippingNotAllowedPopup()
                } else {
                    viewModel.setShippingErrorMessage("")
                    viewModel.fetchAddressBook()
                    viewModel.fetchCheckoutDetails()
                }
                // The loader is turned off only in the success branch.
                viewModel.getShowLoader().postValue(false)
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

    @Composable
    fun BillingAddressView(
            viewModal: GiftCheckoutShippingViewModel,
            selectedAddress: State<NewAddressBookModel?>? = null
    ) {

        // With the default null state there is no address, so nothing below is drawn.
        val billingAddress = selectedAddress?.value

        Column(
                modifier = Modifier,
        ) {
            // The whole billing section is drawn only when the selected entry has an address.
            if (billingAddress?.address != null) {
                // Titles and labels come from the fragment's own viewModel, while the selection
                // comes from the viewModal parameter.
                val heading = viewModel.getBillingAddressTitle().value
                HeadingText(text = heading ?: "Billing Address")
                // The store-pickup value must be non-null or this throws. When store pickup is on,
                // the "same as shipping" choice is hidden.
                AnimatedVisibility(visible = !viewModel.getStorePickupEnabled().value!!) {
                    Column {
                        BillingSameOrChoose(
                                isBillingChoose = viewModal.getBillingSelected().value,
                                heading = viewModel.getSameAsShippingLabel().value
                                        ?: "Same as shipping address",
                                subTitle = viewModel.getInvoiceNote().value
                                        ?: "Invoice & order updates will be shared at this address & mobile",
                                modifier = Modifier
                                        .clickable {
                                            viewModal.setBillingSelected(true)
                                        }
                        )

                        Spacer(modifier = Modifier.heightIn(min = 20.dp))
                    }
                }

                // This row shows the negation of the same flag, so the two rows act as one radio
                // pair. The flag must be non-null here.
                BillingSameOrChoose(
                        isBillingChoose = !viewModal.getBillingSelected().value!!,
                        heading = (
                                viewModel.getChooseBillingLabel().value
                                        ?: "Choose a different billing address"),
                        subTitle = (viewModel.getBillingOptOutNote().value
                                ?: "Test if you prefer not to receive order updates on the provided mobile number and want the invoice to be sent separately to a different shipping address."),
                        modifier = Modifier
                                .clickable {
                                    viewModal.setBillingSelected(
                                            false
                                    )
                                }
                )

                // The billing address renderer appears only while a different billing address is
                // chosen.
                AnimatedVisibility(visible = !viewModal.getBillingSelected().value!!) {
                    BillingAddressRenderer(billingAddress, this@GiftCheckoutFragment, viewModal, showSelectedCheck = false)
                }
            }
        }
    }

    /**
     * The host must be a GiftCheckoutShippingActivity or the cast throws. The data argument is not
     * passed on.
     */
    override fun startLoginActivity(data: Any) {
        (requireActivity() as GiftCheckoutShippingActivity)?.callLoginPageWithData(requireActivity() as GiftCheckoutShippingActivity, 0)
    }

    private var addressPopup: BillingAlertPopupFragment? = null


}
