/*
 * Composable that renders the fragment's ListItemBottomSheet each time the bottom sheet composes
 * its content, receiving the sheet's close callback.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.Composable

/**
 * Sheet body passed in by OccupationSheetOpen.
 */
internal class OccupationSheetContent(
    private val fragment: ProfileCompletionFragment,
) : @Composable (() -> Unit) -> Unit {
    @Composable
    override fun invoke(
        sheetClose: () -> Unit,
    ) {
        fragment.ListItemBottomSheet()
    }
}
