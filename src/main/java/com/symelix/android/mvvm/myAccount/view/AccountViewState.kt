package com.symelix.android.mvvm.myAccount.view

import com.symelix.android.models.UserModel.AutoPopulateContactDetailFields_Info
import com.symelix.android.mvvm.myAccount.model.AccountInfo
import com.symelix.android.mvvm.myAccount.model.AddressBookInfo
import com.symelix.android.mvvm.myAccount.model.AddressData
import com.symelix.android.mvvm.myAccount.model.CommonAddressData
import com.symelix.android.mvvm.myAccount.model.Status

import kotlin.random.Random

sealed class AccountViewState {
    // States without data never compare equal to any other state
    override fun equals(other: Any?): Boolean = false

    /**
     * Random per call, so equal instances need not share a hash code; never use these states as
     * map or set keys.
     */
    override fun hashCode(): Int = Random.nextInt()

    /**
     * Inherits the always-false equals, so LoadingState is not even equal to itself and each
     * re-emission counts as a new state.
     */
    object LoadingState : AccountViewState()
    /**
     * Data classes generate their own equals and hashCode, replacing the base overrides.
     */
    data class AccountInfoModel(val accountInfoModel : AccountInfo?) : AccountViewState()
    data class AddressBookModel(val data : AddressBookInfo?) : AccountViewState()
    data class LogoutResponseData(private val data : Status?) : AccountViewState()
    data class Failure(val message : String?) : AccountViewState()
    data class InvalidPincode(val message : String?) : AccountViewState()
    data class UpdateStateList(val list : List<String>) : AccountViewState()
    data class PrefillInfo(val data : AddressData) : AccountViewState()
    data class PrefillPincodeInfo(val data : AutoPopulateContactDetailFields_Info) : AccountViewState()
    data class PrefillCommonData(val data: CommonAddressData?) : AccountViewState()
    object EmptyState : AccountViewState()
    data class AddressBookFailure(private val message : String?) : AccountViewState()
}
