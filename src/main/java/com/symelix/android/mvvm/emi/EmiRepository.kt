package com.symelix.android.mvvm.emi

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.symelix.android.mvvm.emi.model.ValidatePincodeOptionsModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

/**
 * Suspend wrappers over getApi(), plus pincode state kept in AppPreferences.
 */
object EmiRepository {

    /**
     * The product's EMI options for the combined sku at the pincode; BNPL-only when asked.
     */
    suspend fun fetchEmiOptions(combinedSKU: String?, pincode: String?, isBNPLOnly: Boolean): EmiOptionsModel {
        return getApi().getEmiInfo(combinedSKU!!, pincode, isBNPLOnly)
    }

    suspend fun fetchDefaultEmiOptions(): EmiOptionsModel {
        return getApi().getDefaultEmiOptions()
    }

    suspend fun validatePincode(pincode: String?): ValidatePincodeOptionsModel {
        return getApi().validatePincode(pincode)
    }

    /**
     * The pincode is stored in the one pincode preference. When AppPreferences has no existing
     * instance, nothing is written.
     */
    fun updatePincode(pinCode: String) {
        run {
            run {
                run {
                    run {
                        run {
                            run {
                                run {
                                    run {
                                        run {
                                            AppPreferences.getExistingInstance()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }?.run {
            this.setPincode(pinCode)
        }
    }

    /**
     * When there is no existing AppPreferences instance, this does nothing. Otherwise the stored cart
     * item count is cleared.
     */
    fun reset() {
        run {
            AppPreferences.getExistingInstance()
        }?.run {
            this.setCartItemCount(0)
        }
    }
}
