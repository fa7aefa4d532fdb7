/*
 * Binds the delivery details section and switches between a delivery-options view and a pincode
 * prompt. For users flagged as Indian, a non-blank pincode that passes validation shows the
 * options list and a "Delivering to" line; any other pincode shows the prompt layout. Users not
 * flagged as Indian always see the options list. Tap handlers forward to the section callback that
 * is stored on bind.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.symelix.android.databinding.SizeGuideScreenBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.newpd.view.adapter.DeliveryOptionsAdapter
import com.symelix.android.mvvm.util.AppUtils

class DeliveryDetailsViewHolder(private val binding: SizeGuideScreenBinding) :
    BaseProductViewHolder(binding.root) {

    /**
     * Holds the product detail listener passed to bind. It is cast back to ProductDetailListener
     * when the options adapter is built.
     */
    private var listener: PdpSectionCallback? = null

    @SuppressLint("SetTextI18n")
    override fun bind(viewType: PdViewType, position: Int, pdListener: ProductDetailListener) {
        listener = pdListener
        (viewType as? PdViewType.DeliveryDetails)?.let { delivery ->
            delivery.items?.let { deliveryData ->
                binding.priceText.text = deliveryData.title
                binding.actionText.text = deliveryData.title
                // A null flag counts as not Indian and takes the options-only branch.
                if (deliveryData.isIndianUser == true) {
                    if (AppUtils.isNotBlank(deliveryData.pincode) && AppUtils.isValidPincode(
                            deliveryData.pincode
                        )
                    ) {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.sortLayout.visibility = View.GONE
                        binding.discountText.text = "Delivering to " + deliveryData.pincode
                        // Null deliveryOptions yields a null adapter, which clears the recycler's
                        // list.
                        val adapter = deliveryData.deliveryOptions?.let { options ->
                            DeliveryOptionsAdapter(options, (listener as ProductDetailListener))
                        }
                        binding.itemRecycler.adapter = adapter


                        binding.subtitleText.setOnClickListener {
                            onChangePincodeClick(it)
                        }
                    } else {
                        // A blank or invalid pincode shows the prompt layout and hides the options
                        // layout. Only this branch wires the taps on the error layout and the
                        // share icon.
                        binding.sortLayout.visibility = View.VISIBLE
                        binding.rootLayout.visibility = View.GONE
                        binding.errorLayout.setOnClickListener {
                            onViewAllClick(it)
                        }
                        binding.shareIcon.setOnClickListener {
                            onHelpIconClick(it)
                        }
                    }
                } else {
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.sortLayout.visibility = View.GONE
                    val adapter = deliveryData.deliveryOptions?.let { options ->
                        DeliveryOptionsAdapter(options, (listener as ProductDetailListener))
                    }
                    binding.itemRecycler.adapter = adapter
                    // Only this branch hides the empty layout. The Indian-user branches leave its
                    // visibility as it was.
                    binding.emptyLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Tapping the prompt's error layout asks the section callback to load more. A null callback
     * makes the tap do nothing.
     */
    private fun onViewAllClick(it: View) {
        listener?.onLoadMore()
    }

    private fun onHelpIconClick(it: View) {
        Log.d("PVN", "====> ivHelpView clicked x: ${it.x}, y : ${it.y}")
    }

    private fun onChangePincodeClick(it: View) {
        listener?.onBrowse()
    }

}
