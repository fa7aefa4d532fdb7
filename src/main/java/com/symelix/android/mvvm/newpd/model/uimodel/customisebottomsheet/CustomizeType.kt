/*
 * Groups a type label and a section id with its variants and a non-null selection map.
 */
package com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet

import java.util.ArrayList
import java.util.HashMap

data class CustomizeType(
    var type: String?,
    var variants: ArrayList<Variants>?,
    var selectedHashMap: HashMap<String, String>,
    var sectionId: String?)
