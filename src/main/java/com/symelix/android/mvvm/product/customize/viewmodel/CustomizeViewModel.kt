/*
 * Drives a product customization screen. It restores a CustomizeModel from a Bundle and reads
 * variant sections and options from it to answer per-row and per-option queries. When the user
 * picks an option, it updates the section's selection, recomputes the SKU and header price through
 * CustomizeModel and HeaderModel, and sets loadingState. restoreSkuFromBundle has to run before
 * the other calls, because variantDataModel, the price fields and the engrave options all come
 * from that model. Cart requests run through networkCall, and their results come back through
 * cartIdLiveData and cartInfoLiveData.
 */
package com.symelix.android.mvvm.product.customize.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainApplication
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.product.customize.CustomizeCartRepository
import com.symelix.android.mvvm.product.customize.model.binding.EngraveUIModel
import com.symelix.android.mvvm.product.customize.model.binding.HeaderModel
import com.symelix.android.mvvm.product.customize.model.events.VariantOptionChange
import com.symelix.android.mvvm.product.customize.model.network.CustomizeModel
import com.facebook.appevents.AppEventsLogger

class CustomizeViewModel(application: Application) : BaseViewModel2(application) {
    val cartIdLiveData = MutableLiveData<CartIdModel>()
    val cartInfoLiveData = MutableLiveData<CartInfoModel>()
    val engraveUIModel = EngraveUIModel()
    val headerModel = HeaderModel()
    private val customizeModel = CustomizeModel()
    /**
     * Starts as an empty string. Only the two price-update paths change it, and logAddToCartEvent
     * sends it as the content id.
     */
    var currentSku: String? = ""
        private set
    val enabledLiveData = MutableLiveData<Boolean>(true)

    /**
     * Loads the bundle into customizeModel, which backs variantDataModel and every pre-price,
     * date, engrave and product getter below, then returns the SKU it restored.
     */
    fun restoreSkuFromBundle(bundle: Bundle): String? {
        customizeModel.apply(bundle)
        return customizeModel.currentSku
    }

    fun getSectionCount(): Int {
        // Returns 0 when no variant data or no sections have been loaded.
        return variantDataModel?.customize_sections?.size ?: 0
    }

    fun selectVariantAndGetSku(
        sku: String?,
        shipByText: String,
        deliveryByText: String
    ): String? {
        // The header is filled from the variant data before the lookup. The result is the sku of
        // the variant stored under the given key, or null when no variant has that key.
        headerModel.firstTimeUpdatePrice(sku, variantDataModel, shipByText, deliveryByText);
        return variantDataModel?.variants?.get(sku)?.sku
    }

    fun getOptionCount(sectionNumber: Int): Int {
        val model = variantDataModel
        // Returns 0 instead of failing when sections are missing, the index is past the end, or
        // the section or its options are null. For example, with 3 sections, sectionNumber 3 gives
        // 0.
        return if (model?.customize_sections == null || model.customize_sections.size <= sectionNumber || model.customize_sections[sectionNumber] == null || model.customize_sections[sectionNumber].options == null) 0 else model.customize_sections[sectionNumber].options.size
    }

    fun getOptionTitle(sectionNumber: Int, index: Int): String? {
        // Uses intl_options first unless intlDisabled is set, and falls back to title_1 when
        // intl_options is null.
        if (!intlDisabled) {
            val options = variantDataModel?.customize_sections?.get(sectionNumber)?.options?.get(index)?.intl_options
            if (options != null) {
                return variantDataModel?.customize_sections?.get(sectionNumber)?.options?.get(index)?.intl_options
            }
        }
        return variantDataModel?.customize_sections?.get(sectionNumber)?.options?.get(index)?.title_1
    }

    fun hasSubtitle(sectionNumber: Int, index: Int): Boolean {
        val model = variantDataModel
        val subtitle =
            model!!.customize_sections[sectionNumber].options[index].title_2
        // True only for a non-null, non-empty title_2. It needs variantDataModel to be loaded,
        // because of the !! on it.
        return subtitle != null && !subtitle.equals("", ignoreCase = true)
    }

    fun getSectionHeading(sectionNumber: Int): String? {
        val model = variantDataModel
        // Returns null when sectionNumber is past the last section or that section is null.
        return if (model!!.customize_sections.size > sectionNumber && model.customize_sections[sectionNumber] != null) {
            model.customize_sections[sectionNumber].heading
        } else null
    }

    fun hasSectionHeading(sectionNumber: Int): Boolean = !getSectionHeading(sectionNumber).isNullOrEmpty()

    fun getOptionImage(sectionNumber: Int, index: Int): String? {
        val model = variantDataModel
        val section = model!!.customize_sections[sectionNumber]
        val option = section.options[index]
        // The option whose id matches the section's selected id, ignoring case, shows
        // selected_image, and every other option shows unselected_image.
        return if (option.id.equals(section.selected, ignoreCase = true)) option.selected_image else option.unselected_image
    }

    fun getOptionAlpha(sectionNumber: Int, index: Int): Float {
        val model = variantDataModel
        // Disabled options are drawn at alpha 0.1 and enabled ones fully opaque.
        return if (!model!!.customize_sections[sectionNumber].options[index].enabled) 0.1f else 1f
    }

    fun selectOption(sectionNumber: Int, index: Int) {
        val model = variantDataModel
        // Taps on disabled options, or on the option that is already selected, change nothing.
        if (model!!.customize_sections[sectionNumber].options[index].enabled) {
            if (!model.customize_sections[sectionNumber].options[index].id.equals(
                    model.customize_sections[sectionNumber].selected,
                    ignoreCase = true
                )
            ) {
                val configurator = VariantOptionChange()
                configurator.sectionNumber = sectionNumber
                configurator.changedSelection =
                    model.customize_sections[sectionNumber].options[index].id
                // This replaces an existing entry, so updateSelectedIndexes must already have
                // added an entry for this section.
                selectedPositions[sectionNumber] = index
                onVariantChanged(configurator)
            }
        }
    }

    fun logAddToCartEvent() {
        val logger = AppEventsLogger.newLogger(getApplication())
        val params = Bundle()
        params.putString("fb_description", productName)
        params.putString("fb_content_id", currentSku)
        params.putString("fb_content_type", "product")
        params.putString("fb_currency", AppUtils.getCurrency(getApplication()))
        val finalPrice = headerModel.finalPriceNumber.getValue()
        // The event is skipped entirely when the header has no final price value yet.
        if (finalPrice != null) logger.logEvent(
            "fb_mobile_add_to_cart",
            finalPrice.toDouble(),
            params
        )
    }

    private val engraveOptions: HashMap<String, String>?
        get() = customizeModel.engraveOptionsFromPD

    fun setHeaderData(shipByText: String, deliveryByText: String) {
        // Combines the values restored from the bundle with the caller's ship-by and delivery-by
        // labels.
        headerModel.setHeaderModel(
            preFinalPrice,
            priceNumber,
            prePrice,
            preExpectedDeliveryDate,
            preExpectedShippingDate,
            shipByText,
            deliveryByText
        )
    }

    private val preExpectedDeliveryDate: String?
        get() = customizeModel.preExpectedDeliveryDate
    private val preExpectedShippingDate: String?
        get() = customizeModel.preExpectedShippingDate
    private val preFinalPrice: String?
        get() = customizeModel.preFinalPrice
    private val prePrice: String?
        get() = customizeModel.prePrice
    private val priceNumber: Int?
        get() = customizeModel.priceNumber

    fun setupEngrave() {
        engraveUIModel.setupEngrave(
            variantDataModel,
            engraveOptions
        )
    }

    /**
     * For the given row, this appends the index of the option whose id equals the section's
     * selected id. The match here is case-sensitive. If the selected id is a key in variants and
     * that variant has a final price, selectedPrice becomes that price. Because entries are
     * appended, calling it for rows 0, 1, 2 in that order makes selectedPositions[row] line up
     * with the row. If no option matches, nothing is appended and later rows shift down.
     */
    fun updateSelectedIndexes(currentRow: Int) {
        val model = variantDataModel
        if (model != null && model.customize_sections != null && model.customize_sections[currentRow] != null && model.customize_sections[currentRow].options != null) {
            for (i in model.customize_sections[currentRow].options.indices) {
                if (model.customize_sections[currentRow].options[i].id == model.customize_sections[currentRow].selected) {
                    selectedPositions.add(i)
                    selectedPairs.add(
                        Pair(
                            i,
                            i
                        )
                    )
                    val combinationKey = model.customize_sections[currentRow].selected
                    val finalPrice: Int? =
                        if (combinationKey == null) null else model.variants?.get(combinationKey)?.final_price_number
                    if (combinationKey != null && finalPrice != null) selectedPrice = finalPrice
                }
            }
        }
    }

    private val selectedPairs =
        ArrayList<Pair<Int, Int>>()
    private val selectedPositions = ArrayList<Int>()
    /**
     * Begins at -1 and is only changed in updateSelectedIndexes.
     */
    private var selectedPrice: Int? = -1

    fun getItemSelectedPosition(currentRow: Int): Int {
        return selectedPositions[currentRow]
    }

    fun updatePriceForSection(row: Int) {
        // customizeModel must return a result for this row, because of the !!. A null currentSKU
        // in the result keeps the previous currentSku.
        val `val` = customizeModel.updateVariantRows(row)!!
        if (`val`.currentSKU != null) {
            currentSku = `val`.currentSKU
        }
        // The header labels are taken from string resources here, not from the caller as in
        // setHeaderData.
        val shipOn = getApplication<MainApplication>().getString(R.string.ships_by)
        val shipBy = getApplication<MainApplication>().getString(R.string.delivery_by)
        headerModel.updatePrice(`val`, shipOn, shipBy)
    }

    var selectedIndex: Int = -1
        private set

    fun onVariantChanged(variantOptionChange: VariantOptionChange) {
        val model = variantDataModel
        // The new selection is written into the section before either price path reads the model.
        model!!.customize_sections[variantOptionChange.sectionNumber].selected = variantOptionChange.changedSelection
        // Every section before the last gets a per-row update, and the last one uses the full
        // combination. For example, with 3 sections, sections 0 and 1 go to updatePriceForSection
        // and section 2 goes to updatePriceFromCombination.
        if (variantOptionChange.sectionNumber < model.customize_sections.size - 1) {
            updatePriceForSection(variantOptionChange.sectionNumber)
        } else {
            updatePriceFromCombination()
        }
        selectedIndex = variantOptionChange.sectionNumber
        loadingState.setValue(7)
    }

    fun updatePriceFromCombination() {
        // Unlike the per-row path, this assigns currentSKU even when it is null.
        val `val` = customizeModel.formStringCombination()!!
        currentSku = `val`.currentSKU
        val shipOn = getApplication<MainApplication>().getString(R.string.ships_by)
        val shipBy = getApplication<MainApplication>().getString(R.string.delivery_by)
        headerModel.updatePrice(`val`, shipOn, shipBy)
    }

    fun getOptionSubtitle(row: Int, position: Int): String? {
        val model = variantDataModel
        // A null-safe form of the lookup in hasSubtitle that returns null when data is missing.
        if (model != null && model.customize_sections != null && model.customize_sections[row] != null && model.customize_sections[row].options != null && model.customize_sections[row].options[position] != null
        ) return model.customize_sections[row].options[position].title_2
        return null
    }

    val variantDataModel: VariantDataModel?
        get() = customizeModel.variantDataModel
    val toCheckEngrave: Boolean?
        get() = customizeModel.isToCheckEngrave
    val fromBuyNowClick: Boolean?
        get() = customizeModel.isFromBuyNowClick
    private val isSizeGuideShown: Boolean
        get() = customizeModel.showSizeGuide.let { (it != null && it) }
    /**
     * When true, getOptionTitle ignores intl_options.
     */
    var intlDisabled = false

    fun openEngraveScreen() {
        loadingState.setValue(4)
    }

    /**
     * Recomputed on every read from engraveUIModel against the current variant data.
     */
    val engraveOptionsForSave: HashMap<String, String>?
        get() = engraveUIModel.saveEngraveOptions(
            variantDataModel
        )

    fun saveCustomizeModel() {
        // Passes both the whole customizeModel and its selected model to the session repository.
        sessionRepository.trackCompleteCustomization(
            customizeModel,
            customizeModel.getSelectedModel()
        )
    }

    val productName: String?
        get() = customizeModel.productName
    val productType: String?
        get() = customizeModel.productType

    fun validateEngraveFields(socialsAndEngraveOptions: HashMap<String, String>): Boolean {
        return engraveUIModel.validateFields(socialsAndEngraveOptions)
    }

    fun addToCart(customSku: String, addExtra: String, socialsAndEngraveOptions: Map<String, String>) {
        // The result is published with postValue, so it can be delivered from the IO context that
        // networkCall runs on.
        networkCall(createIoContext(true)) {
            cartInfoLiveData.postValue(CustomizeCartRepository.fetchCartInfo(customSku, addExtra, socialsAndEngraveOptions))
        }
    }

    fun createCartId() {
        networkCall(ioContext) {
            cartIdLiveData.postValue(CustomizeCartRepository.fetchCartId())
        }
    }

    fun openCheckout() {
        loadingState.setValue(6)
    }

    fun shouldShowSizeGuide(position: Int): Boolean {
        // The size guide can only appear for position 0, and only when the restored model allows
        // it.
        return position == 0 && isSizeGuideShown
    }

    companion object
}
