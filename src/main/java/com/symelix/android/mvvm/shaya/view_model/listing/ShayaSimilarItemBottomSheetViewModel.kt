/*
 * Backs a bottom sheet of products similar to one SKU. fetchSimilarProducts builds a
 * getSimilarProducts query and fetches it through the inherited LiveData. getProductCount and
 * getProductAt refresh the cached products list from the latest response, and the other
 * index-based getters read only that cache, so getProductCount must run before them. selectProduct
 * tracks the tap, stores the position and posts code 4 to loadingState.
 */
package com.symelix.android.mvvm.shaya.view_model.listing

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.shaya.model.listing.Product
import kotlinx.coroutines.launch

class ShayaSimilarItemBottomSheetViewModel(application: Application) : ShayaListingCommonViewModel(application) {


    /**
     * Null entries are removed, so indexes are positions among the non-null products.
     */
    private var products: List<Product>? = null
    /**
     * Last requested SKU; asking again for the same one, ignoring case, sends no new request.
     */
    private var currentSku: String? = null
    private val isLoading = MutableLiveData(true)
    private val isError = MutableLiveData(false)
    /**
     * -1 until selectProduct stores a position.
     */
    private var selectedIndex = -1

    companion object

    fun getProductCount(): Int {
        // Returns 0 and leaves the cache untouched while no similar-products result has arrived.
        val similarProducts = getProductsLiveData().value?.data?.similarProducts ?: return 0
        products = similarProducts.products?.filterNotNull()
        return products?.size ?: 0
    }

    fun getSelectedIndex() = selectedIndex

    fun getLoadingFlag() = isLoading

    fun getErrorState() = isError

    /**
     * True only when both prices are present, which is also when getProductSubtitle returns the
     * regular price.
     */
    fun hasPriceText(index: Int): Boolean {
        val product = products?.get(index)
        return AppUtils.isNotBlank(product?.formattedSpecialPrice) && AppUtils.isNotBlank(
            product?.formattedPrice
        )
    }

    /**
     * Example: special price "900" and regular "1200" give a title of "900" and a subtitle of
     * "1200". With only "1200", the title is "1200" and the subtitle is null.
     */
    fun getProductTitle(index: Int): String? {
        val product = products?.get(index)
        return if (AppUtils.isNotBlank(product?.formattedSpecialPrice)) product?.formattedSpecialPrice else if (AppUtils.isNotBlank(
                product?.formattedPrice
            )
        ) product?.formattedPrice else null
    }

    fun getProductSubtitle(index: Int): String? {
        val product = products?.get(index)
        return if (AppUtils.isNotBlank(product?.formattedSpecialPrice) && AppUtils.isNotBlank(
                product?.formattedPrice
            )
        ) product?.formattedPrice else null
    }

    fun selectProduct(position: Int) {
        sessionRepository.trackSimilarItems(position, getProductAt(position))
        selectedIndex = position
        loadingState.value = 4
    }

    fun fetchSimilarProducts(sku: String?) {
        if (currentSku?.equals(sku, ignoreCase = true) == true) return
        currentSku = sku
        // Requests up to 12 products starting at offset 0 for this single SKU.
        val query =
            "query{getSimilarProducts(skus:[{sku:\"$sku\"}],limit:12,offset:0,visibility:shaya" +
                    "){products{name,sku,url,formatted_price,formatted_special_price,product_type,collections," +
                    "discount_percent,inventory,media{type,url}}}}"
        // fetchProducts launches its own coroutine, so this outer launch only starts it.
        viewModelScope.launch(createIoContext(true)) {
            fetchProducts(query)
        }
    }

    fun hasDiscount(index: Int): Boolean {
        val product = products?.get(index)
        // A null discount counts as no discount.
        return product?.discountPercent?.let { it > 0 } == true
    }

    fun getProductAt(index: Int): Product? {
        val similarProducts = getProductsLiveData().value?.data?.similarProducts ?: return null
        products = similarProducts.products?.filterNotNull()
        if (products?.isNotEmpty() == true && products!!.size > index) {
            return products?.get(index)
        }
        return null
    }

    /**
     * Example: a discount of 32.6 rounds to "(33% OFF)"; null, zero or a negative value gives
     * null.
     */
    fun getDiscountLabel(index: Int): String? {
        val product = products?.get(index)
        val discount = product?.discountPercent
        return if (discount != null && discount > 0) {
            "(${Math.round(discount)}% OFF)"
        } else {
            null
        }
    }

    /**
     * Uses the URL of the first media entry whose type is "quick", ignoring case; null when there
     * is none.
     */
    fun getProductImageUrl(index: Int): String? {
        val product = products?.get(index)
        var url: String? = null
        for (media in product?.media.orEmpty()) {
            if (AppUtils.isNotBlank(media?.type) && media?.type.equals("quick", ignoreCase = true)) {
                url = media?.url
                break
            }
        }
        // Only URLs containing "prd-1" have "{res}" replaced with "498"; any other URL is returned
        // unchanged.
        return if (url?.contains("prd-1") == true) { // fill in the image resolution
            url.replace("{res}", "498")
        } else url
    }

    fun getProductSku(index: Int): String? {
        val product = products?.get(index)
        return product?.sku
    }
}
