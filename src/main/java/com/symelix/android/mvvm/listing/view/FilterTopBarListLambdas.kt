/*
 * Holds two composable LazyItemScope lambdas, each kept in a mutable field and returned by a
 * getter, that forward their receiver to a spacer function drawing a 16 dp wide gap.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable lambda singletons used by `LPFilterTopBarHorizontalList`.
 */
internal object FilterTopBarListLambdas {
    /**
     * List item holding a 16 dp spacer.
     */
    internal object FilterTopBarSpacerLambda1 {
        @Composable
        internal fun spacer(item: LazyItemScope) {
            Spacer(Modifier.width(16.dp))
        }
    }

    /**
     * List item holding a 16 dp spacer.
     */
    internal object FilterTopBarSpacerLambda2 {
        /**
         * Same body as FilterTopBarSpacerLambda1.
         */
        @Composable
        internal fun spacer(item: LazyItemScope) {
            Spacer(Modifier.width(16.dp))
        }
    }

    /**
     * Returns whatever filterTopBarItemLambda1 holds at call time, so a value assigned to the
     * public var is what callers receive.
     */
    fun getFilterTopBarItemLambda1(): @Composable LazyItemScope.() -> Unit {
        return filterTopBarItemLambda1
    }

    fun getFilterTopBarItemLambda2(): @Composable LazyItemScope.() -> Unit {
        return filterTopBarItemLambda2
    }

    @JvmField
    var filterTopBarItemLambda1: @Composable LazyItemScope.() -> Unit = {
        FilterTopBarSpacerLambda1.spacer(this)
    }

    /**
     * Same shape as filterTopBarItemLambda1, but the default forwards to
     * FilterTopBarSpacerLambda2.spacer.
     */
    @JvmField
    var filterTopBarItemLambda2: @Composable LazyItemScope.() -> Unit = {
        FilterTopBarSpacerLambda2.spacer(this)
    }
}
