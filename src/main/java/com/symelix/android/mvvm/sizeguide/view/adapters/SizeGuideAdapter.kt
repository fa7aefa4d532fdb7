/*
 * RecyclerView adapter for the size-guide sections. Each DataModel's type string is mapped to a
 * layout resource id, which serves as the view type. onCreateViewHolder inflates that layout and
 * picks the matching holder. Every holder gets the whole list and selects its own entry by
 * adapterPosition. The same adapter is nested inside gender-wise rows, and it sets the shared view
 * model's gender when constructed.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SizeGuideAdapter(
    private val sizeGuideViewModel: SizeGuideViewModel,
    gender: String,
    private val dataArrayList: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>
) : RecyclerView.Adapter<BaseSizeGuideViewHolder<*>>() {

    /**
     * Building an adapter overwrites the gender in the shared view model, including when a nested
     * adapter is created during binding.
     */
    init {
        sizeGuideViewModel.gender = gender
    }

    /**
     * Every holder made by onCreateViewHolder is typed with the DataModel list, which this
     * unchecked cast depends on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseSizeGuideViewHolder<*>, position: Int) {
        (holder as BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>).bind(
            dataArrayList
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>> {
        // View type 0 has no layout to inflate, so an empty View is created for the default
        // holder.
        val view = if (viewType == 0) View(parent.context) else LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = when (viewType) {
            R.layout.size_guide_image_view -> ImageViewHolder(view, sizeGuideViewModel)
            R.layout.multi_image_layout -> MultiImageSectionViewHolder(view, sizeGuideViewModel)
            R.layout.measurement_view -> MeasurementViewHolder(view, sizeGuideViewModel)
            R.layout.gender_wise_data_view -> GenderWiseDataViewHolder(view, sizeGuideViewModel)
            R.layout.disclaimer_text_layout -> DisclaimerTextViewHolder(view, sizeGuideViewModel)
            R.layout.size_guide_drop_down_view -> DropDownViewHolder(view, sizeGuideViewModel)
            R.layout.size_guide_heading_view -> HeadingViewHolder(view, sizeGuideViewModel)
            R.layout.seperator_text_view -> SizeChartItemViewHolder(view, sizeGuideViewModel)
            else -> DefaultViewHolder(view)
        }

        return holder
    }

    private fun getItem(position: Int): SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel {
        return dataArrayList[position]
    }

    override fun getItemCount(): Int {
        return dataArrayList.size
    }

    /**
     * The type string must match exactly, including "seperatorText". For example, "dropdown" maps
     * to size_guide_drop_down_view and so to DropDownViewHolder, while an unknown string gives 0
     * and a DefaultViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            "image" -> {
                R.layout.size_guide_image_view
            }

            "multiImage" -> {
                R.layout.multi_image_layout
            }

            "measurement" -> {
                R.layout.measurement_view
            }

            "dropdownData" -> {
                R.layout.gender_wise_data_view
            }

            "disclaimerText" -> {
                R.layout.disclaimer_text_layout
            }

            "dropdown" -> {
                R.layout.size_guide_drop_down_view
            }

            "heading" -> {
                R.layout.size_guide_heading_view
            }

            "seperatorText" -> {
                R.layout.seperator_text_view
            }

            else -> 0
        }
    }
}
