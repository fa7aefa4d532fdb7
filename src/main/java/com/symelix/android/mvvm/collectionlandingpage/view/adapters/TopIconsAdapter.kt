/*
 * Lists the top icons of one landing page section, giving each item an image holder tied to the
 * section position passed in and binding every holder to the shared view model.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.mvvm.collectionlandingpage.view.viewholder.AspectRatioImageViewHolder
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class TopIconsAdapter(private val viewModel: CollectionLandingViewModel, private val position: Int)
    : RecyclerView.Adapter<BaseViewHolder<*>>(){

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).bind(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_collection_landing_top_icons_lyt, parent, false)
        // This position is the adapter's constructor property, the section index, because
        // onCreateViewHolder has no parameter of that name.
        return AspectRatioImageViewHolder(view,position)
    }
    override fun getItemCount() = viewModel.getCollections()
    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses a
     * holder for a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
