/*
 * Checks one observed text value against an ordered list of rules and publishes the message of the
 * first failing rule, or null once all pass, through an error LiveData the UI can observe.
 */
package com.symelix.android.mvvm.managerefund.view.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class FieldValidator(private val liveData: LiveData<String>){

    private val predicates = mutableListOf<(String?) -> Boolean?>()
    private val errorMessages = mutableListOf<String?>()
    private var errorLiveData: MutableLiveData<String?> = MutableLiveData<String?>()

    fun getError(): MutableLiveData<String?> {
        return errorLiveData
    }


    // the predicate returns true when the value breaks the rule
    fun addRule(errorMsg: String, predicate: (String?) -> Boolean?) {
        predicates.add(predicate)
        errorMessages.add(errorMsg)
    }

    /**
     * Stops at the first predicate that returns true; with rules [empty, too short] and the value
     * "ab", the too-short message is shown. Predicates must not return null, because the result is
     * cast to Boolean.
     */
    fun validate(): Boolean {
        predicates.forEachIndexed { index, predicate ->
            val value = liveData.value
            if (predicate(value) as Boolean) {
                setError(errorMessages[index])
                return false
            }
        }
        setError(null)
        return true
    }

    private fun setError(message: String?) {
        // LiveData.setValue must run on the main thread, so validate must too.
        errorLiveData.setValue(message)
    }
}
