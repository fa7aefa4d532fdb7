/*
 * Binds one store inventory row showing availability, a size label, the store text and a
 * call-to-action. Tapping the call-to-action passes the row's title, availability and WhatsApp
 * text, together with the caller's primary and secondary texts, to the product detail listener and
 * to the store list fragment. Either receiver is skipped when it is null.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PdBottomsheetBinding
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.InventoryInfo
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.PdStoreListFragment
import com.symelix.android.mvvm.util.AppUtils

class InventoryViewHolder(private val binding: PdBottomsheetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Both receivers get identical arguments in the same order, so a screen that passes both gets
     * two share calls per tap.
     */
    private fun onInventoryClick(
        pdListener: ProductDetailListener?, inventoryInfo: InventoryInfo, primaryText: String?,
        secondaryText: String?, storeListFragment: PdStoreListFragment?,
        view: View
    ) {
        pdListener?.shareStoreInfo(
            inventoryInfo.title, primaryText, inventoryInfo.isAvailable, secondaryText, inventoryInfo.whatsappText
        )
        storeListFragment?.shareStoreInfo(
            inventoryInfo.title, primaryText, inventoryInfo.isAvailable, secondaryText, inventoryInfo.whatsappText
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindInventory(
        primaryText: String?, secondaryText: String?, inventoryInfo: InventoryInfo?, position: Boolean,
        isLast: Boolean, pdListener: ProductDetailListener?, inventoryList: List<InventoryInfo>?,
        extraText: String?, storeListFragment: PdStoreListFragment?
    ) {
        // A null inventoryInfo leaves the whole row untouched, including any click listener from
        // an earlier bind.
        inventoryInfo?.let { info ->
            binding.apply {
                subtitleText.text = info.text
                totalText.text = info.title
                valueText.text = info.cta
                // The label shows only for a non-blank size other than "0". For example, size "7"
                // gives "SIZE 7", while a null, blank or "0" size hides the label.
                if (AppUtils.isNotBlank(info.size) && info.size != null && info.size != "0") {
                    labelText.visibility = View.VISIBLE
                    labelText.text = "SIZE " + info.size
                } else {
                    labelText.visibility = View.GONE
                }
                // A null availability is treated as unavailable and gets the not-available mark.
                if (info.isAvailable == true) {
                    shareIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            backIcon.context,
                            R.drawable.ic_icon_new_pd_tick_mark_with_green_bg
                        )
                    )
                } else {
                    shareIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            backIcon.context,
                            R.drawable.ic_new_pd_not_available_tick_mark
                        )
                    )
                }
                valueText.setOnClickListener {
                    onInventoryClick(pdListener, info, primaryText, secondaryText, storeListFragment, it)
                }
            }
        }
    }
}
