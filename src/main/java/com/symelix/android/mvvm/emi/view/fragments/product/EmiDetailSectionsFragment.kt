/*
 * Shows one EMI option as a tabbed pager of detail pages, taking the option from the "emi_options"
 * argument. onViewCreated first binds the tab and pager views and registers this fragment as the
 * tab listener. It then builds an adapter with one EmiDetailsFragment per non-null list and links
 * the tabs to the pager only when at least one page exists. Last, it replaces each tab with an
 * inflated custom view. styleTab sets each tab's icon and text colour on first setup and on every
 * selection change, and the adapter stored in pagerAdapter gives setupTabs the tab titles.
 */
package com.symelix.android.mvvm.emi.view.fragments.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter
import com.symelix.android.mvvm.emi.model.BaseEmiDetail
import com.symelix.android.mvvm.emi.model.EmiOption
import com.symelix.android.mvvm.emi.view.fragments.EmiDetailsFragment
import com.symelix.android.mvvm.emi.viewmodel.product.ProductAnalyticsViewModel
import com.google.android.material.tabs.TabLayout

class EmiDetailSectionsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {


    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    /**
     * Set only by createPagerAdapter; setupTabs reads titles from it with !!, so it must run after
     * the adapter is built.
     */
    private var pagerAdapter: FragmentTabAdapter? = null
    /**
     * Created on first use, which is the first trackEvent call from styleTab, and scoped to this
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProductAnalyticsViewModel::class.java)
    }

    override fun isTitleHidden(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.EMI_DETAILS_SECTION_PAGE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_emi_detail_sections
    }

    /**
     * Every page gets its own list plus the option's emiType under the same two keys, so all tabs
     * of one option share that title.
     */
    private fun createOptionFragment(emiOption: ArrayList<BaseEmiDetail>, title: String?): EmiDetailsFragment {
        val emiDetailsFragment = EmiDetailsFragment()
        val bundle = Bundle()
        bundle.putString("emi_option_details_title", title)
        bundle.putParcelableArrayList("emi_option_details", emiOption)
        emiDetailsFragment.arguments = bundle
        return emiDetailsFragment
    }

    /**
     * Tabs are added in a fixed order and only for non-null lists, so indices shift: if emiProcess
     * is null, Details is index 0 and T&C index 1; a null option yields an adapter with count 0.
     */
    private fun createPagerAdapter(selectedEmiOption: EmiOption?): FragmentTabAdapter {
        val adapter = FragmentTabAdapter(childFragmentManager)
        pagerAdapter = adapter

        val details = selectedEmiOption?.emiDetails
        val process = selectedEmiOption?.emiProcess
        val terms = selectedEmiOption?.emiTerms
        val type = selectedEmiOption?.emiType

        if (details != null) adapter.addFragment(createOptionFragment(details, type), "Details")
        if (process != null) adapter.addFragment(createOptionFragment(process, type), "Process")
        if (terms != null) adapter.addFragment(createOptionFragment(terms, type), "T&C")

        return adapter
    }

    private fun bindViews(view: View) {
        tabLayout = view.findViewById(R.id.tabs)
        viewPager = view.findViewById(R.id.viewpager)
        // The listener is registered before setupWithViewPager, so early selection callbacks can
        // reach styleTab while tabs have no custom view yet; styleTab does nothing for a null
        // view.
        tabLayout?.addOnTabSelectedListener(this)
    }

    private fun setupTabs() {
        // Relies on setupWithViewPager having already created one tab per adapter page, so index i
        // here matches getPageTitle(i).
        val tabCount = tabLayout!!.tabCount
        for (i in 0 until tabCount) {
            val customView = LayoutInflater.from(context)
                .inflate(R.layout.item_tab_emi_detail, tabLayout, false)

            val title = customView.findViewById<TextView>(R.id.tv_title)!!
            title.text = pagerAdapter!!.getPageTitle(i)

            // Index 0 is drawn as selected to match the pager's first page, which also logs that
            // tab's analytics event once on setup.
            val style = when(i) {
                0 -> styleTab(customView, true)
                else -> styleTab(customView, false)
            }

            tabLayout?.getTabAt(i)?.customView = style
        }
    }

    // Picks the tab icon and text colour from the tab title; selecting a tab also logs its analytics event.
    private fun styleTab(view: View?, selected: Boolean): View? {
        view?.let {
            val icon = view.findViewById<AppCompatImageView>(R.id.iv_icon)!!
            val titleView = view.findViewById<TextView>(R.id.tv_title)!!
            val title = titleView.text.toString()
            // These strings must match the titles passed to addFragment exactly; any other title
            // gives 0, which leaves the layout's icon unchanged.
            val iconResId = when (title) {
                "Details" -> {
                    if (selected) viewModel.trackEvent(AnalyticsEvent.PDP_EMI_DETAILS)
                    if (selected) R.drawable.ic_tab_emi_details_selected
                    else R.drawable.ic_tab_emi_details_unselected
                }
                "Process" -> {
                    if (selected) viewModel.trackEvent(AnalyticsEvent.PDP_EMI_PROCESS)
                    if (selected) R.drawable.ic_tab_emi_process_selected
                    else R.drawable.ic_tab_emi_process_unselected
                }
                "T&C" -> {
                    if (selected) viewModel.trackEvent(AnalyticsEvent.PDP_EMI_TNC)
                    if (selected) R.drawable.ic_tab_emi_tnc_selected
                    else R.drawable.ic_tab_emi_tnc_unselected
                }
                else -> {
                    0
                }
            }

            if (iconResId != 0) {
                val icIcon = ContextCompat.getDrawable(it.context, iconResId)
                icon.setImageDrawable(icIcon)
            }
            // Colour depends only on the selected flag, so an unrecognised title still gets the
            // right text colour.
            val colorId = when (selected) {
                true -> R.color.blue_grey_600
                else -> R.color.grey_600fff
            }
            titleView.setTextColor(ContextCompat.getColor(it.context, colorId))
        }
        return view
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.select()
        styleTab(tab.customView, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        styleTab(tab.customView, false)
    }

    /**
     * Reselecting a tab leaves its style unchanged and logs no second analytics event.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)

        val selectedEmiOption: EmiOption? = arguments?.getParcelable("emi_options")
        val adapter = createPagerAdapter(selectedEmiOption)
        val tabsCount = adapter.count

        // With zero tabs the pager gets no adapter and the tab strip stays empty.
        if (tabsCount > 0) {
            viewPager!!.adapter = adapter
            // ViewPager keeps one page on each side by default, which already covers one or two
            // tabs; with three, raising the limit keeps every page alive while switching.
            if (tabsCount > 2) viewPager!!.offscreenPageLimit = tabsCount
            tabLayout!!.setupWithViewPager(viewPager)
            setupTabs()
        }
    }
}
