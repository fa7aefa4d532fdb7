/*
 * Closed pair of singleton signals marking a loader's start and end.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

sealed class LoaderTypes {
    object MergerSubmitPageLoaderStart : LoaderTypes()
    object MergerSubmitPageLoaderEnd : LoaderTypes()
}
