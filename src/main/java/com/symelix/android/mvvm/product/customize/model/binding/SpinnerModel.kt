package com.symelix.android.mvvm.product.customize.model.binding

import androidx.databinding.k
import androidx.lifecycle.q

class SpinnerModel {
    var items = q(emptyList<String>())
    var selectedItem = k(0)

    var isValid = q(true)
    var isAvail = false

    var parentVisibility = q(false)

    fun checkValid(validate : Boolean = true): Boolean {
        if(isAvail) {
            if(validate) {
                isValid.q(false)
            }
            return false
        }
        return true
    }

    fun invalidate(){
        if(isAvail){
            isValid.q(false)
        }
    }

    /**
     * The initial string is inserted at index 0 of the caller's own list. This shifts every real
     * item by one, and the mapped value's index is looked up after that shift.
     */
    fun set(items : ArrayList<String>, initialString: String, map : HashMap<String, String>?, key: String) {

        parentVisibility.q(true)
        items.add(0, initialString)
        this.items.q(items)
        if(map?.get(key) != null) {
            val productVarientPosition = items.indexOf(
                map.get(key)
            )
            selectedItem.u(productVarientPosition)
        }
    }
}
