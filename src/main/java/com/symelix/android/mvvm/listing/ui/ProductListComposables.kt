package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.material.n2
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.style.j
import androidx.compose.ui.unit.s
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

object ProductListComposables {
    /**
     * The check below passes only when bit 16 is set and bits 1 and 64 are clear (mask 0x51 is
     * 81). For example, changed = 16 passes, while 17 or 80 do not. Only when it passes is
     * composer.i() consulted for the short path.
     */
    @JvmField
    var spacerItemLambda: Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> =
        androidx.compose.runtime.internal.c.c(-639176681, false) { itemScope: androidx.compose.foundation.lazy.c, composer: k, changed: Int ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.I()
            } else {
                if (m.K()) {
                    m.V(
                        -639176681,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.listing.ui.ComposableSingletons\$ProductListPageKt.lambda-1.<anonymous> (ProductListPage.kt:1447)"
                    )
                }
                // The value 20 here is the same as headerSpacing in the grid lambdas. Change them
                // together if this spacer should keep matching the heading gap.
                z0.a(
                    w0.s(
                        androidx.compose.ui.h.a_4,
                        androidx.compose.ui.unit.g.h(20f)
                    ), composer, 6
                )
                // This is checked again with m.K rather than reusing the earlier result. It pairs
                // with the m.V call at the start of this branch.
                if (m.K()) {
                    m.U()
                }
            }
        } as Function3<androidx.compose.foundation.lazy.c, k, Int, Unit>

    /**
     * Shows the "What People Are Searching" heading above two rows of two SearchItemPlaceholder
     * calls. popularSearchesGridItemLambda shows the same heading and four placeholders in a
     * single row.
     */
    @JvmField
    var searchHeadingGridItemLambda: Function3<o, k, Int, Unit> =
        androidx.compose.runtime.internal.c.c(-126081418, false) { gridItemScope: o, composer: k, changed: Int ->
            // The scope only counts as changed when the caller has not already reported its state.
            var dirty = changed
            // The low bits 2, 4 and 8 (mask 0xe) are all zero only when the caller left them
            // unset. Only then is composer.Q asked, which adds 4 when it returns true and 2 when
            // it returns false.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.Q(gridItemScope)) 4 else 2) or changed
            }
            // Mask 0x5b is 91, and matching 18 needs bits 2 and 16 set with 1, 8 and 64 clear.
            // With changed = 16, a false Q gives dirty = 18, which can take the short path. A true
            // Q gives dirty = 20, whose masked value is 16, so the content is always emitted.
            if ((dirty and 0x5b) == 18 && composer.i()) {
                composer.I()
            } else {
                if (m.K()) {
                    m.V(
                        -126081418,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.listing.ui.ComposableSingletons\$ProductListPageKt.lambda-2.<anonymous> (ProductListPage.kt:2103)"
                    )
                }
                val modifier = androidx.compose.ui.h.a_4
                val columnModifier = gridItemScope.a(modifier, 1.0f, true)
                val alignment = androidx.compose.ui.b.a_4
                val horizontalAlignment = alignment.f()
                composer.y(-483455358)
                val arrangement = androidx.compose.foundation.layout.d.a_4
                val columnPolicy = n.a(arrangement.h(), horizontalAlignment, composer, 48)
                composer.y(-1323940314)
                val columnKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val columnLocals = composer.p()
                val nodeCompanion = androidx.compose.ui.node.g.H0
                val columnFactory = nodeCompanion.a()
                val columnContent = x.c(columnModifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(columnFactory)
                } else {
                    composer.q()
                }
                val columnUpdater = j3.a(composer)
                j3.c(columnUpdater, columnPolicy, nodeCompanion.e())
                j3.c(columnUpdater, columnLocals, nodeCompanion.g())
                val columnSetKeyHash = nodeCompanion.b()
                // The key hash is written only when f() is true or the stored z() value differs
                // from columnKeyHash. An unchanged hash is therefore not written again.
                if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
                    columnUpdater.r(columnKeyHash)
                    columnUpdater.m(columnKeyHash, columnSetKeyHash)
                }
                columnContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                val columnScope: o = androidx.compose.foundation.layout.p.a
                // headerSpacing is used three times: for the spacer above the heading, and twice
                // in the heading's own modifier. Changing it moves all three together.
                val headerSpacing = 20f
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(headerSpacing)), composer, 6)
                val fontFamily = ComposeUtils.fontFamily()
                val textColor = androidx.compose.ui.res.b.a(R.color.color_4F3267, composer, 0)
                val fontWeight = b0.b.f()
                val fontSize = s.e(12)
                val textStyle = androidx.compose.ui.text.h0(
                    0L, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, null, s.e(17), null, null, null, null, null, null,
                    16646143, null
                )
                val textAlign = j.b.a()
                n2.b(
                    "What People Are Searching",
                    w0.h(
                        columnScope.b(
                            j0.m(
                                modifier, androidx.compose.ui.unit.g.h(headerSpacing), 0.0f,
                                androidx.compose.ui.unit.g.h(headerSpacing), 0.0f, 10, null
                            ), alignment.f()
                        ), 0.0f, 1, null
                    ), textColor, fontSize, null, fontWeight, fontFamily, 0L, null, j.g(textAlign), 0L, 0, false, 2, 0,
                    null, textStyle, composer, 1772550, 3072, 56720
                )
                // listPadding is passed twice to the list modifier, in the same positions
                // headerSpacing takes in the heading modifier. The list's sides therefore use 2
                // rather than 20.
                val listPadding = 2f
                val listModifier = w0.d(
                    j0.m(
                        modifier, androidx.compose.ui.unit.g.h(listPadding), 0.0f,
                        androidx.compose.ui.unit.g.h(listPadding), 0.0f, 10, null
                    ), 0.0f, 1, null
                )
                composer.y(-483455358)
                val listPolicy = n.a(arrangement.h(), alignment.i(), composer, 0)
                composer.y(-1323940314)
                val listKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val listLocals = composer.p()
                val listFactory = nodeCompanion.a()
                val listContent = x.c(listModifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(listFactory)
                } else {
                    composer.q()
                }
                val listUpdater = j3.a(composer)
                j3.c(listUpdater, listPolicy, nodeCompanion.e())
                j3.c(listUpdater, listLocals, nodeCompanion.g())
                val listSetKeyHash = nodeCompanion.b()
                if (listUpdater.f() || listUpdater.z() != listKeyHash) {
                    listUpdater.r(listKeyHash)
                    listUpdater.m(listKeyHash, listSetKeyHash)
                }
                listContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                // Three rowSpacing spacers frame the two rows: one before the first row, one
                // between the rows, and one after the second.
                val rowSpacing = 18f
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(rowSpacing)), composer, 6)
                val firstRowArrangement = arrangement.f()
                composer.y(693286680)
                val firstRowPolicy = s0.a(firstRowArrangement, alignment.j(), composer, 6)
                composer.y(-1323940314)
                val firstRowKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val firstRowLocals = composer.p()
                val firstRowFactory = nodeCompanion.a()
                val firstRowContent = x.c(modifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(firstRowFactory)
                } else {
                    composer.q()
                }
                val firstRowUpdater = j3.a(composer)
                j3.c(firstRowUpdater, firstRowPolicy, nodeCompanion.e())
                j3.c(firstRowUpdater, firstRowLocals, nodeCompanion.g())
                val firstRowSetKeyHash = nodeCompanion.b()
                if (firstRowUpdater.f() || firstRowUpdater.z() != firstRowKeyHash) {
                    firstRowUpdater.r(firstRowKeyHash)
                    firstRowUpdater.m(firstRowKeyHash, firstRowSetKeyHash)
                }
                firstRowContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                val rowScope = u0.a
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                // This P, s, P, P run closes the first row's block. It balances the three
                // composer.y calls and the composer.E opened for that row. Adding or removing a
                // block needs its matching run added or removed too.
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(rowSpacing)), composer, 6)
                val secondRowArrangement = arrangement.f()
                composer.y(693286680)
                val secondRowPolicy = s0.a(secondRowArrangement, alignment.j(), composer, 6)
                composer.y(-1323940314)
                val secondRowKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val secondRowLocals = composer.p()
                val secondRowFactory = nodeCompanion.a()
                val secondRowContent = x.c(modifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(secondRowFactory)
                } else {
                    composer.q()
                }
                val secondRowUpdater = j3.a(composer)
                j3.c(secondRowUpdater, secondRowPolicy, nodeCompanion.e())
                j3.c(secondRowUpdater, secondRowLocals, nodeCompanion.g())
                val secondRowSetKeyHash = nodeCompanion.b()
                if (secondRowUpdater.f() || secondRowUpdater.z() != secondRowKeyHash) {
                    secondRowUpdater.r(secondRowKeyHash)
                    secondRowUpdater.m(secondRowKeyHash, secondRowSetKeyHash)
                }
                secondRowContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                // This is the third rowSpacing spacer, placed after the second row and before the
                // list and column blocks close.
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(rowSpacing)), composer, 6)
                // Two P, s, P, P runs follow, closing the list block first and then the column
                // block. This is the reverse of the order in which they were opened.
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                if (m.K()) {
                    m.U()
                }
            }
        } as Function3<o, k, Int, Unit>

    /**
     * This has the same heading, column and list setup as searchHeadingGridItemLambda, and the
     * same dirty-bit logic. The difference is one row holding all four SearchItemPlaceholder
     * calls.
     */
    @JvmField
    var popularSearchesGridItemLambda: Function3<o, k, Int, Unit> =
        androidx.compose.runtime.internal.c.c(-1381362694, false) { gridItemScope: o, composer: k, changed: Int ->
            // The scope only counts as changed when the caller has not already reported its state.
            var dirty = changed
            // This works as in searchHeadingGridItemLambda: composer.Q is only asked when bits 2,
            // 4 and 8 of changed are all zero.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.Q(gridItemScope)) 4 else 2) or changed
            }
            // With changed = 16, this takes the short path only when Q returned false, giving
            // dirty = 18. When Q returned true, dirty = 20 and the content is always emitted.
            if ((dirty and 0x5b) == 18 && composer.i()) {
                composer.I()
            } else {
                if (m.K()) {
                    m.V(
                        -1381362694,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.listing.ui.ComposableSingletons\$ProductListPageKt.lambda-3.<anonymous> (ProductListPage.kt:2148)"
                    )
                }
                val modifier = androidx.compose.ui.h.a_4
                val columnModifier = gridItemScope.a(modifier, 1.0f, true)
                val alignment = androidx.compose.ui.b.a_4
                val horizontalAlignment = alignment.f()
                composer.y(-483455358)
                val arrangement = androidx.compose.foundation.layout.d.a_4
                val columnPolicy = n.a(arrangement.h(), horizontalAlignment, composer, 48)
                composer.y(-1323940314)
                val columnKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val columnLocals = composer.p()
                val nodeCompanion = androidx.compose.ui.node.g.H0
                val columnFactory = nodeCompanion.a()
                val columnContent = x.c(columnModifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(columnFactory)
                } else {
                    composer.q()
                }
                val columnUpdater = j3.a(composer)
                j3.c(columnUpdater, columnPolicy, nodeCompanion.e())
                j3.c(columnUpdater, columnLocals, nodeCompanion.g())
                val columnSetKeyHash = nodeCompanion.b()
                if (columnUpdater.f() || columnUpdater.z() != columnKeyHash) {
                    columnUpdater.r(columnKeyHash)
                    columnUpdater.m(columnKeyHash, columnSetKeyHash)
                }
                columnContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                val columnScope: o = androidx.compose.foundation.layout.p.a
                val headerSpacing = 20f
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(headerSpacing)), composer, 6)
                val fontFamily = ComposeUtils.fontFamily()
                val textColor = androidx.compose.ui.res.b.a(R.color.color_4F3267, composer, 0)
                val fontWeight = b0.b.f()
                val fontSize = s.e(12)
                val textStyle = androidx.compose.ui.text.h0(
                    0L, 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, null, null, s.e(17), null, null, null, null, null, null,
                    16646143, null
                )
                val textAlign = j.b.a()
                n2.b(
                    "What People Are Searching",
                    w0.h(
                        columnScope.b(
                            j0.m(
                                modifier, androidx.compose.ui.unit.g.h(headerSpacing), 0.0f,
                                androidx.compose.ui.unit.g.h(headerSpacing), 0.0f, 10, null
                            ), alignment.f()
                        ), 0.0f, 1, null
                    ), textColor, fontSize, null, fontWeight, fontFamily, 0L, null, j.g(textAlign), 0L, 0, false, 2, 0,
                    null, textStyle, composer, 1772550, 3072, 56720
                )
                val listPadding = 2f
                val listModifier = w0.d(
                    j0.m(
                        modifier, androidx.compose.ui.unit.g.h(listPadding), 0.0f,
                        androidx.compose.ui.unit.g.h(listPadding), 0.0f, 10, null
                    ), 0.0f, 1, null
                )
                composer.y(-483455358)
                val listPolicy = n.a(arrangement.h(), alignment.i(), composer, 0)
                composer.y(-1323940314)
                val listKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val listLocals = composer.p()
                val listFactory = nodeCompanion.a()
                val listContent = x.c(listModifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(listFactory)
                } else {
                    composer.q()
                }
                val listUpdater = j3.a(composer)
                j3.c(listUpdater, listPolicy, nodeCompanion.e())
                j3.c(listUpdater, listLocals, nodeCompanion.g())
                val listSetKeyHash = nodeCompanion.b()
                if (listUpdater.f() || listUpdater.z() != listKeyHash) {
                    listUpdater.r(listKeyHash)
                    listUpdater.m(listKeyHash, listSetKeyHash)
                }
                listContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                // This 18 is a literal here, whereas searchHeadingGridItemLambda names the same
                // value rowSpacing.
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(18f)), composer, 6)
                val rowArrangement = arrangement.f()
                composer.y(693286680)
                val rowPolicy = s0.a(rowArrangement, alignment.j(), composer, 6)
                composer.y(-1323940314)
                val rowKeyHash = androidx.compose.runtime.i.a(composer, 0)
                val rowLocals = composer.p()
                val rowFactory = nodeCompanion.a()
                val rowContent = x.c(modifier)
                if (composer.j() !is androidx.compose.runtime.e) {
                    androidx.compose.runtime.i.c()
                }
                composer.E()
                if (composer.f()) {
                    composer.H(rowFactory)
                } else {
                    composer.q()
                }
                val rowUpdater = j3.a(composer)
                j3.c(rowUpdater, rowPolicy, nodeCompanion.e())
                j3.c(rowUpdater, rowLocals, nodeCompanion.g())
                val rowSetKeyHash = nodeCompanion.b()
                if (rowUpdater.f() || rowUpdater.z() != rowKeyHash) {
                    rowUpdater.r(rowKeyHash)
                    rowUpdater.m(rowKeyHash, rowSetKeyHash)
                }
                rowContent(h2.a(h2.b(composer)), composer, 0)
                composer.y(2058660585)
                val rowScope = u0.a
                // All four placeholders share one row, against two per row in
                // searchHeadingGridItemLambda. Either way, the same number of
                // SearchItemPlaceholder calls is made.
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                ProductListPageKt.SearchItemPlaceholder(composer, 0)
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                // The spacer after the row uses headerSpacing (20), not the 18 used before it.
                // This differs from the search lambda, which uses 18 on both sides of its rows.
                z0.a(w0.i(modifier, androidx.compose.ui.unit.g.h(headerSpacing)), composer, 6)
                // The row block is already closed. These two runs close the list block and then
                // the column block, innermost first.
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                composer.P()
                composer.s()
                composer.P()
                composer.P()
                if (m.K()) {
                    m.U()
                }
            }
        } as Function3<o, k, Int, Unit>

    /**
     * Its body holds no content calls, only the guarded m.V and m.U pair. Using it as a grid item
     * adds an entry that emits nothing of its own.
     */
    @JvmField
    var emptyGridItemLambda: Function3<androidx.compose.foundation.lazy.grid.q, k, Int, Unit> =
        androidx.compose.runtime.internal.c.c(1661887363, false) { itemScope: androidx.compose.foundation.lazy.grid.q, composer: k, changed: Int ->
            if ((changed and 0x51) == 16 && composer.i()) {
                composer.I()
            } else {
                if (m.K()) {
                    m.V(
                        1661887363,
                        changed,
                        -1,
                        "com.symelix.android.mvvm.listing.ui.ComposableSingletons\$ProductListPageKt.lambda-4.<anonymous> (ProductListPage.kt:2490)"
                    )
                }
                if (m.K()) {
                    m.U()
                }
            }
        } as Function3<androidx.compose.foundation.lazy.grid.q, k, Int, Unit>

    /**
     * Returns the current field value. Any reassignment of spacerItemLambda is seen by later
     * calls.
     */
    fun getSpacerItemLambda(): Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> {
        return spacerItemLambda
    }

    /**
     * Returns the current field value. Any reassignment of emptyGridItemLambda is seen by later
     * calls.
     */
    fun getEmptyGridItemLambda(): Function3<androidx.compose.foundation.lazy.grid.q, k, Int, Unit> {
        return emptyGridItemLambda
    }
}
