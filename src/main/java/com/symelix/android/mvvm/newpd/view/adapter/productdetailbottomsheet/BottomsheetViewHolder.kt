/*
 * Base type for the bottom sheet's row holders, so the adapter binds any entry through a single
 * bind call.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType

abstract class BottomsheetViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
    abstract fun bind(viewType: PDBottomsheetViewType, position: Int)
}
