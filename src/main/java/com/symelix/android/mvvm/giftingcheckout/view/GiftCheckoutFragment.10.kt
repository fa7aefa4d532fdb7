package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.Alignment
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
import com.symelix.android.Utils.compose.TextViewBase
import com.symelix.android.mvvm.cart.address.view.AddressFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginFragment
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences

class GiftCheckoutFragment : BaseFragment(), AddressFragment.PaymentPageActionCallback,
    LoginFragment.RefreshListener {


    /**
     * Scoped to the activity, so fragments hosted by the same activity share this instance and its
     * cart info source.
     */
    private val viewModel: GiftCheckoutShippingViewModel by activityViewModels()

    @Composable
    fun DeliveryTypeViewWithPDD(
        isChecked: State<Boolean>,
        viewModal: GiftCheckoutShippingViewModel,
        title: String? = null,
        subtitle: String? = null,
        showSelectedState: Boolean = false,
        modifier: Modifier
    ) {
        // Reading isChecked.value here and below makes the card recompose whenever the selection
        // state changes.
        val radioButtonIcon = if (isChecked.value) painterResource(id = R.drawable.ic_radio_button_checked_24)
        else painterResource(id = R.drawable.ic_radio_button_unchecked_24)
        // The outer padding spaces the cards apart. The caller's modifier goes on the inner row,
        // so it sits inside this padding.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 5.dp)
        ) {
            // Background and border follow the clip so both use the 12dp rounded shape. The border
            // is drawn last, over the fill. An unchecked card gets a transparent border, so it
            // keeps the same size as a checked one.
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
                        // Weight 1 gives the text the remaining width, so the icon and its 10dp
                        // and 17dp spacers always keep their fixed size at the end.
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                            horizontalAlignment = Alignment.Start

                        ) {
                            // A null title or subtitle renders as an empty text, not as a missing
                            // view.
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
                    // A null preferences instance counts as PDD disabled, so neither delivery UI
                    // is shown.
                    if (AppPreferences.getInstance()?.isPddEnabled() == true) {
                        // With a blank cart info source, the choose button shows only when
                        // showSelectedState is true. With a non-blank source, the selected PDD
                        // state shows whatever showSelectedState is. A blank source with
                        // showSelectedState false shows nothing.
                        if (showSelectedState && !AppUtils.isNotBlank(viewModel.getCartInfoSource())) {
                            Spacer(modifier = Modifier.height(16.dp))
                            ChooseDeliveryButton()
                        } else {
                            if (AppUtils.isNotBlank(viewModel.getCartInfoSource())) {
                                Spacer(modifier = Modifier.height(16.dp))
                                pddSelectedStateUI()
                                Spacer(modifier = Modifier.height(2.dp))
                            }
                        }
                    }
                }
            }
        }
    }


}
