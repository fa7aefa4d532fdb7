/*
 * Shows a section's banners in a ViewPager that advances on its own, and sends navigation and
 * analytics through SideMenuViewModel when a banner is tapped or swiped by hand. bindItem installs
 * a CarouselBannerAdapter, starts a java.util.Timer whose SwipeTask hops to the main thread to
 * move one page forward, and registers a page listener. The listener and SwipeTask share
 * currentPosition. A drag cancels the timer, and the settle that follows restarts it with the full
 * initial delay and logs the swipe. The page indicator is hidden when the pager has one page or
 * none.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterParentBinding6
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.CarouselBannerAdapter
import com.symelix.android.mvvm.filter.model.CarouselBannerModel
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CarouselBannerMenuImageViewHolder(
    val view: FilterParentBinding6,
    val viewModel: SideMenuViewModel
) : BaseViewHolder<FilterParentData, FilterParentBinding6>(view) {

    private val mainHandler = Handler(Looper.getMainLooper())
    var swipeTimer: Timer? = null
    /**
     * Delay before the first automatic page change and the gap between later ones, in
     * milliseconds, as passed to Timer.scheduleAtFixedRate.
     */
    var initialDelay = 6000L
    var period = 6000L
    // Set while the user drags the pager; the timer is restarted once the page settles.
    var autoSwipeEnabled = false
    /**
     * Page index shared by the page listener, which sets it while scrolling, and SwipeTask, which
     * advances it on the main thread at each timer tick.
     */
    private var currentPosition = 0
    /**
     * Kept so that a rebind removes the listener it added earlier before adding a new one, instead
     * of stacking another listener on the same pager at each bind.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun bindItem(data: FilterParentData) {
        viewBinding.data = data
        // The click callback gets the tapped page index and its model. Navigation uses the model,
        // while the analytics id and name are looked up again in data.list at that index.
        viewBinding.viewPager.adapter = CarouselBannerAdapter(
            viewModel,
            position,
            itemView.context as Activity,
            data
        ) { position, carouselBannerModel ->
            viewModel.setNavigation(
                navigationParams = NavigationParams(
                    url = carouselBannerModel?.url,
                    viewType = carouselBannerModel?.viewType.toString(),
                    landingPageType = carouselBannerModel?.landingPageType,
                    displayName = carouselBannerModel?.displayName,
                    visibility =  carouselBannerModel?.visibility
                ),
                carouselBannerModel?.filterData
            )
            viewModel.trackMenuEvent(
                AnalyticsEvent.SW_CLICK_MENU, 1, data.sectionType,
                arrayOf((data.list?.get(position) as? CarouselBannerModel)?.id ?: ""),
                (data.list?.get(position) as? CarouselBannerModel)?.name
            )
        }
        // Starts auto-swipe for the new data. scheduleSwipe first cancels any timer left from a
        // previous bind.
        scheduleSwipe(data, initialDelay, period)

        updateIndicatorAndListen(data)
    }

    /**
     * size is the list size, not the adapter count, and SwipeTask wraps at it. A null size leaves
     * the page index unchanged on each tick.
     */
    private fun scheduleSwipe(model: FilterParentData, inital: Long, period: Long) {
        val size = model?.list?.size
        // Cancelling first keeps a single timer driving the pager. A cancelled Timer cannot
        // schedule again, so a new instance is created.
        swipeTimer?.cancel()
        swipeTimer = Timer()
        swipeTimer?.scheduleAtFixedRate(SwipeTask(size, this), inital, period)
    }


    private fun updateIndicatorAndListen(model: FilterParentData) {
        // Counts pages from the adapter just installed, or 0 when there is no adapter.
        val pageCount = viewBinding.viewPager.adapter?.count ?: 0
        if(pageCount <= 1){
            view.pageIndicator.visibility=View.GONE
        }else{
            view.pageIndicator.visibility=View.VISIBLE
        }


        pageChangeListener?.let { viewBinding.viewPager.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Records the page being scrolled so that the next timer tick continues from
                // wherever the user left the pager.
                currentPosition = position
            }

            override fun onPageSelected(position: Int) {
                val pageCount = viewBinding.viewPager.adapter?.count ?: 0
                if(pageCount <= 1){
                    view.pageIndicator.visibility=View.GONE
                }else{
                    view.pageIndicator.visibility=View.VISIBLE
                }
            }

            // A hand swipe goes DRAGGING then SETTLING, while a smooth setCurrentItem goes
            // straight to SETTLING. So autoSwipeEnabled is set only by user drags, and only they
            // restart the timer and log a swipe event. Resetting the flag makes this happen once
            // per drag.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        autoSwipeEnabled = true
                        swipeTimer?.cancel()
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        if (autoSwipeEnabled) {
                            scheduleSwipe(model, initialDelay, period)
                            trackBannerSwipe(model, currentPosition)
                            autoSwipeEnabled = false
                        }
                    }
                }
            }
        }
        pageChangeListener = listener
        viewBinding.viewPager.addOnPageChangeListener(listener)
    }

    /**
     * Logs the page at position with that page's own sectionType and id (an empty string when the
     * id is null), whereas the tap handler passes the parent's sectionType.
     */
    private fun trackBannerSwipe(model: FilterParentData, position: Int) {
        viewModel.trackMenuEvent(
            AnalyticsEvent.SW_CLICK_MENU_SWIPE,
            1,
            (model?.list?.get(position) as? CarouselBannerModel)?.sectionType,
            arrayOf((model?.list?.get(position) as? CarouselBannerModel)?.id ?: ""),
            (model?.list?.get(position) as? CarouselBannerModel)?.name
        )
    }

    /**
     * run executes on the Timer's background thread and only launches work, so currentPosition and
     * the pager are changed on the main thread.
     */
    class SwipeTask(private val size: Int?, private val holder: CarouselBannerMenuImageViewHolder) :
        TimerTask() {
        override fun run() {
            // MainScope uses the main dispatcher, where ViewPager must be changed. Example with
            // size 3: successive ticks give positions 1, 2, 0, 1.
            MainScope().launch {
                // Advance to the next page, wrapping around after the last one.
                size?.let { i ->
                    if (holder.currentPosition == i - 1) {
                        holder.currentPosition = 0
                    } else {
                        holder.currentPosition++
                    }
                }
                // A smooth scroll here moves through SETTLING without DRAGGING, so the listener
                // does not restart the timer in response.
                holder.viewBinding.viewPager.setCurrentItem(holder.currentPosition, true)
            }
        }
    }
}
