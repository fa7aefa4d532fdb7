/*
 * Defines the states the account screen can be in: loading, empty, failure variants, and states
 * that carry account, address-book, logout, region-list or prefill data. The base class overrides
 * equality so that its two singleton objects, LoadingState and EmptyState, never equal anything,
 * not even themselves. Each data class still generates its own value-based equals and hashCode
 * from its constructor property, because the base overrides are not final.
 */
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
     * Returns a new random value on every call, so LoadingState and EmptyState cannot be reliably
     * found in hash-based sets or maps.
     */
    override fun hashCode(): Int = Random.nextInt()

    object LoadingState : AccountViewState()
    data class AccountInfoState(val accountInfoModel : AccountInfo?) : AccountViewState()
    data class AddressBookState(val data : AddressBookInfo?) : AccountViewState()
    data class LogoutState(private val data : Status?) : AccountViewState()
    data class FailureState(val message : String?) : AccountViewState()
    data class InvalidPincodeState(val message : String?) : AccountViewState()
    data class StateListUpdate(val list : List<String>) : AccountViewState()
    data class PrefillInfoState(val data : AddressData) : AccountViewState()
    data class PrefillPincodeState(val data : AutoPopulateContactDetailFields_Info) : AccountViewState()
    data class PrefillCommonState(val data: CommonAddressData?) : AccountViewState()
    object EmptyState : AccountViewState()
    data class AddressBookFailureState(private val message : String?) : AccountViewState()
}
