/*
 * Fills the shared home-grid layout for one of four widgetType values. Each known branch first
 * checks that productList has items, then logs a tracking event with the count, sets the heading,
 * toggles the instruction, button and view-all views, and installs a GridLayoutManager on banners
 * plus a ProductGridAdapter over the products. The branches differ in grid shape, background, and
 * which extra views and texts they fill.
 */
package com.symelix.android.mvvm.home.view

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.HomeBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.InstructionsAdapter
import com.symelix.android.mvvm.home.view.adapter.ProductGridAdapter
import com.symelix.android.mvvm.util.AppUtils

/**
 * Renders one product-grid widget, chosen by the item's widgetType. An unknown widgetType hides the
 * grid, and a view type other than TahOrProductGridWidget hides the whole root.
 */
class ProductGridViewHolder(private val binding: HomeBinding) :
    BaseHomeViewHolder(binding.root) {
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {

        when(viewType){
            is HomeViewType.TahOrProductGridWidget -> {

                // homeViewModel, position and sortOrder are set before widgetType is checked, so
                // they stay assigned even when the grid ends up hidden.
                binding.homeViewModel = listener

                // binding.position receives the product count, not the adapter position; a null
                // list gives 0, while the adapter position goes to sortOrder below.
                binding.position = viewType.item.productList?.size ?: 0

                binding.sortOrder=position

                Log.d("PVN", "DFX ==>>> TabOrProductGridVh bind widgetType: ${viewType.item.widgetType}")

                // Reset to visible first because a recycled holder may have been hidden by an
                // earlier bind; each empty-list branch hides it again.
                binding.productGridCommonLyt.visibility = View.VISIBLE
                // The match is on exact, case-sensitive strings; any other value, including null,
                // takes the final else.
                val widgetType = viewType.item.widgetType

                // In each known widget the grid is shown only for a non-null, non-empty productList
                // list. Otherwise productGridCommonLyt is hidden and a "false" event is tracked.
                when(widgetType){

                    "recommendations" ->{
                        Log.d("PVN", "DFX ==>>> TabOrProductGridVh bindingRecommendedWidget")
                        // productList is re-read with !! after the null check; a null list and an
                        // empty list both go to the else branch.
                        if (viewType.item.productList != null && viewType.item.productList!!.size > 0) {
                            // Logs the count; a list of 6 products sends " ----->
                            // RECOMMENDED_WIDGET -> 6".
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> RECOMMENDED_WIDGET -> ${viewType.item.productList?.size}"
                            )

                            binding.productGridCommonLyt.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.productGridCommonLyt.context,
                                    R.color.purple_grey
                                )
                            )

                            // The heading is taken from title on the item.
                            binding.setHeading(viewType.item.title)

                            // Recommendations hide the instruction list and the cart buttons but
                            // keep the view-all button.
                            binding.rvTahInstructionsLyt.visibility= View.GONE
                            binding.rvTahInstructions.visibility= View.GONE
                            // These views are hidden explicitly because a recycled holder may have
                            // shown them for a tah_cart item.
                            binding.tahButtonsLyt.visibility= View.GONE
                            binding.viewAllButton.visibility= View.VISIBLE

                            // Two columns laid out vertically, so 5 products fill three rows, the
                            // last holding one.
                            val gridLayoutManager = GridLayoutManager(
                                binding.banners.context,
                                2,
                                RecyclerView.VERTICAL,
                                false
                            )
                            // A new layout manager is installed on every bind, replacing the one
                            // an earlier item set on banners.
                            binding.banners.layoutManager = gridLayoutManager

                            // The adapter receives the full product list and its size, with
                            // widgetType and position passed through.
                            binding.categoryAdapter =   ProductGridAdapter(
                                listener, viewType.item.productList,
                                viewType.item.widgetType,
                                viewType.item.productList?.size ?: 0,
                                position
                            )
                        } else {
                            // Hides only the grid container, not the root, and tracks the empty
                            // case.
                            binding.productGridCommonLyt.visibility = View.GONE
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> RECOMMENDED_WIDGET -> false"
                            )
                        }
                    }


                    "tah_cart" ->{
                        // Unlike the other three branches, tah_cart sets no background color here,
                        // so the grid keeps whatever color it last had.
                        if (viewType.item.productList != null
                            && viewType.item.productList!!.size > 0
                        ) {
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> HOME_TAH_CART_WIDGET -> ${viewType.item.productList?.size}"
                            )

                            binding.setHeading(viewType.item.title)

                            // The add-more text shows only when addMoreText is a usable string. It is
                            // still assigned below either way.
                            binding.addMoreTv.visibility =
                                if (AppUtils.isValidString(viewType.item.addMoreText)) View.VISIBLE else View.GONE

                            // tah_cart is the only branch that shows the instruction list and cart
                            // buttons, and it hides the view-all button.
                            binding.rvTahInstructionsLyt.visibility = View.VISIBLE
                            binding.rvTahInstructions.visibility = View.VISIBLE
                            binding.tahButtonsLyt.visibility = View.VISIBLE
                            binding.viewAllButton.visibility = View.GONE


                            // A null addMoreText or viewCartText passed to TextView.setText shows
                            // empty text.
                            binding.addMoreTv.text = viewType.item.addMoreText
                            // The footer text comes from viewCartText.
                            binding.footer.text = viewType.item.viewCartText

                            // The instructions list in this widget is filled from the item's
                            // instructions.
                            binding.bannerAdapter = InstructionsAdapter(
                                listener,
                                viewType.item.instructions
                            )

                            // One horizontal row: all products sit side by side and scroll
                            // sideways.
                            val gridLayoutManager = GridLayoutManager(
                                binding.banners.context,
                                1,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                            binding.banners.layoutManager = gridLayoutManager

                            binding.categoryAdapter = ProductGridAdapter(
                                listener, viewType.item.productList,
                                viewType.item.widgetType,
                                viewType.item.productList?.size ?: 0,
                                position
                            )
                        } else {
                            // An empty tah_cart list leaves the instruction and button views with
                            // whatever visibility an earlier bind gave them, since only the
                            // container is hidden.
                            binding.productGridCommonLyt.visibility = View.GONE
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> HOME_TAH_CART_WIDGET -> false"
                            )
                        }

                    }


                    "recently_viewed" -> {

                        // Same non-empty check as the other branches, with its own tracking label.
                        if (viewType.item.productList!= null && viewType.item.productList!!.size > 0){
                            AppUtils.ignoreTrackingEventAlt("Success", " -----> RECENTLY_VIEWED_WIDGET -> ${viewType.item.productList?.size}")

                            binding.productGridCommonLyt.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.productGridCommonLyt.context,
                                    R.color.purple_grey
                                )
                            )


                            binding.setHeading(viewType.item.title)

                            // Recently viewed shows none of the extra views, including view-all.
                            binding.rvTahInstructionsLyt.visibility= View.GONE
                            binding.rvTahInstructions.visibility= View.GONE
                            binding.tahButtonsLyt.visibility= View.GONE
                            binding.viewAllButton.visibility= View.GONE


                            // Single horizontal row, as in tah_cart.
                            val gridLayoutManager = GridLayoutManager(
                                binding.banners.context,
                                1,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                            binding.banners.layoutManager = gridLayoutManager

                            binding.categoryAdapter =   ProductGridAdapter(
                                listener, viewType.item.productList,
                                viewType.item.widgetType,
                                viewType.item.productList?.size ?: 0,
                                position
                            )

                        }else{
                            binding.productGridCommonLyt.visibility = View.GONE
                            AppUtils.ignoreTrackingEventAlt("Success", " -----> RECENTLY_VIEWED_WIDGET -> false")
                        }


                    }

                    "best_sellers" -> {
                        Log.d("PVN", "DFX ==>>> TabOrProductGridVh bindingRecommendedWidget")
                        // This branch matches recently_viewed in layout, with a purple_grey
                        // background, one horizontal row and no extra views; only the tracking
                        // label differs.
                        if (viewType.item.productList != null && viewType.item.productList!!.size > 0) {
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> BEST_SELLERS -> ${viewType.item.productList?.size}"
                            )

                            binding.productGridCommonLyt.setBackgroundColor(
                                ContextCompat.getColor(
                                    binding.productGridCommonLyt.context,
                                    R.color.purple_grey
                                )
                            )

                            binding.setHeading(viewType.item.title)


                            binding.rvTahInstructionsLyt.visibility= View.GONE
                            binding.rvTahInstructions.visibility= View.GONE
                            binding.tahButtonsLyt.visibility= View.GONE
                            binding.viewAllButton.visibility= View.GONE

                            // One horizontal row, the same as tah_cart and recently_viewed; only
                            // recommendations uses two vertical columns.
                            val gridLayoutManager = GridLayoutManager(
                                binding.banners.context,
                                1,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                            binding.banners.layoutManager = gridLayoutManager

                            // As in every branch, a new ProductGridAdapter is created on each bind
                            // and receives the list, its size and the holder position.
                            binding.categoryAdapter =   ProductGridAdapter(
                                listener, viewType.item.productList,
                                viewType.item.widgetType,
                                viewType.item.productList?.size ?: 0,
                                position
                            )
                        } else {
                            binding.productGridCommonLyt.visibility = View.GONE
                            AppUtils.ignoreTrackingEventAlt(
                                "Success",
                                " -----> BEST_SELLERS -> false"
                            )
                        }
                    }

                    else -> binding.productGridCommonLyt.visibility = View.GONE

                }

            }

            else -> {
               // This branch changes only the root, leaving the child views as the last bind set
               // them.
               binding.root.visibility = View.GONE
            }
        }

    }
}
