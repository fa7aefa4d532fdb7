/*
 * Creates a lead through the API from a name, two phone numbers and a pin code, returning its
 * response.
 */
package com.symelix.android.mvvm.tahlive

import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.tahlive.model.TahLiveLeadResponseModel

object TahLiveRepository {
    suspend fun fetchLead(name: String?, phone: String?, phone2: String?, pinCode: String?): TahLiveLeadResponseModel =
        api.createTahLiveLead(name, phone, phone2, pinCode)
}
