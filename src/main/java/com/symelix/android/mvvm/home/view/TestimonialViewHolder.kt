/*
 * Binds the testimonial carousel. The pager adapter, item count and title go into the binding, the
 * page indicator is sized, and a page-change listener sends an analytics event for each selected
 * page. The holder keeps its last listener in a field, so a rebind removes the old listener before
 * adding the new one. Any exception in that setup is swallowed, and the rest of the bind stays as
 * already set.
 */
package com.symelix.android.mvvm.home.view

import androidx.viewpager.widget.ViewPager
import com.symelix.android.databinding.HomeViewPagerBinding
import com.symelix.android.mvvm.home.HomeRepository
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.TestimonialPagerAdapter
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker

class TestimonialViewHolder(private val binding: HomeViewPagerBinding) :
    BaseHomeViewHolder(binding.root) {

    /**
     * This is the listener added by the most recent successful bind. It is null before the first
     * one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        (viewType as? HomeViewType.Testimonials)?.let {
            // With a null testimonialMainModel, the adapter is null.
            binding.adapter = it.testimonialMainModel?.let { viewsModel ->
                TestimonialPagerAdapter(listener, viewsModel.items)
            }
            // The binding's position variable receives the item count, not the adapter position.
            binding.position = it.testimonialMainModel?.items?.size
            binding.title = it.testimonialMainModel?.title
            try {
                // The !! throws when items is null. The catch below then skips the rest, so the
                // listener from an earlier bind stays registered and no new one is added.
                binding.pageIndicator.setItemsCount(it.testimonialMainModel?.items?.size!!)
                // Removing the old listener first keeps one listener from this holder. Without it,
                // each rebind would add another and send duplicate events per page.
                pageChangeListener?.let { old -> binding.viewPager.removeOnPageChangeListener(old) }
                val pageListener = object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // This position is the page index, and it is sent as "Widget Position".
                    override fun onPageSelected(position: Int) {
                        trackPageSelected(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
                pageChangeListener = pageListener
                binding.viewPager.addOnPageChangeListener(pageListener)
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Builds the event properties for the selected page and sends them as a scroll-reviews event.
     * The tracker uses the application context.
     */
    fun trackPageSelected(position: Int) {
        val params = buildTrackingParams(position)
        AnalyticsTracker.getInstance(binding.viewPager.context.applicationContext).trackScrollReviews(params)
    }

    /**
     * Fills the same keys as the pincode widget's event, with the page index as "Widget Position".
     */
    private fun buildTrackingParams(position: Int): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        val loginText = if (HomeRepository.instance.isGuest()) "Guest" else "Register User"
        params["login"] = loginText
        params["Currency"] = AppUtils.getCurrency(binding.viewPager.context)
        params["Flag Type"] = AppUtils.getSelectedCountryName(binding.viewPager.context)
        params["Platform"] = "Android"
        params["Device Type"] = AppUtils.getDeviceType(binding.viewPager.context)
        // Email and phone are added only for registered users.
        if (!HomeRepository.instance.isGuest()) {
            params["UserEmail"] = AppPreferences.getExistingInstance()?.getProfileEmail()
            params["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }
        // A stored non-blank pincode also adds the phone, even for a guest.
        if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) {
            params["UserNumber"] = AppPreferences.getExistingInstance()?.getProfilePhone()
        }

        params["Pincode Available"] =
            if (AppUtils.isNotBlank(AppPreferences.getExistingInstance()?.getPincodeOrNull())) "Yes" else "No"
        params["Widget Position"] = position

        return params
    }
}
