/*
 * Draws the summary bar as a function object, so the fragment can pass it to a ConstraintLayout
 * where a @Composable () -> Unit is expected. Each invoke reads the total from the fragment's view
 * model and builds the click actions again from fragment and items. Nothing is kept between calls.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.padding
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import java.util.Locale

/**
 * The summary bar under the payment list, drawn in the scope of its ConstraintLayout: the total with
 * a "view order summary" link under it, which scrolls the list to its last widget, and the pay
 * button at the end, which submits the chosen payment. parentChanged and onChanged are kept only
 * for the callers' signature, as in PaymentContentLambda.
 */
internal class SummaryContentLambda(
    private val scope: ConstraintLayoutScope,
    private val parentChanged: Int,
    private val onChanged: () -> Unit,
    private val fragment: PaymentFragment,
    private val items: List<*>
) : @Composable () -> Unit {

    /**
     * The suppression covers the cast of items to List<WidgetUiModel>. Because the type is
     * generic, that cast checks only that items is a List, not what its elements are.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // createRefs, constrainAs and parent are members of ConstraintLayoutScope, so the whole
        // bar is built with scope as the receiver.
        with(scope) {
            val (summaryRef, viewSummaryRef, payNowRef) = createRefs()
            // The packed chain keeps the total and the link stacked together as one block.
            createVerticalChain(summaryRef, viewSummaryRef, chainStyle = ChainStyle.Packed)

            // The total reads summaryUiModel on each recomposition. It shows an empty text while
            // the model or its formattedTotal is null.
            Text(
                text = viewModelFrom(fragment).summaryUiModel.value?.formattedTotal ?: "",
                modifier = Modifier.constrainAs(summaryRef) {
                    start.linkTo(parent.start)
                    // The total's bottom links to the link's top, and the link's top links to the
                    // total's bottom. This two-way link is what the packed chain needs to hold
                    // them together, and both texts start at the parent's start.
                    bottom.linkTo(viewSummaryRef.top)
                },
                style = TextStyle(
                    color = colorResource(id = R.color.dark_purple),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            // The link has no ripple. A tap runs ScrollToEndAction with the fragment and the cast
            // items.
            Text(
                text = stringResource(id = R.string.view_order_summary),
                modifier = ComposeUtils.noRippleClickable(Modifier, ScrollToEndAction(fragment, items as List<WidgetUiModel>))
                    .constrainAs(viewSummaryRef) {
                        start.linkTo(parent.start)
                        top.linkTo(summaryRef.bottom)
                    },
                style = TextStyle(
                    color = colorResource(id = R.color.violet_link_color),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            // Pay now is upper-cased with Locale.ROOT, so the label does not follow the device's
            // casing rules. In its modifier, clip comes before background so the gradient gets
            // rounded corners. Padding comes after, so the gradient also fills the padding. The
            // click is outermost and covers the whole pill.
            Text(
                text = stringResource(id = R.string.pay_now).uppercase(Locale.ROOT),
                modifier = ComposeUtils.noRippleClickable(Modifier, MoreActionCallback(fragment))
                    .constrainAs(payNowRef) {
                        // The button is tied to the parent's end, top and bottom, so it sits at
                        // the right end, centred vertically.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.txt_purple_bold),
                                colorResource(id = R.color.txt_purple)
                            )
                        )
                    )
                    .padding(horizontal = 24.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily(),
                    letterSpacing = 1.sp
                )
            )
        }
    }
}
