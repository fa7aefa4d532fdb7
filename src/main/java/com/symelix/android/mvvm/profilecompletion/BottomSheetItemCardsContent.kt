/*
 * Draws one selectable row of a bottom sheet: the item's text on the left, a radio button on the
 * right, and a 1-dp divider across the full width below. The row keeps no selection state; the
 * caller supplies checked and receives the item's text through onValueChange when the button is
 * tapped, so the choice shows only once the caller renders the row again with a new checked value.
 * The caller's interactionSource is handed to the radio button for its press and ripple
 * interactions.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

/**
 * All inputs are fixed at construction, so a changed text or checked value needs a new instance.
 */
class BottomSheetItemCardsContent(
    private val text: String,
    private val checked: Boolean,
    private val onValueChange: (String) -> Unit,
    private val interactionSource: MutableInteractionSource
) {
    @Composable
    fun Render() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 19.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As the row's only weighted child, weight(0.92f) lets the text take all the width
                // left after the 24-dp button, and wrapContentWidth(Alignment.Start) keeps short
                // text at the left of that space.
                ComposeUtils.StyledText(
                    text = text,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .weight(0.92f)
                        .wrapContentHeight(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                    lineHeight = 16.sp
                )
                // A tap reports the displayed text, not a position, so the caller tells items
                // apart by their text.
                RadioButton(
                    selected = checked,
                    onClick = { onValueChange(text) },
                    modifier = Modifier.size(24.dp),
                    interactionSource = interactionSource,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(id = R.color.txt_purple),
                        unselectedColor = colorResource(id = R.color.blue_magenta),
                        disabledColor = Color.Unspecified
                    )
                )
            }
            // Divider line below the item
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.purple_grey))
            ) {
            }
        }
    }
}
