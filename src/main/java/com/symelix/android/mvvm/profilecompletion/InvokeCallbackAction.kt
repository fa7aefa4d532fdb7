/*
 * Binds a fixed text to a callback so it can later be fired without arguments.
 */
package com.symelix.android.mvvm.profilecompletion

class InvokeCallbackAction(private val callback: (String) -> Unit, private val text: String) {
    fun invokeCallback() {
        callback(text)
    }
}
