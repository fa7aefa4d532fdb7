/*
 * Lists gift message templates in a RecyclerView and takes its size from the message list that
 * GiftMsgTemplateViewModel currently holds. Each row receives only that view model and its
 * position through data binding, so what a row shows and how it reacts to taps come from the
 * layout's binding expressions. When the view model's list changes, the adapter must be notified
 * before the count is read again.
 */
package com.symelix.android.mvvm.cart.giftwrap.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.GiftWrapBinding3
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel

class GiftMsgTemplateAdapter(
    private val cartGiftMsgTemplateViewModel: GiftMsgTemplateViewModel,
) :
    RecyclerView.Adapter<GiftMsgTemplateAdapter.GiftMsgTemplateViewHolder>() {

    override fun getItemCount(): Int {
        return cartGiftMsgTemplateViewModel.getMessageCount()
    }

    /**
     * Each position is its own view type, so holders are never shared across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftMsgTemplateViewHolder {
        val binding = DataBindingUtil.inflate<GiftWrapBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.item_gift_wrap_template_msg,
            parent,
            false,
        )

        return GiftMsgTemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftMsgTemplateViewHolder, position: Int) {
        holder.bind(position, cartGiftMsgTemplateViewModel)
    }

    class GiftMsgTemplateViewHolder(
        private var binding: GiftWrapBinding3,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            cartGiftMsgTemplateViewModel: GiftMsgTemplateViewModel,
        ) {
            binding.apply {
                this.viewModel = cartGiftMsgTemplateViewModel
                choice = position
            }
        }
    }

}
