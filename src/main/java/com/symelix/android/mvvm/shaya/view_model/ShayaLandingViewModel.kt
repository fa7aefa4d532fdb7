/*
 * Holds the landing page's widget list and the current selection, and reports user actions to the
 * screen as integer codes on eventData. fetchShayaWidgets loads a ShayaWidgetsModel from
 * ShayaRepository on ioContext and posts it to widgetsModel. Every getter reads that posted value,
 * so before the first post the counts are 0 and the lookups return null. Each select method sends
 * a tracking call to sessionRepository, stores the widget and item index, and then sets eventData.
 * Indexes are not range-checked: List.get throws IndexOutOfBoundsException for an index past the
 * end.
 */
package com.symelix.android.mvvm.shaya.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.shaya.ShayaRepository
import com.symelix.android.mvvm.shaya.model.landing.Banner
import com.symelix.android.mvvm.shaya.model.landing.Category
import com.symelix.android.mvvm.shaya.model.landing.Collection
import com.symelix.android.mvvm.shaya.model.landing.GridItem
import com.symelix.android.mvvm.shaya.model.landing.Item
import com.symelix.android.mvvm.shaya.model.landing.Offer
import com.symelix.android.mvvm.shaya.model.landing.ShayaWidgetsModel
import com.symelix.android.mvvm.shaya.model.landing.Widget
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShayaLandingViewModel(
    application: Application
) : BaseViewModel2(application) {

    /**
     * Starts at 0, so an observer that attaches before any action receives 0 first.
     */
    private val eventData = MutableLiveData(0)

    private val widgetsModel = MutableLiveData<ShayaWidgetsModel?>()

    /**
     * -1 means nothing has been selected yet. selectedWidget is shared by every item kind, so it
     * holds the widget from whichever select call ran last.
     */
    private var selectedWidget: Int = -1
    private var selectedCategory: Int = -1
    private var selectedCollection: Int = -1
    private var selectedOffer: Int = -1
    private var selectedBanner: Int = -1
    private var selectedGridItem: Int = -1

    private var sortKey: String? = null

    /**
     * Picks the list that matches the widget type string and joins that item's filters. An unknown
     * or null type gives an empty string. The !! operators throw NullPointerException if the
     * widgets are not loaded yet or the widget lacks that list.
     */
    fun getSelectedFilters(type: String?, widgetIndex: Int, itemIndex: Int): String {
        return when(type) {
           "shaya_grid" -> joinSelectedFilters(getWidget(widgetIndex)!!.grid_items!![itemIndex].filters)
           "shaya_collections" -> joinSelectedFilters(getWidget(widgetIndex)!!.collections!![itemIndex].filters)
           "shaya_offers" -> joinSelectedFilters(getWidget(widgetIndex)!!.offers!![itemIndex].filters)
           "shaya_banners" -> joinSelectedFilters(getWidget(widgetIndex)!!.banner!![itemIndex].filters)
           "shaya_circular_categories" -> joinSelectedFilters(getWidget(widgetIndex)!!.categories!![itemIndex].filters)
            else -> ""
        }
    }

    /**
     * Runs the repository call off the main thread and publishes with postValue, because setValue
     * may only be called on the main thread. The returned Job lets a caller cancel or join the
     * fetch.
     */
    fun fetchShayaWidgets(): Job = viewModelScope.launch (ioContext) {
        widgetsModel.postValue(ShayaRepository.getShayaWidgets())
    }

    /**
     * The sort string is passed only to trackHomePageView; the refetch takes no argument.
     */
    fun applySortOption(sort: String?) {
        sessionRepository.trackHomePageView(sort)
        fetchShayaWidgets()
    }

    /**
     * Joins the values with commas and no trailing separator. For example, [3, null, 7] gives
     * "3,null,7", because StringBuilder.append writes a null element as "null". A null or empty
     * list gives an empty string.
     */
    private fun joinSelectedFilters(list: List<Int?>?): String {
        val sb = StringBuilder()
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                sb.append(list[i])
                if (i != list.size - 1) {
                    sb.append(",")
                }
            }
        } else {
            sb.append("")
        }
        return sb.toString()
    }

    /**
     * Tracking runs before the indices change, and eventData is set last, so an observer that
     * reads getSelected* sees both new indices. Every select method keeps this order.
     */
    fun selectCategory(widgetIndex: Int, categoryIndex: Int) {
        sessionRepository.trackHomeCategoryBlock(widgetIndex, getCategoryId(widgetIndex, categoryIndex))
        selectedWidget = widgetIndex
        selectedCategory = categoryIndex
        // The codes are category 7, collection 6, offer 5, grid item 4, banner 3, show-all 2 and
        // sort key 1.
        eventData.value = 7
    }

    fun selectCollection(widgetIndex: Int, collectionIndex: Int) {
        sessionRepository.trackHomeCollectionClick(widgetIndex, getCollectionId(widgetIndex, collectionIndex))
        selectedWidget = widgetIndex
        selectedCollection = collectionIndex
        eventData.value = 6
    }

    fun selectGridItem(widgetIndex: Int, gridItemIndex: Int) {
        sessionRepository.trackGridItemSelected(widgetIndex, getGridItemId(widgetIndex, gridItemIndex))
        selectedWidget = widgetIndex
        selectedGridItem = gridItemIndex
        eventData.value = 4
    }

    fun selectOffer(widgetIndex: Int, offerIndex: Int) {
        sessionRepository.trackHomeOfferClick(widgetIndex, getOfferCode(widgetIndex, offerIndex))
        selectedWidget = widgetIndex
        selectedOffer = offerIndex
        eventData.value = 5
    }

    fun selectBanner(widgetIndex: Int, bannerIndex: Int) {
        sessionRepository.trackHomeBannerClick(getBannerUrl(widgetIndex, bannerIndex))
        selectedWidget = widgetIndex
        selectedBanner = bannerIndex
        // The indices are stored even for a banner that is not selectable, but the event fires
        // only when isSelectable is true. A null widget or banner list also skips the event.
        if (getWidget(widgetIndex)?.banner?.get(bannerIndex)?.isSelectable == true) {
            eventData.value = 3
        }
    }

    /**
     * Tracks the video play and keeps the new term only in this view model.
     */
    fun setSortKey(term: String?) {
        sessionRepository.trackHomePlayVideo()
        sortKey = term
        eventData.value = 1
    }

    /**
     * Tracks the action and emits 2 without resetting any stored selection index.
     */
    fun resetFilters() {
        sessionRepository.trackHomeShowAll()
        eventData.value = 2
    }

    /**
     * These lookups use ?. through the widget and its list, so a missing widget or list gives
     * null, but an out-of-range item index still throws.
     */
    fun getCategoryName(widgetIndex: Int, categoryIndex: Int): String?
        =  getCategory(widgetIndex, categoryIndex)?.name
    fun getCategoryId(widgetIndex: Int, categoryIndex: Int): String?
        =  getCategory(widgetIndex, categoryIndex)?.id
    fun getSelectedCategory(): Int = selectedCategory
    fun getCategoryCount(widgetIndex: Int): Int {
        return getCategories(widgetIndex)?.size ?: 0
    }

    fun getCollectionName(widgetIndex: Int, collectionIndex: Int): String?
        =  getCollections(widgetIndex)?.get(collectionIndex)?.name
    fun getCollectionId(widgetIndex: Int, collectionIndex: Int): String?
        =  getCollections(widgetIndex)?.get(collectionIndex)?.id
    fun getSelectedCollection(): Int = selectedCollection
    fun getCollectionCount(widgetIndex: Int): Int
        = getCollections(widgetIndex)?.size ?: 0

    fun getGridItemName(widgetIndex: Int, gridItemIndex: Int): String?
            =  getGridItems(widgetIndex)?.get(gridItemIndex)?.name
    fun getGridItemId(widgetIndex: Int, gridItemIndex: Int): String?
            =  getGridItems(widgetIndex)?.get(gridItemIndex)?.id
    fun getGridItemCount(widgetIndex: Int)
        = getGridItems(widgetIndex)?.size ?: 0
    fun getSelectedGridItem(): Int = selectedGridItem

    fun getBannerName(widgetIndex: Int, bannerIndex: Int): String?
            =  getWidget(widgetIndex)?.banner?.get(bannerIndex)?.name
    fun getSelectedBanner(): Int = selectedBanner
    fun getBannerUrl(widgetIndex: Int, bannerIndex: Int): String?
        = getWidget(widgetIndex)?.banner?.get(bannerIndex)?.url
    fun getBannerCount(widgetIndex: Int): Int
        = getWidget(widgetIndex)?.banner?.size ?: 0

    /**
     * The offer's name comes from its image field, and its code comes from title.
     */
    fun getOfferName(widgetIndex: Int, offerIndex: Int): String?
            =  getOffers(widgetIndex)?.get(offerIndex)?.image
    fun getSelectedOffer(): Int = selectedOffer
    fun getOfferCode(widgetIndex: Int, offerIndex: Int): String?
            =  getOffers(widgetIndex)?.get(offerIndex)?.title
    fun getOfferCount(widgetIndex: Int)
        =  getOffers(widgetIndex)?.size ?: 0

    fun getItemCount(widgetIndex: Int)
        = getItems(widgetIndex)?.size ?: 0
    fun getItemTitle(widgetIndex: Int, itemIndex: Int): String?
            =  getItems(widgetIndex)?.get(itemIndex)?.title
    fun getItemCode(widgetIndex: Int, itemIndex: Int): String?
            =  getItems(widgetIndex)?.get(itemIndex)?.code

    /**
     * Reads the last posted model. Because postValue applies the change later on the main thread,
     * this stays 0 for a short time even after the fetch returns.
     */
    fun getWidgetCount(): Int {
        return widgetsModel.value?.widgets?.size ?: 0
    }
    fun getSelectedWidget(): Int = selectedWidget
    fun getWidgetTitle(widgetIndex: Int): String? = widgetsModel.value?.widgets?.get(widgetIndex)?.widgetTitle
    fun getWidget(widgetIndex: Int): Widget? = widgetsModel.value?.widgets?.get(widgetIndex)
    fun getSortKey() = sortKey
    /**
     * Returns the MutableLiveData itself, so callers can write codes to it as well as observe it.
     */
    fun getEventData(): MutableLiveData<Int> = eventData
    fun getWidgetsModel(): MutableLiveData<ShayaWidgetsModel?> = widgetsModel

    private fun getCategory(widgetIndex: Int, categoryIndex: Int): Category? = getCategories(widgetIndex)?.get(categoryIndex)
    fun getCategories(widgetIndex: Int): List<Category>? = getWidget(widgetIndex)?.categories
    private fun getCollections(widgetIndex: Int): List<Collection>? = getWidget(widgetIndex)?.collections
    private fun getGridItems(widgetIndex: Int): List<GridItem>? = getWidget(widgetIndex)?.grid_items
    private fun getOffers(widgetIndex: Int): List<Offer>? = getWidget(widgetIndex)?.offers
    /**
     * Reads widgetsModel directly rather than through getWidget, which gives the same widget.
     */
    private fun getItems(widgetIndex: Int): List<Item>? = widgetsModel.value?.widgets?.get(widgetIndex)?.items
    companion object
}
