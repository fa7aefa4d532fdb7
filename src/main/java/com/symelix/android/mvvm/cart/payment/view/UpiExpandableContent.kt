package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.text.z
import androidx.compose.runtime.h2
import androidx.compose.runtime.j3
import androidx.compose.runtime.u
import androidx.compose.ui.focus.w
import androidx.compose.ui.focus.y
import androidx.compose.ui.layout.h0
import androidx.compose.ui.layout.x
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.input.o
import androidx.compose.ui.unit.s
import com.symelix.android.R
import com.symelix.android.Utils.compose.CCGenericCodeInputTextField
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlin.jvm.internal.Ref

internal class UpiExpandableContent(
    private val focusRequester: w,
    private val label: String?,
    private val viewModel: PaymentViewModel2,
    private val isExpanded: Ref.BooleanRef,
    private val upiId: String?,
    private val onUpiChanged: (String) -> Unit,
) : Function2<androidx.compose.runtime.k, Int, Unit> {

    fun RenderContent(composer: androidx.compose.runtime.k, changed: Int) {
        // The body runs unless the low bits of changed equal 2 and composer.i() is false.
        // Otherwise the else branch calls composer.I() and builds nothing.
        if ((changed and 11) != 2 || !composer.i()) {
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(-802458581, changed, -1, "com.symelix.android.mvvm.cart.payment.view.UpiExpandableView.<anonymous>.<anonymous> (PaymentComponents.kt:626)")
            }
            val companion = androidx.compose.ui.h.a
            // Fills the width, then applies four dp values of 20, 40, 20 and 40 in that order.
            val modifier: androidx.compose.ui.h = j0.l(
                w0.w(
                    w0.h(companion,
                        0f, 1, null),
                    null, false, 3,
                    null
                ),
                androidx.compose.ui.unit.g.h(20f),
                androidx.compose.ui.unit.g.h(40f),
                androidx.compose.ui.unit.g.h(20f),
                androidx.compose.ui.unit.g.h(40f),
            )
            // Each composer.y(...) and composer.E() opened here is closed below at 145 to 148 in
            // reverse order. Adding or dropping one without its partner unbalances the groups.
            composer.y(-483455358)
            val measurePolicy: h0 =
                n.a(androidx.compose.foundation.layout.d.a.h(), androidx.compose.ui.b.a.i(), composer, 0)
            composer.y(-1323940314)
            val compositeKeyHash: Int = androidx.compose.runtime.i.a(composer, 0)
            val localMap: u = composer.p()
            val nodeFactory = androidx.compose.ui.node.g.H0
            val constructor: () -> androidx.compose.ui.node.g = nodeFactory.a()
            val skippableContent = x.c(modifier)
            if (composer.j() !is androidx.compose.runtime.e) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(constructor)
            } else {
                composer.q()
            }
            val updater: androidx.compose.runtime.k = j3.a(composer)
            j3.c(updater, measurePolicy, nodeFactory.e())
            j3.c(updater, localMap, nodeFactory.g())
            val setCompositeKeyHash = nodeFactory.b()
            // The key hash is written only for a new node or when the stored value differs from
            // compositeKeyHash.
            if (updater.f() || updater.z() != compositeKeyHash) {
                updater.r(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            val columnScope = androidx.compose.foundation.layout.p.a
            val modifier2: androidx.compose.ui.h =
                y.a(
                    androidx.compose.ui.focus.c.a(
                        w0.w(
                            w0.h(
                                companion,
                                0f, 1, null
                            ), null, false, 3,
                            null
                        ), UpiFocusListener
                    ), focusRequester
                )
            // A null label becomes the literal text "null", not an empty key.
            val key: String = label.toString()
            // Each branch sits in its own y/P pair with a distinct key, so switching icons swaps
            // whole groups.
            val iconPainter: androidx.compose.ui.graphics.painter.d = if (viewModel.redeemEnabledState.value) {
                composer.y(-518151288)
                val verifiedPainter: androidx.compose.ui.graphics.painter.d =
                    androidx.compose.ui.res.e.d(R.drawable.ic_verified, composer, 0)
                composer.P()
                verifiedPainter
            } else {
                composer.y(-518151192)
                val arrowPainter: androidx.compose.ui.graphics.painter.d =
                    androidx.compose.ui.res.e.d(
                        R.drawable.ic_white_arrow_bg_purple_2,
                        composer,
                        0
                    )
                composer.P()
                arrowPainter
            }
            // Reads the same redeemEnabledState as the painter choice: the verified icon gets size
            // 30 and the arrow gets 36.
            val iconSize: Int = (if (viewModel.redeemEnabledState.value) 30 else 36)
            // A null vpaValidation is passed as an empty string. Icon taps go to
            // UpiIconClickAction.
            CCGenericCodeInputTextField(
                modifier2,
                viewModel.pendingRequest,
                0,
                null,
                key,
                s.e(12),
                b0.b.a(),
                0L,
                0L,
                true,
                false,
                0,
                null,
                z.c(
                    z.e.a(),
                    0,
                    false,
                    androidx.compose.ui.text.input.v.a.h(),
                    o.b.d(),
                    3,
                    null
                ),
                viewModel.cartMessage,
                null,
                UpiInputAction(isExpanded, viewModel),
                iconPainter,
                iconSize,
                UpiIconClickAction(viewModel, isExpanded, upiId, onUpiChanged),
                viewModel.vpaValidation?.value ?: "",
                viewModel.pendingAction.value,
                viewModel.pendingAction,
                composer, 807075840,
                16777222, 0, 39308
            )
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        } else {
            composer.I()
        }
    }

    /**
     * Delegates so this instance can be passed wherever a (composer, changed) function is
     * expected.
     */
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        RenderContent(composer, changed)
    }
}
