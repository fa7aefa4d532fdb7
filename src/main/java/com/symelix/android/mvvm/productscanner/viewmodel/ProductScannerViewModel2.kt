/*
 * Runs the product scanner's network requests and forwards its analytics calls to
 * sessionRepository. Each fetch or upload method starts a coroutine on the IO dispatcher and calls
 * ScannerRepository. The Response goes to a matching private handler, which emits a ScanResult on
 * eventFlow. Any exception thrown inside those coroutines goes to handleException, which emits
 * GenericFailure instead. The image path is fetchPreSignedUrl, then uploadBitmap with a URL the
 * caller passes, then uploadToAws. The mutable source string is shared state: some fetches
 * overwrite it and many tracking methods send its current value.
 */
package com.symelix.android.mvvm.productscanner.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.productscanner.ScanResult
import com.symelix.android.mvvm.productscanner.model.presignedurl.PreSignedModel
import com.symelix.android.mvvm.productscanner.model.segmentationmodel.SegmentationModel
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualSearchModel
import com.symelix.android.mvvm.productscanner.repository.ScannerRepository
import com.symelix.android.mvvm.util.AppUtils
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.ByteArrayOutputStream

class ProductScannerViewModel2(application: Application) : BaseViewModel2(application) {

    /**
     * Written only by handleSymelixMomentsResponse, so it stays false until a fetchSymelixMoments
     * request finishes, and is reset to false when that response fails.
     */
    var hasVideoMoment: Boolean = false
        private set
    var hasGiftVideo: Boolean = false
        private set

    /**
     * Created with no replay and no buffer: emit suspends until every current collector has taken
     * the value, and a value emitted while nothing collects is lost, so the screen must collect
     * eventFlow before starting requests.
     */
    private val events : MutableSharedFlow<ScanResult> = MutableSharedFlow()
    val eventFlow : SharedFlow<ScanResult> = events.asSharedFlow()

    /**
     * A successful response may still carry a null body; it is passed into SegmentationSuccess
     * unchanged.
     */
    private suspend fun handleSegmentationResponse(response: Response<SegmentationModel>) {
        if (response.isSuccessful) {
            // The whole body is serialized with a new Gson instance only to build this log line.
            Log.d("Flow_Dana", "---> success to get handleGetSegmentationModel : "+response.code()+" : "+Gson().toJson(response.body()))
            events.emit(ScanResult.SegmentationSuccess(response.body()))
        } else {
            Log.d("Flow_Dana", "---> failure to get handleGetSegmentationModel : "+response.code()+" ")
            events.emit(ScanResult.SegmentationFailure(AppUtils.getErrorMessage(getApplication(), response.errorBody())))
        }
    }

    private suspend fun handleVisualSearchResponse(response: Response<VisualSearchModel>) {
        if (response.isSuccessful) {
            Log.d("Flow_Dana", "---> success to get handleVisualSearchSuccess : "+response.code()+" : "+Gson().toJson(response.body()))
            events.emit(ScanResult.VisualProductSuccess(response.body()))
        } else {
            Log.d("Flow_Dana", "---> failure to get handleVisualSearchSuccess")
            events.emit(ScanResult.VisualProductFailure(AppUtils.getErrorMessage(getApplication(), response.errorBody())))
        }
    }

    private suspend fun handleSymelixMomentsResponse(response: Response<SymelixMomentsModel>) {
        // Success needs the body, its data and symeLixMoments all non-null. Any other outcome
        // resets both flags and emits no event, so a collector gets no failure signal from this
        // path.
        if (response.isSuccessful && response.body() != null
            && response.body()?.data != null && response.body()?.data?.symeLixMoments != null
        ) {
            // Comparing with true maps a null flag to false as well as false itself.
            hasVideoMoment = response.body()?.data?.symeLixMoments?.isSenderDataExist == true
            hasGiftVideo = response.body()?.data?.symeLixMoments?.isDataExist == true
            events.emit(ScanResult.SymelixMomentsSuccess("Success"))
        } else {
            hasVideoMoment = false
            hasGiftVideo = false
        }
    }

    /**
     * Tracking calls read this. searchVisualSku sets it to the sku, fetchSymelixMoments and
     * fetchPreSignedUrl clear it, and getVideoBySku sends the value current at request time.
     */
    var source: String = ""
    /**
     * Unlike the other handlers, the success branch writes no log.
     */
    private suspend fun handlePreSignedUrlResponse(response: Response<PreSignedModel>) {
        if (response.isSuccessful) {
            events.emit(ScanResult.PreSignedSuccess(response.body()))
        } else {
            Log.d("Flow", "---> failure to get handlePreSignedUrlResponse")
            events.emit(ScanResult.PreSignedFailure(AppUtils.getErrorMessage(getApplication(), response.errorBody())))
        }
    }

    /**
     * The upload returns no content, so the success event carries only the Unit body.
     */
    private suspend fun handleImageUploadResponse(response: Response<Unit>) {
        if (response.isSuccessful) {
            Log.d("Flow", "---> success to get handleImageUploadResponse : "+response.code()+" : "+Gson().toJson(response.body()))
            events.emit(ScanResult.UploadToAwsSuccess(response.body()))
        } else {
            Log.d("Flow", "---> failure to get handleImageUploadResponse")
            events.emit(ScanResult.UploadToAwsFailure(AppUtils.getErrorMessage(getApplication(), response.errorBody())))
        }
    }

    private suspend fun handleVideoBySkuResponse(response: Response<SymelixMomentsModel>) {
        if (response.isSuccessful) {
            Log.d("Flow", "---> success to get handleGetVideoBySkuSuccess : "+response.code()+" : "+Gson().toJson(response.body()))
            events.emit(ScanResult.VideoListWithSkuSuccess(response.body()))
        } else {
            Log.d("Flow", "---> failure to get handleGetVideoBySkuSuccess : "+response.code()+" ")
            events.emit(ScanResult.VideoListWithSkuFailure(AppUtils.getErrorMessage(getApplication(), response.errorBody())))
        }
    }

    /**
     * For an HttpException the message comes from its response's error body, if any. For any other
     * exception the raw exception message is used, which can be null.
     */
    private suspend fun handleException(e: Exception) {
        if (e is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
            events.emit(ScanResult.GenericFailure(AppUtils.getErrorMessage(getApplication(),
                e.response()?.errorBody()
            )))
        } else {
            Log.d("Flow", "---> failure emi net fail")
            events.emit(ScanResult.GenericFailure(message = e.message))
        }
    }

    /**
     * Sends whatever source holds now, which is the last SKU from searchVisualSku or empty after
     * fetchSymelixMoments or fetchPreSignedUrl.
     */
    fun trackScanEvent() {
        sessionRepository.trackScanClickEvent(source)
    }

    fun trackLearnMoreClick() {
        sessionRepository.trackLearnMoreClickEvent(source)
    }

    fun trackVideoSkuClick() {
        sessionRepository.trackVideoSkuClickEvent(source)
    }

    fun trackCartClick() {
        sessionRepository.trackCartClickEvent(source)
    }

    fun trackPurchaseClick() {
        sessionRepository.trackPurchaseClickEvent()
    }

    fun trackShareClick() {
        sessionRepository.trackShareClickEvent()
    }

    fun trackSearchClick() {
        sessionRepository.trackSearchClickEvent()
    }

    fun trackPreSignedUrlStatus(attributes: HashMap<String, Any>) {
        sessionRepository.trackScanningPreSignedUrl(attributes)
    }

    fun trackUploadToAwsStatus(attributes: HashMap<String, Any>) {
        sessionRepository.trackScanningImgUploadGcp(attributes)
    }

    fun trackSegmentationStatus(attributes: HashMap<String, Any>) {
        sessionRepository.trackScanningSegmentationModel(attributes)
    }

    fun trackVisualSearchStatus(attributes: HashMap<String, Any>) {
        sessionRepository.trackScanningVisualSearchModel(attributes)
    }

    /**
     * The page label is fixed to the scan page, and apiName and message are the only
     * caller-supplied values.
     */
    fun trackApiFailure(apiName: String, message: String) {
        sessionRepository.trackApiFailure(null, 0, message, "Product Scan Page", apiName, "", "", "", "")
    }

    /**
     * A null bundle sets both flags to null, not false; a bundle without a key gives false.
     */
    fun loadArguments(arguments: Bundle?) {
        fromDeepLink = arguments?.getBoolean("isFromDeepLink", false)
        toScanActualProduct = arguments?.getBoolean("isToScanActualProduct", false)
    }

    /**
     * The flag picks only the display name; the event always includes the current source.
     */
    fun trackVideoClick(isCustomerRequested: Boolean) {
        val videoDisplayName = if (isCustomerRequested) "GiftingVideo" else "LearnMoreVideo"
        sessionRepository.trackGiftVideoPlayScanner(videoDisplayName, source)
    }

    /**
     * Records a page view first, then a gifting video play, both tagged with the current source.
     */
    fun trackGiftingVideoClick() {
        sessionRepository.trackPageViewEvent("Scan Page", source)
        trackVideoClick(true)
    }

    fun trackVideoMessage(isCustomerRequested: Boolean) {
        val videoDisplayName = if (isCustomerRequested) "Video Message" else "Learn More"
        sessionRepository.trackVideoMessageEvent(videoDisplayName, "Scan", source)
    }

    /**
     * The parameter named source shadows the property, so this.source is the stored SKU and source
     * is the caller's value.
     */
    fun trackSourceMessage(source: String, msg: String) {
        sessionRepository.trackSourceMessageEvent(source, msg, this.source)
    }

    fun trackSourceView(source: String) {
        sessionRepository.trackSourceViewEvent(source, this.source)
    }

    fun trackSourceClick(source: String) {
        sessionRepository.trackSourceClickEvent(source, this.source)
    }

    /**
     * Sends the SKU list event and then a separate scan event, both carrying the current source.
     */
    fun trackSkuListClick(bundleType: String?, skuList: List<String>?) {
        sessionRepository.trackSkuListClickEvent(bundleType, skuList, source)
        trackScanEvent()
    }

    fun trackProductAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackProductAttributesEvent(attributes)
    }

    fun trackScanAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackScanAttributesEvent(attributes)
    }

    fun trackSearchAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackSearchAttributesEvent(attributes)
    }

    fun trackCartAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackCartAttributesEvent(attributes)
    }

    fun trackViewAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackViewAttributesEvent(attributes)
    }

    fun trackShareAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackShareAttributesEvent(attributes)
    }

    fun trackPurchaseAttributes(attributes: HashMap<String, Any>) {
        sessionRepository.trackPurchaseAttributesEvent(attributes)
    }

    /**
     * Keeps the stored list as comma separated quoted URLs. With stored "\"a\"" and videoUrl b,
     * split gives "\"a\"", which unquotes to a, not b, so the result is "\"a\",\"b\"". A blank
     * videoUrl or an already present URL saves the list unchanged.
     */
    fun appendVideoUrl(videoUrl: String) {
        var currentSkusList = HomeRepository.instance.getMomentsVideoLinks()

        if (AppUtils.isNotBlank(videoUrl)) {
            // Append only when a stored list exists and does not already contain videoUrl
            val isExistingUrlPresent = currentSkusList?.split(",")?.any { it.removeSurrounding("\"") == videoUrl } ?: true
            if (!isExistingUrlPresent) {
                currentSkusList = if (AppUtils.isNotBlank(currentSkusList)) {
                    // A stored empty string splits to one empty item, finds no match, and falls to
                    // the else branch, giving just "\"b\"".
                    currentSkusList.plus(",\"".plus(videoUrl).plus("\""));
                } else {
                    "\"".plus(videoUrl).plus("\"");
                }
            }
        }
        // Store the updated list
        HomeRepository.instance.saveMomentsVideoLink(currentSkusList ?: "")
    }

    /**
     * Read from ScannerRepository on every access; nothing is cached in this object.
     */
    val detectionCount: Int?
        get() = ScannerRepository.getScannerCount()

    /**
     * Writes back the value the getter returns at this moment.
     */
    fun storeDetectionCount() {
        ScannerRepository.setScannerCount(detectionCount)
    }


    /**
     * Only the cropped coordinates and the image name go to the repository; the result arrives on
     * eventFlow as a segmentation success or failure.
     */
    fun getSegmentationModelDetails(croppedBitmapCoordinates: String?, detectedImageName: String?, actualCoordinates: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d("Flow_Dana_Flow", "---> coordinates : "+croppedBitmapCoordinates)
                Log.d("Flow_Dana_Flow", "---> actualCoordinates : "+actualCoordinates)
                Log.d("Flow_Dana_Flow", "---> imageName : "+detectedImageName)
                Log.d("Flow_Dana_Flow", "---> success to get getSegmentationModelDetails")
                val response = ScannerRepository.getSegmentation(croppedBitmapCoordinates, detectedImageName)
                handleSegmentationResponse(response)
            } catch (e: Exception) {
                Log.d("Flow_Dana", "---> failure getSegmentationModelDetails net fail : "+e)
                handleException(e)
            }
        }
    }

    /**
     * The source change happens when the coroutine runs, not when this method returns. A null sku
     * stores an empty source but still passes null to visualSearch.
     */
    fun searchVisualSku(sku: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                source = sku.orEmpty()
                Log.d("Flow_Dana", "---> success to get getVisualSearchSku")
                val response =
                    ScannerRepository.visualSearch(sku)
                handleVisualSearchResponse(response)
            } catch (e: Exception) {
                Log.d("Flow_Dana", "---> failure getVisualSearchSku net fail : "+e)
                handleException(e)
            }
        }
    }

    /**
     * A non-success response only resets the two video flags and emits nothing; a thrown exception
     * emits GenericFailure.
     */
    fun fetchSymelixMoments() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                source = ""
                val response =
                    ScannerRepository.getSymelixMoments()
                handleSymelixMomentsResponse(response)
            } catch (e: Exception) {
                Log.d("Flow", "---> failure getPreSignedUrl net fail : "+e)
                handleException(e)
            }
        }
    }


    /**
     * Clears source before requesting, like fetchSymelixMoments, so later tracking calls send an
     * empty source until searchVisualSku runs again.
     */
    fun fetchPreSignedUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                source = ""
                val response =
                    ScannerRepository.getPreSignedUrl()
                handlePreSignedUrlResponse(response)
            } catch (e: Exception) {
                Log.d("Flow", "---> failure getPreSignedUrl net fail : "+e)
                handleException(e)
            }
        }
    }

    /**
     * Called only from uploadBitmap; the outcome arrives as UploadToAwsSuccess, UploadToAwsFailure
     * or GenericFailure.
     */
    private fun uploadToAws(preSignedUrl: String, requestBody: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d("Flow", "---> success to get handleImageUploadResponse")
                val response = ScannerRepository.uploadImage(
                    preSignedUrl,
                    requestBody
                )
                handleImageUploadResponse(response)
            } catch (e: Exception) {
                Log.d("Flow", "---> failure uploadToAws net fail : "+e)
                handleException(e)
            }
        }
    }

    /**
     * Set only by loadArguments; null when it was given a null bundle.
     */
    var fromDeepLink: Boolean? = false
        private set

    private var toScanActualProduct: Boolean? = false

    /**
     * Compresses on the calling thread; only the upload runs in a coroutine.
     */
    fun uploadBitmap(detectedArea: Bitmap?, concernUrl: String?) {
        val bytes = ByteArrayOutputStream()
        // Quality 100 keeps the JPEG at full quality. A null bitmap writes nothing, so the body is
        // zero bytes.
        detectedArea?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val byteArray = bytes.toByteArray()
        val requestBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
        // With a null URL no request is made and no event is emitted.
        concernUrl?.let { uploadToAws(it, requestBody) }
    }

    /**
     * The SKU string is built on the calling thread before launch, while source is read when the
     * coroutine runs. For ["A1", "B2"] the loop gives "\"A1\",\"B2\"", and an empty list sends an
     * empty string.
     */
    fun getVideoBySku(skuList: List<String>) {
        // Sku list is sent as a comma separated list of quoted values
        Log.e("detectedObjects ", "sku List list : " + Gson().toJson(skuList))
        var skus = ""
        for(sku in skuList){
            skus = if (AppUtils.isNotBlank(skus)) {
                skus.plus(",\"".plus(sku).plus("\""));
            } else {
                "\"".plus(sku).plus("\"");
            }
        }

        Log.e("detectedObjects ", "sku List String : " + skus)

        viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d("Flow", "---> success to get getVideoBySku")
                val response =
                    ScannerRepository.getScannedMoments(skus, source)

                handleVideoBySkuResponse(response)
            } catch (e: Exception) {
                Log.d("Flow", "---> failure getVideoBySku net fail : "+e)
                handleException(e)
            }
        }
    }

    /**
     * Builds the same quoted format as getVideoBySku. For ["x", "y"], the first pass gives "\"x\""
     * and the second appends ",\"y\"". A null or empty list returns an empty string.
     */
    fun toQuotedList(skuList: ArrayList<String>?): String {
        var result = ""
        if (!skuList.isNullOrEmpty()) {
            for (sku in skuList)
                // An empty first SKU still yields "\"\"", which is not blank, so later items are
                // joined with a comma.
                result = if (AppUtils.isNotBlank(result)) {
                    result.plus(",\"".plus(sku).plus("\""));
                } else {
                    "\"".plus(sku).plus("\"");
                }
        }
        return result
    }
}
