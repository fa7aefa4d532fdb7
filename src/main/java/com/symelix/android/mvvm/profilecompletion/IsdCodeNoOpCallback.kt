/*
 * Callback that ignores its ISD code argument; it holds no state, so the companion instance can be
 * shared.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData

internal class IsdCodeNoOpCallback : (ISDCodesData) -> Unit {
    companion object {
        val instance = IsdCodeNoOpCallback()
    }
    override fun invoke(value: ISDCodesData) {}
}
