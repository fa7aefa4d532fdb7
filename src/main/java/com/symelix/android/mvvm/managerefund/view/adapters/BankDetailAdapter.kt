package com.symelix.android.mvvm.managerefund.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.symelix.android.ViewIds
import com.symelix.android.databinding.BankSelectionItemBinding
import com.symelix.android.mvvm.managerefund.view.modals.BankDetailData

/**
 * Search always matches against allBanks, a copy taken at construction, because publishResults
 * clears and refills the adapter's own list with each result.
 */
class BankDetailAdapter(private val context: Context, private val resource: Int, private val banks: List<BankDetailData>) : ArrayAdapter<BankDetailData>(context, resource, banks) {
    var filteredBanks: MutableList<BankDetailData> = mutableListOf()
    val allBanks: ArrayList<BankDetailData> = ArrayList()

    init {
        // Copy before any filtering, so a later, wider search can still find banks dropped by an
        // earlier one.
        allBanks.addAll(banks)
        filteredBanks = ArrayList()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bankSelectionItemBinding:BankSelectionItemBinding = BankSelectionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        val view = bankSelectionItemBinding.root
        val bank: BankDetailData = getItem(position)
        // A bank with a null name shows as blank text.
        view.findViewById<TextView>(ViewIds.tvBankName)?.text = bank.name ?: ""
        return view
    }

    override fun getItem(position: Int): BankDetailData {
        return banks.get(position)
    }

    override fun getCount(): Int {
        // ArrayAdapter's clear and add edit this same banks list, so the count follows the last
        // published filter result.
        return banks.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    private val filter: Filter = object : Filter() {
        @SuppressLint("SuspiciousIndentation")
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint gives empty results (no values), so publishResults leaves the list
            // unchanged.
            if (constraint != null) {
                filteredBanks = ArrayList()
                for (bank in allBanks) {
                    // Case-insensitive substring match: "sbi" matches "SBI Bank", and an empty
                    // constraint matches every bank. A bank with a null name is matched as blank text.
                    if ((bank.name ?: "").contains(constraint, ignoreCase = true)) {
                        filteredBanks.add(bank)
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredBanks
                filterResults.count = filteredBanks.size

                return filterResults
            }
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // With no matches, the list is emptied; results without values leave the previous list
            // shown and the adapter is only invalidated.
            if (results.values != null) {
                val filteredList = results.values as List<BankDetailData>
                clear()
                for (bank in filteredList) {
                    add(bank)
                }
                notifyDataSetChanged()

            } else {
                notifyDataSetInvalidated()
            }
        }
    }

}
