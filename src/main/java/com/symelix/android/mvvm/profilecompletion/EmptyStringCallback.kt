/*
 * A stateless, shared string callback that discards whatever value it receives.
 */
package com.symelix.android.mvvm.profilecompletion

object EmptyStringCallback {
    fun ignoreValue(value: String) {
        // intentionally no-op
    }
}
