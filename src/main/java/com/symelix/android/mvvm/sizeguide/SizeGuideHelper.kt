/*
 * Gives one object for reading and writing preferences through the AppPreferences singleton and
 * for calling the shared api. The preference methods use safe calls, so when getInstance returns
 * null the getters yield null and the setters do nothing. The suspend methods pass their arguments
 * straight to api and return its result.
 */
package com.symelix.android.mvvm.sizeguide

import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormModel
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

object SizeGuideHelper {

    fun getBooleanPref(key: String): Boolean? {
        return AppPreferences.getInstance()?.getBooleanByKey(key)
    }

    fun getIntPref(key: String): Int? {
        return AppPreferences.getInstance()?.getIntDefault(key)
    }

    fun getStringPref(key: String): String? {
        return AppPreferences.getInstance()?.getStringByKeyOrEmpty(key)
    }

    fun setBooleanPref(key: String, value: Boolean) {
        AppPreferences.getInstance()?.setBooleanForKey(key, value)
    }

    fun setStringPref(key: String, value: String) {
        AppPreferences.getInstance()?.setStringForKey(key, value)
    }

    /**
     * The values reach saveSizeGuideDetails in this order, with pincode before city and state,
     * while submitRingSizerForm takes pincode after state.
     */
    fun saveUserDetails(
        name: String,
        deliveryCountryId: Int,
        email: String,
        phone: String,
        address: String,
        pincode: String,
        city: String,
        state: String,
    ) {
        AppPreferences.getInstance()?.saveSizeGuideDetails(
            name,
            deliveryCountryId,
            email,
            phone,
            address,
            pincode,
            city,
            state
        )
    }

    /**
     * Takes the response body and throws NullPointerException when that body is null.
     */
    suspend fun fetchAutoPopulateContactDetails(pincode: String): AutoPopulateContactDetailFieldsModel {
        return api.getAutoPopulateContactDetailFields(pincode).body()!!
    }

    /**
     * A null headerToken throws NullPointerException before any request is made.
     */
    suspend fun fetchSizeGuide(headerToken: String?): SizeGuideModel {
        return api.getSizeGuide(headerToken!!)
    }

    suspend fun fetchOtpPage(phone: String): OtpPageModel {
        return api.sendRingSizerOtp(phone)
    }

    suspend fun submitRingSizerForm(
        name: String,
        email: String,
        phone: String,
        address: String,
        city: String,
        state: String,
        pincode: String,
        gender: String,
        sku: String
    ): RingSizerFormModel {
        // The arguments go to the api unchanged and in the same order.
        return api.submitRingSizerForm(name, email, phone, address, city, state, pincode, gender, sku)
    }

    /**
     * Sends the entered otp together with the phone to verifyRingSizerOtp; fetchOtpPage is the
     * call that asks for an OTP to be sent.
     */
    suspend fun requestOtp(otp: String, phone: String): OtpPageModel {
        return api.verifyRingSizerOtp(otp, phone)
    }
}
