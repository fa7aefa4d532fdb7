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
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.OtpInputState
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.referral.model.uiModel.ReferralCarouselModel
import com.symelix.android.mvvm.referral.viewModel.ReferralFieldCollectionViewModel
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel

private class ViewModelDismissAction(private val viewModel: ReferralViewModel) : () -> Unit {
    override fun invoke() {
        // Invoking this opens the share sheet; it changes no other state here.
        viewModel.openShareSheet()
    }
}

private object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}

@OptIn(ExperimentalFoundationApi::class)
private suspend fun BringIntoViewCoroutine(requester: BringIntoViewRequester) {
    requester.bringIntoView()
}

private class HideDialogAction(private val viewModel: ReferralViewModel) : () -> Unit {
    override fun invoke() {
        // Clears the login-required flag by writing false into the state returned from the view
        // model.
        viewModel.getLoginRequiredState().value = false
    }
}

// Content type of each item: the item is looked up, but no type is given
class ListItemLookup(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws IndexOutOfBoundsException for an index outside the list; the element
        // itself is discarded.
        items[index]
        return null
    }
}

class IndexedItemContent(private val items: List<Any?>, private val model: ReferralCarouselModel) {
    @Composable
    operator fun invoke(args: LazyItemScope, idx: Int) {
        val itm = items[idx] as ReferralCarouselModel.CarouselWidgetModel.Items?
        Spacer(Modifier.width(16.dp))
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()
        AsyncImage(model = itm?.bgImage ?: "", contentDescription = null, modifier = modifier)
        if (idx == (model.carouselWidget?.carouselItems?.size ?: 0) - 1) {
            Spacer(Modifier.width(16.dp))
        }
    }
}

private object EmptyClickHandler : () -> Unit {
    override fun invoke() = Unit
}

private suspend fun PhoneNumberFetchCoroutine(viewModel: ReferralFieldCollectionViewModel) {
    viewModel.fetchUserInfo()
}

private object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}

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
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).bringIntoViewRequester(fieldState.bringIntoViewRequester)) {
        Text(title, fontSize = 12.sp, color = colorResource(R.color.blue_magenta))
        Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
            Text(
                fieldState.country?.onboardingDialCode.orEmpty(),
                Modifier.padding(end = 8.dp, top = 18.dp).clickable(enabled = fieldState.enabled) {
                    scope.launch { viewModel.bottomSheetState.show() }
                },
                fontSize = 12.sp,
                color = colorResource(R.color.blue_magenta)
            )
            OutlinedTextField(
                value = fieldState.text,
                onValueChange = {
                    if (fieldState.isWithinMaxLength(it)) {
                        fieldState.text = it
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
        if (fieldState.isError()) {
            Text(viewModel.configData?.phoneError.orEmpty(), fontSize = 10.sp, color = colorResource(R.color.error_red))
        }
    }
}

/** A name field of the referral details form. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NameTextField(modifier: Modifier, fieldState: OtpInputState, title: String, placeholder: String) {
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
