/*
 * Gathers texts, nullable flags, a non-null rows list, a CustomizeSettingModel, a CustomConfigData
 * and a map from String keys to OptionsData.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

import java.util.ArrayList
import java.util.HashMap

/**
 * Only isRtsProduct is a val, and it is held as a String rather than a Boolean.
 */
data class PDCustomizeDataModel(
    var ctaText: String?,
    var isIndianUser: Boolean?,
    var isCustomizeAvailable: Boolean?,
    var title: String?,
    var subTitle: String?,
    var sizeText: String?,
    var gender: String?,
    var productType: String?,
    var rows: ArrayList<String>,
    var customizeSettingModel: CustomizeSettingModel?,
    var allCombinationModel: HashMap<String, OptionsData>?,
    var customConfigData: CustomConfigData?,
    var footerNote: String?,
    var metalPurity: String?,
    val isRtsProduct: String?)
