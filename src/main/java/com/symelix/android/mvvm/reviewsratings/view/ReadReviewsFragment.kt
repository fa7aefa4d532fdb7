package com.symelix.android.mvvm.reviewsratings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.symelix.android.BR
import com.symelix.android.Fragments.ProductDetailFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.databinding.ReviewsRatingsBinding4
import com.symelix.android.mvvm.reviewsratings.adapter.ReviewImageAdapter
import com.symelix.android.mvvm.reviewsratings.model.apimodel.NewPagesState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsAppConfigModel
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsState
import com.symelix.android.mvvm.reviewsratings.model.uimodel.SchemaTypes
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.util.replaceFragment
import kotlinx.coroutines.launch

/**
 * The ratings and reviews section of a product page. Its arguments name the product
 * ("read_reviews_sku", "productName", "productImageUrls"), the section's texts
 * ("read_write_review_config") and whether the product has reviews ("read_reviews_present"); the
 * reviews are loaded only then. It works on the reviews view model of the BaseProductDetailFragment
 * that holds the product page, so "read more" and photo clicks open that fragment's pages; on the
 * older product page, which has none, it opens them itself.
 */
class ReadReviewsFragment : Fragment() {

    private var writeReviewListener: WriteReviewListener? = null
    private var reviewActionListener: ReviewActionListener? = null

    private val viewModel by lazy {
        var owner: Fragment = this
        while (owner !is BaseProductDetailFragment && owner.parentFragment != null) {
            owner = owner.parentFragment!!
        }
        ViewModelProviders.of(owner).get(CustomerReviewsViewModel::class.java)
    }

    private lateinit var binding: ReviewsRatingsBinding4

    companion object {
        fun newInstance(
            writeReviewListener: WriteReviewListener?,
            reviewActionListener: ReviewActionListener?
        ) = ReadReviewsFragment().apply {
            this.writeReviewListener = writeReviewListener
            this.reviewActionListener = reviewActionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.reviews_ratings_main_lyt, container, false)
        binding.setView(writeReviewListener)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getConfigFlow().collect { binding.setConfigModel(it) }
        }
        // On the older product page (from a link, f420e026 ProductDetailFragment.java:431) no BaseProductDetailFragment takes
        // the section's pages: a photo opens the photo page over it, and "read all" opens All reviews in that page's place,
        // in its own back stack, as that fragment's showImagesPopUpFragment and showReadAllReviewsFragment do; back or its
        // close gives the page again as it was (toolbar, side menu's lock).
        val pages = generateSequence<Fragment>(this) { it.parentFragment }.toList()
        val top = pages.last()
        if (pages.none { it is BaseProductDetailFragment }) viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getNewPagesState().collect {
                if (top !is ProductDetailFragment || (it != NewPagesState.AllReviewsPage && it != NewPagesState.ImagesPage)) return@collect
                AppUtils.saveBooleanPref(activity, "firstvisit", true)
                top.dismissPopups()
                if (it == NewPagesState.ImagesPage) {
                    viewModel.trackImageCarousel()
                    addFragment(R.id.fragment_container, ImagePopupFragment(), top.childFragmentManager, ImagePopupFragment::class.java.simpleName, true)
                    return@collect
                }
                viewModel.trackReviewDetails()
                viewModel.pdpPage = false
                val content = top.requireView().findViewById<ViewGroup>(R.id.fragment_container)!!.getChildAt(0)
                val drawer = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
                val lock = drawer?.getDrawerLockMode(GravityCompat.START) ?: DrawerLayout.LOCK_MODE_UNLOCKED
                content.visibility = View.GONE
                replaceFragment(R.id.fragment_container, AllReviewFragment(), top.childFragmentManager, null, true)
                top.childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        if (top.childFragmentManager.backStackEntryCount > 0) return
                        top.childFragmentManager.removeOnBackStackChangedListener(this)
                        content.visibility = View.VISIBLE
                        (top.activity as? CLBaseToolbarActivity)?.showToolbar()
                        drawer?.setDrawerLockMode(lock)
                    }
                })
            }
        }
        val args = arguments ?: return
        viewModel.sku = args.getString("read_reviews_sku")
        viewModel.productName = args.getString("productName")
        viewModel.productSlug = args.getString("productImageUrls")
        viewModel.setAppConfig(args.getParcelable<ReviewsAppConfigModel>("read_write_review_config"))
        viewModel.applyAppConfig()
        if (args.getBoolean("read_reviews_present")) {
            // The photos' list takes its adapter once the reviews with photos are in (the adapter reads the images then).
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getReviewsState().collect {
                    if (it is ReviewsState.Success) {
                        viewModel.copyReviewsToList()
                        binding.setVariable(BR.adapter, ReviewImageAdapter(viewModel))
                    }
                }
            }
            viewModel.loadReviewInfo(SchemaTypes.ONLYIMAGES)
            viewModel.loadReviewInfo()
        } else {
            // No reviews yet: the headings of the reviews, their photos and "read all" stay hidden; the write button shows.
            listOf(binding.textView4, binding.textView5, binding.textView9, binding.textView6).forEach { it.visibility = View.GONE }
        }
    }
}
