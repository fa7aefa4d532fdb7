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
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.compose.CommonAppText
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment

class GiftCheckoutFragment : BaseFragment(),
    BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {

    // Billing option card: primary and secondary text with a radio indicator on the right
    @Composable
    fun BillingSameOrChoose(
        isSelected: Boolean?,
        primeTxt: String? = "",
        secTxt: String? = "",
        modifier: Modifier
    ) {
        // A null isSelected is treated as unselected, like false; only true gives the checked
        // icon, white fill and purple border.
        val ir = if (isSelected == true) painterResource(id = R.drawable.ic_radio_button_checked_24) else painterResource(
            id = R.drawable.ic_radio_button_unchecked_24
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(20.dp, 5.dp, 20.dp, 5.dp)
        ) {
            // The caller's modifier goes on this Row, not the outer Box, so a click handler it
            // carries covers only the card and not the 20dp outer margin. The clip comes before
            // background so the fill follows the 12dp rounded corners. The border uses the same
            // shape, and when unselected it is only recoloured transparent.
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
                // This padding has no end inset; the trailing 17dp Spacer after the icon supplies
                // the right margin instead.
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
                        // weight(1f) gives the text column all width left after the fixed 17 + 24
                        // + 17dp icon strip, so long text wraps instead of pushing the radio icon
                        // off the card.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                        ) {
                            // Both texts use orEmpty(), so a null argument renders as an empty
                            // line rather than failing.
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
                        // The 3dp top padding shifts the 24dp icon down from the top of the text
                        // column.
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

}
