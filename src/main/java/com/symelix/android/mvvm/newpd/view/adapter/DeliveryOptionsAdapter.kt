/*
 * Lists DeliveryOptions entries in a RecyclerView, inflating items_pincode_delivery_options for
 * every row and wrapping the binding in a DeliveryOptionViewHolder. Binding passes the option at
 * the row's position and the possibly null PdListener to the holder's bindOption.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ItemLayoutBinding
import com.symelix.android.mvvm.newpd.model.uimodel.DeliveryOptions
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.viewholder.DeliveryOptionViewHolder

class DeliveryOptionsAdapter(
    private val items: ArrayList<DeliveryOptions>,
    private val pdListener: PdListener?,
) : RecyclerView.Adapter<DeliveryOptionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder {
        val binding: ItemLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.items_pincode_delivery_options,
                parent,
                false
            )

        return DeliveryOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) {
        // When position is past the end of the list, binding is skipped and a recycled holder
        // keeps whatever it showed before.
        if (items.size > position) {
            val item = items[position]
            holder.bindOption(item, this.pdListener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
