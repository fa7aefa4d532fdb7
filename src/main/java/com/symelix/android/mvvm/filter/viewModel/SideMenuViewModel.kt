/*
 * Turns a navigation payload passed in a Bundle into a list of side-menu sections for display, and
 * reports menu actions to the screen and to analytics. initFlows creates the shared event flow.
 * configureParentList then reads the NavBarData and page type, maps each nav section by its type
 * into nested first, second and third level models or into flat banner models, and emits the whole
 * list as a SetParentAdapter event. setNavigation sends navigation requests over the same flow,
 * and trackMenuEvent builds an analytics payload from the stored NavBarData name and page type.
 * initFlows has to run first, because the emitters skip their work while the flow is still null.
 */
package com.symelix.android.mvvm.filter.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.filter.FilterAction
import com.symelix.android.mvvm.filter.NavigationParams
import com.symelix.android.mvvm.filter.model.CarouselBannerModel
import com.symelix.android.mvvm.filter.model.FilterParentData
import com.symelix.android.mvvm.filter.model.FirstLevelData
import com.symelix.android.mvvm.filter.model.LongBannerModel
import com.symelix.android.mvvm.filter.model.SBSecondLevelData
import com.symelix.android.mvvm.filter.model.SBSecondLevelItemData
import com.symelix.android.mvvm.filter.model.SecondLevelData
import com.symelix.android.mvvm.filter.model.SecondLevelItemData
import com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData
import com.symelix.android.mvvm.filter.model.ThirdLevelData
import com.symelix.android.mvvm.filter.model.api.FilterData
import com.symelix.android.mvvm.filter.model.api.NavBarData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds state across calls. The parsed section list, the stored nav payload and the page type stay
 * between configureParentList and later trackMenuEvent calls, so tracking reflects whichever
 * payload was configured last.
 */
class SideMenuViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Null until configureParentList sees the menuSectionData key. Each such call replaces it with
     * a fresh list. A call without that key leaves the previous list in place, and that list is
     * then emitted again.
     */
    private var parentList: MutableList<FilterParentData>? = null
    /**
     * Write side of the event stream, with a private setter. It stays null until initFlows runs.
     * Every emitter in this class uses a safe call, so events sent before then are skipped without
     * any error.
     */
    var mutableEvents: MutableSharedFlow<FilterAction>? = null
        private set
    /**
     * Read-only view over mutableEvents for the screen to collect. The default MutableSharedFlow
     * settings give no replay, so a collector only receives events emitted after it subscribed.
     */
    var events: SharedFlow<FilterAction>? = null
        private set
    /**
     * Kept after configureParentList so trackMenuEvent can prefix the menu path with its name.
     */
    private var navBarData: NavBarData? = null
    /**
     * Read from the PAGE_TYPE string extra. It stays null when that extra is absent, and
     * trackMenuEvent then sends it as the text null.
     */
    private var pageType: String? = null

    /**
     * Builds the section list in the same order as navSectionList, with one FilterParentData per
     * section, and posts it to collectors. A null Bundle, or one without menuSectionData, skips
     * parsing but still emits any list left from an earlier call.
     */
    fun configureParentList(args: Bundle?) {
        if (args != null && args.containsKey("menuSectionData")) {
            // A fresh list on each call, so repeated calls don't pile up sections from earlier
            // payloads.
            parentList = mutableListOf()
            // The safe cast yields null when the value is missing or of another type. In that case
            // the emptiness check below skips all sections, and an empty list is emitted.
            navBarData = args["menuSectionData"] as? NavBarData
            pageType = args.getString("PAGE_TYPE")
            if (!navBarData?.navSectionList.isNullOrEmpty()) {
                navBarData?.navSectionList?.forEach {
                    val getParentData = FilterParentData()
                    getParentData.sectionType = it.sectionType
                    getParentData.title = it.displayName
                    // Both sides are lowercased with the same locale, so matching ignores case: a
                    // section type of Carousel_Banner takes the CAROUSEL_BANNER branch. A null
                    // sectionType becomes the text null and matches no branch. The section is
                    // still added, with only its type and title set.
                    when (it.sectionType.toString().lowercase(Locale.getDefault())) {
                        "BASIC_MENU_ITEM".lowercase(Locale.getDefault()) -> {
                            if (!it.navBlockList.isNullOrEmpty()) {
                                val levelOne = it.navBlockList!!
                                if (levelOne.size % 2 != 0 && levelOne.size > 2) {
                                    for (w in 1..levelOne.size % 2) {
                                        it.navBlockList?.last()
                                    }
                                }
                                // One FirstLevelData per nav block. Its id is the block's name,
                                // and that name is also copied as firstLevelId into every nested
                                // second and third level item, so a tapped item can be traced back
                                // to its top block.
                                val firstLevelDataList = mutableListOf<FirstLevelData>()
                                levelOne.forEach { firstChild ->
                                    run {
                                        val firstLevelData = FirstLevelData()
                                        firstLevelData.displayName = firstChild.displayName
                                        firstLevelData.id = firstChild.name
                                        firstLevelData.url = firstChild.url
                                        firstLevelData.displayImage = firstChild.displayImage
                                        firstLevelData.width = firstChild.imageWidth
                                        firstLevelData.height = firstChild.imageHeight
                                        firstLevelData.landingPageType = firstChild.landingPageType
                                        firstLevelData.visibility = firstChild.visibility
                                        firstLevelData.viewType = firstChild.viewType
                                        firstLevelData.sectionType = firstChild.sectionType
                                        firstLevelData.filterData = firstChild.filterKeys
                                        // Blocks without block items get no SecondLevelData at
                                        // all, so consumers must allow secondLevelData to be
                                        // unset.
                                        if (!firstChild.navBlockItemList.isNullOrEmpty()) {
                                            val secondLevelData = SecondLevelData()
                                            secondLevelData.firstLevelId = firstChild.name
                                            // The first block item fills option one, every later one option two
                                            firstChild.navBlockItemList?.forEachIndexed { index, levelTwoItem ->
                                                run {
                                                    // Created per block item, so an item with no
                                                    // sub-items still fills its option slot, just with
                                                    // an empty list.
                                                    val levelTwoDataList = mutableListOf<SecondLevelItemData>()
                                                    val levelTwo = levelTwoItem.navSubItemList
                                                    if (!levelTwo.isNullOrEmpty()) {
                                                        if (levelTwoItem.sectionType == "BASIC_MENU_ITEM_TAB_1") {
                                                            if (levelTwoItem.navSubItemList != null && levelTwoItem.navSubItemList!!.size % 4 != 0 && levelTwoItem.navSubItemList!!.size > 4) {
                                                                for (w in 1..levelTwoItem.navSubItemList!!.size % 4) {
                                                                    levelTwoItem.navSubItemList?.last()
                                                                }
                                                            }
                                                        } else {
                                                            if (levelTwoItem.navSubItemList != null && levelTwoItem.navSubItemList!!.size % 3 != 0 && levelTwoItem.navSubItemList!!.size > 3) {
                                                                for (w in 1..levelTwoItem.navSubItemList!!.size % 3) {
                                                                    levelTwoItem.navSubItemList?.last()
                                                                }
                                                            }
                                                        }
                                                        // Each sub-item becomes a SecondLevelItemData tagged
                                                        // with both parent names: firstLevelId from the
                                                        // block and secondLevelId from the block item.
                                                        levelTwoItem.navSubItemList?.forEach { subSubItem ->
                                                            run {
                                                                val level2Data =
                                                                    SecondLevelItemData()
                                                                level2Data.id = subSubItem.name
                                                                level2Data.displayName =
                                                                    subSubItem.displayName
                                                                level2Data.width =
                                                                    subSubItem.imageWidth
                                                                level2Data.height =
                                                                    subSubItem.imageHeight
                                                                level2Data.url = subSubItem.url
                                                                level2Data.filterData =
                                                                    subSubItem.filterKeys
                                                                level2Data.landingPageType =
                                                                    subSubItem.landingPageType
                                                                level2Data.visibility =
                                                                    subSubItem.visibility
                                                                level2Data.viewType =
                                                                    subSubItem.viewType
                                                                level2Data.displayImage =
                                                                    subSubItem.displayImage
                                                                level2Data.sectionType =
                                                                    subSubItem.sectionType
                                                                level2Data.firstLevelId =
                                                                    firstChild.name
                                                                level2Data.secondLevelId =
                                                                    levelTwoItem.name
                                                                // Third level entries exist only under sub-items
                                                                // that carry a non-empty navSubItemTwoList.
                                                                // Otherwise levelThreeList on the second level item
                                                                // is not assigned here.
                                                                if (!subSubItem.navSubItemTwoList.isNullOrEmpty()) {
                                                                    val levelThreeList =
                                                                        mutableListOf<ThirdLevelData>()
                                                                    if (subSubItem.navSubItemTwoList != null && subSubItem.navSubItemTwoList!!.size % 3 != 0 && subSubItem.navSubItemTwoList!!.size > 3) {
                                                                        for (w in 1..subSubItem.navSubItemTwoList!!.size % 3) {
                                                                            subSubItem.navSubItemTwoList?.last()
                                                                        }
                                                                    }
                                                                    // Every ThirdLevelData carries the full path of ids
                                                                    // in order: the block name, the block item name and
                                                                    // the sub-item name.
                                                                    subSubItem.navSubItemTwoList?.forEach { levelThree ->
                                                                        run {
                                                                            val level3Data =
                                                                                ThirdLevelData()
                                                                            level3Data.id =
                                                                                levelThree.name
                                                                            level3Data.displayName =
                                                                                levelThree.displayName
                                                                            level3Data.filterData =
                                                                                levelThree.filterKeys
                                                                            level3Data.url =
                                                                                levelThree.url
                                                                            level3Data.landingPageType =
                                                                                levelThree.landingPageType
                                                                            level3Data.visibility =
                                                                                levelThree.visibility
                                                                            level3Data.viewType =
                                                                                levelThree.viewType
                                                                            level3Data.firstLevelId =
                                                                                firstChild.name
                                                                            level3Data.secondLevelId =
                                                                                levelTwoItem.name
                                                                            level3Data.thirdLevelId =
                                                                                subSubItem.name
                                                                            levelThreeList.add(
                                                                                level3Data
                                                                            )
                                                                        }
                                                                    }
                                                                    // Assigned after the loop, so the second level item
                                                                    // gets the complete list in the payload's order.
                                                                    level2Data.levelThreeList =
                                                                        levelThreeList
                                                                }
                                                                // Added whether or not it has a third level, so the
                                                                // list keeps the order of navSubItemList.
                                                                levelTwoDataList.add(level2Data)
                                                            }
                                                        }
                                                    }
                                                    // Only two slots exist, so later items overwrite
                                                    // each other. With three block items, item 0 fills
                                                    // option one and item 1 writes option two. Item 2
                                                    // then replaces all four option two fields.
                                                    if (index == 0) {
                                                        secondLevelData.optionOneType =
                                                            levelTwoItem.sectionType
                                                        secondLevelData.optionOneId =
                                                            levelTwoItem.name
                                                        secondLevelData.optionOne =
                                                            levelTwoItem.displayName
                                                        secondLevelData.optionOneList =
                                                            levelTwoDataList
                                                    } else {
                                                        secondLevelData.optionTwoType =
                                                            levelTwoItem.sectionType
                                                        secondLevelData.optionTwoId =
                                                            levelTwoItem.name
                                                        secondLevelData.optionTwo =
                                                            levelTwoItem.displayName
                                                        secondLevelData.optionTwoList =
                                                            levelTwoDataList
                                                    }
                                                }
                                            }
                                            // Attached after the loop, so the object holds the
                                            // final state of both option slots.
                                            firstLevelData.secondLevelData = secondLevelData
                                        }
                                        // Each block is added whether or not it produced second
                                        // level data, which keeps the block order of navBlockList.
                                        firstLevelDataList.add(firstLevelData)
                                    }
                                }
                                getParentData.list = firstLevelDataList as MutableList<Any>
                            }
                        }

                        "CAROUSEL_BANNER".lowercase(Locale.getDefault()) -> {
                            // Carousel banners are flat: each nav block maps to one
                            // CarouselBannerModel with no nested levels. The block's name is
                            // passed both as the first positional argument and as id.
                            if (!it.navBlockList.isNullOrEmpty()) {
                                val carouselBannerList = mutableListOf<CarouselBannerModel>()
                                it.navBlockList?.forEach { levels ->
                                    run {
                                        carouselBannerList.add(
                                            CarouselBannerModel(
                                                levels.name,
                                                id = levels.name,
                                                displayName = levels.displayName,
                                                displayImage = levels.displayImage,
                                                url = levels.url,
                                                landingPageType = levels.landingPageType,
                                                visibility = levels.visibility,
                                                viewType = levels.viewType,
                                                sectionType = levels.sectionType,
                                                filterData = levels.filterKeys,
                                            )
                                        )
                                    }

                                }
                                getParentData.list = carouselBannerList as MutableList<Any>
                            }
                        }

                        "SHORT_BANNER".lowercase(Locale.getDefault()) -> {
                            if (it.navBlockList != null) {
                                if (it.navBlockList!!.size % 2 == 1 && it.navBlockList!!.size > 1) {
                                    it.navBlockList!!.last()
                                }
                                if (it.navBlockList!!.size >= 1 && it.navBlockList?.isNotEmpty() == true) {
                                    val shortBannerList =
                                        mutableListOf<ShortBannerFirstLevelData>()
                                    // Each block becomes a ShortBannerFirstLevelData whose id and
                                    // name both come from the block's name. Nested data is added
                                    // only when the block has block items.
                                    it.navBlockList?.forEach { levels ->
                                        val blockData = ShortBannerFirstLevelData()
                                        blockData.name = levels.name
                                        blockData.displayName = levels.displayName
                                        blockData.url = levels.url
                                        blockData.displayImage = levels.displayImage
                                        blockData.width = levels.imageWidth
                                        blockData.height = levels.imageHeight
                                        blockData.landingPageType = levels.landingPageType
                                        blockData.visibility = levels.visibility
                                        blockData.viewType = levels.viewType
                                        blockData.sectionType = levels.sectionType
                                        blockData.filterData = levels.filterKeys
                                        blockData.id = levels.name
                                        if (levels.navBlockItemList != null) {
                                            if (!levels.navBlockItemList.isNullOrEmpty()) {
                                                // Created once per block and filled by all of its
                                                // block items, so it reflects every item rather than
                                                // a single one.
                                                val sbSecondLvlData = SBSecondLevelData()
                                                levels.navBlockItemList!!.forEachIndexed { index, item ->
                                                    run {
                                                        val sblvldataList =
                                                            ArrayList<SBSecondLevelItemData>()
                                                        // Block items with a null or empty sub-item list add
                                                        // nothing. The isNotEmpty checks below keep them
                                                        // from touching the title or either list.
                                                        if (item.navSubItemList != null) {
                                                            if (!item.navSubItemList.isNullOrEmpty()) {
                                                                item.navSubItemList!!.forEach { subitem ->
                                                                    run {
                                                                        val sblvlData =
                                                                            SBSecondLevelItemData()
                                                                        sblvlData.id = subitem.name
                                                                        sblvlData.displayName =
                                                                            subitem.displayName
                                                                        sblvlData.displayImage =
                                                                            subitem.displayImage
                                                                        sblvlData.width =
                                                                            subitem.imageWidth
                                                                        sblvlData.height =
                                                                            subitem.imageHeight
                                                                        sblvlData.url =
                                                                            subitem.url
                                                                        sblvlData.sectionType =
                                                                            subitem.sectionType
                                                                        sblvlData.landingPageType =
                                                                            subitem.landingPageType
                                                                        sblvlData.visibility =
                                                                            subitem.visibility
                                                                        sblvlData.viewType =
                                                                            subitem.viewType
                                                                        sblvlData.filterData =
                                                                            subitem.filterKeys
                                                                        sblvlData.firstLevelId =
                                                                            levels.name
                                                                        sblvlData.secondLevelId =
                                                                            item.name
                                                                        sblvldataList.add(
                                                                            sblvlData
                                                                        )
                                                                    }
                                                                }
                                                                // The title is overwritten by each item whose list
                                                                // is non-empty: if items 0 and 1 both have
                                                                // sub-items, the title ends as item 1's display
                                                                // name. Item 0's list is stored in optionTwoList,
                                                                // and any later item's list in optionOneList, with
                                                                // later items replacing earlier ones.
                                                                if (index == 0) {

                                                                    if (sblvldataList.isNotEmpty()) {
                                                                        sbSecondLvlData.title =
                                                                            item.displayName
                                                                        sbSecondLvlData.optionTwoList =
                                                                            sblvldataList
                                                                    }
                                                                } else {

                                                                    if (sblvldataList.isNotEmpty()) {
                                                                        sbSecondLvlData.title =
                                                                            item.displayName
                                                                        sbSecondLvlData.optionOneList =
                                                                            sblvldataList
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Assigned whenever the block had block items, even
                                                // if none of them had sub-items and the object was
                                                // left unfilled.
                                                blockData.sbSecondLevelData = sbSecondLvlData
                                            }
                                        }
                                        shortBannerList.add(blockData)
                                    }
                                    getParentData.list = shortBannerList as MutableList<Any>
                                }
                            }
                        }

                        "LONG_BANNER".lowercase(Locale.getDefault()) -> {
                            // Long banners are a flat list like the carousel. Unlike the carousel,
                            // each entry also carries the image width and height.
                            if (it.navBlockList != null) {
                                if (!it.navBlockList.isNullOrEmpty()) {
                                    val longBannerList =
                                        mutableListOf<LongBannerModel>()
                                    it.navBlockList?.forEach { levels ->
                                        run {
                                            val longBannerData =
                                                LongBannerModel()
                                            longBannerData.id = levels.name
                                            longBannerData.name = levels.name
                                            longBannerData.url = levels.url
                                            longBannerData.displayImage = levels.displayImage
                                            longBannerData.width = levels.imageWidth
                                            longBannerData.height = levels.imageHeight
                                            longBannerData.landingPageType =
                                                levels.landingPageType
                                            longBannerData.visibility = levels.visibility
                                            longBannerData.viewType = levels.viewType
                                            longBannerData.sectionType = levels.sectionType
                                            longBannerData.filterData = levels.filterKeys
                                            longBannerList.add(longBannerData)
                                        }
                                    }
                                    getParentData.list = longBannerList as MutableList<Any>
                                }
                            }
                        }
                    }
                    // Every section is added whatever its type. Sections of an unknown type, or
                    // with no blocks, still appear, but this method assigns them no list.
                    parentList?.add(getParentData)
                }
            }
        }
        // The emit runs in a coroutine on the main thread, so this method returns before
        // collectors receive the list. If no collector has subscribed yet, the event is lost,
        // because the flow keeps no replay.
        parentList?.let { list ->
            viewModelScope.launch(Dispatchers.Main) {
                mutableEvents?.emit(FilterAction.SetParentAdapter(list))
            }
        }
    }

    /**
     * Forwards a navigation request as a SideMenuNavigation event, passing filterData through even
     * when it is null. Delivery follows the same rules as the list emission: it is asynchronous,
     * runs on the main thread, and is dropped when initFlows has not run or nobody collects.
     */
    fun setNavigation(navigationParams: NavigationParams, filterData: FilterData?) {
        viewModelScope.launch(Dispatchers.Main) {
            mutableEvents?.emit(FilterAction.SideMenuNavigation(navigationParams, filterData))
        }
    }

    /**
     * Must be called before any emitter. Calling it again creates a new pair of flows, and
     * collectors still attached to the old events flow receive nothing sent after that.
     */
    fun initFlows() {
        mutableEvents = MutableSharedFlow()
        events = mutableEvents?.asSharedFlow()
    }

    /**
     * Builds the analytics properties map from whichever arguments are present, plus the stored
     * page type. It then hands the map to AnalyticsTracker with the given event name.
     */
    fun trackMenuEvent(
        eventName: AnalyticsEvent,
        menuLevel: Int?,
        menuItemType: String?,
        menuItem: Array<String>?,
        menuHierarchy: String?,
    ) {
        val hashMap = hashMapOf<String, Any>()
        // The item array is joined with > and prefixed by the nav bar name: a name of Main with
        // items Women and Tops gives Main>Women>Tops. If no payload was configured, the prefix is
        // the text null. A null or empty array adds no SW_MenuHierarchy key.
        if (!menuItem.isNullOrEmpty()) {
            val sb = menuItem.joinToString(">")
            hashMap["SW_MenuHierarchy"] =
                "${navBarData?.name}>$sb"
        }
        // Optional values are added only when non-null, so a missing argument leaves its key out
        // of the map instead of sending a null value.
        menuLevel?.let { hashMap["SW_MenuLevel"] = it }
        menuItemType?.let { hashMap["SW_MenuItemType"] = it }
        menuHierarchy?.let { hashMap["SW_MenuItem"] = menuHierarchy }
        // Both page keys always get the same value, which is the text null when no PAGE_TYPE was
        // supplied.
        hashMap["SW_PageType"] = pageType.toString()
        hashMap["Page Name"] = pageType.toString()
        AnalyticsTracker.trackEvent(getApplication(), TrackingEvent(eventName, hashMap), null)
    }
}
