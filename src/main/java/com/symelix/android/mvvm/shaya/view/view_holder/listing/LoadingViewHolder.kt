/*
 * Holder for the ProgressBinding row; it overrides nothing from the base.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import com.symelix.android.databinding.ProgressBinding

class LoadingViewHolder(
    private val binding: ProgressBinding
) : BaseListingViewHolder(binding) {
}
