/*
 * Builds a full-width sheet whose height wraps its content, holding one white LazyColumn whose
 * items are supplied by SelectStoreListBuilder.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Column sheet with the store list as its only child.
 */
@Composable
fun SelectStoreBottomSheet() {
    val modifierCompanion = Modifier
    val modifier = modifierCompanion.fillMaxWidth().wrapContentHeight()
    Column(modifier = modifier) {
        // Store list filling the remaining height
        val lazyModifier = modifierCompanion
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .weight(1.0f, false)

        // weight(1f, false) can only be used in ColumnScope, which is why lazyModifier is built
        // inside the Column. With fill set to false, a short list keeps its natural height, while
        // a long one is capped at the space left over.
        LazyColumn(modifier = lazyModifier, content = SelectStoreListBuilder)
    }
}
