package com.symelix.android.mvvm.profilecompletion

class HandleCustomerInfoResponseContinuation(
    private val ctx: ProfileCompletionViewModel
    ) {

    // Re-enters handleCustomerInfoResponse when its suspension resumes
    suspend operator fun invoke(result: Any?): Any? {
        // The result is the response the suspension resumed with.
        @Suppress("UNCHECKED_CAST")
        return ctx.handleCustomerInfoResponse(result as retrofit2.Response<com.symelix.android.mvvm.profilecompletion.model.CustomerInfoResponseModel>)
    }
}
