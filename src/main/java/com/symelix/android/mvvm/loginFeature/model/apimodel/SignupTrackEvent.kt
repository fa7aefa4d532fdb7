/*
 * Pairs a nullable LoginDataModel with a nullable result string, without Parcelable support.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

data class SignupTrackEvent(var loginModel: LoginDataModel?, var result: String?)
