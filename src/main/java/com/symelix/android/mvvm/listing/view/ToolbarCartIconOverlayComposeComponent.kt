/*
 * Draws a full-screen dimmed overlay with shortcut actions aligned to its top-right corner, and
 * turns each tap into a flag change plus an event for the listing screen. All state comes from the
 * ListingViewModel passed in. fabExpanded is read and flipped on every handled tap, cartCount and
 * secondaryCartCount drive the badges, and listingFlow receives ListingFlowState events emitted in
 * viewModelScope. A tap on the dim area flips fabExpanded and emits HideShowFAB with the new
 * value. A tap on a shortcut icon emits its navigation event and flips fabExpanded without
 * emitting HideShowFAB. The second shortcut row is composed only when AppUtils.isNonIndianLocale()
 * returns false.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; every flag and count is read straight from the view model during
 * composition, and every tap writes back to it.
 */
@Composable
fun ToolbarCartIconOverlayComposeComponent(viewModel: ListingViewModel) {

    // The backdrop fills the whole parent, so any tap that no icon consumes lands here; indication
    // = null means no ripple or highlight is drawn on press.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.color_d9393939))
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {
                    viewModel.fabExpanded.value = !viewModel.fabExpanded.value
                    if (viewModel.fabExpanded.value) {
                        // The new flag value decides the event: if fabExpanded was false it
                        // becomes true and HideShowFAB(true) is emitted; if it was true it becomes
                        // false and HideShowFAB(false) is emitted. emit is a suspending call,
                        // which is why it runs inside a launched coroutine rather than directly in
                        // the click lambda.
                        viewModel.viewModelScope.launch {
                            viewModel.listingFlow.emit(ListingFlowState.HideShowFAB(true))
                        }
                    } else {
                        // Same emission path as the true branch, carrying false so listeners get
                        // the collapsed state.
                        viewModel.viewModelScope.launch {
                            viewModel.listingFlow.emit(ListingFlowState.HideShowFAB(false))
                        }
                    }
                },
            )
    ) {
        // The column is pinned to the top of the backdrop and stacks the shortcut rows top to
        // bottom, so the cart row always sits above the locale-gated row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp)
                .align(Alignment.TopCenter)
        ) {

            // Arrangement.End with the 16 dp end padding pushes the label and icon to the right
            // edge, label first and icon last.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Checkout Cart",
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 15.dp, bottom = 5.dp),
                    style = TextStyle(
                        color = colorResource(R.color.color_FFFFFF),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.inter_regular))
                    )
                )
                // Only this box around the icon is clickable, not the label. Because the inner
                // clickable consumes the tap, the backdrop handler does not run, so this handler
                // flips fabExpanded itself and HideShowFAB is not emitted on this path.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null,
                            onClick = {
                                viewModel.viewModelScope.launch {
                                    // The navigation event is launched first, and the flag is
                                    // flipped right after the launch call in the same click.
                                    viewModel.listingFlow.emit(ListingFlowState.OpenCartFragment)
                                }
                                viewModel.fabExpanded.value = !viewModel.fabExpanded.value
                            },
                        )
                ) {
                    // Box stacks its children, so the badge drawn after the image overlays it at
                    // the top-end corner.
                    Image(
                        painter = painterResource(R.drawable.ic_cart_overlay),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 5.dp)
                    )
                    // cart badge
                    if (viewModel.cartCount.value > 0) {
                        // The badge appears only for a count above zero; with a count of 3 it
                        // shows "3" centered in a fixed 15 by 10 dp purple rounded box at the
                        // icon's top-end corner. A count of zero or less draws no badge at all.
                        Text(
                            text = viewModel.cartCount.value.toString(),
                            modifier = Modifier
                                .padding(start = 0.dp)
                                .align(Alignment.TopEnd)
                                .size(15.dp, 10.dp)
                                .background(
                                    colorResource(R.color.purple_badge),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                            style = TextStyle(
                                color = colorResource(R.color.color_FFFFFF),
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }

           // The whole second row, with its label, icon, badge and click handler, is left out of
           // composition when isNonIndianLocale() returns true.
           if(!AppUtils.isNonIndianLocale()){
               Row(
                   modifier = Modifier
                       .fillMaxWidth()
                       .padding(top = 16.dp, end = 16.dp),
                   horizontalArrangement = Arrangement.End,
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   // Unlike the cart label, this text comes from a string resource, so it follows
                   // the app's resource localization.
                   Text(
                       text = stringResource(id = R.string.tah_cart),
                       modifier = Modifier
                           .wrapContentSize()
                           .padding(end = 15.dp, bottom = 5.dp),
                       style = TextStyle(
                           color = colorResource(R.color.color_FFFFFF),
                           fontSize = 10.sp,
                           fontFamily = FontFamily(Font(R.font.inter_regular))
                       )
                   )
                   // Mirrors the cart icon box: it emits openTahPage instead of OpenCartFragment,
                   // then flips fabExpanded, and likewise skips the HideShowFAB event.
                   Box(
                       modifier = Modifier
                           .wrapContentSize()
                           .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = {
                               viewModel.viewModelScope.launch { viewModel.listingFlow.emit(ListingFlowState.openTahPage) }
                               viewModel.fabExpanded.value = !viewModel.fabExpanded.value
                           })
                   ) {
                       // Same stacking as the cart icon, so the badge below overlays this image's
                       // top-end corner.
                       Image(
                           painter = painterResource(R.drawable.ic_tah_overlay),
                           contentDescription = null,
                           modifier = Modifier
                               .wrapContentSize()
                               .padding(bottom = 5.dp)
                       )
                       // tah badge
                       if (viewModel.secondaryCartCount.value > 0) {
                           // This badge shows the try-at-home cart count, and only when it
                           // is above zero. It uses the same fixed 15 by 10 dp box as the cart
                           // badge.
                           Text(
                               text = viewModel.secondaryCartCount.value.toString(),
                               modifier = Modifier
                                   .padding(start = 0.dp)
                                   .align(Alignment.TopEnd)
                                   .size(15.dp, 10.dp)
                                   .background(
                                       colorResource(R.color.purple_badge),
                                       RoundedCornerShape(5.dp)
                                   )
                                   .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                               style = TextStyle(
                                   color = colorResource(R.color.color_FFFFFF),
                                   fontSize = 10.sp,
                                   fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                   textAlign = TextAlign.Center
                               )
                           )
                       }
                   }
               }
           }
        }
    }
}
