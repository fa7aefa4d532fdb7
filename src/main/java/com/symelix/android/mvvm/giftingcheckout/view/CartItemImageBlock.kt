package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.x
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.i0
import androidx.compose.ui.unit.Dp

import com.symelix.android.mvvm.giftingcheckout.model.DeliveryDetailsData

/**
 * Image of a cart item inside a tinted box, shown by [PreferredDeliveryDateFragment]'s cart item detail section.
 */
internal class CartItemImageBlock(
    private val data: DeliveryDetailsData,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {

    /**
     * Draws a box on a purple_grey background holding the image loaded from data.image, built on
     * the caller's modifier.
     */
    private fun RenderImage(composer: Composer, changed: Int) {
        // When the change flags and composer.skipping show nothing changed, the whole body is
        // skipped through skipToGroupEnd.
        if (!((changed and 0xb) == 2 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -299696399,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.giftingcheckout.view.PreferredDeliveryDateFragment.CartItemDetailSection.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PreferredDeliveryDateFragment.kt:873)"
                )
            }
            val boxModifier = Modifier.background(
                color = androidx.compose.ui.res.b.a(com.symelix.android.R.color.purple_grey, composer, 0),
                shape = RectangleShape
            )
            // BOX START
            composer.startReplaceableGroup(733328855)
            val measurePolicy = androidx.compose.foundation.layout.h.h(Alignment.Companion.m(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = androidx.compose.runtime.i.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val nodeCompanion = ComposeUiNode.Companion
            val nodeFactory = nodeCompanion.a()
            val materializer = x.c(boxModifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.i.c()
            }
            composer.startReusableNode()
            // A node is created only on first composition; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.a(composer)
            Updater.c(nodeComposer, measurePolicy, nodeCompanion.e())
            Updater.c(nodeComposer, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only on first insert or when it differs from the remembered
            // value, so it is not re-applied on every recomposition.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                nodeComposer.updateRememberedValue(compositeKeyHash)
                nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The image request takes its Context from the composition and is rebuilt from
            // data.image each time this body runs.
            val painter = coil.compose.j.a(
                coil.request.ImageRequest.Builder(composer.consume(i0.g())).d(data.image).c(true).build(),
                null,
                null,
                null,
                0,
                composer,
                8,
                30
            )
            val contentScale = ContentScale.Companion.d()
            // The clip comes last in the chain, so it rounds only the image drawn after it; the
            // background and 12 dp border before it are not clipped by it.
            val imageModifier = w0.d(w0.h(modifier, 0.0f, 1, null), 0.0f, 1, null)
                .background(
                    color = Color.Companion.f(),
                    shape = RectangleShape
                )
                .border(
                    width = Dp(1.0f),
                    color = androidx.compose.ui.res.b.a(com.symelix.android.R.color.pd_light_purple, composer, 0),
                    shape = RoundedCornerShape(Dp(12.0f))
                )
                .clip(RoundedCornerShape(Dp(12.0f)))
            m0.a(painter, null, imageModifier, null, contentScale, 0.0f, null, composer, 24624, 104)
            // The closing calls mirror the openings in reverse: inner group, node, then the two
            // outer groups. Each start needs its matching end.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // BOX END
            if (isTraceInProgress()) {
                // Paired with traceEventStart above; each checks isTraceInProgress on its own.
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        RenderImage(composer, changed)
    }
}
