package com.symelix.android.mvvm.listing.viewmodel

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.listing.ScreenState
import com.symelix.android.mvvm.listing.model.CtaInfoModel
import com.symelix.android.mvvm.listing.model.FiltersItem
import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.ListingWidgetType
import com.symelix.android.mvvm.listing.model.ProductsItem
import com.symelix.android.mvvm.listing.model.SortOptionsItem
import com.symelix.android.mvvm.listing.model.TopBar
import com.symelix.android.mvvm.listing.ui.modals.ListingFilters
import com.symelix.android.mvvm.shaya.model.listing.Media
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ListingViewModel(
	application: Application
) : BaseViewModel(application) {

/**[Start] State Management */
	private var filterModal: ListingFilters? = null
	private var listingJob: Job? = null
	/**
	 * These lateinit states must be assigned before setUpWidgets runs, or reading them throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var listingFlow: MutableStateFlow<ListingFlowState>
	private lateinit var listingState: MutableState<ScreenState>
	private lateinit var isProductListLoading: MutableState<Boolean>
	private lateinit var productItems: SnapshotStateList<ProductsItem>
	private lateinit var isOgMode: MutableState<Boolean>
	private lateinit var isEmpty: MutableState<Boolean>
	private var listingData: ListingDataModel? = null
	private lateinit var appliedFilters: ArrayList<FiltersItem>
	private lateinit var appliedFilterItems: ArrayList<FiltersItem>
	private lateinit var allFilters: SnapshotStateList<FiltersItem>
	private lateinit var colorFilters:  SnapshotStateList<FiltersItem>
	private lateinit var colorFilters2: SnapshotStateList<FiltersItem>
	private var sortOptions: List<SortOptionsItem>? = null
	private lateinit var hyperLinkIds: ArrayList<Int>
	private lateinit var isSortVisible: MutableState<Boolean>
	private lateinit var isFilterVisible2: MutableState<Boolean>
	private lateinit var ctaInfo: MutableState<CtaInfoModel>
	private lateinit var wishlistState: SnapshotStateMap<Int, Boolean>
	private var pageLimit: Int = 24
	private lateinit var brandName: MutableState<String>
	private lateinit var headerText: MutableState<String>
	private lateinit var minPrice: MutableState<Int>
	private lateinit var topBar: MutableState<TopBar>
	private lateinit var isFabVisible: MutableState<Boolean>
	private lateinit var currentPageCount: MutableState<Int>
	private lateinit var bannerLinks: ArrayList<String>
	private var lastPosition: Int? = null
	private lateinit var currentCategory: String
	private lateinit var hasStoresState: MutableState<Boolean>
	private lateinit var hasMore: MutableState<Boolean>
	private var addressSelected = MutableStateFlow<Boolean>(false)
	private lateinit var cardPadding: MutableState<Dp>
	private lateinit var dropdownLabel: MutableState<String>
	private lateinit var filterState: MutableState<Boolean>
	private  var gridColumns = 2
	private lateinit var isDialogOpen: MutableState<Boolean>
	private lateinit var hasTopBanner: MutableState<Boolean>

/**[End] State Management */



	fun setUpWidgets(data: ListingDataModel?) {
		// bannerLinks is rebuilt on every call and covers only this response, while productItems
		// keeps growing across pages.
		bannerLinks.clear()
		if(!currentCategory.startsWith("")){
			val pageTitle = data?.currencyCode ?: ""
			dropdownLabel.value = pageTitle
		}
		data?.ctaInfo?.let {
			ctaInfo.value = it
		}
		sortOptions = data?.sortOptions?.toList()
		// Both data and its count must be non-null, or the !! throws; from here on data is used
		// without null checks.
		pageLimit = data?.count!!

		Log.d("check avery","total set count=="+pageLimit)
		filterModal?.setTotalProducts(pageLimit.toString())
		filterModal?.setPageHeading(data.stickyText)
		filterModal?.setMinPrice(data.minPrice)
		filterModal?.setMaxPrice(data.maxPrice)
		filterModal?.setCurrency(AppUtils.getCurrency(getApplication<Application>().applicationContext))
		filterModal?.setViewType(if (isOgMode.value) "OG" else "Single")
		data.totalSelectedFiltersCount?.let {
			minPrice.value = it
		}

		listingData = data
		Log.d("check", "listing data" + data?.count)

		if (data.topBar!=null) {
			topBar.value = data.topBar!!
			Log.d("check avery","error msg"+topBar.value?.error_message)
			if(!topBar.value?.error_message.isNullOrEmpty()){
				viewModelScope.launch {
					listingFlow.emit(ListingFlowState.ShowErrorToast(topBar.value?.error_message))
				}
			}
		}
		val filterHash = HashMap <String, ArrayList<String>>()
		val filterValues:ArrayList<Int> = ArrayList()
		data.filters?.let { filters ->
			allFilters.clear()
			appliedFilters.clear()
			appliedFilters.addAll(filters)
			allFilters.addAll(filters)
			filterModal?.extras?.clear()
			for (filter in allFilters.filter { it.selectedCount>0 }) {
				filterModal?.extras?.put("LP_${filter.name}", filter.subfilters?.filter { it.selected }?.joinToString(", ") { it.name })
				// "Product Type" is sent under the key "type"; other filters keep their own name.
				val key = if(filter.name=="Product Type") "type" else filter.name ?: ""
				// A filter with selectedCount above zero must carry subfilters, because a null
				// list cannot be cast to ArrayList and the cast throws.
				filterHash.put(key ,filter.subfilters?.filter { it.selected }?.map { it.name } as ArrayList<String>)
				filterValues.addAll(filter.subfilters?.filter { it.selected }?.map { it.key } as ArrayList<Int>)
			}
			Log.e("quinn listingmodel", "filterhash map: ${filterModal?.extras}\nSelectedFilter:${filterHash}")
			// Adds each id once, so repeated keys are not duplicated in selectedIds.
			for(it in filterValues){
				if(filterModal?.selectedIds?.contains(it) == false){
					filterModal?.selectedIds?.add(it)
				}
			}
			Log.e("quinn listingmodel", "filters:${filterModal?.selectedIds}")

			colorFilters.clear()
			appliedFilterItems.clear()
			// Only the first 11 filters feed these lists; with 15 filters, the last 4 appear only
			// in allFilters and appliedFilters.
			if (allFilters.size > 11) {
				appliedFilterItems.addAll(filters.subList(0,11))
				colorFilters.addAll(filters.subList(0,11))
			} else {
				colorFilters.addAll(filters)
				appliedFilterItems.addAll(filters)
			}

			// Collects the keys of all selected subfilters only on the first load
			if (isSortVisible.value) {
				// Flattens selected subfilter keys across filters, e.g. selected keys [3, 5] and
				// [8] give [3, 5, 8]; null subfilters add nothing.
				val filterIds = allFilters.fold(intArrayOf()) { acc, filter ->
					val selectedSubfilters = filter.subfilters?.filter { it.selected }
					acc + (selectedSubfilters?.map { it.key }?.toIntArray() ?: intArrayOf())
				}
				hyperLinkIds.addAll(filterIds.toList())
				colorFilters2.addAll(allFilters)
				// Clearing the flag stops later pages from appending the same ids and filters
				// again.
				isSortVisible.value = false
			}
			val selectedIds = filterModal?.selectedIds
			// productIds is replaced by selectedIds only when it lacks some of them; a null
			// productIds is left untouched.
			if(selectedIds != null && filterModal?.productIds?.containsAll(selectedIds)==false){
				filterModal?.productIds?.clear()
				filterModal?.selectedIds?.let {
					filterModal?.productIds?.addAll(it.toList())
				}
				Log.e("quinn listingmodel", "tempfilter add:${filterModal?.productIds}")
			}
		}
		//[Start] Tracking search results
			if(isFilterVisible2.value && filterModal?.searchKeyword?.isNotEmpty() == true){
				// Cleared so the search-results event is sent once; every other call sends the RTB
				// event with the selected filter names, empty when nothing is selected.
				isFilterVisible2.value = false
				viewModelScope.launch {
					TrackSearchResultsCoroutine(data, this@ListingViewModel)
				}
			} else {
					viewModelScope.launch {
						listingFlow.emit(ListingFlowState.SendRtbLpEvent(filterHash))
					}
			}
		//[End] Tracking search results


		//[Begin] Check Top Banner
		if(listingState.value.page == 1) {
			clearFilters()
			// True only when page 1 holds exactly one interspersed_top_banner item; none or
			// several give false.
			hasTopBanner.value = data.products?.filter{it.type == ListingWidgetType.interspersed_top_banner.name}.let { list ->
				if (list != null) {
					list.size == 1
				} else
					false
			}
		}
		//[End] Check Top Banner

		data?.products?.let { list ->
			for (product in list) {
				val type = product?.type

				// Handle interspersed_video separately
				if (type != null && (type == ListingWidgetType.interspersed_video.name || type == ListingWidgetType.product.name)) {
					val url = if (type == ListingWidgetType.interspersed_video.name) {
						if(product.interspersedBanners.isEmpty()) "" else product.interspersedBanners[0].videoURL?:""
					} else {
						val mediaList = ArrayList<Media>()
						// Moves "listfront" media ahead of the rest, each group keeping its order,
						// e.g. [gallery, listfront, video] becomes [listfront, gallery, video].
						val videoFilter = product.product?.media?.toList()
							?.partition { media -> media?.type == "listfront" }

						if (videoFilter != null) {
							mediaList.addAll(videoFilter.first)
							mediaList.addAll(videoFilter.second)
						}
						// When the product has no media list, it is replaced with an empty one.
						product.product?.media = mediaList
						if(product.product?.videoMedia?.enabled != true) "" else product.product?.videoMedia?.url ?: ""
					}
					// One entry per video or product item, blank when it has no enabled video, in
					// those items' order; other widget types add none.
					bannerLinks.add(url)
				}
				productItems.add(product)
			}
		}
		viewModelScope.launch { listingFlow.emit(ListingFlowState.StartPreFetchVideoService) }
		// Cleared only after this page's items are appended.
		viewModelScope.launch(Dispatchers.Main) { isProductListLoading.value = false
			Log.e("isProductListLoading",""+isProductListLoading.value)
		}
	}


	sealed class ModalState {
		object Closed : ModalState()
		object DefaultState : ModalState()
		object Body : ModalState()
	}
}
