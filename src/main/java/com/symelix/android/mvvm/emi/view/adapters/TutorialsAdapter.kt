/*
 * Shows a given list of Tutorial objects using plain view inflation rather than data binding, and
 * hands each holder its Tutorial directly.
 */
package com.symelix.android.mvvm.emi.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.emi.model.Tutorial
import com.symelix.android.mvvm.emi.view.viewholder.TutorialViewHolder

class TutorialsAdapter(private var tutorials: ArrayList<Tutorial>?) :
    RecyclerView.Adapter<TutorialViewHolder>() {

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {

        // When the list is null nothing is bound, and getItemCount then returns 0.
        tutorials?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_emi_tutorials_sub_item, parent, false)

        return TutorialViewHolder(view)
    }

    override fun getItemCount(): Int =
        tutorials?.size ?: 0
}
