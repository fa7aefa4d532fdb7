package com.symelix.android.mvvm.loginFeature.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.loginFeature.model.apimodel.FetchDuplicateProfileModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoaderTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.Profile
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class LoginVM(application: Application) : BaseViewModel2(application) {
    val loginTypeFlow = MutableStateFlow(LoginTypes.Unknown)

    val showLoader = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    /*String which declares which type of flow is being processed,
     * e.g. "SignupType" or "profileMerge"
     */
    var flowType: String? = null
    val countLive = MutableLiveData<Int>()

    val emailLiveData = MutableLiveData<String>()
    val ctaLabel = MutableLiveData<String>()

    //OtpPageModel liveData
    val otpPageLiveData = MutableLiveData<OtpPageModel>()

    /**
     * The Application context outlives any screen, so holding it does not keep an Activity alive.
     */
    private var context: Context = application

    var profiles: ArrayList<Profile>? = null
    var emailList: ArrayList<String>? = null
    var altProfiles: ArrayList<Profile>? = null

    private var duplicateProfile: FetchDuplicateProfileModel? = null
    private var isAutoLoginPending = false
    private var mergeStep: Int? = null
    private var isFbEnabled: Boolean? = null
    private var guestMode: Boolean? = null
    private var fbLoginFlag: Boolean? = null
    private var statusFlag: Boolean? = null

    /**
     * This method is used to load fetchDuplicateProfile data
     */
    private fun loadFetchDupProfileData(response: Response<FetchDuplicateProfileModel>?) {
        val data: FetchDuplicateProfileModel? = response?.body()
        val profileInfo = data?.fetchProfDupModel?.mergeProfileInfo
        // nothing is done when the duplicate state is unknown
        if(profileInfo?.isDuplicate != null) {
            // Only a verified, finished duplicate check opens the merge page; mergeStep starts at
            // 1 and the profile list becomes altProfiles.
            if(profileInfo.isDuplicate == true && profileInfo.isOtpVerified == true && profileInfo.inProgress == false){
                viewModelScope.launch {
                    pageTypeFlow.emit(PageTypes.MergeMainPageAfterCheck)
                }
                duplicateProfile = response?.body()
                mergeStep = 1
                altProfiles  = duplicateProfile?.fetchProfDupModel?.mergeProfileInfo?.profileList
                showLoader.value = true
            }else if(profileInfo.isDuplicate == true && profileInfo.isOtpVerified != null && profileInfo.inProgress != null){
                if(profileInfo.isOtpVerified == true && profileInfo.inProgress == false){
                    openFinalPages()
                }else if(profileInfo.isOtpVerified == false){
                    flowType = "profileMerge"
                    isFbEnabled = true
                    viewModelScope.launch {
                        pageTypeFlow.emit(PageTypes.VerifyOtpBottomSheetPage)
                    }
                }else{
                    openFinalPages()
                }
            }else{
                openFinalPages()
            }
        }
    }

    private fun loadLoginAuthData(data: LoginDataModel, b: Boolean) {
        Log.i("jdoe", "loadLoginAuthData")
        // Signup flows skip email-login tracking, which also needs both a phone number and an ISD
        // code.
        if (flowType != "SignupType") {
            val phoneNumber = data.data?.phoneNumber
            if (phoneNumber != null) {
                val isdCode = data.data?.isdCode
                if (isdCode != null) {
                    trackEmailLogin(emailLiveData.value.nullToEmpty(), phoneNumber, isdCode)
                }
            }
        }
        viewModelScope.launch {
            handleLoginMerge(data, b)
        }
    }

    private fun loadSubmitMergeCallData(response: Response<LoginDataModel>?) {
        // Success needs a response, an HTTP success and a true status code; anything else ends the
        // merge loader and shows the error toast.
        if (response != null && response.isSuccessful && response.body()?.status?.code == true) {
            viewModelScope.launch{
                (getApplication<Application>() as MainApplication).setDuplicatesStatus(0)
                setPhoneNumber2("MergeCompleted")
                AppPreferences.getExistingInstance()?.setIntForKey("hasDuplicatesAndMergeNotCompleted", 0)
                pageTypeFlow.emit(PageTypes.ToastMsg(response.body()?.status?.message))
                setLoginDataModel(response.body())
            }
            // The label is "emails/profiles", e.g. 2 emails and 3 profiles give "2/3"; a null list
            // prints "null".
            trackMergeProgress("Proceed", "${emailList?.size}" + "/" + "${profiles?.size}")
            // Only whether a user id exists is logged, never its value.
            Log.d("check", "authToken==" + (if (AppPreferences.getExistingInstance()?.userId != null) "<redacted>" else null))
            Log.d("check", "email==" + AppPreferences.getExistingInstance()?.profileEmail)
            fetchUserInfoCall(AppPreferences.getExistingInstance()?.userId, AppPreferences.getExistingInstance()?.profileEmail ?: null)
        } else {
            viewModelScope.launch {
                loaderFlow.emit(LoaderTypes.MergerSubmitPageLoaderEnd)
            }
            viewModelScope.launch {
                pageTypeFlow.emit(PageTypes.ToastErrorMsg(response?.body()?.status?.message))
            }
        }
    }

    companion object
}
