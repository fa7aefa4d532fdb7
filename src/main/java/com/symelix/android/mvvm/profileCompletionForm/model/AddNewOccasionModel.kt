/*
 * Holds only an optional status. Equality, hash and text form all depend on it alone, so two
 * instances with equal or both-null status are equal, and a null status hashes to 0.
 */
package com.symelix.android.mvvm.profileCompletionForm.model

import com.symelix.android.mvvm.login.inapp.model.Status

class AddNewOccasionModel {
    private var status : Status?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddNewOccasionModel) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AddNewOccasionModel(status=$status)"
    }
}
