/*
 * Composable that takes a sheet-close callback and renders the fragment's ListItemBottomSheet, the
 * same body OccupationSheetContent produces.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.Composable

/**
 * Same sheet body as OccupationSheetContent.
 */
internal class OccupationContentWrapper(
    private val fragment: ProfileCompletionFragment,
) : @Composable (() -> Unit) -> Unit {
    @Composable
    override fun invoke(
        sheetClose: () -> Unit,
    ) {
        fragment.ListItemBottomSheet()
    }
}
