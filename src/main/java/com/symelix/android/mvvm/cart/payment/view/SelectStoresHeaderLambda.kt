package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.g
import com.symelix.android.Utils.compose.ComposeComponents

internal object SelectStoresHeaderLambda : Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> {
  override fun invoke(
    headerScope: androidx.compose.foundation.lazy.c,
    composer: k,
    changed: Int,
  ) {
    // With mask 0x51, changed 0x10 may skip, while 0x50 or 0x11 fall through.
    if ((changed and 0x51) == 0x10 && composer.i()) {
      composer.I()
    } else {
      if (m.K()) {
        m.V(-395717547, changed, -1,
            "com.symelix.android.mvvm.cart.payment.view.ComposableSingletons\$ListingSelectStoreBottomSheetKt.lambda-1.<anonymous> (ListingSelectStoreBottomSheet.kt:34)")
      }
      val modifier = h.a_4
      // fillModifier goes to the column. The spacer below uses the plain modifier instead.
      val fillModifier = w0.h(modifier, 0.0f, 1, null)
      val horizontalAlignment = androidx.compose.ui.b.a_4.f()
      // Inlined column layout: measure policy, node creation and content
      composer.y(-483455358)
      val measurePolicy = n.a(androidx.compose.foundation.layout.d.a_4.h(), horizontalAlignment, composer, 48)
      composer.y(-1323940314)
      val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
      val localMap = composer.p()
      val nodeCompanion = androidx.compose.ui.node.g.H0
      val factory = nodeCompanion.a()
      val content = x.c(fillModifier)
      if (composer.j() !is androidx.compose.runtime.e) {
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
      // The key hash is rewritten only when updater.f() holds or the stored value differs from
      // compositeKeyHash. An unchanged hash costs no write.
      if (updater.f() || updater.z() != compositeKeyHash) {
        updater.r(compositeKeyHash)
        updater.m(compositeKeyHash, setKeyHash)
      }
      content(h2.a(h2.b(composer)), composer, 0)
      composer.y(2058660585)
      val columnScope = androidx.compose.foundation.layout.p.a
      // The size arguments are 50f and 25f. The trailing 1769478 and 30 are passed through as they
      // are.
      ComposeComponents.TitleText("Select Stores", null, 0.0f, 0.0f, 0.0f, g.h(50f), g.h(25f), composer,
          1769478, 30)
      // 15f gap after the title.
      z0.a(w0.i(modifier, g.h(15f)), composer, 6)
      // composer.y is called three times above and composer.P three times here, and E() and s()
      // appear once each. Keep these counts matched when editing.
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
