package com.symelix.android.mvvm.reviewsratings.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.symelix.android.R
import com.symelix.android.databinding.ViewPagerBinding
import com.symelix.android.mvvm.reviewsratings.model.ActionState
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel
import kotlinx.coroutines.launch

/**
 * Review photos full screen, one review a page, opened at the review and photo the view model
 * holds. Paging past a review's last photo (or before its first) moves to the next (previous)
 * review; "view all" closes the popup.
 */
class ImagePopupFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProviders.of(requireParentFragment()).get(CustomerReviewsViewModel::class.java)
    }

    private lateinit var binding: ViewPagerBinding
    private var adapter: ReviewPagerAdapter? = null
    private var leadsBack = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_read_review_image_popup_lyt, container, false
        )
        // Opened from a review's photo, the pager reads selectedReviews: reset it to that review.
        if (viewModel.reviewSpecific) viewModel.resetSelectedReviews()
        adapter = ReviewPagerAdapter(viewModel)
        binding.setModel(adapter)
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(viewModel.reviewPos, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened straight from the product page, the page leads the activity's pops while this shows, so back closes
        // this first (over All reviews, All reviews has made it lead already).
        val pages = requireParentFragment().parentFragmentManager
        if (pages.primaryNavigationFragment == null) {
            leadsBack = true
            pages.beginTransaction().setPrimaryNavigationFragment(requireParentFragment()).commitAllowingStateLoss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getActionState().collect { state ->
                when (state) {
                    is ActionState.ClosePressed -> parentFragmentManager.popBackStack()
                    is ActionState.ChangeTheReview -> changeReview(state.isNext)
                    else -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted: a transaction asked for while the activity's pop runs is dropped.
        val pages = requireParentFragment().parentFragmentManager
        if (leadsBack) Handler(Looper.getMainLooper()).post { pages.beginTransaction().setPrimaryNavigationFragment(null).commitAllowingStateLoss() }
    }

    private fun changeReview(isNext: Boolean) {
        val target = binding.pager.currentItem + if (isNext) 1 else -1
        if (target < 0 || target >= (adapter?.count ?: 0)) return
        binding.pager.setCurrentItem(target, true)
        // A review reached going forward starts at its first photo.
        if (isNext) adapter?.setPagePosition(0, target)
    }
}
