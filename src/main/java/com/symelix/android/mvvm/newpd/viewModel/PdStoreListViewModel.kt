/*
 * Sends store-list analytics events from the product page, builds the store card UI model, and
 * loads store cards with pincode features for a SKU. Each track method merges the caller's
 * property map with store or variant names and passes it to PdpAnalytics.
 * getStoreCardsAndPincodeFeatues runs the repository call on the IO dispatcher. It publishes the
 * outcome on uiState: a success carrying the body, a failure for a non-2xx response, or a Failure
 * built from a thrown exception. A successful body is also kept in storeCardsData.
 */
package com.symelix.android.mvvm.newpd.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.StoreCardAndPincodeFeatureResult
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.StoreCardsRepository
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardModel
import com.symelix.android.mvvm.util.getErrorMessage
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class PdStoreListViewModel(application: Application) :
    BaseViewModel2(application) {

    private val logEvent = PdpAnalytics(application)

    /**
     * Created with no replay and no buffer. A result emitted while nothing collects uiState is
     * dropped, and emit suspends until every current collector has taken it.
     */
    private var eventFlow = MutableSharedFlow<StoreCardAndPincodeFeatureResult>()
    val uiState = eventFlow.asSharedFlow()
    /**
     * Set from each successful response body, which may itself be null.
     */
    private var storeCardsData: StoreCardsAndPincodeFeatuesModel? = null

    fun trackStoreCardClick(properties: HashMap<String, Any?>?, storeName: String?) {
        // The store name goes in first, so a PDP_StoreName key inside properties overwrites it. A
        // null properties map still logs the store name alone.
        val map = hashMapOf<String, Any?>("PDP_StoreName" to storeName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackStoreCardClick(map)
    }

    fun trackStoreCardView(properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>("PDP_StoreName" to storeName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackStoreCardView(map)
    }

    fun trackVariantClick(productName: String?, properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>()
        // Unlike the store trackers, the names are written into the caller's own map, so they stay
        // there after this call and replace any existing keys. With null properties, an empty map
        // is logged and both names are lost.
        properties?.put("PDP_StoreName" , storeName)
        properties?.put("PDP_Variant Name", productName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackVariantClick(map)
    }

    fun trackVariantView(productName: String?, properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>()
        // Behaves like trackVariantClick: it mutates the caller's map, and null properties send an
        // empty map.
        properties?.put("PDP_StoreName" , storeName)
        properties?.put("PDP_Variant Name", productName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackVariantView(map)
    }

    fun trackStoreSelect(properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>("PDP_StoreName" to storeName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackStoreSelect(map)
    }

    fun trackStoreFilter(properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>("PDP_StoreName" to storeName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackStoreFilter(map)
    }

    fun trackStoreSort(properties: HashMap<String, Any?>?, storeName: String?) {
        val map = hashMapOf<String, Any?>("PDP_StoreName" to storeName)
        if (properties != null) {
            map.putAll(properties)
        }
        logEvent.trackStoreSort(map)
    }

    @SuppressLint("SuspiciousIndentation")
    fun buildStoreCardModel(
        pincodeExist: Boolean,
        body: StoreInfoModel?
    ) : StoreCardModel? {
        // Copies each card field by field, in order. A null body or a null card list gives an
        // empty list, not null.
        val stores = ArrayList<StoreCardItemModel>()
        body?.cards?.let {
            for (i in it.indices) {
                // The CTA label is the same fixed text for every card and is not taken from the
                // response.
                stores.add(
                    StoreCardItemModel(
                        it[i].city,
                        it[i].locationId,
                        it[i].storeName,
                        it[i].distance,
                        it[i].address,
                        it[i].designAvailable,
                        it[i].workingHours,
                        it[i].phone,
                        it[i].whatsapp,
                        it[i].whatsappText,
                        it[i].mapUrl,
                        "VIEW ALL DESIGNS",
                        it[i].inventoryText,
                        it[i].aminities,
                        it[i].inventoryInfo,
                        it[i].params,
                        it[i].viewCta,
                        it[i].hideCta,
                    )
                )
            }
        }

        // This path never returns null. Title and pincode come from the repositories and
        // visibility from pincodeExist, while the message fields stay null when body is null.
        return StoreCardModel(
            title = StoreCardsRepository.getStoreCardsTitle(),
            pincode = NewPdRepository.getPincode(),
            visibility = pincodeExist,
            storeItems = stores,
            buttonText = "SHOW MORE STORES",
            errorMsg = body?.errorMsg,
            msgTitle = body?.title,
            subTitle = body?.subTitle,
            errorTitle = body?.errorTitle,
            errorSubTitle = body?.errorSubTitle,
            showCount = 1
        )
    }

    fun getStoreCardsTitle(): String? {
       return StoreCardsRepository.getStoreCardsTitle()
    }


    /**
     * Saves the chosen inventory filter ids in AppPreferences. Nothing is saved when
     * getExistingInstance returns null.
     */
    fun setFilterIds(filterList: java.util.ArrayList<Int>) {
        AppPreferences.getExistingInstance()?.setStoreListingInventoryIds(filterList)
    }

    fun trackFilterApplied(properties: HashMap<String, Any?>?) {
        logEvent.trackFilterApplied(properties)
    }

    fun trackFilterCleared(properties: HashMap<String, Any?>?) {
        logEvent.trackFilterCleared(properties)
    }

    fun trackCompareAdded(properties: HashMap<String, Any?>?) {
        logEvent.trackCompareAdded(properties)
    }

    fun trackCompareRemoved(properties: HashMap<String, Any?>?) {
        logEvent.trackCompareRemoved(properties)
    }

    fun trackStoreListView(properties: HashMap<String, Any?>?) {
        logEvent.trackStoreListView(properties)
    }

    fun getStoreCardsAndPincodeFeatues(
        sku: String,
        pinCode: String,
        isKiniNonOrnaments: Boolean
    ) {
        // Runs under viewModelScope on Dispatchers.IO, so the work is cancelled when the ViewModel
        // is cleared. Each call starts its own request, and overlapping calls emit in the order
        // they finish.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    StoreCardsRepository.fetchStoreCardsAndPincodeFeatues(
                        sku,
                        pinCode,
                        isKiniNonOrnaments
                    )
                emitResponseState(response)
            } catch (e: Exception) {
                emitFailureState(e)
            }
        }
    }

    private suspend fun emitFailureState(e: Exception) {
        // An HttpException carries the server's error body, which AppUtils.getErrorMessage turns
        // into text. Any other exception uses its own message, which may be null.
        if (e is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")
            val errorBody: ResponseBody? = e.response()?.errorBody()
            eventFlow.emit(
                StoreCardAndPincodeFeatureResult.Failure(
                    AppUtils.getErrorMessage(
                        getApplication(), errorBody
                    )
                )
            )
        } else {
            Log.d("Flow", "---> failure emi net fail")
            eventFlow.emit(
                StoreCardAndPincodeFeatureResult.Failure(
                     e.message
                )
            )
        }
    }

    private suspend fun emitResponseState(response: Response<StoreCardsAndPincodeFeatuesModel>) {
        // Any 2xx status counts as success, even with a null body. Otherwise the error body
        // becomes a StoreCardAndPincodeFeatureFailure, a different type from the Failure sent for
        // thrown exceptions, so collectors must handle both.
        if (response.isSuccessful) {
            storeCardsData = response.body()
            eventFlow.emit(
                StoreCardAndPincodeFeatureResult.StoreCardAndPincodeFeatureSuccess(
                    storeCardsData
                )
            )
        } else {
            eventFlow.emit(
                StoreCardAndPincodeFeatureResult.StoreCardAndPincodeFeatureFailure(
                    AppUtils.getErrorMessage(
                        getApplication(), response.errorBody()
                    )
                )
            )
        }
    }


}
