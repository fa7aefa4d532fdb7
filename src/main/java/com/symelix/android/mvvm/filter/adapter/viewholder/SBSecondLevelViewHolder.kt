/*
 * Shows a second-level section that holds up to two nested lists. The first option list fills a
 * three-column grid. The second option list fills a horizontal strip. Each list is shown only when
 * its source list is non-null. A click on a tile in either list goes to the private bindItem
 * overload. That overload logs a level-2 menu event and then asks the view model to navigate. The
 * override bindItem sets the layout data and the selected flag, then rebuilds both lists. Nothing
 * is carried over from an earlier bind except the saved title margin and any spacing decoration
 * already on the strip.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.SecondLevelFilterBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.adapter.ItemSpacingDecoration
import com.symelix.android.mvvm.filter.adapter.LargeTileAdapter
import com.symelix.android.mvvm.filter.adapter.ShortTileAdapter
import com.symelix.android.mvvm.filter.model.SBSecondLevelData
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class SBSecondLevelViewHolder(
    view: SecondLevelFilterBinding,
    private val isLeft: () -> Boolean?,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<SBSecondLevelData, SecondLevelFilterBinding>(
    view
) {
    /**
     * Both the items and the adapter are rebuilt on every bind. They are replaced, not cleared, so
     * old adapters are dropped.
     */
    private var gridItemsSource: List<SBSecondLevelItemData>? = null
    private var gridItems: List<SBSecondLevelItemData>? = null
    private var gridAdapter: ShortTileAdapter? = null
    private var linearItemsSource: List<SBSecondLevelItemData>? = null
    private var linearItems: List<SBSecondLevelItemData>? = null
    private var linearAdapter: LargeTileAdapter? = null
    /**
     * Taken once from the layout before any bind changes it. Later binds can then restore the
     * original margin after an earlier bind set it to zero.
     */
    private val titleTopMargin =
        (viewBinding.titleText.layoutParams as ConstraintLayout.LayoutParams).topMargin
    /**
     * Read by the grid span lookup each time a layout pass runs, not only when the layout manager
     * is created.
     */
    var selectedPosition: Int? = null
        private set

    private fun bindMenus(data: SBSecondLevelData) {
        data.optionOneList?.let {
            gridItemsSource = data.optionOneList as List<SBSecondLevelItemData>?
            gridItems = data.optionOneList as List<SBSecondLevelItemData>?
            gridAdapter = gridItems?.let { items ->
                ShortTileAdapter(
                    items
                ) { position, item ->
                    bindItem(position, item)
                }
            }
            val layoutManager = GridLayoutManager(itemView.context, 3)
            // A tile whose position equals selectedPosition spans all three columns. Every other
            // tile takes one, so with no selection the grid is a plain three-per-row layout.
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == selectedPosition) 3 else 1
                }

            })
            with(viewBinding.secondList) {
                setLayoutManager(layoutManager)
                adapter = gridAdapter
                setVisibility(View.VISIBLE)
            }
            // The title goes with the grid. It is shown here and hidden in the empty branch below.
            viewBinding.titleText.setVisibility(View.VISIBLE)
        } ?: kotlin.run {
            // A recycled holder may still show the previous section's grid, so both views are
            // hidden explicitly.
            viewBinding.secondList.setVisibility(View.GONE)
            viewBinding.titleText.setVisibility(View.GONE)
        }

        data.optionTwoList?.let {
            linearItemsSource = data.optionTwoList as List<SBSecondLevelItemData>?
            linearItems = data.optionTwoList as List<SBSecondLevelItemData>?
            linearAdapter = linearItems?.let { items ->
                LargeTileAdapter(
                    items
                ) { position, item ->
                    bindItem(position, item)
                }
            }
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            with(viewBinding.firstList) {
                setLayoutManager(layoutManager)
                linearItemsSource?.let {
                    // Holders are reused for other sections, so adding the spacing decoration on
                    // every bind would stack extra gaps. It is added only while the strip has no
                    // decoration yet.
                    if (viewBinding.firstList.itemDecorationCount == 0) {
                        addItemDecoration(
                            ItemSpacingDecoration(
                                resources.getDimensionPixelSize(R.dimen.margin_20dp),
                                resources.getDimensionPixelSize(R.dimen.margin_10dp)
                            )
                        )
                    }
                }
                adapter = linearAdapter
                setVisibility(View.VISIBLE)
            }
            // Restores the margin saved at construction, undoing a zero margin that an earlier
            // bind without the strip may have set.
            val lp = viewBinding.titleText.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = titleTopMargin
            viewBinding.titleText.layoutParams = lp
        } ?: kotlin.run {
            viewBinding.firstList.setVisibility(View.GONE)
            // With no strip above it, the title's top margin drops to the zero dimension so it
            // sits at the top of the section.
            val lp = viewBinding.titleText.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin =
                viewBinding.titleText.context.resources.getDimensionPixelSize(R.dimen._0)
            viewBinding.titleText.layoutParams = lp
        }
    }

    /**
     * Shared click handler for both lists. It logs level 2 with the item's first-level id and own
     * id; a null id becomes an empty string. Then it navigates using the item's URL, view type,
     * landing page type, display name and visibility, plus its filter data.
     */
    private fun bindItem(position: Int, item: SBSecondLevelItemData) {
        viewModel.trackMenuEvent(
            AnalyticsEvent.SW_CLICK_MENU, 2, item.sectionType, arrayOf(
                item.firstLevelId ?: "",
                item.id ?: ""
            ), item.name
        )
        viewModel.setNavigation(
            NavigationParams(
                item.url,
                "${item.viewType}",
                "${item.landingPageType}",
                item.displayName,
                item.visibility
            ),
            item.filterData
        )
    }

    override fun bindItem(data: SBSecondLevelData) {
        viewBinding.secondLevelData = data
        // A null from the isLeft supplier counts as not selected.
        viewBinding.selected = isLeft() ?: false
        bindMenus(data)
    }
}
