/*
 * Shows a list of ContactUsItemModel entries in a RecyclerView, one row per entry, each inflated
 * from item_contact_us_section through data binding. onCreateViewHolder wraps the binding in a
 * ContactUsViewHolder, and onBindViewHolder hands that holder the item at its position together
 * with the PdListener given to the constructor.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ImageLinearTextBinding
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsItemModel
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.viewholder.ContactUsViewHolder

class ContactUsAdapter(
    private val items: ArrayList<ContactUsItemModel>?,
    private val columns: Int,
    private val pdListener: PdListener,
) : RecyclerView.Adapter<ContactUsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactUsViewHolder {
        val imageLinearTextBinding: ImageLinearTextBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_contact_us_section,
                parent,
                false
            )
        return ContactUsViewHolder(imageLinearTextBinding)
    }

    override fun onBindViewHolder(holder: ContactUsViewHolder, position: Int) {
        // A null list counts as size zero, so nothing is bound; the check also keeps position
        // inside the list before get is called.
        if ((items?.size ?: 0) > position) {
            val item = items?.get(position)
            holder.bindContactItem(item, this.pdListener)
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


}
