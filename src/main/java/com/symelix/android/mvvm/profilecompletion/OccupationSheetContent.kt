package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m

/**
 * Sheet body passed in by OccupationSheetOpen, which wraps it under the same key 1437144406.
 */
internal class OccupationSheetContent(
    private val fragment: ProfileCompletionFragment,
) : Function3<() -> Unit, Composer, Int, Unit> {
    override fun invoke(
        sheetClose: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when nothing changed and the composer allows skipping
        if ((changed and 81) != 16 || !composer.i()) {
            if (m.K()) {
                m.V(1437144406, changed, -1, "com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment.OccupationField.<anonymous>.<anonymous> (ProfileCompletionFragment.kt:928)")
            }
            // Always passes 8 as the changed value, whatever this lambda itself received.
            fragment.ListItemBottomSheet(composer, 8)
            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
