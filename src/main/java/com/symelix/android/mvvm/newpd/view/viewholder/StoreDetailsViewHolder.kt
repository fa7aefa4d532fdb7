/*
 * Binds one store's detail card: name, distance and address, an amenity section built by hand in
 * two rows, an inventory list whose heading depends on whether any size is listed, and a
 * store-hours panel that toggles. Taps on amenities, hours, directions, call, WhatsApp and designs
 * each go to a private handler. When the handler acts, it tells the optional PdListener first and
 * then the optional PdStoreListFragment. Either may be null, and then only the other is told.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.ViewIds
import com.symelix.android.databinding.DetailSectionBinding
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.Aminity
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.PdStoreListFragment
import com.symelix.android.mvvm.newpd.view.adapter.StoreInventoryAdapter
import com.symelix.android.mvvm.util.AppUtils

class StoreDetailsViewHolder(private val binding: DetailSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs for every recycled position. It rebuilds the amenity rows and collapses the hours
     * panel, so those parts start fresh for each store.
     */
    fun bind(
        storeDetails: StoreCardItemModel,
        pdListener: PdListener?,
        storeListFragment: PdStoreListFragment?,
    ) {
        binding.apply {
            fifthText.text = storeDetails.storeName
            fourthText.text = storeDetails.distance
            thirdText.text = storeDetails.storeAddress
            val aminities = storeDetails.aminities

            // Old rows must be removed before rebuilding. A null or empty amenity list leaves the
            // section empty.
            firstLayout.removeAllViews()
            if (aminities != null && aminities.isNotEmpty()) {
                var layoutContainer: LinearLayout? = LinearLayout(firstLayout.context)

                firstLayout.removeAllViews()

                // Amenities are split across two rows; a new row starts at index 0 and at textsPerLine
                val textsPerLine: Int =
                    if (aminities.size > 2) (aminities.size / 2 + if (aminities.size % 2 == 0) 0 else 1) else 2
                // For example, 5 amenities give textsPerLine = 5/2 + 1 = 3, so indices 0 to 2 form
                // row one and 3 to 4 form row two. With 4 amenities the rows are 2 and 2. With 1
                // or 2 the value is 2, so only index 0 opens a row.
                for (amenity in aminities) {

                    // indexOf returns the first equal element, so an amenity equal to an earlier
                    // one is placed as if at that earlier index and never opens a row itself.
                    if (aminities.indexOf(amenity) == 0 || aminities.indexOf(amenity) == textsPerLine) {
                        layoutContainer = LinearLayout(firstLayout.context)
                        layoutContainer!!.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutContainer.orientation = LinearLayout.HORIZONTAL
                        firstLayout.addView(layoutContainer)
                    }
                    val inflater =
                        firstLayout.context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val amenityView = inflater.inflate(R.layout.lyt_aminities_store_cards, null)
                    val textView = amenityView.findViewById<View>(ViewIds.tv_aminity_title) as AppCompatTextView
                    textView.text = amenity.title
                    val icon = amenityView.findViewById<View>(ViewIds.icon_aminity_available) as AppCompatImageView
                    AppUtils.loadImage(icon, amenity.icon, false)
                    val button = amenityView.findViewById<View>(ViewIds.tv_aminity_know_more) as AppCompatTextView
                    // Each button captures its own amenity, so the handler knows which one was
                    // tapped.
                    button.setOnClickListener { view ->
                        onAminityClick(amenity, pdListener, storeDetails, storeListFragment, view)
                    }
                    // The container is non-null here because index 0 always creates one before the
                    // first add.
                    layoutContainer!!.addView(amenityView)
                }
            }
            val inventory = storeDetails.inventoryInfo

            if (inventory != null && inventory.isNotEmpty()) {
                var availableSizes = false

                // Scans every entry and sets availableSizes at the first non-null entry whose size
                // is non-blank and not "0". For example, sizes "0" and "" give the metal-only
                // heading, while a "6" anywhere gives the sizes heading.
                for (count in inventory.indices) {
                    if (inventory.getOrNull(count) != null && !availableSizes) {
                        if (AppUtils.isNotBlank(inventory[count].size) && !inventory[count].size.equals("0")
                        ) {
                            availableSizes = true
                        }
                    }
                }

                // The same heading goes to secondText and to the inventory adapter.
                val heading: String = if (availableSizes) {
                    "Sizes & Metal Availablity:"
                } else {
                    "Metal Availablity:"
                }

                secondText.text = heading

                // With inventory present, fifthLayout and secondRecycler are shown and sixthLayout
                // is hidden. A null or empty inventory hides only fifthLayout.
                fifthLayout.visibility = View.VISIBLE
                sixthLayout.visibility = View.GONE
                secondRecycler.visibility = View.VISIBLE

                // A new adapter is built on each bind from the store name, WhatsApp number,
                // inventory, heading and both optional receivers.
                val inventoryAdapter =
                    StoreInventoryAdapter(
                        storeDetails.storeName,
                        storeDetails.whatsapp,
                        inventory,
                        false,
                        pdListener,
                        heading,
                        storeListFragment,
                    )

                secondRecycler.adapter = inventoryAdapter
            } else {
                fifthLayout.visibility = View.GONE
            }
            // The hours panel starts collapsed with the viewCta label, and onStoreHoursClick
            // toggles it from here.
            seventhLayout.visibility = View.GONE
            sixthText.text = storeDetails.viewCta
            sixthText.setOnClickListener { view ->
                onStoreHoursClick(
                    this@apply,
                    storeDetails,
                    pdListener,
                    storeListFragment,
                    view
                )
            }
            // The hours text is set while seventhLayout is hidden, so expanding it needs no
            // rebind.
            seventhText.text = "Store Hours - ${storeDetails.storeHours}"
            eighthText.text = storeDetails.viewAllDesignsCtaText
            // Each remaining row forwards its tap to one handler below, with this store and the
            // same receivers.
            fourthLayout.setOnClickListener { view ->
                onDirectionsClick(
                    pdListener,
                    storeDetails,
                    storeListFragment,
                    view
                )
            }
            thirdLayout.setOnClickListener { view ->
                onCallClick(
                    pdListener,
                    storeDetails,
                    storeListFragment,
                    view
                )
            }
            ninthLayout.setOnClickListener { view ->
                onWhatsappClick(
                    pdListener,
                    storeDetails,
                    storeListFragment,
                    view
                )
            }
            eighthLayout.setOnClickListener { view ->
                onWebsiteClick(
                    pdListener,
                    storeDetails,
                    storeListFragment,
                    view
                )
            }
        }
    }

    /**
     * Does nothing when pageType is blank. Otherwise it reports the store name and pageType to the
     * listener, then passes pageType to the fragment's openGoldExchange.
     */
    private fun onAminityClick(
        aminity: Aminity,
        pdListener: PdListener?,
        storeDetails: StoreCardItemModel,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        val tv = view as TextView
        if (AppUtils.isNotBlank(aminity.pageType)) {
            pdListener?.onAminityClicked(storeDetails.storeName, aminity.pageType)
            storeListFragment?.openGoldExchange(aminity.pageType)
        }
    }

    /**
     * Toggles by the panel's current visibility. Collapsing only restores the viewCta label.
     * Expanding first tells the listener and the fragment the store name, then shows the panel
     * with the hideCta label.
     */
    private fun onStoreHoursClick(
        binding: DetailSectionBinding,
        storeDetails: StoreCardItemModel,
        pdListener: PdListener?,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        if (binding.seventhLayout.visibility == View.VISIBLE) {
            binding.seventhLayout.visibility = View.GONE
            binding.sixthText.text = storeDetails.viewCta
        } else {
            pdListener?.onViewStoreDetailsClicked(storeDetails.storeName)
            storeListFragment?.onStoreFilterChanged(storeDetails.storeName)
            binding.seventhLayout.visibility = View.VISIBLE
            binding.sixthText.text = storeDetails.hideCta
        }
    }

    /**
     * Sends the store name and mapUrl to the listener, then to the fragment's openStoreMap.
     */
    private fun onDirectionsClick(
        pdListener: PdListener?,
        storeDetails: StoreCardItemModel,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        pdListener?.onDirectionsClicked(storeDetails.storeName, storeDetails.mapUrl)
        storeListFragment?.openStoreMap(storeDetails.storeName, storeDetails.mapUrl)
    }

    /**
     * Sends the store name and phone to the listener, then to the fragment's dialStore.
     */
    private fun onCallClick(
        pdListener: PdListener?,
        storeDetails: StoreCardItemModel,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        pdListener?.onCallClicked(storeDetails.storeName, storeDetails.phone)
        storeListFragment?.dialStore(storeDetails.storeName, storeDetails.phone)
    }

    /**
     * Passes the store's WhatsApp number and prefilled text on to the listener and the fragment.
     */
    private fun onWhatsappClick(
        pdListener: PdListener?,
        storeDetails: StoreCardItemModel,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        pdListener?.onWhatsappClicked(storeDetails.storeName, storeDetails.whatsapp, storeDetails.whatsappText)
        storeListFragment?.showStoreMessage(
            storeDetails.storeName,
            storeDetails.whatsapp,
            storeDetails.whatsappText
        )
    }

    /**
     * Sends the store name, locationId and params to onViewStoreDesignsClicked, then to the
     * fragment's openAvailableStores.
     */
    private fun onWebsiteClick(
        pdListener: PdListener?,
        storeDetails: StoreCardItemModel,
        storeListFragment: PdStoreListFragment?,
        view: View,
    ) {
        pdListener?.onViewStoreDesignsClicked(
            storeDetails.storeName,
            storeDetails.locationId,
            storeDetails.params
        )
        storeListFragment?.openAvailableStores(
            storeDetails.storeName,
            storeDetails.locationId,
            storeDetails.params
        )
    }
}
