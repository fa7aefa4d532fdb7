/*
 * Supplies a single shared no-argument callback that ignores every call.
 */
package com.symelix.android.mvvm.profilecompletion

class EmptyClickActionB private constructor() {
    companion object {
        @JvmField
        val INSTANCE: () -> Unit = { }
    }
}
