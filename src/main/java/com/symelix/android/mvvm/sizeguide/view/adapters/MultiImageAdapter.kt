/*
 * Lays out the images of one size-guide section as fixed-size tiles. The item count is the view
 * model's URL count for the DataModel. Each holder sizes its image and caption from the screen
 * width, then loads the image URL found at its adapter position. All rows share the view model and
 * DataModel; only the position differs.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.SizeGuideSectionBinding5
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class MultiImageAdapter(private val viewModel: SizeGuideViewModel,
                        private val sectionData: DataModel) :
        RecyclerView.Adapter<MultiImageAdapter.MultiImageViewHolder>() {

    override fun onBindViewHolder(holder: MultiImageViewHolder, position: Int) {
        holder.bind(sectionData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiImageViewHolder {
        val binding: SizeGuideSectionBinding5 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.multi_image_item_layout, parent, false)
        return MultiImageViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int {
        return viewModel.getUrlCount(sectionData)
    }

    class MultiImageViewHolder(private val binding: SizeGuideSectionBinding5,
                               private val viewModel: SizeGuideViewModel) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(dataArrayList: DataModel) {
            binding.viewModel = viewModel
            binding.sectionData = dataArrayList
            binding.position = adapterPosition
            // Two tiles fit across the screen after 32dp is taken off the width. For example, a
            // 1080px screen at density 3 gives (1080 - 96) / 2 = 492px per tile.
            var itemWidth =
                    (binding.icon.context.resources.displayMetrics.widthPixels - AppUtils.dpToPx(binding.icon.context, 32f)) / 2
            // Scaling 148dp by itemWidth / 148dp leaves the height equal to the width, 492px in
            // the example, so tiles are square. The multiplication runs before the division, so
            // integer division loses nothing.
            val itemHeight = AppUtils.dpToPx(binding.icon.context, 148f) * itemWidth / AppUtils.dpToPx(binding.icon.context, 148f)
            val imageParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
            imageParams.setMargins(AppUtils.dpToPx(binding.icon.context, 4f), 0, AppUtils.dpToPx(binding.icon.context, 4f), 0)
            binding.icon.layoutParams = imageParams
            // Third argument is the layout weight
            val textParams = LinearLayout.LayoutParams(itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 48f)
            // The caption gets the same width and 4dp side margins as the image so the two line
            // up.
            textParams.setMargins(AppUtils.dpToPx(binding.titleText.context, 4f), 0, AppUtils.dpToPx(binding.titleText.context, 4f), 0)
            binding.titleText.layoutParams = textParams
            AppUtils.loadImage(binding.icon,
                    viewModel.getUrlTextAt(dataArrayList, adapterPosition), true)
        }
    }
}
