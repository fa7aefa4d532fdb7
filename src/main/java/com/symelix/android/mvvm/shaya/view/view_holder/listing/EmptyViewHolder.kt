/*
 * Fallback holder for unmatched bindings; it overrides nothing from the base.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import androidx.databinding.ViewDataBinding

class EmptyViewHolder(
    private val binding: ViewDataBinding
) : BaseListingViewHolder(binding) {
}
