package com.symelix.android.mvvm.common

import androidx.databinding.ViewDataBinding
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

/**
 * Base [LifeCycleAwareViewHolder] for a [ViewDataBinding] and a [BaseViewModel2]
 * that forwards binding to [onBind]
 */
abstract class LifeCycleAwareViewHolderKt<T : BaseViewModel2>(binding: ViewDataBinding) :
    LifeCycleAwareViewHolder<T>(binding) {
    /**
     * Runs from the base's bind. position must not be null here: a null position throws before
     * onBind runs, so subclasses always receive a real index. Default is a no-op so subclasses
     * override only when they render something.
     */
    public override fun onBind(viewModel: T, position: Int) {
        // Do nothing
    }
}
