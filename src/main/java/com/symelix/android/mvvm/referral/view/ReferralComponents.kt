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
import coil.compose.AsyncImage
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
