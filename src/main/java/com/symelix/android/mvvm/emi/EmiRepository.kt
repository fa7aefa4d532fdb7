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
     * Nullable prices are forwarded unchanged.
     */
    suspend fun fetchEmiOptions(productPrice: String?, price: String?, isDefaultPrice: Boolean): EmiOptionsModel {
        return getApi().getEmiOptions(productPrice, price, isDefaultPrice)
    }

    suspend fun fetchDefaultEmiOptions(): EmiOptionsModel {
        return getApi().getDefaultEmiOptions()
    }

    suspend fun validatePincode(pincode: String?): ValidatePincodeOptionsModel {
        return getApi().validatePincode(pincode)
    }

    /**
     * The same pincode is written to all six pincode preferences so they stay in step. When
     * AppPreferences has no existing instance, nothing is written.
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
            this.setCurrentPincode(pinCode)
            this.setPincode(pinCode)
            this.setCustomerPincode(pinCode)
            this.setCustomerPreferredPincode(pinCode)
            this.setPinCode(pinCode)
            this.setDeliveryPincode(pinCode)
        }
    }

    /**
     * When there is no existing AppPreferences instance, this does nothing. Otherwise the previous
     * pincode is set to null.
     */
    fun reset() {
        run {
            AppPreferences.getExistingInstance()
        }?.run {
            this.setCartItemCount()
            this.setPreviousPincode(null)
        }
    }
}
