/*
 * Turns one ResRedeem into Compose UI by acting as a composable function object. A caller builds
 * it with the redeem data, a coroutine scope, the payment view model and a keyboard controller,
 * then calls it inside a column. Data moves one way, from ResRedeem fields into text, an
 * async-loaded icon or ComposeUtils.StepProgressBar, and the shown body never writes to the redeem
 * or the view model while composing. User input leaves through two click handlers:
 * RedeemClickAction for the Add box and DismissDialogAction for the Remove text, both built from
 * the captured constructor values. Missing text fields render as empty strings instead of failing.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.ResLabels
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

import kotlinx.coroutines.CoroutineScope

/**
 * Draws the body of one redeem benefit card. A gradient card holds the title, an applied icon or a
 * step progress bar, the caption and amount, and an Add or Remove action picked from
 * labels.action. It is invoked with the card's column scope.
 */
internal class BenefitsRedeemCardContent(
    private val redeem: ResRedeem,
    private val scope: CoroutineScope,
    private val viewModel: PaymentViewModel2,
    private val platformHelper: SoftwareKeyboardController,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Built inside composition because colorResource is composable and resolves against the
        // current configuration. The same two-color pair is rebuilt separately for the Add button
        // background further down, so changing the card colors means changing both places.
        val cardBrush = Brush.horizontalGradient(
            listOf(
                colorResource(R.color.color_FFECFB),
                colorResource(R.color.color_E3F6FF)
            )
        )
        // These locals shadow the properties of the same names. Because the properties are vals,
        // each local holds the reference the object was built with, and the rest of the body reads
        // only the locals.
        val redeem = this.redeem
        val scope = this.scope
        val viewModel = this.viewModel
        val platformHelper = this.platformHelper

        // Outer gradient box
        Box(
            modifier = Modifier
                .padding(end = 1.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(cardBrush, RoundedCornerShape(10.dp))
        ) {
            // Inner clipped box
            Box(
                modifier = Modifier
                    .padding(4.dp, 4.dp, 4.dp, 16.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // Main column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.White),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Header column
                    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        // Header row: title and status
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // A null title becomes an empty Text instead of being skipped. That
                            // keeps two children in the SpaceBetween row, so the status icon or
                            // progress bar stays at the far end rather than moving to the start.
                            val title = redeem.title
                            val titleText = title ?: ""
                            Text(
                                titleText,
                                modifier = Modifier.padding(start = 10.dp, top = 6.dp),
                                style = TextStyle(
                                    color = colorResource(R.color.color_4F3267),
                                    fontSize = 12.sp,
                                    fontFamily = Font(R.font.inter_semibold).toFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                            // Applied: label icon; otherwise an optional progress bar
                            val labels: ResLabels? = redeem.labels
                            // The applied check wins over showProgress, so a redeem that is both
                            // applied and set to show progress shows only the icon. Comparing with
                            // true means any value other than true, including null if the field
                            // allows it, falls through to the progress branch.
                            if (labels != null && labels.isApplied == true) {
                                // The icon model is read again through redeem.labels rather than
                                // through the checked local. Coil loads it asynchronously, and the
                                // fixed 18 by 18 dp size keeps the slot the same while the image
                                // loads.
                                Image(
                                    painter = rememberAsyncImagePainter(redeem.labels?.icon),
                                    contentDescription = "Example Benefit Redeem Applied",
                                    modifier = Modifier
                                        .padding(top = 9.dp, end = 9.dp)
                                        .width(18.dp)
                                        .height(18.dp)
                                )
                            } else if (redeem.showProgress == true) {
                                val popupInfo = redeem.popupInfo
                                // With showProgress true but no popupInfo, nothing is drawn.
                                if (popupInfo != null) {
                                    val currentCount = popupInfo.currentCount
                                    val totalCount = popupInfo.totalCount
                                    val trackColor = colorResource(R.color.color_E9E9FF)
                                    // For example, a currentCount of 3 picks color_FAD860, while 4
                                    // or more picks color_75D167. That is the same resource passed
                                    // as the completed color, so from that count on both colors
                                    // match. The check reads popupInfo.currentCount directly,
                                    // which is the value already stored in currentCount above.
                                    val progressColorId: Int = if (popupInfo.currentCount < 4) {
                                        R.color.color_FAD860
                                    } else {
                                        R.color.color_75D167
                                    }
                                    val progressColor = colorResource(progressColorId)
                                    val completedColor = colorResource(R.color.color_75D167)
                                    // Arguments are passed by position, so reordering them changes
                                    // which value the progress bar receives. This call checks
                                    // neither count, so a currentCount above totalCount or a zero
                                    // total reaches the progress bar unchanged.
                                    ComposeUtils.StepProgressBar(
                                        currentCount,
                                        totalCount,
                                        trackColor,
                                        progressColor,
                                        completedColor,
                                        Modifier.padding(top = 9.dp, end = 9.dp)
                                    )
                                }
                            }
                        }
                    }

                    // Footer column
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // Footer row: texts and action button
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // Caption and amount stack in this column on the left. The action
                            // element sits at the bottom right through align(Alignment.Bottom) in
                            // the enclosing row.
                            Column {
                                val captionLabels = redeem.labels
                                // The caption comes from labels.amount, while the larger line
                                // below comes from redeem.amount. They are separate fields, and a
                                // null labels or a null amount inside labels yields an empty
                                // caption.
                                val caption = captionLabels?.amount
                                val captionText = caption ?: ""
                                Text(
                                    captionText,
                                    modifier = Modifier.padding(start = 8.dp),
                                    style = TextStyle(
                                        color = colorResource(R.color.color_4E555E),
                                        fontSize = 8.sp,
                                        fontFamily = Font(R.font.inter_regular).toFontFamily(),
                                        letterSpacing = 0.1.sp,
                                        lineHeight = 16.sp
                                    )
                                )
                                // Read straight from the redeem rather than from labels, so this
                                // line still shows its value when labels is null.
                                val amount = redeem.amount
                                val amountText = amount ?: ""
                                // The 8 dp bottom padding matches the bottom padding on both
                                // action controls, so with bottom alignment their lower edges sit
                                // at the same inset from the card's white area.
                                Text(
                                    amountText,
                                    modifier = Modifier.padding(start = 10.dp, top = 2.dp, bottom = 8.dp),
                                    style = TextStyle(
                                        color = colorResource(R.color.color_4E555E),
                                        fontSize = 12.sp,
                                        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
                                        letterSpacing = 0.1.sp,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                            // The match is exact and case-sensitive, so "add" or "ADD" shows no button. When labels or
                            // action is null, the comparison with "Add" and with "Remove" is false, and nothing is
                            // drawn.
                            if (redeem.labels?.action.equals("Add")) {
                                // The Add control is a Box with its own gradient background and a
                                // click handler. Setting indication to null means presses show no
                                // ripple, and a new MutableInteractionSource is created on each
                                // recomposition. The handler is a method reference bound to a new
                                // RedeemClickAction built from the four captured values. The click
                                // passes no arguments, so any data onRedeemClick uses comes from
                                // that object.
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.Bottom)
                                        .wrapContentHeight()
                                        .wrapContentWidth()
                                        .padding(end = 8.dp, bottom = 8.dp)
                                        .background(
                                            Brush.horizontalGradient(
                                                listOf(
                                                    colorResource(R.color.color_FFECFB),
                                                    colorResource(R.color.color_E3F6FF)
                                                )
                                            ),
                                            RoundedCornerShape(8.dp)
                                        )
                                        .clickable(
                                            interactionSource = MutableInteractionSource(),
                                            indication = null,
                                            onClick = RedeemClickAction(scope, redeem, viewModel, platformHelper)::onRedeemClick
                                        )
                                ) {
                                    // Both the Add and Remove labels come from buttonText, not
                                    // from action. Action only chooses the branch, so the shown
                                    // wording can differ from the matched value.
                                    val buttonText = redeem.labels?.buttonText
                                    val addText = buttonText ?: ""
                                    Text(
                                        addText,
                                        modifier = Modifier.padding(8.dp, 3.dp, 8.dp, 5.dp),
                                        style = TextStyle(
                                            color = colorResource(R.color.color_4F3267),
                                            fontSize = 10.sp,
                                            fontFamily = Font(R.font.inter_semibold).toFontFamily(),
                                            letterSpacing = 0.1.sp,
                                            lineHeight = 16.sp
                                        )
                                    )
                                }
                            } else if (redeem.labels?.action.equals("Remove")) {
                                // Remove draws clickable text with no background box. Its handler
                                // is bound to a DismissDialogAction that receives only the scope
                                // and keyboard controller, not the redeem or the view model.
                                val buttonText = redeem.labels?.buttonText
                                val removeText = buttonText ?: ""
                                Text(
                                    removeText,
                                    modifier = Modifier
                                        .padding(end = 13.dp, bottom = 8.dp)
                                        .align(Alignment.Bottom)
                                        .clickable(
                                            interactionSource = MutableInteractionSource(),
                                            indication = null,
                                            onClick = DismissDialogAction(scope, platformHelper)::openDialog
                                        ),
                                    style = TextStyle(
                                        color = colorResource(R.color.color_DE57E5),
                                        fontSize = 12.sp,
                                        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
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
