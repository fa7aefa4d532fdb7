/*
 * Top-level list of size-guide sections, one row per entry in the view model's sections. The
 * adapter passes no data to the rows; each SectionsViewHolder reads its section from the view
 * model by its own position.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SectionsAdapter(private val viewModel: SizeGuideViewModel) :
        RecyclerView.Adapter<SectionsViewHolder>() {

    override fun onBindViewHolder(holder: SectionsViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = SectionsViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.sections_layout, parent, false), viewModel)

    override fun getItemCount() = viewModel.sections.size
}
