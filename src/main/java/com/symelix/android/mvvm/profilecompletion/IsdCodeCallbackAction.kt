/*
 * Binds one ISD code entry to a callback, so a later invocation always passes that same entry.
 */
package com.symelix.android.mvvm.profilecompletion

import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData

internal class IsdCodeCallbackAction(
    private val callback: (ISDCodesData) -> Unit,
    private val data: ISDCodesData,
) : () -> Unit {
    override fun invoke() {
        callback(data)
    }
}
