/*
 * Binds one third-level menu entry. A tap logs a level-4 menu event carrying the entry's full id
 * path and then asks the view model to navigate using the entry's target fields and filter data.
 * Margins are set from the holder's adapter position when it is bound.
 */
package com.symelix.android.mvvm.filter.adapter.viewholder

import android.view.ViewGroup
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.databinding.FilterThirdLevelBinding
import com.symelix.android.mvvm.base.BaseViewHolder
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.model.ThirdLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.util.dpToPx

class ThirdLevelViewHolder(
    view: FilterThirdLevelBinding,
    private val viewModel: SideMenuViewModel
) : BaseViewHolder<ThirdLevelData, FilterThirdLevelBinding>(view) {

    override fun bindItem(data: ThirdLevelData) {
        viewBinding.thirdLevelData = data

        // Null ids and null navigation strings are turned into empty strings before use, so the
        // event array always has four elements in first, second, third level and own id order.
        viewBinding.root.setOnClickListener {
            viewModel.trackMenuEvent(
                eventName = AnalyticsEvent.SW_CLICK_MENU,
                menuLevel = 4,
                menuItemType = "TEXT",
                menuItem = arrayOf(
                    data.firstLevelId.orEmpty(),
                    data.secondLevelId.orEmpty(),
                    data.thirdLevelId.orEmpty(),
                    data.id.orEmpty()),
                menuHierarchy = data.id)

            viewModel.setNavigation(
                navigationParams = NavigationParams(
                    data.url,
                    data.viewType.orEmpty(),
                    data.landingPageType.orEmpty(),
                    data.displayName,
                    data.visibility.orEmpty()
                ),
                filterData = data.filterData
            )
        }

        // The cast requires the parent to supply margin layout params; any other type throws
        // ClassCastException.
        val layoutParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // position == 2 already satisfies % 3 == 2, so positions 2, 5, 8 and so on get a 12dp
        // right margin and all others 16dp; the bottom margin is 16dp either way.
        if (absoluteAdapterPosition == 2 || absoluteAdapterPosition % 3 == 2) {
            layoutParams.rightMargin = itemView.context.dpToPx(12f)
            layoutParams.bottomMargin = itemView.context.dpToPx(16f)
        } else {
            layoutParams.rightMargin = itemView.context.dpToPx(16f)
            layoutParams.bottomMargin = itemView.context.dpToPx(16f)
        }
        viewBinding.root.layoutParams = layoutParams
    }
}
