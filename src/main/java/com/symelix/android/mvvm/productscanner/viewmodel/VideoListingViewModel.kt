/*
 * Loads the moments video list and records viewed links and listing analytics. `fetchVideoList`
 * runs the request on `Dispatchers.IO`, and `handleResponse` emits a `Success` model to
 * `videoFlow` only for a successful response. Failures and exceptions are only logged, so
 * collectors get nothing in those cases. The shared flow has no replay, so a collector must
 * already be subscribed when the emit happens or the result is lost.
 */
package com.symelix.android.mvvm.productscanner.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.models.response.symelix_moments.SymelixMomentsModel
import com.symelix.android.mvvm.productscanner.repository.ScannerRepository
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class VideoListingViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Stays false until `readDeepLinkFlag` runs, becomes null for a null bundle, and becomes false
     * when the key is missing.
     */
    var fromDeepLink : Boolean? = false
        private set
    private val mutableVideoFlow = MutableSharedFlow<VideoListModel>()
    val videoFlow = mutableVideoFlow.asSharedFlow()

    private suspend fun handleResponse(response: Response<SymelixMomentsModel>) {
        if (response.isSuccessful) {
                mutableVideoFlow.emit(VideoListModel.Success(response.body()))
        } else {
            Log.d("Flow", "---> failure to get response" )
        }
    }

    fun readDeepLinkFlag(bundle: Bundle?){
        fromDeepLink = bundle?.getBoolean("isFromDeepLink", false)
    }

    /**
     * The stored value is a comma-joined list of quoted links. For example, stored "\"a\"" plus
     * link b gives "\"a\",\"b\"". The link is skipped if it is already one of the stored links. If
     * nothing is stored yet, an empty string is saved.
     */
    fun saveVideoUrl(link: String){
        var d1List = HomeRepository.instance.getMomentsViewedVideoLinks()
        if (AppUtils.isNotBlank(link) && d1List != null){
            // Quotes are stripped from each stored entry before comparing, so stored "\"a\""
            // matches link a. An empty stored string splits into one empty entry, which never
            // equals a non-blank link.
            if (d1List.split(",").none { it.removeSurrounding("\"") == link }) {
                d1List = if (AppUtils.isNotBlank(d1List)){
                    "$d1List,\"$link\""
                } else {
                    "\"$link\""
                }
            }
        }
        // Writes back even when nothing changed. A blank or duplicate link re-saves the same
        // string, and a null stored value saves an empty string.
        HomeRepository.instance.saveMomentsVideoLink(d1List ?: "")
    }

    fun trackListingView() {
        sessionRepository.trackSwGiftingVideoListingPage()
    }

    fun trackVideoListingClick() {
        sessionRepository.trackClickEvent("Video Message", "Video Listing", "")
    }

    fun trackCloseEvent() {
        sessionRepository.trackVideoListingClose()
    }

    fun getVideoCount(): Int?{
        return ScannerRepository.getScannerCount()
    }

    fun storeVideoCount(){
        ScannerRepository.setScannerCount(getVideoCount())
    }

    fun fetchVideoList() {
        // The try covers both the request and the emit. Any exception is logged and swallowed, so
        // `videoFlow` stays silent.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                    val response = ScannerRepository.getScannedMoments("", "")
                    handleResponse(response)
            } catch (ex: Exception) {
                Log.d("Flow", "---> failure emi net fail : $ex")
            }

        }
    }

}
