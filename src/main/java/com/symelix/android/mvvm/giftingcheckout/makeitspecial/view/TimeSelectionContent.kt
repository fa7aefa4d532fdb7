package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.runtime.Composable
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.preferredMsgDeliveryStaticData
import java.util.Calendar

/**
 * Time selection content: renders the fragment's time slot sheet from the
 * delivery data, using "15" as cut-off when the data has none.
 */
internal fun TimeSelectionContent(
    fragment: MakeItSpecialFragment,
    data: preferredMsgDeliveryStaticData?
): @Composable (() -> Unit) -> Unit = { _ ->
    fragment.renderTimeSlotSheet(
        Calendar.getInstance(),
        data?.timeSlot,
        data?.cutOff ?: "15"
    )
}
