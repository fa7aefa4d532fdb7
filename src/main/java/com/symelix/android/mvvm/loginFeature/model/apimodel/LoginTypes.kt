/*
 * Closed set of singleton login modes: None, plus Google and Fb sign-in and sign-up.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

sealed class LoginTypes {
    object None : LoginTypes()
    object GoogleSignUp : LoginTypes()
    object GoogleSignIn : LoginTypes()
    object FbSignIn : LoginTypes()
    object FbSignUp : LoginTypes()
}
