/*
 * Builds the fixed four-section landing page: banner, steps pager, reviews pager and category
 * list. getItemViewType returns the position itself, so the VIEW_TYPE constants serve both as view
 * types and as positions. onCreateViewHolder maps each one to a layout, and onBindViewHolder uses
 * the same values to attach child adapters. Every child adapter reads from the same
 * TahLandingViewModel.
 */
package com.symelix.android.mvvm.tah.landing.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.tah.landing.view.viewholders.CategoryViewHolder
import com.symelix.android.mvvm.tah.landing.view.viewholders.GridViewHolder
import com.symelix.android.mvvm.tah.landing.view.viewholders.LandingViewHolder
import com.symelix.android.mvvm.tah.landing.view.viewholders.SectionViewHolder
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class LandingAdapter(
    private val viewModel: TahLandingViewModel,
) : RecyclerView.Adapter<LandingViewHolder>() {

    /**
     * Created on the first bind of their section and kept for this adapter's lifetime. Rebinding a
     * recycled row therefore reattaches the same pager adapter, while the category section gets a
     * new CategoryAdapter on every bind.
     */
    private var stepsAdapter: StepsPagerAdapter? = null
    private var reviewAdapter: ReviewPagerAdapter? = null

    /**
     * Fixed at four rows, one per section, regardless of data. The else branch in
     * onCreateViewHolder is reached only if this count grows past the defined types.
     */
    override fun getItemCount() = ITEM_VIEW_LIMIT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_BANNER -> inflateViewHolder(parent, R.layout.layout_tah_landing_page_banner)
        VIEW_TYPE_STEPS -> inflateViewHolder(parent, R.layout.layout_tah_landing_page_steps)
        VIEW_TYPE_REVIEWS -> inflateViewHolder(parent, R.layout.layout_tah_landing_page_reviews_section)
        VIEW_TYPE_CATEGORY -> inflateViewHolder(parent, R.layout.layout_tah_landing_page_categories)
        else -> inflateViewHolder(parent, R.layout.empty_layout)
    }

    private fun inflateViewHolder(group: ViewGroup, layoutId: Int): LandingViewHolder {
        val layoutInflater = LayoutInflater.from(group.context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            group,
            false
        )
        return LandingViewHolder.create(binding)
    }

    override fun onBindViewHolder(holder: LandingViewHolder, position: Int) {
        // Every section first gets the view model; the when below then adds a child adapter to
        // sections 1 to 3. The banner at position 0 needs nothing more.
        holder.bind(viewModel)
        // Matching on position works only because position and view type are equal here.
        when (position) {
            VIEW_TYPE_STEPS -> {
                if (stepsAdapter == null) {
                    stepsAdapter = StepsPagerAdapter(viewModel)
                }
                (holder as SectionViewHolder).setAdapter(stepsAdapter!!)
            }
            VIEW_TYPE_REVIEWS -> {
                if (reviewAdapter == null) {
                    reviewAdapter = ReviewPagerAdapter(viewModel)
                }
                (holder as GridViewHolder).setAdapter(reviewAdapter!!)
            }

            VIEW_TYPE_CATEGORY -> {
                (holder as CategoryViewHolder).setCategoryAdapter(CategoryAdapter(viewModel))
            }
        }
    }

    /**
     * Identity mapping: row 2 has type 2, which inflates the reviews layout.
     */
    override fun getItemViewType(position: Int) = position

    companion object {
        private const val ITEM_VIEW_LIMIT = 4
        private const val VIEW_TYPE_BANNER = 0
        private const val VIEW_TYPE_STEPS = 1
        private const val VIEW_TYPE_REVIEWS = 2
        private const val VIEW_TYPE_CATEGORY = 3
    }
}
