package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.w0
import androidx.compose.material.n2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.h2
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.j3
import androidx.compose.ui.graphics.d1
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.layout.x
import androidx.compose.ui.unit.s
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.symelix.android.R

/**
 * Composable lambda singletons used by `LPSimilarItemsTooltipComponent`.
 */
internal object SimilarItemsTooltipLambdas {
    /**
     * Tooltip card: a looping Lottie animation, a hint text and a gradient badge.
     */
    internal object SimilarItemsTooltipContent {
        /**
         * Supplies the current animation progress to the Lottie view.
         */
        internal class LottieProgressGetter(private val progressState: LottieAnimationState) : () -> Float {
            /**
             * Reads the state on every call instead of holding a copied value, so each call
             * returns the progress at that moment.
             */
            override fun invoke(): Float = readProgress(progressState)
        }

        @Suppress("UNCHECKED_CAST")
        internal fun tooltipContent(composer: Composer, i: Int) {
            // Masking with 11 (binary 1011) keeps bits 0, 1 and 3. The result equals 2 only when
            // bit 1 is set and bits 0 and 3 are clear. When composer.i() is also true, the whole
            // tooltip is skipped.
            if ((i and 11) == 2 && composer.i()) {
                composer.I()
                return
            }
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.V(-224025998, i, -1, "com.symelix.android.mvvm.listing.view.ComposableSingletons\$LPSimilarItemsTooltipComponentKt.lambda-1.<anonymous> (LPSimilarItemsTooltipComponent.kt:54)")
            }
            val modifierCompanion = androidx.compose.ui.h.a_4
            val columnModifier = w0.g(
                androidx.compose.foundation.h.c(
                    modifierCompanion,
                    androidx.compose.ui.res.b.a(R.color.color_FFFFFF, composer, 0),
                    androidx.compose.foundation.shape.i.c(androidx.compose.ui.unit.g.h(24f))
                ), 0.8f
            )
            val alignmentCompanion = androidx.compose.ui.b.a_4
            val horizontalAlignment = alignmentCompanion.f()

            // Column node holding the whole tooltip
            composer.y(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.n.a(
                androidx.compose.foundation.layout.d.a_4.h(),
                horizontalAlignment,
                composer,
                48
            )
            composer.y(-1323940314)
            val columnHash = androidx.compose.runtime.i.a(composer, 0)
            val columnLocals = composer.p()
            val nodeCompanion = androidx.compose.ui.node.g.H0
            val columnFactory = nodeCompanion.a()
            val columnContent = x.c(columnModifier)
            if (composer.j() !is Applier<*>) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            // The factory reaches H() only when composer.f() is true; otherwise q() is called and
            // no factory is passed.
            if (composer.f()) {
                composer.H(columnFactory)
            } else {
                composer.q()
            }
            val columnUpdater = j3.a(composer)
            j3.c(columnUpdater, columnMeasurePolicy, nodeCompanion.e())
            j3.c(columnUpdater, columnLocals, nodeCompanion.g())
            val setColumnHash = nodeCompanion.b()
            // The hash is written only when f() is true or z() differs from columnHash, so an
            // unchanged hash causes no write.
            if (columnUpdater.f() || columnUpdater.z() != columnHash) {
                columnUpdater.r(columnHash)
                columnUpdater.m(columnHash, setColumnHash)
            }
            columnContent(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            val columnScope = androidx.compose.foundation.layout.p.a

            // Looping Lottie animation
            val compositionResult = com.airbnb.lottie.compose.o.r(
                com.airbnb.lottie.compose.k.e.a(com.airbnb.lottie.compose.k.e.b(R.raw.lp_similar_item_tooltip_lottie)),
                null, null, null, null, null, composer, 0, 62
            )
            // Receives the composition read just above. It may still be null, since compositionOf
            // returns a nullable value.
            val progressState = com.airbnb.lottie.compose.a.c(
                compositionOf(compositionResult), true, true, null, 0f,
                Int.MAX_VALUE, null, false, composer, 197048, 216
            )
            // One value feeds both sizing calls, so the view stays square at 192 by 192.
            val lottieSize = 192f
            val lottieModifier = j0.m(
                w0.i(
                    w0.s(modifierCompanion, androidx.compose.ui.unit.g.h(lottieSize)),
                    androidx.compose.ui.unit.g.h(lottieSize)
                ), 0f, androidx.compose.ui.unit.g.h(60f), 0f, 0f, 13, null
            )
            // This is a second read of the result, and like the first it may be null.
            val composition = compositionOf(compositionResult)
            val contentScale = androidx.compose.ui.layout.f.a_4.a()
            composer.y(1157296644)
            val progressChanged = composer.Q(progressState)
            var progressProvider = composer.z()
            // A new getter is built only when Q() reports that progressState changed or z()
            // returns Composer.a_4.a(). Otherwise the stored getter is reused, so the Lottie view
            // gets the same instance on later passes.
            if (progressChanged || progressProvider == Composer.a_4.a()) {
                progressProvider = LottieProgressGetter(progressState)
                composer.r(progressProvider)
            }
            composer.P()
            // The cast relies on progressProvider being the LottieProgressGetter stored by r()
            // above.
            com.airbnb.lottie.compose.e.a(
                composition, progressProvider as () -> Float, lottieModifier, false, false, false, null, false, null,
                null, contentScale, false, composer, 24968, 6, 3048
            )

            // Hint text
            val hintText = androidx.compose.ui.res.g.a(
                R.string.now_long_press_on_any_design_to_view_more_similar_designs,
                composer,
                0
            )
            // Shared by every zero padding argument of the hint and badge modifiers.
            val zeroPadding = 0f
            val hintModifier = j0.l(
                modifierCompanion,
                androidx.compose.ui.unit.g.h(zeroPadding),
                androidx.compose.ui.unit.g.h(38f),
                androidx.compose.ui.unit.g.h(zeroPadding),
                androidx.compose.ui.unit.g.h(zeroPadding)
            )
            // Hint and badge both use size 12 with inter_semibold. They differ in line height (18
            // vs 16), letter spacing (0.2 vs 0.5) and colour.
            val hintFontSize = s.e(12)
            val hintFontFamily = androidx.compose.ui.text.font.m.a(
                androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
            )
            val hintLineHeight = s.e(18)
            val hintLetterSpacing = s.d(0.2)
            val hintColor = androidx.compose.ui.res.b.a(R.color.color_4F3267, composer, 0)
            val hintStyle = androidx.compose.ui.text.h0(
                hintColor, hintFontSize, null, null, null, hintFontFamily, null, hintLetterSpacing,
                null, null, null, 0L, null, null, null, null, null, hintLineHeight, null, null, null, null, null, null,
                16645980, null
            )
            val textAlignCompanion = androidx.compose.ui.text.style.j.b
            n2.b(
                hintText, hintModifier, 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.j.g(textAlignCompanion.a()), 0L, 0, false,
                0, 0, null, hintStyle, composer, 0, 0, 65020
            )

            // Gradient badge box
            val badgeModifier = androidx.compose.foundation.h.b(
                j0.l(
                    modifierCompanion,
                    androidx.compose.ui.unit.g.h(zeroPadding),
                    androidx.compose.ui.unit.g.h(16f),
                    androidx.compose.ui.unit.g.h(zeroPadding),
                    androidx.compose.ui.unit.g.h(49f)
                ),
                d1.a.b(
                    d1.b,
                    listOf(
                        n1.i(androidx.compose.ui.res.b.a(R.color.color_E56EEB, composer, 0)),
                        n1.i(androidx.compose.ui.res.b.a(R.color.color_8863FB, composer, 0))
                    ),
                    0f, 0f, 0, 14, null
                ),
                androidx.compose.foundation.shape.i.c(androidx.compose.ui.unit.g.h(14f)),
                0f, 4, null
            )
            // Badge box node. Its open calls are the first ones closed by the run of P() and s()
            // calls at the end.
            composer.y(733328855)
            val boxMeasurePolicy = androidx.compose.foundation.layout.h.h(alignmentCompanion.m(), false, composer, 0)
            composer.y(-1323940314)
            val boxHash = androidx.compose.runtime.i.a(composer, 0)
            val boxLocals = composer.p()
            val boxFactory = nodeCompanion.a()
            val boxContent = x.c(badgeModifier)
            if (composer.j() !is Applier<*>) {
                androidx.compose.runtime.i.c()
            }
            composer.E()
            if (composer.f()) {
                composer.H(boxFactory)
            } else {
                composer.q()
            }
            val boxUpdater = j3.a(composer)
            j3.c(boxUpdater, boxMeasurePolicy, nodeCompanion.e())
            j3.c(boxUpdater, boxLocals, nodeCompanion.g())
            val setBoxHash = nodeCompanion.b()
            if (boxUpdater.f() || boxUpdater.z() != boxHash) {
                boxUpdater.r(boxHash)
                boxUpdater.m(boxHash, setBoxHash)
            }
            boxContent(h2.a(h2.b(composer)), composer, 0)
            composer.y(2058660585)
            val boxScope = androidx.compose.foundation.layout.j.a
            val badgeText = androidx.compose.ui.res.g.a(R.string.try_view_similar, composer, 0)
            // Horizontal padding goes in the first and third arguments and vertical padding in the
            // second and fourth, giving 15 and 10.
            val badgeHorizontalPadding = 15f
            val badgeVerticalPadding = 10f
            val badgeTextModifier = j0.l(
                modifierCompanion,
                androidx.compose.ui.unit.g.h(badgeHorizontalPadding),
                androidx.compose.ui.unit.g.h(badgeVerticalPadding),
                androidx.compose.ui.unit.g.h(badgeHorizontalPadding),
                androidx.compose.ui.unit.g.h(badgeVerticalPadding)
            )
            val badgeFontSize = s.e(12)
            val badgeFontFamily = androidx.compose.ui.text.font.m.a(
                androidx.compose.ui.text.font.q.b(R.font.inter_semibold, null, 0, 0, 14, null)
            )
            val badgeLineHeight = s.e(16)
            val badgeLetterSpacing = s.d(0.5)
            val badgeColor = androidx.compose.ui.res.b.a(R.color.color_FFFFFF, composer, 0)
            val badgeStyle = androidx.compose.ui.text.h0(
                badgeColor, badgeFontSize, null, null, null, badgeFontFamily, null, badgeLetterSpacing,
                null, null, null, 0L, null, null, null, null, null, badgeLineHeight, null, null, null, null, null, null,
                16645980, null
            )
            n2.b(
                badgeText, badgeTextModifier, 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.j.g(textAlignCompanion.a()), 0L, 0, false,
                0, 0, null, badgeStyle, composer, 0, 0, 65020
            )
            // Six P() calls match the six y() calls still open, and two s() calls match the two
            // E() calls. They close innermost first: badge content, badge box, then the column.
            // Reordering or dropping one leaves the groups unbalanced.
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            composer.P()
            composer.s()
            composer.P()
            composer.P()
            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
            }
        }

        /**
         * The result may be null, and both callers pass it on without a check.
         */
        private fun compositionOf(state: LottieCompositionResult): LottieComposition? {
            return state.value
        }

        private fun readProgress(state: LottieAnimationState): Float {
            return state.value
        }
    }

    fun getSimilarItemsTooltipLambda1(): (Composer, Int) -> Unit {
        return similarItemsTooltipLambda1
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var similarItemsTooltipLambda1: (Composer, Int) -> Unit = c.c(-224025998, false) { composer: Composer, i: Int ->
        SimilarItemsTooltipContent.tooltipContent(composer, i)
    } as (Composer, Int) -> Unit
}
