/*
 * One paragraph of a section; hasBullet decides its bullet's visibility.
 */
package com.symelix.android.mvvm.privacypolicypage.model

data class DetailsArrayModel(val hasBullet: Boolean, val text: String) {

}
