/*
 * Renders the body of an animated popup with an amount-or-grams segment switch, an input field and
 * a gradient apply button. All state is read from and written to PaymentViewModel2: tabIndex picks
 * the hint, amountInput and amountError back the field, and the button runs ApplyChoiceAction with
 * this popup's index. Nothing is drawn unless the caller's visibility flag is true. The class is
 * itself a composable function type, so an instance can be handed to an AnimatedVisibility content
 * slot and its invoke forwards to renderContent.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * The index is only forwarded to ApplyChoiceAction, so the view model is told which popup item the
 * apply button belongs to.
 */
internal class DigiGoldPopupContent(
    private val viewModel: PaymentViewModel2,
    private val data: ResRedeem.DigiGoldPopItemData,
    private val index: Int
) : @Composable (AnimatedVisibilityScope, MutableState<Boolean>) -> Unit {

    /**
     * The scope must come from an enclosing AnimatedVisibility, because the enter and exit
     * animations below are only available inside it.
     */
    @Composable
    fun renderContent(scope: AnimatedVisibilityScope, contentVisible: MutableState<Boolean>) {
        // When this is false, nothing is emitted.
        if (contentVisible.value) {
            // animateEnterExit is a member of AnimatedVisibilityScope, so the modifier is built
            // within with(scope).
            val animMod = with(scope) {
                // The two animateEnterExit calls combine, so the panel slides and fades at the
                // same time. The white background is applied first, so it moves along with the
                // content.
                Modifier
                    .background(Color.White)
                    .animateEnterExit(enter = slideInVertically(), exit = slideOutVertically())
                    .animateEnterExit(enter = fadeIn(), exit = fadeOut())
            }

            Column(modifier = animMod) {
                // These float values are turned into dp where they are used. horizontalPadding
                // also serves as the button's bottom padding and as the label's inner padding.
                val horizontalPadding = 16f
                val cardPadding = 24f

                // Amount / grams segment switch
                Box(
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding.dp,
                            top = cardPadding.dp,
                            end = horizontalPadding.dp
                        )
                        .fillMaxWidth()
                        .background(colorResource(R.color.color_F0ECFF), RoundedCornerShape(10.dp))
                ) {
                    // Choosing a segment redraws the popup's rates.
                    segmentButton(viewModel.tabIndex, viewModel) { viewModel.refreshExchangeState() }
                }

                // Amount or grams input field
                val inputModifier = Modifier
                    .padding(
                        start = horizontalPadding.dp,
                        top = cardPadding.dp,
                        end = horizontalPadding.dp
                    )
                    .fillMaxWidth()
                // A tabIndex of 0 gives the amount hint. Any other value, such as 1, gives the
                // grams hint. Because tabIndex is state, switching segments recomposes the field
                // with the new hint.
                val placeholder = if (viewModel.tabIndex.value == 0) "Enter Amount" else "Enter Grams"
                val textSize = 12.sp
                val inputFontWeight = FontWeight.Bold
                val amountError = viewModel.amountError
                // The field edits viewModel.amountInput directly, so the view model sees each
                // keystroke without any extra callback. The keyboard is set to decimal entry with
                // a Next action, and input is limited to 16 characters.
                ComposeUtils.EditTextWidget(
                    modifier = inputModifier,
                    textState = viewModel.amountInput,
                    hint = placeholder,
                    fontSize = textSize,
                    fontWeight = inputFontWeight,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Next),
                    errorState = amountError,
                    prefix = "",
                    onErrorClear = ClearErrorAction(viewModel)::clearError,
                    maxLength = 16
                )

                // Fixed 28 dp gap between the input field and the apply button.
                Spacer(Modifier.height(28.dp))

                // Gradient apply button
                Box(
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding.dp,
                            end = horizontalPadding.dp,
                            bottom = horizontalPadding.dp
                        )
                        .background(
                            Brush.linearGradient(
                                listOf(Color(0xFFF37CFA), Color(0xFF8863FB)),
                                start = Offset(0.0f, 0.0f),
                                end = Offset.Infinite
                            ),
                            RoundedCornerShape(14.dp)
                        )
                        .fillMaxWidth()
                        .clickable(onClick = ApplyChoiceAction(viewModel, index)::applyChoice)
                ) {
                    // The label column fills the button box and centres its single Text on both
                    // axes.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(horizontalPadding.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null buttonText becomes an empty label, because Text needs a non-null
                        // String.
                        val labelText = data.buttonText ?: ""
                        Text(
                            text = labelText,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = ComposeUtils.appFontFamily()
                        )
                    }
                }
            }
        }
    }

    /**
     * This delegates so an instance can be passed wherever a composable lambda of this shape is
     * expected.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, contentVisible: MutableState<Boolean>) {
        // Delegating keeps the rendering logic callable by name while still meeting the
        // function-type contract.
        renderContent(scope, contentVisible)
    }
}
