/*
 * Shows the widgets of the store pickup landing screen in a single list. getItemViewType turns
 * each widget's type string, fetched from the view model, into a layout resource id.
 * onCreateViewHolder inflates that id directly, and StorePickupViewHolder.create builds a holder
 * from the binding. Binding then hands the view model and position to the holder, which reads its
 * own data.
 */
package com.symelix.android.mvvm.storepickup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.mvvm.storepickup.view.viewholder.StorePickupViewHolder
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel

class StorePickUpWidgetAdapter(
    private val viewModel: StorePickUpLandingViewModel
) : RecyclerView.Adapter<StorePickupViewHolder>() {

    companion object {
        const val MAX_ITEMS: Int = 8
    }

    // The view type is the layout resource id of the widget
    private fun inflateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): StorePickupViewHolder {
        // Because viewType is a layout id, no separate table from view type to layout is needed
        // here.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            viewType,
            viewGroup, false
        )
        // Which holder comes back is decided by create from the binding it receives.
        return StorePickupViewHolder.create(binding)
    }

    override fun onBindViewHolder(holder: StorePickupViewHolder, position: Int) {
        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StorePickupViewHolder = inflateViewHolder(parent, viewType)

    /**
     * Every widget position needs a type from getWidgetNote and a holder that can bind it.
     */
    override fun getItemCount(): Int = viewModel.getWidgetCount()

    private fun getWidgetType(position: Int): String? = viewModel.getWidgetNote(position)

    /**
     * For example, a widget whose type is "faq" yields R.layout.item_store_widget_faq, and that id
     * is then inflated. A null or unknown type falls to empty_layout, so one unexpected widget
     * does not break the list.
     */
    override fun getItemViewType(position: Int): Int {
        when (getWidgetType(position)) {
            "button" -> {
                return R.layout.button_widget_store_pickup
            }

            "faq" -> {
                return R.layout.item_store_widget_faq
            }

            "image" -> {
                return R.layout.image_widget_store_pickup
            }

            "steps" -> {
                return R.layout.steps_widget_store_pickup
            }

            else -> {
                return R.layout.empty_layout
            }
        }
    }

}
