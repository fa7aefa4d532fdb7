/*
 * Parcelable address-book snapshot: saved addresses, a name-title map, and, separately for billing
 * and shipping, a country map, a default country and a map of region lists. Parcelize writes and
 * restores each map and list.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.symelix.android.models.UserModel.UserAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressBookInfo(
    val addresses: List<UserAddress>,
    val billing_countries: HashMap<String, String>,
    val billing_country_default: String,
    val billing_regions: HashMap<String, ArrayList<String>>,
    val name_title: HashMap<String, String>,
    val shipping_countries: HashMap<String, String>,
    val shipping_country_default: String,
    val shipping_regions: HashMap<String, ArrayList<String>>
) : Parcelable
