/*
 * Presents IsdCodeModel entries in a filterable RecyclerView and hands the tapped entry to
 * onClick. Each row shows a Glide-loaded flag, the country name and the dial code. isdCodes is the
 * full list and isdCodesFiltered holds the rows displayed. getFilter's Filter matches entries in
 * performFiltering, then publishResults replaces isdCodesFiltered and refreshes every row. Before
 * any filtering, both fields point at the same list.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.symelix.android.databinding.IsdCodeListItemBinding
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.IsdCodeModel

class IsdCodeAdapter(
    private val isdCodes: ArrayList<IsdCodeModel>,
    val onClick: (data: IsdCodeModel) -> Unit
) : RecyclerView.Adapter<IsdCodeAdapter.IsdCodeViewHolder>(), Filterable {

    /**
     * Shared with isdCodes until a non-empty query runs; clearing the query shares it again.
     */
    var isdCodesFiltered: ArrayList<IsdCodeModel> = isdCodes

    override fun onBindViewHolder(holder: IsdCodeViewHolder, position: Int) {
        val item = isdCodesFiltered[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IsdCodeViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = IsdCodeListItemBinding.inflate(layoutInflater, parent, false)
        return IsdCodeViewHolder(binding)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An item matches when its countryName starts with the query, ignoring case, or its
             * onboardingDialCode contains it. A query of 1 therefore matches both the codes 1 and 91. "or"
             * does not short-circuit, so a null countryName or onboardingDialCode on any item throws.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query becomes empty, and an empty query returns isdCodes itself, not a
                // copy.
                val charString = charSequence?.toString() ?: ""
                val result: ArrayList<IsdCodeModel>
                if (charString.isEmpty()) {
                    result = isdCodes
                } else {
                    val filteredList = ArrayList<IsdCodeModel>()

                    isdCodes.filter {
                        (it.countryName!!.startsWith(charSequence!!, ignoreCase = true) or
                        it.onboardingDialCode!!.contains(charSequence)  )
                    }.forEach {
                            filteredList.add(it)
                    }
                    // A query that matches nothing leaves an empty list, and the view then shows
                    // zero rows.
                    result = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                // Null values give an empty list. The unchecked cast relies on performFiltering
                // storing an ArrayList in both branches.
                isdCodesFiltered = if (values == null) ArrayList()
                else values as ArrayList<IsdCodeModel>
                // The whole list is replaced, so every row is redrawn rather than single
                // positions.
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Follows the filtered list, so it is zero when nothing matches.
     */
    override fun getItemCount(): Int {
        return isdCodesFiltered.size
    }

    inner class IsdCodeViewHolder(private val layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding: IsdCodeListItemBinding) :
        RecyclerView.ViewHolder(layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.root) {
        fun bind(item: IsdCodeModel) {
            // centerInside fits the flag inside flagImage without cropping. Because Glide is tied
            // to the row view, a rebind replaces any earlier load into flagImage.
            Glide.with(layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.root).load(item.onboardingFlag).centerInside()
                .into(layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.flagImage)
            layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.countryNameText.text = item.countryName
            // The dial code is shown exactly as stored; no prefix is added here.
            layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.dialCodeText.text = item.onboardingDialCode
            // The click listener captures this item and is replaced on each bind, so taps report
            // the entry currently shown.
            layoutGiftingAddAddressIsdCodeBottomSheetListItemBinding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}
