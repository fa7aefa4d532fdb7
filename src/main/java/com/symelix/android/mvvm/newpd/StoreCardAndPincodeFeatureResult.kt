/*
 * Models the store-card and pincode call's outcome as a closed set: one success holding a possibly
 * null model, and two failures each holding an optional message.
 */
package com.symelix.android.mvvm.newpd

import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel

sealed class StoreCardAndPincodeFeatureResult {

    data class StoreCardAndPincodeFeatureFailure(
        val message: String?
    ) : StoreCardAndPincodeFeatureResult()

    data class Failure(
        val message: String?
    ) : StoreCardAndPincodeFeatureResult()

    data class StoreCardAndPincodeFeatureSuccess(
        var data: StoreCardsAndPincodeFeatuesModel?
    ) : StoreCardAndPincodeFeatureResult()
}
