/*
 * Lists the outcomes that the gift video flow can report, with separate success and failure cases
 * for its calls. Success cases carry the parsed reply model, which may be null, and failure cases
 * carry a nullable message. Because the class is sealed, a when expression over it can cover every
 * case without an else branch.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.AddVideoUrlModel
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.PreSignedUrlRootModel

sealed class VideoUploadState {
    data class VideoAndMessageFailure(val message: String?) : VideoUploadState()

    data class AddVideoUrlSuccess(val addVideoUrlModel: AddVideoUrlModel?) :
        VideoUploadState()

    data class AddVideoUrlFailure(val message: String?) : VideoUploadState()

    /**
     * GiftVideoDelete is the reply type of both deleteVideo and deleteVideoUrl in the repository.
     */
    data class DeleteVideoUrlSuccess(val giftVideoDelete: GiftVideoDelete?) :
        VideoUploadState()

    /**
     * Unlike the other failures, the name does not tie this case to one call, so it only carries a
     * message.
     */
    data class Failure(val message: String?) : VideoUploadState()

    data class MakeItSpecialSuccess(val makeItSpecialModels: MakeItSpecialModels?) :
        VideoUploadState()

    data class FetchCartInfoSuccess(val cartInfoModel: CartInfoModel?) :
        VideoUploadState()

    data class FetchCartInfoFailure(val message: String?) :
        VideoUploadState()

    /**
     * This is separate from FetchCartInfoFailure so observers can react differently to the two
     * cart failures.
     */
    data class FetchCartFailureAndGoToHome(val message: String?) :
        VideoUploadState()

    data class PreSignedUrlSuccess(val preSignedUrlRootModel: PreSignedUrlRootModel?) :
        VideoUploadState()

    /**
     * Mirrors the Response<Unit> of uploadVideo, which has no body, so this case only signals that
     * the upload succeeded.
     */
    data class UploadVideoSuccess(val body: Unit?) : VideoUploadState()
    data class UploadVideoFailure(val message: String?) : VideoUploadState()
    data class DeleteVideoUrlFailure(val message: String?) : VideoUploadState()
}
