package com.symelix.android.mvvm.profilecompletion

class HandleEditProfileStrapiContinuation(
    private val ctx: ProfileCompletionViewModel
    ) {

    // Re-enters handleEditProfileStrapiResponse when its suspension resumes
    suspend operator fun invoke(result: Any?): Any? {
        // The result argument is ignored, and null is always passed.
        return ctx.handleEditProfileStrapiResponse(null)
    }
}
