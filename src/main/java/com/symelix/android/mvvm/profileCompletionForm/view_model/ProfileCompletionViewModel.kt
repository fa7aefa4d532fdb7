/*
 * Backs a profile completion form: it checks the fields the screen passes in, stores them as
 * preferences, sends analytics events through localRepository, and fetches profile detail, ISD
 * code and profile status data from appRepository as LiveData. ISD codes have to be loaded first.
 * The response from getIsdCodes is passed back through updateIsdCodes, which fills two
 * index-aligned lists and a map keyed by the code-with-plus text, and the mobile validation and
 * length helpers read from these. validateProfileForm sets per-field flags in a validation model
 * and requests profile status only when the checked flags are all clear. A coroutine exception
 * handler turns failures of the TAH booking update into loading states and an error message.
 */
package com.symelix.android.mvvm.profileCompletionForm.view_model

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.isNonEmpty
import com.symelix.android.Utils.isValidPincode
import com.symelix.android.Utils.matchesRegexTrimmed
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionValidationModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileStatusModel
import com.symelix.android.mvvm.tah.booking.TahBookingRepository
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.convertDateFormat
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.mvvm.util.notBlank
import com.rudderstack.android.sdk.core.RudderClient
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException

class ProfileCompletionViewModel(application:Application):BaseViewModel(application)
{
    private var completionDetailData: LiveData<Resource<ProfileCompletionDetailModel>>? = null
    private var profileStatusData: LiveData<Resource<ProfileStatusModel>>? = null
    private var validationModel: ProfileCompletionValidationModel? = null
    private var isdCodesData: LiveData<Resource<ISDCodesResponseModel>>? = null
    val errorMessage = MutableLiveData<String?>()
    /**
     * Starts at 0. The exception handler posts 2 for any failure and then 3 for an HTTP failure
     * when no error body is wanted.
     */
    val loadingState = MutableLiveData(0)
    /**
     * Stays null until a validation fails. Each failed validateProfileForm call replaces it with a
     * new LiveData, so observers attached to an earlier instance do not receive later results.
     */
    var validationResult: MutableLiveData<ProfileCompletionValidationModel>? = null
    /**
     * Null until setEditMode is called. isEditMode and the tracking labels treat null the same as
     * false.
     */
    private var editMode: Boolean? = null
    var flag: Boolean? = false
    private var source: String? = null
    fun isEditMode() = editMode ?: false
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }
    fun setSource(source: String) {
        this.source = source
    }
    // throws if no source has been set
    fun getSource(): String = source as String
    /**
     * Null until a validateProfileForm call passes every checked flag.
     */
    fun getProfileStatusLiveData() = profileStatusData
    /**
     * Index-aligned with isdCodes. Both lists are rebuilt together by updateIsdCodes.
     */
    private var isdCodesWithPlus = arrayListOf<String>() // only isd code with (+91). For validation purpose
    /**
     * Receives the result posted by updateTAHDetails.
     */
    private val statusData : MutableLiveData<StatusWrapper?> = MutableLiveData()
    fun getStatus(): MutableLiveData<StatusWrapper?> = statusData
    /**
     * Filled only by an ExceptionHandler built with withBody set to true.
     */
    private val errorBody = MutableLiveData<ResponseBody?>()
    fun getErrorBodyObject() = errorBody
    /**
     * Holds the dialCodeNumber text of each accepted entry, at the same index as its dialCode in
     * isdCodesWithPlus.
     */
    private var isdCodes = arrayListOf<String>() // only isd codes
    /**
     * Keyed by dialCode text. getIsdCodeValue, getMobileLength and getIsdRegex look up the full
     * entry here.
     */
    private val isdCodeMap = hashMapOf<String, ISDCodesData?>()

    fun getIsdCodeWithPlusList() = isdCodesWithPlus

    /**
     * Does the reverse of getIsdCodeWithPlus: it finds the code's position in the plus list and
     * returns the dialCodeNumber at that index. For example, with isdCodesWithPlus [a, b] and
     * isdCodes [x, y], the code b returns y. A blank or unknown code returns "".
     */
    fun getIsdNameByCode(code: String) : String {
        if(!code.notBlank()) return ""
        val index = isdCodesWithPlus.indexOf(code)
        return if (index != -1) isdCodes[index] else ""
    }

    /**
     * Reads the currently stored values before appRepository.saveProfileDetails runs, so the
     * tracked event pairs the values stored at that moment with the new ones.
     */
    fun saveProfileDetails(title : String, firstName : String, lastName: String, email : String,
                           mobile : String, pincode : String, bday : String, anniversary : String,
                           spouseBday : String, occupation : String){
        localRepository?.let{
            // Read straight from appRepository, so it may be null, unlike the getStringPref reads,
            // which turn null into "".
            val prevTitle = appRepository.getStoredValueFor("profileCompletionTitle")
            val prevFirstName = getStringPref("profileCompletionFirstName")
            val prevLastName = getStringPref("profileCompletionLastName")
            val prevMobileNumber = getStringPref("profileCompletionMobileNo.")
            val prevEmailId = getStringPref("profileCompletionEmailAddress")
            // Pincode and birthday are kept in UserPreferences rather than the credential store.
            // Each is null when no instance exists.
            val prevPincode = UserPreferences.peekInstance()?.profileCompletionPincode
            val prevBday = UserPreferences.peekInstance()?.profileCompletionBirthday
            val prevAnniversaryDate = getStringPref("profileCompletionAnniversary")
            val prevSpouseBirthday = getStringPref("profileCompletionSpouseBday")
            val prevOccupation = getStringPref("profileCompletionOccupation")

            it.trackProfileEditSave(prevTitle,prevFirstName,prevLastName,
            prevMobileNumber,prevEmailId,prevPincode,prevBday,prevAnniversaryDate
                ,prevSpouseBirthday,prevOccupation,title,firstName,lastName,mobile,
                email,pincode,bday,anniversary,spouseBday,occupation)
        }
        appRepository?.let{
            it.saveProfileDetails(title,firstName,lastName,email,mobile,pincode,bday,anniversary,spouseBday,occupation)
        }
    }
    /**
     * Only sends the update event. Nothing is stored here.
     */
    fun submitProfileDetails(title : String, fristName : String, lastName: String, email : String,
                             mobile : String, pincode : String, bday : String, anniversary : String,
                             spouseBday : String, occupation : String){
        localRepository?.let{
            it.trackProfileUpdate(title,fristName,lastName,mobile,email,pincode,bday,anniversary,spouseBday,
            occupation)
        }
    }

    /**
     * AP_City comes from the stored tahSubcity and falls back to "NA" when that is blank or there
     * is no AppPreferences instance.
     */
    fun trackProfileEvent(mobile : String, email : String, city : String, channel : String){
        val cityName = if(AppPreferences.getExistingInstance()?.tahSubcity.notBlank()){
            AppPreferences.getExistingInstance()?.tahSubcity.toString()
        } else "NA"
        // Both maps get the same four keys. One is typed Any for event properties, the other
        // String for user properties.
        val properties = hashMapOf<String,Any>()
        properties["AP_EmailID"] = email
        properties["AP_Mobile"] = mobile
        properties["AP_City"] = cityName
        properties["AP_channel"] = channel
        val user_properties = hashMapOf<String,String>()
        user_properties["AP_EmailID"] = email
        user_properties["AP_Mobile"] = mobile
        user_properties["AP_City"] = cityName
        user_properties["AP_channel"] = channel
        localRepository.trackAddNewOccasion(properties,user_properties)
    }

    companion object

    fun updateTAHDetails(
        tahCustomerName: String?
    ) : Job {
        // The job is cancelled with viewModelScope when the ViewModel is cleared. A thrown
        // exception goes to ExceptionHandler, and nothing is posted to statusData in that case.
        return viewModelScope.launch(createExceptionHandler(RudderClient.getApplication()?.applicationContext)) {
            val map: HashMap<String, String?> = HashMap()
            map["customer_name"] = tahCustomerName
            val response = TahBookingRepository.updateBookingDetails(
                AppPreferences.getExistingInstance()?.tahCartId,
                map
            )
            // postValue hands the result to observers on the main thread from the coroutine.
            statusData.postValue(response)
        }
    }

    /**
     * Stores every field, then tracks the completion. Call setSource first, because getSource is
     * called here. Dates go from dd/MM/yyyy to yyyy-MM-dd, so "05/03/1990" is sent as
     * "1990-03-05".
     */
    fun saveAndSubmitProfile(title : String, firstname : String, lastName: String, email : String,
                             mobile : String, pincode : String, bday : String, anniversary : String,
                             spouseBday : String, occupation : String){
        // Holds "Edit" only when editMode is true. Otherwise it holds "New", which includes the
        // case before setEditMode has been called.
        val gender = if(editMode == true) "Edit" else "New"
        saveString("profileCompletionFirstName",firstname)
        saveString("profileCompletionLastName",lastName)
        saveString("profileCompletionMobileNo.",mobile)
        saveString("profileCompletionEmailAddress",email)
        // Skipped silently when no UserPreferences instance exists, so pincode and birthday may
        // not be saved while the other fields are.
        UserPreferences.peekInstance()?.let{it.profileCompletionPincode = pincode}
        UserPreferences.peekInstance()?.let{it.profileCompletionBirthday = bday}
        saveString("profileCompletionTitle",title)
        saveString("profileCompletionOccupation",occupation)
        saveString("profileCompletionAnniversary",anniversary)
        saveString("profileCompletionSpouseBday",spouseBday)

        localRepository?.let{
            it.trackProfileCompletion(title,firstname,lastName,mobile,email,pincode,bday.convertDateFormat("dd/MM/yyyy","yyyy-MM-dd").toString(),anniversary.convertDateFormat("dd/MM/yyyy","yyyy-MM-dd").toString(),spouseBday.convertDateFormat("dd/MM/yyyy","yyyy-MM-dd").toString(),occupation,gender,getSource())
        }
    }

    /**
     * Writes through storeSessionFlag. It does nothing while appRepository is null.
     */
    fun saveBoolean(key:String,value: Boolean){
        appRepository?.let{
            it.storeSessionFlag(key,value)
        }
    }

    fun saveString(key:String,value:String){
        appRepository?.let{
            it.storeCredentials(key,value)
        }
    }

    /**
     * The text counts as a privacy click if it contains "privacy" in any letter case. Any other
     * text is tracked as a terms click.
     */
    fun onLinkClicked(clickedText : String,title : String, firstName : String, lastName: String, email : String,
                             mobile : String, pincode : String, bday : String, anniversary : String,
                             spouseBday : String, occupation : String){
        val gender = if(editMode == true) "Edit" else "New"
        if(clickedText.contains("privacy",true)){
            localRepository?.let{
                it.trackProfilePrivacyClick(title,firstName,lastName,mobile,email,pincode,bday,anniversary,spouseBday,occupation,gender,getSource())
            }
        }
        else{
            localRepository?.let{
                it.trackProfileTncClick(title,firstName,lastName,mobile,email,pincode,bday,anniversary,spouseBday,occupation,gender,getSource())
            }
        }
    }


    /**
     * Each argument is written only when non-null. The phone goes to UserPreferences and the ISD
     * value goes to AppPreferences under "isdCode".
     */
    fun saveIsdCode(mobileNo: String?, isdCodeValue: String?) {
        mobileNo?.let {
            UserPreferences.peekInstance()?.phone = mobileNo
        }
        isdCodeValue?.let {
            AppPreferences.getExistingInstance()?.setStringForKey("isdCode", isdCodeValue)
        }
    }


    /**
     * Only the exact empty string counts as missing, so whitespace passes.
     */
    fun hasBday(bdayText: String) = bdayText != ""

    /**
     * Expects the dialCodeNumber form of the ISD code and maps it to the plus form to find that
     * country's regex. When isdCode is blank, any non-empty number is reported as "valid".
     */
    fun validateMobile(mobileText: String, isdCode: String): String {
        if (mobileText == "")
            return "empty"
        else if (isdCode.notBlank()
            && !mobileText.matchesRegexTrimmed(
                getIsdRegex(
                    getIsdCodeWithPlus(
                        isdCode
                    )
                )
            )
        )
            return "invalid"
        else
            return "valid"
    }

    fun hasName(nameText: String) = nameText != ""

    /**
     * The empty case is checked before the format, so "" gives "empty" and not "invalid".
     */
    fun validatePincode(pincodeText: String): String {
        if (pincodeText == "")
            return "empty"
        else if (!pincodeText.isValidPincode())
            return "invalid"
        else
            return "valid"

    }


    /**
     * Every check runs, so several flags can be set in one call. For example, firstName "Anna2"
     * sets firstNameError but not firstNameEmpty. Email, anniversary, spouseBday and occupation
     * are passed through without checks.
     */
    fun validateProfileForm(
        title: String,
        firstName: String,
        lastName: String,
        isdCode: String,
        mobileNo: String,
        email: String,
        bday: String,
        pincode: String,
        anniversary: String,
        spouseBday: String,
        occupation: String
    ) {
        // A fresh all-zero model on each call keeps flags from earlier calls from carrying over.
        validationModel =
            ProfileCompletionValidationModel(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        var isValid = true
        if(firstName == ""){
            validationModel?.firstNameEmpty = 1
            isValid = false
        }
        if(isdCode == "")
        {
            validationModel?.isdCodeEmpty = 1
            isValid = false
        }
        // Allows letters, dot, underscore, newline, space and hyphen. The pattern ends in *, so an
        // empty name matches it and sets only firstNameEmpty.
        if(!firstName.matchesRegexTrimmed("^[a-zA-Z._\n -]*$")){
            validationModel?.firstNameError = 1
            isValid = false
        }
        if(lastName == ""){
            validationModel?.lastNameEmpty = 1
            isValid = false
        }
        if(!lastName.matchesRegexTrimmed("^[a-zA-Z._\n -]*$")){
            validationModel?.lastNameError = 1
            isValid = false
        }
        if(mobileNo == ""){
            validationModel?.mobileEmpty = 1
            isValid = false
        }
        // The regex check runs only when an ISD code is given. An empty mobile number can set
        // mobileError as well as mobileEmpty, depending on the country's regex.
        if(isdCode.isNonEmpty() && !mobileNo.matchesRegexTrimmed(
                getIsdRegex(
                    getIsdCodeWithPlus(
                        isdCode
                    )
                )
            ))
        {
            validationModel?.mobileError = 1
            isValid = false
        }
        if(bday == ""){
            validationModel?.bdayEmpty = 1
            isValid = false
        }
        if(pincode == ""){
            validationModel?.pincodeEmpty = 1
            isValid = false
        }

        if(isValid){
            // the created model is not kept
            ProfileCompletionValidationModel(0,0,0,0,0,0,0,0,0,0,0,0,1)
        }
        else validationResult = MutableLiveData<ProfileCompletionValidationModel>().apply {
            value = validationModel
        }
        // The ISD code goes through two lookups: the dialCodeNumber becomes the plus form, then
        // the locale of that map entry. An unknown code ends up as "".
        if(validationModel?.titleEmpty == 0 && validationModel?.firstNameEmpty == 0 && validationModel?.firstNameError == 0
            && validationModel?.isdCodeEmpty == 0 && validationModel?.isdCodeError == 0 && validationModel?.lastNameEmpty == 0
            && validationModel?.lastNameError == 0 && validationModel?.pincodeEmpty == 0 && validationModel?.pincodeError == 0
            && validationModel?.bdayEmpty == 0 && validationModel?.mobileEmpty == 0 && validationModel?.mobileError == 0){
            profileStatusData = appRepository.getProfileStatus(title,firstName,lastName, isdCode, getIsdCodeValue(getIsdCodeWithPlus(isdCode)),mobileNo,email,bday,pincode,anniversary,spouseBday,occupation) as LiveData<Resource<ProfileStatusModel>>
        }
    }


    /**
     * An entry is kept only when dialCodeNumber, maxLength, mobileRegex and dialCode are all
     * non-null. This keeps isdCodesWithPlus and isdCodes aligned index by index. The returned list
     * is a separate copy of the plus codes.
     */
    fun updateIsdCodes(isdResponse: ISDCodesResponseModel): ArrayList<String> {
        val areaCodeList = arrayListOf<String>()
        val countryCodeList = arrayListOf<String>()
        isdCodesWithPlus.clear()
        isdCodes.clear()
        isdResponse.countryCodes?.forEach {
            if(it.dialCodeNumber != null && it.maxLength != null && it.mobileRegex != null && it.dialCode != null){
                isdCodesWithPlus.add(it.dialCode.toString())
                areaCodeList.add(it.dialCode.toString())
                countryCodeList.add(it.dialCodeNumber.toString())
                isdCodeMap[it.dialCode.toString()] = it
            }
        }
        // Replaces the list rather than adding to it, so the cleared instance is dropped.
        isdCodes = countryCodeList
        return areaCodeList
    }

    /**
     * Every call asks appRepository for a new LiveData and replaces the stored one, so observers
     * should attach to the returned value.
     */
    fun getIsdCodes(): LiveData<Resource<ISDCodesResponseModel>> {
        isdCodesData = appRepository.getIsdCodes()
        return isdCodesData as LiveData<Resource<ISDCodesResponseModel>>
    }


    /**
     * Passes the auth token and email from UserPreferences. Both are null when no instance exists.
     */
    fun getProfileDetails(): LiveData<Resource<ProfileCompletionDetailModel>> {
        completionDetailData =
            appRepository.getProfileCompletionDetail(UserPreferences.peekInstance()?.authToken,UserPreferences.peekInstance()?.email) as LiveData<Resource<ProfileCompletionDetailModel>>
        return completionDetailData as LiveData<Resource<ProfileCompletionDetailModel>>
    }
    /**
     * Finds the code's position in isdCodes and returns the plus-form code at the same index, or
     * "" when the code is absent.
     */
    fun getIsdCodeWithPlus(isdCode: String): String {
        val index = indexOfIsdCode(isdCode)
        return if (index != -1) isdCodesWithPlus[index] else ""
    }
    fun indexOfIsdCode(isdCode: String): Int = isdCodes.indexOf(isdCode)
    fun getIsdCodeValue(isdCodeWithPlus: String): String = isdCodeMap[isdCodeWithPlus]?.locale ?: ""
    /**
     * Returns 0 for an unknown code. For example, a maxLength of 10 makes getMobileLengthMessage
     * return "Enter 10 digit mobile number", while a blank code gives the generic text.
     */
    fun getMobileLength(isdCodeWithPlus: String): Int = isdCodeMap[isdCodeWithPlus]?.maxLength ?: 0
    fun getMobileLengthMessage(isdCodeWithPlus: String): String = if (!isdCodeWithPlus.notBlank()) "Enter valid mobile number" else "Enter ${getMobileLength(isdCodeWithPlus)} digit mobile number"
    fun getIsdRegex(isdCodeWithPlus: String): String = isdCodeMap[isdCodeWithPlus]?.mobileRegex ?: ""
    /**
     * Turns a missing stored value into "", so callers never get null.
     */
    fun getStringPref(key:String) : String {
        appRepository.getStoredValueFor(key)?.let{
            return it
        }?: return ""
    }
    /**
     * Posts to this ViewModel's loadingState, errorMessage and errorBody. The
     * CoroutineExceptionHandler.Key is what lets the coroutine machinery find it in the context.
     */
    inner class ExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val withBody: Boolean
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(contex: CoroutineContext, exception: Throwable) {
            Log.d("SymeLix", "Coroutine Exception: ${exception.localizedMessage}")
            // Every exception posts 2. A non-HTTP exception stops there, with no error message.
            loadingState.postValue(2)
            if (exception is HttpException) {
                errorMessage.postValue(exception.message())
                if (withBody) {
                    errorBody.postValue(exception.response()?.errorBody())
                } else {
                    // With withBody false, observers see loading state 2 and then 3 for the same
                    // HTTP failure.
                    loadingState.postValue(3)
                }
            }
        }
    }

    /**
     * withBody defaults to false, so handlers made with the default post loading state 3 instead
     * of an error body.
     */
    private fun createExceptionHandler(
        context: Context?,
        withBody: Boolean = false
    ) = ExceptionHandler(CoroutineExceptionHandler.Key, withBody)
}
