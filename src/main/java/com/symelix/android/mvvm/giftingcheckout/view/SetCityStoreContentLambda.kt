package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.w3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SetCityStoreContentLambda(
    private val cityListState: MutableState<ArrayList<String>>,
    private val fragment: GiftCheckoutFragment,
    private val isCitySelection: Boolean,
    private val storeListState: State<ArrayList<String>?>?,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: w3?
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        renderContent(padding, composer, changed)
    }

    fun renderContent(padding: PaddingValues, composer: Composer, changed: Int) {
        var maskedChanged = changed
        // Only when the caller gives no state for padding: compare it with the last composition, 4
        // meaning changed, 2 meaning same.
        if ((changed and 14) == 0) {
            maskedChanged = changed or if (composer.changed(padding)) 4 else 2
        }
        // Skips only when padding is marked unchanged, no force bit is set and the composer allows
        // skipping.
        if ((maskedChanged and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                384930847,
                changed,
                -1,
                "com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment.SetCityStore.<anonymous> (GiftCheckoutFragment.kt:2597)"
            )
            LazyColumn(
                modifier = w0.A(w0.h(Modifier, 0.0f, 1, null), null, false, 3, null).padding(padding),
                content = { lazyListScope ->
                    val cities = GiftCheckoutFragment.displayedListOf(cityListState)!!
                    lazyListScope.items(cities.size, null, { index: Int ->
                        cities[index]
                        // The key is null and every row gets a null content type, so all rows
                        // share one type.
                        null
                    }, composableLambdaInstance(-1091073711, true, { lazyItemScope: LazyItemScope, index: Int, composer2: Composer, changed2: Int ->
                        var maskedChanged2 = changed2
                        // Same check for the item scope in the lowest slot: 4 if changed, 2 if
                        // same.
                        if ((changed2 and 14) == 0) {
                            maskedChanged2 = changed2 or if (composer2.changed(lazyItemScope)) 4 else 2
                        }
                        // The index sits in the next slot: 32 if changed, 16 if same.
                        if ((changed2 and 112) == 0) {
                            maskedChanged2 = maskedChanged2 or if (composer2.changed(index)) 32 else 16
                        }
                        // Skips the row only when scope and index are both marked unchanged.
                        if ((maskedChanged2 and 731) == 146 && composer2.skipping) {
                            composer2.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) traceEventStart(
                                -1091073711,
                                maskedChanged2,
                                -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                            )
                            // Read from the list captured when the column content ran, not from
                            // cityListState now.
                            val item = cities[index] as String
                            // Keeps the scope and index bits and adds the item in the third slot:
                            // 256 if changed, 128 if same.
                            var maskedItemChanged = (maskedChanged2 and 112) or (maskedChanged2 and 14)
                            if ((maskedItemChanged and 896) == 0) {
                                maskedItemChanged = maskedItemChanged or if (composer2.changed(item)) 256 else 128
                            }
                            if ((maskedItemChanged and 5761) == 1152 && composer2.skipping) {
                                composer2.skipToGroupEnd()
                            } else {
                                // Shifting by 6 moves the item bits into itemLeaf's first slot,
                                // e.g. 256 shr 6 = 4 for a changed item.
                                fragment.itemLeaf(
                                    item = item,
                                    onItemClick = { selectedItem: String ->
                                        if (isCitySelection) {
                                            fragment.viewModelOf().selectCity(selectedItem)
                                        } else {
                                            // A name missing from the store list gives -1 from
                                            // indexOf, and that -1 is passed on; a null state or
                                            // value selects nothing.
                                            storeListState?.value?.indexOf(selectedItem)?.let { storeIndex ->
                                                fragment.viewModelOf().selectStore(storeIndex)
                                            }
                                        }
                                        coroutineScope.launch {
                                            // Runs after the selection above is already recorded
                                            // in the view model.
                                            if (fragment.viewModelOf().sheetState.m()) {
                                                keyboardController?.a()
                                                // Passes the current store list, which may be null.
                                                GiftCheckoutFragment.setDisplayedList(
                                                    cityListState,
                                                    storeListState?.value
                                                )
                                                fragment.viewModelOf().sheetState.j()
                                            }
                                        }
                                    },
                                    composer = composer2,
                                    changed = (maskedItemChanged shr 6 and 14) or 512,
                                    changed1 = 0
                                )
                            }
                            if (isTraceInProgress()) traceEventEnd()
                        }
                    })
                    )
                },
                composer = composer,
                changed = 0,
                changed1 = 254
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
