package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.e
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.h
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.g

import com.symelix.android.Utils.compose.SheetHeader

/**
 * Sheet body: a title, a 20 dp gap, the search bar, then a 4 dp gap. isCity picks both the title
 * and the search mode.
 */
internal class SetCityStoreContent(
    private val isCity: Boolean,
    private val fragment: GiftCheckoutFragment,
    private val cityList: State<ArrayList<String>>?,
    private val cityState: MutableState<ArrayList<String>>,
    private val changedFlags: Int
) : Function2<androidx.compose.runtime.k, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        content(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    fun content(composer: androidx.compose.runtime.k, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(-1822853256, changed, -1, "com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment.SetCityStore.<anonymous> (GiftCheckoutFragment.kt:2579)")
        }
        val emptyModifier = h.a_4
        val columnModifier = androidx.compose.foundation.h.d(w0.w(w0.h(emptyModifier, 0.0f, 1, null), null, false, 3, null), n1.b.f(), null, 2, null)
        composer.y(-483455358)
        val columnPolicy = n.a(d.a_4.h(), androidx.compose.ui.b.a_4.i(), composer, 0)
        composer.y(-1323940314)
        val keyHash = androidx.compose.runtime.i.a(composer, 0)
        val locals = composer.p()
        val nodeCompanion = androidx.compose.ui.node.g.H0
        val constructor = nodeCompanion.a()
        val materializer = x.c(columnModifier)
        if (composer.j() !is e) {
            androidx.compose.runtime.i.c()
        }
        composer.E()
        if (composer.f()) {
            composer.H(constructor)
        } else {
            composer.q()
        }
        val updater = j3.a(composer)
        j3.c(updater, columnPolicy, nodeCompanion.e())
        j3.c(updater, locals, nodeCompanion.g())
        val setKeyHash = nodeCompanion.b()
        if (updater.f() || updater.z() != keyHash) {
            updater.r(keyHash)
            updater.m(keyHash, setKeyHash)
        }
        materializer(h2.a(h2.b(composer)), composer, 0)
        composer.y(2058660585)
        val columnScope = androidx.compose.foundation.layout.p.a
        // This title must match the hint built by SearchBarHintContent for the same isCity.
        SheetHeader.Title(if (isCity) "Search City" else "Search Store", 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 62)
        z0.a(w0.i(emptyModifier, g.h(20.0f)), composer, 6)
        // Read once per pass. It is null when cityList itself is null.
        val list = cityList?.value
        composer.y(511388516)
        // Uses `or`, not `||`, so both states are compared on every pass. The handler is rebuilt
        // when either one differs.
        val inputsChanged = composer.Q(cityState) or composer.Q(cityList)
        var searchHandler = composer.z()
        if (inputsChanged || searchHandler == androidx.compose.runtime.k.a_4.a()) {
            searchHandler = CityStoreSearchHandler(cityList, cityState)
            composer.r(searchHandler)
        }
        composer.P()
        // Only bits 7–9 of changedFlags are kept, then 0x1008 is added. For example, 0x3FF gives
        // 0x380 | 0x1008 = 0x1388.
        fragment.searchBar(list, searchHandler as Function2<ArrayList<String>?, String, Unit>, isCity, composer, (changedFlags and 0x380) or 0x1008)
        z0.a(w0.i(emptyModifier, g.h(4.0f)), composer, 6)
        composer.P()
        composer.s()
        composer.P()
        composer.P()
        if (m.K()) {
            m.U()
        }
    }
}
