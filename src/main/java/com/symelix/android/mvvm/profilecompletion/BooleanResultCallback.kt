/*
 * Adapts a boolean-result listener into a call that passes only the stored text to the callback.
 */
package com.symelix.android.mvvm.profilecompletion

class BooleanResultCallback(private val callback: (String) -> Unit, private val text: String) {
    fun onBooleanResult(value: Boolean) {
        callback(text)
    }
}
