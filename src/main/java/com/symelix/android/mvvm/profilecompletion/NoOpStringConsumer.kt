/*
 * Supplies one shared callback that accepts a string and ignores it.
 */
package com.symelix.android.mvvm.profilecompletion

class NoOpStringConsumer private constructor() {
    companion object {
        @JvmField
        val INSTANCE: (String) -> Unit = { }
    }
}
