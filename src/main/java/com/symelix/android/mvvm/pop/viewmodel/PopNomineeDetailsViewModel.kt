/*
 * Collects nominee details, loads the nominee relation list, validates the form and saves it
 * through PlanOfPurchaseRepository. Progress and errors go out as integer codes on stepLiveData: 2
 * to 6 for validation failures, 7 for a failed save and 8 for a successful one. customerId must be
 * set, for example by setNomineeInfo, before a valid submit, because the save dereferences it with
 * !!. The save result is posted on nomineeSaveLiveData rather than handled directly;
 * handleNomineeSaveResponse turns such a response into step 7 or 8.
 */
package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.pop.PlanOfPurchaseRepository
import com.symelix.android.mvvm.pop.view.model.PopResidencyState
import com.symelix.android.mvvm.pop.view.model.contact.NomineeRelationsResponse
import com.symelix.android.mvvm.pop.view.model.contact.NomineeSaveResponse
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.launch

class PopNomineeDetailsViewModel(application: Application) : BaseViewModel2(application) {

    companion object {
        const val VISIBILITY_GONE = 8
    }

    var customerId: String? = null
    private var storeEnrollment: Boolean? = false
    var editMode: Boolean = false
    /**
     * Guards prefillNomineeDetails, so stored values are copied into the form once per view model
     * and do not overwrite later edits.
     */
    private var dataLoaded = false

    val nomineeRelationsLiveData = MutableLiveData<NomineeRelationsResponse>()
    val stepLiveData = MutableLiveData<Int>(0)
    val nomineeSaveLiveData = MutableLiveData<NomineeSaveResponse>()
    val nomineeDetails = PopResidencyState()

    var nomineeSaveError: String? = null

    fun setNomineeInfo(id: String?, isStoreEnrollment: Boolean?) {
        this.storeEnrollment = isStoreEnrollment
        this.customerId = id
        fetchNomineeRelations()
        sessionRepository.trackPopNomineeDetails(storeEnrollment)
    }

    /**
     * postValue may be called from any thread, so the result reaches observers whatever thread the
     * createIoContext(true) context runs on.
     */
    private fun fetchNomineeRelations() = viewModelScope.launch(createIoContext(true)) {
        nomineeRelationsLiveData.postValue(PlanOfPurchaseRepository.fetchNomineeRelationships())
    }

    /**
     * Skips relations with a null name, so array positions need not match nomineeRelationList
     * positions. A null response gives an empty array, never null.
     */
    fun getRelationNames(relationsResponse: NomineeRelationsResponse?): Array<String>? {
        val relations = ArrayList<String>()
        relationsResponse?.data?.nomineeRelationList?.forEach {
            it.relationName?.let { relations.add(it) }
        }
        return relations.toTypedArray()
    }


    /**
     * Only a status code of exactly true counts as success. A null response, data or status takes
     * the failure branch, leaving nomineeSaveError null if no message came back. Uses setValue, so
     * this must run on the main thread.
     */
    fun handleNomineeSaveResponse(response: NomineeSaveResponse?) {
        Log.d("PVN", "------> handleNomineeSaveResponse()")
        val status = response?.data?.saveSubscription?.status
        if (status?.code == true) { // SUCCESS
            PlanOfPurchaseRepository.saveNomineeFormData(nomineeDetails)
            stepLiveData.value = 8
        } else {
            nomineeSaveError = status?.message
            stepLiveData.value = 7   // failure
        }
    }


    private fun submitNomineeDetails() = viewModelScope.launch(createIoContext(true)) {
        val response: NomineeSaveResponse = PlanOfPurchaseRepository.saveNominee(nomineeDetails, customerId!!)
        nomineeSaveLiveData.postValue(response)
    }


    /**
     * Tracking runs before validation, so every tap is recorded even when the form is rejected.
     */
    fun onSubmitClicked() {
        sessionRepository.trackPopNomineeSubmit(nomineeDetails, storeEnrollment)

        val v = validateNomineeDetails()
        if (v) {
            submitNomineeDetails()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each tap raises only one code;
     * e.g. a blank name with a blank mobile number reports 2, not 6. As the inline comments show,
     * headline is the name, footnote the relation and subline the mobile number.
     */
    private fun validateNomineeDetails(): Boolean {
        if (!AppUtils.isNotBlank(nomineeDetails.headline.value)) {
            stepLiveData.value = 2              // name empty
            return false
        }

        if (!AppUtils.isNotBlank(nomineeDetails.footnote.value)) {
            stepLiveData.value = 3              // relation empty
            return false
        }

        if (!AppUtils.isNotBlank(nomineeDetails.subline.value)) {
            stepLiveData.value = 6              // mobileNo empty
            return false
        }

        if (!AppUtils.isValidPhoneNumber(nomineeDetails.subline.value)) {
            stepLiveData.value = 4              // mobileNo invalid
            return false
        }

        // Reached only when all text checks pass; a false isIndian raises code 5.
        if (nomineeDetails.isIndian.not()) {
            stepLiveData.value = 5
            return false
        }

        return true
    }


    /**
     * check if nominee details are saved in Preference,
     * if saved show it in the field for editing
     */
    fun prefillNomineeDetails() {
        if (dataLoaded) return

        // When getInstance() returns null nothing is copied, but dataLoaded is still set, so no
        // later call tries again.
        AppPreferences.getInstance()?.apply {
            nomineeDetails.headline.value = this.popNomineeName
            nomineeDetails.subline.value = this.popNomineeMob
            nomineeDetails.footnote.value = this.popNomineeRelation
        }

        dataLoaded = true
    }



}
