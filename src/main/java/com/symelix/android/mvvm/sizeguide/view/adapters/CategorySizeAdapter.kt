/*
 * Shows the size rows of one size-guide section in a RecyclerView. The row count comes from the
 * view model's getSizeCount for the given DataModel. Every row is bound with that same DataModel,
 * the shared view model and its own position, so the layout's binding expressions decide what each
 * row displays.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.SizeGuideSectionBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class CategorySizeAdapter(private val viewModel: SizeGuideViewModel,
                          private val sectionData: DataModel) :
        RecyclerView.Adapter<CategorySizeAdapter.CategorySizeViewHolder>() {

    /**
     * The position argument is not passed on; the holder reads its own adapterPosition instead.
     */
    override fun onBindViewHolder(holder: CategorySizeViewHolder, position: Int) {
        holder.bind(sectionData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySizeViewHolder {
        val binding: SizeGuideSectionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.category_size_item_layout, parent,
                false
            )
        return CategorySizeViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int {
        return viewModel.getSizeCount(sectionData)
    }

    class CategorySizeViewHolder(private val binding: SizeGuideSectionBinding,
                                 private val viewModel: SizeGuideViewModel) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * All three binding variables are set on every bind, so a recycled holder never keeps an
         * earlier row's position or data.
         */
        fun bind(dataArrayList: DataModel) {
            binding.viewModel = viewModel
            binding.position = adapterPosition
            binding.sectionData = dataArrayList
        }
    }
}
