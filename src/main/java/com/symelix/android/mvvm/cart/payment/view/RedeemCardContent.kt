/*
 * Draws one redeemable benefit as a card inside a column. A gradient backing box holds a white
 * panel. The top of the panel shows redeem.title and the bottom row shows
 * viewModel.totalAmountText, the subtitle from redeem.digiGoldUiData and a single action.
 * viewModel.redeemStatus.value drives every part that varies: it picks the status icon, the colour
 * and size of the amount line, and which action appears. Each action is an object built during
 * composition from the passed scope, platformContext and redeem, plus either the refs or
 * viewModel, and that object or one of its bound methods becomes the click handler. Nothing here
 * writes state: the card changes only when the values it reads change and it is composed again.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.clickableModifier
import com.symelix.android.Utils.compose.defaultFontFamily
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Declared on ColumnScope, so it can only be called from a Column's content. The two DoubleRefs
 * and showRemoveDialog reach only the remove action, onRedeemClick reaches only the apply action,
 * and viewModel reaches the refresh and apply actions.
 */
@Composable
internal fun ColumnScope.RedeemCardContent(
    redeem: ResRedeem,
    viewModel: PaymentViewModel2,
    scope: CoroutineScope,
    platformContext: SoftwareKeyboardController,
    amountRef: Ref.DoubleRef,
    statusRef: Ref.DoubleRef,
    showRemoveDialog: Ref.ObjectRef<MutableState<Boolean>>,
    onRedeemClick: () -> Unit
) {
    // Fills the width and height the parent allows, less a 1dp end inset. Its 10dp rounded
    // gradient is the frame that stays visible around the white panel.
    Box(
        modifier = Modifier
            .padding(end = 1.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(colorResource(R.color.color_FBF5CC), colorResource(R.color.color_DEF7D5))
                ),
                shape = RoundedCornerShape(10.dp)
            )
    ) {
        // The 4dp inset on top, start and end leaves a thin gradient rim, and the 16dp bottom
        // inset leaves a wider gradient band under the panel. Clipping to 8dp, 2dp less than the
        // 10dp frame, rounds the white background drawn by the child Column, because that
        // background is drawn inside this clip.
        Box(
            modifier = Modifier
                .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // SpaceBetween with exactly two children pins the header to the top and the amount row
            // to the bottom. Any extra height becomes the gap between them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.White),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The header wraps its height, so the outer SpaceBetween can hand all leftover
                // space to the gap instead.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The title sits at the start and the icon at the end. When the status is 0
                    // the icon is skipped and the row holds only the title.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // A null title renders as empty text but keeps its padding.
                        Text(
                            text = redeem.title ?: "",
                            modifier = Modifier.padding(start = 10.dp, top = 6.dp),
                            style = TextStyle(
                                color = colorResource(R.color.color_4F3267),
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                letterSpacing = 0.1.sp,
                                lineHeight = 16.sp
                            )
                        )
                        // Worked cases: status 1 shows green_tick, status 2 shows
                        // ic_digigold_expire, and status 0 shows nothing. Any other value, for
                        // example 3, also shows the expire icon, because only 1 selects the tick.
                        // Both icons share one fixed contentDescription.
                        if (viewModel.redeemStatus.value != 0) {
                            Image(
                                painter = painterResource(
                                    if (viewModel.redeemStatus.value == 1) R.drawable.green_tick
                                    else R.drawable.ic_digigold_expire
                                ),
                                contentDescription = "CL Benefit Redeem Applied",
                                modifier = Modifier
                                    .padding(top = 8.dp, end = 8.dp)
                                    .width(20.dp)
                                    .height(20.dp)
                            )
                        }
                    }
                }
                // The 24dp top padding keeps at least that much space between the header and the
                // bottom row, even when the panel has no spare height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // CenterVertically lines the action up with the middle of the two-line text
                    // column beside it.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A Row measures its unweighted children first, so the action keeps its
                        // natural width and this column gets whatever width is left. A long
                        // subtitle is therefore cut short instead of pushing the action out of the
                        // card.
                        Column(modifier = Modifier.weight(1f)) {
                            // Worked cases: status 2 draws the amount in focus_red at 9sp. Every
                            // other status, including 0 and 1, uses color_4E555E at 8sp. A null
                            // text value shows as empty.
                            Text(
                                text = viewModel.totalAmountText.value ?: "",
                                modifier = Modifier.padding(start = 8.dp),
                                style = TextStyle(
                                    color = colorResource(
                                        if (viewModel.redeemStatus.value == 2) R.color.focus_red
                                        else R.color.color_4E555E
                                    ),
                                    fontSize = if (viewModel.redeemStatus.value == 2) 9.sp else 8.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = defaultFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                            // A null digiGoldUiData or a null subtitle both give empty text. The
                            // single line ends in an ellipsis, and its 8dp bottom padding matches
                            // the 8dp bottom padding on each action.
                            Text(
                                text = redeem.digiGoldUiData?.subtitle ?: "",
                                modifier = Modifier.padding(start = 10.dp, top = 2.dp, bottom = 8.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(R.color.color_4E555E),
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                        }
                        // 1 = applied (can be removed), 2 = expired (can be refreshed), otherwise offer to apply
                        when (viewModel.redeemStatus.value) {
                            // The remove action is built from the two refs and showRemoveDialog
                            // rather than from viewModel. A new instance is constructed on each
                            // recomposition of this branch.
                            1 -> Text(
                                text = "Remove",
                                modifier = Modifier
                                    .padding(end = 8.dp, bottom = 8.dp)
                                    .clickableModifier(
                                        DigiGoldSuccessAction(
                                            scope,
                                            amountRef,
                                            redeem,
                                            statusRef,
                                            showRemoveDialog,
                                            platformContext
                                        )::onDigiGoldSuccess
                                    ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(R.color.color_DE57E5),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = defaultFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                            // The refresh action takes viewModel but none of the refs. Its bound
                            // onDigiGoldRedeem is the handler passed to clickableModifier, and a
                            // new action object is built each time this branch is composed. The
                            // text style is the same as Remove, so only the label and the handler
                            // differ.
                            2 -> Text(
                                text = "Refresh",
                                modifier = Modifier
                                    .padding(end = 8.dp, bottom = 8.dp)
                                    .clickableModifier(
                                        DigiGoldRedeemAction(scope, viewModel, redeem, platformContext)::onDigiGoldRedeem
                                    ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(R.color.color_DE57E5),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = defaultFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                            else -> Box(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .wrapContentHeight()
                                    .wrapContentWidth()
                                    .padding(end = 8.dp, bottom = 8.dp)
                                    .background(
                                        brush = Brush.horizontalGradient(
                                            listOf(
                                                colorResource(R.color.color_FBF5CC),
                                                colorResource(R.color.color_DEF7D5)
                                            )
                                        ),
                                        shape = RoundedCornerShape(8.dp)
                                    )
                                    .clickable(
                                        interactionSource = MutableInteractionSource(),
                                        indication = null,
                                        onClick = DigiGoldRedeemAction2(
                                            scope,
                                            onRedeemClick,
                                            viewModel,
                                            redeem,
                                            platformContext
                                        )
                                    )
                            ) {
                                // This label belongs to the else branch, which status 0 and any
                                // value other than 1 or 2 reach. Unlike the other two branches,
                                // the DigiGoldRedeemAction2 object itself is the onClick, passed
                                // to clickable with no indication, so tapping the pill shows no
                                // ripple. The pill reuses the frame's two gradient colours. If
                                // buttonText is null, the pill still draws and still responds to
                                // taps, but with only its padding and no visible label.
                                Text(
                                    text = redeem.digiGoldUiData?.buttonText ?: "",
                                    modifier = Modifier.padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 5.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = TextStyle(
                                        color = colorResource(R.color.color_4F3267),
                                        fontSize = 10.sp,
                                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                        letterSpacing = 0.1.sp,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
