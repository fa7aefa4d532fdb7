package com.symelix.android.mvvm.newpd.viewModel

import android.annotation.SuppressLint
import android.os.Bundle
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.Component
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ContactUs
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.PriceBreakup
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductCustomConfig
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductCustomisation
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.XclusiveInfo
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsModel
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardModel
import com.symelix.android.mvvm.newpd.model.uimodel.XclusiveModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel
import com.symelix.android.mvvm.util.AppUtils
import com.facebook.appevents.AppEventsLogger

class NewProductDetailsViewModel : BaseViewModel2() {

    private var customizeData: PDCustomizeDataModel? = null
    private lateinit var topWidgetModel: ProductDetailsTopWidgetModel

    private var isOutOfStock: Boolean? = null
    private var isNormalDelivery: Boolean? = null
    private var moreProducts: MoreProductsModel? = null

    private var pendingLabel: String? = null
    private var isEngravable: String? = null
    private var inStock: Boolean? = null
    private var customConfig: CustomConfigData? = null
    private var daysToDelivery: Int? = null

    private var cartId: String? = null
    private var metalPurity: String? = null

    private var productSubtitle: String? = null

    private var deliveryStockCount: Int? = null
    private var deliveryMessage: String? = null
    private var deliveryPartner: String? = null
    private var deliveryNote: String? = null
    private var deliveryOptionCount: Int = 0

    private var brand: String? = null
    private var productName: String? = null
    private var masterSku: String? = null
    private var categoryName: String? = null
    private var categoryName2: String? = null

    private var colorName: String? = null
    private var imageUrls: ArrayList<String>? = null
    private var pincodeFeatures2: HashMap<String, String> = HashMap()


    /**
     * Only deliveryPartner is written. A null or empty section list leaves it as it was. When
     * several sections have the id "size", the last one wins, and a null selected value is stored
     * as "".
     */
    private fun extractSizeFromCustomisation(customisation: ProductCustomisation?) {
        val sections = customisation?.productCustomizeInfo?.customizeSections
        if (sections != null && sections.size > 0) {
            // the last enabled "size" section wins
            sections.withIndex().forEach { (index, _) ->
                if (sections[index]?.id == "size") {
                    deliveryPartner = sections[index]?.selected ?: ""
                }
            }
        }
    }

    /**
     * A missing min or max count becomes -1. The result is also cached in customConfig as a side
     * effect.
     */
    private fun toCustomConfigData(config: ProductCustomConfig) = CustomConfigData(
        config.customMinCount ?: -1,
        config.customMaxCount ?: -1,
        config.mtoText,
        config.rtsText,
        config.customText
    ).also {
        customConfig = it
    }

    private fun logStoreButtonClick() {
        val parameters = Bundle()
        val logger = AppEventsLogger.newLogger(getApplication())
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_description", productName);
        parameters.putString("fb_content_id", masterSku);
        parameters.putString("fb_currency", CommonUtils.getCurrency(getApplication()));
        deliveryNote?.toDouble()?.let { logger.logEvent("StoreButtonClicked", it, parameters) }
    }

    /**
     * Row 0 is the header and is skipped. Every other row is padded or cut to 4 cells: ["Round",
     * "2"] becomes ["Round", "2", "", ""], and a fifth cell is dropped.
     */
    private fun buildDiamondDetailItems(
        list: List<List<String>>
    ): ArrayList<DiamondDetailItemModel> {
        val sizeItemList = ArrayList<DiamondDetailItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i]
                val itemList = ArrayList<String>()
                for (c in 0 until 4) {
                    if (c < rowData.size) {
                        itemList.add(rowData[c])
                    } else {
                        itemList.add("")
                    }
                }
                if (itemList.size == 4) {
                    sizeItemList.add(
                        DiamondDetailItemModel(
                            itemList[0],
                            itemList[1],
                            itemList[2],
                            itemList[3],
                            wrapLine = false,
                            tableRow = true
                        )
                    )
                }
            }
        }
        return sizeItemList
    }

    private fun buildDiamondDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        // The fallback keeps the view type as DiamondDetails with a null model, so the caller
        // always gets the same type back.
        var data: PDBottomsheetViewType = PDBottomsheetViewType.DiamondDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.rows
        // Elvis binds tighter than ==, so a null columnCount counts as 0 and fails. The table
        // needs a header row, at least one data row and exactly 4 columns; anything else returns
        // the null-model default.
        if (rows != null && rows.size > 1 && breakup.columnCount ?: 0 == 4) {
            val headerRow = rows[0]
            for (i in 0 until 4) {
                if (i < headerRow.size) {
                    headers.add(headerRow[i])
                } else {
                    headers.add("")
                }
            }
            if (headers.size == 4) {
                data = PDBottomsheetViewType.DiamondDetails(
                    DiamondDetailModel(
                        subtitle = breakup.heading,
                        name = headers[0],
                        qty = headers[1],
                        it = headers[2],
                        quality = headers[3],
                        items = buildDiamondDetailItems(rows)
                    )
                )
            }
        }
        return data
    }

    /**
     * Like the diamond rows, but each row is padded or cut to 2 cells.
     */
    private fun buildGemstoneItems(
        list: List<List<String>>
    ): ArrayList<GemstoneItemModel> {
        val sizeItemList = ArrayList<GemstoneItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i]
                val itemList = ArrayList<String>()
                for (c in 0 until 2) {
                    if (c < rowData.size) {
                        itemList.add(rowData[c])
                    } else {
                        itemList.add("")
                    }
                }
                if (itemList.size == 2) {
                    sizeItemList.add(
                        GemstoneItemModel(
                            itemList[0],
                            itemList[1],
                            wrapLine = false,
                            tableRow = true
                        )
                    )
                }
            }
        }
        return sizeItemList
    }

    private fun buildGemstoneDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        var data: PDBottomsheetViewType = PDBottomsheetViewType.GemstoneDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.rows
        // The same rule as the diamond table, but with exactly 2 columns.
        if (rows != null && rows.size > 1 && breakup.columnCount ?: 0 == 2) {
            val headerRow = rows[0]
            for (i in 0 until 2) {
                if (i < headerRow.size) {
                    headers.add(headerRow[i])
                } else {
                    headers.add("")
                }
            }
            if (headers.size == 2) {
                data = PDBottomsheetViewType.GemstoneDetails(
                    GemstoneDetailModel(
                        subtitle = breakup.heading,
                        name = headers[0],
                        qty = headers[1],
                        items = buildGemstoneItems(rows)
                    )
                )
            }
        }
        return data
    }

    /**
     * Component 0 is the header and is skipped, as is any component whose value is null. Missing
     * flags default to false and a missing tooltip defaults to "".
     */
    private fun buildPriceBreakupItems2(
        list: List<Component>
    ): ArrayList<PriceBreakupItemModel> {
        val sizeItemList = ArrayList<PriceBreakupItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i].value
                if (rowData != null) {
                    val itemList = ArrayList<String>()
                    for (c in 0 until 4) {
                        if (c < rowData.size) {
                            itemList.add(rowData[c])
                        } else {
                            itemList.add("")
                        }
                    }
                    if (itemList.size == 4) {
                        sizeItemList.add(
                            PriceBreakupItemModel(
                                title = itemList[0],
                                weight = itemList[1],
                                rate = itemList[2],
                                amount = itemList[3],
                                bold = list[i].firstColumnBold ?: false,
                                seperator = list[i].separator ?: false,
                                tooltip = list[i].tooltip ?: ""
                            )
                        )
                    }
                }
            }
        }
        return sizeItemList
    }

    private fun buildPriceBreakupDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        var data: PDBottomsheetViewType = PDBottomsheetViewType.PriceBreakupDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.componentList
        // Here the column count is not checked. Width is fixed at 4 by padding, and a null header
        // value leaves the null-model default.
        if (rows != null && rows.size > 1) {
            val headerRow = rows[0].value
            if (headerRow != null) {
                for (i in 0 until 4) {
                    if (i < headerRow.size) {
                        headers.add(headerRow[i])
                    } else {
                        headers.add("")
                    }
                }
                if (headers.size == 4) {
                    data = PDBottomsheetViewType.PriceBreakupDetails(
                        PriceBreakupModel(
                            subtitle = breakup.heading,
                            title = headers[0],
                            weight = headers[1],
                            rate = headers[2],
                            amount = headers[3],
                            items = buildPriceBreakupItems2(rows)
                        )
                    )
                }
            }
        }
        return data
    }

    /**
     * Builds the key for one option by taking the current selection and swapping in the candidate
     * value for the dimension being changed. For example, map {size=12, metal=18K}, currentKey
     * "size" and value "14" pass ("14", "18K", "") on. A dimension missing from the map passes "".
     * A null key or value, or an empty map, returns "".
     */
    private fun buildVariantKey(map: HashMap<String, String>, currentKey: String?, value: String?): String {
        var key = ""
        if (currentKey != null && value != null && map.isNotEmpty()) {
            var size = ""
            var metal = ""
            var diamond = ""
            if (map.containsKey("size")) {
                size = if (currentKey == "size") value else (map["size"] ?: "")
            }
            if (map.containsKey("metal")) {
                metal = if (currentKey == "metal") value else (map["metal"] ?: "")
            }
            if (map.containsKey("diamond")) {
                diamond = if (currentKey == "diamond") value else (map["diamond"] ?: "")
            }
            key = buildCountLabel(size, metal, diamond)
        }
        return key
    }

    /**
     * A blank first part becomes "0", blank later parts are left out, and the trailing underscore
     * is dropped. ("12", "", "YG") gives "12_YG"; all blank gives "0".
     */
    private fun buildUrlKey(s1: String?, s2: String?, s3: String?): String {
        var key = ""
        if (AppUtils.isNotBlank(s1)) {
            key += "${s1}_"
        } else {
            key += "0_"
        }
        if (AppUtils.isNotBlank(s2)) {
            key += "${s2}_"
        }
        if (AppUtils.isNotBlank(s3)) {
            key += "${s3}_"
        }
        if (key.endsWith("_")) {
            key = key.dropLast(1)
        }
        return key
    }

    @SuppressLint("SuspiciousIndentation")
    private fun toStoreCardModel(flag:Boolean,header: String?, model: StoreInfoModel?): StoreCardModel {
        val list = ArrayList<StoreCardItemModel>()
            model?.cards?.forEachIndexed { _, card ->
                list.add(
                    StoreCardItemModel(
                        card.city,
                        card.locationId,
                        card.storeName,
                        card.distance,
                        card.address,
                        card.designAvailable,
                        card.workingHours,
                        card.phone,
                        card.whatsapp,
                        card.whatsappText,
                        card.mapUrl,
                        "VIEW ALL DESIGNS",
                        card.inventoryText,
                        card.bookAppointment,
                        card.inventoryInfo,
                        card.params,
                        card.viewCta,
                        card.hideCta
                    )
                )
            }
        // productSubtitle is replaced only by a non-blank note; otherwise its earlier value stays.
        if(AppUtils.isNotBlank(model?.storePopupNote)) productSubtitle=model?.storePopupNote
        return StoreCardModel(
            title = header,
            pincode = NewPdRepository.pincode,
            totalStores = flag,
            stores = list,
            showMoreTitle = "SHOW MORE STORES",
            errorMsg = model?.errorMsg,
            storePopupTitle=model?.title,
            storePopupNote=model?.subTitle,
            storePopupErrorTitle=model?.errorTitle,
            storePopupErrorNote=model?.errorSubTitle,
            popUpLength = deliveryOptionCount
        )
    }

    /**
     * A null list gives a model with null items, while an empty list gives an empty item list. The
     * two are not the same for a consumer that checks for null.
     */
    private fun toContactUsModel(
        header: String?,
        list: List<ContactUs>?
    ): ContactUsModel {
        var data: ContactUsModel? = null
        if (list != null) {
            val dataModel = ArrayList<ContactUsItemModel>()
            list.forEachIndexed { _, it ->
                dataModel.add(
                    ContactUsItemModel(
                        it.type,
                        it.title,
                        it.icon
                    )
                )
            }
            data = ContactUsModel(
                header, dataModel
            )
        } else {
            data = ContactUsModel(header, null)
        }
        return data
    }

    /**
     * topWidgetModel is lateinit, so it must be set before this runs. An estimated delivery date
     * takes precedence over a shipping date; with neither, the text is "".
     */
    private fun toCustomizeSettingModel(customisation: ProductCustomisation): CustomizeSettingModel {
        val customizeInfo = customisation.productCustomizeInfo
        val price = topWidgetModel.price
        val strikeThroughPrice = topWidgetModel.strikeThroughPrice
        val delText = if (AppUtils.isNotBlank(topWidgetModel.edd)) {
              "Delivery by " + topWidgetModel.edd
        } else if (AppUtils.isNotBlank(topWidgetModel.shippingDate)) {
            "Ships by " + topWidgetModel.shippingDate
        } else ""
        // This default, with a null list, an empty map and an empty footer, is returned when
        // customizeInfo or its sections are null.
        var data = CustomizeSettingModel(price, strikeThroughPrice, delText, null, HashMap(), "")
        customizeInfo?.let { cinfo ->
            cinfo.customizeSections?.let { sections ->
                val dataList: ArrayList<CustomizeType> = ArrayList()
                    // Every enabled selection is gathered in a first pass before any key is built,
                    // so each variant's key sees the full current selection whatever the section
                    // order is. Merging this into the second loop would give early sections keys
                    // built from a partial map.
                    var variantPriceSelected = HashMap<String, String>()
                    sections.forEach { customizeServiceDAO ->
                        if(customizeServiceDAO?.enabled == true) {
                            val key = customizeServiceDAO?.id
                            val value = customizeServiceDAO?.selected
                            if (key != null && value != null) {
                                variantPriceSelected[key] = value
                                // pincodeFeatures2 is only ever added to here, never cleared, so a
                                // key from an earlier call keeps its old value until a later
                                // enabled section with the same id replaces it.
                                pincodeFeatures2.put(key, value)
                            }
                        }
                    }
                    sections.forEach { customizeServiceDAO ->
                        if(customizeServiceDAO?.enabled == true) {
                        val variantsList = ArrayList<Variants>()
                        customizeServiceDAO?.availableOptions?.forEach {
                            if (it != null) {
                                // The variant subtitle is subTitle unless it is blank and this is
                                // the "size" section with a non-blank convertedTitle; then
                                // convertedTitle is shown. A null result becomes "".
                                variantsList.add(Variants(it.id,it.title,( if(AppUtils.isNotBlank(it.subTitle) || !(customizeServiceDAO.id =="size" && AppUtils.isNotBlank(it.convertedTitle))) it.subTitle else it.convertedTitle) ?:"", buildVariantKey(variantPriceSelected,customizeServiceDAO?.id,it.id)))
                            }
                        }
                        // Every CustomizeType holds the same variantPriceSelected map instance, so
                        // a change made through one is seen by all of them and by the returned
                        // model.
                        dataList.add(
                            CustomizeType(
                                customizeServiceDAO?.heading,
                                variantsList,
                                variantPriceSelected,
                                customizeServiceDAO?.id?:""
                            )
                        )
                    }
                    }
                data = CustomizeSettingModel(
                    price,
                    strikeThroughPrice,
                    delText,
                    dataList,
                    variantPriceSelected,
                    customisation.footerNote ?: ""
                )
            }
        }
        return data
    }

    /**
     * customizeData is overwritten on every call, and becomes null when customisation or
     * productCustomizeInfo is null. categoryName, categoryName2 and colorName are set only when
     * info is present.
     */
    private fun toPDCustomizeDataModel(customisation: ProductCustomisation?): PDCustomizeDataModel? {
        var data: PDCustomizeDataModel? = null
        customisation?.let {
            // This runs before the info check, so customConfig is cached even when the method goes
            // on to return null.
            val configData = it.productCustomConfig?.let {conf -> toCustomConfigData(conf) }
            it.productCustomizeInfo?.let { info ->
                val options = info.nextOptionsApp?.let { options->buildOptionsMap(options) }
                // isIncrease is true only for the exact "en_IN" locale, and null when no locale is
                // available.
                val isIncrease = currentLocale()?.equals("en_IN")
                categoryName = it.productType
                categoryName2 = it.gender
                // A null isRts counts as "No".
                colorName = if (it.isRts == true) "Yes" else "No"
                val customizeSettings = toCustomizeSettingModel(it)
                data = PDCustomizeDataModel(
                    ctaText = it.ctaText,
                    isIncrease= isIncrease,
                    availability = info.availability,
                    title = it.title,
                    subtitle = it.subTitle,
                    sizeText = it.sizeText,
                    gender = it.gender,
                    selectedProductType = it.productType,
                    rows =  it.rows,
                    customizeData = customizeSettings,
                    options = options,
                    customConfig = configData,
                    footerNote = it.footerNote,
                    metalColor = metalPurity,
                    diamondColor = colorName
                )
            }
        }
        customizeData = data
        return data
    }

    private fun toXclusiveModel(info: XclusiveInfo?): XclusiveModel {
        // isOutOfStock takes isApplicable as is, so a null info leaves it null along with every
        // field of the returned model.
        isOutOfStock = info?.isApplicable
        return XclusiveModel(
            info?.isApplicable,
            info?.text,
            info?.points,
            info?.backgroundImage
        )
    }

}
