/*
 * Bottom sheets and popups for the app's flows, plus state saving for the phone field. BottomSheet
 * wraps a BottomDrawer whose state the caller owns; it expands the drawer fully once it opens and
 * reports closes through onDismiss. BottomSheetWithCountryList gives the same framing to a
 * ModalBottomSheetLayout, whose sheet CountryList fills. PhoneInputStateConverter turns a
 * PhoneInputState into a list and back, and StateSavers builds a listSaver from it for saveable
 * state.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import kotlinx.coroutines.launch

/** A bottom drawer over the content; onDismiss runs each time the opened drawer closes. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    snackBarState: BottomDrawerState,
    onDismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
) {
    // The drawer starts closed; onDismiss runs only when a drawer that was open closes again.
    var wasOpen by remember { mutableStateOf(false) }
    // Keyed on isClosed: the first run finds the drawer closed with wasOpen false and does
    // nothing. Opening sets wasOpen, and every later close calls onDismiss, since wasOpen is never
    // reset.
    LaunchedEffect(snackBarState.isClosed) {
        if (!snackBarState.isClosed) wasOpen = true else if (wasOpen) onDismiss?.invoke()
    }
    // Its callers' sheets skip the half-way stop (skipHalfExpanded): an open drawer shows whole.
    LaunchedEffect(snackBarState.currentValue) {
        // expand suspends, which a LaunchedEffect allows. It moves a drawer that has settled at
        // Open on to Expanded.
        if (snackBarState.currentValue == BottomDrawerValue.Open) snackBarState.expand()
    }
    BottomDrawer(
        drawerContent = { sheetContent() },
        drawerState = snackBarState,
        drawerShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        content = content
    )
}

/**
 * Showing and hiding go through the caller's sheetState. The sheet gets the same 24 dp top corners
 * as BottomSheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWithCountryList(
    sheetState: ModalBottomSheetState,
    content: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
) = ModalBottomSheetLayout(
    sheetContent = { sheetContent() },
    sheetState = sheetState,
    sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    content = content
)

/** Country codes filtered by the search text; picking one sets it on the phone field and closes the sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CountryList(
    countries: List<FlagItemModel2>,
    sheetState: ModalBottomSheetState,
    searchField: MutableState<String>,
    mobileNumberField: OtpInputState,
) {
    val scope = rememberCoroutineScope()
    val query = searchField.value
    // A blank query keeps every country. Names match ignoring case, and dial codes match only as
    // typed; null fields are read as empty. For example, "ind" finds India by name and "+91" finds
    // +91 by code.
    val shown = countries.filter {
        query.isBlank() || it.name.orEmpty().contains(query, true) || it.onboardingDialCode.orEmpty().contains(query)
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The padding is zeroed so the title lines up with the column's own 16 dp padding.
        BottomSheetTitle("Search Country", startPadding = 0.dp, endPadding = 0.dp, topPadding = 0.dp)
        OutlinedTextField(
            value = query, onValueChange = { searchField.value = it }, singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            placeholder = { Text("Search Country name or code", fontSize = 12.sp) }
        )
        LazyColumn {
            // The filter reruns on each recomposition, so every keystroke in searchField rebuilds
            // the shown list.
            items(shown) { country ->
                Text(
                    "${country.name.orEmpty()} (${country.onboardingDialCode.orEmpty()})",
                    Modifier.fillMaxWidth().clickable {
                        // The pick is stored first, then the search is cleared so the next opening
                        // starts with the full list. hide suspends, so it is launched, and the
                        // sheet closes after the click returns.
                        mobileNumberField.country = country
                        searchField.value = ""
                        scope.launch { sheetState.hide() }
                    }.padding(vertical = 12.dp),
                    fontSize = 13.sp, color = colorResource(R.color.blue_magenta)
                )
                // A divider follows every row, the last one included.
                Divider()
            }
        }
    }
}

/** The plan benefit's details with a button to remove the benefit, and YES to redeem a plan that asks for it (onRedeem). */
@Composable
fun PopBenefitBottomSheet(onDismiss: () -> Unit, onRemove: () -> Unit, details: List<String>?, onRedeem: (() -> Unit)? = null) =
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().background(androidx.compose.ui.graphics.Color.White).padding(20.dp)) {
            // A null list shows no lines; each detail gets a bullet.
            details.orEmpty().forEach { Text("\u2022 $it", fontSize = 12.sp, modifier = Modifier.padding(vertical = 4.dp)) }
            // YES appears only when onRedeem is given; REMOVE and CLOSE always show.
            if (onRedeem != null) TextButton(onClick = onRedeem) { Text("YES", fontWeight = FontWeight.Bold, color = colorResource(R.color.blue_magenta)) }
            TextButton(onClick = onRemove) { Text("REMOVE", fontWeight = FontWeight.Bold, color = colorResource(R.color.blue_magenta)) }
            TextButton(onClick = onDismiss) { Text("CLOSE", fontWeight = FontWeight.Bold) }
        }
    }

/** Lets the user apply the order's xCLusive points or keep a coupon instead. */
@Composable
fun XclusiveCouponPopup(onApplyXclusive: () -> Unit, onUseCoupon: () -> Unit, popup: Any?) =
    CustomDialog(androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(true) }) {
        // The open state is remembered as true on first composition, and only CustomDialog's
        // dismiss sets it to false. The buttons run their callbacks and leave the state as it is.
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            Text("xCLusive points and coupons cannot be used together", fontSize = 13.sp, fontWeight = FontWeight.Bold)
            TextButton(onClick = onApplyXclusive) { Text("USE XCLUSIVE POINTS", fontWeight = FontWeight.Bold) }
            TextButton(onClick = onUseCoupon) { Text("KEEP COUPON", fontWeight = FontWeight.Bold) }
        }
    }

/** Saves a phone field's text and focus, and restores them into a new state. */
class PhoneInputStateConverter {
    /**
     * Text first, focus second; restore reads them back by these indexes.
     */
    fun save(state: PhoneInputState): List<Any?> = listOf(state.getText(), state.isFocused())

    fun restore(values: List<Any?>): PhoneInputState = PhoneInputState().apply {
        // The casts throw ClassCastException if the list was not made by save in this order.
        setText(values[0] as String)
        setFocused(values[1] as Boolean)
    }
}

object StateSavers {
    @JvmStatic
    fun create(converter: PhoneInputStateConverter): Saver<PhoneInputState, Any> =
        listSaver(save = { converter.save(it) }, restore = { converter.restore(it) })
}
