/*
 * Defines the holder type shared by the pop landing rows and picks the concrete holder for an
 * inflated binding. Callers pass a binding to create, then call bind on the returned holder each
 * time a row is shown, always with the same CLPopLandingViewModel. Each subclass writes the view
 * model and a position into its own binding variables, and some also attach listeners or adapters.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmptyBinding
import com.symelix.android.databinding.PopActionBinding
import com.symelix.android.databinding.PopBinding
import com.symelix.android.databinding.PopBinding2
import com.symelix.android.databinding.PopBinding4
import com.symelix.android.databinding.PopBinding6
import com.symelix.android.databinding.PopBinding9
import com.symelix.android.databinding.PopDetailBinding2
import com.symelix.android.databinding.PopListBinding4
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

abstract class BaseItemViewHolder(itemViewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Subclasses run this on every rebind, so anything set here must replace what an earlier row
     * left behind.
     */
    abstract fun bind(viewModel: CLPopLandingViewModel, position: Int)

    companion object {

        fun create(itemViewBinding: ViewDataBinding): BaseItemViewHolder {
            // Bindings are matched by class in the order listed. Any binding not listed falls to
            // EmptyItemViewHolder, and the cast there throws ClassCastException if it is not an
            // EmptyBinding either.
            return when (itemViewBinding) {
                is PopBinding2 -> SpannableItemViewHolder(itemViewBinding)
                is PopBinding -> PositionItemViewHolder(itemViewBinding)
                is PopBinding9 -> SimpleItemViewHolder(itemViewBinding)
                is PopBinding4 -> TouchItemViewHolder(itemViewBinding)
                is PopActionBinding -> ActionItemViewHolder(itemViewBinding)
                is PopDetailBinding2 -> BasicItemViewHolder(itemViewBinding)
                is PopBinding6 -> FocusItemViewHolder(itemViewBinding)
                is PopListBinding4 -> AdapterItemViewHolder(itemViewBinding)
                else -> EmptyItemViewHolder(itemViewBinding as EmptyBinding)
            }
        }
    }
}
