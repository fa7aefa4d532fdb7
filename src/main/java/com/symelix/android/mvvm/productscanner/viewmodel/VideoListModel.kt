package com.symelix.android.mvvm.productscanner.viewmodel

import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel

/** Result of the moments video list request, collected by VideoListingFragment. */
sealed class VideoListModel {
    data class Success(val response: SymelixMomentsModel?) : VideoListModel()
    data class Failure(val message: String?) : VideoListModel()
}
