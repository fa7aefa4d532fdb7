/*
 * Shows first-level short banners in a two-column grid and expands a clicked banner's second-level
 * content as an extra full-width row beneath its pair. The holder keeps its own copy of the list,
 * inserts one child entry into it, and tracks which banner is open and where the child sits.
 * Clicks travel from ShortBannerAdapter back to onFirstLevelClick. That method either collapses,
 * swaps or opens the child, or navigates for leaf banners. Afterwards it calls resetAdapter and
 * refreshes the whole adapter.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterItemBinding5
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.ShortBannerAdapter
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class ShortBannerFirstLevelParentViewHolder(
    view: FilterItemBinding5,
    private val viewModel: SideMenuViewModel,
    private val resetAdapter: (position: Int, scrollRequired: Boolean) -> Unit
) : BaseViewHolder<FilterParentData, FilterItemBinding5>(view) {

    /**
     * items is the unmodified list, used only to find a banner's index by id, while displayItems
     * is what the adapter shows, including any inserted child entry.
     */
    private var adapter: ShortBannerAdapter? = null
    private var items: MutableList<Any>? = null
    private var displayItems: MutableList<Any>? = null
    var childInsertPosition: Int? = null // Track where child view is inserted
        private set
    /**
     * Set from the banner's index in items, not in displayItems, and read lazily by the adapter
     * through the isLeft lambda.
     */
    var evenIndexFlag: Boolean? = true // Store if selected index is even or odd
        private set
    /**
     * Adapter position of the open banner, or -1 when none is open; the adapter reads it through a
     * lambda, so updates show on the next refresh.
     */
    private var selectedPosition: Int = -1 // Track the currently selected item position

    /**
     * Each bind clears the expand state, because a recycled holder must not carry an inserted
     * child over to new data.
     */
    override fun bindItem(data: FilterParentData) {
        viewBinding.parentData = data
        childInsertPosition = null // Reset child insert position
        selectedPosition = -1 // Reset selected position
        val list = data.list
        if (list.isNullOrEmpty()) {
            adapter = null
            viewBinding.recyclerView.adapter = null
            return
        }
        val layoutManager = GridLayoutManager(itemView.context, 2)
        // Evaluated on every layout, so after childInsertPosition changes and the adapter is
        // refreshed, the child row takes both columns and everything else one.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int):  Int {
                val childPosition = childInsertPosition
                return if (childPosition != null && position == childPosition) {
                    2 // Make the child view span the full width
                } else {
                    1
                }
            }
        })
        items = mutableListOf()
        displayItems = mutableListOf()
        (data.list as? MutableList<Any>)?.let { items?.addAll(it) }
        data.list?.let { displayItems?.addAll(it) }
        displayItems?.let {
            adapter = ShortBannerAdapter(
                it,
                onClickFirstLevel = { position, childData -> onFirstLevelClick(position, childData!!) },
                viewModel = viewModel,
                isLeft = { evenIndexFlag == true },
                selectedPosition = { selectedPosition }
            )
            viewBinding.recyclerView.layoutManager = layoutManager
            viewBinding.recyclerView.adapter = adapter
        }
    }

    private fun onFirstLevelClick(position: Int, data: ShortBannerFirstLevelData) {
        // Collapse logic: the same item is clicked again
        if (selectedPosition == position) {
            // Remove the child view
            childInsertPosition?.let {
                // The child entry must be removed before resetting, or displayItems would keep a
                // stale row at that index.
                displayItems?.removeAt(it)
            }
            childInsertPosition = null
            selectedPosition = -1
            // Collapsing passes scrollRequired = true, while expanding passes false.
            resetAdapter(absoluteAdapterPosition, true)
            adapter?.notifyDataSetChanged()
        } else {
            // Expand logic
            viewModel.trackMenuEvent(
                eventName = AnalyticsEvent.SW_CLICK_MENU,
                menuLevel = 1,
                menuItemType = data.sectionType,
                menuItem = arrayOf(data.id.orEmpty()),
                menuHierarchy = data.name
            )
            // Matched by id against the original list, so the inserted child entry does not shift
            // the index used for the parity check.
            val index = indexOfItem(data)
            evenIndexFlag = index % 2 == 0 // Store if the selected index is even
            if (index != -1) {
                if (childInsertPosition == null) {
                    // No child is expanded; expand new item
                    selectedPosition = position
                    expandChildren(position, data)
                } else {
                    // A child is already expanded; handle closing and expanding new
                    displayItems?.removeAt(childInsertPosition!!)
                    selectedPosition = position
                    if (childInsertPosition!! > position) {
                        expandChildren(position, data)
                    } else {
                        // The removed child sat before the clicked banner, so every later row
                        // moved up one slot; for example, clicking position 5 with the child at 4
                        // makes the banner position 4.
                        position.minus(1).also { selectedPosition = it }
                        expandChildren(position - 1, data)
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when no banner shares the id or items is null.
     */
    private fun indexOfItem(data: ShortBannerFirstLevelData): Int {
        return items?.indexOfFirst { (it as? ShortBannerFirstLevelData)?.id == data.id } ?: -1
    }
    private fun expandChildren(position: Int, data: ShortBannerFirstLevelData) {
        if (data.sbSecondLevelData != null) {
            val isEvenIndex = position % 2 == 0
            // Worked example: position 2 (even) inserts at 4, after its neighbour at 3, and
            // position 3 (odd) also inserts at 4; with only three display items, position 2 is
            // capped to 3, the list end.
            childInsertPosition = minOf(if (isEvenIndex) position + 2 else position + 1, displayItems?.size ?: 0)
            data.sbSecondLevelData?.let { displayItems?.add(childInsertPosition ?: 0, it) }
            resetAdapter(absoluteAdapterPosition, false)
        } else {
            // A banner without second-level data is a leaf: it navigates through the view model
            // and leaves nothing expanded.
            val url = data.url
            val viewType = data.viewType.toString()
            val landingPageType = data.landingPageType.toString()
            val visibility = data.visibility
            val displayName = data.displayName
            viewModel.setNavigation(
                navigationParams = NavigationParams(
                    url, viewType, landingPageType, displayName, visibility
                ), data.filterData
            )
            childInsertPosition = null // No child inserted
            selectedPosition = -1 // Nothing is expanded
        }
        // A full refresh is used because insertions and removals shift positions and span sizes
        // for many rows at once.
        adapter?.notifyDataSetChanged()
    }
}
