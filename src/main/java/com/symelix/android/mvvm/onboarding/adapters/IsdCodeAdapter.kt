/*
 * Shows a list of LocaleItemModel entries in a RecyclerView. Each row shows a name, a dial code
 * and a flag image, and row taps are reported through the onClick callback. The constructor list
 * is taken once into isdCodesFiltered, and only that list drives getItemCount and
 * onBindViewHolder. Each holder binds its row and sets a click listener that passes back the item
 * and its position.
 */
package com.symelix.android.mvvm.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.ListItemCountrySelectionBinding
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.util.AppUtils

class IsdCodeAdapter(
    private val isdCodes: ArrayList<LocaleItemModel>?,
    val onClick: (item: LocaleItemModel, pos: Int) -> Unit
) : RecyclerView.Adapter<IsdCodeAdapter.IsdCodeViewHolder>() {
    /**
     * When isdCodes is non-empty this holds that same list object rather than a copy. When
     * isdCodes is null or empty it stays an empty list, giving zero rows.
     */
    private var isdCodesFiltered: ArrayList<LocaleItemModel> = arrayListOf()

    init {
        if (isdCodes.isNullOrEmpty().not()) {
            if (isdCodes!!.size > 0) {
                isdCodesFiltered = isdCodes!!
            }
        }
    }

    override fun onBindViewHolder(holder: IsdCodeViewHolder, position: Int) {
        holder.bind(isdCodesFiltered[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IsdCodeViewHolder {
        val itemBinding = ListItemCountrySelectionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IsdCodeViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return isdCodesFiltered.size
    }

    inner class IsdCodeViewHolder(private val listItemIsdCodeBinding: ListItemCountrySelectionBinding) :
        RecyclerView.ViewHolder(listItemIsdCodeBinding.root) {
        fun bind(item: LocaleItemModel) {
            listItemIsdCodeBinding.apply {
                countryNameText.text = item.name
                // A null dial code is shown as an empty string.
                dialCodeText.text = item.onboardingDialCode ?: ""
                // The flag image loads only for a non-null, non-empty value; otherwise flagImage
                // is not touched.
                item.onboardingFlag?.let { flag ->
                    if (flag.isNotEmpty()) {
                        AppUtils.loadImage(listItemIsdCodeBinding.flagImage, flag, false)
                    }
                }
                root.setOnClickListener {
                    // The position is read at click time, not bind time, so it reflects any moves
                    // since binding.
                    onClick(item, absoluteAdapterPosition)
                }
            }
        }
    }
}
