/*
 * Builds the product details screen as one RecyclerView whose rows are sections, each described by
 * a PdViewType entry in viewTypes. getItemViewType turns the entry's subtype into a layout id.
 * onCreateViewHolder feeds that id back through createHolderForType to inflate the matching layout
 * and choose its holder class. onBindViewHolder passes the entry, its position and the shared
 * PdListener to the holder's bind. Callers change the section list through the two update methods,
 * which swap in a new list and then notify a single position.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.viewholder.ConfidenceCallOutViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.ContactUsListViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.ProductCustomizeViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.DeliveryDetailsViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.EngraveViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.MoreProductsViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.NotifyMeViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.ProductDescViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.ProductOverviewViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.CustomerReviewsViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.ScrollingBannerViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.SimilarItemsViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.StoreCardsViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.TanishiqBannerViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.PriceBreakupViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.XclusiveViewHolder
import com.symelix.android.mvvm.newpd.view.viewholder.EmptyViewHolder
import com.symelix.android.mvvm.util.AppUtils

/**
 * viewTypes is a var so the update methods can replace it; a null list is shown as zero sections.
 */
class ProductDetailsAdapter(
    private var viewTypes: ArrayList<PdViewType>?,
    private val pdListener: PdListener,
) : RecyclerView.Adapter<BaseProductViewHolder>() {


    // The layout id of each section doubles as its view type.
    override fun getItemViewType(position: Int): Int {
        // A null list, or an entry whose subtype has no case here, falls to empty_layout; position
        // must be below the list size, since get is called on it directly. For example, a
        // PdViewType.NotifyMe entry yields layout_pd_item_notify_me_section, which
        // createHolderForType later maps to NotifyMeViewHolder.
        return when (viewTypes?.get(position)) {
            is PdViewType.ProdcutDetails -> R.layout.layout_pd_item_product_details_section
            is PdViewType.XClusiveInfo -> R.layout.layout_pd_item_xclusive_section
            is PdViewType.ProductCustomize -> R.layout.layout_pd_item_customize_section
            is PdViewType.ProductEngrave -> R.layout.layout_pd_item_engrave_section
            is PdViewType.DeliveryDetails -> R.layout.layout_pd_item_delivery_options
            is PdViewType.ConfidenceCallOut -> R.layout.layout_pd_item_confidence_call_out
            is PdViewType.priceBreakup -> R.layout.layout_pd_item_view_product_details_section
            is PdViewType.ContactUs -> R.layout.layout_pd_item_contact_us_section
            is PdViewType.SimilarProducts -> R.layout.layout_pd_item_similar_items_section
            is PdViewType.NotifyMe -> R.layout.layout_pd_item_notify_me_section
            is PdViewType.ProductOverView -> R.layout.layout_pd_item_product_over_view
            is PdViewType.CustomerReviews -> R.layout.layout_pd_item_ratings_and_reviews_section
            is PdViewType.ScrollingBanner -> R.layout.layout_pd_item_scrolling_banner_section
            is PdViewType.TanishiqBanner -> R.layout.layout_pd_item_tanishq_banner
            is PdViewType.MoreProducts -> R.layout.layout_pd_item_more_products_section
            is PdViewType.StoreCards -> R.layout.layout_pd_item_store_cards_section
            else -> R.layout.empty_layout
        }
    }

    /**
     * Inflates resourceId without attaching it to parent, since RecyclerView attaches the row
     * itself; T is inferred from the holder constructor that receives the result, so the layout's
     * generated binding class must match that constructor's parameter type.
     */
    private fun <T : ViewDataBinding> inflateBinding(
        resourceId: Int,
        parent: ViewGroup,
    ): T {
        val binding = DataBindingUtil.inflate<T>(
            LayoutInflater.from(parent.context),
            resourceId,
            parent,
            false
        )
        return binding
    }

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        // A null list or null entry leaves the holder unbound. Holders are reused only within
        // their view type, so bind receives an entry whose subtype maps to the layout the holder
        // was created for.
        viewTypes?.get(position)?.let { holder.bind(it, position, pdListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        return createHolderForType(viewType, parent)
    }

    private fun createHolderForType(viewType: Int, parent: ViewGroup): BaseProductViewHolder {
        // Every branch passes viewType itself as the layout to inflate, so the inflated layout is
        // always the one chosen in getItemViewType; a new section needs a matching case both here
        // and there.
        return when (viewType) {
            R.layout.layout_pd_item_product_details_section -> {
                ProductDescViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_product_over_view -> {
                ProductOverviewViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_confidence_call_out -> {
                ConfidenceCallOutViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_contact_us_section -> {
                ContactUsListViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_customize_section -> {
                ProductCustomizeViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_delivery_options -> {
                DeliveryDetailsViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_engrave_section -> {
                EngraveViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_notify_me_section -> {
                NotifyMeViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_ratings_and_reviews_section -> {
                CustomerReviewsViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_scrolling_banner_section -> {
                ScrollingBannerViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_similar_items_section -> {
                SimilarItemsViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_tanishq_banner -> {
                TanishiqBannerViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_view_product_details_section -> {
                PriceBreakupViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_xclusive_section -> {
                XclusiveViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_more_products_section -> {
                MoreProductsViewHolder(inflateBinding(viewType, parent))
            }

            R.layout.layout_pd_item_store_cards_section -> {
            StoreCardsViewHolder(inflateBinding(viewType, parent))
            }

            else -> {
                // Any id without a case, including empty_layout, gets a plain inflated view with
                // no binding, wrapped in EmptyViewHolder.
                var view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.empty_layout, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return viewTypes?.size ?: 0
    }

    fun updateListAndNotifyRemoved(updatedViewTypeList: ArrayList<PdViewType>?, index: Int) {
        // The list is replaced before notifying because RecyclerView reads getItemCount and
        // getItemViewType after the notification; the new list should be the old one with only the
        // entry at index gone, or the count RecyclerView expects disagrees with getItemCount.
        viewTypes = updatedViewTypeList
        // Both calls hand a tag and a message with the new size and the index to
        // AppUtils.ignoreTrackingEventAlt before the notification.
        AppUtils.ignoreTrackingEventAlt(
            "Sam_ProductDetails--->",
            "updatedViewTypeList Size :  ${updatedViewTypeList?.size}"
        )
        AppUtils.ignoreTrackingEventAlt(
            "Sam_ProductDetails--->",
            "notifyItemChanged :  $index"
        )
        notifyItemRemoved(index)

    }

    fun updateListAndNotifyChanged(updatedViewTypeList: ArrayList<PdViewType>?, indexToChange: Int) {
        // Same order as the removal path: the list is swapped first so the rebind at indexToChange
        // reads the new entry; the size should stay the same, since only one position is reported
        // as changed.
        viewTypes = updatedViewTypeList
        AppUtils.ignoreTrackingEventAlt(
            "Sam_ProductDetails--->",
            "updatedViewTypeList Size :  ${updatedViewTypeList?.size}"
        )
        AppUtils.ignoreTrackingEventAlt(
            "Sam_ProductDetails--->",
            "notifyItemChanged :  $indexToChange"
        )
        notifyItemChanged(indexToChange)
    }
}
