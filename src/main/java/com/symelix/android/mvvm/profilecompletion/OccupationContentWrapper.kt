package com.symelix.android.mvvm.profilecompletion

import androidx.compose.runtime.Composer
import androidx.compose.runtime.m

/**
 * Same sheet body as OccupationSheetContent, but started under its own key 1455612024.
 */
internal class OccupationContentWrapper(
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
                m.V(1455612024, changed, -1, "com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment.OccupationField.<anonymous>.<anonymous> (ProfileCompletionFragment.kt:907)")
            }
            fragment.ListItemBottomSheet(composer, 8)
            // Closes what the opening call above started; keep both under the same check.
            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
