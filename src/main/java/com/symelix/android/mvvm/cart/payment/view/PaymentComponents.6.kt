package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.clickableWithIndex
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel
import com.symelix.android.mvvm.util.showToast

@Composable
fun UpiIcon(
    iconUrl: String = "",
    label: String = "",
    selectedValue: String = "",
    packageName: String = "",
    selectedIndex: Int = -1,
    paymentViewModel: PaymentViewModel,
    onClick: () -> Unit = {},
    onOtherClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    // Runs on every recomposition of a selected tile, so the view model keeps the value and
    // package of whichever tile is currently selected.
    applyUpiSelection(
        paymentViewModel = paymentViewModel,
        isSelected = isSelected,
        selectedValue = selectedValue,
        packageName = packageName
    )

    val imageSize = 27.dp
    // A third of the tick size, in pixels. 27dp / 3 = 9dp, which is 18 px at density 2.0.
    val paddingPx = with(LocalDensity.current) { (imageSize / 3).roundToPx() }
    // Delegates to the view model's state, so a write to index here is seen by every tile. -1
    // means nothing is chosen yet.
    var index by remember { paymentViewModel.selectedUpiIndex() }
    val selectedBorder = Modifier
        .border(
            width = 1.dp,
            color = colorResource(id = R.color.button_color_2),
            shape = RoundedCornerShape(10.dp)
        )
    val unselectedBorder = Modifier
        .border(
            width = 0.dp,
            color = colorResource(id = R.color.white),
            shape = RoundedCornerShape(10.dp)
        )

    // Shown for apps that are not installed: tapping tells the user to install the app
    var modifier1 = Modifier
        .graphicsLayer { alpha = 0.5f }
        .clickableWithIndex {
            "Please install $label app and register with your bank to proceed".showToast(
                paymentViewModel.activity().baseContext,
                isCustom = true
            )
            onOtherClick()
        }

    var modifier = Modifier
        .graphicsLayer { alpha = 1f }
        .clickableWithIndex {
            // The other-UPI panel opens only for the "other" tile. Tapping any app tile hides it.
            paymentViewModel.otherUpiVisibility().targetState =
                selectedValue.equals("other", ignoreCase = true)
            // Set the selected index
            index = selectedIndex
            // Invoke the click callback
            onClick()
            paymentViewModel.onUpiAppSelected(selectedValue.toString())
        }

    if (selectedValue.equals("other", ignoreCase = true)) {
        // The "other" tile also takes the default only when nothing is chosen, and then opens the
        // other-UPI panel.
        if (index == -1) {
            index = selectedIndex
            paymentViewModel.otherUpiVisibility().targetState =
                selectedValue.equals("other", ignoreCase = true)
        }
    } else {
        // A non-"other" tile stays on the dimmed install-prompt modifier unless its package
        // matches an installed UPI app (case-insensitive). Only then does the full-opacity
        // selecting modifier replace it.
        if (paymentViewModel.installedUpiApps().isNotEmpty()) {
            paymentViewModel.installedUpiApps().forEachIndexed { _, value ->
                if (value.packageName.equals(packageName, ignoreCase = true)) {
                    // Only the first matching tile composed while nothing is chosen becomes the
                    // default. Later tiles see a non -1 index and leave the user's choice alone.
                    if (index == -1) {
                        index = selectedIndex
                    }
                    modifier1 = modifier
                }
            }
        }
        modifier = modifier1
    }

    Box(
        modifier = Modifier.padding(end = 0.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        Box(
            modifier = modifier.padding(top = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = if (isSelected) selectedBorder else unselectedBorder,
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = iconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White),
                        contentScale = ContentScale.Fit
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                if (label != null) {
                    Text(
                        text = label,
                        fontSize = 10.sp,
                        color = colorResource(id = R.color.color_6A6A6A)
                    )
                }
            }
        }
        // Check Icon at top-end
        if (isSelected) {
            IconButton(
                onClick = {},
                modifier = Modifier
                    .offset {
                        // Moves the tick right and up by paddingPx so it overhangs the tile's
                        // top-end corner.
                        IntOffset(
                            paddingPx,
                            -paddingPx
                        )
                    } // Adjust offset to fit within the bounds
                    .size(imageSize)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick_green),
                    contentDescription = "Check Icon",
                    tint = Color.Unspecified // Remove any color filter
                )
            }
        }
    }
}

/**
 * Puts every field back to its "nothing chosen" value. With the index at -1, the next composition
 * can pick a default tile again.
 */
fun clearPaymentState(paymentViewModel: PaymentViewModel) {
    // Clear UI state
    paymentViewModel.otherUpiVisibility().targetState = false
    paymentViewModel.selectedUpiIndex().value = -1
    paymentViewModel.upiIdInput().value = ""
    paymentViewModel.upiIdVerified().value = false
    paymentViewModel.upiIdError().value = ""
    paymentViewModel.upiPayEnabled().value = false
    paymentViewModel.upiVerifyResponse().value = null
}

fun applyUpiSelection(
    paymentViewModel: PaymentViewModel,
    isSelected: Boolean,
    selectedValue: String?,
    packageName: String?
) {
    // Unselected tiles write nothing, so they never overwrite the selected tile's value.
    if (!isSelected) {
        return
    }

    // A null value or package leaves the previously stored one unchanged.
    selectedValue?.let { paymentViewModel.selectedUpiValue().value = it }
    packageName?.let { paymentViewModel.setSelectedUpiPackage(it) }
}
