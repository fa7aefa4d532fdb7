package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.c
import androidx.compose.runtime.e1
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.b
import androidx.compose.ui.h
import androidx.compose.ui.layout.x
import java.util.ArrayList

/**
 * Sticky header of the country bottom sheet: title, spacing and the search bar.
 */
internal class StickyHeaderContent(
    private val title: String,
    private val flags: Int,
    private val state: OtpInputState,
    private val hint: String,
    private val countries: ArrayList<FlagItemModel2>,
    private val filteredCountries: e1<ArrayList<FlagItemModel2>>
) : (c, k, Int) -> Unit {

    override fun invoke(
        scope: c,
        composer: k,
        changed: Int
    ) {
        // Among the bits in 0x51, only bit 4 alone can lead to composer.I(). For example, changed
        // = 0x11 masks to 0x11, so bit 0 forces the body to run.
        if ((changed and 0x51) == 0x10 && composer.i()) {
            composer.I()
        } else {
            if (m.K()) {
                m.V(1528758772, changed, -1, "com.symelix.android.Utils.compose.GetCountryBottomSheet.<anonymous>.<anonymous> (ComposeExtension.kt:3408)")
            }
            val modifier = w0.w(
                w0.h(
                    h.a_4, 0f, 1, null
                ), null,
                false, 3, null
            )
            // Column layout: measure policy, layout node and its content
            composer.y(-483455358)
            val measurePolicy = n.a(d.a_4.h(), b.a_4.i(), composer, 0)
            composer.y(-1323940314)
            val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val localMap = composer.p()
            val nodeCompanion = androidx.compose.ui.node.g.H0
            val factory = nodeCompanion.a()
            val materialized = x.c(modifier)
            if (composer.j() !is androidx.compose.runtime.e<*>) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(factory)
            } else {
                composer.q()
            }
            val updater = j3.a(composer)
            j3.c(updater, measurePolicy, nodeCompanion.e())
            j3.c(updater, localMap, nodeCompanion.g())
            val setKeyHash = nodeCompanion.b()
            // The hash is written only when updater.f() holds or the stored value differs from
            // compositeKeyHash, so an unchanged hash causes no write.
            if (updater.f() || updater.z() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setKeyHash)
            }
            materialized(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            // Bits 7-9 of flags move to bits 1-3 for the title argument; e.g. flags = 0x180 gives
            // 6.
            GetBottomSheetTitle(title, 0f, 0f, 0f, 0f, 0f, composer, flags shr 6 and 14, 62)
            // Gap of 20 between the title and the search bar.
            z0.a(
                w0.i(
                    h.a_4, androidx.compose.ui.unit.g.h(20f)
                ),
                composer, 6
            )
            // Bits 10-12 of flags move to bits 7-9, the group of hint, the third argument; e.g.
            // 0x1C00 gives 0x380.
            ComposeUtils.SearchBar(
                state.searchQuery(),
                SearchFilterLambda(state, countries, filteredCountries),
                hint, composer, flags shr 3 and 896, 0
            )
            z0.a(
                w0.i(
                    h.a_4, androidx.compose.ui.unit.g.h(4f)
                ),
                composer, 6
            )
            // Keep these three P() calls and the s() in step with the three y(...) calls and the
            // E() above when editing the column.
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            if (m.K()) {
                m.U()
            }
        }
    }
}
