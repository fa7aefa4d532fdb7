/*
 * Coroutine exception handler tied to one ProfileCompletionViewModel. Any uncaught exception in a
 * coroutine that uses it is answered by hiding the progress bar and closing the page.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.profilecompletion.model.ProfileDataState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ProfileExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ProfileCompletionViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.mutableProfileDataState.emit(ProfileDataState.HideProgressBar)
        }
        // Each emission runs in its own coroutine, so a suspended first emit does not hold back
        // the second. The exception itself is neither logged nor rethrown here.
        viewModel.viewModelScope.launch {
            viewModel.mutableProfileDataState.emit(ProfileDataState.ClosePage)
        }
    }
}
