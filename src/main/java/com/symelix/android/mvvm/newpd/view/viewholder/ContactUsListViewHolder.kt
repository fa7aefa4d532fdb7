/*
 * Binds a contact-us section by setting the section title from the model's description and filling
 * the nested list with one adapter built from the contact items.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import com.symelix.android.databinding.RecyclerSearchBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.ContactUsAdapter

class ContactUsListViewHolder(private val binding: RecyclerSearchBinding) :
    BaseProductViewHolder(binding.root) {

    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        (viewType as? PdViewType.ContactUs)?.let { contactUs ->
            contactUs.items?.let { listObject ->
                binding.apply {
                    titleView.text = listObject.desc
                    // A new adapter is built on every bind and carries the outer row position and
                    // the shared listener down to each contact entry. A null items block skips
                    // this step and leaves the previous adapter in place.
                    val adapter = ContactUsAdapter(
                        listObject.contactUsItem, position, pdListener
                    )
                    recyclerView.adapter = adapter
                }
            }
        }
    }
}
