/*
 * Renders first-level filter entries in a two-column grid. When an entry with second-level data is
 * tapped, that data is inserted as a full-width row just below the tapped entry's grid row. The
 * holder owns the expansion state and hands it to FilterLevelAdapter through lambdas, so current
 * values are read whenever they are called. onFirstLevelClick collapses, moves or opens the
 * expanded row through expandChild, which either inserts the row or navigates when there is
 * nothing to expand. resetAdapter receives this holder's position and whether the expansion was
 * hidden.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterParentBinding2
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.FilterLevelAdapter
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.model.FirstLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class FilterGridViewHolder(
    view: FilterParentBinding2,
    private val viewModel: SideMenuViewModel,
    private val resetAdapter: (position: Int, isHide: Boolean) -> Unit
) : BaseViewHolder<FilterParentData, FilterParentBinding2>(view) {

    /**
     * Copy of the section list in its original order, used by indexOfFirstLevel so the inserted
     * row never shifts lookups.
     */
    private var items: MutableList<Any?>? = null
    /**
     * The list handed to FilterLevelAdapter. It holds the entries plus, at expandedPosition, the
     * inserted second-level row.
     */
    private var expandedItems: MutableList<Any?>? = null
    /**
     * Index in expandedItems of the inserted row, or null when nothing is expanded.
     */
    var expandedPosition: Int? = null
    /**
     * Index of the entry whose second-level row is open, or NO_POSITION when there is none.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    private var adapter: FilterLevelAdapter? = null
    /**
     * True when the selected entry's original index is even, meaning the left grid column.
     */
    var leftColumn: Boolean? = true

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(data: FilterParentData) {
        viewBinding.filterParent = data
        // Cleared on each bind so that state from a previous section never points into the new
        // list.
        expandedPosition = null
        selectedPosition = RecyclerView.NO_POSITION

        if (!data.list.isNullOrEmpty()) {
            val layoutManager = GridLayoutManager(itemView.context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The inserted row spans both columns, and every other item takes one.
                override fun getSpanSize(position: Int) =
                    if (position == expandedPosition) 2 else 1
            }

            // items keeps the original order for index lookups. expandedItems is the list the
            // adapter shows, and it alone gets the inserted row.
            items = mutableListOf()
            expandedItems = mutableListOf()

            (data.list as? MutableList<Any?>)?.let { list ->
                items?.addAll(list)
                expandedItems?.addAll(list)
            }

            expandedItems?.let { it ->
                adapter = FilterLevelAdapter(it,
                    { position, childData ->
                        onFirstLevelClick(
                            position,
                            childData
                        )
                    },
                    { leftColumn == true },
                    viewModel,
                    { expandedPosition ?: -1 },
                    { selectedPosition }).apply {
                    setHasStableIds(true)
                }
                viewBinding.recyclerView.layoutManager = layoutManager
                viewBinding.recyclerView.adapter = adapter
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun onFirstLevelClick(position: Int, data: FirstLevelData) {
        // Tapping the selected entry again collapses it: the inserted row is removed and all
        // selection state is cleared.
        if (selectedPosition == position) {
            expandedPosition?.let { expandedItems?.removeAt(it) }
            expandedPosition = null
            selectedPosition = RecyclerView.NO_POSITION
            resetAdapter(absoluteAdapterPosition, true)
            adapter?.notifyDataSetChanged()
        } else {
            viewModel.trackMenuEvent(
                AnalyticsEvent.SW_CLICK_MENU,
                1,
                data?.sectionType,
                arrayOf(data?.id ?: ""),
                data?.id
            )
            selectedPosition = position
            // Looked up in items rather than expandedItems, so an open row does not change the
            // column parity.
            val index = indexOfFirstLevel(data)
            leftColumn = (index % 2 == 0)
            if (index != -1) {
                if (expandedPosition == null) {
                    expandChild(position, data)
                } else {
                    // Only one row stays expanded. Example: the row is open at 2 and entry 5 is
                    // tapped, so the row is removed, selectedPosition becomes 4, and
                    // expandChild(4) runs.
                    expandedPosition?.let {
                        expandedItems?.removeAt(it)
                        // Removing an expanded row above the click shifts the clicked item up by one.
                        if (it <= position) {
                            --selectedPosition
                            expandChild(position - 1, data)
                        } else {
                            expandChild(position, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares ids only, so with duplicate ids the first match in the original order wins. Returns
     * -1 when nothing matches.
     */
    private fun indexOfFirstLevel(data: FirstLevelData): Int {
        var index = 0
        items?.forEach {
            if ((it as? FirstLevelData)?.id == data.id) {
                return index
            }
            index++
        }
        return -1
    }

    private fun expandChild(position: Int, model: FirstLevelData) {
        // Example: a tap at position 4 (left column) or 5 (right column) both insert at 6. minOf
        // caps the index at the list size, so a tap in the last grid row appends.
        model?.secondLevelData?.let { it ->
            // The second level row goes right after the grid row holding the clicked item.
            expandedPosition = minOf(if (position % 2 == 0) position + 2 else position + 1, expandedItems?.size ?: 0)
            expandedItems?.add(expandedPosition ?: 0, it)
            resetAdapter(absoluteAdapterPosition, false)
        } ?: run {
            viewModel.setNavigation(
                navigationParams = NavigationParams(
                    url = model?.url,
                    viewType = model?.viewType.orEmpty(),
                    landingPageType = model?.landingPageType.orEmpty(),
                    displayName = model?.displayName,
                    visibility = model?.visibility.orEmpty()
                ),
                model.filterData)
            expandedPosition = null
            selectedPosition = RecyclerView.NO_POSITION // Nothing is expanded
        }
        // A full refresh is used because an insert or removal shifts every later index and changes
        // which position spans two columns.
        adapter?.notifyDataSetChanged()
    }


}
