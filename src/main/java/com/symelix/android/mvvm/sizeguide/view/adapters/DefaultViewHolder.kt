/*
 * Fallback row holder for section types the adapter does not recognise; SizeGuideAdapter creates
 * it for view type 0.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel

class DefaultViewHolder(itemView: View) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    /**
     * Leaves the plain View built for view type 0 as it is.
     */
    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {

    }

    companion object {

    }
}
