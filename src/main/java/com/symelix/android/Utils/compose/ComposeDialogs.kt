/*
 * Compose building blocks for the app's dialogs and sheet headers. CustomDialog is the base: it
 * composes a platform Dialog only while a caller-owned MutableState<Boolean> is true, and
 * ComposeDialog, LoaderDialog and showComposeDialog reuse it with different dismiss rules. The
 * yes/no and alert dialogs all go through one private AlertDialog layout, and the many title
 * functions pass their padding straight to BottomSheetTitle. showComposeDialog attaches a
 * ComposeView to the activity's content root, and that view removes itself once the state turns
 * false. dialogOpen is one state shared by every caller of dialogOpenState.
 */
package com.symelix.android.Utils.compose

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import com.symelix.android.R
import com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams

/** Shows the content in a dialog while the state is true; dismissing it sets the state to false. */
@Composable
fun CustomDialog(
    state: MutableState<Boolean>,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    usePlatformDefaultWidth: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Returning before Dialog takes the dialog out of composition, so setting the state to false
    // from anywhere closes it. onDismissRequest below closes it that way on a back press or an
    // outside tap, when the properties allow them.
    if (!state.value) return
    Dialog(
        onDismissRequest = { state.value = false },
        properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = usePlatformDefaultWidth),
        content = content
    )
}

/** A dialog for the open state; with properties false it is not closed by a tap outside. */
@Composable
fun ComposeDialog(
    openState: MutableState<Boolean>,
    properties: Boolean = true,
    usePlatformDefaultWidth: Boolean = true,
    content: @Composable () -> Unit,
) = CustomDialog(openState, dismissOnClickOutside = properties, usePlatformDefaultWidth = usePlatformDefaultWidth, content = content)

/** A progress spinner over the screen while the state is true; it cannot be dismissed. */
@Composable
fun LoaderDialog(state: MutableState<Boolean>) =
    CustomDialog(state, dismissOnBackPress = false, dismissOnClickOutside = false) {
        // An 80 dp white square with 12 dp corners, with the spinner centred in it.
        Box(Modifier.size(80.dp).background(Color.White, RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(R.color.blue_magenta))
        }
    }

/**
 * Shared layout for the yes/no and alert dialogs: an optional 40 dp icon above a centred title, an
 * optional message, then the dismiss button on the left and the confirm button on the right.
 * onDismissRequest is onDismiss, so a back press or an outside tap runs the same action as the
 * first button.
 */
@Composable
private fun TwoButtonDialog(
    icon: Painter?, title: String, message: String?, dismissText: String, confirmText: String,
    onDismiss: () -> Unit, onConfirm: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismiss,
    title = {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            if (icon != null) Image(icon, contentDescription = null, modifier = Modifier.size(40.dp))
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
                color = colorResource(R.color.blue_magenta))
        }
    },
    text = message?.let { { Text(it, fontSize = 12.sp, textAlign = TextAlign.Center) } },
    buttons = {
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            TextButton(onClick = onDismiss) { Text(dismissText, fontWeight = FontWeight.Bold) }
            TextButton(onClick = onConfirm) { Text(confirmText, fontWeight = FontWeight.Bold) }
        }
    },
    shape = RoundedCornerShape(16.dp)
)

/**
 * No message is passed, so only the title and icon show. NO runs onDismiss, as does closing the
 * dialog, and YES runs onConfirm.
 */
@Composable
fun ConfirmationDialog(title: String, icon: Painter?, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    TwoButtonDialog(icon, title, null, "NO", "YES", onDismiss, onConfirm)

/** Asks to confirm removing a gift card: the first button cancels, the second removes. */
@Composable
fun RemoveGiftCardDialog(icon: Painter?, onCancel: () -> Unit, onRemove: () -> Unit, params: RemoveGiftCardDialogParams) =
    TwoButtonDialog(
        icon, params.title, null, params.buttonOneTitle.ifEmpty { "CANCEL" }, params.buttonTwoTitle.ifEmpty { "REMOVE" },
        onCancel, onRemove
    )

/**
 * Uses the gift-card dialog as is, so empty button titles in params also fall back to CANCEL and
 * REMOVE here.
 */
@Composable
fun RemoveBenefitDialog(icon: Painter?, onCancel: () -> Unit, onRemove: () -> Unit, params: RemoveGiftCardDialogParams) =
    RemoveGiftCardDialog(icon, onCancel, onRemove, params)

/**
 * The negative text labels the first (left) button, which runs onExitClick, as does dismissing the
 * dialog. The positive text labels the second button, which runs onPositiveClick.
 */
@Composable
fun showAlertContent(
    title: String, message: String, negativeBtnTxt: String, positiveBtnTxt: String,
    onPositiveClick: () -> Unit, onExitClick: () -> Unit,
) = TwoButtonDialog(null, title, message, negativeBtnTxt, positiveBtnTxt, onExitClick, onPositiveClick)

/** The bold title at the top of a bottom sheet. */
@Composable
fun BottomSheetTitle(
    title: String,
    startPadding: Dp = 20.dp, endPadding: Dp = 20.dp, spacing: Dp = 0.dp, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp,
) = Text(
    title,
    Modifier.fillMaxWidth().padding(start = startPadding, end = endPadding, top = topPadding + spacing, bottom = bottomPadding),
    color = colorResource(R.color.blue_magenta), fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.1.sp
)

/**
 * Passes each value through unchanged. Spacing adds to the top padding, so the defaults with
 * spacing = 8.dp give 28 dp above the title.
 */
@Composable
fun GetBottomSheetTitle(
    title: String,
    startPadding: Dp = 20.dp, endPadding: Dp = 20.dp, spacing: Dp = 0.dp, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp,
) = BottomSheetTitle(title, startPadding, endPadding, spacing, topPadding, bottomPadding)

object SheetHeader {
    @Composable
    fun Title(
        title: String,
        startPadding: Dp = 20.dp, endPadding: Dp = 20.dp, spacing: Dp = 0.dp, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp,
    ) = BottomSheetTitle(title, startPadding, endPadding, spacing, topPadding, bottomPadding)
}

object ComposeComponents {
    /**
     * A null modifier becomes the empty Modifier, so the Box only wraps the title; the title's own
     * padding still applies inside it.
     */
    @Composable
    fun TitleText(
        text: String, modifier: Modifier? = null,
        startPadding: Dp = 20.dp, endPadding: Dp = 20.dp, spacing: Dp = 0.dp, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp,
    ) = Box(modifier ?: Modifier) { BottomSheetTitle(text, startPadding, endPadding, spacing, topPadding, bottomPadding) }
}

/** Headers of the app's dialogs and sheets. */
object ComposeDialogs {
    /**
     * Start and end keep 20 dp and spacing stays 0, so only the vertical padding can be set.
     */
    @Composable
    fun HeaderText(text: String, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp) =
        BottomSheetTitle(text, topPadding = topPadding, bottomPadding = bottomPadding)

    /**
     * Only the start and top padding can be set; the end keeps 20 dp and the bottom keeps 0.
     */
    @Composable
    fun sheetHeading(text: String, paddingTop: Dp = 20.dp, paddingStart: Dp = 20.dp) =
        BottomSheetTitle(text, startPadding = paddingStart, topPadding = paddingTop)

    @Composable
    fun SheetTitle(
        text: String,
        startPadding: Dp = 20.dp, endPadding: Dp = 20.dp, spacing: Dp = 0.dp, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp,
    ) = BottomSheetTitle(text, startPadding, endPadding, spacing, topPadding, bottomPadding)

    /** A centred title with a subtitle under it. */
    @Composable
    fun dialogHeader(title: String, subtitle: String?, topPadding: Dp = 20.dp, bottomPadding: Dp = 0.dp) {
        // The top and bottom padding frame the whole block; the title and subtitle share the
        // accent colour and are both centred.
        Column(Modifier.fillMaxWidth().padding(top = topPadding, bottom = bottomPadding), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = colorResource(R.color.blue_magenta), fontSize = 14.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // A null or empty subtitle also drops the 6 dp spacer, so the column holds just the
            // title.
            if (!subtitle.isNullOrEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(subtitle, color = colorResource(R.color.blue_magenta), fontSize = 12.sp, textAlign = TextAlign.Center)
            }
        }
    }
}

/** Opens the content in the fragment's bottom sheet; onDismiss runs when the sheet closes. */
@OptIn(ExperimentalMaterialApi::class)
fun showBottomSheetWithDismiss(
    fragment: Fragment,
    content: @Composable (() -> Unit) -> Unit,
    sheetState: ModalBottomSheetState,
    onDismiss: () -> Unit,
) = fragment.showBottomSheet(content, sheetState, onDismiss)

/**
 * The wrapping lambda ignores the function argument that showBottomSheet hands its content, and no
 * dismiss action is passed on.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Fragment.showDialog(content: @Composable () -> Unit, modalSheetState: ModalBottomSheetState) =
    showBottomSheet({ content() }, modalSheetState)

/**
 * One state for the whole process, not one per screen: every caller of dialogOpenState reads and
 * writes this same instance.
 */
private val dialogOpen = mutableStateOf(false)

/** Whether the app's compose dialog is open; the dismiss actions set it to false before they run. */
fun dialogOpenState(): MutableState<Boolean> = dialogOpen

/** Shows the content in a dialog over the activity while the state is true, then removes it. */
fun Fragment.showComposeDialog(content: @Composable () -> Unit, state: MutableState<Boolean>) {
    // requireActivity throws when the fragment is not attached, so this must run while it is
    // attached. The view goes into the activity's content root, over the fragment's own views.
    val root = requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
    // Set before composing: if it were still false, CustomDialog would show nothing and the check
    // below would remove the view straight away.
    state.value = true
    val view = ComposeView(root.context)
    view.setContent {
        CustomDialog(state, content = content)
        // Once the dialog is dismissed, the view takes itself out. The removal is posted so that
        // it runs after the current composition pass rather than from inside it.
        if (!state.value) root.post { root.removeView(view) }
    }
    root.addView(view)
}
