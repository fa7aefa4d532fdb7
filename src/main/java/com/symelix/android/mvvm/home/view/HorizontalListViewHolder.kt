/*
 * Binds a horizontal product row in the home list: bind acts only on HomeViewType.HorizontalList
 * and creates a HorizontalListAdapter for the item and a horizontal LinearLayoutManager on every
 * call. It also pads the list by 12 through dpToPixels, and while the application's
 * mobile-verified flag is false it resets the list and then sets that flag.
 */
package com.symelix.android.mvvm.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.symelix.android.Utils.AppConstants
import com.symelix.android.activity.MainApplication
import com.symelix.android.databinding.HomeListBinding
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.home.view.adapter.HorizontalListAdapter
import com.symelix.android.mvvm.util.AppUtils
import com.rudderstack.android.sdk.core.RudderClient

class HorizontalListViewHolder (itemBinding: HomeListBinding) :
    BaseHomeViewHolder(itemBinding.getRoot()){
    private val binding: HomeListBinding
    private val app : MainApplication

    init {
        app = RudderClient.getApplication() as MainApplication

        binding = itemBinding
    }

    override fun bind(viewType: HomeViewType, listPosition: Int, listener: HomeViewListener?) {
        when (viewType) {
            is HomeViewType.HorizontalList -> {
                val adapter = HorizontalListAdapter(
                    listener,
                    viewType.item,
                    listPosition
                )
                binding.homeAdapter = adapter

                binding.listPosition=listPosition

                val padding=dpToPixels(12f)
                if (padding != null) {
                    binding.itemList.setPadding(padding,0, padding,0)
                }

                val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                binding.itemList.layoutManager = layoutManager

                // The flag lives on the shared MainApplication, so after one bind resets the list
                // and sets it to true, later binds skip the reset until something sets it false
                // again.
                if (!app.isMobileVerified()) {
                    AppUtils.resetRecyclerView(binding.itemList)
                    app.setMobileVerified(true)

                }

            }
            else -> {}
        }
    }

    fun dpToPixels(dp: Float?): Int? {
        val densityDpi = 320
        // Same formula as in HorizontalItemViewHolder: 12 dp with a scrollPosition of 640 gives 12
        // / 320 * 640 = 24.
        return ((dp?.div(densityDpi))?.times(AppConstants.scrollPosition))?.toInt()
    }

}
