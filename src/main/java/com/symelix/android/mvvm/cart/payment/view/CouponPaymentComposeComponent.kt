/*
 * Renders a coupon banner as a single tinted row: a small icon loaded asynchronously from the
 * coupon's icon model, followed by the coupon text. Every literal occurrence of the coupon code
 * inside that text is restyled with a semibold font. Fields of a null coupon fall back to empty
 * text and code. The highlight span and the base text style share colour, size and letter spacing,
 * so only the font file sets the code apart.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter

import com.symelix.android.R
import com.symelix.android.mvvm.cart.payment.model.ResCoupon

@Composable
fun CouponUI(coupon: ResCoupon?) {
    // The 10dp bottom padding sits on this outer Box, outside the Row's background, so the gap
    // below the banner is not tinted.
    Box(
        modifier = Modifier
            .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = colorResource(id = R.color.color_DED6FB))
        ) {
            // The Row uses its default top alignment, so the icon is held near the top by its 6dp
            // top padding rather than centred. The coupon text doubles as its accessibility
            // description.
            Image(
                modifier = Modifier
                    .padding(start = 18.dp, top = 6.dp, bottom = 6.dp, end = 0.dp)
                    .height(16.dp)
                    .width(16.dp),
                contentDescription = coupon?.text,
                painter = rememberAsyncImagePainter(
                    model = coupon?.icon,
                    contentScale = ContentScale.Fit
                )
            )

            val text = coupon?.text ?: ""
            val couponCode = coupon?.couponCode ?: ""
            // The coupon code is matched literally to highlight its occurrences in the text
            val regex = Regex.escape(couponCode).toRegex()

            val buildAnnotatedString = buildAnnotatedString {
                append(text)
                // findAll returns non-overlapping matches from left to right, and each match gets
                // its own span.
                regex.findAll(text).forEach {
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.color_4F3267),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(
                                Font(resId = R.font.inter_semibold)
                            ),
                            letterSpacing = 0.15.sp,
                        ),
                        start = it.range.start,
                        end = it.range.endInclusive + 1,
                    )
                }
            }

            // The Text fills the width left after the icon and is centred vertically in the row.
            // Its base style covers the characters that are not matched.
            Text(
                text = buildAnnotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.color_4F3267),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W100,
                    fontFamily = FontFamily(
                        Font(resId = R.font.inter_regular)
                    ),
                    letterSpacing = 0.15.sp,
                    lineHeight = 22.sp
                )
            )
        }
    }
}
