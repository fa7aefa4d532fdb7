/*
 * Runs a filter page over the inherited product listing. loadFilters copies the filter groups and
 * their selected keys out of the last posted response. Each toggle edits selectedFilterKeys and
 * calls fetchFilteredProducts, which builds a new query string, refetches and sets filters back to
 * null, so loadFilters has to run again once the new value arrives. The chosen group is tracked by
 * both index and name, and getCurrentSubFilters re-finds the index from the name each time, so the
 * selection survives the list being replaced. Integer codes written to loadingState tell the host
 * which UI step to take.
 */
package com.symelix.android.mvvm.shaya.view_model.listing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.mvvm.shaya.model.listing.Filter
import com.symelix.android.mvvm.shaya.model.listing.SubFilter

class ShayaListingFilterViewModel(application: Application) : ShayaListingCommonViewModel(application) {

    /**
     * Null means not loaded; the getters then report 0 or null.
     */
    private var filters: ArrayList<Filter>? = null
    /**
     * Position of the last toggled sub-filter within the current group, -1 before any toggle.
     */
    private var subFilterIndex = -1
    /**
     * -1 means no group chosen yet; syncSelectedFilter then picks group 0.
     */
    private var selectedFilterIndex = -1
    /**
     * Kept so the same group can be found by name after filters is rebuilt from a new response.
     */
    private var selectedFilterName = ""
    /**
     * These keys become the filter: [...] argument of the query; loadFilters replaces the whole
     * list with the server's selected flags.
     */
    private var selectedFilterKeys: ArrayList<Int>? =
        ArrayList()
    /**
     * Appended verbatim after the other getProducts arguments; blank means nothing is appended.
     */
    private var queryParams: String? = null
    private var sortKey = ""
    private var selectedSortIndex = -1
    /**
     * Holds text such as "(3 Items)", set by updateItemCount.
     */
    private val itemCountLabel = MutableLiveData("")

    companion object

    /**
     * No break, so if names repeat the last match wins; when nothing matches, selectedFilterIndex
     * keeps its old value.
     */
    private fun findFilterIndex(filters: ArrayList<Filter>?, name: String) {
        filters?.forEachIndexed { index, filter ->
            if (AppUtils.isNotBlank(filter?.name) && name.equals(filter?.name, ignoreCase = true)) {
                selectedFilterIndex = index
            }
        }
    }

    /**
     * Walks every group's sub-filters in order; a selected sub-filter with a null key contributes
     * 0.
     */
    private fun collectSelectedKeys(filters: ArrayList<Filter>?): ArrayList<Int> {
        val result = ArrayList<Int>()
        filters?.forEach { filter ->
            filter?.subFilters?.forEach { subFilter ->
                if (subFilter?.isSelected == true) {
                    result.add(subFilter.key ?: 0)
                }
            }
        }
        return result
    }

    /**
     * Only acts when filters is non-empty and the index is in range. At -1 it picks and flags
     * group 0. Otherwise it flags the first group whose name matches selectedFilterName,
     * case-insensitively. The return exits the whole function at that first match, because forEach
     * is inline.
     */
    private fun syncSelectedFilter() {
        filters?.let {
            if (it.isNotEmpty() && it.size > selectedFilterIndex) {
                if (selectedFilterIndex == -1) {
                    selectedFilterIndex = 0
                    // Throws if the first group has no name.
                    selectedFilterName = it[0]?.name!!
                    it[selectedFilterIndex]?.isSelected = true
                } else {
                    it.forEachIndexed { index, filter ->
                        if (filter?.name.equals(selectedFilterName, ignoreCase = true)) {
                            selectedFilterIndex = index
                            it[index]?.isSelected = true
                            return
                        }
                    }
                }
            }
        }
    }

    fun getItemCountLabel(): MutableLiveData<String> {
        return itemCountLabel
    }

    fun getFilterCount() = filters?.size ?: 0

    fun getSuperFilterName(index: Int) = filters?.get(index)?.name

    fun getSubFilterCount() = getCurrentSubFilters()?.size ?: 0

    fun getSubFilterName(index: Int) = getCurrentSubFilters()?.get(index)?.name

    fun isSubFilterSelected(index: Int) = getCurrentSubFilters()?.get(index)?.isSelected == true

    fun getSuperFilterColor(index: Int): Int {
        // Needs loadFilters to have run and the group's isSelected to be set; otherwise the !!
        // throws.
        return if (filters?.get(index)?.isSelected!!) getApplication<MainApplication>().getColor(R.color.white) else getApplication<MainApplication>().getColor(
            R.color.light_gray
        )
    }

    fun getSubFilterColor(index: Int): Int {
        return if (isSubFilterSelected(index)) getApplication<MainApplication>().getColor(R.color.app_rate_color) else getApplication<MainApplication>().getColor(
            R.color.faded_colorff
        )
    }

    fun getSubFilterTextColor(index: Int): Int {
        return if (isSubFilterSelected(index)) getApplication<MainApplication>().getColor(R.color.grey_800) else getApplication<MainApplication>().getColor(
            R.color.faded_colorff
        )
    }

    /**
     * The tick shown beside a selected sub-filter; 0 leaves the option without an icon.
     */
    fun getIcon(index: Int): Int = if (isSubFilterSelected(index)) R.drawable.filter_right_tick else 0

    fun closeFilterPage() {
        loadingState.value = 4
    }

    fun openFilterPage() {
        loadingState.value = 5
    }

    fun openSortSheet() {
        loadingState.value = 6
    }

    /**
     * Example: with group 0 selected, choosing 2 clears group 0's flag, flags group 2 and makes
     * its name the selected name, which later lookups re-find. Choosing the current index does
     * nothing.
     */
    fun selectSuperFilter(index: Int) {
        if (selectedFilterIndex != index) {
            filters?.let {
                if (it.isNotEmpty()) {
                    if (it.size > selectedFilterIndex) {
                        selectedFilterName = it[selectedFilterIndex]?.name!!
                        it[selectedFilterIndex]?.isSelected = false
                    }
                    if (it.size > index) {
                        selectedFilterName = it[index]?.name!!
                        it[index]?.isSelected = true
                        selectedFilterIndex = index
                    }
                }
            }
        }
    }

    fun selectSubFilter(index: Int) {
        toggleSubFilter(index)
    }

    /**
     * Example: keys [12, 15] and blank queryParams give "...visibility: shaya, filter: [12,15])"
     * followed by the field list. With no keys the filter argument is left out, and queryParams,
     * when present, comes right after the visibility value.
     */
    fun fetchFilteredProducts() {
        // Dropping the cached groups makes loadFilters rebuild them from the response this fetch
        // posts.
        filters = null
        val filter = joinSelectedKeys()
        val query = if (AppUtils.isNotBlank(queryParams)) {
            if (filter.isEmpty()) {
                "{getProducts(media_types: [\"base\"], visibility:shaya$queryParams){url count filters{name filterType subfilters{name key url count selected}}}}"
            } else {
                "{getProducts(media_types: [\"base\"], visibility: shaya, filter: [$filter]$queryParams" +
                        "){url count filters{name filterType subfilters{name key url count selected}}}}"
            }
        } else {
            if (filter.isEmpty()) {
                "{getProducts(media_types: [\"base\"], visibility:shaya){url count filters{name filterType subfilters{name key url count selected}}}}"
            } else {
                "{getProducts(media_types: [\"base\"], visibility: shaya, filter: [$filter])" +
                        "{url count filters{name filterType subfilters{name key url count selected}}}}"
            }
        }
        fetchProducts(query)
    }


    private fun addSelectedKey(key: Int) {
        selectedFilterKeys!!.add(key)
    }

    private fun removeSelectedKey(key: Int) {
        selectedFilterKeys!!.remove(key)
    }

    /**
     * Example: [3, 7, 9] gives "3,7,9"; a null or empty list gives "".
     */
    fun joinSelectedKeys(): String {
        val sb = StringBuilder()
        if (selectedFilterKeys != null) {
            if (selectedFilterKeys!!.size > 0) {
                val iterator = selectedFilterKeys!!.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    sb.append(key)
                    if (iterator.hasNext()) {
                        sb.append(",")
                    }
                }
            } else {
                sb.append("")
            }
        } else {
            sb.append("")
        }
        return sb.toString()
    }

    fun getSortKey() = sortKey

    fun setSortKey(value: String) {
        sortKey = value
    }

    /**
     * The index is set to 0, but selectedFilterName is kept, so getCurrentSubFilters moves back to
     * the named group. With the keys cleared, the refetch carries only queryParams.
     */
    fun resetFilters() {
        subFilterIndex = -1
        selectedFilterIndex = 0
        selectedFilterKeys!!.clear()
        fetchFilteredProducts()
        loadingState.value = 1
    }

    fun getSelectedSortIndex(): Int = selectedSortIndex

    fun setSelectedSortIndex(value: Int) {
        selectedSortIndex = value
        loadingState.value = 7
    }

    /**
     * Reverse of joinSelectedKeys: "3,7" adds 3 and 7 to the keys already held. A part that is not
     * an integer makes parseInt throw NumberFormatException.
     */
    fun restoreSelectedKeys(strFilters: String) {
        val regex = ","
        if (strFilters.isNotEmpty()) {
            val keys = strFilters.split(regex)
            keys.forEach {
                selectedFilterKeys!!.add(Integer.parseInt(it))
            }
        }
    }

    fun clearQueryParams() {
        queryParams = ""
    }

    /**
     * Each call first runs syncSelectedFilter and then re-looks up the index by name. Returns null
     * when filters is not loaded or the index is out of range.
     */
    fun getCurrentSubFilters(): ArrayList<SubFilter?>? {
        syncSelectedFilter()
        findFilterIndex(filters, selectedFilterName)
        if (!filters.isNullOrEmpty() && filters!!.size > selectedFilterIndex) {
            return filters!![selectedFilterIndex]?.subFilters
        }
        return null
    }

    fun getSelectedFilterIndex() = selectedFilterIndex

    fun getSubFilterIndex() = subFilterIndex

    fun setSubFilterIndex(index: Int) {
        subFilterIndex = index
    }

    /**
     * Example: counts 0 and 1 give "(0 Item)" and "(1 Item)", and 5 gives "(5 Items)". Reads the
     * LiveData value, so it reflects only a response that has already been delivered.
     */
    fun updateItemCount() {
        val count =
            getProducts2()?.count ?: 0
        itemCountLabel.value = "($count ${if (count > 1) "Items)" else "Item)"}"
    }

    fun setQueryParams(params: String?) {
        queryParams = params
    }

    fun getQueryParams(): String? = queryParams

    /**
     * Passes filters even when it is null, unlike applyFilters.
     */
    fun publishFilterSelection() {
        sessionRepository.trackFilterSelected(filters, itemCountLabel.value ?: "")
    }

    fun applyFilters() {
        filters?.let {
            sessionRepository.trackFilterSelection(it, itemCountLabel.value ?: "")
        }
    }

    /**
     * The key is removed if the server marked this sub-filter selected, and added otherwise. The
     * local isSelected flag is left alone, and the refetched response's flags take over after
     * loadFilters. Throws if the sub-filter has no key.
     */
    fun toggleSubFilter(id: Int) {
        subFilterIndex = id
        val subFilters = getCurrentSubFilters() ?: return
        val filterId = subFilters[subFilterIndex]?.key!!
        if (subFilters[subFilterIndex]?.isSelected == true) {
            removeSelectedKey(filterId)
        } else {
            addSelectedKey(filterId)
        }
        fetchFilteredProducts()
        loadingState.value = 1
    }

    /**
     * Does nothing while filters is already loaded, so it only takes effect after
     * fetchFilteredProducts has cleared it. For groups whose filterType is "boolean", every
     * sub-filter's name is overwritten with the group's name.
     */
    fun loadFilters() {
        if (filters == null) {
            val products =
                getProductsLiveData().value?.data?.products
            if (products != null) {
                filters = products.filters?.filterNotNull()?.let { ArrayList(it) }
                selectedFilterKeys = collectSelectedKeys(filters)
                filters?.forEach {
                    val title = it?.name
                    if (it?.filterType.equals("boolean", ignoreCase = true)) {
                        it?.subFilters?.forEach {
                            it?.name = title
                        }
                    }
                }
            } else {
                // Stays null so a later call can try again once a response has arrived.
                filters = null
            }
        }
    }

}
