package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.layout.x

/**
 * Column sheet with the store list as its only child. When changed is 0 and the i() check passes,
 * the body is skipped, but the restart block at the end is still registered.
 */
fun SelectStoreBottomSheet(composer: androidx.compose.runtime.k, changed: Int) {
    val current = composer.h(-277037496)
    if (changed == 0 && current.i()) {
        current.I()
    } else {
        // The trace start and the U() call at the end are both inside the else branch, so a
        // skipped pass records no trace.
        if (androidx.compose.runtime.m.K()) androidx.compose.runtime.m.V(-277037496, changed, -1, "com.symelix.android.mvvm.cart.payment.view.SelectStoreBottomSheet (ListingSelectStoreBottomSheet.kt:21)")
        val modifierCompanion = androidx.compose.ui.h.a
        val modifier = w0.w(w0.h(modifierCompanion, 0f, 1, null), null, false, 3, null)
        current.y(-483455358)
        val measureColumn = n.a(androidx.compose.foundation.layout.d.a.h(), androidx.compose.ui.b.a.i(), current, 0)
        current.y(-1323940314)

        val compositeKeyHash = androidx.compose.runtime.i.a(current, 0)
        val localMap = current.p()
        val nodeCompanion = androidx.compose.ui.node.g.H0
        val nodeFactory = nodeCompanion.a()
        val materialized = x.c(modifier)
        if (current.j() !is androidx.compose.runtime.e) androidx.compose.runtime.i.c()
        current.E()

        if (current.f()) current.H(nodeFactory) else current.q()
        val resolvedComposer = j3.a(current)
        j3.c(resolvedComposer, measureColumn, nodeCompanion.e())
        j3.c(resolvedComposer, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        if (resolvedComposer.f() || resolvedComposer.z() != compositeKeyHash) {
            resolvedComposer.r(compositeKeyHash)
            resolvedComposer.m(compositeKeyHash, setCompositeKeyHash)
        }

        materialized.invoke(h2.a(h2.b(current)), current, 0)
        current.y(2058660585)

        val columnScope = androidx.compose.foundation.layout.p.a

        // Store list filling the remaining height
        val lazyModifier = columnScope.a(
            w0.w(
                w0.h(
                    androidx.compose.foundation.h.d(modifierCompanion, n1.b.h(), null, 2, null),
                    0f, 1, null
                ),
                null, false, 3, null
            ),
            1.0f,
            false
        )

        // The list content is the shared SelectStoreListBuilder object, so the same instance is
        // passed on every pass.
        androidx.compose.foundation.lazy.b.b(
            lazyModifier, null, null, false, null, null, null, false,
            SelectStoreListBuilder, current, 100663296, 254
        )

        // This closes the column groups opened at 363 and 365, in reverse order.
        current.P()
        current.s()
        current.P()
        current.P()

        if (androidx.compose.runtime.m.K()) androidx.compose.runtime.m.U()
    }

    // The restart block calls back in with changed or 1, so changed is never 0 there and the skip
    // branch above cannot be taken on a restart.
    val updateScope = current.k()
    if (updateScope != null) {
        updateScope.a { nextComposer: androidx.compose.runtime.k, _: Int ->
            SelectStoreBottomSheet(nextComposer, changed or 1)
        }
    }
}
