/*
 * Outer list with one row per entry of model.customizeTypes. Each row is bound by
 * CustomizeSettingViewHolder, which receives the whole model and its position rather than a single
 * type.
 */
package com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel

class CustomizeSettingAdapter(
    private val model: CustomizeSettingModel, private val listener: CustomizeBottomSheetCallback,
) : RecyclerView.Adapter<CustomizeSettingViewHolder>() {

    override fun onBindViewHolder(holder: CustomizeSettingViewHolder, position: Int) {
        holder.bind(position, model)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CustomizeSettingViewHolder {
        // Each holder keeps the callback given here, so selections from every nested variant list
        // reach the same listener.
        return CustomizeSettingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_pd_rv_customize,
                parent,
                false
            ), listener
        )
    }

    override fun getItemCount(): Int {
        // A null customizeTypes list yields no rows.
        return model.customizeTypes?.size ?: 0
    }
}
