package com.symelix.android.mvvm.profilecompletion

class HandleCustomerInfoResponseContinuation(
    private val ctx: ProfileCompletionViewModel
    ) {

    // Re-enters handleCustomerInfoResponse when its suspension resumes
    suspend operator fun invoke(result: Any?): Any? {
        // The result argument is ignored, and null is always passed.
        return ctx.handleCustomerInfoResponse(null)
    }
}
