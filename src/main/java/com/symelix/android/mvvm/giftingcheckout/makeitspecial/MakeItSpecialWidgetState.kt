/*
 * Gives each make-it-special screen section its own case of one sealed type, so a single stream or
 * list can hold differently typed widget data. A consumer picks a section by matching on the case.
 * Each case is a data class that wraps exactly one nullable model, so its equality and copy come
 * from that single field.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial

import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.preferredMsgDeliveryStaticData
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.BottomModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.GiftwrapModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OccasionModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OrderUpdatesModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationShipModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.SpecialMessageModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.XclusivePopupModel

/**
 * Because the type is sealed, a when over it needs no else branch. Adding a case stops every such
 * when from compiling until the new case is handled.
 */
sealed class MakeItSpecialWidgetState {
    data class RelationShipWidget(val relationShip: RelationShipModel?) : MakeItSpecialWidgetState()
    data class OccasionWidget(val occasion: OccasionModel?) : MakeItSpecialWidgetState()
    data class SpecialMessageWidget(val specialMessage: SpecialMessageModel?) : MakeItSpecialWidgetState()
    data class GiftWrapWidget(val giftWrap: GiftwrapModel?) : MakeItSpecialWidgetState()
    data class XclusivePopupWidget(val xclusivePopup: XclusivePopupModel?) : MakeItSpecialWidgetState()
    data class OrderUpdatesWidget(val orderUpdates: OrderUpdatesModel?) : MakeItSpecialWidgetState()
    data class BottomStickyWidget(val bottomWidget: BottomModel?) : MakeItSpecialWidgetState()
    data class PreferredMsgDeliveryWidget(val preferredDeliveryWidget: preferredMsgDeliveryStaticData?) : MakeItSpecialWidgetState()
}
