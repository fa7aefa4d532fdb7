package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.lazy.c
import androidx.compose.material.x0
import androidx.compose.runtime.e1
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.platform.w3
import androidx.compose.ui.res.e
import com.symelix.android.R
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Row of the country list: the country item followed by a divider line.
 */
class ItemsIndexedRenderer(
    private val items: List<FlagItemModel2>,
    private val state: OtpInputState,
    private val scope: CoroutineScope,
    private val onCountrySelected: (FlagItemModel2) -> Unit,
    private val drawerState: x0,
    private val keyboardController: w3?,
    private val countries: ArrayList<FlagItemModel2>,
    private val filteredCountries: e1<ArrayList<FlagItemModel2>>,
) : (c, Int, k, Int) -> Unit {
    override fun invoke(
        itemScope: c,
        index: Int,
        composer: k,
        changed: Int,
    ) {
        val v = changed

        // When bits 1-3 of changed are 0, they are filled with 4 or 2 from composer.Q(itemScope);
        // a value set by the caller is kept.
        val vx = if ((changed and 0x0e) == 0) {
            v or if (composer.Q(itemScope)) 4 else 2
        } else v

        // Same for bits 4-6 with index: 0x20 or 0x10.
        val vy = if ((vx and 0x70) == 0) {
            vx or if (composer.d(index)) 0x20 else 0x10
        } else vx

        // Only a masked value of 0x92 can skip, e.g. itemScope 2, index 0x10 and caller bit 0x80;
        // any other value runs the row.
        if ((vy and 0x2db) != 0x92 || !composer.i()) {

            if (m.K()) {
                m.V(
                    -1091073711, vy, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }

            val vz = vy

            val item = items[index]

            // Keeps only bits 1-6, so bits 7-9 are always clear and the item check below always
            // runs.
            val vw = (vz and 0x70) or (vz and 0x0e)

            val vx2 = if ((vw and 0x380) == 0) {
                vw or if (composer.Q(item)) 0x100 else 0x80
            } else vw

            if ((vx2 and 0x1681) != 0x480 || !composer.i()) {
                // vx2 shr 6 and 14 moves the item group to bits 1-3: 0x100 gives 4, 0x80 gives 2.
                ComposeUtils.CountryItem(
                    item,
                    CountrySelectHandler(
                        state,
                        scope,
                        onCountrySelected,
                        drawerState,
                        keyboardController,
                        countries,
                        filteredCountries
                    ),
                    composer,
                    vx2 shr 6 and 14,
                    0
                )
                ComposeUtils.DividerImage(
                    e.d(
                        R.drawable.country_flag_line, composer,
                        0
                    ), null,
                    w0.w(
                        w0.h(
                            h.a_4,
                            0f, 1, null
                        ), null, false,
                        3, null
                    ), composer, 392, 2
                )
            } else {
                composer.I()
            }

            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
