/*
 * Renders the store-availability card in one of three states chosen from the bound StoreCardModel.
 * With a valid pincode and store items, it shows a styled list sized by showCount, plus a control
 * that hands every item to the listener. With a valid pincode but no items, it shows a map
 * background and optional error text. Otherwise it shows the rightLayout panel. Every click goes
 * to the listener field, which holds the PdListener given to bind.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.databinding.WishlistLayoutBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardModel
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.StoreCardsAdapter
import com.symelix.android.mvvm.util.AppUtils

class StoreCardsViewHolder(
    private val binding: WishlistLayoutBinding
) : BaseProductViewHolder(binding.root) {

    /**
     * This is set from pdListener in bind, so PdListener must be a StoreCardCallback. The
     * adapter's cast back to PdListener therefore holds, and dispatchStores and the click lambdas
     * read this field later.
     */
    private var listener: StoreCardCallback? = null

    override fun bind(viewType: PdViewType, position: Int, pdListener: PdListener) {
        val model: StoreCardModel? = (viewType as? PdViewType.StoreCards)?.items
        model?.let { storeCardModel ->
            listener = pdListener

            // Each bind first resets to content visible and rightLayout gone, because the recycled
            // holder may last have shown another state.
            binding.rightLayout.visibility = View.INVISIBLE
            binding.rightLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.INVISIBLE
            binding.contentLayout.visibility = View.VISIBLE

            binding.label3.text = storeCardModel.title
            binding.label9.text = storeCardModel.title

            // Both checks must pass. A blank or invalid pincode falls through to the final branch.
            if (AppUtils.isNotBlank(storeCardModel.pincode) && AppUtils.isValidPincode(storeCardModel.pincode)) {
                binding.rightLayout.visibility = View.INVISIBLE
                binding.rightLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.actionLayout.visibility = View.GONE
                binding.label4.text = "Showing near ${storeCardModel.pincode}"
                binding.label1.setOnClickListener {
                    listener?.onStoreCardShown()
                }

                // A null storeItems counts as zero items and takes the map-background branch.
                if ((storeCardModel.storeItems?.size ?: 0) > 0) {
                    binding.apply {
                        divider.visibility = View.GONE
                        overlayView.visibility = View.GONE
                        contentLayout.setBackgroundResource(0)
                        topLayout.background =
                            ContextCompat.getDrawable(topLayout.context, R.drawable.pd_pincode_after_entering_state)
                        label1.text = "Change Pincode"
                        label1.setTextColor(Color.parseColor("#DE57E5"))
                        label4.setTextColor(Color.parseColor("#4f3267"))
                        itemList.visibility = View.VISIBLE
                        // The assertion holds because the size check above is positive only when
                        // storeItems is non-null.
                        val list: ArrayList<StoreCardItemModel> = storeCardModel.storeItems!!
                        val ada = StoreCardsAdapter(list, listener as PdListener, null, false, storeCardModel.showCount)
                        itemList.adapter = ada
                        // A null showCount counts as 0, so any non-empty list shows titleView and
                        // leftLayout. For example, 5 items with showCount 3 show them, while 3
                        // items with showCount 3 hide them.
                        if ((storeCardModel.storeItems?.size ?: 0) > (storeCardModel.showCount ?: 0)) {
                            binding.titleView.visibility = View.VISIBLE
                            binding.leftLayout.visibility = View.VISIBLE
                            binding.titleView.setOnClickListener {
                                // Passes the full storeItems list to the listener through
                                // dispatchStores.
                                this@StoreCardsViewHolder.dispatchStores(storeCardModel.storeItems!!)
                            }
                        } else {
                            binding.titleView.visibility = View.GONE
                            binding.leftLayout.visibility = View.GONE
                        }
                    }
                } else {
                    binding.divider.visibility = View.VISIBLE
                    binding.overlayView.visibility = View.VISIBLE
                    binding.contentLayout.setBackgroundResource(R.drawable.map_background)
                    // Error text is filled only when both title and subtitle are non-null and
                    // non-blank. Otherwise actionLayout stays hidden from the GONE set above.
                    if (storeCardModel.errorTitle != null && storeCardModel.errorSubTitle != null &&
                        AppUtils.isNotBlank(storeCardModel.errorTitle) && AppUtils.isNotBlank(storeCardModel.errorSubTitle)
                    ) {
                        AppUtils.ignoreTrackingEventAlt("Alex_ProductDetails--->", "errorMsg :  ${storeCardModel.errorMsg}")
                        binding.actionLayout.visibility = View.VISIBLE
                        binding.label8.text = storeCardModel.errorTitle
                        binding.label7.text = storeCardModel.errorSubTitle
                    }
                    binding.itemList.visibility = View.GONE
                    binding.titleView.visibility = View.GONE
                    binding.leftLayout.visibility = View.GONE
                }
            } else {
                binding.apply {
                    // The texts are replaced only when both values are non-blank. Otherwise label5
                    // and label6 keep their current text.
                    if (storeCardModel.msgTitle != null && storeCardModel.subTitle != null &&
                        AppUtils.isNotBlank(storeCardModel.msgTitle) && AppUtils.isNotBlank(storeCardModel.subTitle)
                    ) {
                        binding.label5.text = storeCardModel.msgTitle
                        binding.label6.text = storeCardModel.subTitle
                    }
                }
                binding.rightLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.INVISIBLE
                binding.contentLayout.visibility = View.GONE
                // A tap on bottomLayout is reported through onStoreCardHidden, and no pincode
                // value is passed.
                binding.bottomLayout.setOnClickListener {
                    listener?.onStoreCardHidden()
                }
            }
        }
    }

    /**
     * Forwards the list to the listener, and does nothing until a bind has set the listener.
     */
    private fun dispatchStores(list: ArrayList<StoreCardItemModel>) {
        listener?.onStoreCardsLoaded(list)
    }
}
