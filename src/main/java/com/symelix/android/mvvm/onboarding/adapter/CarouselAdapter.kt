/*
 * Shows onboarding carousel pages, each with a title and description taken from the matching
 * CarouselData item. The list may be null, in which case the adapter reports zero items.
 */
package com.symelix.android.mvvm.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.onboarding.model.CarouselData

class CarouselAdapter(
    private val context: Context,
    private var carouselItems: ArrayList<CarouselData>?
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        // The !! holds here because a null list gives an item count of zero, so no row gets bound.
        holder.title.text = carouselItems!![position].title
        holder.description.text = carouselItems!![position].content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return CarouselViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_onboarding, parent, false)
        )
    }

    override fun getItemCount(): Int = carouselItems?.size ?: 0

    class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, and the !! throws if the inflated layout lacks
         * these ids.
         */
        val title: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
        val description: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_description)!!
    }
}
