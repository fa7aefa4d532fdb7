package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.foundation.q
import androidx.compose.material.n2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.h2
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.j3
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.layout.x
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.b0
import androidx.compose.ui.unit.g
import androidx.compose.ui.unit.s
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Draws the rating, a star icon and an optional extra text in a 16dp-tall row with a 1dp rounded
 * border.
 */
fun ProductRating(
    rating: String,
    extraText: String?,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    // Bit flags recording which arguments changed since the last composition
    var dirty = changed
    val composer = parentComposer.startRestartGroup(-985162179)
    // Bit 1 of defaults marks rating as defaulted, so it is recorded as unchanged without asking
    // the composer.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        dirty = (if (composer.changed(rating)) 4 else 2) or changed
    }
    val extraTextDefault = defaults and 2
    var currentExtraText: String?
    if (extraTextDefault != 0) {
        dirty = dirty or 48
        currentExtraText = extraText
    } else if (changed and 112 == 0) {
        currentExtraText = extraText
        dirty = dirty or if (composer.changed(extraText)) 32 else 16
    } else {
        currentExtraText = extraText
    }
    // Skips the body only when neither rating nor extraText changed and the composer allows
    // skipping. The mask 91 against 18 checks the two-bit change slots of both parameters
    // together.
    if (dirty and 91 != 18 || !composer.skipping) {
        // When bit 2 of defaults is set, extraText falls back to null, whatever value was passed.
        currentExtraText = if (extraTextDefault != 0) null else currentExtraText
        if (isTraceInProgress()) {
            traceEventStart(-985162179, dirty, -1, "com.symelix.android.mvvm.listing.ui.ProductRating (ProductListPage.kt:1352)")
        }
        val verticalAlignment = androidx.compose.ui.b.a_4.g()
        val baseModifier = Modifier
        val sizedModifier = w0.b(baseModifier, 0.0f, g.h(16f), 1, null)
        val borderColor = androidx.compose.ui.res.b.a(R.color.color_4E555E, composer, 0)
        val borderWidth = g.h(1f)
        val cornerSize = 10f
        val borderedModifier = androidx.compose.foundation.k.f(sizedModifier, borderWidth, borderColor, androidx.compose.foundation.shape.i.c(g.h(cornerSize)))
        val innerPadding = 4f
        val rowModifier = j0.i(borderedModifier, g.h(innerPadding))
        val horizontalArrangement = androidx.compose.foundation.layout.d.a_4.b()
        composer.startReplaceableGroup(693286680)
        val measurePolicy = s0.a(horizontalArrangement, verticalAlignment, composer, 54)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = i.a(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val uiNode = ComposeUiNode
        val nodeFactory = uiNode.Constructor
        val materializer = x.c(rowModifier)
        if (composer.applier !is Applier<*>) {
            i.c()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val updater = j3.a(composer)
        j3.c(updater, measurePolicy, uiNode.SetMeasurePolicy)
        j3.c(updater, localMap, uiNode.SetResolvedCompositionLocals)
        val setKeyHash = uiNode.SetCompositeKeyHash
        // The key hash is written only on first insertion or when it differs. This avoids a
        // redundant node update on every recomposition.
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            updater.updateRememberedValue(compositeKeyHash)
            updater.apply(compositeKeyHash, setKeyHash)
        }
        materializer(h2.a(h2.b(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = u0.a
        composer.startReplaceableGroup(1291921802)
        val fontFamily = ComposeUtils.appFontFamily()
        val textColor = androidx.compose.ui.res.b.a(R.color.color_4E555E, composer, 0)
        val fontWeights = b0.b
        val fontWeight = fontWeights.f()
        val fontSize = s.e(8)
        val smallPadding = 2f

        // Only the change bits of rating are forwarded to the text, so it can skip when rating is
        // unchanged.
        n2.b(rating, j0.m(baseModifier, g.h(smallPadding), 0.0f, g.h(smallPadding), 0.0f, 10, null), textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty and 14 or 1772592, 3072, 122768)
        composer.endReplaceableGroup()
        m0.a(androidx.compose.ui.res.e.d(R.drawable.star_icon, composer, 0), "Star", j0.m(w0.o(baseModifier, g.h(cornerSize)), 0.0f, 0.0f, g.h(smallPadding), 0.0f, 11, null), null, null, 0.0f, null, composer, 440, 120)

        // The suffix and its separator appear only for a non-null extraText. An empty string still
        // shows the separator.
        if (currentExtraText != null) {
            val suffixText = "\"| \"" + currentExtraText
            val suffixFontFamily = ComposeUtils.appFontFamily()
            val suffixColor = androidx.compose.ui.res.b.a(R.color.color_4E555E, composer, 0)
            val suffixFontWeight = fontWeights.f()
            val suffixFontSize = s.e(8)
            n2.b(suffixText, j0.m(baseModifier, g.h(smallPadding), 0.0f, g.h(innerPadding), 0.0f, 10, null), suffixColor, suffixFontSize, null, suffixFontWeight, suffixFontFamily, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1772592, 3072, 122768)
        }
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Captures the resolved value, so a restart after the default was applied still sees null.
        val restartExtraText = currentExtraText
        // Re-runs this function on its own with the same arguments. Passing changed or 1 forces
        // the body to run instead of skipping.
        scope.updateScope { nextComposer, _ ->
            ProductRating(rating, restartExtraText, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Clickable text at 10sp; the click is forwarded to onClick.
 */
fun PurpleTitleText(
    text: String,
    onClick: () -> Unit,
    listingViewModel: ListingViewModel,
    product: Product?,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(462446810)
    // Only text and onClick take part in the skip check; listingViewModel and product are passed
    // through to restarts only.
    val textDirty = if (changed and 14 == 0) changed or (if (composer.changed(text)) 4 else 2) else changed
    val dirty = if (changed and 112 == 0) textDirty or (if (composer.changed(onClick)) 32 else 16) else textDirty
    if (dirty and 91 != 18 || !composer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(462446810, dirty, -1, "com.symelix.android.mvvm.listing.ui.PurpleTitleText (ProductListPage.kt:995)")
        }
        composer.startReplaceableGroup(-492369756)
        var interactionValue = composer.rememberedValue()
        val composerCompanion = Composer
        // One interaction source per call site, kept across recompositions so press state is not
        // lost.
        if (interactionValue == composerCompanion.Empty) {
            interactionValue = MutableInteractionSource()
            composer.updateRememberedValue(interactionValue)
        }
        composer.endReplaceableGroup()
        val interactionSource = interactionValue as MutableInteractionSource
        val baseModifier = Modifier
        composer.startReplaceableGroup(1157296644)
        val onClickChanged = composer.changed(onClick)
        var clickValue = composer.rememberedValue()
        // The click lambda is rebuilt only when onClick changes, which keeps the clickable
        // modifier stable between recompositions.
        if (onClickChanged || clickValue == composerCompanion.Empty) {
            clickValue = { onClick() }
            composer.updateRememberedValue(clickValue)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = q.c(baseModifier, interactionSource, null, false, null, null, clickValue as () -> Unit, 28, null)
        val textColor = androidx.compose.ui.res.b.a(R.color.color_DE57E5, composer, 0)
        val fontFamily = ComposeUtils.appFontFamily()
        val fontWeight = b0.b.f()
        n2.b(text, clickableModifier, textColor, s.e(10), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty and 14 or 1772544, 0, 130960)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            PurpleTitleText(text, onClick, listingViewModel, product, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws a banner image with 20dp rounded corners and a 10dp bottom margin. A tap forwards the
 * banner to listingViewModel.
 */
fun SingleBannerImageOnly(
    banner: InterspersedBannersItem,
    bannerSize: Float,
    loggedSize: Float,
    listingViewModel: ListingViewModel,
    position: Int,
    parentComposer: Composer,
    changed: Int
) {
    // This function has no change checks and never skips, so its body runs on every recomposition
    // of the caller.
    val composer = parentComposer.startRestartGroup(1340180251)
    if (isTraceInProgress()) {
        traceEventStart(1340180251, changed, -1, "com.symelix.android.mvvm.listing.ui.SingleBannerImageOnly (ProductListPage.kt:1509)")
    }
    Log.e("tessds", "" + loggedSize)
    val imageUrl = banner.getImageURL()
    val imageOptions = com.skydoves.landscapist.g(null, null, androidx.compose.ui.layout.f.a_4.b(), null, 0.0f, 27, null)
    ComposeUtils.RemoteImage(imageUrl, q.c(w0.i(androidx.compose.ui.draw.f.a(j0.m(Modifier, 0.0f, 0.0f, 0.0f, g.h(10f), 7, null), androidx.compose.foundation.shape.i.c(g.h(20f))), bannerSize), MutableInteractionSource(), null, false, null, null, {
        // Reports the banner with 0 as the second argument, along with the list position given by
        // the caller.
        listingViewModel.onInterspersedBannerClick(banner, 0, position)
    }, 28, null), imageOptions, composer, 0, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            SingleBannerImageOnly(banner, bannerSize, loggedSize, listingViewModel, position, nextComposer, changed or 1)
        }
    }
}

/**
 * Shows two image buttons inside an animated container, one for list layout and one for grid
 * layout, and reports each tap to toggleChangeListener.
 */
fun ToggleView(initialSelection: Int, visible: Boolean, toggleChangeListener: ToggleChangeListener, parentComposer: Composer, changed: Int) {
    var dirty = changed
    val composer = parentComposer.startRestartGroup(1865537637)
    if (changed and 14 == 0) {
        dirty = (if (composer.changed(initialSelection)) 4 else 2) or changed
    }
    if (changed and 112 == 0) {
        dirty = dirty or if (composer.changed(visible)) 32 else 16
    }
    if (changed and 896 == 0) {
        dirty = dirty or if (composer.changed(toggleChangeListener)) 256 else 128
    }
    // The same skip test as in ProductRating, widened to three parameters: mask 731 against 146
    // covers initialSelection, visible and toggleChangeListener.
    if (dirty and 731 != 146 || !composer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(1865537637, dirty, -1, "com.symelix.android.mvvm.listing.ui.ToggleView (ProductListPage.kt:2785)")
        }
        composer.startReplaceableGroup(-492369756)
        var selectionValue = composer.rememberedValue()
        if (selectionValue == Composer.Empty) {
            // Created only the first time this call site is composed. Later changes to
            // initialSelection are ignored, because the remembered state keeps the last toggled
            // value.
            selectionValue = mutableIntStateOf(initialSelection)
            composer.updateRememberedValue(selectionValue)
        }
        composer.endReplaceableGroup()
        val selection = selectionValue as MutableIntState
        // 0 selects the list layout, 1 the grid layout
        val content = composableLambda(composer, 981158541, true) { animatedVisibilityScope: androidx.compose.animation.j, contentComposer: Composer, contentChanged: Int ->
            if (isTraceInProgress()) {
                traceEventStart(981158541, contentChanged, -1, "com.symelix.android.mvvm.listing.ui.ToggleView.<anonymous> (ProductListPage.kt:2804)")
            }
            val baseModifier = Modifier
            val boxModifier = j0.i(androidx.compose.foundation.h.c(baseModifier, n1.b.h(), androidx.compose.foundation.shape.i.c(
                g.h(24f))), g.h(2f))
            val state = selection
            val listener = toggleChangeListener
            contentComposer.startReplaceableGroup(733328855)
            val alignments = androidx.compose.ui.b.a_4
            val contentAlignment = alignments.m()
            val unselected = false
            val boxMeasurePolicy = androidx.compose.foundation.layout.h.h(contentAlignment, false, contentComposer, 0)
            contentComposer.startReplaceableGroup(-1323940314)
            val boxKeyHash = i.a(contentComposer, 0)
            val boxLocalMap = contentComposer.currentCompositionLocalMap
            val uiNode = ComposeUiNode
            val boxFactory = uiNode.Constructor
            val boxMaterializer = x.c(boxModifier)
            if (contentComposer.applier !is Applier<*>) {
                i.c()
            }
            contentComposer.startReusableNode()
            if (contentComposer.inserting) {
                contentComposer.createNode(boxFactory)
            } else {
                contentComposer.useNode()
            }
            val boxUpdater = j3.a(contentComposer)
            j3.c(boxUpdater, boxMeasurePolicy, uiNode.SetMeasurePolicy)
            j3.c(boxUpdater, boxLocalMap, uiNode.SetResolvedCompositionLocals)
            val setBoxKeyHash = uiNode.SetCompositeKeyHash
            if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
                boxUpdater.updateRememberedValue(boxKeyHash)
                boxUpdater.apply(boxKeyHash, setBoxKeyHash)
            }
            boxMaterializer(h2.a(h2.b(contentComposer)), contentComposer, 0)
            contentComposer.startReplaceableGroup(2058660585)
            val boxScope = j.a
            val rowModifier = w0.A(baseModifier, null, false, 3, null)

            val horizontalArrangement = androidx.compose.foundation.layout.d.a_4.e()

            contentComposer.startReplaceableGroup(693286680)
            val rowMeasurePolicy = s0.a(horizontalArrangement, alignments.j(), contentComposer, 6)
            contentComposer.startReplaceableGroup(-1323940314)
            val rowKeyHash = i.a(contentComposer, 0)
            val rowLocalMap = contentComposer.currentCompositionLocalMap
            val rowFactory = uiNode.Constructor
            val rowMaterializer = x.c(rowModifier)
            if (contentComposer.applier !is Applier<*>) {
                i.c()
            }
            contentComposer.startReusableNode()
            if (contentComposer.inserting) {
                contentComposer.createNode(rowFactory)
            } else {
                contentComposer.useNode()
            }
            val rowUpdater = j3.a(contentComposer)
            j3.c(rowUpdater, rowMeasurePolicy, uiNode.SetMeasurePolicy)
            j3.c(rowUpdater, rowLocalMap, uiNode.SetResolvedCompositionLocals)
            val setRowKeyHash = uiNode.SetCompositeKeyHash
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                rowUpdater.updateRememberedValue(rowKeyHash)
                rowUpdater.apply(rowKeyHash, setRowKeyHash)
            }
            rowMaterializer(h2.a(h2.b(contentComposer)), contentComposer, 0)
            contentComposer.startReplaceableGroup(2058660585)
            val rowScope = u0.a
            ImageToggleButton(androidx.compose.ui.res.e.d(R.drawable.ic_library, contentComposer, 0), getIntState(state) == 0, {
                // The listener is called before the local state changes, and is called again even
                // if this button is already selected.
                listener.onToggleChanged(0)
                state.intValue = 0
            }, contentComposer, 8)
            // Grid button is selected only when the state is exactly 1. Any other value leaves
            // both buttons unselected, except 0 for the list button.
            ImageToggleButton(androidx.compose.ui.res.e.d(R.drawable.ic_gridview_lp, contentComposer, 0), if (getIntState(state) == 1) true else unselected, {
                listener.onToggleChanged(1)
                state.intValue = 1
            }, contentComposer, 8)
            contentComposer.endReplaceableGroup()
            contentComposer.endNode()
            contentComposer.endReplaceableGroup()
            contentComposer.endReplaceableGroup()
            contentComposer.endReplaceableGroup()
            contentComposer.endNode()
            contentComposer.endReplaceableGroup()
            contentComposer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Wraps the toggle in an 8dp shadow with 24dp rounded corners. Its enter and exit
        // transitions both last 300 ms.
        androidx.compose.animation.i.e(visible,
                androidx.compose.ui.draw.q.b(Modifier, g.h(8f), androidx.compose.foundation.shape.i.c(g.h(24f)), false, 0L, n1.b.c(), 12, null),
                androidx.compose.animation.p.t(androidx.compose.animation.core.j.k(300, 0, null, 6, null), 0.0f, 2, null),
                androidx.compose.animation.p.v(androidx.compose.animation.core.j.k(300, 0, null, 6, null), 0.0f, 2, null),
                null,
                content,
                composer, dirty shr 3 and 14 or 200064,
                16)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { nextComposer, _ ->
            ToggleView(initialSelection, visible, toggleChangeListener, nextComposer, changed or 1)
        }
    }
}
