/*
 * Closed set of widget kinds for the referral feature, each wrapping one nullable UI model. A list
 * of them travels in ReferralState.WidgetSuccess, and data-class equality compares the wrapped
 * model.
 */
package com.symelix.android.mvvm.referral

import com.symelix.android.mvvm.referral.model.uiModel.FaqList
import com.symelix.android.mvvm.referral.model.uiModel.ReferralCarouselModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralChatShareModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralInstaModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralShareStyleModel
import com.symelix.android.mvvm.referral.model.uiModel.ReferralWelcomeModel

/**
 * Sealed, so code branching on a widget's kind can cover every case without an else.
 */
sealed class ReferralWidget {

    data class WelcomeWidget2(val welcomeWidget: ReferralWelcomeModel?) : ReferralWidget()

    data class InstaWidget2(val instaWidget: ReferralInstaModel?) : ReferralWidget()

    data class FaqWidget(val faqWidget: FaqList?) : ReferralWidget()

    data class ChatWidget(val chatWidget: ReferralChatShareModel?) : ReferralWidget()

    data class ShareStyleWidget(val shareStyleWidget: ReferralShareStyleModel?) : ReferralWidget()

    data class CarouselWidget2(val carouselWidget: ReferralCarouselModel?) : ReferralWidget()
}
