/*
 * Item callback that accepts any FlagItemModel2, including null, and does nothing.
 */
package com.symelix.android.Utils.compose

object NoOpItemAction : (FlagItemModel2?) -> Unit {
    override fun invoke(item: FlagItemModel2?) {
        // Intentionally empty
    }
}
