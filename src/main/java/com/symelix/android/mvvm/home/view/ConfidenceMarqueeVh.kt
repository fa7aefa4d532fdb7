/*
 * Shows a horizontal marquee that auto-scrolls one item every 500 ms. bind creates the adapter and
 * starts an AutoScrollRunnable on the holder's Handler. The attach listener restarts the saved
 * runnable when the list returns to a window and clears every pending post when it leaves. The
 * custom layout manager slows each smooth scroll so that steps glide rather than jump.
 */
package com.symelix.android.mvvm.home.view

import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.HomeSectionBinding2
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.ConfidenceMarqueeAdapter

class ConfidenceMarqueeVh(private val binding: HomeSectionBinding2) : BaseHomeViewHolder(binding.root) {
    private val handler = Handler()
    /**
     * Kept so the attach listener can repost the same runnable, with its current position, after a
     * detach.
     */
    private var autoScrollRunnable: AutoScrollRunnable? = null

    init {
        binding.recyclerView.layoutManager = createLayoutManager(binding)
        binding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                autoScrollRunnable?.let {
                    handler.removeCallbacks(it)
                    // Removing first keeps a single chain when an attach follows a post that is
                    // already pending.
                    handler.postDelayed(it, 500)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // A null token removes every callback and message on this handler, which stops the
                // chain.
                handler.removeCallbacksAndMessages(null)
            }
        })
    }

    /**
     * Each call replaces any earlier chain with a new self-reposting one on the holder's looper. The first step
     * runs after 500 ms, then every 500 ms.
     */
    private fun startAutoScroll(adapter: ConfidenceMarqueeAdapter, recyclerView: RecyclerView) {
        handler.removeCallbacksAndMessages(null)
        val runnable = AutoScrollRunnable(adapter, recyclerView, handler, 500)
        autoScrollRunnable = runnable
        handler.postDelayed(runnable, 500)
    }

    // Steps through the items one by one and jumps back to the start once the end is reached.
    class AutoScrollRunnable(
        private val adapter: ConfidenceMarqueeAdapter,
        private val recyclerView: RecyclerView,
        private val handler: Handler,
        private val delay: Int
    ) : Runnable {

        /**
         * Index of the next item to smooth-scroll to; it runs from 0 up to the item count.
         */
        private var position: Int = 0

        override fun run() {
            // At the end, the chain keeps polling once per delay until the last item is fully
            // visible, then jumps back to 0. With 3 items it scrolls to 0, 1 and 2, then waits
            // until item 2 is shown in full.
            if (position == adapter.getItemCount()) {
                val layoutManager =  recyclerView.layoutManager as? LinearLayoutManager
                val lastCompletelyVisibleIndex =  layoutManager?.findLastCompletelyVisibleItemPosition()
                handler.postDelayed(this, delay.toLong())
                if (lastCompletelyVisibleIndex == (adapter.getItemCount() -1)) {
                    recyclerView.scrollToPosition(0)
                    position = 0
                }
            } else {
                if(position < adapter.getItemCount()){
                    // The post-increment scrolls to the current index and then advances it. If the
                    // item count drops below position, neither branch reposts and the chain stops.
                    recyclerView.smoothScrollToPosition(position++)
                    handler.postDelayed(this, delay.toLong())
                }
            }
        }
    }


    /**
     * Every bind builds a fresh adapter and restarts the auto-scroll chain.
     */
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        (viewType as? HomeViewType.ConfidenceMarquee)?.let {
            val adapter = ConfidenceMarqueeAdapter(it.marqueeModel?.marqueeItem)
            binding.viewModel = adapter
            binding.recyclerView.adapter = adapter
            startAutoScroll(adapter, binding.recyclerView)
        }
    }

    private fun createLayoutManager(binding: HomeSectionBinding2): LinearLayoutManager {
        return object : LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                val smoothScroller: RecyclerView.SmoothScroller = object :
                    LinearSmoothScroller(binding.root.context) {
                    private val MILLISECONDS_PER_INCH = 4000f
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        // 4000 ms per inch divided by densityDpi gives milliseconds per pixel: at
                        // 480 dpi that is about 8.3 ms, so 100 px takes about 0.83 s.
                        return displayMetrics?.let { MILLISECONDS_PER_INCH / it.densityDpi } ?: super.calculateSpeedPerPixel(displayMetrics)
                    }
                }
                smoothScroller.setTargetPosition(position)
                startSmoothScroll(smoothScroller)
            }
        }
    }
}
