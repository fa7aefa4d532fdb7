package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.symelix.android.mvvm.giftingcheckout.model.AvailableDates

/**
 * Renders one entry of the dates row by its index.
 */
class DateItemIndexedContent(
    private val list: List<AvailableDates>,
    private val fragment: PreferredDeliveryDateFragment
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private fun renderIndexedItem(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Flags the caller left unset come from comparing scope and index with their previous
        // values: 4 or 32 if changed, 2 or 16 if not.
        val baseMask = flags and 0xe
        val dirty = if (baseMask == 0) {
            val isChanged = composer.changed(scope)
            flags or (if (isChanged) 4 else 2)
        } else {
            flags
        }
        val dirty2 = if ((flags and 0x70) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        // Example: flags 0 with scope and index unchanged gives 18, which does not match 146, so
        // the item still renders.
        if (!((dirty2 and 0x2db) == 146 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty2,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }
            val dates = list[index]
            // With 18 the passed flags are (((16 or 2) shr 3) and 0xe) or 0x240 = 578.
            fragment.AvailableDateItem(
                index,
                dates,
                composer,
                (dirty2 and 0x70 or (dirty2 and 0xe)) shr 3 and 0xe or 0x240
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        renderIndexedItem(scope, index, composer, changed)
    }
}
