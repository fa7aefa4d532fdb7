package com.symelix.android.mvvm.reviewsratings.view

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.ReviewsRatingsBinding5
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel

class ReviewPagerAdapter(
    private val viewModel: CustomerReviewsViewModel
) : PagerAdapter() {

    /**
     * The list is picked once, when the adapter is built. setReviews swaps it later, but pages
     * that already exist keep their bindings.
     */
    private var reviews: ArrayList<ReviewModel>? = if (viewModel.reviewSpecific) {
        viewModel.selectedReviews
    } else {
        viewModel.reviewModels
    }
    private var imageCount: Int = 0
    private var currentImageCount: Int = 0
    private var initialScrollDone: Boolean = false;
    /**
     * Holds the bindings of the pages that currently exist, so setPagePosition can reach a page's
     * nested pager. destroyItem drops each entry.
     */
    private val bindingsByPosition: HashMap<Int, ReviewsRatingsBinding5> = hashMapOf()

    override fun getCount(): Int {
        return reviews?.size ?: 0
    }

    /**
     * newPosition is the page within the nested pager, and position is the review page. Nothing
     * happens if that review page is not currently instantiated.
     */
    fun setPagePosition(newPosition: Int, position: Int) {
        if (bindingsByPosition.size > 0) {
            if (bindingsByPosition.containsKey(position)) {
                val binding = bindingsByPosition[position]
                binding?.viewPager?.setCurrentItem(newPosition, false)
            }
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing the entry keeps setPagePosition from driving the pager of a page that has been
        // torn down.
        if (bindingsByPosition.containsKey(position)) {
            bindingsByPosition.remove(position)
        }
        container.removeView(`object` as ScrollView)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.d("checked", "instantiateItem: called at $position")
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(container.context),
            R.layout.item_read_review_image_popup,
            container,
            false
        ) as ReviewsRatingsBinding5
        bindingsByPosition[position] = binding

        // This holds the number of reviews, not images. updateArrowVisibility compares it against
        // totalCount to detect the last review.
        imageCount = reviews?.size ?: 0
        // The image count of this page's review, or 0 when the review or its list is null.
        currentImageCount = reviews?.get(position)?.imageUrl?.size ?: 0
        // A single review with several images gets a large page count so its images can loop
        val wrappedImageCount = if (viewModel.reviewSpecific && imageCount == 1) {
            if (currentImageCount > 1) {
                1000
            } else {
                currentImageCount
            }
        } else {
            currentImageCount
        }

        binding.reviewView = NestedImagePagerAdapter(reviews?.get(position)?.imageUrl, wrappedImageCount)
        binding.setCount(position)
        // updateArrowVisibility and onNextClick read binding.currentPosition as this page's image
        // count.
        binding.setPosition(currentImageCount)
        binding.review = reviews?.get(position)
        // 1000 is reached only when currentImageCount is above 1, so the modulo below never
        // divides by zero.
        if (wrappedImageCount == 1000) {
            // Start near the middle of the looped pages, aligned to the selected image
            val modifiedPosition = 500 - (500 % currentImageCount) + viewModel.imagePos
            // Example: with 3 images and image position 2, 500 - 2 + 2 = 500, and 500 % 3 = 2, so
            // the selected image shows with about 500 pages on each side. The post runs after this
            // page has been added to the container.
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToPage(binding, modifiedPosition)
            }, 200)
        } else if (position == viewModel.reviewPos) {
            // The jump to the selected image happens only until setInitialScrollDone(true) is
            // called, so later re-instantiation of this page keeps page 0.
            if (!initialScrollDone) {
                Handler(Looper.getMainLooper()).postDelayed({
                    scrollToStartPosition(binding)
                }, 100)
            }
        }
        setListeners(binding)
        updateLayoutSizes(binding)
        updateArrowVisibility(binding)

        container.addView(binding.root)
        return binding.root
    }

    private fun setListeners(binding: ReviewsRatingsBinding5) {
        binding.closeIcon.setOnClickListener { view: View -> onViewAllClick(view) }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateArrowVisibility(binding)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // As wired, the left arrow moves forward and the right arrow moves back.
        binding.leftArrow.setOnClickListener { view: View -> onNextClick(binding, view) }
        binding.rightArrow.setOnClickListener { view: View -> onPrevClick(binding, view) }
    }

    private fun onViewAllClick(view: View) {
        viewModel.closePressed()
    }

    /**
     * On the last image, this asks the view model to move to the next review instead of advancing
     * the nested pager.
     */
    private fun onNextClick(binding: ReviewsRatingsBinding5, view: View) {
        val position = binding.currentPosition
        if (position != null) {
            if (binding.viewPager.currentItem == position - 1) {
                viewModel.changeTheReview(binding.totalCount, position, true)
            } else if (position != 0) {
                if ((binding.viewPager.currentItem % position) < position)
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }

    /**
     * From the first image, this asks the view model to move to the previous review.
     */
    private fun onPrevClick(binding: ReviewsRatingsBinding5, view: View) {
        if (binding.viewPager.currentItem > 0)
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        else if (binding.viewPager.currentItem == 0) {
            viewModel.changeTheReview(
                binding.totalCount,
                binding.currentPosition,
                false
            )
        }
    }

    private fun scrollToStartPosition(binding: ReviewsRatingsBinding5) {
        binding.viewPager.setCurrentItem(viewModel.imagePos, false)
    }

    private fun scrollToPage(binding: ReviewsRatingsBinding5, pageNo: Int) {
        binding.viewPager.setCurrentItem(pageNo, false)
    }

    /**
     * Example: with AppConstants.tabPosition at 1080, the pager height is 513 / 640 * 1080 = 865.
     * With AppConstants.scrollPosition at 720, the icons are 24 / 320 * 720 = 54 square. A null
     * result leaves that size unchanged.
     */
    private fun updateLayoutSizes(binding: ReviewsRatingsBinding5) {
        val width = scaleByWidth(513f)
        val layoutParamsImage = binding.viewPager.layoutParams
        if (width != null) {
            layoutParamsImage.height = width
        }

        val layoutParamsLeft = binding.leftArrow.layoutParams
        val layoutParamsRight = binding.rightArrow.layoutParams
        val layoutParamsClose = binding.closeIcon.layoutParams
        val height = scaleByHeight(24f)
        if (height != null) {
            layoutParamsLeft.height = height
            layoutParamsRight.height = height
            layoutParamsClose.height = height
            layoutParamsLeft.width = height
            layoutParamsRight.width = height
            layoutParamsClose.width = height
        }

        binding.viewPager.layoutParams = layoutParamsImage
        binding.leftArrow.layoutParams = layoutParamsLeft
        binding.rightArrow.layoutParams = layoutParamsRight
        binding.closeIcon.layoutParams = layoutParamsClose
    }

    private fun updateArrowVisibility(binding: ReviewsRatingsBinding5) {
        val reviewPosition = binding.totalCount
        // When currentPosition is null, 9999 keeps the last-image branch from matching any real
        // page.
        val imageCount = binding.currentPosition ?: 9999
        Log.d(
            "drone",
            "currentItem ${binding.viewPager.currentItem}, reviewPosition $reviewPosition, imageCount $imageCount, currentTotalImagesCount ${viewModel.getImageCount()}, overallTotalImagesCount ${viewModel.getTotalImages()}"
        )
        // This branch never hides an arrow. With a single image, both arrows keep whatever
        // visibility they already had.
        if (viewModel.reviewSpecific) {
            val currentPosition = binding.currentPosition
            if (currentPosition != 1) {
                binding.leftArrow.visibility = View.VISIBLE
                binding.rightArrow.visibility = View.VISIBLE
            }
        } else {
            val viewpagerPosition = binding.viewPager.currentItem
            if (viewpagerPosition == 0) {
                // On page 0 this condition only holds for a single-image review. The left arrow is
                // hidden only on the last review, and only once the view model reports every image
                // as loaded.
                if (binding.totalCount != null && binding.totalCount == this.imageCount - 1 && binding.viewPager.currentItem == imageCount - 1 && viewModel.getImageCount() == viewModel.getTotalImages()) {
                    binding.leftArrow.visibility = View.GONE
                } else {
                    binding.leftArrow.visibility = View.VISIBLE
                }
                // The right arrow is hidden only for the first review's first image.
                if (binding.totalCount != null && binding.totalCount == 0)
                    binding.rightArrow.visibility = View.GONE
                else
                    binding.rightArrow.visibility = View.VISIBLE
            } else if (viewpagerPosition == imageCount - 1) {
                // Both branches leave the right arrow visible. On the last image of the last
                // review, the left arrow hides once every image is loaded.
                if (binding.totalCount != 0)
                    binding.rightArrow.visibility = View.VISIBLE
                else if (binding.viewPager.currentItem != 0)
                    binding.rightArrow.visibility = View.VISIBLE
                if (binding.totalCount != null && binding.totalCount == this.imageCount - 1)
                    if (viewModel.getImageCount() == viewModel.getTotalImages())
                        binding.leftArrow.visibility = View.GONE
                    else
                        binding.leftArrow.visibility = View.VISIBLE
                else
                    binding.leftArrow.visibility = View.VISIBLE
            } else {
                binding.rightArrow.visibility = View.VISIBLE
                binding.leftArrow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null dimension yields null, which callers treat as "leave the size alone".
     */
    fun scaleByWidth(dimen: Float?): Int? {
        return dimen?.let { (it / 640 * AppConstants.tabPosition).toInt() }
    }

    fun scaleByHeight(dimen: Float?): Int? {
        return dimen?.let {
            (it / 320 * AppConstants.scrollPosition).toInt()
        }
    }

    fun setInitialScrollDone(scrollDone: Boolean) {
        initialScrollDone = scrollDone
    }

    fun setReviews(reviews: ArrayList<ReviewModel>?) {
        this.reviews = reviews
    }
}
