/*
 * Provides two sheet header layouts and a way for a Fragment to show a modal bottom sheet as an
 * overlay view. showBottomSheet finds the activity's content container, addContentToView adds a
 * new ComposeView to it, and that view hosts BottomSheetWrapper, which puts the caller's content
 * in a ModalBottomSheetLayout. The caller's content receives a dismiss callback, and the caller's
 * ModalBottomSheetState is passed down unchanged so the wrapper can drive it with show() and
 * hide(). Once the sheet returns to Hidden, the wrapper runs onDismiss and removes its own view.
 */
package com.symelix.android.Utils.compose

import android.util.Log
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.symelix.android.R
import kotlinx.coroutines.launch

/**
 * Draws a white rounded drag bar centred at the top, with a bold, start-aligned title below it, on
 * a purple_grey background. With the defaults the vertical stack is 11dp, a 5dp bar, 20dp, the
 * title, then 13dp.
 */
@Composable
fun BottomSheetHeader(
    title: String = "", // Optional title text
    barWidth: Dp = 39.dp,    // Width of the bar
    barCornerRadius: Dp = 2.dp,// Corner radius of the bar
    barHeight: Dp = 5.dp,    // Height of the bar
    titleStartPadding: Dp = 16.dp,   // Start padding for the title
    spacerHeight: Dp = 20.dp, // Space between the bar and the title
) {
    // Clipping the Box rounds only the top corners of the column's background, so the header's
    // lower edge stays square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.purple_grey)),
        ) {
            Spacer(Modifier.height(11.dp))
            // The Divider is used as the drag handle: thickness sets its height, and the clip
            // rounds its ends.
            Divider(
                modifier = Modifier.width(barWidth).wrapContentHeight()
                    .clip(RoundedCornerShape(barCornerRadius))
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                thickness = barHeight
            )
            Spacer(Modifier.height(spacerHeight))
            // The column has no alignment set, so the title sits at the start edge and is offset
            // only by titleStartPadding.
            StyledText(
                message = title,
                color = colorResource(R.color.blue_magenta),
                textSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
                letterSpacing = 0.1.sp,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = titleStartPadding)
            )
            Spacer(Modifier.height(13.dp))
        }
    }
}

/**
 * Variant with a centred title and subtitle inside 16dp horizontal padding, using fixed gaps of
 * 11dp, 21.5dp, 3dp and 20dp.
 */
@Composable
fun BottomSheetHeaderDigiGold(
    title: String = "", // Optional title text
    subtitle: String = "", // Optional subtitle text
    barWidth: Dp = 39.dp,    // Width of the bar
    barCornerRadius: Dp = 2.dp,// Corner radius of the bar
    barHeight: Dp = 5.dp,    // Height of the bar
    titleStartPadding: Dp = 16.dp,   // Not applied in this layout
    spacerHeight: Dp = 10.dp,   // Not applied in this layout
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.purple_grey))
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(11.dp))
            // No align modifier is needed here because the Column centres every child.
            Divider(
                modifier = Modifier.width(barWidth).wrapContentHeight()
                    .clip(RoundedCornerShape(barCornerRadius)),
                color = Color.White,
                thickness = barHeight
            )
            Spacer(Modifier.height(21.5.dp))
            StyledText(
                message = title,
                color = colorResource(R.color.blue_magenta),
                textSize = 13.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 16.sp,
                letterSpacing = 0.1.sp,
                textAlignment = TextAlign.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
            Spacer(Modifier.height(3.dp))
            StyledText(
                message = subtitle,
                color = colorResource(R.color.blue_magenta),
                textSize = 9.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 16.sp,
                letterSpacing = 0.1.sp,
                textAlignment = TextAlign.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Hosts the caller's content in a modal sheet, opens it on first composition, and tears down the
 * host view once the sheet is closed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BottomSheetWrapper(
    viewGroup: ViewGroup,
    composeView: ComposeView,
    content: @Composable (() -> Unit) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    onDismiss: (() -> Unit)?
) {
    val className = viewGroup.javaClass.simpleName
    val scope = rememberCoroutineScope()
    // Tells the Hidden value present at start apart from a Hidden value reached after the sheet
    // has been shown.
    val isVisible = remember { mutableStateOf(false) }
    // Only hides the sheet. Removal is left to the effect below, so closing from content, Back or
    // the layout's own gestures all take the same teardown path.
    val dismiss: () -> Unit = {
        scope.launch { modalBottomSheetState.hide() }
    }

    // Transparent, so the colours come from the sheet content itself, such as a header's
    // purple_grey, inside the 24dp top-rounded shape.
    val bgColor = Color.Transparent
    val contentColor = Color.Transparent

    val shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)

    // The main content is empty, so only the scrim and the sheet draw over the views beneath this
    // ComposeView.
    ModalBottomSheetLayout(
        sheetContent = {
            content {
                // This is the callback handed to the caller's content; invoking it closes the
                // sheet.
                dismiss()
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = shape,
        sheetBackgroundColor = bgColor,
        sheetContentColor = contentColor,
    ) {
    }

    // While this view is composed, Back hides the sheet rather than reaching the activity.
    BackHandler(onBack = dismiss)

    // Reruns on every state change. Trace: Hidden at start, with isVisible false, leads to show().
    // The state becomes Expanded, which is logged. The sheet is then closed and returns to Hidden.
    // isVisible is now true, so the effect calls hide(), runs onDismiss and removes the view.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        when (modalBottomSheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                if (isVisible.value) {
                    modalBottomSheetState.hide()
                } else {
                    // First composition: open the sheet instead of removing the view
                    isVisible.value = true
                    modalBottomSheetState.show()
                    return@LaunchedEffect
                }
                onDismiss?.invoke()
                // Removing the ComposeView disposes this composition, which also ends the
                // BackHandler and this effect.
                viewGroup.removeView(composeView)
            }

            else -> Log.i(className, "Bottom sheet ${modalBottomSheetState.currentValue} state")
        }
    }
}

/**
 * Adds the ComposeView last, so it draws above the group's existing children.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun addContentToView(
    viewGroup: ViewGroup,
    content: @Composable (() -> Unit) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    onDismiss: (() -> Unit)?
) {
    val composeView = ComposeView(viewGroup.context).apply {
        setContent {
            // Here this is the ComposeView from apply, which lets the wrapper remove itself later.
            BottomSheetWrapper(
                viewGroup = viewGroup,
                composeView = this,
                content = content,
                modalBottomSheetState = modalBottomSheetState,
                onDismiss = onDismiss
            )
        }
    }
    viewGroup.addView(composeView)
}

/**
 * requireActivity throws if the fragment is not attached. Each call adds its own ComposeView, so
 * two calls give two stacked sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Fragment.showBottomSheet(
    content: @Composable (() -> Unit) -> Unit,
    modalBottomSheetState: ModalBottomSheetState,
    onDismiss: (() -> Unit)? = null
) {
    val decoView: ViewGroup = requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
    addContentToView(decoView, content = content, modalBottomSheetState, onDismiss)
}
