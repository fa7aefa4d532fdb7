/*
 * Lists store inventory entries, binding each row through InventoryViewHolder with the same metal
 * type, size type, SKU, listener and fragment, plus the whole list. When showAll is true, every
 * entry is shown. When it is false, the list becomes a preview: getItemCount caps it at four rows
 * and onBindViewHolder sets a flag only on the row at position 3.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.InventoryInfo
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.PdStoreListFragment
import com.symelix.android.mvvm.newpd.view.viewholder.InventoryViewHolder

class StoreInventoryAdapter(private val metalType: String?,
                            private val sizeType: String?,
                            private val inventoryList: List<InventoryInfo>?,
                            private val showAll: Boolean,
                            private val listener: PdListener?,
                            private val sku: String?,
                            private val actions: PdStoreListFragment?) :
    RecyclerView.Adapter<InventoryViewHolder>() {


    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        if(showAll) {
            // In full mode the flag is always false.
            holder.bindInventory(metalType, sizeType, inventoryList?.get(position),
                showAll, false,
                listener, inventoryList, sku, actions
            )
        } else {
            // In preview mode the flag is true only for the fourth row, which exists only when the
            // list has more than three entries.
            holder.bindInventory(metalType, sizeType, inventoryList?.get(position),
                showAll, position == 3,
                listener, inventoryList, sku, actions
            )
        }
    }

    override fun getItemCount(): Int {
        // With showAll false, 2 entries give 2 rows, 3 give 3, and 10 give 4. A null list gives 0
        // rows, so bind is never reached with a null list.
        return if (showAll) {
            inventoryList?.size ?: 0
        } else {
            if ((inventoryList?.size ?: 0) > 3) {
                4
            } else {
                inventoryList?.size ?: 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder {
        return InventoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_item_store_size_and_metal_inventory,
                parent,
                false
            )
        )
    }
}
