package com.symelix.android.mvvm.referral.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.m0
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.d
import androidx.compose.ui.unit.dp
import coil.compose.i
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

class IndexedItemContent(private val items: List<Any?>, private val model: ReferralCarouselModel) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(args: LazyItemScope, idx: Int, cmp: Composer, flags: Int) {
        // Change flags decide whether the composer may skip this item
        var bitFlags = flags
        // Bits the caller left at zero are filled from cmp.changed, so only parameters of unknown
        // state are compared.
        if (flags and 0x000e == 0) bitFlags = bitFlags or if (cmp.changed(args)) 0x0004 else 0x0002
        if (flags and 0x0070 == 0) bitFlags = bitFlags or if (cmp.changed(idx)) 0x0020 else 0x0010
        if (bitFlags and 0x2db == 0x92 && cmp.skipping) { cmp.skipToGroupEnd(); return }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, bitFlags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
        }
        // A non-null element of another type throws ClassCastException here.
        val itm = items[idx] as ReferralCarouselModel.CarouselWidgetModel.Items?
        val itemMask = (bitFlags and 0x0070) or (bitFlags and 0x000e)
        val efficientMask = if (itemMask and 0x0070 == 0) itemMask or if (cmp.changed(idx)) 0x0020 else 0x0010 else itemMask
        val positionFlags = if (itemMask and 0x0380 == 0) efficientMask or if (cmp.changed(itm)) 0x0100 else 0x0080 else efficientMask
        // This second skip check also takes the item's change state into account.
        if (positionFlags and 0x16d1 == 0x0490 && cmp.skipping) cmp.skipToGroupEnd() else {
            z0.a(w0.s(Modifier, 16.dp), cmp, 6)
            val modifier = w0.w(w0.h(Modifier, 0.0f, 1, null), null, false, 3, null)
            // A null item falls back to an empty string as the first argument.
            i.a(itm?.bgImage ?: "", null, modifier, null, null, null, null, 0.0f, null, 0, cmp, 432, 1016)
            // Compares against model's carouselItems, not items; with three carousel items, index
            // 2 gets the extra trailing call.
            if (idx == model.carouselWidget.carouselItems.size - 1) {
                z0.a(w0.s(Modifier, 16.dp), cmp, 6)
            }
        }
        if (isTraceInProgress()) traceEventEnd()
    }
}

private object EmptyClickHandler : () -> Unit {
    override fun invoke() = Unit
}

private suspend fun PhoneNumberFetchCoroutine(viewModel: ReferralFieldCollectionViewModel) {
    viewModel.fetchPhoneNumberFields()
}

private object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}

private class ShareIconContent(private val painter: d) : (Composer, Int) -> Unit {
    override fun invoke(cmp: Composer, flags: Int) {
        // Renders unless the flags allow skipping and the composer is skipping.
        if (flags and 0x000b != 0x0002 || !cmp.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(182232637, flags, -1, "com.symelix.android.mvvm.referral.view.GetShareCell.<anonymous>.<anonymous>.<anonymous> (ReferralComponents.kt:457)")
            }
            val modifier = w0.w(w0.A(Modifier, null, false, 3, null), null, false, 3, null)
            m0.a(painter, null, modifier, null, null, 0.0f, null, cmp, 440, 0x78)
            if (isTraceInProgress()) traceEventEnd()
        } else cmp.skipToGroupEnd()
    }
}
