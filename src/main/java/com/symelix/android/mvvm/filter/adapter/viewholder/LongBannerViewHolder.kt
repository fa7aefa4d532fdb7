/*
 * Lists a section's long banners vertically in a RecyclerView. A tap on a banner sends navigation
 * and an SW_CLICK_MENU event through SideMenuViewModel.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterParentBinding4
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.LongBannerAdapter
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.model.LongBannerModel
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class LongBannerViewHolder(
    view: FilterParentBinding4,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<FilterParentData, FilterParentBinding4>(view) {
    private var items: MutableList<Any?>? = null
    private var expandedItems: MutableList<Any?>? = null
    private var adapter: LongBannerAdapter? = null

    override fun bindItem(data: FilterParentData) {
        viewBinding.filterData = data
        // A null or empty list leaves the recycler's previous layout manager and adapter in place.
        if (!data.list.isNullOrEmpty()) {
            val layoutManager = LinearLayoutManager(itemView.context)
            items = mutableListOf()
            expandedItems = mutableListOf()

            (data.list as? MutableList<Any?>)?.let { list ->
                items?.addAll(list)
                expandedItems?.addAll(list)
            }

            expandedItems?.let { it ->
                adapter = LongBannerAdapter(
                    it,
                    { position, childData ->
                        onBannerClick(position, childData)
                    })
                viewBinding.recycler.layoutManager = layoutManager
                viewBinding.recycler.adapter = adapter



            }
        }
    }

    /**
     * Navigates first, then logs the tap using the model's own sectionType, its id (an empty
     * string when null) and its name.
     */
    private fun onBannerClick(position: Int, model: LongBannerModel) {
        viewModel.setNavigation(
            navigationParams = NavigationParams(
                url = model.url,
                viewType = model?.viewType.toString(),
                landingPageType = model?.landingPageType.toString(),
                displayName = model.displayName,
                visibility = model.visibility
            ),
            model.filterData
        )
        viewModel.trackMenuEvent(
            AnalyticsEvent.SW_CLICK_MENU, 1,
            model.sectionType,
            arrayOf(model.id ?: ""),
            model?.name
        )
    }


}
