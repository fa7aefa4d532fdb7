/*
 * Builds the collection landing page as a RecyclerView whose rows are the sections held by the
 * view model. getItemViewType maps each section's type string to a number, onCreateViewHolder
 * turns that number into a layout and view holder, and onBindViewHolder binds that holder to the
 * whole view model rather than to one section. Sections of any other type get a placeholder row
 * bound to the string "empty".
 */
package com.symelix.android.mvvm.collectionlandingpage.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.R
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.BannerViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.BrandImageViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.CollectionItemViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.CollectionTileViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.NestedListViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.PlaceholderViewHolder
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.ViewMoreViewHolder
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

/**
 * fragmentManager and mTopStickyUpdateListener are only forwarded to the holder built for listing
 * sections.
 */
class CollectionLandingAdapter(private val viewModel: CollectionLandingViewModel,
                               private val fragmentManager: FragmentActivity?,
                               private val mTopStickyUpdateListener: ListingFragment.ListingCallback,)
    : RecyclerView.Adapter<BaseViewHolder<*>>()
{

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The checks are substring matches tried in order, so a type containing several keys takes
        // the first one. For example, "banner_image_listing" lands in the banner branch. The !!
        // throws if the view model returns null for a position. This order must stay the same as
        // in getItemViewType so the holder bound here is the one created for that row.
        when{
            "carousel_images" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            "introduction" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            "button" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            "video_content" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            "banner_image" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            "listing" in (viewModel.getSectionType(position))!!->(holder as BaseViewHolder<Any>).bind(viewModel)
            else -> {
                (holder as BaseViewHolder<Any>).bind("empty")
            }
        }
    }

    /**
     * The numbers 0 to 6 are the keys that onCreateViewHolder switches on, so adding a section
     * type means adding a number in both methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            "carousel_images" in (viewModel.getSectionType(position))!! -> 0
            "introduction" in (viewModel.getSectionType(position))!! -> 1
            "button" in (viewModel.getSectionType(position))!! -> 2
            "video_content" in (viewModel.getSectionType(position))!! -> 3
            "banner_image" in (viewModel.getSectionType(position))!! -> 4
            "listing" in (viewModel.getSectionType(position))!! -> 5
            else -> 6
        }
    }

    /**
     * Each view type gets its own layout, inflated unattached because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.vh_carousel_lyt, parent, false)
                NestedListViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.vh_introduction_lyt, parent, false)
                CollectionTileViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.vh_button_lyt, parent, false)
                CollectionItemViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.vh_video_lyt, parent, false)
                BrandImageViewHolder(view)
            }
            4 -> {
                val view = inflater.inflate(R.layout.vh_banner_lyt, parent, false)
                BannerViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.vh_listing_lyt, parent, false)
                ViewMoreViewHolder(view,fragmentManager,mTopStickyUpdateListener)
            }
            else -> {
                val view = inflater.inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false)
                PlaceholderViewHolder(view)
            }
        }
    }
    /**
     * There is one row per section, so the positions here are the section indexes that
     * getSectionType expects.
     */
    override fun getItemCount() = viewModel.getSectionCount()
}
