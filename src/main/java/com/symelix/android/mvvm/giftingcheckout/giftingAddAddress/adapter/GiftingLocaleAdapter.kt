/*
 * Shows a searchable list of GiftingLocaleItemModel countries in a RecyclerView and passes the
 * tapped item to onClick. Each row has a flag image loaded by Glide and the country name.
 * countryList stays the full list and countryListFiltered holds the rows shown. The Filter from
 * getFilter builds a match list in performFiltering, after which publishResults swaps
 * countryListFiltered in and redraws every row.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.symelix.android.databinding.CountryItemBinding
import com.symelix.android.mvvm.giftingcheckout.model.GiftingLocaleItemModel

class GiftingLocaleAdapter(
    private val countryList: ArrayList<GiftingLocaleItemModel>,
    val onClick: (data: GiftingLocaleItemModel) -> Unit
) : RecyclerView.Adapter<GiftingLocaleAdapter.GiftingLocaleViewHolder>(), Filterable {

    /**
     * Initially the same object as countryList; an empty query restores that object.
     */
    var countryListFiltered: ArrayList<GiftingLocaleItemModel> = countryList

    override fun onBindViewHolder(holder: GiftingLocaleViewHolder, position: Int) {
        val item = countryListFiltered[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftingLocaleViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = CountryItemBinding.inflate(layoutInflater, parent, false)
        return GiftingLocaleViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A country matches when countryName starts with the query, ignoring case, or
             * countryId contains it with case kept. The non-short-circuit or checks both sides, so
             * a null countryName or countryId on any item throws. A query of in keeps India and
             * Indonesia.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString() ?: ""
                // A null or empty query returns the whole list itself, without copying it.
                val result = if (charString.isEmpty()) {
                    countryList
                } else {
                    val filteredList = ArrayList<GiftingLocaleItemModel>()

                    countryList.filter {
                        (it.countryName!!.startsWith(charSequence!!, ignoreCase = true) or
                        it.countryId!!.contains(charSequence)  )
                    }.forEach {
                            filteredList.add(it)
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                // Null results give an empty list. The unchecked cast holds because both branches
                // of performFiltering store an ArrayList.
                countryListFiltered = if (values == null) ArrayList()
                else values as ArrayList<GiftingLocaleItemModel>
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Reflects only the filtered rows, so it is zero when nothing matches.
     */
    override fun getItemCount(): Int {
        return countryListFiltered.size
    }

    inner class GiftingLocaleViewHolder(private val layoutGiftingAddAddressCountryBottomSheetListItemBinding: CountryItemBinding) :
        RecyclerView.ViewHolder(layoutGiftingAddAddressCountryBottomSheetListItemBinding.root) {
        fun bind(item: GiftingLocaleItemModel) {
            // The Glide load is tied to the row view, and centerInside scales the flag to fit
            // flagView without cropping. Loading into the same view on rebind replaces the earlier
            // request.
            Glide.with(layoutGiftingAddAddressCountryBottomSheetListItemBinding.root).load(item.onboardingFlag).centerInside()
                .into(layoutGiftingAddAddressCountryBottomSheetListItemBinding.flagView)
            layoutGiftingAddAddressCountryBottomSheetListItemBinding.countryNameView.text = item.countryName
            // Captures this row's item and is replaced on each bind, so a tap reports the country
            // currently shown.
            layoutGiftingAddAddressCountryBottomSheetListItemBinding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
