/*
 * Shows a second-level section with a two-tab segment control over a grid of items. The grid is
 * four columns for the first tab type and three otherwise. Clicking an item that has a third-level
 * list inserts a copy with height 2 as a full-width row. The copy goes after the clicked row, and
 * clicking the same item again removes it. Clicking an item with no third-level list navigates
 * instead. bindItem normalises the data and sets up the tabs, while bindItems rebuilds the lists
 * and adapter for the current tab. onItemClick and insertItem keep menuItems, pendingIndex and
 * selectedPosition in step, then refresh the whole adapter.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterSecondLevelBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.SecondLevelAdapter
import com.symelix.android.mvvm.filter.model.SecondLevelData
import com.symelix.android.mvvm.filter.model.SecondLevelItemData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class SecondLevelViewHolder(
    view: FilterSecondLevelBinding,
    private val isLeft: () -> Boolean?,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<SecondLevelData, FilterSecondLevelBinding>(
    view
) {
    /**
     * originalItems never holds the inserted expanded copy. Clicks look items up here by id, while
     * menuItems is the list the adapter shows.
     */
    private var originalItems: MutableList<SecondLevelItemData>? = null
    private var menuItems: MutableList<SecondLevelItemData>? = null
    private var adapter: SecondLevelAdapter? = null
    /**
     * Index in menuItems of the inserted expanded copy, or null when nothing is expanded. It must
     * be removed from menuItems before any other insertion.
     */
    var pendingIndex: Int? = null
        private set
    /**
     * A value of -1 means no item is selected.
     */
    var selectedPosition = -1
        private set

    private fun bindItems(data: SecondLevelData) {
        selectedPosition = -1

        // The expanded copy is removed from the old menuItems first. The lists are replaced just
        // below, so this keeps the old list free of the copy.
        pendingIndex?.let {
            menuItems?.removeAt(it)
        }
        pendingIndex = null
        optionType = if (selectedTab == 0) {
            data.optionOneType
        } else {
            data.optionTwoType
        }
        originalItems = mutableListOf()
        menuItems = mutableListOf()
        // Option lists may be null, and null becomes an empty list. Both lists start as the same
        // items.
        originalItems?.addAll((if (selectedTab == 0) data.optionOneList ?: listOf() else data.optionTwoList ?: listOf()) as List<SecondLevelItemData>)
        menuItems?.addAll((if (selectedTab == 0) data.optionOneList ?: listOf() else data.optionTwoList ?: listOf()) as List<SecondLevelItemData>)
        // The option type and the selection are passed as lambdas, so tiles see later changes to
        // either value after a refresh.
        adapter = menuItems?.let { items ->
            SecondLevelAdapter(items, { pos, childData -> onItemClick(pos, childData) },
                {
                    optionType.orEmpty()
                },
                viewModel = viewModel,
                selectedPosition = { selectedPosition}
            )
        }

        adapter?.setHasStableIds(true)
        // The column count is fixed when the tab is bound. The span lookup and insertItem must use
        // the same count, or the expanded row would not line up.
        val layoutManager = GridLayoutManager(
            itemView.context,
            if (optionType == "BASIC_MENU_ITEM_TAB_1") 4 else 3
        )
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only the expanded copy spans the full row. Every other position takes one
                // column.
                return when (position) {
                    pendingIndex -> {
                        if (optionType == "BASIC_MENU_ITEM_TAB_1") 4 else 3
                    }

                    else -> {
                        1
                    }
                }
            }

        })
        with(viewBinding.list) {
            setLayoutManager(layoutManager)
            adapter = this@SecondLevelViewHolder.adapter
        }
    }

    fun onItemClick(pos: Int, item: SecondLevelItemData) {
        // A second click on the selected item collapses it: the copy is removed and the selection
        // is cleared.
        if (selectedPosition == pos) {
            pendingIndex?.let {
                menuItems?.removeAt(it)
            }
            pendingIndex = null
            selectedPosition = -1
            adapter?.notifyDataSetChanged()
        } else {
            viewModel.trackMenuEvent(
                AnalyticsEvent.SW_CLICK_MENU, 3, item.sectionType, arrayOf(
                    item.firstLevelId ?: "",
                    item.secondLevelId ?: "",
                    item.id ?: ""
                ), item.id
            )
            selectedPosition = pos
            originalItems?.indexOfFirst {
                it.id == item.id
            }?.let {
                if (it != -1) {
                    // Another item is already expanded, so its copy is removed first. If the copy
                    // sat before the click, every later index moves down by one. For example, with
                    // three columns, the copy at 3 and a click at 5: the copy is removed, the item
                    // is now at 4, selectedPosition becomes 4, and the new copy goes to 6.
                    pendingIndex?.let { pending ->
                        menuItems?.removeAt(pending)
                        if (pending > pos) {
                            insertItem(pos, item)
                        } else {
                            selectedPosition -= 1
                            insertItem(pos - 1, item)
                        }
                    } ?: kotlin.run {
                        insertItem(pos, item)
                    }
                }
            }
        }
    }

    private fun insertItem(pos: Int, item: SecondLevelItemData) {
        if (item.levelThreeList != null) {
            // The expanded entry goes to the first cell of the row after the clicked one
            pendingIndex = if (optionType == "BASIC_MENU_ITEM_TAB_1") {
                // For four columns: position 5 gives count 8, so the copy goes to 8. Position 2
                // gives count 4, so the copy goes to 4. Position 4 gives 8.
                val count = if (pos >= 4) {
                    4 * (pos / 4 + 1)
                } else 4
                Math.abs(pos - count) + pos
            } else {
                // For three columns: position 4 gives |1−3|+4 = 6, and position 3 also gives 6.
                Math.abs(pos % 3 - 3) + pos
            }
            // The index is capped at the list size, so a click in a short last row appends the
            // copy. For example, with 5 items and a click at 4 in three columns, 6 becomes 5.
            pendingIndex = pendingIndex?.coerceAtMost(menuItems?.size ?: 0)
            menuItems?.add(
                pendingIndex ?: 0,
                item.copy(
                    height = 2
                )
            )
        } else {
            // Items with no third level navigate instead of expanding. Any copy was already
            // removed by onItemClick, so the state is reset to nothing expanded.
            viewModel.setNavigation(
                NavigationParams(
                    item.url,
                    "${item.viewType ?: ""}",
                    "${item.landingPageType ?: ""}",
                    item.displayName,
                    "${item.visibility ?: ""}"
                ),
                item.filterData
            )
            pendingIndex = null
            selectedPosition = -1 // Nothing is expanded
        }
        adapter?.notifyDataSetChanged()
    }

    var optionType: String? = null
        private set
    private var selectedTab = 0


    override fun bindItem(data: SecondLevelData) {
        selectedTab = 0
        // If one list is empty, the other option's label, type and list are copied into the first
        // slot. The segment control is hidden, and the first tab shows whichever list has items.
        // This changes the data object itself.
        if (data.optionOneList.isNullOrEmpty() || data.optionTwoList.isNullOrEmpty()) {
            data.optionOne =
                if (data.optionOneList.isNullOrEmpty()) data.optionTwo else data.optionOne
            data.optionOneType =
                if (data.optionOneList.isNullOrEmpty()) data.optionTwoType else data.optionOneType
            data.optionOneList =
                if (data.optionOneList.isNullOrEmpty()) data.optionTwoList else data.optionOneList
            viewBinding.segmentGroup.setVisibility(View.GONE)
        } else {
            viewBinding.segmentGroup.setVisibility(View.VISIBLE)
        }
        optionType = data.optionOneType
        // A recycled holder always starts on the first tab, matching selectedTab reset above.
        viewBinding.segmentGroup.setPosition(selectedTab, false)
        viewBinding.data = data
        viewBinding.selected = isLeft() ?: false
        bindItems(data)

        val firstButton = viewBinding.firstSegment
        firstButton.setTextTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter_regular))
        firstButton.setSelectedTextTypeface(
            ResourcesCompat.getFont(
                itemView.context,
                R.font.inter_semibold
            )
        )
        firstButton.setText(data.optionOne)
        val secondButton = viewBinding.secondSegment
        secondButton.setTextTypeface(ResourcesCompat.getFont(itemView.context, R.font.inter_regular))
        secondButton.setSelectedTextTypeface(
            ResourcesCompat.getFont(
                itemView.context,
                R.font.inter_semibold
            )
        )
        secondButton.setText(data.optionTwo)
        viewBinding.segmentGroup.setOnPositionChangedListener { tab ->
            if (selectedTab != tab) {
                viewModel.trackMenuEvent(AnalyticsEvent.SW_CLICK_MENU, 2,
                    if (tab == 0) data.optionOneType else data.optionTwoType, arrayOf(
                    data.firstLevelId ?: "",
                    if (tab == 0) data.optionOneId ?: "" else data.optionTwoId ?: ""
                ), if (tab == 0) data.optionOneId else data.optionTwoId)
                selectedTab = tab
                bindItems(data)
            }
        }
    }
}
