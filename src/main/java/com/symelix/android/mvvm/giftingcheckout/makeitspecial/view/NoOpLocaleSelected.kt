/*
 * Singleton placeholder taking a nullable LocaleItemModel; null and non-null arguments alike are
 * ignored.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel

// No-op locale selection callback.
internal object NoOpLocaleSelected : (LocaleItemModel?) -> Unit {
    override fun invoke(locale: LocaleItemModel?) {
        // No-op
    }
}
