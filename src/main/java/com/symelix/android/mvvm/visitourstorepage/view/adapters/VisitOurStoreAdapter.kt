/*
 * Shows one row per store from the shared view model and handles taps that open a WhatsApp chat
 * with that store. The adapter holds no list of its own: the row count, the store data and the
 * wishlist icon all come from VisitOurStoreMainViewModel. Each holder gets the same view model,
 * which it binds to the layout and reads back on click.
 */
package com.symelix.android.mvvm.visitourstorepage.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.VisitOurStorePageBinding
import com.symelix.android.models.StoreLocatorModel.StoreMapModel
import com.symelix.android.mvvm.util.openWhatsAppChat
import com.symelix.android.mvvm.util.showShortToast
import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel

class VisitOurStoreAdapter(private val viewModel: VisitOurStoreMainViewModel) :
    RecyclerView.Adapter<VisitOurStoreAdapter.StoreViewHolder>() {

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding: VisitOurStorePageBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_new_store_page, parent, false
        )
        return StoreViewHolder(binding, viewModel)
    }

    override fun getItemCount(): Int {
        return viewModel.getStoreCount()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView does not reuse a
     * holder created for one position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class StoreViewHolder(
        private val binding: VisitOurStorePageBinding,
        private val viewModel: VisitOurStoreMainViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The refresh runs before wishlistIconLive.value is read on the next line, so the
            // background takes whatever value the view model holds after refreshing this position.
            viewModel.refreshWishlistState(adapterPosition)
            binding.thumbnailImage.background =
                viewModel.wishlistIconLive.value

            binding.position = adapterPosition
            binding.viewModel = viewModel
            val screenWidth: Int =
                binding.thumbnailImage.context.resources.displayMetrics.widthPixels
            val leftRecyclerViewMargin =
                AppUtils.dpToPx(binding.thumbnailImage.context, 14f)
            val thumbnailImageLayoutParams =
                binding.thumbnailImage.layoutParams
            // This is half the screen width less the 14dp margin, then two fifths of that on
            // phones or two eighths on tablets, all in integer pixels. Example: a 1080px screen
            // with a 42px margin gives 519, so 206 on a phone and 128 on a tablet, and the
            // thumbnail is kept square.
            val newWidth = (screenWidth - leftRecyclerViewMargin) / 2
            if (AppUtils.isTablet(binding.thumbnailImage.context)) {
                val newWidthTab = (newWidth / 8) * 2
                thumbnailImageLayoutParams.width = newWidthTab
                thumbnailImageLayoutParams.height = newWidthTab
            } else {
                val newWidthTab = (newWidth / 5) * 2
                thumbnailImageLayoutParams.width = newWidthTab
                thumbnailImageLayoutParams.height = newWidthTab
            }
            binding.bannerImage.setOnClickListener { view ->
                onShareClick(
                    this,
                    view
                )
            }
        }

        private fun onShareClick(holder: StoreViewHolder, v: View) {
            // The position is read when the click happens rather than captured at bind time, so it
            // reflects the holder's current place in the adapter.
            val currentPosition = holder.absoluteAdapterPosition
            val storeMapModel: StoreMapModel? =
                holder.viewModel.stores?.get(currentPosition)
            val phoneList: Array<String>? = storeMapModel?.phones
            // Only the first phone number is used for the chat, and the analytics event records
            // the store title and city.
            if (!phoneList.isNullOrEmpty()) {
                holder.itemView.context.openWhatsAppChat(
                    phoneList.first(),
                    holder.itemView.context.resources.getString(
                        R.string.store_listing_share_text,
                        "Android App",
                        holder.viewModel.getStoreTitle(currentPosition)
                    )
                )
                val hashMapPost = hashMapOf<String, Any?>()
                hashMapPost[AppConstants.AnalyticsEvents.lpStore] =
                    storeMapModel?.title
                hashMapPost[AppConstants.AnalyticsEvents.lpCity] =
                    storeMapModel?.city
                AnalyticsTracker.trackEventWithProperties(
                    holder.itemView.context, TrackingEvent(
                        AnalyticsEvent.LDP_CLICK_STORE_WHATSAPP_NO,
                        hashMapPost
                    ), null, "Store Locator Page"
                )
            } else {
                // A store whose phones are null or empty gets a toast instead of a chat.
                holder.itemView.context.showShortToast(
                    holder.itemView.resources.getString(
                        R.string.alert_not_valid_phone
                    )
                )
            }
        }
    }
}
