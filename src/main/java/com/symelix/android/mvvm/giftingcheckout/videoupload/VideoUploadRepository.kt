/*
 * Gathers the network calls used by the gift video flow behind one singleton. Each suspend method
 * reads the stored values it needs from AppPreferences at call time, passes them to getApi() and
 * returns the raw Retrofit Response, so callers check success and body themselves. No state is
 * kept in this object, so a stored value that changes takes effect on the next request.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.AddVideoUrlModel
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.PreSignedUrlRootModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import okhttp3.RequestBody
import retrofit2.Response

object VideoUploadRepository {

    /**
     * Each helper yields null when AppPreferences.getInstance() is null, and that null is passed
     * on to the API call unchanged.
     */
    private fun getAuthToken() = AppPreferences.getInstance()?.getUserId()
    private fun getCartId(): String? {
        return AppPreferences.getInstance()?.cartId
    }
    private fun getUserId(): String? {
        return AppPreferences.getInstance()?.locale
    }

    /**
     * Builds a fresh map on every call. For example, an empty stored pincode gives only
     * device_type=Mobile and page=cart, while a non-empty one adds a pincode entry as well.
     */
    fun buildCartQuery(): HashMap<String, String> {
        val map = HashMap<String, String>()
        AppPreferences.getInstance()?.getPincodeRaw()?.also {
            if (it.isNotEmpty()) {
                map["pincode"] = it
            }
        }
        map["device_type"] = "Mobile"
        map["page"] = "cart"
        return map
    }

    suspend fun addVideoUrl(url: String): Response<AddVideoUrlModel> {
        return getApi().addGiftVideoUrl(getAuthToken(), url)
    }

    suspend fun updateVideoUrl(
        videoId: String,
        url: String
    ): Response<AddVideoUrlModel> {
        return getApi().updateGiftVideoUrl(getAuthToken(), videoId, url)
    }

    suspend fun fetchCartInfo(): Response<CartInfoModel> {
        // Throws when no cart id can be read, as the cart path needs one.
        return getApi().getCartInfo(getCartId()!!, buildCartQuery(), getUserId(), true)
    }

    suspend fun deleteVideo(): Response<GiftVideoDelete> {
        // Sends only the stored value from getAuthToken and no video id, unlike deleteVideoUrl.
        return getApi().deleteGiftVideo(getAuthToken())
    }


    suspend fun deleteVideoUrl(
        videoId: String
    ): Response<GiftVideoDelete> {
        return getApi().deleteGiftVideoUrl(getAuthToken(), videoId)
    }

    suspend fun fetchMakeItSpecial(): Response<MakeItSpecialModels> {
        return getApi().getMakeItSpecial(getAuthToken())
    }

    suspend fun updateMakeItSpecial(
        url: String
    ): Response<MakeItSpecialModels> {
        return getApi().updateMakeItSpecial(getAuthToken(), url)
    }

    suspend fun fetchPreSignedUrl(): Response<PreSignedUrlRootModel> {
        return getApi().getPreSignedUrl(getAuthToken())
    }

    suspend fun fetchPreSignedUrlFor(
        fileName: String
    ): Response<PreSignedUrlRootModel> {
        return getApi().getPreSignedUrlForFile(getAuthToken(), fileName)
    }

    fun clearCartPincode() {
        // Writes the literal "0" as cartId through UserPreferences, while getCartId reads from
        // AppPreferences.
        UserPreferences.getInstance()?.cartId = "0"
    }

    suspend fun uploadVideo(
        uploadFileUrl: String,
        filePath: String,
        body: RequestBody
    ): Response<Unit> {
        // No value from getAuthToken is sent here, so the target URL, path and body all come from
        // the caller.
        return getApi().uploadVideo(uploadFileUrl, filePath, body)
    }
}
