package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.CLBText
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

// Bank offer card: icon header, title, subtitle, description and a button that sets pageLoadingState to false.
@Composable
fun BankOfferCard(
    paymentViewModel: PaymentViewModel2,
    title: String? = "",
    subtitle: String? = "",
    description: String? = "",
    buttonText: String? = "OKAY",
    imageUrl: String? = ""
) {
    // Remembered so the same interaction source survives recomposition. The button passes it with
    // indication = null, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The 35dp padding is applied before the clip, so the 24dp rounding falls on the card's edge
    // rather than on the outer margin. It also rounds the top corners of the grey header.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(horizontal = 35.dp)
            .clip(shape = RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(color = colorResource(id = R.color.purple_grey)),
                contentAlignment = Alignment.Center,
            ) {
                // Only a null imageUrl skips the image. The default empty string still reaches
                // AsyncImage. The 68dp header is drawn either way.
                imageUrl?.let {
                    AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(20.dp))
                }
            }
            Spacer(modifier = Modifier.height(18.dp))

            // A null title drops only the text. The spacers around it stay, so the vertical gaps
            // are fixed whichever texts are present.
            title?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 50.dp),
                    fontSize = TextUnit(10f, TextUnitType.Sp),
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.color_DE57E5),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(16f, TextUnitType.Sp),
                    fontFamily = FontFamily(Font(R.font.inter_semibold))
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            subtitle?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 26.dp),
                    fontSize = TextUnit(14f, TextUnitType.Sp),
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(20f, TextUnitType.Sp),
                    fontFamily = FontFamily(Font(R.font.inter_regular))
                )
            }
            Spacer(modifier = Modifier.height(18.dp))

            description?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 30.dp),
                    fontSize = TextUnit(10f, TextUnitType.Sp),
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.nickel),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(16f, TextUnitType.Sp)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            // Modifier order matters here. Padding comes first, so the 25dp side inset lies
            // outside both the gradient and the clickable area. Clip precedes clickable, so the
            // press area follows the 12dp rounded shape.
            Column(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                colorResource(id = R.color.txt_purple_bold),
                                colorResource(id = R.color.periwinkle)
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            paymentViewModel.pageLoadingState.value = false
                        },
                    )
            ) {
                // A null buttonText leaves the gradient column with no content, while its click
                // handler is still attached.
                buttonText?.let {
                    CLBText(
                        it, modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 30.dp, vertical = 13.dp),
                        fontSize = TextUnit(12f, TextUnitType.Sp),
                        fontWeight = FontWeight.W500,
                        color = colorResource(id = R.color.white),
                        letterSpacing = TextUnit(0.5f, TextUnitType.Sp),
                        lineHeight = TextUnit(16f, TextUnitType.Sp)
                    )
                }
            }


            // Bottom gap below the button inside the clipped card, so the rounded lower corners do
            // not touch the button.
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}
