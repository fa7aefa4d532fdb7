/*
 * Turns a list of HomeViewType rows into home feed views. getItemViewType maps each row's subtype
 * to a layout id, onCreateViewHolder builds the matching holder for that id, and onBindViewHolder
 * hands the row, its position and the home listener to the holder. The adapter owns a private copy
 * of the rows; updateItems diffs the old rows against a new list, refills that copy and dispatches
 * granular change events. Row types without a mapping, and a null list, fall back to an empty
 * layout. Adding a row type needs a matching branch in both getItemViewType and createViewHolder.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ScannerBannerBinding
import com.symelix.android.databinding.HomeSectionBinding4
import com.symelix.android.databinding.HomeMarqueeBinding
import com.symelix.android.databinding.CategoriesGridItemBinding
import com.symelix.android.databinding.AutoPlayVideoBannerBinding
import com.symelix.android.databinding.HeroBannerBinding2
import com.symelix.android.databinding.BannerBinding2
import com.symelix.android.databinding.CollectionsCarouselBinding2
import com.symelix.android.databinding.OccasionItemBinding4
import com.symelix.android.databinding.PopBinding7
import com.symelix.android.databinding.RewardsCardBinding
import com.symelix.android.databinding.HomeAdapterBinding
import com.symelix.android.databinding.HomeViewPagerBinding2
import com.symelix.android.databinding.ProductListBinding
import com.symelix.android.databinding.PincodeWidgetBinding2
import com.symelix.android.databinding.SearchWidgetBinding2
import com.symelix.android.databinding.CardItemBinding
import com.symelix.android.databinding.HomeTahInstructionsBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.BannerVh
import com.symelix.android.mvvm.home.view.AutoPlayVideoViewHolder
import com.symelix.android.mvvm.home.view.CategoryViewHolder
import com.symelix.android.mvvm.home.view.CollectionsCarouselViewHolder
import com.symelix.android.mvvm.home.view.ConfidenceMarqueeVh
import com.symelix.android.mvvm.home.view.EmptyViewHolder
import com.symelix.android.mvvm.home.view.GridCategoryViewHolder
import com.symelix.android.mvvm.home.view.HeroBannerViewHolder
import com.symelix.android.mvvm.home.view.HorizontalListViewHolder
import com.symelix.android.mvvm.home.view.MomentsCardViewHolder
import com.symelix.android.mvvm.home.view.OccasionWidgetViewHolder
import com.symelix.android.mvvm.home.view.PincodeViewHolder
import com.symelix.android.mvvm.home.view.PopViewHolder
import com.symelix.android.mvvm.home.view.ProductGridViewHolder
import com.symelix.android.mvvm.home.view.RewardWidgetVh
import com.symelix.android.mvvm.home.view.SearchWidgetVh
import com.symelix.android.mvvm.home.view.ShortcutCardsViewHolder
import com.symelix.android.mvvm.home.view.StaggeredGridViewHolder
import com.symelix.android.mvvm.home.view.TestimonialViewHolder

/**
 * Shows the home feed rows. The adapter keeps a copy of the list passed in here, which
 * `updateItems` clears and refills in place; the caller's list is left as it is.
 */
class HomeAdapter constructor(
    items: ArrayList<HomeViewType>?,
    private val homeListener: HomeViewListener
) :
    RecyclerView.Adapter<BaseHomeViewHolder>() {

    /**
     * The copy means the list mutated in updateItems is never the caller's. It stays null when no
     * list is passed, until the first update.
     */
    private var items: ArrayList<HomeViewType>? = items?.let { ArrayList(it) }

    // View types are the layout ids of the rows
    private fun createViewHolder(layoutID: Int, parent: ViewGroup): BaseHomeViewHolder {
        // Each branch inflates its layout through data binding and casts the result to that
        // layout's generated binding class. A layout id and its binding class must therefore stay
        // paired, or the cast throws ClassCastException.
        return when (layoutID) {
            R.layout.item_home_banner -> {
                val binding = inflateBinding(layoutID, parent)
                BannerVh(binding as BannerBinding2)
            }

            R.layout.item_hero_banner -> {
                val binding = inflateBinding(layoutID, parent)
                HeroBannerViewHolder(binding as HeroBannerBinding2)
            }

            R.layout.item_banner_autoplay_video -> {
                val binding = inflateBinding(layoutID, parent)
                AutoPlayVideoViewHolder(binding as AutoPlayVideoBannerBinding)
            }

            R.layout.category_adapter_view -> {
                val binding = inflateBinding(layoutID, parent)
                CategoryViewHolder(binding as HomeSectionBinding4)
            }

            R.layout.item_home_testimonial_layout -> {
                val binding = inflateBinding(layoutID, parent)
                TestimonialViewHolder(binding as HomeViewPagerBinding2)
            }

            R.layout.confidence_marquee_adapter -> {
                val binding = inflateBinding(layoutID, parent)
                ConfidenceMarqueeVh(binding as HomeMarqueeBinding)
            }

            R.layout.grid_category_adapter -> {
                val binding = inflateBinding(layoutID, parent)
                GridCategoryViewHolder(binding as CategoriesGridItemBinding)
            }

            R.layout.tah_widget_layout -> {
                val binding = inflateBinding(layoutID, parent)
                ProductGridViewHolder(binding as HomeTahInstructionsBinding)
            }

            R.layout.item_home_staggered_view -> {
                // This branch names the layout constant directly, which here equals layoutID.
                val binding = inflateBinding(R.layout.item_home_staggered_view, parent)
                StaggeredGridViewHolder(binding as HomeAdapterBinding)
            }

            R.layout.item_horizontal_list_widget -> {
                val binding = inflateBinding(layoutID, parent)
                HorizontalListViewHolder(binding as ProductListBinding)
            }

            // The empty layout is inflated as a plain view because its holder takes a View rather
            // than a binding.
            R.layout.empty_layout -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_layout, parent, false)
                EmptyViewHolder(view)
            }

            R.layout.item_home_pop -> {
                val binding = inflateBinding(layoutID, parent)
                PopViewHolder(binding as PopBinding7)
            }

            R.layout.item_home_rewards -> {
                val binding = inflateBinding(layoutID, parent)
                RewardWidgetVh(binding as RewardsCardBinding)
            }

            R.layout.item_search_widget -> {
                val binding = inflateBinding(layoutID, parent)
                SearchWidgetVh(binding as SearchWidgetBinding2)
            }

            R.layout.item_home_occassion_widget -> {
                val binding = inflateBinding(layoutID, parent)
                OccasionWidgetViewHolder(binding as OccasionItemBinding4)
            }

            R.layout.item_pincode_widget -> {
                val binding = inflateBinding(layoutID, parent)
                PincodeViewHolder(binding as PincodeWidgetBinding2)
            }

            R.layout.item_home_collections_carousel_lyt -> {
                val binding = inflateBinding(layoutID, parent)
                CollectionsCarouselViewHolder(binding as CollectionsCarouselBinding2)
            }

            R.layout.item_shortcut_cards -> {
                val binding = inflateBinding(layoutID, parent)
                ShortcutCardsViewHolder(binding as CardItemBinding)
            }
            R.layout.symelix_moments_widget -> {
                val binding = inflateBinding(layoutID, parent)
                MomentsCardViewHolder(binding as ScannerBannerBinding)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.empty_layout, parent, false)
                EmptyViewHolder(view)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // With a null list the subject is null, so no type check or equality matches and the row
        // falls to the empty layout.
        return when (items?.get(position)) {
            is HomeViewType.HeroBanner -> R.layout.item_hero_banner
            is HomeViewType.AutoPlayHeroBanner -> R.layout.item_banner_autoplay_video
            is HomeViewType.ConfidenceMarquee -> R.layout.confidence_marquee_adapter
            is HomeViewType.Banner -> R.layout.item_home_banner
            is HomeViewType.CollectionsCarousel -> {
                R.layout.item_home_collections_carousel_lyt
            }

            is HomeViewType.PincodeWidget -> R.layout.item_pincode_widget
            is HomeViewType.Occasion -> R.layout.item_home_occassion_widget
            is HomeViewType.RewardWidget -> R.layout.item_home_rewards
            is HomeViewType.SearchWidget -> R.layout.item_search_widget
            is HomeViewType.PopWidget -> R.layout.item_home_pop
            is HomeViewType.Category -> R.layout.category_adapter_view
            is HomeViewType.TahOrProductGridWidget -> R.layout.tah_widget_layout
            is HomeViewType.Testimonials -> R.layout.item_home_testimonial_layout
            is HomeViewType.StaggeredGrid -> R.layout.item_home_staggered_view
            is HomeViewType.HorizontalList -> R.layout.item_horizontal_list_widget
            is HomeViewType.ShortcutCards -> R.layout.item_shortcut_cards
            is HomeViewType.symelixMomentsCard -> R.layout.symelix_moments_widget
            is HomeViewType.ListingDualColGrid, is HomeViewType.ListingTripleColGrid -> {
                R.layout.grid_category_adapter
            }

            // These placeholder rows are compared by equality rather than by type check, and all
            // of them show nothing. Any other subtype missing from this list reaches the same
            // layout through else.
            HomeViewType.Empty,
            HomeViewType.EmptyRecommended,
            HomeViewType.EmptyRecentlyViewed,
            HomeViewType.EmptyEmotions,
            HomeViewType.EmptyBestseller,
            HomeViewType.EmptyTahCart,
            HomeViewType.EmptyOccasion,
            HomeViewType.EmptyXclusive,
            HomeViewType.EmptyPop,
            -> R.layout.empty_layout

            else -> R.layout.empty_layout
        }
    }

    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int) {
        // Binding is skipped when no list is held.
        val item = items?.get(position)
        item?.let {
            holder.bind(it, position, homeListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        // The view type received here is the layout id from getItemViewType, which
        // createViewHolder switches on.
        return createViewHolder(viewType, parent)
    }

    override fun getItemCount(): Int {
        // Zero rows are reported while no list is held.
        return items?.size ?: 0
    }

    fun updateItems(homeViewTypes: List<HomeViewType>) {
        // The diff is calculated while the held list still contains the old rows, before it is
        // cleared and refilled below.
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(HomeViewDiffCallback(items, homeViewTypes))
        // On an adapter built without a list, the first update creates the list here, after the
        // diff was calculated against null.
        items = items ?: ArrayList()
        items?.clear()
        // Rows are copied in, so later changes to the caller's list do not reach the adapter.
        items?.addAll(homeViewTypes)
        try {
            // Dispatching issues insert, remove, move and change notifications for the calculated
            // diff. An exception here is logged and swallowed, and the new rows stay in place
            // whether or not the notifications completed.
            diffResult.dispatchUpdatesTo(this)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    private fun inflateBinding(layout: Int, parent: ViewGroup): ViewDataBinding {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent
        // supplies only layout parameters.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
    }

}
