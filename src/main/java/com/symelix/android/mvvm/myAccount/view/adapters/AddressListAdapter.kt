/*
 * Shows one user address as the only row of a RecyclerView list. The adapter holds the address, an
 * address type string and a map from title codes to display titles, and passes all three to the
 * view holder on each bind. The holder formats the name, street, city, a region line and the phone
 * number into the row's text views.
 */
package com.symelix.android.mvvm.myAccount.view.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.UserModel.UserAddress
import com.symelix.android.mvvm.util.MvvmUtils

import java.util.Locale

class AddressListAdapter(
    private var userAddress: UserAddress,
    private var addressType: String,
    private var nameTitles: HashMap<String, String>
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.design_user_addresslist, parent, false)
        return AddressViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(userAddress, addressType, nameTitles)
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, because the adapter holds a single address rather than
        // a list.
        return 1
    }

    class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make holder construction throw if the inflated layout lacks any
         * of these ids.
         */
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
        private val streetView: TextView = itemView.findViewById<TextView>(R.id.street)!!
        private val cityView: TextView = itemView.findViewById<TextView>(R.id.city)!!
        private val stateView: TextView = itemView.findViewById<TextView>(R.id.state)!!
        private val phoneView: TextView = itemView.findViewById<TextView>(R.id.phone)!!

        @SuppressLint("SetTextI18n")
        fun bind(customerAddresses: UserAddress, addressType: String, nameTitle: HashMap<String, String>) {
            // Looks up the display title by the address's title code. The prefix is added only
            // when the map holds a non-blank value for that code; otherwise the name is just the
            // first and last name.
            if (AppUtils.isNotBlank(
                    nameTitle[customerAddresses.title]
                )
            ) {
                nameView.text = nameTitle[customerAddresses.title] + " " +
                        capitalizeName(customerAddresses.firstname) + " " + capitalizeName(
                    customerAddresses.lastname
                )
            } else {
                nameView.text = capitalizeName(customerAddresses.firstname) + " " + capitalizeName(
                    customerAddresses.lastname
                )
            }
            streetView.text = customerAddresses.street
            cityView.text = customerAddresses.city
            // Joins region, postcode and country id; for example, region North, postcode 12345 and
            // country XX give North-12345,XX.
            stateView.text =
                customerAddresses.region + "-" + customerAddresses.postcode + "," + customerAddresses.country_id
            phoneView.text = "Phone:" + customerAddresses.phone
        }

        /**
         * Uppercases the first character and lowercases the rest using the default locale, so
         * "mARY" becomes "Mary". Input without text yields an empty string.
         */
        fun capitalizeName(s: String?): String {
            return if (MvvmUtils.hasText(s)) {
                s?.substring(0, 1)?.uppercase(Locale.getDefault()) +
                        s?.substring(1)?.lowercase(Locale.getDefault())
            } else {
                ""
            }
        }
    }
}
