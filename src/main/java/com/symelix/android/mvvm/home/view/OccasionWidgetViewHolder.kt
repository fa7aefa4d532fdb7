/*
 * Binds an Occasion home row. The sub-items are wrapped in a new OccasionAdapter held by the
 * binding, and the inner RecyclerView gets horizontal padding scaled from 10 reference units. A
 * non-Occasion type or a null item leaves the holder untouched.
 */
package com.symelix.android.mvvm.home.view

import android.util.Log
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.OccasionBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.OccasionAdapter

class OccasionWidgetViewHolder(private val binding: OccasionBinding) :
    BaseHomeViewHolder(binding.root) {

    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        (viewType as? HomeViewType.Occasion)?.let { occasionType ->
            occasionType.item?.let { occasion ->
                with(binding) {
                    // A new adapter is built on every bind, from the occasion's subItem list.
                    adapter = OccasionAdapter(listener, occasion.subItem)
                    this.occasion = occasion
                    this.position = position
                    Log.d("DNH", "bind: visibility ${occasion.visibility}")
                }
                // With scrollPosition 720, the padding is 10 / 320 × 720 = 22 px on the left and
                // right. Top and bottom stay 0.
                scaleToScreen(10F)?.let { margin ->
                    binding.recyclerView.setPadding(margin, 0, margin, 0)
                }
            }
        }
    }
    // Scales a size given for a 320-wide reference screen to the actual screen width
    fun scaleToScreen(value: Float?) = value?.let {
        ((it / 320) * AppConstants.scrollPosition).toInt()
    }

}
