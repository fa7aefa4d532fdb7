/*
 * Builds the main cart screen as one RecyclerView whose rows are widgets described by the view
 * model. For each position, getWidgetType supplies a string. getItemViewType maps that string to a
 * number from 0 to 5, or to -10 when nothing matches, and onCreateViewHolder turns the number into
 * the matching holder and layout. onBindViewHolder repeats the same string checks, binding known
 * widgets to the view model and unknown ones to the string "empty"; getWidgetCount sets the row
 * count.
 */
package com.symelix.android.mvvm.tah.tahCart.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.Utils.StringViewHolder
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartActionViewHolder
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartAdapterItemViewHolder
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartDetailViewHolder
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartInfoViewHolder
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartItemViewHolder
import com.symelix.android.mvvm.tah.tahCart.view.viewHolder.TahCartSummaryViewHolder

/**
 * A common adapter that handle different type of items
 */
class TahCartAdapter(
    private val viewModel: TAHCartViewModel
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The branches test in the same order as getItemViewType, so the bind choice agrees with
        // the holder that was created; every known widget binds the view model and only the
        // fallback differs.
        when {
            // getWidgetType must not return null for any position below getWidgetCount, because
            // the !! here throws a NullPointerException.
            viewModel.getWidgetType(position)!!.contains("scheduled_appointment") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            viewModel.getWidgetType(position)!!.contains("top_banner") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            viewModel.getWidgetType(position)!!.contains("products") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            viewModel.getWidgetType(position)!!.contains("help") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            viewModel.getWidgetType(position)!!.contains("summary") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            viewModel.getWidgetType(position)!!.contains("footer_image") -> {
                (holder as BaseViewHolder<Any>).bind(viewModel)
            }

            else -> {
                (holder as BaseViewHolder<Any>).bind("empty")
            }
        }
    }

    /**
     * Matching uses contains and stops at the first hit, so order settles overlaps: a type string
     * containing both "products" and "summary" maps to 2, not 4.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            viewModel.getWidgetType(position)!!.contains("scheduled_appointment") -> {
                0
            }

            viewModel.getWidgetType(position)!!.contains("top_banner") -> {
                1
            }

            viewModel.getWidgetType(position)!!.contains("products") -> {
                2
            }

            viewModel.getWidgetType(position)!!.contains("help") -> {
                3
            }

            viewModel.getWidgetType(position)!!.contains("summary") -> {
                4
            }

            viewModel.getWidgetType(position)!!.contains("footer_image") -> {
                5
            }
            else -> -10

        }
    }

    /**
     * 0 is scheduled_appointment, 1 top_banner, 2 products, 3 help, 4 summary and 5 footer_image,
     * matching the numbers in getItemViewType; a new widget needs a number there and a branch
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            0 -> TahCartDetailViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_schedule_appoinment_view_kt, parent, false)
            )
            1 -> TahCartInfoViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_top_banner_kt, parent, false)
            )
            2 -> TahCartAdapterItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_products_item_view_kt, parent, false)
            )
            3 -> TahCartItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_help_view_kt, parent, false)
            )
            4 -> TahCartActionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_summary_view_kt, parent, false)
            )
            5 -> TahCartSummaryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_tah_cart_footer_img_banner_view_kt, parent, false)
            )
            else -> {
                // Any other view type, including -10, falls back to a StringViewHolder with the
                // invisible_white_line_for_unknown_widgets layout, which onBindViewHolder binds to
                // "empty".
                StringViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false)
                )
            }
        }
    }

    /**
     * This count covers every widget row, and each position below it is passed to getWidgetType in
     * both getItemViewType and onBindViewHolder.
     */
    override fun getItemCount() = viewModel.getWidgetCount()

}
