/*
 * Builds a top-level menu whose rows are FilterParentData sections, each drawn by one of four
 * layouts chosen from its sectionType. getItemViewType maps the type to a code, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder hands the whole section to that
 * holder. The view model is shared by every holder, while resetAdapter goes only to the basic-menu
 * and short-banner holders. Unknown section types get an empty row.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.FilterParentBinding
import com.symelix.android.databinding.FilterParentBinding3
import com.symelix.android.databinding.FilterParentBinding5
import com.symelix.android.databinding.FilterBinding
import com.symelix.android.mvvm.filter.adapter.viewholder.CarouselBannerMenuImageViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.FilterGridViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.LongBannerViewHolder
import com.symelix.android.mvvm.filter.adapter.viewholder.ShortBannerFirstLevelParentViewHolder
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel
import com.symelix.android.mvvm.home.view.EmptyViewHolder
import java.util.Locale

class ParentMenuAdapter(
    list: List<FilterParentData>,
    private val viewModel: SideMenuViewModel, private val resetAdapter: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copying into a new ArrayList keeps later changes to the caller's list out of this adapter.
     * The list can be replaced only inside this class, but callers can still change its contents
     * through the getter.
     */
    var items: MutableList<FilterParentData> = ArrayList(list)
        private set

    // View types: 1 basic menu item, 2 carousel banner, 3 short banner, 4 long banner
    override fun getItemViewType(position: Int): Int {
        // Both sides are lowercased with the default locale, so matching ignores case. For
        // example, a sectionType of "Long_Banner" gives 4. A null sectionType becomes the text
        // "null" and falls to -1.
        return when (items[position].sectionType.toString().lowercase(Locale.getDefault())) {
            "BASIC_MENU_ITEM".lowercase(Locale.getDefault()) -> {
                1
            }

            "CAROUSEL_BANNER".lowercase(Locale.getDefault()) -> {
                2
            }

            "SHORT_BANNER".lowercase(Locale.getDefault()) -> {
                3
            }

            "LONG_BANNER".lowercase(Locale.getDefault()) -> {
                4
            }

            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no branch for -1, so empty rows are never bound. Safe casts skip binding if a
        // holder does not match its code.
        when (holder.itemViewType) {
            1 -> {
                (holder as? FilterGridViewHolder)?.bindItem(items[position])
            }

            2 -> {
                (holder as? CarouselBannerMenuImageViewHolder)?.bindItem(items[position])
            }

            3 -> {
                (holder as? ShortBannerFirstLevelParentViewHolder)?.bindItem(items[position])
            }

            4 -> {
                (holder as? LongBannerViewHolder)?.bindItem(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The hard cast requires inflate_first_level_parent to produce a
                // FilterParentBinding3. The same rule holds for each layout and its binding class
                // below.
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.inflate_first_level_parent, parent, false)
                ) as FilterParentBinding3
                FilterGridViewHolder(binding, viewModel, resetAdapter)

            }

            2 -> {
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.carousel_banner_menu_layout, parent, false)
                ) as FilterParentBinding
                CarouselBannerMenuImageViewHolder(binding, viewModel)
            }

            3 -> {
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.short_banner_first_level_parent_layout, parent, false)
                ) as FilterBinding
                // As with basic menu rows, short banner rows get resetAdapter, so they can ask the
                // owner to reset with an index and a flag.
                ShortBannerFirstLevelParentViewHolder(binding, viewModel, resetAdapter)
            }

            4 -> {
                val binding = DataBindingUtil.bind<ViewDataBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.long_banner_menu_layout, parent, false)
                ) as FilterParentBinding5
                LongBannerViewHolder(binding, viewModel)
            }

            else -> {
                // Unrecognised sections still take a row, just an empty one, so item positions
                // stay aligned with items.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.empty_layout,
                    parent, false
                )
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id equals the position, so it follows the slot rather than the section. Ids are used
     * only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
