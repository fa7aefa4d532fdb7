/*
 * A flag-selection callback that accepts any item, null included, and ignores it.
 */
package com.symelix.android.Utils.compose

object IgnoreFlagItem : (FlagItemModel2?) -> Unit {
    override fun invoke(item: FlagItemModel2?) = Unit
}
