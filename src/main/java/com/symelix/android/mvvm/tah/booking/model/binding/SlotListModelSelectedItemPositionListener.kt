/*
 * Adapts AdapterView item selection to data binding: every onItemSelected calls the
 * InverseBindingListener so the binding reads the new position back, and clearing the selection
 * notifies nothing.
 */
package com.symelix.android.mvvm.tah.booking.model.binding

import android.view.View
import android.widget.AdapterView
import androidx.databinding.InverseBindingListener

class SlotListModelSelectedItemPositionListener(private val selectedItemPositionChange: InverseBindingListener) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedItemPositionChange.onChange()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
