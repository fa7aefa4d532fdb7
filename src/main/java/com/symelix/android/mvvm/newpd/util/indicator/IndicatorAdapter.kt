package com.symelix.android.mvvm.newpd.util.indicator

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.newpd.util.indicatorforviewpager2.utils.IndicatorUtils

/**
 * One dot per media item of the image slider; the dot of the selected item is filled dark.
 * The caller redraws the old and the new dot after selectPosition.
 */
class IndicatorAdapter(private val mediaTypes: List<String>) :
    RecyclerView.Adapter<IndicatorAdapter.DotViewHolder>() {

    private var selectedPosition = 0

    fun selectPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotViewHolder {
        val size = IndicatorUtils.dpToPx(6f)
        val dot = View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
                marginStart = IndicatorUtils.dpToPx(3f)
                marginEnd = IndicatorUtils.dpToPx(3f)
            }
        }
        return DotViewHolder(dot)
    }

    override fun onBindViewHolder(holder: DotViewHolder, position: Int) {
        holder.itemView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor(if (position == selectedPosition) "#4F3267" else "#D9D9D9"))
        }
    }

    override fun getItemCount(): Int = mediaTypes.size

    class DotViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
