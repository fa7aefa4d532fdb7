/*
 * Defines the closed set of outcomes for product-detail operations: shared loading and empty
 * markers, plus success or failure cases for each request type. Each success case carries that
 * request's payload, and each failure case carries only a message. Because the class is sealed, a
 * `when` over it can be exhaustive without an else branch.
 */
package com.symelix.android.mvvm.newpd

import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.newpd.model.apimodel.NotifyModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NewCartIdModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import java.util.ArrayList

/**
 * All subclasses live in this file, so adding a case makes existing exhaustive `when` expressions
 * fail to compile until they handle it.
 */
sealed class ProductDetailsState {

    /**
     * Payload-free singletons: every emission is the same instance, so equality is by identity.
     */
    object Loading: ProductDetailsState()
    object Empty: ProductDetailsState()
    object CustomizeBottomSheetSuccess: ProductDetailsState()

    /**
     * The `var` fields let a state's payload be reassigned after emission. Generated `equals`
     * compares the payload, so two states holding equal data compare equal.
     */
    data class ProductDetailsSuccess(var data: ArrayList<PdViewType>?): ProductDetailsState()
    data class SimilarItemSuccess(var data: SimilarItemModel?): ProductDetailsState()
    /**
     * Three success cases share this payload type, so consumers must tell them apart by state
     * class.
     */
    data class StoreCardAndPincodeFeatureSuccess(var data: StoreCardsAndPincodeFeatuesModel?): ProductDetailsState()
    data class StoreCardAndPincodeFeatureFailure(val message: String?): ProductDetailsState()
    data class StoreCardsSuccess(var data: StoreCardsAndPincodeFeatuesModel?): ProductDetailsState()
    data class StoreCardsFailure(val message: String?): ProductDetailsState()
    data class EddSuccess(var data: StoreCardsAndPincodeFeatuesModel?): ProductDetailsState()
    data class EddFailure(val message: String?): ProductDetailsState()
    data class MoreProductSuccess(var data: MoreProductsModel?): ProductDetailsState()
    data class CreateTahCartIdSuccess(val data: TahCartModel?): ProductDetailsState()
    data class AddToTahCartSuccess(val data: TahCartModel?): ProductDetailsState()
    data class CreateCartIdSuccess(val data: NewCartIdModel?): ProductDetailsState()
    data class AddToCartSuccess(val data: CartInfoModel?): ProductDetailsState()
    data class CreateWishlistIdSuccess(val data: String?): ProductDetailsState()
    data class AddToWishlistSuccess(val data: ApiErrorResponse?): ProductDetailsState()
    data class RemoveWishlistItemSuccess(val data: WishlistResult?): ProductDetailsState()
    data class TahLiveSuccess(val data: TahLiveModel?): ProductDetailsState()
    /**
     * This is the only case whose payload is non-nullable.
     */
    data class NotifySuccess(var data: NotifyModel): ProductDetailsState()
    /**
     * Failure messages are nullable, so handlers need a fallback text.
     */
    data class CustomizeBottomSheetFailure(val message: String?) : ProductDetailsState()
    data class ProductDetailsFailure(val message: String?): ProductDetailsState()

}
