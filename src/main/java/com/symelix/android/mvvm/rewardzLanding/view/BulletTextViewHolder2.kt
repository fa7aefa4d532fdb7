/*
 * Holds one bullet row in a sub-item list and fills its text view with a sub-item's text, making
 * the view visible each time it is bound.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class BulletTextViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById<TextView>(R.id.bullet_text_view)!!

    fun bindSubItem(subItemsArray: RewardzLandingModel.ItemsArrayModel.SubItemsArray) {
        textView.text = subItemsArray.text
        // Set on every bind, so a recycled row is shown whatever visibility its view had before.
        textView.visibility = View.VISIBLE
    }

}
