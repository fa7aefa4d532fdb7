/*
 * Holds a nullable applicability flag plus description, points and background image strings.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class XclusiveModel(
    var isApplicalbe: Boolean?,
    var desc: String?,
    var points: String?,
    var backgroudImg: String?
)
