/*
 * Defines the closed set of states and events that the listing flow can hold or emit, each case
 * either a singleton object or a data holder. Cases with no payload are objects, so every
 * reference to one points to the same instance. Cases with a payload are data classes, whose
 * equals, hashCode and copy come from their constructor properties. Because the class is sealed,
 * all subclasses are declared here, so a when expression over a ListingFlowState can be exhaustive
 * without an else branch.
 */
package com.symelix.android.mvvm.listing.model

import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.tahlive.model.TahLiveModel

import java.util.ArrayList
import java.util.HashMap

sealed class ListingFlowState {
    /**
     * As an object, None has one instance, so any None equals any other.
     */
    object None : ListingFlowState()

    data class ProductTypes(val type: ListingWidgetType?) : ListingFlowState()

    data class OpenPdPage(val sku: String?, val size: String?) : ListingFlowState()

    /**
     * OpenListingPage has the same properties as OpenShayaListingPage but is a separate type, so
     * instances of the two never compare equal. Within one type, hyperLinkIds are compared element
     * by element through ArrayList equality.
     */
    data class OpenListingPage(val viewType: String?, val hyperLinkIds: ArrayList<Int>?) :
        ListingFlowState()

    data class OpenShayaListingPage(val viewType: String?, val hyperLinkIds: ArrayList<Int>?) :
        ListingFlowState()

    data class OpenLandingPages(val type: String?) : ListingFlowState()

    data class OpenWebPage(val url: String?) : ListingFlowState()

    object OpenSideMenuPage : ListingFlowState()

    /**
     * Only product is nullable, so position must always be supplied.
     */
    data class OpenCliveDialog(val product: Product?, val position: Int) : ListingFlowState()

    object openTahPage : ListingFlowState()

    object refreshListingPage : ListingFlowState()

    object openPincodePopup : ListingFlowState()

    object NavControllerBackPress : ListingFlowState()

    data class SimilarItems(val similarItemsModel: SimilarItemModel) : ListingFlowState()

    data class ListingData(val listingModel: ListingDataModel?) : ListingFlowState()

    data class CLiveData(val cLiveData: TahLiveModel) : ListingFlowState()

    data class SelectStoresData(
        val storeModel: StoreCardsAndPincodeFeatuesModel,
        val sku: String?,
        val size: String?
    ) : ListingFlowState()

    data class CheckDD(
        val deliveryModel: StoreCardsAndPincodeFeatuesModel?, val sku: String?
    ) : ListingFlowState()

    data class TahAvailabilityData(
        val tahAvailabilityModel: StoreCardsAndPincodeFeatuesModel
    ) : ListingFlowState()

    data class SelectStoresInfoData(
        val storeSelectionModel: GetStoreForSelectionModel?
    ) : ListingFlowState()

    /**
     * checkDeliveryDate is a var, so it can be reassigned after construction, and equals and
     * hashCode then follow the new value.
     */
    data class CheckDeliveryDates(
        var checkDeliveryDate: CheckDeliveryDate?
    ) : ListingFlowState()

    data class CityName(val autoPopulateContactDetailFieldsModel: AutoPopulateContactDetailFieldsModel) :
        ListingFlowState()

    object OpenCartFragment : ListingFlowState()

    data class OpenPinCodeBottomSheet(val openedFrom: Int) : ListingFlowState()

    data class ClosePinCodeBottomSheet(val closedCode: Int) : ListingFlowState()

    data class ShowErrorToast(val errorMessage: String) : ListingFlowState()

    data class OnPinCodeBottomSheetSubmit(val openedFrom: Int, val pinCode: String?) :
        ListingFlowState()

    data class PinCodeBottomSheetDismissedByClickingOutside(val closedCode: Int) :
        ListingFlowState()

    object StartPreFetchVideoService : ListingFlowState()

    object TopBarFilterListAnimationCancelled : ListingFlowState()

    object OpenWishListFragment : ListingFlowState()

    object OpenSearchFragment : ListingFlowState()

    object OnBackArrowPressed : ListingFlowState()

    /**
     * hideFAB is a var, so a stored instance can change its flag and its equality after creation.
     */
    data class HideShowFAB(var hideFAB: Boolean) : ListingFlowState()

    data class SendCartOptionsEvent(var isOpenEvent: Boolean) : ListingFlowState()

    /**
     * Equality compares the map's contents, so two maps with the same keys and lists are equal
     * whatever their insertion order.
     */
    data class SendRtbLpEvent(val filterHash: HashMap<String, ArrayList<String>>) :
        ListingFlowState()

    data class TrackSearchResultPage(val skuList:ArrayList<String>):ListingFlowState()
}
