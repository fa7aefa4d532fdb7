/*
 * Holds price, strike price, delivery date, a list of CustomizeType entries, a non-null
 * String-to-String selection map and a footer note.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

import java.util.ArrayList
import java.util.HashMap

data class CustomizeSettingModel(var price: String?,
                                 var strikePrice: String?,
                                 var deliveryDate: String?,
                                 var customizeTypes: ArrayList<CustomizeType>?,
                                 var selectedHashMap: HashMap<String, String>,
                                 var footerNote: String?)
