/*
 * Turns the email step's next action into loadingState code 1 and, when the email input gains
 * focus, logs an email login event through sessionRepository.
 */
package com.symelix.android.mvvm.login.inapp.viewmodel

import android.app.Application
import android.view.View
import com.symelix.android.R
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class InAppEmailViewModel(application: Application) : BaseViewModel2(application) {

    fun openEmailNext() { loadingState.value = 1 }

    /**
     * A custom getter, so every read builds a fresh listener that forwards to onEmailFocusChanged
     * along with this view model.
     */
    val emailFocusListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { v, hasFocus ->
            onEmailFocusChanged(this, v, hasFocus)
        }

    private fun onEmailFocusChanged(viewModel: InAppEmailViewModel, emailEditText: View, hasFocus : Boolean){
        if (hasFocus) {
            if(emailEditText.id==R.id.email_edit_text){
                viewModel.sessionRepository.logEmailLoginEvent("Login Page", HashMap())
            }
        }
    }
}
