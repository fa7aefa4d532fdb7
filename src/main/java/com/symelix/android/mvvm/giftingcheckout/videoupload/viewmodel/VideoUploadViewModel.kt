/*
 * Runs the gifting-checkout video step. It reads navigation arguments into its fields, calls the
 * repository on IO coroutines, and turns each response or exception into a VideoUploadState
 * emitted on one shared flow. It also sends analytics events that carry the merged segment maps.
 * readArguments must run first, because isFromMyAccount and orderId pick between the
 * order-specific and the cart-level repository calls. The upload path depends on call order:
 * uploadVideoFile stores the target URL in videoUrl, and addGiftVideoUrl only sends a request once
 * that value is non-blank.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.AddVideoUrlModel
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.giftingcheckout.videoupload.VideoUploadRepository
import com.symelix.android.mvvm.giftingcheckout.videoupload.VideoUploadState
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.PreSignedUrlRootModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File

class VideoUploadViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * takes the event, and an event emitted while nothing collects is lost rather than queued.
     */
    private val _eventFlowCopy = MutableSharedFlow<VideoUploadState>()

    /**
     * Set by uploadVideoFile to the upload URL before the upload runs, so it holds that URL even
     * when the upload later fails; addGiftVideoUrl sends it, and resetUploadedVideo blanks it.
     */
    var videoUrl: String? = ""
    /**
     * Used only as a non-blank gate for deleteGiftVideoUrl; its value is never sent with the
     * delete request.
     */
    var giftVideoUrl: String? = ""
    private var pendingVideoId: String? = ""
    var mobileNumber: String? = ""
    var currencySymbol: String? = ""
    var cartInfo: CartInfoModel? = null
    var makeItSpecial: MakeItSpecialModels? = null
    /**
     * Stays null until readArguments runs, and stays null after it when the bundle itself is null.
     */
    private var whatsAppEnabled: Boolean? = null
    /**
     * Only readArguments assigns this and the next two properties.
     */
    var cartEntrySource: String? = ""
        private set
    var isFromMyAccount: Boolean = false
        private set
    var orderId: String = ""
        private set
    var autoPlayEnabled: Boolean = false

    // default values
    private var uploadType: String = "upload"
    private var recordType: String = "record"

    /**
     * These four maps are merged by getSegmentMap into every analytics event; each is null until
     * readArguments supplies it.
     */
    var segmentStringHash: HashMap<String, String>? = null
    var segmentIntHash: HashMap<String, Int>? = null
    var segmentArrayStringHash: HashMap<String, ArrayList<String>>? = null
    var segmentArrayIntegerHash: HashMap<String, ArrayList<Int>>? = null

    val eventFlow = _eventFlowCopy.asSharedFlow()

    /**
     * Added to tracking properties only when not blank; trackSkipVideo sends nothing at all when
     * it is exactly empty.
     */
    var uploadVideoMsg: String = ""

    fun setPendingVideoId(pendingVideoId: String?) {
        this.pendingVideoId = pendingVideoId
    }

    // recordType or uploadType, recorded when a video is picked
    private var videoSource: String = uploadType

    fun setVideoSource(source: String) {
        videoSource = source
    }

    // Title of the first know-more CTA
    private var knowMoreCta: String = ""

    fun setKnowMoreCta(title: String) {
        knowMoreCta = title
    }

    /**
     * Clears only videoUrl, so a later addGiftVideoUrl does nothing until another upload sets it;
     * giftVideoUrl is left as it was.
     */
    fun resetUploadedVideo() {
        videoUrl = ""
    }

    /**
     * user selected what type
     */
    fun getRecordType() = recordType

    /**
     * user selected what type
     */
    fun getUploadType() = uploadType

    /**
     * check if whatsApp is enabled
     */
    fun isWhatsAppEnabled(): Boolean? = whatsAppEnabled

    /**
     * Failure handler for the upload path only; it emits UploadVideoFailure instead of the generic
     * Failure used by the other calls. An HttpException's message comes from its error body, and
     * any other exception passes its message, which may be null.
     */
    private suspend fun handleExceptionLog(exception: Exception) {
        AppUtils.ignoreTrackingEventAlt(
            "Sam_Home--->",
            "exception -----> $exception"
        )
        if (exception is HttpException) {
            _eventFlowCopy.emit(
                VideoUploadState.UploadVideoFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        exception.response()?.errorBody()
                    )
                )
            )
        } else {
            _eventFlowCopy.emit(VideoUploadState.UploadVideoFailure(exception.message))
        }
    }

    /**
     * Any non-2xx status emits UploadVideoFailure parsed from the error body; a 2xx carries the
     * empty Unit body in UploadVideoSuccess.
     */
    private suspend fun handleUploadVideoResponse(response: Response<Unit>) {
        if (response.isSuccessful) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_Home--->",
                "successful -----> "
            )
            _eventFlowCopy.emit(VideoUploadState.UploadVideoSuccess(response?.body()))
        } else {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_Home--->",
                "Failure -----> "
            )
            _eventFlowCopy.emit(
                VideoUploadState.UploadVideoFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * A non-2xx here emits the same generic Failure state that handleNetworkFailure uses, so
     * collectors see the same state type for both cases.
     */
    private suspend fun handlePreSignedUrlResponse(response: Response<PreSignedUrlRootModel>) {
        if (response.isSuccessful) {
            _eventFlowCopy.emit(VideoUploadState.PreSignedUrlSuccess(response?.body()))
        } else {
            _eventFlowCopy.emit(
                VideoUploadState.Failure(
                    AppUtils.getErrorMessage(getApplication(), response.errorBody())
                )
            )
        }
    }

    private suspend fun handleAddVideoUrlResponse(response: Response<AddVideoUrlModel>) {
        if (response.isSuccessful) {
            _eventFlowCopy.emit(VideoUploadState.AddVideoUrlSuccess(response?.body()))
        } else {
            _eventFlowCopy.emit(
                VideoUploadState.AddVideoUrlFailure(
                    AppUtils.getErrorMessage(getApplication(), response.errorBody())
                )
            )
        }
    }

    /**
     * A non-2xx here maps to VideoAndMessageFailure, not to a MakeItSpecial-specific failure
     * state.
     */
    private suspend fun handleMakeItSpecialResponse(response: Response<MakeItSpecialModels>) {
        if (response.isSuccessful) {
            _eventFlowCopy.emit(VideoUploadState.MakeItSpecialSuccess(response?.body()))
        } else {
            _eventFlowCopy.emit(
                VideoUploadState.VideoAndMessageFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response?.errorBody()
                    )
                )
            )
        }
    }

    private suspend fun handleDeleteResponse(response: Response<GiftVideoDelete>) {
        if (response.isSuccessful) {
            _eventFlowCopy.emit(VideoUploadState.DeleteVideoUrlSuccess(response?.body()))
        } else {
            _eventFlowCopy.emit(
                VideoUploadState.DeleteVideoUrlFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Shared catch handler for add, delete, cart info, pre-signed URL and make-it-special calls. A
     * thrown exception therefore always yields Failure, while a non-2xx response yields each
     * call's own failure state.
     */
    private suspend fun handleNetworkFailure(exception: Exception) {

        if (exception is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
            _eventFlowCopy.emit(
                VideoUploadState.Failure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        exception.response()?.errorBody()
                    )
                )
            )
        } else {
            Log.d("Flow", "---> failure emi net fail")
            _eventFlowCopy.emit(VideoUploadState.Failure(exception.message))
        }
    }

    /**
     * A 2xx emits FetchCartInfoSuccess. Status 424 clears the stored cart pincode and emits
     * FetchCartFailureAndGoToHome. Any other non-2xx emits FetchCartInfoFailure.
     */
    private suspend fun handleCartInfoResponse(response: Response<CartInfoModel>) {
        if (response.isSuccessful) {
            _eventFlowCopy.emit(VideoUploadState.FetchCartInfoSuccess(response?.body()))

        } else {

            Log.d("Flow", "---> failure emit networkFailure : code : " + response.code())
            if (response.code() == 424) {

                val cartInfo = response?.body()
                // The message is taken from the body's status first, then from the parsed error
                // body.
                val message: String? = cartInfo?.status?.message
                    ?: com.symelix.android.Utils.AppUtils.getApiErrorMessage(
                        com.symelix.android.Utils.AppUtils.readResponseBody(response.errorBody()))

                // Both branches clear the pincode; they differ only in the text sent. For example,
                // a 424 whose error body gives a blank message goes home with "Cart cannot be
                // processed".
                if (message != null && AppUtils.isNotBlank(message)){
                    VideoUploadRepository.clearCartPincode()
                    _eventFlowCopy.emit(VideoUploadState.FetchCartFailureAndGoToHome(message))
                }else {
                    VideoUploadRepository.clearCartPincode()
                    _eventFlowCopy.emit(VideoUploadState.FetchCartFailureAndGoToHome("Cart cannot be processed"))
                }
            } else {
                _eventFlowCopy.emit(
                    VideoUploadState.FetchCartInfoFailure(
                        AppUtils.getErrorMessage(
                            getApplication(),
                            response.errorBody()
                        )
                    )
                )
            }


        }
    }


    /**
     * The local uploadType shadows the field of the same name; "video/mp4" is used both as the
     * request body's media type and as the type passed to the repository.
     */
    fun uploadVideoFile(videoFile: File, url: String?) {
        val uploadType = "video/mp4"
        videoUrl = url
        uploadVideoToAws(
            uploadType,
            url,
            videoFile.asRequestBody(uploadType.toMediaType())
        )

    }

    /**
     * If url or uploadType is null, the !! throws inside the try and is reported through
     * handleExceptionLog as UploadVideoFailure, not as a crash.
     */
    fun uploadVideoToAws(uploadType: String?, url: String?, requestFile: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uploadResponse =
                    VideoUploadRepository.uploadVideo(url!!, uploadType!!, requestFile)
                handleUploadVideoResponse(uploadResponse)
            } catch (exception: Exception) {
                handleExceptionLog(exception)
            }
        }
    }

    /**
     * Add to gift video url
     */
    fun addGiftVideoUrl() {
        // When videoUrl is blank, no coroutine starts and no event is emitted. Otherwise a
        // my-account flow updates the URL on orderId, and checkout adds it to the cart.
        if (AppUtils.isNotBlank(videoUrl))
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = if (isFromMyAccount) VideoUploadRepository.updateVideoUrl(
                        orderId,
                        videoUrl!!
                    ) else VideoUploadRepository.addVideoUrl(videoUrl!!)
                    handleAddVideoUrlResponse(response)
                } catch (exception: Exception) {
                    handleNetworkFailure(exception)
                }
            }
    }

    /**
     * Delete gift video url
     */
    fun deleteGiftVideoUrl() {
        // When giftVideoUrl is blank, nothing runs and no event is emitted. A my-account flow
        // deletes by orderId, and checkout deletes without arguments.
        if (AppUtils.isNotBlank(giftVideoUrl))
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = if (isFromMyAccount) VideoUploadRepository.deleteVideoUrl(
                        orderId
                    ) else VideoUploadRepository.deleteVideo()
                    handleDeleteResponse(response)
                } catch (exception: Exception) {
                    handleNetworkFailure(exception)
                }
            }
    }

    /**
     * Fetch cart info
     */
    fun fetchCartInfo() {
        // A non-2xx response is routed through handleCartInfoResponse, which handles status 424
        // specially; thrown exceptions go to handleNetworkFailure.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = VideoUploadRepository.fetchCartInfo()
                handleCartInfoResponse(response)
            } catch (exception: Exception) {
                Log.d("Flow", "---> failure emit networkFailure : exception : " + exception)
                handleNetworkFailure(exception)
            }
        }
    }


    /**
     * Picks the order-specific pre-signed URL when opened from my account, otherwise the cart one;
     * the result is emitted as PreSignedUrlSuccess for the caller to pass to uploadVideoFile.
     */
    fun getPreSignedUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (isFromMyAccount) VideoUploadRepository.fetchPreSignedUrlFor(
                    orderId
                ) else VideoUploadRepository.fetchPreSignedUrl()
                handlePreSignedUrlResponse(response)
            } catch (exception: Exception) {
                handleNetworkFailure(exception)
            }
        }
    }

    /**
     * Fetch the video and message details
     */
    fun getVideoAndMessageModel() {
        // Loads the video and message details from orderId in a my-account flow, otherwise from
        // the cart; a failure emits VideoAndMessageFailure or Failure.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (isFromMyAccount) VideoUploadRepository.updateMakeItSpecial(
                    orderId
                ) else VideoUploadRepository.fetchMakeItSpecial()
                handleMakeItSpecialResponse(response)
            } catch (exception: Exception) {
                handleNetworkFailure(exception)
            }
        }

    }


    /**
     * Builds a new map on each call, merging int, string, string-list and int-list maps in that
     * order. A later map overwrites an earlier one on equal keys: "a" to 1 in the int map and "a"
     * to "x" in the string map gives "a" to "x".
     */
    fun getSegmentMap(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        segmentIntHash?.let { hashMap.putAll(it) }
        segmentStringHash?.let { hashMap.putAll(it) }
        segmentArrayStringHash?.let { hashMap.putAll(it) }
        segmentArrayIntegerHash?.let { hashMap.putAll(it) }
        return hashMap
    }

    /**
     * A null bundle leaves most fields null and isFromMyAccount false. Each getSerializable result
     * is cast to a HashMap, so a value stored under one of those keys that is not a HashMap throws
     * ClassCastException here; the element types are not checked by the cast.
     */
    fun readArguments(bundle: Bundle?) {
        cartInfo = bundle?.getParcelable("cart_info_details_for_gifting")
        makeItSpecial = bundle?.getParcelable("makeitspecial_details_for_gifting")
        mobileNumber = bundle?.getString("mobileNum", "")
        currencySymbol = bundle?.getString("CurrencySymbol", "")
        cartEntrySource = bundle?.getString("cartEntrySource", null)
        whatsAppEnabled = bundle?.getBoolean("makeitspecial_iswhatsapp", false)
        isFromMyAccount = bundle?.getBoolean("IsFromMyAccount", false) ?: false
        orderId = bundle?.getString("OrderId", "").toString()
        segmentStringHash =
            bundle?.getSerializable("segmentStringHash") as HashMap<String, String>?
        segmentIntHash =
            bundle?.getSerializable("segmentIntHash") as HashMap<String, Int>?
        segmentArrayStringHash =
            bundle?.getSerializable("segmentArrayStringHash") as HashMap<String, ArrayList<String>>?
        segmentArrayIntegerHash =
            bundle?.getSerializable("segmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
    }

    /**
     * The flag only picks the "value" label; this method and the three track methods below build
     * the same property map and differ only in the repository call they make.
     */
    fun trackAutoPlayPopupView(isAutoPlay: Boolean) {
        val hashMap = HashMap<String, Any>()
        if (isAutoPlay) {
            hashMap["value"] = "auto play pop up"
        } else {
            hashMap["value"] = "learn how click"
        }
        sessionRepository.sendGiftingLearnHowVideoEvent(hashMap, getSegmentMap(), "MakeitSpecial", isFromMyAccount)
    }



    /**
     * Keys get the AP_ prefix in a my-account flow and CHK_ otherwise; the message is included
     * only when not blank, but the URL is always included.
     */
    fun trackVideoUrlUpload(videoUrl: String) {
        val hashMap = HashMap<String, Any>()
        if (isFromMyAccount) {
            if (AppUtils.isNotBlank(uploadVideoMsg)) hashMap["AP_UploadVideoMsg"] = uploadVideoMsg
            hashMap["AP_VideoURL"] = videoUrl
        } else {
            if (AppUtils.isNotBlank(uploadVideoMsg)) hashMap["CHK_UploadVideoMsg"] = uploadVideoMsg
            hashMap["CHK_VideoURL"] = videoUrl
        }
        sessionRepository.sendSaveGiftVideoEvent(hashMap, getSegmentMap(), isFromMyAccount)
    }

    fun trackLearnHowView(isAutoPlay: Boolean) {
        val hashMap = HashMap<String, Any>()
        if (isAutoPlay) {
            hashMap["value"] = "auto play pop up"
        } else {
            hashMap["value"] = "learn how click"
        }
        sessionRepository.trackGiftingLearnHowVideoPlay(hashMap, getSegmentMap(), "MakeitSpecial", isFromMyAccount)
    }

    fun trackLearnHowClick(isAutoPlay: Boolean) {
        val hashMap = HashMap<String, Any>()
        if (isAutoPlay) {
            hashMap["value"] = "auto play pop up"
        } else {
            hashMap["value"] = "learn how click"
        }
        sessionRepository.trackGiftingLearnHowVideo(hashMap, getSegmentMap(), "MakeitSpecial", isFromMyAccount)
    }

    fun trackCloseVideo(isAutoPlay: Boolean) {
        val hashMap = HashMap<String, Any>()
        if (isAutoPlay) {
            hashMap["value"] = "auto play pop up"
        } else {
            hashMap["value"] = "learn how click"
        }
        sessionRepository.trackGiftingLearnHowVideoClose(hashMap, getSegmentMap(), "MakeitSpecial", isFromMyAccount)
    }

    fun trackUploadClick() {
        sessionRepository.trackVideoUploadClick(getSegmentMap(), isFromMyAccount)
    }

    /**
     * Always uses CHK_ keys, whatever isFromMyAccount is, although the flag is still passed to the
     * repository.
     */
    fun trackChkVideoUrl(videoUrl : String) {
        val singleProperties =  HashMap<String, Any>()
        if (AppUtils.isNotBlank(uploadVideoMsg))   { singleProperties["CHK_UploadVideoMsg"] = uploadVideoMsg }

        singleProperties["CHK_VideoURL"] = videoUrl
        sessionRepository.trackGiftVideoMessage(singleProperties, getSegmentMap(), isFromMyAccount)
    }

    /**
     * Only an exactly empty message skips the event. SkipVideoMsg is true when the URL is blank:
     * an empty url gives true, and a non-blank url gives false.
     */
    fun trackSkipVideo(url: String) {
        if (uploadVideoMsg == "") return
        val singleProperties = HashMap<String,Any>()
        if (isFromMyAccount) {
            singleProperties["AP_SkipVideoMsg"] = !AppUtils.isNotBlank(url)
            singleProperties["AP_UploadVideoMsg"] = uploadVideoMsg
            singleProperties["AP_VideoURL"] = url
        } else {
            singleProperties["CHK_SkipVideoMsg"] = !AppUtils.isNotBlank(url)
            singleProperties["CHK_UploadVideoMsg"] = uploadVideoMsg
            singleProperties["CHK_VideoURL"] = url
        }
        // Both branches send the proceed event with the same arguments; checkout also sends a
        // skip-video event with the same properties.
        if(isFromMyAccount) {
            sessionRepository.sendProceedToGiftOptionsEvent(singleProperties, getSegmentMap(), isFromMyAccount)
        } else {
            sessionRepository.sendProceedToGiftOptionsEvent(singleProperties, getSegmentMap(), isFromMyAccount)
            sessionRepository.trackSkipVideoMessage(singleProperties, getSegmentMap())
        }
    }

    /**
     * The upload view is reported through the record-video click event.
     */
    fun trackUploadView() {
        sessionRepository.sendRecordVideoClickEvent(getSegmentMap(), isFromMyAccount)
    }

    /**
     * Sends only the URL under a CHK_ key, even in a my-account flow.
     */
    fun trackVideoUrlChk(videoUrl : String) {
        val singleProperties =  HashMap<String, Any>()
        singleProperties["CHK_VideoURL"] = videoUrl
        sessionRepository.sendPreviewGiftVideoEvent(singleProperties, getSegmentMap(), isFromMyAccount)
    }

    /**
     * Records only the skip flag, true when url is blank, and does not pass isFromMyAccount.
     */
    fun trackSkipVideoChk(url: String) {
        val singleProperties =  HashMap<String, Any>()
        singleProperties["CHK_SkipVideoMsg"] = !AppUtils.isNotBlank(url)
        sessionRepository.trackSkipVideoMessage(singleProperties, getSegmentMap())
    }
}
