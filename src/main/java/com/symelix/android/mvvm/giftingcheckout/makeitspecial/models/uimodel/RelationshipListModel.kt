/*
 * One relationship option: label, code and a mutable, nullable selection flag.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class RelationshipListModel(
    var relationship: String?,
    var selected: Boolean?,
    var code: String?
)
