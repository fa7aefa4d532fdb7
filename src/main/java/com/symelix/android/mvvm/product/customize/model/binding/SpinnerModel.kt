/*
 * Backs a dropdown: set() fills the item list with a leading placeholder, shows the parent and
 * preselects an entry from a map; checkValid() and invalidate() flag the field invalid whenever
 * isAvail is true.
 */
package com.symelix.android.mvvm.product.customize.model.binding

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

class SpinnerModel {
    var items = MutableLiveData(emptyList<String>())
    var selectedItem = ObservableField(0)

    var isValid = MutableLiveData(true)
    var isAvail = false

    var parentVisibility = MutableLiveData(false)

    /**
     * Returns false whenever isAvail is true; passing validate as false checks without flipping
     * isValid.
     */
    fun checkValid(validate : Boolean = true): Boolean {
        if(isAvail) {
            if(validate) {
                isValid.setValue(false)
            }
            return false
        }
        return true
    }

    fun invalidate(){
        if(isAvail){
            isValid.setValue(false)
        }
    }

    fun set(items : ArrayList<String>, initialString: String, map : HashMap<String, String>?, key: String) {

        parentVisibility.setValue(true)
        // Inserts into the caller's own list, so real items start at position 1.
        items.add(0, initialString)
        this.items.setValue(items)
        // With a null map or missing key, selectedItem keeps its previous value, 0 on a new
        // instance.
        if(map?.get(key) != null) {
            // indexOf returns -1 when the value is not in the list, and that -1 is stored as-is.
            val productVarientPosition = items.indexOf(
                map.get(key)
            )
            selectedItem.set(productVarientPosition)
        }
    }
}
