/*
 * Binds one variant row by creating an options adapter for the row's index and setting the view
 * model, adapter, position and lifecycle owner on the binding. After each layout pass of the inner
 * list, it schedules a delayed scroll toward the selected option. It also observes loadingState
 * through VariantViewHolderObserver, which refreshes this row's adapter.
 */
package com.symelix.android.mvvm.product.customize.view.viewholders

import android.os.Handler
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.databinding.ProductCustomizeBinding
import com.symelix.android.mvvm.common.LifeCycleAwareViewHolderKt
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.product.customize.view.adapter.VariantItemAdapter
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel

class VariantViewHolder(
    private val binding: ProductCustomizeBinding,
    private val lifecycleOwner: LifecycleOwner,
) : LifeCycleAwareViewHolderKt<BaseViewModel2>(binding) {

    private var detached = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The view model must be a CustomizeViewModel and data must be non-null, otherwise the cast or
     * the assertion throws.
     */
    fun bindData(viewModel: BaseViewModel2?, data: Int?) {
        bindViewModel(viewModel as CustomizeViewModel, data!!)
    }

    public override fun onBind(viewModel: BaseViewModel2, position: Int) {
        bindViewModel(viewModel as CustomizeViewModel, position)
    }

    protected fun bindViewModel(viewModel: CustomizeViewModel, adapterPos: Int) {
        val variantItemAdapter = VariantItemAdapter(viewModel, adapterPos)
        binding.viewModel = viewModel
        binding.adapter = variantItemAdapter
        binding.position = adapterPos
        binding.setLifecycleOwner(lifecycleOwner)

        // Drops the listener from a previous bind first, so a rebound holder stops scheduling
        // scrolls for its old position.
        layoutListener?.let { binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            scheduleScroll(this, viewModel, adapterPos)
        }
        layoutListener = listener
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The holder is the lifecycle owner here, so updates reach the observer only while the
        // holder's lifecycle is active.
        val loadingStateObserver: Observer<Int> = VariantViewHolderObserver(viewModel, adapterPos, this)
        viewModel.loadingState.observe(this, loadingStateObserver)
    }

    companion object {
        private fun scrollToCenter(
            holder: VariantViewHolder,
            viewModel: CustomizeViewModel,
            position: Int,
        ) {
            if (holder.detached) return

            val layoutManager = holder.binding.recyclerView.layoutManager
            val llm = layoutManager as LinearLayoutManager
            // This is a count of visible positions minus one, not a pixel width. If positions 2 to
            // 6 are visible, it is 4, and the target becomes the selected index plus 2. When fewer
            // than two items are visible, no scroll happens.
            val itemWidth = llm.findLastVisibleItemPosition() - llm.findFirstVisibleItemPosition()
            if (itemWidth > 0) {
                holder.binding.recyclerView.scrollToPosition(viewModel.getItemSelectedPosition(position) + (itemWidth / 2))
            }
        }

        private fun scheduleScroll(
            holder: VariantViewHolder,
            viewModel: CustomizeViewModel,
            position: Int,
        ) {
            // Called on every global layout pass, so each pass queues another scroll 500 ms later.
            Handler().postDelayed({ scrollToCenter(holder, viewModel, position) }, 500)

        }

        fun getBinding(holder: VariantViewHolder): ProductCustomizeBinding = holder.binding
    }
}
