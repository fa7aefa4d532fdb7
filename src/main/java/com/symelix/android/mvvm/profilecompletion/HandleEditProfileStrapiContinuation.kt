package com.symelix.android.mvvm.profilecompletion

class HandleEditProfileStrapiContinuation(
    private val ctx: ProfileCompletionViewModel
    ) {

    // Re-enters handleEditProfileStrapiResponse when its suspension resumes
    suspend operator fun invoke(result: Any?): Any? {
        // The result is the response the suspension resumed with.
        @Suppress("UNCHECKED_CAST")
        return ctx.handleEditProfileResponse(result as retrofit2.Response<com.symelix.android.mvvm.profilecompletion.model.EditProfileStrapiModel>)
    }
}
