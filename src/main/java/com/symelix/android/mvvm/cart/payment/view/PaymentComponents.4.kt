package com.symelix.android.mvvm.cart.payment.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

//more payment cards
@Composable
fun MorePaymentCardsItems(
    isRecommended: Boolean? = null,
    title: String? = "",
    subtitle: String? = "",
    warningText: String? = "",
    @DrawableRes iconRes: Int? = R.drawable.i_button_payment,
    onClick: () -> Unit = {},
    iconSize: Dp? = 24.dp,
    imageUrl: String? = "",
    isEnabled: Boolean? = null,
    contentPadding: PaddingValues =
        PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        )
) {
    // This is remembered so the same source survives recomposition. The card click and the icon
    // click both use it.
    val interactionSource = remember { MutableInteractionSource() }
    // Click without ripple, only active while the payment mode is enabled
    val noRippleClick =
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled == true
        ) {
            onClick()
        }
    // Anything other than true, including null, counts as disabled and dims the whole card to 46%
    // opacity. For example, null gives 0.46f.
    val paymentModeAlpha = if (isEnabled == true) 1f else 0.46f
    // Modifier order matters here. The 20dp side padding comes before background and alpha, so
    // those margins stay outside the white fill and the fade. Alpha is applied before the click,
    // so the whole card, children included, is dimmed.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .background(Color(0xFFFFFFFF))
            .alpha(paymentModeAlpha)
            .then(noRippleClick),
        shape = RoundedCornerShape(12.dp),
        color = colorResource(R.color.grey_purple),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a null URL skips the image. The default is "", not null, so the 36dp image slot
            // is still composed unless null is passed.
            imageUrl?.let {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFFFFF))
                )
            }
            // This 12dp gap is always added, even when the image is skipped.
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, false) lets a long title shrink without claiming all the spare
                    // width. The warning's weight(1f) then takes what remains.
                    title?.let {
                        ComposeUtils.styledText(
                            text = title,
                            modifier = Modifier.weight(1f, false),
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.blue_magenta),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.1.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // The warning shows when isRecommended is false or null, and never when it is
                    // true.
                    if (isRecommended != true) {
                        warningText?.let {
                            ComposeUtils.styledText(
                                text = warningText,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Start,
                                color = colorResource(R.color.focus_red),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.1.sp,
                                lineHeight = 16.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(1.dp))
                subtitle?.let {
                    ComposeUtils.styledText(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.grey_hint),
                        fontSize = 10.sp
                    )
                }
            }
            // The icon reuses the card's click modifier, so tapping it fires the same onClick. It
            // is also inert while disabled. A null size or a null resource hides the icon.
            if (iconSize != null && iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .then(noRippleClick)
                )
            }
        }
    }
}
