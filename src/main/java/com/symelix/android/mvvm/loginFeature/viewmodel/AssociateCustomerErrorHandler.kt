/*
 * Reports a failed associate-customer HTTP call to the view model's profile-update handler. It
 * then either resets state or opens the final pages, as flag decides.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AssociateCustomerErrorHandler(
    private val error: Throwable,
    private val viewModel: LoginViewModel,
    private val tagRef: Ref.ObjectRef<String>,
    private val flag: Boolean?
) {
    fun run() {
        Log.i("check", "coroutineExceptionHandlerForAssociateCust")
        // The cast requires error to be an HttpException. If response() is null, code is null and
        // responseCode becomes the text "null".
        val code = (error as HttpException).response()?.raw()?.request?.url
        val responseCode = "$code"
        val response = error.code()
        val msg = error.response()?.errorBody()?.let {
            viewModel.parseErrorResponse(
                it
            )
        }
        // tagRef.element is read at this point, so any tag written to the shared holder after
        // construction is the one reported.
        viewModel.handleProfileUpdate(response, msg, viewModel.getSourcePageName(), responseCode, "", tagRef.element, "")
        // A null flag counts as false and leads to the final pages.
        if (flag == true) {
            viewModel.invokeResetState()
        } else {
            viewModel.viewModelScope.launch {
                AssociateCustomerCompleteAction(viewModel).run()
            }
        }
    }
}
