/*
 * Loads a product's customization options from NewPdRepository, turns the response into a
 * PdCustomizeBottomsheetModel, and reports the outcome as a success or failure event on a shared
 * flow. The current size, metal and diamond selections are joined into a key such as "7_gold".
 * That key looks up a combination entry, which gives the sku and size to refetch with, or a
 * quantity that picks a variant's label from the custom config. Call loadBottomSheetModel first:
 * customConfig and footerNote are set only there, and a refetch carries customConfigData forward
 * from the previous model. Each refetch saves the prior purity, options and price in the previous*
 * fields before overwriting them.
 */
package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomizeModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NextOptions
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductCustomizeInfo
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.OptionsData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PdCustomizeBottomsheetModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class CustomizeBottomSheetViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Replaced on every successful fetch, and set to null when the response carries no
     * customisation info. getOptionSku and getOptionSize read combinations from this model, not
     * from optionsByKey.
     */
    var bottomSheetModel: PdCustomizeBottomsheetModel? = null
        private set

    /**
     * Combination key to option data. getPriceLabel reads it to find a variant's quantity;
     * convertNextOptions replaces it, and loadBottomSheetModel seeds it.
     */
    private var optionsByKey: HashMap<String, OptionsData>? = null

    private var customConfig: CustomConfigData? = null

    var isRts: Boolean? = null
        private set

    /**
     * A successful response whose body is null still ends here: bottomSheetModel becomes null and
     * the success event is still emitted.
     */
    private suspend fun generateBottomSheetInfo(customizeModel: CustomizeModel?) {
        // price holds the formatted final price and strikePrice holds the formatted price.
        val price = customizeModel?.productInfo?.formattedFinalPrice ?: ""
        val strikePrice = customizeModel?.productInfo?.formattedPrice ?: ""
        val date = customizeModel?.date ?: ""
        // For example, with locale en_IN, no pincode and date "12 Mar", this gives "Ships by 12
        // Mar". Any other locale, or a saved pincode, gives "Delivery by 12 Mar".
        val deliveryDate = if (AppUtils.isNotBlank(date)) {
            val shippingText =
                if (NewPdRepository.getLocaleCode() == "en_IN" && !hasDeliveryEstimate()) {
                    "Ships by "
                } else {
                    "Delivery by "
                }
            shippingText + date
        } else {
            ""
        }
        // The previous* values are captured before any field is overwritten. previousOptions holds
        // the old map instance, because buildCustomizeSettings assigns a new one later.
        previousMetalPurity = this.metalPurity
        previousOptions = this.selectedOptions

        previousPrice = this.price

        // These fields must be set before generateCustomizedObj. buildCustomizeSettings reads
        // price, strikePrice and deliveryDate, and globalConfig is derived from isRts.
        this.deliveryDate = deliveryDate
        this.metalPurity = customizeModel?.productInfo?.purity
        this.materials = customizeModel?.productInfo?.material
        this.price = price
        this.strikePrice = strikePrice
        this.isRts = customizeModel?.productInfo?.isRts
        this.bottomSheetModel =
            generateCustomizedObj(customizeModel?.customisationInfo)

        uiEventsFlow.emit(
            ProductDetailsState.CustomizeBottomSheetSuccess
        )
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. Any
     * exception becomes a failure event carrying its localized message, which may be null.
     */
    fun fetchCustomizeData(sku: String?, size: String?) {
        viewModelScope.launch {
            try {
                val data = NewPdRepository.getCustomized(
                    sku,
                    size
                )
                manageSuccessData(data)
            } catch (ex: Exception) {
                uiEventsFlow.emit(
                    ProductDetailsState.CustomizeBottomSheetFailure(
                        ex.localizedMessage
                    )
                )
                AppUtils.ignoreTrackingEventAlt(
                    "Jordan_WriteReview--->",
                    "Exception : $ex"
                )
            }
        }
    }

    /**
     * A non-2xx response turns the error body into a message through AppUtils and emits it as a
     * failure, leaving all current fields unchanged.
     */
    private suspend fun manageSuccessData(response: Response<CustomizeModel?>) {
        if (response.isSuccessful) {
            generateBottomSheetInfo(response.body())
        } else {
            uiEventsFlow.emit(
                ProductDetailsState.CustomizeBottomSheetFailure(
                    AppUtils.getErrorMessage(
                        getApplication(), response.errorBody()
                    )
                )
            )
        }
    }

    fun hasDeliveryEstimate(): Boolean {
        return AppUtils.isNotBlank(NewPdRepository.getPincode())
    }

    /**
     * Returns "" when there is no model, no combinations map or no entry for the key.
     * proceedUpdatingValues treats that as a failure.
     */
    private fun getOptionSize(key: String): String {
        return bottomSheetModel?.allCombinationModel?.get(key)?.size ?: ""
    }

    private fun getOptionSku(key: String): String {
        return bottomSheetModel?.allCombinationModel?.get(key)?.sku ?: ""
    }

    /**
     * With minCount 2 and maxCount 10: qty 1 gives mtoText, qty 12 gives rtsText, and qty 5 gives
     * customText with "<count>" replaced by "5". A missing qty counts as 0.
     */
    private fun getPriceLabel(selectedSize: String, selectedMetal: String, selectedDiamond: String?): String {

        // Build lookup key from current selections
        val key = buildKey(selectedSize, selectedMetal, selectedDiamond)

        val optionData = optionsByKey?.get(key) ?: return ""

        val qty = optionData.qty ?: 0
        // customConfig is only set by loadBottomSheetModel. Until then, every label is "".
        val customConfig = customConfig ?: return ""

        // When either bound is -1, no label is shown.
        if (customConfig.minCount == -1 || customConfig.maxCount == -1) return ""

        return when {
            qty < customConfig.minCount -> customConfig.mtoText
            qty > customConfig.maxCount -> customConfig.rtsText
            else -> {
                (customConfig.customText ?: "").replace("<count>", qty.toString())
            }
        } ?: ""
    }

    /**
     * Parts are always in the order size, metal, diamond. A blank size still takes the "0" slot,
     * so size "", metal "gold", diamond "" gives "0_gold". All three blank gives "0", so the
     * result is never empty.
     */
    private fun buildKey(
        selectedSize: String,
        selectedMetal: String,
        selectedDiamond: String?
    ): String {
        var baseKey = ""

        // Add size if not blank, else a "0" placeholder
        if (AppUtils.isNotBlank(selectedSize)) {
            baseKey += "${selectedSize}_"
        } else {
            baseKey += "0_"
        }

        // Add metal if not blank
        if (AppUtils.isNotBlank(selectedMetal)) {
            baseKey += "${selectedMetal}_"
        }

        // Add diamond if not blank
        if (AppUtils.isNotBlank(selectedDiamond)) {
            baseKey += "${selectedDiamond}_"
        }

        // Remove trailing underscore
        if (baseKey.endsWith("_")) {
            baseKey = baseKey.dropLast(1)
        }

        return baseKey
    }

    /**
     * The first pass builds the full selection map before any variant is built, because the second
     * pass computes each variant's label from the selections of every section.
     */
    private fun buildCustomizeSettings(customisationInfo: ProductCustomizeInfo): CustomizeSettingModel {
        val customizeTypes = customisationInfo.customizeSections

        if (customizeTypes != null) {
            val combinationsList = arrayListOf<CustomizeType>()
            val selectedOptions = hashMapOf<String, String>()

            // First, collect all selected options
            customizeTypes.forEach { customizeSection ->
                if (customizeSection != null && customizeSection.enabled == true) {
                    val sectionId = customizeSection.id
                    val selected = customizeSection.selected

                    if (sectionId != null && selected != null) {
                        selectedOptions[sectionId] = selected
                    }
                }
            }

            // The same map instance is shared by this field, every CustomizeType and the returned
            // settings model, so a change to one is seen by all.
            this.selectedOptions = selectedOptions

            // Process each customize section
            customizeTypes.forEach { customizeSection ->
                if (customizeSection != null && customizeSection.enabled == true) {
                    val subList = arrayListOf<Variants>()

                    // Process available options for this section
                    customizeSection.availableOptions?.forEach { option ->
                        if (option != null) {
                            // Only the size section falls back to convertedTitle, and only when
                            // its subTitle is blank.
                            val buildData =
                                if (!AppUtils.isNotBlank(option.subTitle) && customizeSection.id == "size" && AppUtils.isNotBlank(option.convertedTitle)) {
                                    option.convertedTitle ?: ""
                                } else {
                                    option.subTitle ?: ""
                                }
                            val variantData = Variants(
                                id = option.id,
                                title = option.title,
                                subTitle = buildData,
                                statusText = buildVariantKey(
                                    selectedOptions,
                                    customizeSection.id,
                                    option.id
                                )
                            )
                            subList.add(variantData)
                        }
                    }

                    val customData = CustomizeType(
                        type = customizeSection.heading,
                        variants = subList,
                        selectedHashMap = selectedOptions,
                        sectionId = customizeSection.id ?: ""
                    )

                    combinationsList.add(customData)
                }
            }

            return CustomizeSettingModel(
                price = this.price,
                strikePrice = this.strikePrice,
                deliveryDate = deliveryDate,
                customizeTypes = combinationsList,
                selectedHashMap = selectedOptions,
                footerNote = this.footerNote
            )
        } else {
            // Without sections, the selection map is empty, so buildKeyFromMap later yields "0".
            return CustomizeSettingModel(
                price = this.price,
                strikePrice = this.strikePrice,
                deliveryDate = deliveryDate,
                customizeTypes = null,
                selectedHashMap = hashMapOf<String, String>(),
                footerNote = this.footerNote
            ) // Model without customization sections
        }
    }

    /**
     * Entries with a null or blank key are dropped. A null value becomes an entry with empty sku
     * and size and qty 0, which getPriceLabel compares against minCount like a real quantity.
     */
    private fun convertNextOptions(nextOptions: HashMap<String?, NextOptions?>): HashMap<String, OptionsData> {

        val optionsData = nextOptions.mapNotNull { (key, value) ->

                if (key != null && AppUtils.isNotBlank(key)){
                    key to OptionsData(
                        sku = value?.sku ?: "",
                        size = value?.size ?: "",
                        qty = value?.qty ?: 0
                    )
                } else {
                    null
                }
            }.toMap()

        val hashMap = HashMap<String, OptionsData>()
        hashMap.putAll(optionsData)

        // This must run before buildCustomizeSettings so that the variant labels read the fresh
        // combinations. The returned map is this same instance, so allCombinationModel and
        // optionsByKey share it.
        optionsByKey = hashMap

        return optionsByKey ?: hashMapOf<String, OptionsData>()
    }

    /**
     * For example, with selections size "7" and metal "gold", the option "silver" in the metal
     * section looks up "7_silver". A section missing from the map contributes "" and the option's
     * own id is ignored, so the key falls back to "0" for size.
     */
    private fun buildVariantKey(
        combinationMap: HashMap<String, String>, type: String?, id: String?
    ): String {
        var variantKey = ""

        if (type != null && id != null && combinationMap.isNotEmpty()) {
            val selectedSize = if (combinationMap.containsKey("size")) {
                if (type == "size") {
                    id
                } else {
                    combinationMap["size"] ?: ""
                }
            } else {
                ""
            }

            val selectedMetal = if (combinationMap.containsKey("metal")) {
                if (type == "metal") {
                    id
                } else {
                    combinationMap["metal"] ?: ""
                }
            } else {
                ""
            }
            val selectedDiamond = if (combinationMap.containsKey("diamond")) {
                if (type == "diamond") {
                    id
                } else {
                    combinationMap["diamond"] ?: ""
                }
            } else {
                ""
            }

            variantKey = getPriceLabel(selectedSize, selectedMetal, selectedDiamond)
        }
        return variantKey
    }

    /**
     * previous* hold the values from before the latest successful fetch.
     */
    var previousMetalPurity: String? = null
    var previousOptions: HashMap<String, String>? = null
    var previousPrice: String? = null

    val locale: String?
        get() = NewPdRepository.getLocaleCode()

    var initialMetalPurity: String? = null
    var initialPrice: String? = null
    var initialOptions: HashMap<String, String>? = null
    var metalPurity: String? = ""
    var materials: ArrayList<String>? = null
        private set
    var selectedOptions: HashMap<String, String>? = null

    var deliveryDate: String? = ""
    private var footerNote = ""
    var price: String? = ""
    var selectedSize = ""
        private set
    private var strikePrice = ""
    var selectedSku = ""
        private set
    var previewSku = ""
        private set

    var isUpdating = false

    /**
     * This is a MutableSharedFlow with no replay or buffer. If no collector is active when emit
     * runs, the event is dropped, so the UI must be collecting before any fetch starts.
     */
    private val uiEventsFlow = MutableSharedFlow<ProductDetailsState>()
    val uiEvents = uiEventsFlow.asSharedFlow()

    /**
     * A new selection is resolved to a combination's sku and size and fetched again. The rebuilt
     * model then arrives through the success event. If the combination has no sku or no size, a
     * failure with an empty message is emitted instead.
     */
    fun proceedUpdatingValues(selectedHashMap: HashMap<String, String>) {

        val logicKey = buildKeyFromMap(selectedHashMap)
        logicKey.replace("_", " ", ignoreCase = true)

        if (AppUtils.isNotBlank(logicKey)) {
            val sku = getOptionSku(logicKey)
            val size = getOptionSize(logicKey)
            if (AppUtils.isNotBlank(sku) && AppUtils.isNotBlank(size)) {
                fetchCustomizeData(sku, size)
            } else {
                viewModelScope.launch {
                    uiEventsFlow.emit(
                        ProductDetailsState.CustomizeBottomSheetFailure(
                            ""
                        )
                    )
                }
            }
        } else {
            viewModelScope.launch {
                uiEventsFlow.emit(
                    ProductDetailsState.CustomizeBottomSheetFailure(
                        ""
                    )
                )
            }
        }
    }

    /**
     * A null map, or one without size, metal or diamond, gives blank parts, so the result is at
     * least "0".
     */
    private fun buildKeyFromMap(selectedHashMap: HashMap<String, String>?): String {
        if (selectedHashMap == null) return buildKey("", "", "")
        val size =
            if (selectedHashMap.containsKey("size")) selectedHashMap["size"] else ""
        val metal =
            if (selectedHashMap.containsKey("metal")) selectedHashMap["metal"] else ""
        val diamond =
            if (selectedHashMap.containsKey("diamond")) selectedHashMap["diamond"] else ""

        return buildKey(
            size ?: "",
            metal ?: "",
            diamond ?: ""
        )
    }

    /**
     * Updates selectedSku and selectedSize from the current model's selections. Both keep their
     * old values when the key has no entry in the model's combinations map, since getOptionSku and
     * getOptionSize then return "".
     */
    fun refreshSelectedOptions() {
        val selectedHashMap = bottomSheetModel?.customizeSettingModel?.selectedHashMap
        val key = buildKeyFromMap(selectedHashMap)
        if (AppUtils.isNotBlank(key)) {
            selectedSku = getOptionSku(key)
            selectedSize = getOptionSize(key)
        }
    }

    /**
     * customConfigData is taken from the model being replaced, because the response does not
     * supply it. It stays null unless loadBottomSheetModel ran earlier.
     */
    private fun generateCustomizedObj(
        customisationInfo: ProductCustomizeInfo?
    ): PdCustomizeBottomsheetModel? {
        return if (customisationInfo != null) {
            val customized = this.bottomSheetModel?.customConfigData

            // When nextOptionsApp is null, allCombinationModel becomes null while optionsByKey
            // keeps the previous map.
            val allCombinations = customisationInfo.nextOptionsApp?.let {
                convertNextOptions(it)
            }

            val local = buildCustomizeSettings(customisationInfo)

            // isRtsProduct is "yes" only when isRts is true; false and null both give "no".
            PdCustomizeBottomsheetModel(
                customizeSettingModel = local,
                allCombinationModel = allCombinations,
                customConfigData = customized,
                metalPurity = metalPurity,
                isRtsProduct = if (this.isRts == true) {
                    "yes"
                } else {
                    "no"
                }
            )
        } else {
            null
        }
    }

    /**
     * A null argument is ignored and leaves all state as it was.
     */
    fun loadBottomSheetModel(data: PdCustomizeBottomsheetModel?) {
        data?.let {
            this.bottomSheetModel = data
            this.optionsByKey = it.allCombinationModel
            this.customConfig = it.customConfigData
            this.footerNote = it.customizeSettingModel?.footerNote ?: ""
        }
    }

    /**
     * Same lookup as refreshSelectedOptions, but it updates only previewSku and leaves selectedSku
     * and selectedSize untouched.
     */
    fun refreshSelectedPreview() {
        val selectedHashMap =
            this.bottomSheetModel?.customizeSettingModel?.selectedHashMap
        val key = buildKeyFromMap(selectedHashMap)
        if (AppUtils.isNotBlank(key)) {
            previewSku = getOptionSku(key)
        }
    }
}
