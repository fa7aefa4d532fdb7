package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.databinding.GiftCheckoutPageBinding
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.addFragment
import java.util.ArrayList

class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    private val viewModel: GiftCheckoutShippingViewModel by viewModels()

    lateinit var mBinding: GiftCheckoutPageBinding

    suspend fun loadAddressData() {
        // The pending-request count is set before either fetch starts, so the count is already in
        // place when a fetch reports back.
        viewModel.setPendingRequests(3)
        viewModel.fetchAddressConfigs()
        viewModel.fetchNewAddressBookModel()
    }

     /**
      * A search field whose text lives in the view model. Each edit passes the filtered items and
      * the new text to onValueChange.
      */
     @Composable
     fun SearchBar(
        items: ArrayList<String>?,
        onValueChange: (ArrayList<String>?, String) -> Unit,
        showHint: Boolean
    ) {
        var searchText by remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current

        // The field reads and writes the view model's search text, so the typed value is held
        // there rather than in this composable.
        OutlinedTextField(
            value = viewModel.getStoreSearchText().value,
            onValueChange = { newValue ->
                viewModel.getStoreSearchText().value = newValue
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
            placeholder = {
                if (showHint) {
                    // The hint shows only when showHint is true and the field is empty.
                    Text(
                        text = "Select pincode/location",
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 12.sp, color = Color(0xFF949DA7)
                        ),
                    )
                }
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.search),
                    contentDescription = "Search Icon",
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFF949DA7)
                )
            },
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

    @Composable
    fun PddSelectedStateUI() {
        // Clip comes before background so the white fill gets the 12dp rounded corners. The border
        // uses the same shape, and the inner padding sits inside the border.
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
            // The tick is decorative, so it has no content description.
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
                text = viewModel.getPreferredDeliveryDateText(),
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
                        // The mode is "Edit" when a preferred delivery date text already exists,
                        // otherwise "New". The same value goes to the view model and into the
                        // bundle, so both see the same mode.
                        var enterMode =
                            if (AppUtils.isNotBlank(viewModel.getPreferredDeliveryDateText())) "Edit" else "New"
                        viewModel.setPddEnterMode(enterMode)
                        val preferredDeliveryDateFragment = PreferredDeliveryDateFragment()
                        val bundle = Bundle()
                        // These keys are the names the opened screen reads its arguments under.
                        // Renaming one here needs the same change on the reading side.
                        bundle.putParcelable("cartInfoModel", viewModel.getCartInfoModel())
                        bundle.putSerializable(
                            "segmentStringHash",
                            viewModel.getSegmentStringHash()
                        )
                        bundle.putSerializable("segmentIntHash", viewModel.getSegmentIntHash())
                        bundle.putSerializable(
                            "segmentArrayStringHash",
                            viewModel.getSegmentArrayStringHash()
                        )
                        bundle.putSerializable(
                            "segmentArrayIntegerHash",
                            viewModel.getSegmentArrayIntegerHash()
                        )
                        bundle.putString("PDD_ENTER_MODE", enterMode)
                        preferredDeliveryDateFragment.arguments = bundle
                        // When the fragment is detached, activity is null and no screen is opened.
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
     * A row that shows one text entry and passes that entry back when tapped.
     */
    @Composable
     fun ItemLeaf(text: String?, onRegisterEmailClicked: (String?) -> Unit = {}) {


        // Padding comes before clickable, so the 25dp/21dp/20dp/25dp margins are outside the touch
        // area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 25.dp, top = 21.dp, end = 20.dp, bottom = 25.dp)

                .clickable(onClick = { onRegisterEmailClicked(text) }),
            verticalAlignment = Alignment.CenterVertically,

            ) {

            // With null text the row stays empty, but a tap still calls the callback with null.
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


}
