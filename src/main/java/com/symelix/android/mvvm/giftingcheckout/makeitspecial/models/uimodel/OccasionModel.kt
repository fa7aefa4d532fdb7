/*
 * Holds optional content for an occasion section. It has a title, the list of occasions,
 * placeholders, a dialog title, a toast text, a selected-date string and an integer
 * occasionDateMaxMonth.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel

data class OccasionModel(
    val widgetTitle: String?,
    val occasionDateMaxMonth: Int?,
    val occasionList: List<OccasionListModel>?,
    val occasionSelectDate: String?,
    val occasionTypePlaceHolder: String?,
    val occasionDateToastMsg: String?,
    val occasionRelationPlaceHolder: String?,
    val dateDialogTitle: String?,
)
