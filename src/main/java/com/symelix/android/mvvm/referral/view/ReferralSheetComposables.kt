package com.symelix.android.mvvm.referral.view

import android.util.Log
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ReferralSheetComposables {
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        // This lambda emits nothing; each time it runs it only writes a debug log.
        Log.d("Alex", "onCreateView:recompose ")
    }
}
