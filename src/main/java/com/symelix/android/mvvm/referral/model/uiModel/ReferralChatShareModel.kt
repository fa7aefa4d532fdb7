/*
 * Holds a titled chat-share section whose single widget carries image, title, subtitle and cta
 * strings.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class ReferralChatShareModel(
    val title: String?,
    val chatShareWidget: ChatShareWidgetModel?
) {
    data class ChatShareWidgetModel(
        val image: String?,
        val title: String?,
        val subTitle: String?,
        val cta: String?
    )
}
