package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.AppUtils

/**
 * Stateless toggle: background and icon tint follow `selected`, so the caller must change
 * `selected` inside `function` for the look to update.
 */
@Composable
fun ImageToggleButton(image: Painter, selected: Boolean, function: () -> Unit) {
    // Clipping comes first so the 24dp rounding also bounds the background. Passing a null
    // indication means no ripple is drawn on click.
    Box(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(24.dp))
            .pointerInput(Unit) { detectTapGestures(onTap = { }) }
            .background(
                color =
                if (selected) colorResource(id = R.color.tag_text_color)
                else colorResource(id = R.color.white)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { function() }
            .padding(horizontal = 8.dp)
    ) {
        // A 28dp box with 6dp padding on each side leaves a 16dp glyph.
        Image(
            painter = image,
            contentDescription = "Toggle Button",
            modifier = Modifier
                .size(28.dp)
                .padding(6.dp)
                .graphicsLayer(spotShadowColor = Color.Transparent),
            colorFilter = ColorFilter.tint(
                if (selected) Color.White else Color(R.color.transparent)
            )
        )
    }
}

private fun handleValue(listingViewModel: ListingViewModel, value: String) {
    // Comparing with true sends a null flag down the disabled branch.
    if (AppUtils.isFlagEnabled() == true) {
        if (AppUtils.containsValue(value)) {
            handleContainedValue(listingViewModel, value)
        } else {
            handleNewValue(listingViewModel, value)
        }
    } else {
        handleValueWhenDisabled(listingViewModel, value)
    }
}

@Composable
fun Item(
    listingViewModel: ListingViewModel,
    imgUrl: String,
    text: String,
    someBoolean: Boolean,
    anotherBoolean: Boolean,
    onItemClick: () -> Unit
) {
    // Both states are seeded only on first composition, so later changes to someBoolean or
    // anotherBoolean are not picked up by this item.
    var isExpanded by remember { mutableStateOf(anotherBoolean) }
    var isSelected by remember { mutableStateOf(someBoolean) }

    val textColor = if (isSelected)
        R.color.txt_purple
    else
        R.color.tag_text_color

    Column(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Both flags flip on every click, so they stay equal only if they start equal.
                isExpanded = !isExpanded
                isSelected = !isSelected
                // Keeps the view model's count in step with this item's state
                if (isExpanded)
                    // Expanding adds one and collapsing subtracts one, so an even number of clicks
                    // leaves pageSize where it started.
                    listingViewModel.pageSize = listingViewModel.pageSize + 1
                else
                    listingViewModel.pageSize = listingViewModel.pageSize - 1
                // Runs after the local state and pageSize are updated, so the callback sees the
                // new pageSize.
                onItemClick()
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ImageFromUrl(imgUrl, isSelected)

        Row(
            modifier = Modifier
                .padding(top = 6.dp, bottom = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelected)
                Image(
                    painter = painterResource(R.drawable.circle_tick),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .padding(horizontal = 2.dp),
                )
            // Long labels are cut to two lines with an ellipsis.
            ComposeUtils.CustomText(
                text,
                textAlign = TextAlign.Center,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                textColor = colorResource(id = textColor),
                letterSpacing = 0.15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
