/*
 * Renders a padded column holding a single code-input field for a UPI id, with its state held in
 * PaymentViewModel2. The field's text, error, validation message and validating flag all come from
 * the view model. Typing is handled by UpiInputAction and trailing-icon taps by
 * UpiIconClickAction. Both receive the same isExpanded reference, so they share one expanded flag
 * rather than separate copies. The view model's redeemEnabledState chooses both the trailing icon
 * and its size. Because the class is itself a composable function type, an instance can be handed
 * over directly as content, and calling it renders the column.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.CCGenericCodeInputTextField
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

/**
 * isExpanded is a mutable reference handed to both action objects, so a value set through one is
 * the value the other reads; upiId may be null.
 */
internal class UpiExpandableContent(
    private val focusRequester: FocusRequester,
    private val label: String?,
    private val viewModel: PaymentViewModel2,
    private val isExpanded: Ref.BooleanRef,
    private val upiId: String?,
    private val onUpiChanged: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    fun RenderContent() {
        // The bare Modifier is the base for two separate chains, so the column's padding never
        // reaches the input field.
        val companion = Modifier
        // The padding arguments run start, top, end, bottom, giving 20 dp at the sides and 40 dp
        // above and below.
        val modifier: Modifier = companion
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(20f.dp, 40f.dp, 20f.dp, 40f.dp)
        Column(modifier = modifier) {
            // Attaching focusRequester lets the holder of the requester move focus into this
            // field, and focus changes are reported through onFocusChanged.
            val inputModifier: Modifier = companion
                .fillMaxWidth()
                .wrapContentHeight()
                .onFocusChanged(::onFocusChanged)
                .focusRequester(focusRequester)
            // A null label becomes an empty key.
            val key: String = label ?: ""
            // The verified icon appears only when redeemEnabledState is true; when it is false the
            // arrow icon is shown, and tapping it is then acted on.
            val iconPainter: Painter = if (viewModel.redeemEnabledState.value) {
                painterResource(R.drawable.ic_verified)
            } else {
                painterResource(R.drawable.ic_white_arrow_bg_purple_2)
            }
            // The size follows the same flag as the icon: 30 with the verified icon, 36 with the
            // arrow (false gives 36).
            val iconSize: Int = (if (viewModel.redeemEnabledState.value) 30 else 36)
            // A missing validation message is passed as an empty string. Icon taps go to
            // UpiIconClickAction.
            CCGenericCodeInputTextField(
                modifier = inputModifier,
                textState = viewModel.pendingRequest,
                hint = key,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                singleLine = true,
                readOnly = false,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                errorState = viewModel.cartMessage,
                onValueChange = UpiInputAction(isExpanded, viewModel),
                trailingIcon = iconPainter,
                trailingIconSize = iconSize,
                onTrailingIconClick = UpiIconClickAction(viewModel, isExpanded, upiId, onUpiChanged),
                validationMessage = viewModel.vpaValidationState.value?.status?.message ?: "",
                isValidating = viewModel.pendingAction.value,
                validatingState = viewModel.pendingAction
            )
        }
    }

    /**
     * Delegates so this instance can be passed wherever a composable content lambda is expected.
     */
    @Composable
    override fun invoke() {
        RenderContent()
    }
}
