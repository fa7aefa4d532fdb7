package com.symelix.android.mvvm.reviewsratings.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.symelix.android.R
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.databinding.ReviewsRatingsBinding2
import com.symelix.android.mvvm.reviewsratings.adapter.PagedReviewAdapter
import com.symelix.android.mvvm.reviewsratings.adapter.ReviewImageAdapter
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All reviews of the product, paged, under the row of review photos. It shares the reviews view
 * model of the BaseProductDetailFragment that holds it; the layout binds this fragment for its
 * close and retry clicks.
 */
class AllReviewFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProviders.of(requireParentFragment()).get(CustomerReviewsViewModel::class.java)
    }

    private lateinit var binding: ReviewsRatingsBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_review, container, false)
        binding.setViewModel(this)
        binding.setConfig(viewModel.reviewConfig)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page shows under no toolbar, as the product page's child pages do. While it shows, the
        // product page leads the activity's pops, so back (a pop, as MainActivity gives it) closes
        // this page first.
        (activity as? CLBaseToolbarActivity)?.hideToolbar()
        (activity as? CLBaseToolbarActivity)?.setDrawerEnabled(false)
        leadBack(requireParentFragment())
        reloadReviews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closed (its close or back), the product page is the page again.
        if (isRemoving) viewModel.pdpPage = true
        // Posted: a transaction asked for while the activity's pop runs is dropped.
        val pages = requireParentFragment().parentFragmentManager
        Handler(Looper.getMainLooper()).post { leadBack(null, pages) }
    }

    private fun leadBack(page: Fragment?, pages: FragmentManager = requireParentFragment().parentFragmentManager) =
        pages.beginTransaction().setPrimaryNavigationFragment(page).commitAllowingStateLoss()

    // Back to the product page this list was opened from
    fun handleBackNavigation() {
        parentFragmentManager.popBackStack()
    }

    fun reloadReviews() {
        binding.photosList.adapter = ReviewImageAdapter(viewModel)
        val adapter = PagedReviewAdapter(viewModel)
        binding.reviewsList.adapter = adapter
        // Without a sku there is nothing to page through.
        val sku = viewModel.sku ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getReviewPagingFlow(sku).collectLatest { adapter.submitData(it) }
        }
    }
}
