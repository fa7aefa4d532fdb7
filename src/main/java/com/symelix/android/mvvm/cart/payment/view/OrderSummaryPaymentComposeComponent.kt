/*
 * Draws the order summary section of the payment screen with Jetpack Compose: a heading above a
 * raised card that lists price lines from a ResOrderSummary. Each line is a two-column row, with
 * the label on the left and the amount on the right. A row appears only when its part of the
 * summary is present, and the rows come in a fixed order: subtotal, tax, one row per discount,
 * shipping, a thin white divider, then the total. Any null label or amount inside a shown row is
 * drawn as an empty string. Nothing is kept between recompositions, so the output depends only on
 * the two parameters.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.mvvm.cart.payment.model.ResOrderSummary

/**
 * Both parameters may be null. A null heading still leaves its padded text slot in place. A null
 * orderSummary fails every row check, so the card shows only the divider.
 */
@Composable
fun OrderSummaryUI(
    heading: String?,
    orderSummary: ResOrderSummary?
) {

    // The 20dp bottom padding is the space between this section and whatever is laid out below it.
    // The other sides are zero so the inner content sets its own side insets.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, start = 0.dp, end = 0.dp, bottom = 20.dp)
    ) {
        Column(
            modifier = Modifier
        ) {
            // The 20dp start padding lines the heading up with the card's 20dp side inset below.
            // Text size, colour and font are given as separate arguments here, while the rows
            // below pass a TextStyle instead.
            Text(
                text = heading ?: "",
                modifier = Modifier
                    .padding(start = 20.dp, top = 24.dp)
                    .align(Alignment.Start)
                    .wrapContentWidth(Alignment.CenterHorizontally),
                textAlign = TextAlign.Start,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                letterSpacing = 0.1.sp,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                color = colorResource(id = R.color.color_4E555E)
            )

            // The 3dp elevation lifts the card above the page. The 10dp top padding separates it
            // from the heading, and the 20dp sides inset it from the screen edges. Since padding
            // comes after fillMaxWidth, the card is the full width minus 40dp.
            Card(
                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp), modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 10.dp, start = 20.dp, end = 20.dp, bottom = 0.dp)
            ) {
                // The background is painted in a 12dp rounded shape, so its corners follow that
                // radius. wrapContentHeight lets the card grow or shrink with the number of rows
                // that pass their checks.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.color_F9F9FA),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .wrapContentHeight()
                ) {
                    // Only the subtotal object must be non-null for this row to show. If it exists
                    // but has a null label or amount, the row still appears with that cell empty.
                    if (orderSummary?.subtotal != null)
                        // Both cells have weight(1f), so they split the width evenly and
                        // SpaceBetween has no spare room to share out. For example, a 300dp-wide
                        // card minus 24dp of side padding gives each cell 138dp.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = orderSummary?.subtotal?.label ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )

                            // The amount is end-aligned inside its half of the row, so every
                            // amount in the card ends at the same right edge, whatever its length.
                            Text(
                                text = orderSummary?.subtotal?.amount ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.End,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )
                        }
                    // This check is stricter than the subtotal one because it looks at the amount
                    // itself. A tax entry with a label but a null amount hides the whole row, so
                    // the label is never shown alone.
                    if (orderSummary?.tax?.amount != null)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The label falls back to an empty string. This only matters when tax
                            // has an amount but no label.
                            Text(
                                text = orderSummary?.tax?.label ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )

                            Text(
                                text = orderSummary?.tax?.amount ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.End,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )
                        }
                    // Discounts are shown as a list, one row per entry in list order. An empty
                    // list passes this check but draws no rows. Each row uses the same layout as
                    // the single-value rows above.
                    if (orderSummary?.discountDetails != null)
                        // The non-null assertion reads the same property that was null-checked on
                        // the line above.
                        for (discount in orderSummary?.discountDetails!!) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 12.dp,
                                        top = 12.dp,
                                        end = 12.dp
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Each discount entry gives its own label and amount, and either
                                // can be null and shown as empty.
                                Text(
                                    text = discount.label ?: "",
                                    modifier = Modifier
                                        .weight(1f),
                                    style = TextStyle(
                                        fontSize = 10.sp,
                                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                        lineHeight = 22.sp,
                                        letterSpacing = 0.15.sp,
                                        textAlign = TextAlign.Start,
                                        color = colorResource(id = R.color.color_4F3267)
                                    )
                                )

                                // Discount amounts use their own colour resource, so they stand
                                // apart from the other amounts in the card.
                                Text(
                                    text = discount.amount ?: "",
                                    modifier = Modifier
                                        .weight(1f),
                                    style = TextStyle(
                                        fontSize = 10.sp,
                                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                        lineHeight = 22.sp,
                                        letterSpacing = 0.15.sp,
                                        textAlign = TextAlign.End,
                                        color = colorResource(id = R.color.color_6EC840)
                                    )
                                )
                            }
                        }
                    // As with subtotal, only the shipping object needs to be present. Its label
                    // and amount fall back to empty strings on their own.
                    if (orderSummary?.shipping != null)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                text = orderSummary?.shipping?.label ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )

                            // The shipping amount uses yet another colour resource, unlike both
                            // the standard amounts and the discount amounts.
                            Text(
                                text = orderSummary?.shipping?.amount ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.End,
                                    color = colorResource(id = R.color.color_8863FB)
                                )
                            )
                        }

                    // The divider is drawn whether or not any row above is shown. Padding comes
                    // before background, so the 12dp top gap stays the card colour and only the
                    // 2dp strip below it is white. That makes 14dp of height in total.
                    Spacer(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .background(color = Color.White)
                            .height(2.dp)
                    )
                    // The total row uses 12sp text instead of 10sp and has a 10dp bottom padding
                    // that closes off the card. It sets no horizontalArrangement, but the two
                    // equal weights still split the row in half, so the amount lines up with the
                    // ones above.
                    if (orderSummary?.totalCost != null)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    end = 12.dp,
                                    bottom = 10.dp
                                )
                        ) {
                            // The total label stays start-aligned to match the labels of the rows
                            // above.
                            Text(
                                text = orderSummary?.totalCost?.label ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.Start,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )

                            // The total amount keeps the standard amount colour but at the larger
                            // size, so it stands out from the lines above it.
                            Text(
                                text = orderSummary?.totalCost?.amount ?: "",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    lineHeight = 22.sp,
                                    letterSpacing = 0.15.sp,
                                    textAlign = TextAlign.End,
                                    color = colorResource(id = R.color.color_4F3267)
                                )
                            )
                        }
                }
            }
        }
    }
}
