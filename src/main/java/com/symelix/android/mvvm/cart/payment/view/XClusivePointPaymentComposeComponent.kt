/*
 * Renders the Xclusive points card on the payment screen and the toggle that applies or removes
 * those points. XClusivePointsUI reads the nullable ResXClusive data to choose labels, border
 * brush and icons, and passes isApplied, isCouponApplied and the popup model into CustomSwitch.
 * CustomSwitch keeps its own optimistic on/off state, which callbacks from PaymentViewModel2 set,
 * and it resyncs that state whenever the checked value coming from the data changes. A tap either
 * opens the coupon popup, applies the points directly, or opens the remove confirmation. The two
 * dialogs are driven by the file-level visibility flags, which every switch shares.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.symelix.android.R
import com.symelix.android.Utils.compose.CustomDialog
import com.symelix.android.Utils.compose.DisableWholeComponent
import com.symelix.android.Utils.compose.RemoveGiftCardDialog
import com.symelix.android.Utils.compose.XclusiveCouponPopup
import com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams
import com.symelix.android.mvvm.cart.payment.model.ResPopup
import com.symelix.android.mvvm.cart.payment.model.ResXClusive
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * These flags live at file level, not in remember. Every CustomSwitch shares them, and they keep
 * their value across recompositions. They are reset to false when a switch leaves the composition,
 * so a dialog does not reopen by itself the next time a switch is composed.
 */
private var popupVisible = mutableStateOf(false)
/**
 * Internal rather than private, so code elsewhere in the module can read or set it. It is the same
 * state object that the remove dialog below is bound to.
 */
internal var removeDialogVisible = mutableStateOf(false)

/**
 * Draws a pill-shaped toggle whose thumb slides between the ends of the track, and hosts both of
 * its dialogs. Any change to the points goes through the view model callbacks, which set isOn. The
 * dialogs close as soon as the user picks an option, without waiting for that result.
 */
@Composable
fun CustomSwitch(
    checked: Boolean,
    width: Dp = 28.dp,
    height: Dp = 16.dp,
    checkedTrackColor: Color = Color(0xFF35898F),
    uncheckedTrackColor: Color = Color(0xFFE0E0E0),
    thumbPadding: Dp = 1.dp,
    borderWidth: Dp = 0.dp,
    cornerPercent: Int = 50,
    iconPadding: Dp = 0.dp,
    iconSize: Dp = 13.dp,
    showPopup: Boolean?,
    popup: ResPopup?,
    viewModel: PaymentViewModel2,
) {
    // Remembered so clickable gets the same source on every recomposition. Passing indication =
    // null below turns off the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // remember keeps only the first checked value, so a later change to the parameter would be
    // ignored without the LaunchedEffect below.
    var isOn by remember { mutableStateOf(checked) }

    // Keeps the local switch state in sync with the incoming value
    LaunchedEffect(checked) {
        // Restarts whenever checked changes and overwrites any optimistic value. Example: the user
        // applies points and onSuccess sets isOn to true; once the parent recomposes with
        // isApplied true, this writes the same value again.
        isOn = checked
    }

    // Closes the shared dialogs when this switch leaves the composition
    DisposableEffect(Unit) {
        // The flags are shared, so disposing any one switch closes the dialogs for every switch
        // still on screen.
        onDispose {
            popupVisible.value = false
            removeDialogVisible.value = false
        }
    }

    val isEnabled = remember { mutableStateOf(true) }

    // Target bias 1f puts the thumb at the right end (on) and -1f at the left end (off). The thumb
    // animates between the two.
    val alignment by animateAlignmentAsState(
        if (isOn) 1f else -1f
    )

    Box(
        modifier = Modifier
            .size(width = width, height = height)
            .border(
                width = borderWidth,
                color = if (isOn) checkedTrackColor else uncheckedTrackColor,
                shape = RoundedCornerShape(percent = cornerPercent)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Taps do nothing while otpVerifiedState is true. Each apply or remove path below
                // sets it to true before calling the view model.
                if (!viewModel.otpVerifiedState.value) {
                    // Off, showPopup true and popup present: open the coupon popup. Off and
                    // showPopup false: apply directly. On: ask to confirm removal. Off with
                    // showPopup null, or with showPopup true but popup null, matches no branch, so
                    // the tap is ignored.
                    if (!isOn && showPopup == true && popup != null) {
                        popupVisible.value = true
                    } else if (!isOn && showPopup == false) {
                        // The switch stays off until onSuccess turns it on and records the applied
                        // totals for analytics. onError makes sure it reads off.
                        viewModel.otpVerifiedState.value = true
                        viewModel.addXclusivePoints(onSuccess = {
                            isOn = true
                            viewModel.trackXclusiveApplied(
                                it?.appliedRewards?.toString(),
                                it?.totalPoints?.toString(),
                                it?.subtotal?.toString(),
                                it?.netPayable?.toString()
                            )
                        }, onError = {
                            isOn = false
                        })
                    } else if (isOn) {
                        // Removal itself waits for confirmation in the dialog below.
                        removeDialogVisible.value = true
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The filled track. Because its color follows isOn, the whole pill changes color when the
        // switch toggles, while the thumb moves by the animated bias alignment.
        Box(
            modifier = Modifier
                .background(
                    color = if (isOn) checkedTrackColor else uncheckedTrackColor,
                    shape = CircleShape
                )
                .padding(start = thumbPadding, end = thumbPadding)
                .fillMaxSize(),
            contentAlignment = alignment
        ) {
            // The content description names the action a tap would take, not the current state.
            Image(
                painter = painterResource(id = R.drawable.ic_white_circle_payment),
                contentDescription = if (isOn) "Remove Xclusive Points" else "Apply Xclusive Points",
                modifier = Modifier
                    .size(iconSize)
                    .padding(iconPadding)
            )
        }
    }

    // Shows the generic remove dialog with a discount icon whenever removeDialogVisible is true.
    // The first lambda only closes it; the second performs the removal.
    CustomDialog(removeDialogVisible, true, true, false) {
        RemoveGiftCardDialog(
            painterResource(id = R.drawable.ic_discount_payment),
            {
                removeDialogVisible.value = false
            },
            {
                viewModel.otpVerifiedState.value = true
                // Optimistic flip in both outcomes: success turns the switch off and tracks the
                // remaining totals, failure puts it back on.
                viewModel.removeXclusivePoints(onSuccess = {
                    isOn = false
                    viewModel.trackXclusiveRemoved(
                        it?.totalPoints?.toString(),
                        it?.subtotal?.toString(),
                        it?.netPayable?.toString(),
                        it?.xclPoints?.toString()
                    )
                }, onFailure = {
                    isOn = true
                })
                // Closes right away while the removal request is still running. The switch only
                // moves when one of the callbacks fires.
                removeDialogVisible.value = false
            },
            RemoveGiftCardDialogParams(
                "",
                stringResource(id = R.string.are_you_sure_you_want_to_remove_the_xclusive),
                stringResource(id = R.string.cancel),
                stringResource(id = R.string.remove)
            )
        )
    }

    // Bound to popupVisible, which the click handler sets only for a switch that is off, with
    // showPopup true and a non-null popup. The first choice applies the points; the second leaves
    // the switch off.
    CustomDialog(popupVisible, true, true, false) {
        XclusiveCouponPopup(
            {
                // Same apply path as the direct tap, plus a popup analytics event tagged "XCL" on
                // success. The popup fields are read with safe calls because the parameter is
                // nullable.
                viewModel.otpVerifiedState.value = true
                viewModel.addXclusivePoints(onSuccess = {
                    isOn = true
                    viewModel.trackXclusiveApplied(
                        it?.appliedRewards?.toString(),
                        it?.totalPoints?.toString(),
                        it?.subtotal?.toString(),
                        it?.netPayable?.toString()
                    )
                    viewModel.analyticsTracker.trackApplyCouponPopup(
                        HashMap(),
                        popup?.keepCoupon?.couponValue?.toString(),
                        popup?.removeCoupon?.xclusiveValue?.toString(),
                        popup?.keepCoupon?.appliedCoupon,
                        "XCL"
                    )
                }, onError = {
                    isOn = false
                })
                // Closes before the add request finishes, so the switch moves only when onSuccess
                // or onError runs.
                popupVisible.value = false
            },
            {
                // No view model call on this path. The switch is just kept off and the choice is
                // tracked with the "Coupon" tag.
                isOn = false
                viewModel.analyticsTracker.trackApplyCouponPopup(
                    HashMap(),
                    popup?.keepCoupon?.couponValue?.toString(),
                    popup?.removeCoupon?.xclusiveValue?.toString(),
                    popup?.keepCoupon?.appliedCoupon,
                    "Coupon"
                )
                popupVisible.value = false
            },
            popup
        )
    }
}


/**
 * Builds the gradient banner and card for Xclusive points. isApplied has three outcomes: true
 * shows the icon, gradient border and checked switch; false shows the total points, spacer, info
 * icon and solid border; null shows none of the false-only parts, a solid border and an unchecked
 * switch.
 */
@Composable
fun XClusivePointsUI(
    text: String?,
    clusive: ResXClusive?,
    paymentViewModel: PaymentViewModel2,
    onInfoClick: ((String?) -> Unit)?,
) {
    // Horizontal gradient behind the whole section, running through three colors from left to
    // right.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.color_FFF9DC),
                        colorResource(id = R.color.color_FFD7F5),
                        colorResource(id = R.color.color_BEB3FF)
                    )
                )
            )
    ) {
        // Everything inside, including the switch, is wrapped by DisableWholeComponent together
        // with the isApplicable flag from the data.
        DisableWholeComponent(clusive?.data?.isApplicable, modifier = Modifier) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // A null text renders as an empty line, which still takes up the padded
                        // space.
                        val points = text ?: ""
                        Text(
                            text = points,
                            modifier = Modifier.padding(start = 20.dp, top = 10.dp),
                            color = colorResource(id = R.color.color_4E555E),
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.inter_semibold)),
                            letterSpacing = 0.15.sp,
                            lineHeight = 22.sp
                        )
                    }
                    // Compared with == false, so the total points are hidden while isApplied is
                    // null as well as when it is true.
                    if (clusive?.data?.isApplied == false) {
                        // The trailing space separates the label from the points value in the next
                        // Text. For example, label "Total" and points "120" read as "Total 120".
                        val xclusiveText = "${clusive?.data?.totalPointsLabel ?: ""} "
                        Text(
                            text = xclusiveText,
                            modifier = Modifier.padding(top = 10.dp),
                            style = TextStyle(
                                fontSize = 10.sp,
                                lineHeight = 22.sp,
                                letterSpacing = 0.15.sp,
                                fontFamily = FontFamily(Font(R.font.inter_regular)),
                                color = colorResource(id = R.color.color_4F3267)
                            )
                        )
                        Text(
                            text = clusive?.data?.totalPoints ?: "",
                            modifier = Modifier.padding(end = 20.dp, top = 10.dp),
                            style = TextStyle(
                                fontSize = 10.sp,
                                lineHeight = 22.sp,
                                letterSpacing = 0.15.sp,
                                color = colorResource(id = R.color.color_4F3267),
                                fontFamily = FontFamily(Font(R.font.inter_semibold))
                            )
                        )
                    }
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 20.dp)
                        .background(color = Color.White, shape = RoundedCornerShape(12.dp)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // Border brush depends on isApplied. With Offset.Infinite as its end, the
                    // gradient runs diagonally across the box to its bottom-right corner.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(Color.White)
                            .border(
                                width = 1.dp,
                                brush = if (clusive?.data?.isApplied == true) {
                                    Brush.linearGradient(
                                        colors = listOf(
                                            colorResource(id = R.color.color_8863FB),
                                            colorResource(id = R.color.color_DE57E5)
                                        ),
                                        start = Offset.Zero,
                                        end = Offset.Infinite
                                    )
                                } else {
                                    SolidColor(colorResource(id = R.color.color_CFC1FF))
                                },
                                shape = RoundedCornerShape(12.dp)
                            )
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon comes from the data and is loaded asynchronously through
                            // Coil, so it may appear after the rest of the card.
                            if (clusive?.data?.isApplied == true) {
                                Column {
                                    Image(
                                        painter = rememberAsyncImagePainter(clusive?.data?.icon),
                                        contentDescription = "Xclusive points applied",
                                        modifier = Modifier
                                            .padding(start = 13.dp, top = 17.dp, end = 0.dp, bottom = 17.dp)
                                            .width(18.dp)
                                            .height(18.dp)
                                    )
                                }
                            }
                            // Stands in for the applied icon, so the text column does not sit
                            // flush against the border when the points are not applied.
                            if (clusive?.data?.isApplied == false) {
                                Spacer(modifier = Modifier.width(5.dp))
                            }
                            // Weight 1f lets the text take all the leftover width, which keeps the
                            // switch column at the right edge.
                            Column(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .weight(1f)
                            ) {
                                // If both the label and the points are null, this renders as a
                                // single space.
                                Text(
                                    text = "${clusive?.data?.redeemPointsLabel ?: ""} ${clusive?.data?.formattedRedeemPoints ?: ""}",
                                    modifier = Modifier
                                        .padding(start = 10.dp, top = 7.dp)
                                        .align(Alignment.Start),
                                    style = TextStyle(
                                        fontSize = 12.sp,
                                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                        lineHeight = 22.sp,
                                        letterSpacing = 0.15.sp,
                                        color = colorResource(id = R.color.color_4F3267)
                                    )
                                )
                                Row(
                                    modifier = Modifier
                                        .align(Alignment.Start)
                                        .padding(start = 12.dp, top = 2.dp, bottom = 10.dp)
                                ) {
                                    Text(
                                        text = clusive?.data?.subtitle ?: "",
                                        modifier = Modifier,
                                        color = colorResource(id = R.color.color_8863FB),
                                        fontSize = 10.sp,
                                        fontFamily = FontFamily(Font(R.font.inter_regular)),
                                        letterSpacing = 0.15.sp,
                                        lineHeight = 14.sp
                                    )
                                    // The info icon shows only when isApplied is exactly false. A
                                    // tap passes data.info, which may be null, to onInfoClick, and
                                    // nothing happens when no callback was given.
                                    if (clusive?.data?.isApplied == false) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_info_payment),
                                            contentDescription = "Information about Xclusive points",
                                            modifier = Modifier
                                                .width(15.dp)
                                                .height(15.dp)
                                                .padding(start = 3.dp)
                                                .clickable(
                                                    interactionSource = MutableInteractionSource(),
                                                    indication = null
                                                ) {
                                                    onInfoClick?.invoke(clusive?.data?.info)
                                                },
                                            alignment = Alignment.Center
                                        )
                                    }
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .padding(top = 18.dp, end = 18.dp, bottom = 18.dp)
                                    .wrapContentWidth()
                                    .align(Alignment.CenterVertically)
                            ) {
                                // checked is false unless isApplied is exactly true.
                                // isCouponApplied becomes showPopup, so when it is null an off
                                // switch ignores taps.
                                CustomSwitch(
                                    checked = clusive?.data?.isApplied == true,
                                    checkedTrackColor = colorResource(id = R.color.color_8863FB),
                                    uncheckedTrackColor = colorResource(id = R.color.color_979797),
                                    showPopup = clusive?.data?.isCouponApplied,
                                    popup = clusive?.popup,
                                    viewModel = paymentViewModel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}


// Animates a horizontal bias between -1 and 1 into an alignment for the switch thumb
@Composable
private fun animateAlignmentAsState(targetAlignment: Float): State<BiasAlignment> {
    // Uses the default animation spec, and restarts the animation from the current value whenever
    // the target flips between -1 and 1.
    val animatedAlignment by animateFloatAsState(targetAlignment)

    // Remembered without keys: the derived state reads the animated float on every frame, so it
    // does not need to be recreated.
    return remember {
        // Builds a new BiasAlignment each time the animated value changes. Midway through a toggle
        // from -1 to 1, bias 0 centers the thumb.
        derivedStateOf {
            BiasAlignment(horizontalBias = animatedAlignment, verticalBias = 0f)
        }
    }
}
