/*
 * Backs a size guide screen: fetchData loads a SizeGuideModel off the main thread into
 * sizeGuideData, and the many small accessors read one sizer, section or DataModel entry for
 * display. Callers must assign sizeGuideModel, sections and gender themselves before using the
 * accessors that depend on them. The gender key links the selection methods: populateSizes and
 * updateSelectedIndex turn it into selectedIndex, updateGenderFromList turns a chosen title back
 * into a key, and the getSelected methods read the entry at that index.
 */
package com.symelix.android.mvvm.sizeguide.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.sizeguide.SizeGuideHelper
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.isNotBlank
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.util.repos.AnalyticsRepository

class SizeGuideViewModel(application: Application) : BaseViewModel2(application) {
    val sizeGuideData = MutableLiveData<SizeGuideModel>()
    /**
     * Not set by fetchData, which only posts to sizeGuideData; reading it before a caller assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var sizeGuideModel: SizeGuideModel
    var sections = ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel>()
    lateinit var sku: String
    lateinit var type: String
    /**
     * Holds an entry key, not a display title, and is compared with list keys in populateSizes and
     * updateSelectedIndex.
     */
    lateinit var gender: String
    var selectedSize: String? = ""
    /**
     * Minus one means no entry matched the gender key; only populateSizes and updateSelectedIndex
     * change it.
     */
    var selectedIndex = -1
        private set
    /**
     * Nothing here clears this list, so every populateSizes call appends all titles again.
     */
    val sizeList = ArrayList<String>()
    val visibilityData = MutableLiveData<Boolean>()

    // Loads the size guide in the background and posts the result, even when no locale is available.
    fun fetchData() {
        viewModelScope.launch(ioContext) {
            sizeGuideData.postValue(
                SizeGuideHelper.fetchSizeGuide(AppPreferences.getExistingInstance()?.locale)
            )
        }
    }

    fun getSizerCount(): Int {
        // Unlike getSizerTitle, a null sizeGuider throws here instead of yielding null.
        return sizeGuideModel.sizer.sizeGuider!!.size
    }

    fun getSizerTitle(position: Int): String? {
        return sizeGuideModel.sizer.sizeGuider?.get(position)?.title
    }

    fun getDataId(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): String? {
        return dataArrayList.url
    }

    fun getDataLabel(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): String? {
        return dataArrayList.heading
    }

    fun getDataHint(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): String? {
        return dataArrayList.subTitle2
    }

    fun getVisibility(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): Int {
        // Only an exact empty string hides the view; null text is not equal to "", so it gives
        // VISIBLE.
        if (getHeaderText(dataArrayList) == "") {
            return View.GONE
        } else {
            return View.VISIBLE
        }
    }

    fun getUrlCount(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): Int {
        // Throws when urlArray is null, while the per-position URL getters return null.
        return dataArrayList.urlArray!!.size
    }

    fun getUrlImageAt(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel,
        position: Int
    ): String? {
        return dataArrayList.urlArray?.get(position)?.subText
    }

    fun getUrlLinkAt(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel,
        position: Int
    ): String? {
        return dataArrayList.urlArray?.get(position)?.text
    }

    fun getUrlTextAt(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel,
        position: Int
    ): String? {
        return dataArrayList.urlArray?.get(position)?.url
    }

    fun getHeaderText(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): String? {
        return dataArrayList.text
    }

    fun getFooterText(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): String? {
        return dataArrayList.subTitle1
    }

    fun getSizeCount(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel): Int {
        // Throws when sizeArray is null, while the per-position size getters return null.
        return dataArrayList.sizeArray!!.size
    }

    fun getSizeValueAt(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel,
        position: Int
    ): String? {
        return dataArrayList.sizeArray?.get(position)?.size
    }

    fun getDiameterAt(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel,
        position: Int
    ): String? {
        return dataArrayList.sizeArray?.get(position)?.diameter
    }

    // Title of the entry at the selected index, only when it exists and is not blank.
    fun getSelectedItemValue(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
    ): String? {
        if (selectedIndex != -1) {
            if (dataArrayList.list?.get(selectedIndex) != null &&
                dataArrayList.list!![selectedIndex].title.isNotBlank()
            ) {
                return dataArrayList.list!![selectedIndex].title
            }
        }
        return null
    }

    fun getSelectedSubItems(
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
    ): ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>? {
        // Has no minus-one check, unlike getSelectedItemValue, so call it only after selectedIndex
        // points at a real entry.
        return dataArrayList.list?.get(selectedIndex)?.dataArray?.let { value ->
            value
        }
    }

    fun getSectionItems(
        position: Int
    ): ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>? {
        return sections[position].dataArray
    }

    fun isSectionCardShown(position: Int): Boolean {
        return sections[position].isCardShown
    }

    fun populateSizes(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) {
        // Example: entries {m, Men} and {w, Women} with gender "w" add "Men" and "Women" and set
        // selectedIndex to 1. Titles that are null are skipped, and when several keys match, the
        // last one wins.
        dataArrayList.list!!.forEach {
            val key = it.key
            val title = it.title
            title?.let { st -> sizeList.add(st) }
            if (key == gender) {
                selectedIndex = dataArrayList.list!!.indexOf(it)
            }
        }
    }

    fun updateGenderFromList(
        gender: String,
        dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
    ) {
        // Matches by title and stores the key; entries with a null key leave gender unchanged, and
        // the last matching title wins.
        dataArrayList.list!!.forEach {
            if (it.title == gender) {
                it.key?.let { st -> this.gender = st }
            }
        }
    }

    fun updateSelectedIndex(dataArrayList: SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) {
        // If no key matches, selectedIndex keeps its previous value rather than going back to
        // minus one.
        dataArrayList.list!!.forEach {
            if (it.key == gender) {
                selectedIndex = dataArrayList.list!!.indexOf(it)
            }
        }
    }

    fun requestSizeGuide() {
        // Reads the lateinit gender, so it must be set before this call.
        sessionRepository.trackSizerGenderSelect(gender)
    }

    fun showEmptyState() {
        // Uses setValue, not postValue as fetchData does, so it must be called on the main thread.
        visibilityData.value = true
    }

    fun showDetails() {
        AnalyticsRepository.getInstance(getApplication<Application>()).trackRingSizerClick()
    }
}
