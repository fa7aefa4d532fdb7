/*
 * Holds a titled welcome section whose widget has a background image, texts and cta, plus a nested
 * logged-in block with share texts.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class ReferralWelcomeModel(
    val title: String?,
    val welcomeWidget: WelcomeWidgetModel?
) {
    data class WelcomeWidgetModel(
        val bgImage: String?,
        val title: String?,
        val title2: String?,
        val description: String?,
        val cta: String?,
        val loggedInUser: ReferralLoggedInModel?,
    ) {
        /**
         * Only name is var, so it can be set after construction; as a constructor property,
         * changing it also changes equals and hashCode.
         */
        data class ReferralLoggedInModel(
            val title: String?,
            var name: String?,
            val description: String?,
            val whatsappCta: String?,
            val shareCta: String?,
            val barcodeCta: String?,
            val whatsappMessage: String?,
            val intlPopupMessage: String?,
            val facebookMessage: String?,
        )
    }
}
