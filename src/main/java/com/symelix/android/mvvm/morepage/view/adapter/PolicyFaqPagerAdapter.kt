/*
 * Builds one ViewPager page per entry of the tab item's pageContents. Each page is a vertical list
 * of that entry's FAQ data, shown through PolicyFaqAdapter. Page titles come from each entry's
 * header, and a null tab item or a null list gives no pages.
 */
package com.symelix.android.mvvm.morepage.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.symelix.android.R
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem

class PolicyFaqPagerAdapter(private val tabItem: TabMoreOptionItem?) : PagerAdapter() {
    /**
     * Pages are keyed by their root view, which instantiateItem returns as the page object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return tabItem?.pageContents?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Gives an empty title when the list is missing, too short, or the entry or its header is
        // null; e.g. with two entries, position 2 gives "".
        return if (tabItem?.pageContents != null && tabItem.pageContents!!.size > position && tabItem.pageContents!![position] != null && tabItem.pageContents!![position]!!.header != null
        ) {
            tabItem.pageContents!![position]!!.header!!
        } else "";
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = LayoutInflater.from(container.context)
            .inflate(R.layout.policy_faq_pager_item, container, false)
        populatePage(v, position)
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RecyclerView)
    }

    private fun populatePage(view: View, position: Int) {
        val rcPolicyFaqList = view.findViewById<RecyclerView>(R.id.policy_faq_recycler_view)!!
        rcPolicyFaqList.layoutManager = LinearLayoutManager(view.context)
        val policyFaqList =
            tabItem!!.pageContents!![position]!!.data
        // The adapter also gets this RecyclerView so it can scroll it when a row is bound
        // expanded.
        rcPolicyFaqList.adapter = PolicyFaqAdapter(policyFaqList, rcPolicyFaqList)
    }
}
