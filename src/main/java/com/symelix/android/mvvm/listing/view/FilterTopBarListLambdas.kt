package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c

/**
 * Composable lambda singletons used by `LPFilterTopBarHorizontalList`.
 */
internal object FilterTopBarListLambdas {
    /**
     * List item holding a 16 dp spacer.
     */
    internal object FilterTopBarSpacerLambda1 {
        internal fun spacer(item: LazyItemScope, composer: Composer, i: Int) {
            // Masking with 81 (binary 1010001) keeps bits 0, 4 and 6. The result equals 16 only
            // when bit 4 is set and bits 0 and 6 are clear. Only then, and only when composer.i()
            // is also true, is the spacer skipped.
            if ((i and 81) == 16 && composer.i()) {
                composer.I()
                return
            }
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(909686512, i, -1, "com.symelix.android.mvvm.listing.view.ComposableSingletons\$LPFilterTopBarHorizontalListKt.lambda-1.<anonymous> (LPFilterTopBarHorizontalList.kt:289)")
            }
            z0.a(w0.s(androidx.compose.ui.h.a_4, androidx.compose.ui.unit.g.h(16f)), composer, 6)
            // U() sits behind the same m.K() test as V(), so the two calls stay paired.
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        }
    }

    /**
     * List item holding a 16 dp spacer.
     */
    internal object FilterTopBarSpacerLambda2 {
        /**
         * Same body as FilterTopBarSpacerLambda1; only the key and the source-position string
         * differ.
         */
        internal fun spacer(item: LazyItemScope, composer: Composer, i: Int) {
            if ((i and 81) == 16 && composer.i()) {
                composer.I()
                return
            }
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(1992285351, i, -1, "com.symelix.android.mvvm.listing.view.ComposableSingletons\$LPFilterTopBarHorizontalListKt.lambda-2.<anonymous> (LPFilterTopBarHorizontalList.kt:357)")
            }
            z0.a(w0.s(androidx.compose.ui.h.a_4, androidx.compose.ui.unit.g.h(16f)), composer, 6)
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        }
    }

    fun getFilterTopBarItemLambda1(): (LazyItemScope, Composer, Int) -> Unit {
        return filterTopBarItemLambda1
    }

    fun getFilterTopBarItemLambda2(): (LazyItemScope, Composer, Int) -> Unit {
        return filterTopBarItemLambda2
    }

    /**
     * The key 909686512 equals the one spacer passes to m.V, so change both together.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var filterTopBarItemLambda1: (LazyItemScope, Composer, Int) -> Unit = c.c(909686512, false) { item: LazyItemScope, composer: Composer, i: Int ->
        FilterTopBarSpacerLambda1.spacer(item, composer, i)
    } as (LazyItemScope, Composer, Int) -> Unit

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var filterTopBarItemLambda2: (LazyItemScope, Composer, Int) -> Unit = c.c(1992285351, false) { item: LazyItemScope, composer: Composer, i: Int ->
        FilterTopBarSpacerLambda2.spacer(item, composer, i)
    } as (LazyItemScope, Composer, Int) -> Unit
}
