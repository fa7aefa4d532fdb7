/*
 * Shows the product detail models on the confirmation page, binding each one to a row through data
 * binding. The adapter inflates the rows and guards indexing against a null or short list. The
 * view holder binds one model, strikes through the old price, and reports a tap on the row to the
 * listener as that product's sku.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ProductDetailsBinding3
import com.symelix.android.mvvm.tah.confirmationPage.model.ProductDetailsModel
import com.symelix.android.mvvm.tah.confirmationPage.view.adapter.ConfirmationAdapterListener

/**
 * items may be null, in which case the list counts as empty, so no rows are created and no bind
 * runs.
 */
class ConfirmationProductAdapter(
    private val items: ArrayList<ProductDetailsModel>?,
    private val listener: ConfirmationAdapterListener
) :
    RecyclerView.Adapter<ConfirmationProductAdapter.ConfirmationProductViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConfirmationProductViewHolder {
        return ConfirmationProductViewHolder(DataBindingUtil.inflate<ProductDetailsBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.item_tah_confirmation_page_product,
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ConfirmationProductViewHolder, position: Int) {
        // Checks the position against the current size before indexing, so a bind beyond the end
        // of the list does nothing; when items is null the limit is 0.
        if (position < (items?.size ?: 0)) {
            items?.let {
                it[position]?.let {
                    holder.bind(it, listener)
                }
            }
        }
    }

    class ConfirmationProductViewHolder(private val binding: ProductDetailsBinding3) : RecyclerView.ViewHolder(binding.root){
        fun bind(productDetailsModel: ProductDetailsModel, listener: ConfirmationAdapterListener){
            binding.productDetails = productDetailsModel
            // OR-ing keeps the paint flags already set, and a recycled row that already carries
            // the strike-through flag is left unchanged.
            binding.strikePriceText.paintFlags = binding.strikePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Each bind replaces the previous click listener, so a recycled row reports the sku of
            // the model it now shows.
            binding.rootLayout.setOnClickListener {
                onSelectClick(listener, productDetailsModel,it)
            }
        }
        private fun onSelectClick(listener: ConfirmationAdapterListener, model: ProductDetailsModel, view: View) {
            listener.onSelectItem(model.sku)
        }
    }
}
