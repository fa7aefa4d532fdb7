/*
 * Builds the Compose pieces of the referral screen from optional UI models. Each section skips any
 * image, text or button whose data is null or blank. The phone and name fields read and write an
 * OtpInputState: every accepted edit replaces its text and clears its error flag. Small function
 * objects carry clicks to ReferralViewModel. They either open the share sheet or set the
 * login-required flag to false, and ReferralBottomSection reads that same flag to decide whether
 * its dialog is shown.
 */
package com.symelix.android.mvvm.referral.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import android.app.Dialog
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage
import com.symelix.android.Utils.compose.CustomButton
import com.symelix.android.mvvm.referral.model.uiModel.FaqList
import com.symelix.android.mvvm.referral.model.uiModel.ReferralChatShareModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralInstaModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralShareStyleModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralWelcomeModel
import com.symelix.android.R
import com.symelix.android.Utils.compose.OtpInputState
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.referral.model.uiModel.ReferralCarouselModel
import com.symelix.android.mvvm.referral.viewModel.ReferralFieldCollectionViewModel
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel

/**
 * Click handler for both share CTAs (welcome and share-style): invoking it asks the view model to
 * open the share sheet.
 */
private class ViewModelDismissAction(private val viewModel: ReferralViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.openShareSheet()
    }
}

/**
 * Callback that does nothing when invoked and returns Unit.
 */
private object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}

/**
 * Suspends until the requester finishes scrolling; the requester must be attached through a
 * bringIntoViewRequester modifier, as both form fields do with their field state's requester.
 */
@OptIn(ExperimentalFoundationApi::class)
private suspend fun BringIntoViewCoroutine(requester: BringIntoViewRequester) {
    requester.bringIntoView()
}

/**
 * Used for both dismissing the login-required dialog and its OK button; writing false makes
 * ReferralBottomSection stop emitting the dialog.
 */
private class HideDialogAction(private val viewModel: ReferralViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.getLoginRequiredState().value = false
    }
}

// Content type of each item: the item is looked up, but no type is given
class ListItemLookup(private val items: List<Any?>) : (Int) -> Any? {
    /**
     * Indexing still runs, so an index outside the list throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/**
 * Draws one carousel slot; the list and the model are expected to hold the same carousel items,
 * which keeps the last-index check in step with the LazyRow's item count.
 */
class IndexedItemContent(private val items: List<Any?>, private val model: ReferralCarouselModel) {
    @Composable
    operator fun invoke(args: LazyItemScope, idx: Int) {
        // Unchecked cast: a non-null element of another type throws ClassCastException; a null
        // element still emits the spacer and an image slot.
        val itm = items[idx] as ReferralCarouselModel.CarouselWidgetModel.Items?
        Spacer(Modifier.width(16.dp))
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()
        AsyncImage(model = itm?.bgImage ?: "", contentDescription = null, modifier = modifier)
        // Trailing spacer only for the last item, e.g. with 3 carousel items only idx 2 gets it; a
        // null carousel list gives size 0, so the target is -1 and no index matches.
        if (idx == (model.carouselWidget?.carouselItems?.size ?: 0) - 1) {
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * Callback that does nothing when invoked.
 */
private object EmptyClickHandler : () -> Unit {
    override fun invoke() = Unit
}

/**
 * Suspends while the field-collection view model fetches user info, so it can only be called from
 * a coroutine.
 */
private suspend fun PhoneNumberFetchCoroutine(viewModel: ReferralFieldCollectionViewModel) {
    viewModel.fetchUserInfo()
}

/**
 * Callback that does nothing when invoked.
 */
private object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}

/**
 * Composable content that draws the given painter at its own size with no content description.
 */
private class ShareIconContent(private val painter: Painter) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.wrapContentWidth().wrapContentHeight()
        Image(painter, contentDescription = null, modifier = modifier)
    }
}

/** The phone field of the referral details form; the dial code opens the country sheet. */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun MobileNumberField(
    fieldState: OtpInputState,
    viewModel: ReferralFieldCollectionViewModel,
    title: String,
    placeholder: String
) {
    // Remembered scope so the click handler, which runs outside composition, can launch the bottom
    // sheet's show call as a coroutine.
    val scope = rememberCoroutineScope()
    // The requester sits on the whole column, so bringing it into view reveals the title and error
    // text as well as the input.
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).bringIntoViewRequester(fieldState.bringIntoViewRequester)) {
        Text(title, fontSize = 12.sp, color = colorResource(R.color.blue_magenta))
        Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            Text(
                fieldState.country?.onboardingDialCode.orEmpty(),
                Modifier.padding(end = 8.dp, top = 18.dp).clickable(enabled = fieldState.enabled) {
                    // The dial code opens the country sheet only while the field is enabled.
                    scope.launch { viewModel.bottomSheetState.show() }
                },
                fontSize = 12.sp,
                color = colorResource(R.color.blue_magenta)
            )
            OutlinedTextField(
                value = fieldState.text,
                onValueChange = {
                    if (fieldState.isWithinMaxLength(it)) {
                        // Input longer than the allowed length is dropped, so the field keeps its
                        // previous text.
                        fieldState.text = it
                        // Any accepted edit clears an earlier error, so the message below vanishes
                        // as soon as the user types.
                        fieldState.updateErrorState(false)
                    }
                },
                modifier = Modifier.fillMaxWidth().focusRequester(fieldState.focusRequester),
                enabled = fieldState.enabled,
                placeholder = { Text(placeholder, fontSize = 12.sp) },
                isError = fieldState.isError(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
        }
        // The message comes from config data; when that is null the error row renders empty text.
        if (fieldState.isError()) {
            Text(viewModel.configData?.phoneError.orEmpty(), fontSize = 10.sp, color = colorResource(R.color.error_red))
        }
    }
}

/** A name field of the referral details form. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NameTextField(modifier: Modifier, fieldState: OtpInputState, title: String, placeholder: String) {
    // Unlike the phone field, the caller supplies the outer modifier and there is no length limit:
    // every edit is accepted.
    Column(modifier.bringIntoViewRequester(fieldState.bringIntoViewRequester)) {
        Text(title, fontSize = 12.sp, color = colorResource(R.color.blue_magenta))
        OutlinedTextField(
            value = fieldState.text,
            onValueChange = {
                fieldState.text = it
                fieldState.updateErrorState(false)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp).focusRequester(fieldState.focusRequester),
            enabled = fieldState.enabled,
            placeholder = { Text(placeholder, fontSize = 12.sp) },
            isError = fieldState.isError(),
            singleLine = true
        )
    }
}

/**
 * Emits nothing for null, empty or blank text, so sections with missing titles take no space.
 */
@Composable
private fun SectionTitle(text: String?) {
    if (!text.isNullOrBlank()) {
        Text(
            text, Modifier.fillMaxWidth().padding(horizontal = 20.dp), fontSize = 16.sp,
            fontWeight = FontWeight.Bold, color = colorResource(R.color.blue_magenta), textAlign = TextAlign.Center
        )
    }
}

/**
 * Same blank-text rule as SectionTitle, with smaller body text and extra vertical padding.
 */
@Composable
private fun SectionText(text: String?) {
    if (!text.isNullOrBlank()) {
        Text(
            text, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp), fontSize = 12.sp,
            color = colorResource(R.color.blue_magenta), textAlign = TextAlign.Center
        )
    }
}

/** The welcome block; a logged-in user gets the WhatsApp and share actions. */
@Composable
fun ReferralWelcomeSection(
    title: String?,
    subTitle: String?,
    description: String?,
    image: String?,
    loggedInUser: ReferralWelcomeModel.WelcomeWidgetModel.ReferralLoggedInModel? = null,
    viewModel: ReferralViewModel,
    activity: FragmentActivity?
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 20.dp)) {
        image?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth().wrapContentHeight()) }
        SectionTitle(title)
        SectionText(subTitle)
        SectionText(description)
        // Both CTAs need a logged-in model and a non-null activity; either one missing hides them
        // both.
        if (loggedInUser != null && activity != null) {
            loggedInUser.whatsappCta?.let {
                CustomButton(it, padding = PaddingValues(horizontal = 20.dp, vertical = 6.dp)) { viewModel.openWhatsapp() }
            }
            loggedInUser.shareCta?.let {
                // Unlike the WhatsApp CTA, this one opens the share sheet.
                CustomButton(it, padding = PaddingValues(horizontal = 20.dp, vertical = 6.dp), onClick = ViewModelDismissAction(viewModel))
            }
        }
    }
}

/** Calls onScroll when the user drags upwards over the welcome block's end. */
@Composable
fun ObserveWelcomeScroll(onScroll: () -> Unit) {
    // Remembered latch so one drag gesture calls onScroll at most once.
    var fired by remember { mutableStateOf(false) }
    Spacer(
        Modifier.fillMaxWidth().height(48.dp).pointerInput(Unit) {
            // Upward drags report negative amounts; the latch is reset only when the drag ends,
            // e.g. deltas -5 then -10 in one gesture give a single onScroll call.
            detectVerticalDragGestures(onDragEnd = { fired = false }) { _, dragAmount ->
                if (dragAmount < 0 && !fired) {
                    fired = true
                    onScroll()
                }
            }
        }
    )
}

@Composable
fun ReferralFaqSection(faq: FaqList?, viewModel: ReferralViewModel) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        SectionTitle(faq?.title)
        // Each question's open flag is remembered by its position in the loop, so the flag belongs
        // to that position rather than to the question.
        faq?.faqListArray?.forEach { qa ->
            var open by remember { mutableStateOf(false) }
            // Tapping the question toggles only its own answer.
            Text(
                qa.question.orEmpty(), Modifier.fillMaxWidth().clickable { open = !open }.padding(horizontal = 20.dp, vertical = 10.dp),
                fontSize = 13.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.blue_magenta)
            )
            if (open) {
                Text(qa.answer.orEmpty(), Modifier.padding(horizontal = 20.dp), fontSize = 12.sp, color = colorResource(R.color.blue_magenta))
            }
        }
    }
}

@Composable
fun ReferralCarouselSection(carousel: ReferralCarouselModel?, viewModel: ReferralViewModel) {
    // Null carousel or list becomes an empty list, so the LazyRow gets zero items.
    val items: List<Any?> = carousel?.carouselWidget?.carouselItems.orEmpty()
    SectionTitle(carousel?.title)
    // With a null carousel the title call emits nothing and the function returns before the row.
    val content = IndexedItemContent(items, carousel ?: return)
    LazyRow(Modifier.fillMaxWidth()) {
        // Each slot delegates to the shared IndexedItemContent by index.
        items(items.size) { idx -> content(this, idx) }
    }
}

@Composable
fun ReferralChatSection(chat: ReferralChatShareModel?, viewModel: ReferralViewModel, activity: FragmentActivity?) {
    val widget = chat?.chatShareWidget
    Column(Modifier.fillMaxWidth()) {
        widget?.image?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth().wrapContentHeight()) }
        SectionTitle(widget?.title)
        SectionText(widget?.subTitle)
        // A non-null cta implies a non-null widget, so widget.cta is safe to read here; the button
        // also needs an activity.
        if (widget?.cta != null && activity != null) {
            CustomButton(widget.cta, padding = PaddingValues(horizontal = 20.dp)) { viewModel.openWhatsapp() }
        }
    }
}

@Composable
fun ReferralInstaSection(insta: ReferralInstaModel?, viewModel: ReferralViewModel) {
    // Display-only section with no action.
    val widget = insta?.instagramWidget
    Column(Modifier.fillMaxWidth()) {
        widget?.image?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth().wrapContentHeight()) }
        SectionTitle(widget?.title)
        SectionText(widget?.description)
    }
}

@Composable
fun ReferralShareStyleSection(
    shareStyle: ReferralShareStyleModel?,
    viewModel: ReferralViewModel,
    activity: FragmentActivity?,
    dialog: Dialog?
) {
    val widget = shareStyle?.shareYourStyle
    Column(Modifier.fillMaxWidth()) {
        widget?.icon?.let { AsyncImage(model = it, contentDescription = null, modifier = Modifier.wrapContentWidth().wrapContentHeight()) }
        SectionTitle(widget?.title)
        SectionText(widget?.description)
        // Same rule as the chat CTA: it shows only when both cta and activity are present, and a
        // click opens the share sheet.
        if (widget?.cta != null && activity != null) {
            CustomButton(widget.cta, padding = PaddingValues(horizontal = 20.dp), onClick = ViewModelDismissAction(viewModel))
        }
    }
}

/** The dialog that tells a user whose number needs login first; OK clears the state. */
@Composable
fun ReferralBottomSection(viewModel: ReferralViewModel) {
    // The dialog is composed only while the login-required flag is true.
    if (viewModel.getLoginRequiredState().value) {
        val hide = HideDialogAction(viewModel)
        // Outside taps and OK run the same action, so either way the flag is set to false.
        AlertDialog(
            onDismissRequest = hide,
            text = { Text(viewModel.getWelcomeSubtitle().value, fontSize = 13.sp) },
            confirmButton = { TextButton(onClick = hide) { Text("OK") } }
        )
    }
}
