/*
 * One policy section: a header and its ordered detail paragraphs.
 */
package com.symelix.android.mvvm.privacypolicypage.model

data class ContentsArrayModel(val header: String, val details:ArrayList<DetailsArrayModel>) {

}
