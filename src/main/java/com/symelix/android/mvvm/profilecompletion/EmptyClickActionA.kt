/*
 * Holds one shared click callback that does nothing when invoked.
 */
package com.symelix.android.mvvm.profilecompletion

class EmptyClickActionA private constructor() {
    companion object {
        @JvmField
        val INSTANCE: () -> Unit = { }
    }
}
