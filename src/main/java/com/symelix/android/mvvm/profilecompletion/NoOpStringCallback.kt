/*
 * String callback that ignores its argument; stateless, so one shared instance suffices.
 */
package com.symelix.android.mvvm.profilecompletion

internal class NoOpStringCallback : (String) -> Unit {
    companion object {
        val instance = NoOpStringCallback()
    }
    override fun invoke(value: String) {}
}
