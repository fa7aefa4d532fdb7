/*
 * Holds a form's placeholder labels for name, email, phone and ISD fields, the relationship
 * choices and those fields' values; every field may be null.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class RelationShipModel(
    val WidgetTitle: String?,
    val emailPlaceholder: String?,
    val firstNamePlaceholder: String?,
    val lastNamePlaceholder: String?,
    val phonePlaceholder: String?,
    val isdPlaceholder: String?,
    val relationShipList: List<RelationshipListModel>?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val isd: String?
)
