/*
 * Suspends to emit ClosePage into the view model's mutable profile data state.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState

internal suspend fun ProfileCompletionViewModel.closeTahUserPage() {
    mutableProfileDataState.emit(ProfileDataState.ClosePage)
}
