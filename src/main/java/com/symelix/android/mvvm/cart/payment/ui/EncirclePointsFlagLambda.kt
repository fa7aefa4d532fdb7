/*
 * Draws a 25 dp flag image with the content description "Flag", exposed as a scope-free composable
 * and used as the Encircle points flag icon.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

/**
 * As an object implementing the function type directly, every reference is the same instance and
 * captures no state.
 */
internal object EncirclePointsFlagLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The only content of this lambda.
        Image(painterResource(R.drawable.india_country_flag), "Flag", Modifier.size(25f.dp))
    }
}
