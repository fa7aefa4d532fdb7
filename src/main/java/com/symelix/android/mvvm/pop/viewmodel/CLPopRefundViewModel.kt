package com.symelix.android.mvvm.pop.viewmodel

import android.app.Application
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel

/**
 * The refund-details step of the POP registration: the manage-refund form, with POP as the source
 * of its mutations and analytics.
 */
class CLPopRefundViewModel(application: Application) : ManageRefundViewModel(application) {

    /**
     * The refund mutations carry no subscription, so contactId and isStoreEnrollment only mark
     * the form as a POP one.
     */
    fun initForm(contactId: String?, isStoreEnrollment: Boolean?) {
        isPopSource = true
    }

    fun clearErrors() {
        listOf(
            nameValidator, upiValidator, bankNameValidator, accountNumberValidator,
            confirmAccountValidator, ifscValidator
        ).forEach { it.getError().value = null }
    }
}
