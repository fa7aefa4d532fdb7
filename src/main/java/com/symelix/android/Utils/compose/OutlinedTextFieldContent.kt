/*
 * Composable block that draws the outlined border container of a Material 3 text field. It passes
 * each stored setting unchanged to OutlinedTextFieldDefaults.Container.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Container of the outlined text field in CLComposeOutlinedTextFields.
 */
internal class OutlinedTextFieldContent(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
    private val focusedBorderThickness: Dp,
    private val unfocusedBorderThickness: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The interaction source lets the container follow focus, so the border switches between
        // the focused and unfocused thickness. enabled and isError select the disabled or error
        // colors from colors.
        OutlinedTextFieldDefaults.Container(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
            shape = shape,
            focusedBorderThickness = focusedBorderThickness,
            unfocusedBorderThickness = unfocusedBorderThickness
        )
    }
}
