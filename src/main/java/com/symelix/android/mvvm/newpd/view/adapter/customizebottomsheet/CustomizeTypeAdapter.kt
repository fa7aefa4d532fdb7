/*
 * Inner variant list for one customize type. It has one row per variant, each bound by
 * VariantViewHolder2 with the type's variant list, selected map and section id, plus its own
 * position.
 */
package com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType

class CustomizeTypeAdapter(private val type: CustomizeType?, private val listener: CustomizeBottomSheetCallback) :
    RecyclerView.Adapter<VariantViewHolder2>() {

    override fun onBindViewHolder(holder: VariantViewHolder2, position: Int) {
        type?.let {
            holder.bind(position, type.variants, type.selectedHashMap, type.sectionId)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder2 {
        // Every holder shares this callback, which receives the updated selection when a variant
        // card is tapped.
        return VariantViewHolder2(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.sub_item_pd_rv_customise,
                parent,
                false
            ), listener
        )
    }

    override fun getItemCount(): Int {
        // A null type or null variant list gives zero rows.
        return type?.variants?.size ?: 0
    }
}
