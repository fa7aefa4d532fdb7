/*
 * Wraps the view model's final-pages step as one reusable follow-up action.
 */
package com.symelix.android.mvvm.loginFeature.viewmodel

class AssociateCustomerCompleteAction (val viewModel: LoginViewModel) {

    fun run(){
        viewModel.openFinalPages()
    }
}
