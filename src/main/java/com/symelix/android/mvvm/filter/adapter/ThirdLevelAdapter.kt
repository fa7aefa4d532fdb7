/*
 * Adapts a list of ThirdLevelData on top of BaseAdapter2 and supplies only holder creation. Each
 * row inflates inflate_third_level and gets a ThirdLevelViewHolder that shares the one viewModel.
 */
package com.symelix.android.mvvm.filter.adapter

import android.view.ViewGroup
import com.symelix.android.R
import com.symelix.android.databinding.ThirdLevelBinding
import com.symelix.android.mvvm.base.BaseAdapter2
import com.symelix.android.mvvm.filter.adapter.viewholder.ThirdLevelViewHolder
import com.symelix.android.mvvm.filter.model.ThirdLevelData
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel

class ThirdLevelAdapter(
    items: List<ThirdLevelData>,
    private val viewModel: SideMenuViewModel
) : BaseAdapter2<ThirdLevelData, ThirdLevelViewHolder>(items) {
    /**
     * items keeps the same list reference that was handed to the base class.
     */
    private var items = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdLevelViewHolder {
        // The cast throws if createBinding returns anything other than a ThirdLevelBinding for
        // this layout.
        val viewBinding: ThirdLevelBinding =
            createBinding(R.layout.inflate_third_level, parent) as ThirdLevelBinding
        return ThirdLevelViewHolder(viewBinding, viewModel)
    }

}
