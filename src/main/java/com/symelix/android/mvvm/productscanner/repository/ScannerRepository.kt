/*
 * Builds GraphQL query and mutation strings for the product scanner and sends them through the
 * shared api client, returning raw Retrofit Responses. The moments, presigned-url and
 * scanned-moments requests carry the userId from AppPreferences, and the last two also carry the
 * customer token. getPreSignedUrl asks for an upload URL. uploadImage sends a body to whatever URL
 * it is given. visualSearch and getScannedMoments name an image by its file name inside their
 * queries. Segmentation goes through a separate segmentation api client. The scanner count is read
 * from and written to AppPreferences, and both reads return null when no preferences instance
 * exists.
 */
package com.symelix.android.mvvm.productscanner.repository

import com.symelix.android.mvvm.cart.giftwrap.GiftWrapRepository
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.common.getSegmentationApi
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel
import com.symelix.android.mvvm.productscanner.model.segmentationmodel.SegmentationModel
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualSearchModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import okhttp3.RequestBody
import retrofit2.Response

object ScannerRepository {

    /**
     * The session's auth token (sent as X-CL-Auth-Token). Returns null when AppPreferences has no
     * instance; that null is still passed on to the API.
     */
    private fun getCustomerId(): String? = AppPreferences.getInstance()?.userId

    suspend fun getSymelixMoments(): Response<SymelixMomentsModel> {
        // The second id comes from GiftWrapRepository rather than AppPreferences, and this query
        // passes an empty skus list.
        return getApi().getSymelixMoments(getCustomerId(), GiftWrapRepository.instance.customerId, symelixMomentsQuery())
    }

    fun getCustomerToken(): String? = AppPreferences.getInstance()?.customerToken

    fun getScannerCount(): Int? = AppPreferences.getInstance()?.scannerCount

    suspend fun getPreSignedUrl(): Response<PreSignedModel> {
        return getApi().getPreSignedUrl(getCustomerId(), getCustomerToken(), preSignedUrlMutation())
    }

    private fun symelixMomentsQuery(): String {
        return "query { SymeLixMoments(input:{skus:[]}){ symelix_moments { video_url giftmessage sender_name recipient_name skus order_date formatted_video_tag product_title } is_sender_data_exist is_data_exist video_count sender_video_count status { code message other_message  } } }"
    }

    private fun preSignedUrlMutation(): String {
        // Every value is fixed: type symelix-vision-api, file name visual-search-1.jpeg and method
        // put. Each call therefore asks for the same file name, and the reply's fileName and
        // presignedUrl are requested.
        return "mutation { s3PresignedUrl(input:{type:\"symelix-vision-api\", filename:\"visual-search-1.jpeg\", method:put}) { status { code message other_message } fileName presignedUrl } }"
    }

    private fun scannedMomentsQuery(skus: String?, inputImageFileName: String?): String {
        // skus is pasted inside the brackets without quoting or escaping, so callers pass ready
        // list items. For example, "A1","B2" yields skus:["A1","B2"]. A null file name becomes the
        // text null inside the quotes. Unlike the plain moments query, this one also selects
        // video_tile_message.
        return "query { SymeLixMoments(input:{skus:[" + skus + "], inputImageFileName:\"" + escapeGraphQlString(inputImageFileName) + "\"}){ symelix_moments { video_url giftmessage sender_name recipient_name skus order_date formatted_video_tag product_title video_tile_message } is_sender_data_exist is_data_exist video_count sender_video_count status { code message other_message  } } }"
    }

    private fun visualSearchQuery(inputImageFileName: String?): String {
        return "query { visualProductSearch(inputImageFileName:\"" + escapeGraphQlString(inputImageFileName) + "\") { status { code message } skus } }"
    }

    // Keeps a value inside a quoted GraphQL string literal.
    private fun escapeGraphQlString(value: String?): String? {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again; a null input stays null.
        return value?.replace("\\", "\\\\")?.replace("\"", "\\\"")
    }

    suspend fun getSegmentation(imageUrl: String?, imageName: String?): Response<SegmentationModel> {
        // The image url and name go to the segmentation client exactly as given.
        return getSegmentationApi().getSegmentationResult(imageUrl, imageName)
    }

    suspend fun getScannedMoments(skus: String?, fileName: String?): Response<SymelixMomentsModel> {
        return getApi().getScannedProductMoments(getCustomerId(), getCustomerToken(), scannedMomentsQuery(skus, fileName))
    }

    suspend fun visualSearch(inputImageFileName: String?): Response<VisualSearchModel> {
        // Only the query is sent, with no user id or token.
        return getApi().visualProductSearch(visualSearchQuery(inputImageFileName))
    }

    fun setScannerCount(num: Int?) {
        // A null count is dropped, leaving the stored count as it was. Nothing is stored either
        // when AppPreferences has no instance.
        if (num == null) {
            return
        }
        AppPreferences.getInstance()?.setScannerCount(num)
    }

    suspend fun uploadImage(url: String, body: RequestBody): Response<Unit> {
        // The body goes to the url exactly as passed, and no user id or token is supplied here.
        return getApi().uploadToPreSignedUrl(url, body)
    }
}
