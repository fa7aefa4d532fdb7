/*
 * Holds a fetched CollectionLanding in LiveData and exposes position-indexed getters that walk
 * from the landing's category list down to one category's widgets and their nested video, button,
 * banner and carousel content, for views to bind. getCollectionLandingInfo loads the landing and
 * posts it; until it arrives, most getters return null or 0. setPosition picks the current
 * category and republishes the header strings, and every section getter reads from that category.
 * The click and selection handlers record tracking through sessionRepository, then push a redirect
 * URL, a navigation state or the selected index for observers.
 */
package com.symelix.android.mvvm.collectionlandingpage.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.collectionlandingpage.CollectionLandingRepository
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionCategory
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionDetail
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionLanding
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionListing
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionWidgetModel
import com.symelix.android.mvvm.collectionlandingpage.model.ImageModel
import com.symelix.android.mvvm.collectionlandingpage.model.OverlayButton
import com.symelix.android.mvvm.collectionlandingpage.model.VideoContent
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CollectionLandingViewModel(application: Application) :
    BaseViewModel2(application) {

    /**
     * Root data for every getter; it stays null until the fetch posts a value.
     */
    val landingInfo = MutableLiveData<CollectionLanding>()
    val selectedIndexLiveData = MutableLiveData<Int>()

    /**
     * Starts at 0; onSelectCollection sets it to 1 so an observer can navigate.
     */
    val navigationState = MutableLiveData(0)

    /**
     * selectedIndex only chooses the label used in tracking calls, while currentPosition (-1 until
     * setPosition runs) chooses the category whose sections the getters read.
     */
    private var selectedIndex: Int = 0
    private var currentPosition = -1
    val redirectUrlLiveData = MutableLiveData<String>()
    val headerSubtitleLiveData = MutableLiveData<String>()
    val headerTitleLiveData = MutableLiveData<String>()
    companion object

    fun getCollections(): Int {
        return landingInfo.value?.collectionCategories?.size ?: 0
    }


    /**
     * currentPosition must be set before the header getters run, because both read the current
     * category; a null header is published as "".
     */
    fun setPosition(position: Int) {
        currentPosition = position
        headerSubtitleLiveData.value = getHeaderSubtitle() ?: ""
        headerTitleLiveData.value = getHeaderTitle() ?: ""
    }

    fun getCollection(): ArrayList<CollectionCategory>?{
        return landingInfo.value?.collectionCategories
    }

    /**
     * Indexes without a bounds check, so setPosition must have been given a valid category index
     * after the landing loaded.
     */
    fun getCurrentCollection(): CollectionCategory? {
        return getCollection()?.get(currentPosition)
    }

    fun getCurrentSections(): CollectionDetail? {
        return getCurrentCollection()?.collectionDetails
    }

    fun getDetails(): ArrayList<CollectionWidgetModel>? {
        return getCurrentSections()?.collectionWidgets
    }

    fun getSectionCount(): Int {
        return getDetails()?.size ?: 0
    }

    /**
     * Checks only the upper bound: with 3 widgets, position 3 returns null instead of indexing
     * past the end.
     */
    fun getSection(position: Int): CollectionWidgetModel? {
        return if (getSectionCount() > position) {
            getDetails()?.get(position)
        } else {
            null
        }
    }

    fun getSectionType(position: Int): String? {
        return getSection(position)?.widgetType
    }

    fun getSectionData(position: Int): HashMap<String, String>? {
        return getSection(position)?.introduction
    }

    /**
     * Unlike getSection, this and the other direct getDetails()?.get(position) reads expect
     * position below getSectionCount().
     */
    fun getSectionListing(position: Int): CollectionListing? {
        return if (getDetails()?.get(position) != null) getDetails()?.get(position)?.collectionListingModel
        else null
    }

    fun getVideoContent(position: Int): VideoContent? {
        return getDetails()?.get(position)?.videoContent
    }

    fun getItemInfo(position: Int): OverlayButton? {
        return if (getVideoContent(position)?.overlayButton != null) getVideoContent(position)?.overlayButton
        else null
    }

    fun getItemLabel(position: Int): String? {
        return getItemInfo(position)?.buttonText
    }

    /**
     * false when the video has no overlay button; otherwise the button's own visibility, which may
     * itself be null.
     */
    fun getItemFlag(position: Int): Boolean? {
        return if (getItemInfo(position) == null) false
        else getItemInfo(position)?.visibility
    }

    fun getSectionButton(position: Int): HashMap<String, String>? {
        return getDetails()?.get(position)?.buttonContent
    }

    /**
     * Reads the "button_text" entry of the section's buttonContent map; the result is null when
     * the map or the entry is missing.
     */
    fun getButtonText(position: Int): String? {
        return if (getSectionButton(position) != null &&
            getSectionButton(position)?.containsKey("button_text") != null
        ) getSectionButton(position)?.get("button_text")
        else null
    }

    fun getFirstItem(position: Int): ImageModel? {
        return getDetails()?.get(position)?.bannerImg
    }

    /**
     * The banner image string is returned only when it is non-empty, so "" becomes null.
     */
    fun getFirstItemText(position: Int): String? {
        return if (getFirstItem(position) != null &&
            getFirstItem(position)?.image != null &&
            !TextUtils.isEmpty(getFirstItem(position)?.image)
        ) getFirstItem(position)?.image
        else null
    }

    /**
     * Heading and subheading come from the "introduction" and "title" keys of the same
     * introduction map.
     */
    fun getSectionHeading(position: Int): String? {
        return getSectionData(position)?.get("introduction")
    }

    fun getSectionSubheading(position: Int): String? {
        return getSectionData(position)?.get("title")
    }

    fun getSectionItems(position: Int): ArrayList<ImageModel>? {
        return if (getDetails()?.get(position) != null) getDetails()?.get(position)?.carouselImages
        else null
    }

    fun getSectionItemCount(position: Int): Int {
        return getSectionItems(position)?.size ?: 0
    }

    /**
     * itemPosition is not bounds-checked; callers keep it below getSectionItemCount(position).
     */
    fun getSectionItem(position: Int, itemPosition: Int): ImageModel? {
        return getSectionItems(position)?.get(itemPosition)
    }

    fun getSectionItemImage(position: Int, itemPosition: Int): String? {
        return getSectionItem(position, itemPosition)?.image
    }

    // Bounds-checked lookup; null when the position is outside the collection list
    fun getCollectionItem(position: Int): CollectionCategory? {
        // With 4 categories, positions 0 to 3 return a category, while 4 and -1 return null.
        return if (landingInfo.value?.collectionCategories != null &&
            landingInfo.value?.collectionCategories?.size!! > position && position >= 0
        ) {
            landingInfo.value?.collectionCategories?.get(position)
        } else {
            null
        }
    }

    fun getCollectionIconImage(position: Int): ImageModel? {
        return getCollectionItem(position)?.iconImage
    }

    /**
     * Returns the icon image's image string, not collectionName; the display name comes from
     * getCollectionLabel.
     */
    fun getCollectionName(position: Int): String? {
        return getCollectionIconImage(position)?.image
    }

    /**
     * Used for tracking labels; indexes directly, so position must be a valid category index.
     */
    fun getCollectionLabel(position: Int): String? {
        return getCollection()?.get(position)?.collectionName
    }

    /**
     * Both header getters read the current category's details and therefore follow setPosition.
     */
    fun getHeaderSubtitle(): String? {
        return getCurrentSections()?.collectionTitle
    }

    fun getHeaderTitle(): String? {
        return getCurrentSections()?.collectionSubtitle
    }

    fun getCollectionHeader(): String? {
        return landingInfo.value?.title
    }

    fun getSectionHeroImageAspectRatio(position: Int): String? {
        // "width:height" of the cover image, or null when either side is missing.
        val video = getVideoContent(position)
        // For imageWidth 1080 and imgHeight 608 this gives "1080:608"; only null is rejected, so a
        // 0 side still passes.
        return if (video?.imageWidth != null && video.imgHeight != null) "${video.imageWidth}:${video.imgHeight}"
        else null
    }

    /**
     * An empty cover URL is treated like a missing one and returns null.
     */
    fun getSectionHeroImage(position: Int): String? {
        return if (getVideoContent(position)?.coverImgUrl != null &&
            !TextUtils.isEmpty(getVideoContent(position)?.coverImgUrl)
        ) getVideoContent(position)?.coverImgUrl
        else null
    }

    /**
     * An empty video text also returns null.
     */
    fun getVideoSection(position: Int): String? {
        return if (getVideoContent(position)?.text != null &&
            !TextUtils.isEmpty(getVideoContent(position)?.text)
        ) getVideoContent(position)?.text
        else null
    }

    /** The section's video url, or "" when the section has none. */
    fun getVideoUrl(position: Int): String = getVideoContent(position)?.videoUrl.orEmpty()

    /**
     * The tracking label comes from selectedIndex, not from the clicked section; the url is handed
     * to observers of redirectUrlLiveData to open.
     */
    fun onSectionItemClick(url: String) {
        sessionRepository.trackCollectionVideoClick(getCollectionLabel(selectedIndex))
        val data: HashMap<String, String?> = HashMap<String, String?>()
        data["LDP_Collection_Name"] = getCollectionLabel(selectedIndex)
        redirectUrlLiveData.value = url
    }

    /**
     * setPosition runs first so the header LiveData already reflect the chosen category when
     * navigationState switches to 1.
     */
    fun onSelectCollection(position: Int) {
        setPosition(position)
        sessionRepository.trackCollectionExploreClick(getCollectionLabel(selectedIndex))

        val data: HashMap<String, String?> = HashMap<String, String?>()
        data["LDP_Collection_Name"] = getCollectionLabel(selectedIndex)
        navigationState.value = 1

    }

    /**
     * 0 when the category, its icon or the width is missing; the height getter below behaves the
     * same way.
     */
    fun getCollectionImageWidth(position: Int): Int {
        return getCollectionIconImage(position)?.imgWidth ?: 0
    }

    fun getCollectionImageHeight(position: Int): Int {
        return getCollectionIconImage(position)?.imgHeight ?: 0
    }

    /**
     * Tracks a page view for position, then stores it both privately for later tracking labels and
     * in selectedIndexLiveData for observers.
     */
    fun setSelectedCollection(position: Int) {
        sessionRepository.trackCollectionPageView(getCollectionLabel(position))

        if (selectedIndexLiveData.value != -2 && selectedIndexLiveData.value != position) {
            val data: HashMap<String, String?> = HashMap<String, String?>()
            data["LDP_Collection_Name"] = getCollectionLabel(position)

        }
        selectedIndex = position
        selectedIndexLiveData.value = position

    }

    // Returns -5 when no collection matches the given name
    fun getIndexByCollectionName(collectionName: String): Int {
        // Comparison ignores case, and later matches overwrite earlier ones: for names ["Summer",
        // "summer"], "SUMMER" gives 1. The landing must be loaded first.
        var position = -5
        getCollection()!!.forEachIndexed { index, dashboardItem ->
            if (collectionName.equals(
                    dashboardItem.collectionName,
                    ignoreCase = true
                )
            ) position = index
        }
        return position
    }


    /**
     * Finds the first widget of the current category whose type is "listing" in any case; with
     * types [video, carousel, LISTING] it returns 2. The bounds-checked lookup makes
     * currentPosition -1 or an unloaded landing return -1.
     */
    fun getListingPosition(): Int {
        if (landingInfo.value != null) {
            val widgets = getCollectionItem(currentPosition)?.collectionDetails?.collectionWidgets ?: return -1
            for (i in widgets.indices) {
                val widgetType = widgets[i].widgetType
                if (widgetType != null &&
                    AppUtils.isNotBlank(widgetType) &&
                    widgetType.equals("listing", ignoreCase = true)
                ) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * Runs on ioContext inside viewModelScope, so the result is set with postValue rather than
     * value; the returned Job lets callers wait for or cancel the load, and clearing the view
     * model cancels it.
     */
    fun getCollectionLandingInfo(): Job = viewModelScope.launch(ioContext) {
        landingInfo.postValue(CollectionLandingRepository.instance.fetchCollectionLanding())
    }
}
