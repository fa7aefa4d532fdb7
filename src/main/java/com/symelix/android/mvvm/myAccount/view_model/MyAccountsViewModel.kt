/*
 * Drives a My Account screen by calling MyAccountRepository and turning each outcome into an
 * AccountViewState, which is pushed onto a shared flow that the view collects. The address book,
 * account info and logout actions each emit LoadingState first. They then await a Retrofit
 * Response and pass it to a matching emit helper. Any exception goes to one shared error path.
 * Analytics tracking is separate and synchronous, and reads the stored auth token.
 */
package com.symelix.android.mvvm.myAccount.view_model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.myAccount.MyAccountRepository
import com.symelix.android.mvvm.myAccount.model.AccountInfo
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.model.Status
import com.symelix.android.mvvm.myAccount.view.AccountViewState
import com.symelix.android.mvvm.util.ErrorUtils
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class MyAccountsViewModel(application: Application) : BaseViewModel2(application) {
    private var _observableState = androidx.databinding.ObservableBoolean()

    /**
     * With default arguments a MutableSharedFlow has no replay and no buffer, so emit suspends
     * until every current collector has taken the value, and states emitted while nothing collects
     * are dropped rather than delivered later.
     */
    var _events = MutableSharedFlow<AccountViewState>()
        private set
    val events = _events.asSharedFlow()

    /**
     * An HttpException yields a message built by ErrorUtils from its error body; any other
     * exception passes its own message, which may be null.
     */
    private suspend fun emitErrorState(e: Exception) {
        if (e is HttpException) {
            _events.emit(
                AccountViewState.FailureState(
                    ErrorUtils.getErrorMessage(
                        context, e.response()?.errorBody()
                    )
                )
            )
        } else {
            _events.emit(AccountViewState.FailureState(e.message))
        }
    }

    /**
     * The request body runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared.
     */
    fun getAddressInfo(authToken: String) = viewModelScope.launch(ioContext) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _events.emit(AccountViewState.LoadingState)
                val response = MyAccountRepository.fetchAddressBook(authToken)
                // A Response-returning call reports non-2xx codes through isSuccessful, not by
                // throwing, so the catch below mainly sees network or parsing exceptions.
                emitAddressBookState(response)
            } catch (e: Exception) {
                emitErrorState(e)
            }
        }
    }

    fun trackMyAccountPage() {
        // The !! throws NullPointerException if UserPreferences has no instance yet.
        val prefs = UserPreferences.getInstance()!!
        val token = prefs.authToken

        val params: HashMap<String, String> = HashMap()

        // Only a token equal to "0", ignoring case, marks a guest; any other value, including an
        // empty string, is tagged as a registered user.
        if (token.equals("0", ignoreCase = true)) {
            params["SW_Login"] = AppConstants.UserType.Guest
        } else {
            params["SW_Login"] = AppConstants.UserType.RegisterUser
        }

        if (AppUtils.isTablet(context)) {
            params["SW_Platform"] = AppConstants.UserType.AndroidTablet
        } else {
            params["SW_Platform"] = AppConstants.UserType.AndroidMobile
        }

        AppUtils.trackEvent(
            context,
            AppConstants.AnalyticsEvents.apViewPage,
            params,
            null,
            null,
            null,
            "My Account Page"
        )

    }

    /**
     * Follows the same loading, request and emit sequence as getAddressInfo, but for the logout
     * status call.
     */
    fun sendLogoutCall(authToken: String) = viewModelScope.launch(ioContext) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _events.emit(AccountViewState.LoadingState)
                val response = MyAccountRepository.fetchStatus(authToken)
                emitLogoutState(response)
            } catch (e: Exception) {
                emitErrorState(e)
            }
        }
    }

    fun getAccountInfo(authToken: String, email: String, locale: String) {
        // Launch the coroutine on a background thread
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Emit the loading state to update the UI
                _events.emit(AccountViewState.LoadingState)

                // Fetch account info from the repository
                val response = MyAccountRepository.fetchAccountInfo(authToken, email, locale)

                // Process the result
                emitAccountInfoState(response)

            } catch (e: Exception) {
                // Handle errors
                emitErrorState(e)
            }
        }
    }

    /**
     * A non-2xx response becomes a generic FailureState; on success, body() may still be null for
     * an empty body.
     */
    private suspend fun emitAccountInfoState(response: Response<AccountInfo>) {
        if (!response.isSuccessful) {
            _events.emit(
                AccountViewState.FailureState(
                    ErrorUtils.getErrorMessage(
                        context,
                        response.errorBody()
                    )
                )
            )
        } else {
            _events.emit(AccountViewState.AccountInfoState(response.body()))
        }
    }


    /**
     * Failures here use AddressBookFailureState instead of FailureState, so the view can tell
     * address-book errors apart from other errors.
     */
    private suspend fun emitAddressBookState(response: Response<AddressBookInfo>) {
        if (!response.isSuccessful) {
            _events.emit(
                AccountViewState.AddressBookFailureState(
                    ErrorUtils.getErrorMessage(
                        context, response.errorBody()
                    )
                )
            )
        } else {
            _events.emit(AccountViewState.AddressBookState(response.body()))
        }
    }

    private suspend fun emitLogoutState(response: Response<Status>) {
        if (!response.isSuccessful) {
            // A non-2xx logout response emits nothing, so after LoadingState the view gets no
            // further state for that call.
            return
        } else {
            _events.emit(AccountViewState.LogoutState((response.body())))
        }
    }
}
