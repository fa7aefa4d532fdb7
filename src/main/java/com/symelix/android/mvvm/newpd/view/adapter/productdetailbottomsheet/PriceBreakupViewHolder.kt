/*
 * Shows one price-breakup row and, when the row has tooltip text, an info icon that opens that
 * text in a popup. bind sets the item, toggles the icon and installs its click listener. A click
 * runs onItemInfoClicked and then showTooltip, which inflates the tooltip layout, sizes it from
 * AppConstants.scrollPosition through scaleToScreenWidth and places it below the tapped icon.
 */
package com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.PriceBreakupItemBinding
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupItemModel
import com.symelix.android.mvvm.util.AppUtils

import java.util.ArrayList

class PriceBreakupViewHolder(private val binding: PriceBreakupItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(items: ArrayList<PriceBreakupItemModel>, position: Int) {
        val result = items[position]
        binding.item = result

        // When AppUtils.isNotBlank rejects the text, the icon is GONE, so it takes no space and
        // gets no taps.
        if (AppUtils.isNotBlank(result.tooltipText)) {
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled holder's icon always opens the
        // text of the item bound last.
        binding.icon.setOnClickListener {
            onItemInfoClicked(this, result, it)
        }
    }

    private fun onItemInfoClicked(
        viewHolder: PriceBreakupViewHolder,
        item: PriceBreakupItemModel,
        view: View
    ) {
        viewHolder.showTooltip(view, item.tooltipText ?: "")
    }

    private fun showTooltip(clickView: View, message: String) {
        // If the context gives no LayoutInflater, nothing is inflated and the method returns
        // without showing a popup.
        val inflater = clickView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val layout = (inflater as? LayoutInflater)?.inflate(
            R.layout.layout_price_breakup_tooltip,
            null
        ) ?: return

        // With scrollPosition 1080, this is 200 / 390 * 1080 = 553.8, truncated to 553 pixels
        // wide.
        val width = 200f.scaleToScreenWidth()

        val popupWindow = PopupWindow(
            layout,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            width?.let {
                setWidth(width)
            }
            isFocusable = true
        }

        layout.findViewById<TextView>(R.id.tooltip_textview)?.run {
            setText(message)
        }

        // The same scaling on 100 gives 276 for scrollPosition 1080, so x = 804. The icon's centre
        // is subtracted from x below to get the horizontal offset.
        val x = AppConstants.scrollPosition - (100f.scaleToScreenWidth() ?: 0)

        val location = IntArray(2)
        clickView.getLocationOnScreen(location)
        val clickX = location[0]
        val clickY = location[1]
        val clickedViewCenterX = clickX + clickView.width / 2
        Log.d("PVN", "---------> x: $clickX y: $clickY -- height : ${clickView.height}")
        // Anchored to the top-right corner, shown just below the clicked view
        popupWindow.showAtLocation(clickView,
            Gravity.TOP or Gravity.RIGHT,
            x-clickedViewCenterX,
            clickY + clickView.height)
    }

    // Scales a size given for a 390-wide design to the current screen width
    private fun Float?.scaleToScreenWidth(): Int? {
        // A null receiver gives null. Otherwise the value is divided by 390, multiplied by
        // scrollPosition and truncated toward zero by toInt.
        return this?.div(390)?.times(AppConstants.scrollPosition)?.toInt()
    }


}
