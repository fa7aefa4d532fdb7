package com.symelix.android.mvvm.giftingcheckout.videoupload

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.addvideourl.AddVideoUrlModel
import com.symelix.android.mvvm.giftingcheckout.model.videodelete.GiftVideoDelete
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.PreSignedUrlRootModel

/**
 * Because the class is sealed, a `when` over it must cover every subclass. Adding a state breaks
 * exhaustive `when` blocks until they handle it.
 */
sealed class VideoUploadState {
    data class VideoAndMessageModelFailure(val message: String?) : VideoUploadState()

    /**
     * The data is nullable because a successful response may have an empty body.
     */
    data class addVideoUrlSuccess(val data: AddVideoUrlModel?) :
        VideoUploadState()

    data class addVideoUrlFailure(val message: String?) : VideoUploadState()

    data class deleteVideoUrlSuccess(val data: GiftVideoDelete?) :
        VideoUploadState()

    data class Failure(val message: String?) : VideoUploadState()

    data class VideoAndMessageModelSuccess(val response: MakeItSpecialModels?) :
        VideoUploadState()

    data class fetchCartInfoSuccess(val response: CartInfoModel?) :
        VideoUploadState()

    data class fetchCartInfoFailure(val message: String?) :
        VideoUploadState()

    /**
     * This is separate from fetchCartInfoFailure so observers can react differently to the two
     * cart failures.
     */
    data class fetchCartFailureAndGoToHome(val message: String?) :
        VideoUploadState()

    data class PreSignedUrlSuccess(val response: PreSignedUrlRootModel?) :
        VideoUploadState()

    /**
     * This holds the Unit body of the upload response, which carries no content.
     */
    data class UploadVideoSuccess(val message: Unit?) : VideoUploadState()
    data class UploadVideoFailure(val message: String?) : VideoUploadState()
    data class deleteVideoUrlFailure(val message: String?) : VideoUploadState()
}
