/*
 * Whole policy page: a title and its sections in display order.
 */
package com.symelix.android.mvvm.privacypolicypage.model

data class PrivacyPolicyPageModel(val title: String, val contents: ArrayList<ContentsArrayModel>)
