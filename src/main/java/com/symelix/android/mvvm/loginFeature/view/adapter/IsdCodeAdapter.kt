/*
 * Displays dial-code rows and filters them by search text. isdCodes is the full list and is never
 * reassigned. isdCodesFiltered is what the list shows: it starts as that same list and is replaced
 * by each filter pass in publishResults, which then redraws every row. A tapped row passes its
 * item to onClick.
 */
package com.symelix.android.mvvm.loginFeature.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.ListItemIsdCodeBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData

class IsdCodeAdapter(
    private val isdCodes: ArrayList<ISDCodesData>,
    val onClick: (ISDCodesData) -> Unit,
) : RecyclerView.Adapter<IsdCodeAdapter.IsdCodeViewHolder>(), Filterable {

    /**
     * This starts as the very same list object as isdCodes, and an empty query puts that object
     * back.
     */
    var isdCodesFiltered = isdCodes

    override fun onBindViewHolder(holder: IsdCodeViewHolder, position: Int) {
        // Positions index the filtered list, which matches the count that getItemCount reports.
        val item = isdCodesFiltered[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IsdCodeViewHolder {
        val item = ListItemIsdCodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IsdCodeViewHolder(item)
    }

    override fun getItemCount(): Int {
        return isdCodesFiltered.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // A null query is treated as empty, which returns the full list.
                val charString = charSequence?.toString() ?: ""
                // performFiltering runs on a worker thread and builds the result in a local list.
                // publishResults assigns isdCodesFiltered on the main thread.
                val result = if (charString.isEmpty()) {
                    isdCodes
                } else {
                    val filteredList: MutableList<ISDCodesData> = ArrayList()
                    // A row matches when its name contains the query ignoring case, or its dial
                    // code contains the query exactly. For example, "in" keeps a row named India
                    // and "+9" keeps a "+91" row. A row with a null name or dial code makes the !!
                    // throw.
                    for (menus in isdCodes) {
                        // Both conditions are always evaluated
                        if (menus.name!!.contains(
                                charSequence!!,
                                ignoreCase = true
                            ) or menus.dialCode!!.contains(charSequence)
                        ) {
                            filteredList.add(menus)
                        }
                    }
                    // This cast succeeds because filteredList was created as an ArrayList.
                    filteredList as ArrayList<ISDCodesData>
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(p0: CharSequence?, filterResults: FilterResults?) {
                // Null values become an empty list, so the list shows no rows rather than the old
                // ones.
                isdCodesFiltered = if (filterResults?.values == null) {
                    ArrayList()
                } else {
                    filterResults.values as ArrayList<ISDCodesData>
                }
                // The whole list is refreshed because a filter pass can add and remove rows in any
                // combination.
                notifyDataSetChanged()
            }
        }
    }

    inner class IsdCodeViewHolder(private val binding: ListItemIsdCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ISDCodesData) {
            binding.flag.text = item.flag
            binding.countryName.text = item.name
            binding.dialCode.text = item.dialCode
            // The listener is set again on every bind because holders are recycled and must report
            // the item they now show.
            binding.root.setOnClickListener { onClick.invoke(item) }
        }
    }
}
