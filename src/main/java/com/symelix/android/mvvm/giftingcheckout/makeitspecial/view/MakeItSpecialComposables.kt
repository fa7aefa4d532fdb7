/*
 * Gathers the gifting view composables into ready-made, parameterless content lambdas that can be
 * passed wherever a composable slot is expected.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.runtime.Composable

// Shared composable content slots for the make-it-special gifting components.
internal object MakeItSpecialComposables {
    /**
     * Each property is created once when the object is initialised, so every caller gets the same
     * lambda instance. Each lambda simply calls its composable with no arguments.
     */
    val dismissButtonLambda: @Composable () -> Unit =
        { DismissButtonComposable() }
    val didYouKnowLambda: @Composable () -> Unit =
        { DidYouKnowComposable() }
    val dismissTextLambda: @Composable () -> Unit =
        { DismissTextComposable() }
    val purpleDividerLambda: @Composable () -> Unit =
        { PurpleDividerComposable() }
    val searchPlaceholderLambda: @Composable () -> Unit =
        { SearchPlaceholderComposable() }
    val searchIconLambda: @Composable () -> Unit =
        { SearchIconComposable() }
}
