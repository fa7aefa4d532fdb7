/*
 * Lists AddressRegionModel entries in a RecyclerView with a text filter, shows each region_name
 * and passes the tapped entry to onClick. isdCodes keeps the full list while isdCodesFiltered
 * holds the rows on screen. The Filter from getFilter computes a match list in performFiltering.
 * publishResults then replaces isdCodesFiltered and redraws the whole list.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.databinding.AddressStateListItemBinding
import com.symelix.android.models.UserModel.AddressRegionModel

class AddressRegionAdapter(
    private val isdCodes: ArrayList<AddressRegionModel>,
    val onClick: (data: AddressRegionModel) -> Unit
) : RecyclerView.Adapter<AddressRegionAdapter.AddressRegionViewHolder>(), Filterable {

    /**
     * Starts as the same list object as isdCodes, and an empty query sets it back to that object
     * rather than to a copy.
     */
    var isdCodesFiltered: ArrayList<AddressRegionModel> = isdCodes

    override fun onBindViewHolder(holder: AddressRegionViewHolder, position: Int) {
        val item = isdCodesFiltered[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressRegionViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = AddressStateListItemBinding.inflate(layoutInflater, parent, false)
        return AddressRegionViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A region matches when region_name starts with the query, ignoring case, or region_id
             * contains it with case kept. Both sides of or are evaluated, so any item with a null
             * region_name or region_id throws. A query of ne keeps Nevada and New York.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString() ?: ""
                val resultList: ArrayList<AddressRegionModel>
                // A null query is treated as empty and yields the full list.
                if (charString.isEmpty()) {
                    resultList = isdCodes
                } else {
                    val filteredList = ArrayList<AddressRegionModel>()

                    isdCodes.filter {
                        (it.region_name!!.startsWith(charSequence!!, ignoreCase = true) or
                                it.region_id!!.contains(charSequence))
                    }.forEach {
                        filteredList.add(it)
                    }
                    resultList = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                // Null results leave an empty list. Otherwise the value is cast back unchecked,
                // which holds because performFiltering stores an ArrayList on both branches.
                isdCodesFiltered = if (values == null) ArrayList()
                else values as ArrayList<AddressRegionModel>
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Counts only the filtered rows, so it drops to zero when nothing matches.
     */
    override fun getItemCount(): Int {
        return isdCodesFiltered.size
    }

    inner class AddressRegionViewHolder(private val layoutGiftingAddAddressStateBottomSheetListItemBinding: AddressStateListItemBinding) :
        RecyclerView.ViewHolder(layoutGiftingAddAddressStateBottomSheetListItemBinding.root) {
        fun bind(item: AddressRegionModel) {
            layoutGiftingAddAddressStateBottomSheetListItemBinding.tvCountryName.text = item.region_name
            // The listener captures this row's item, and rebinding a recycled holder replaces it,
            // so a tap reports the entry currently bound.
            layoutGiftingAddAddressStateBottomSheetListItemBinding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
