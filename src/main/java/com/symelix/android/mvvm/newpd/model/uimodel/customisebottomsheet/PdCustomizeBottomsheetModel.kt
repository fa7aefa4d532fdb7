/*
 * Groups a CustomizeSettingModel, a String-keyed HashMap of OptionsData, a CustomConfigData and
 * two Strings, all nullable and reassignable.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

data class PdCustomizeBottomsheetModel(
    var customizeSettingModel: CustomizeSettingModel?,
    var allCombinationModel: HashMap<String, OptionsData>?,
    var customConfigData: CustomConfigData?,
    var metalPurity : String?,
    var isRtsProduct : String?
)
