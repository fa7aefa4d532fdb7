/*
 * Array adapter for the gender dropdown. Each row is drawn through a data-binding layout that
 * receives the row text, the row's position and the currently selected position. The holder sets
 * the selection from outside and then refreshes the list.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.symelix.android.R
import com.symelix.android.databinding.CountLabelBindingImpl

class GenderDropDownAdapter(
    context: Context, resourceId: Int,
    private val items: ArrayList<String>
) :
    ArrayAdapter<String>(context, resourceId, items) {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * -1 matches no row, since row positions start at 0.
     */
    private var selectedPosition = -1

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh binding is inflated on every call and convertView is never reused. The row
        // layout is fixed here, so resourceId only reaches the ArrayAdapter constructor.
        val binding = DataBindingUtil.inflate<CountLabelBindingImpl>(
            LayoutInflater.from(parent.context),
            R.layout.gender_drop_down_list_layout,
            parent,
            false
        )
        binding.text = items[position]
        binding.endValue = selectedPosition
        binding.startValue = position
        return binding.root
    }
    /**
     * Only stores the value; the caller must call notifyDataSetChanged to redraw, as
     * DropDownViewHolder does.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
