/*
 * A full-screen image pager that opens at the position passed in its arguments and lets the user
 * step between images with two buttons. onCreateView reads the arguments before the base class
 * inflates the data-bound layout. onViewCreated then takes the binding and sets up the pager.
 * Button visibility is updated both while the pager scrolls and after each button tap: closeButton
 * is hidden on the first image, and nextButton is hidden on the last. A touch on previousButton
 * pops this fragment off the back stack with a scale-down exit animation.
 */
package com.symelix.android.mvvm.newpd.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ProductZoomBinding
import com.symelix.android.mvvm.newpd.adapter.imageSlider.ImageSliderPagerAdapter

class ProductZoomImageFragment : BaseFragment() {

    private lateinit var productZoomImageBinding: ProductZoomBinding
    private var productName: String? = null
    private var sku: String? = null
    private var finalPrice: String? = null
    /**
     * Anyone can read this list, but only readArguments sets it, and it goes unchanged to the
     * adapter. If no list was passed, it stays null.
     */
    var images: ArrayList<String>? = null
        private set
    /**
     * The starting index from the arguments, 0 by default. It is used once, after the adapter is
     * set.
     */
    private var position = 0

    private fun scrollToPosition() {
        productZoomImageBinding.imagePager.setCurrentItem(position, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        val imageSliderAdapter = ImageSliderPagerAdapter(images)
        productZoomImageBinding.imagePager.adapter = imageSliderAdapter
        // An out-of-range index is skipped, so the pager stays on the first image; with 3 images,
        // an index of 3 or -1 is ignored. A valid jump is posted 50 ms later on the main looper
        // and made without animation.
        if (position in 0 until imageSliderAdapter.count) {
            Handler(Looper.getMainLooper()).postDelayed({ scrollToPosition() }, 50)
        }

        productZoomImageBinding.imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.d("hello", "onPageScrolled: in product zoom fragment called")
                // The checks run in order, so the last-page rule wins. With one image, position 0
                // is also the last page: the first rule hides close, and then close is shown and
                // next is hidden.
                if (position > 0) {
                    productZoomImageBinding.nextButton.visibility = View.VISIBLE
                    productZoomImageBinding.closeButton.visibility = View.VISIBLE
                }
                if (position == 0) {
                    productZoomImageBinding.closeButton.visibility = View.GONE

                    productZoomImageBinding.nextButton.visibility = View.VISIBLE
                }
                // A null or empty list gives -1 here, which no position matches.
                if (position == ((images?.size ?: 0) - 1)) {
                    productZoomImageBinding.closeButton.visibility = View.VISIBLE
                    productZoomImageBinding.nextButton.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                Log.d("hello", "onPageSelected: in product zoom fragment called")

            }

            override fun onPageScrollStateChanged(state: Int) {
                Log.d("hello", "onPageScrollStateChanged: in product zoom fragment called")

            }
        })

        productZoomImageBinding.closeButton.setOnClickListener {
            // closeButton steps back one page. From page 1 it moves to 0, shows next and then
            // hides itself.
            if (productZoomImageBinding.imagePager.currentItem > 0) {
                productZoomImageBinding.imagePager.currentItem = productZoomImageBinding.imagePager.currentItem - 1
                productZoomImageBinding.nextButton.visibility = View.VISIBLE
            }
            if (productZoomImageBinding.imagePager.currentItem == 0) {
                productZoomImageBinding.closeButton.visibility = View.GONE
                productZoomImageBinding.nextButton.visibility = View.VISIBLE
            }

        }
        productZoomImageBinding.nextButton.setOnClickListener {
            // After the step, visibility is worked out from the new item. With 3 images, moving
            // from 1 to 2 shows close, and because 2 + 1 equals 3 it hides next.
            if (productZoomImageBinding.imagePager.currentItem < (images?.size ?: 0)) {
                productZoomImageBinding.imagePager.currentItem += 1
            }
            if (productZoomImageBinding.imagePager.currentItem == 0) {
                productZoomImageBinding.closeButton.visibility = View.GONE
            }
            if (productZoomImageBinding.imagePager.currentItem > 0) {
                productZoomImageBinding.closeButton.visibility = View.VISIBLE

            }
            if (productZoomImageBinding.imagePager.currentItem + 1 == (images?.size ?: 0)) {
                productZoomImageBinding.nextButton.visibility = View.GONE
            }
        }

        // Any touch on this view leaves the zoom screen.
        productZoomImageBinding.previousButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN
                && activity != null
                && requireActivity().fragmentManager != null
            ) {
                // The exit animation is set first, and then this fragment is popped from the
                // activity's support back stack.
                requireActivity().overridePendingTransition(
                    0,
                    R.anim.scale_down_to_centre
                )
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            false
        }

    }

    override fun getAnalyticsScreen() = AnalyticsPage.ProductImageZoomPage

    private fun readArguments() {
        // A missing string key falls back to an empty string and a missing position to 0. With no
        // arguments bundle, every field keeps its default.
        val bundle = arguments
        bundle?.let {
            productName = it.getString("name", "")
            sku = it.getString("sku", "")
            finalPrice = it.getString("finalPrice", "")
            images = it.getStringArrayList("images")
            position = it.getInt("position", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_zoomimage_page
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setUseDataBinding(true)
        // The arguments are read before the base class builds the view, so images and position are
        // already set when onViewCreated sets up the pager.
        readArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast relies on the base class having created the view with data binding, which was
        // turned on in onCreateView.
        productZoomImageBinding = dataBinding as ProductZoomBinding

        setupViewPager()
    }
}
