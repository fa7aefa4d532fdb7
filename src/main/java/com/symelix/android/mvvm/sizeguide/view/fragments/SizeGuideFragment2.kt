/*
 * Shows a size guide as swipeable tabs. Arguments go into SizeGuideViewModel in onCreate, and the
 * fetch starts in onActivityCreated. When the model arrives, the LiveData observer builds the
 * ViewPager and tab strip. Views are bound in onViewCreated, which runs before onActivityCreated,
 * so tabs and the pager exist when setupViewPager runs. The view model also holds the selected
 * type: it picks the opening page and is updated on every page change.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuidePagerAdapter
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

open class SizeGuideFragment2 :
    BaseFragment(), ViewPager.OnPageChangeListener {
    /**
     * Scoped to this fragment via ViewModelProviders.of(this), so every call here uses the same
     * instance; it is first created in readArguments during onCreate.
     */
    private val viewModel: SizeGuideViewModel by lazy {
        ViewModelProviders.of(this).get(SizeGuideViewModel::class.java)
    }
    private lateinit var sizeGuideViewPager: ViewPager
    private var progressDialog: Dialog? = null
    lateinit var tabs: PagerSlidingTabStrip

    private fun fetchSizeGuide() {
        if (context != null && NetworkUtils.isNetworkAvailable(
                context
            ) && AppUtils.isActivityAlive(activity)
        ) {
            // Observe only once; later calls just trigger a new fetch
            if (!viewModel.sizeGuideData.hasObservers()) {
                // The progress dialog is shown only on the call that registers the data observer;
                // the data and error observers both dismiss it.
                progressDialog =
                    AppUtils.showProgressDialog(activity, "Please wait ...", progressDialog)
                // Bound to viewLifecycleOwner, so delivery stops when the fragment's view is
                // destroyed.
                viewModel.sizeGuideData.observe(viewLifecycleOwner,
                    object : Observer<SizeGuideModel> {
                        override fun onChanged(sizeGuideModel: SizeGuideModel) {
                            showSizeGuide(sizeGuideModel)
                            AppUtils.dismissDialog(progressDialog)
                        }
                    })
            }
            viewModel.fetchData()
            viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(errorMessage: String?) {
                    AppUtils.dismissDialog(progressDialog)
                }
            })
        } else {
            // Without a context, network or live activity, a retry of this whole method is handed
            // to the inherited setHandler.
            setHandler {
                fetchSizeGuide()
            }
        }
    }

    private fun showSizeGuide(model: SizeGuideModel) {
        // Stored on the view model so onPageSelected can map a page position back to its size
        // guide entry.
        viewModel.sizeGuideModel = model
        AppUtils.dismissDialog(progressDialog)
        setupViewPager(model)
    }

    private fun setupViewPager(model: SizeGuideModel) {
        val sizeGuidePagerAdapter = SizeGuidePagerAdapter(childFragmentManager, viewModel)
        val rubik = Typeface.createFromAsset(context?.assets, "font/RobotoCondensed-Light.ttf") as Typeface
        // Converts 4 dp to pixels, e.g. 8 px at a display density of 2.0.
        val marginInPixels = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, resources.displayMetrics
        ).toInt()
        sizeGuideViewPager.pageMargin = marginInPixels
        tabs.setAllCaps(false)
        tabs.setShouldExpand(true)
        tabs.setBackgroundColor(resources.getColor(R.color.grape))
        tabs.setTypeface(rubik, Typeface.BOLD)
        tabs.setTabTypefaceInActiveStyle(Typeface.NORMAL)
        tabs.setTabTypefaceActiveStyle(Typeface.BOLD)
        sizeGuideViewPager.adapter = sizeGuidePagerAdapter
        // Keeps every page alive, so no page is recreated when switching tabs.
        sizeGuideViewPager.offscreenPageLimit = sizeGuidePagerAdapter.count
        sizeGuideViewPager.addOnPageChangeListener(this)

        // Selects the page whose type equals viewModel.type; if several match the last one wins,
        // and if none match the pager stays on page 0.
        for ((index, value) in model.sizer.sizeGuider!!.withIndex()) {
            if (value.type == viewModel.type) {
                sizeGuideViewPager.currentItem = index
            }
        }
        tabs.setViewPager(sizeGuideViewPager)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fetchSizeGuide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip any item the inflated menu does not contain.
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_wishlist)?.isVisible = false
        menu.findItem(R.id.action_shipping)?.isVisible = false
        menu.findItem(R.id.menu_item_dual_cart)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun bindViews(view: View) {
        tabs = view.findViewById<PagerSlidingTabStrip>(R.id.category_tabs)!!
        sizeGuideViewPager = view.findViewById<ViewPager>(R.id.view_pager)!!
    }

    private fun readArguments() {
        // The arguments must hold "type", "sku" and "gender" strings; a missing bundle or key
        // makes the cast throw.
        val args = arguments as Bundle
        viewModel.let {
            it.type = args.getString("type") as String
            it.sku = args.getString("sku") as String
            it.gender = args.getString("gender") as String
        }
    }

    override fun onPageSelected(position: Int) {
        if (tabs.tabTypefaceStyle == Typeface.NORMAL) {
            tabs.setTabTypefaceActiveStyle(Typeface.BOLD)
        } else {
            tabs.setTabTypefaceInActiveStyle(Typeface.NORMAL)
        }

        // Reads the model stored by showSizeGuide and saves this page's type, so a rebuilt pager
        // opens on this tab; if sizeGuider is null, type becomes the text "null".
        val sizeGuider = viewModel.sizeGuideModel.sizer.sizeGuider?.get(position)
        viewModel.type = sizeGuider?.type.toString()
        tabs.updateTabStyles()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun getPageKey(): String {
        return "sizeGuideFragment"
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.SIZE_GUIDE_PAGE
    }

    override fun getLayoutId(): Int {
        return R.layout.size_guide_layout
    }
}
