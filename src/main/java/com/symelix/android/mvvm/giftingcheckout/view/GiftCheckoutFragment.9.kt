package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment

class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback, LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {
    /**
     * Scoped to the activity, so every fragment in the same activity shares this one view model
     * instance and its state.
     */
    private val viewModel by activityViewModels<GiftCheckoutShippingViewModel>()

    /**
     * Draws one selectable delivery card; reading isChecked.value recomposes the card when the
     * selection changes. Null title or shipping text falls back to a fixed English label.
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

        // The outer Box uses a fresh Modifier, and the caller's modifier goes on the inner Row, so
        // anything the caller adds acts inside the 20dp side and 5dp vertical padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 5.dp)
        ) {
            // Clip comes before background so the fill follows the 12dp corners, and the border
            // uses the same shape so its outline matches the clip. When unchecked, the border is
            // transparent rather than removed.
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
                // Only start padding is set here; the trailing 17dp spacer supplies the right
                // inset.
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
                        // weight(1f) gives the text column all width left after the spacer and
                        // icon, so the radio icon stays at the end and long text wraps.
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
                        // FillBounds scales the radio drawable to exactly 24x24dp.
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

}
