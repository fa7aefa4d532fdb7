package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.lazy.grid.g0
import androidx.compose.foundation.lazy.grid.q
import androidx.compose.foundation.m0
import androidx.compose.runtime.e1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.layout.x
import androidx.navigation.t
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingWidgetType
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlin.jvm.functions.Function4

/**
 * This is the content of one lazy grid cell. It is invoked with the grid scope, the item index,
 * the composer and a flags word, and it picks a layout from items[index].type and
 * viewModel.isGridView. widthState, flagOne, startState and endState are read on each call, so
 * their current values are always used.
 */
class ListingGridItemContent(
    private val items: List<ProductsItem>,
    private val viewModel: ListingViewModel,
    private val spacing: Float,
    private val widthState: e1<androidx.compose.ui.unit.g>,
    private val gridState: g0,
    private val navController: t,
    private val changedFlags: Int,
    private val flagOne: e1<androidx.compose.ui.unit.g>,
    private val startState: e1<androidx.compose.ui.unit.g>,
    private val endState: e1<androidx.compose.ui.unit.g>
) : Function4<q, Int, k, Int, Unit> {

    override fun invoke(gridScope: q, index: Int, composer: k, changed: Int) {
        renderGridItem(gridScope, index, composer, changed)
    }

    fun renderGridItem(gridScope: q, index: Int, composer: k, changed: Int) {
        var changedInternal = changed

        // This fills the gridScope field only when the caller left it at zero. The value is 4 when
        // composer.Q(gridScope) returns true and 2 otherwise, and a non-zero field from the caller
        // is kept as given.
        if ((changedInternal and 14) == 0) {
            changedInternal = changedInternal or if (composer.Q(gridScope)) 4 else 2
        }

        // The index field (mask 112) is filled the same way: 32 when composer.d(index) returns
        // true, 16 otherwise, and only when the caller left it at zero.
        if ((changedInternal and 112) == 0) {
            changedInternal = changedInternal or if (composer.d(index)) 32 else 16
        }

        // The body runs unless the masked flags equal exactly 146 and composer.i() returns true.
        // With changed = 0 and both checks above adding 4 and 32, 36 and 731 is 0, so the body
        // runs. With changed = 128 and both checks adding 2 and 16, the value is 146, and only
        // then can composer.i() send control to composer.I().
        if ((changedInternal and 731) != 146 || !composer.i()) {
            if (m.K()) m.V(
                1229287273,
                changedInternal,
                -1,
                "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:487)"
            )

            // Keeps only the gridScope field (mask 14) and the index field (mask 112). Bit 1 and
            // everything above 112 are dropped, so 182 becomes 54.
            val combinedFlags = changedInternal and 112 or (changedInternal and 14)
            // index must be within items, because items[index] throws IndexOutOfBoundsException
            // otherwise. The grid's item count therefore has to come from this same list.
            val item = items[index]

            // The grid view switches the scaffold state further down the list than the list view
            if (viewModel.isGridView.value) {
                // Indexes 1 to 10 leave scaffoldState as it is. It therefore goes back to false
                // only when item 0 is composed, not when scrolling back above index 10.
                if (index > 10) viewModel.scaffoldState.value = true
                else if (index == 0) viewModel.scaffoldState.value = false
            } else {
                // In list view the band of indexes that leave scaffoldState as it is runs from 1
                // to 5.
                if (index > 5) viewModel.scaffoldState.value = true
                else if (index == 0) viewModel.scaffoldState.value = false
            }

            val type = item.type

            // Types are compared with enum constant names as plain strings. A null or unknown type
            // falls through to else, which leaves the cell empty.
            when {
                type == ListingWidgetType.product.name -> {
                    // On every path through each branch, the number of P calls equals the number
                    // of y calls, and the number of s calls equals the number of E calls. An edit
                    // that adds or removes one side has to add or remove its counterpart.
                    composer.y(242807104)

                    // dimen is the only non-zero value passed into the modifiers of both view
                    // modes. The same number is used whichever layout is chosen.
                    val dimen = computeDimen(index, viewModel, spacing)
                    val modifier = androidx.compose.ui.h.a_4

                    composer.y(693286680)
                    val rowArrangement = androidx.compose.foundation.layout.d.a_4.g()
                    val rowVerticalAlignment = androidx.compose.ui.b.a_4.j()
                    val rowMeasurePolicy = s0.a(rowArrangement, rowVerticalAlignment, composer, 0)
                    composer.y(-1323940314)
                    val currentCompositeKeyHashCode = androidx.compose.runtime.i.a(composer, 0)
                    val currentLocalMap = composer.p()
                    val applier = composer.j()
                    val factory = androidx.compose.ui.node.g.H0.a()
                    val materializedModifier = x.c(modifier)

                    if (applier !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                    composer.E()
                    if (composer.f()) composer.H(factory) else composer.q()

                    val rowComposer = j3.a(composer)
                    j3.c(rowComposer, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                    j3.c(rowComposer, currentLocalMap, androidx.compose.ui.node.g.H0.g())
                    val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                    if (rowComposer.f() || rowComposer.z() != currentCompositeKeyHashCode) {
                        rowComposer.r(currentCompositeKeyHashCode)
                        rowComposer.m(currentCompositeKeyHashCode, setCompositeKeyHash)
                    }

                    materializedModifier.invoke(h2.a(h2.b(composer)), composer, 0)
                    composer.y(2058660585)
                    val rowScope = u0.a

                    // In list view a product cell is drawn by BannerImageOnlyInGridPlaceholder
                    // instead of ProductListItem. It takes flagOne's current value where the grid
                    // view passes widthState's value.
                    if (viewModel.isGridView.value) {
                        composer.y(-562323362)
                        val paddedModifier = j0.m(modifier, 0f, dimen, 0f, 0f, 13, null)

                        composer.y(693286680)
                        val rowArrangement2 = androidx.compose.foundation.layout.d.a_4.g()
                        val rowVerticalAlignment2 = androidx.compose.ui.b.a_4.j()
                        val rowMeasurePolicy2 = s0.a(rowArrangement2, rowVerticalAlignment2, composer, 0)
                        composer.y(-1323940314)
                        val hash2 = androidx.compose.runtime.i.a(composer, 0)
                        val localMap2 = composer.p()
                        val factory2 = androidx.compose.ui.node.g.H0.a()
                        val materialized2 = x.c(paddedModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()
                        if (composer.f()) composer.H(factory2) else composer.q()

                        val composer2 = j3.a(composer)
                        j3.c(composer2, rowMeasurePolicy2, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer2, localMap2, androidx.compose.ui.node.g.H0.g())
                        val setCompositeKeyHash2 = androidx.compose.ui.node.g.H0.b()
                        if (composer2.f() || composer2.z() != hash2) {
                            composer2.r(hash2)
                            composer2.m(hash2, setCompositeKeyHash2)
                        }
                        materialized2.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        // The flags word moves index's field down by 3, from mask 112 to mask 14,
                        // so 32 becomes 4; index is the first argument here. It also moves
                        // changedFlags bits 3670016 down by 6 into 57344, the field for gridState
                        // as the fifth argument. If either argument changes position, the shift
                        // has to change with it.
                        ProductListItem(
                            index,
                            item.product,
                            viewModel,
                            null,
                            gridState,
                            true,
                            navController,
                            widthState.value.m(),
                            composer,
                            2297408 or ((combinedFlags shr 3) and 14) or (changedFlags shr 6 and 57344)
                        )
                        composer.P()
                        composer.s()
                        composer.P()
                        composer.P()
                        composer.P()
                    } else {

                        composer.y(-562322534)
                        val paddedModifier = androidx.compose.foundation.h.d(
                            j0.m(
                                androidx.compose.foundation.h.d(
                                    modifier,
                                    androidx.compose.ui.res.b.a(R.color.greyF5, composer, 0),
                                    null,
                                    2,
                                    null
                                ),
                                0f,
                                dimen,
                                0f,
                                0f,
                                13,
                                null
                            ),
                            androidx.compose.ui.res.b.a(R.color.bg_survey_form, composer, 0),
                            null,
                            2,
                            null
                        )

                        composer.y(693286680)
                        val rowArrangement2 = androidx.compose.foundation.layout.d.a_4.g()
                        val rowVerticalAlignment2 = androidx.compose.ui.b.a_4.j()
                        val rowMeasurePolicy2 = s0.a(rowArrangement2, rowVerticalAlignment2, composer, 0)
                        composer.y(-1323940314)
                        val hash2 = androidx.compose.runtime.i.a(composer, 0)
                        val localMap2 = composer.p()
                        val factory2 = androidx.compose.ui.node.g.H0.a()
                        val materialized2 = x.c(paddedModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()

                        if (composer.f()) composer.H(factory2) else composer.q()

                        val composer2 = j3.a(composer)
                        j3.c(composer2, rowMeasurePolicy2, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer2, localMap2, androidx.compose.ui.node.g.H0.g())
                        val setCompositeKeyHash2 = androidx.compose.ui.node.g.H0.b()
                        if (composer2.f() || composer2.z() != hash2) {
                            composer2.r(hash2)
                            composer2.m(hash2, setCompositeKeyHash2)
                        }
                        materialized2.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        // Same routing as ProductListItem: index is first and takes the field at
                        // 14, and gridState is fifth and takes changedFlags bits 3670016 shifted
                        // into 57344.
                        BannerImageOnlyInGridPlaceholder(
                            index,
                            item.product,
                            viewModel,
                            null,
                            gridState,
                            true,
                            flagOne.value.m(),
                            navController,
                            composer,
                            16977472 or (combinedFlags shr 3 and 14) or (changedFlags shr 6 and 57344)
                        )

                        composer.P()
                        composer.s()
                        composer.P()
                        composer.P()
                        composer.P()
                    }

                    // These five calls match, in reverse, the y, E and y calls made before the
                    // view-mode check. The five calls inside each view-mode branch match that
                    // branch's own calls.
                    composer.P()
                    composer.s()
                    composer.P()
                    composer.P()
                    composer.P()
                }

                type == ListingWidgetType.interspersed_product_tile.name -> {
                    composer.y(242809530)
                    // With an empty interspersedBanners list the cell stays empty. When the list
                    // has banners, only entry 0 is shown and the rest are ignored.
                    if (item.interspersedBanners.isNotEmpty()) {
                        if (viewModel.isGridView.value) {
                            composer.y(242809689)

                            val modifier = w0.f(androidx.compose.ui.h.a_4, 0f, 1, null)
                            val paddedModifier =
                                j0.m(modifier, 0f, ListingFragment.getBannerNudges(), 0f, 0f, 13, null)

                            composer.y(693286680)
                            val rowArrangement = androidx.compose.foundation.layout.d.a_4.g()
                            val rowVerticalAlignment = androidx.compose.ui.b.a_4.j()
                            val rowMeasurePolicy =
                                s0.a(rowArrangement, rowVerticalAlignment, composer, 0)
                            composer.y(-1323940314)
                            val hash = androidx.compose.runtime.i.a(composer, 0)
                            val localMap = composer.p()
                            val factory = androidx.compose.ui.node.g.H0.a()
                            val materialized = x.c(paddedModifier)

                            if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                            composer.E()
                            if (composer.f()) composer.H(factory) else composer.q()

                            val composer2 = j3.a(composer)
                            j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                            j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                            val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                            if (composer2.f() || composer2.z() != hash) {
                                composer2.r(hash)
                                composer2.m(hash, setCompositeKeyHash)
                            }
                            materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                            composer.y(2058660585)
                            // index is the fourth argument here, so its field moves up by 6 into
                            // mask 7168, and 32 becomes 2048.
                            BannerImageOnlyInGrid(
                                item.interspersedBanners[0],
                                widthState.value.m(),
                                viewModel,
                                index,
                                composer,
                                520 or (combinedFlags shl 6 and 7168)
                            )

                            composer.P()
                            composer.s()
                            composer.P()
                            composer.P()
                            composer.P()
                        } else {
                            composer.y(242810316)

                            val rowArrangement = androidx.compose.foundation.layout.d.a_4.b()
                            val modifier =
                                w0.f(androidx.compose.foundation.h.d(
                                        androidx.compose.ui.h.a_4,
                                        androidx.compose.ui.res.b.a(R.color.greyF5, composer, 0),
                                        null,
                                        2,
                                        null
                                    ),
                                    0f,
                                    1,
                                    null
                                )
                            // In list view this tile gets 5f on both sides in addition to the
                            // banner nudge, while the grid-view tile passes 0f for both.
                            val paddedModifier = j0.m(
                                modifier,
                                androidx.compose.ui.unit.g.h(5f),
                                ListingFragment.getBannerNudges(),
                                androidx.compose.ui.unit.g.h(5f),
                                0f,
                                8,
                                null
                            )

                            composer.y(693286680)
                            val rowVerticalAlignment = androidx.compose.ui.b.a_4.j()
                            val rowMeasurePolicy = s0.a(rowArrangement, rowVerticalAlignment, composer, 6)
                            composer.y(-1323940314)
                            val hash = androidx.compose.runtime.i.a(composer, 0)
                            val localMap = composer.p()
                            val factory = androidx.compose.ui.node.g.H0.a()
                            val materialized = x.c(paddedModifier)

                            if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                            composer.E()
                            if (composer.f()) composer.H(factory) else composer.q()

                            val composer2 = j3.a(composer)
                            j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                            j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                            val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                            if (composer2.f() || composer2.z() != hash) {
                                composer2.r(hash)
                                composer2.m(hash, setCompositeKeyHash)
                            }
                            materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                            composer.y(2058660585)
                            // index is the second argument, so its field keeps mask 112 with no
                            // shift.
                            BannerImageOnly(
                                item.interspersedBanners[0],
                                index,
                                viewModel,
                                startState.value.m(),
                                endState.value.m(),
                                composer,
                                520 or (combinedFlags and 112)
                            )

                            composer.P()
                            composer.s()
                            composer.P()
                            composer.P()
                            composer.P()
                        }
                    }
                    composer.P()
                }
                type == ListingWidgetType.interspersed_carousel_banner.name -> {
                    composer.y(242811682)
                    // With an empty banner list nothing is built, and only the branch's own y and
                    // the P after the if run.
                    if (item.interspersedBanners.isNotEmpty()) {
                        val rowArrangement = androidx.compose.foundation.layout.d.a_4.b()
                        val modifier =  androidx.compose.foundation.h.d(
                            androidx.compose.ui.h.a_4,
                            androidx.compose.ui.res.b.a(
                                if (viewModel.isGridView.value) R.color.white else R.color.greyF5,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        )
                        val paddedModifier =  j0.m(
                            modifier,
                            0f,
                            ListingFragment.getBannerNudges(),
                            0f,
                            0f,
                            13,
                            null
                        )

                        composer.y(693286680)
                        val rowVerticalAlignment =  androidx.compose.ui.b.a_4.j()
                        val rowMeasurePolicy =  s0.a(
                            rowArrangement,
                            rowVerticalAlignment,
                            composer,
                            6
                        )

                        composer.y(-1323940314)
                        val hash = androidx.compose.runtime.i.a(composer, 0)
                        val localMap = composer.p()
                        val factory = androidx.compose.ui.node.g.H0.a()
                        val materialized =  x.c(paddedModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()
                        if (composer.f()) composer.H(factory) else composer.q()

                        val composer2 = j3.a(composer)
                        j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())

                        val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                        if (composer2.f() || composer2.z() != hash) {
                            composer2.r(hash)
                            composer2.m(hash, setCompositeKeyHash)
                        }
                        materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        // index is the fifth argument, so its field moves up by 9 into mask 57344,
                        // and 32 becomes 16384. This is the only banner type that receives the
                        // whole interspersedBanners list; the others read entry 0 only.
                        HorizontalBannerPager(
                            viewModel,
                            item.interspersedBanners,
                            endState.value.m(),
                            startState.value.m(),
                            index,
                            composer,
                            72 or (combinedFlags shl 9 and 57344)
                        )

                        composer.P()
                        composer.s()
                        composer.P()
                        composer.P()
                    }
                    composer.P()
                }
                type == ListingWidgetType.interspersed_banner.name -> {
                    composer.y(242812633)
                    // An empty interspersedBanners list leaves the cell empty, and any banner
                    // after entry 0 is never shown.
                    if (item.interspersedBanners.isNotEmpty()) {
                        val rowArrangement =  androidx.compose.foundation.layout.d.a_4.b()
                        val modifier =  androidx.compose.foundation.h.d(
                            androidx.compose.ui.h.a_4,
                            androidx.compose.ui.res.b.a(
                                if (viewModel.isGridView.value) R.color.white else R.color.greyF5,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        )
                        // This banner type uses 15f on both sides, compared with 5f for the
                        // list-view tile and the video.
                        val paddedModifier =  j0.m(
                            modifier,
                            androidx.compose.ui.unit.g.h(15f),
                            ListingFragment.getBannerNudges(),
                            androidx.compose.ui.unit.g.h(15f),
                            0f,
                            8,
                            null
                        )

                        composer.y(693286680)
                        val rowVerticalAlignment =  androidx.compose.ui.b.a_4.j()
                        val rowMeasurePolicy =  s0.a(
                            rowArrangement,
                            rowVerticalAlignment,
                            composer,
                            6
                        )

                        composer.y(-1323940314)
                        val hash = androidx.compose.runtime.i.a(composer, 0)
                        val localMap = composer.p()
                        val factory = androidx.compose.ui.node.g.H0.a()
                        val materialized =  x.c(paddedModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()
                        if (composer.f()) composer.H(factory) else composer.q()

                        val composer2 = j3.a(composer)
                        j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())

                        val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                        if (composer2.f() || composer2.z() != hash) {
                            composer2.r(hash)
                            composer2.m(hash, setCompositeKeyHash)
                        }
                        materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        // index is the fifth argument, as in HorizontalBannerPager, so it takes
                        // the same shift by 9 into 57344.
                        SingleBannerImageOnly(
                            item.interspersedBanners[0],
                            startState.value.m(),
                            endState.value.m(),
                            viewModel,
                            index,
                            composer,
                            4104 or (combinedFlags shl 9 and 57344)
                        )

                        composer.P()
                        composer.s()
                        composer.P()
                        composer.P()
                    }
                    composer.P()
                }
                type == ListingWidgetType.interspersed_top_banner.name -> {
                    composer.y(242813923)

                    val modifier = androidx.compose.ui.h.a_4
                    // This branch uses spacing where the other banner types use
                    // ListingFragment.getBannerNudges().
                    val paddedModifier = j0.m(
                        modifier,
                        androidx.compose.ui.unit.g.h(0f),
                        spacing,
                        androidx.compose.ui.unit.g.h(0f),
                        0f,
                        8,
                        null
                    )

                    composer.y(693286680)
                    val rowArrangement = androidx.compose.foundation.layout.d.a_4.g()
                    val rowAlignment = androidx.compose.ui.b.a_4.j()
                    val rowMeasurePolicy = s0.a(rowArrangement, rowAlignment, composer, 0)
                    composer.y(-1323940314)
                    val hash = androidx.compose.runtime.i.a(composer, 0)
                    val localMap = composer.p()
                    val factory = androidx.compose.ui.node.g.H0.a()
                    val materialized = x.c(paddedModifier)

                    if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                    composer.E()
                    if (composer.f()) composer.H(factory) else composer.q()

                    val composer2 = j3.a(composer)
                    j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                    j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                    val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                    if (composer2.f() || composer2.z() != hash) {
                        composer2.r(hash)
                        composer2.m(hash, setCompositeKeyHash)
                    }
                    materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                    composer.y(2058660585)
                    // Unlike the other banner types, the row and its modifier with spacing are
                    // built even when the list is empty. Only TopBannerImageOnly is skipped.
                    if (item.interspersedBanners.isNotEmpty()) {
                        TopBannerImageOnly(
                            item.interspersedBanners[0],
                            viewModel,
                            composer,
                            64 or 8
                        )
                    }

                    composer.P()
                    composer.s()
                    composer.P()
                    composer.P()
                    composer.P()
                }
                type == ListingWidgetType.price_visual_filter.name -> {
                    composer.y(242814523)

                    val modifier =
                        androidx.compose.foundation.h.d(
                            androidx.compose.ui.h.a_4,
                            androidx.compose.ui.res.b.a(
                                if (viewModel.isGridView.value) R.color.white else R.color.greyF5,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        )
                    val paddedModifier = j0.m(
                        modifier,
                        0f,
                        ListingFragment.getBannerNudges(),
                        0f,
                        0f,
                        13,
                        null
                    )

                    composer.y(693286680)
                    val rowArrangement = androidx.compose.foundation.layout.d.a_4.g()
                    val rowAlignment = androidx.compose.ui.b.a_4.j()
                    val rowMeasurePolicy = s0.a(rowArrangement, rowAlignment, composer, 0)
                    composer.y(-1323940314)
                    val hash = androidx.compose.runtime.i.a(composer, 0)
                    val localMap = composer.p()
                    val factory = androidx.compose.ui.node.g.H0.a()
                    val materialized = x.c(paddedModifier)

                    if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                    composer.E()
                    if (composer.f()) composer.H(factory) else composer.q()

                    val composer2 = j3.a(composer)
                    j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                    j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                    val setCompositeKeyHash = androidx.compose.ui.node.g.H0.b()
                    if (composer2.f() || composer2.z() != hash) {
                        composer2.r(hash)
                        composer2.m(hash, setCompositeKeyHash)
                    }
                    materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                    composer.y(2058660585)
                    // index is the first argument, so its field moves down by 3 into mask 14. A
                    // null priceVisualFilter or a null subfilters both become an empty list, and
                    // the row is still built for it.
                    frequentFilterPrice(
                        index,
                        viewModel,
                        item.priceVisualFilter?.subfilters ?: emptyList(),
                        composer,
                        576 or (combinedFlags shr 3 and 14)
                    )

                    composer.P()
                    composer.s()
                    composer.P()
                    composer.P()
                    composer.P()
                }
                type == ListingWidgetType.category_visual_filter.name -> {
                    composer.y(242815255)

                    val modifier =  androidx.compose.foundation.h.d(
                        androidx.compose.ui.h.a_4,
                        androidx.compose.ui.res.b.a(
                            if (viewModel.isGridView.value)  R.color.white else  R.color.greyF5,
                            composer,
                            0
                        ),
                        null,
                        2,
                        null
                    )
                    val paddedModifier =  j0.m(
                        modifier,
                        0f,
                        ListingFragment.getBannerNudges(),
                        0f,
                        0f,
                        13,
                        null
                    )

                    composer.y(693286680)
                    val rowArrangement =  androidx.compose.foundation.layout.d.a_4.g()
                    val rowAlignment =  androidx.compose.ui.b.a_4.j()
                    val rowMeasurePolicy =  s0.a(
                        rowArrangement,
                        rowAlignment,
                        composer,
                        0
                    )
                    composer.y(-1323940314)
                    val hash =  androidx.compose.runtime.i.a(composer, 0)
                    val localMap =  composer.p()
                    val factory =  androidx.compose.ui.node.g.H0.a()
                    val materialized =  x.c(paddedModifier)

                    if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                    composer.E()
                    if (composer.f()) composer.H(factory) else composer.q()

                    val composer2 =  j3.a(composer)
                    j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                    j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                    val setCompositeKeyHash =  androidx.compose.ui.node.g.H0.b()

                    if (composer2.f() || composer2.z() != hash) {
                        composer2.r(hash)
                        composer2.m(hash, setCompositeKeyHash)
                    }
                    materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                    composer.y(2058660585)

                    // Same rules as the price filter: index shifts down by 3 into mask 14, and a
                    // null categoryVisualFilter or null subfilters gives an empty list.
                    FrequentFilterCategory(
                        index,
                        viewModel,
                        item.categoryVisualFilter?.subfilters ?: emptyList(),
                        composer,
                        576 or (combinedFlags shr 3 and 14)
                    )

                    composer.P()
                    composer.s()
                    composer.P()
                    composer.P()
                    composer.P()
                }
                type == ListingWidgetType.interspersed_video.name -> {
                    composer.y(242815903)

                    // This runs before the empty check, so a video item without banners logs
                    // "null".
                    Log.e("intererpre", "${item.interspersedBanners.getOrNull(0)}")

                    if (item.interspersedBanners.isNotEmpty()) {
                        val verticalArrangement =  androidx.compose.foundation.layout.d.a_4.b()
                        val modifier =  androidx.compose.ui.h.a_4
                        val paddedModifier =  j0.m(
                            androidx.compose.foundation.h.d(
                                modifier,
                                androidx.compose.ui.res.b.a(if (viewModel.isGridView.value) R.color.white else R.color.greyF5, composer, 0),
                                null,
                                2,
                                null
                            ),
                            androidx.compose.ui.unit.g.h(5f),
                            ListingFragment.getBannerNudges(),
                            androidx.compose.ui.unit.g.h(5f),
                            0f,
                            8,
                            null
                        )

                        composer.y(693286680)

                        val rowMeasurePolicy =  s0.a(
                            verticalArrangement,
                            androidx.compose.ui.b.a_4.j(),
                            composer,
                            6
                        )
                        composer.y(-1323940314)
                        val hash =  androidx.compose.runtime.i.a(composer, 0)
                        val localMap =  composer.p()
                        val factory =  androidx.compose.ui.node.g.H0.a()
                        val materialized =  x.c(paddedModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()
                        if (composer.f()) composer.H(factory) else composer.q()

                        val composer2 =  j3.a(composer)
                        j3.c(composer2, rowMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer2, localMap, androidx.compose.ui.node.g.H0.g())
                        val setCompositeKeyHash =  androidx.compose.ui.node.g.H0.b()

                        if (composer2.f() || composer2.z() != hash) {
                            composer2.r(hash)
                            composer2.m(hash, setCompositeKeyHash)
                        }
                        materialized.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        // colModifier carries InterspersedBannerClickAction and is applied to the
                        // box that holds VideosScreen.
                        val colModifier =  androidx.compose.foundation.q.c(
                            modifier,
                            androidx.compose.foundation.interaction.l.a(),
                            null,
                            false,
                            null,
                            null,
                            InterspersedBannerClickAction(viewModel, item, index),
                            28,
                            null
                        )

                        composer.y(733328855)
                        val boxAlignment =  androidx.compose.ui.b.a_4.m()
                        val boxMeasurePolicy =  androidx.compose.foundation.layout.h.h(boxAlignment, false, composer, 0)

                        composer.y(-1323940314)
                        val hash2 =  androidx.compose.runtime.i.a(composer, 0)
                        val localMap2 =  composer.p()
                        val factory2 =  androidx.compose.ui.node.g.H0.a()
                        val materialized2 =  x.c(colModifier)

                        if (composer.j() !is androidx.compose.runtime.e<*>) androidx.compose.runtime.i.c()
                        composer.E()
                        if (composer.f()) composer.H(factory2) else composer.q()

                        val composer3 =  j3.a(composer)
                        j3.c(composer3, boxMeasurePolicy, androidx.compose.ui.node.g.H0.e())
                        j3.c(composer3, localMap2, androidx.compose.ui.node.g.H0.g())
                        val setCompositeKeyHash2 =  androidx.compose.ui.node.g.H0.b()

                        if (composer3.f() || composer3.z() != hash2) {
                            composer3.r(hash2)
                            composer3.m(hash2, setCompositeKeyHash2)
                        }
                        materialized2.invoke(h2.a(h2.b(composer)), composer, 0)

                        composer.y(2058660585)
                        val boxScope = j.a

                        // index is the second argument here, so its field (mask 112) passes
                        // through unshifted. changedFlags bits 3670016 move down by 9 into 7168,
                        // the field for gridState as the fourth argument.
                        VideosScreen(
                            viewModel,
                            index,
                            item.interspersedBanners[0],
                            gridState,
                            true,
                            true,
                            true,
                            null,
                            startState.value.m(),
                            endState.value.m(),
                            composer,
                            (combinedFlags and 112) or 14377480 or (changedFlags shr 9 and 7168)
                        )

                        // The icon's modifier is built from modifier, not colModifier, so it
                        // carries InterspersedBannerLogAction and not
                        // InterspersedBannerClickAction.
                        m0.a(
                            androidx.compose.ui.res.e.d(R.drawable.ic_next_with_white_bg, composer, 0),
                            "",
                            androidx.compose.foundation.q.c(
                                w0.o(
                                    j0.m(
                                        boxScope.b(modifier, androidx.compose.ui.b.a_4.c()),
                                        0f,
                                        0f,
                                        androidx.compose.ui.unit.g.h(30f),
                                        androidx.compose.ui.unit.g.h(20f),
                                        3,
                                        null
                                    ),
                                    androidx.compose.ui.unit.g.h(48f)
                                ),
                                androidx.compose.foundation.interaction.l.a(),
                                null,
                                false,
                                null,
                                null,
                                InterspersedBannerLogAction(viewModel, item, index),
                                28,
                                null
                            ),
                            null,
                            null,
                            0f,
                            null,
                            composer,
                            56,
                            120
                        )

                        // The first five calls match the box opened with y(733328855). The s, P, P
                        // after them match the row opened with y(693286680).
                        composer.P()
                        composer.s()
                        composer.P()
                        composer.P()
                        composer.P()

                        composer.s()
                        composer.P()
                        composer.P()
                    }

                    composer.P()
                }
                else -> {
                    composer.y(242819552)
                    composer.P()
                }
            }

            // This is paired with the m.V call at the start of the body, and both calls are
            // guarded by m.K().
            if (m.K()) m.U()
        } else {
            // This path writes nothing to scaffoldState and invokes none of the item content
            // functions.
            composer.I()
        }
    }
}
