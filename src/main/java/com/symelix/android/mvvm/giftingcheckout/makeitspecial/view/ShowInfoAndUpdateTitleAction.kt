/*
 * Info-button action that shows a title-and-message toast in the given column scope, using the
 * gifting video-message header and body strings. It then passes the mobile_gifting string to the
 * view model's trackFieldType.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.layout.ColumnScope
import com.symelix.android.R
import com.symelix.android.mvvm.util.showTitleMessageToast

internal class ShowInfoAndUpdateTitleAction(
    private val scope: ColumnScope,
    private val fragment: MakeItSpecialFragment
) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        scope.showTitleMessageToast(
            context,
            1,
            fragment.resources.getString(R.string.videoMsg_header_gifting_iButton),
            fragment.resources.getString(R.string.videoMsg_gifting_iButton)
        )

        fragment.getViewModel().trackFieldType(fragment.resources.getString(R.string.mobile_gifting))
    }
}
