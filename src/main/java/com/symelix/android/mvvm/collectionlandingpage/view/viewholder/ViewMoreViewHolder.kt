/*
 * Embeds a listing screen inside a landing-page row and wires a button that opens the full
 * listing. On bind it reads the section's listing details, removes any listing fragment an earlier
 * bind placed under the shared tag, builds arguments from the section's title and params, and adds
 * a new fragment into the row's container. The same title, params and filters go into a second
 * bundle that is used when the button is tapped.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.VhListingBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class ViewMoreViewHolder(
    itemView: View,
    private val fragmentActivity: FragmentActivity?,
    private val mTopStickyUpdateListener: ListingFragment.ListingCallback,
) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = VhListingBinding.bind(itemView)

    override fun bind(viewModel: CollectionLandingViewModel) {
        val sectionDetails = viewModel.getSectionListing(adapterPosition)
        // With a dead activity or no listing for this position nothing changes, so the row keeps
        // the visibility and fragment from its last bind.
        if (AppUtils.isActivityAlive(fragmentActivity) && sectionDetails != null) {
            binding.flContainer.visibility = View.VISIBLE
            binding.tvThird.visibility = View.GONE
            // Drop a listing fragment left over from an earlier bind
            val manager = fragmentActivity?.supportFragmentManager
            val trans = manager?.beginTransaction()
            // Every bind adds its fragment under this same tag, so this lookup finds the one added
            // last and removes it before a new one is added.
            val prev = manager?.findFragmentByTag("ListingPageFragment")
            if (prev != null) {
                trans?.remove(prev)
                trans?.commitAllowingStateLoss()
            }
            // The listing takes its category filter as ids under "listingBundleFilters".
            val filters = sectionDetails.params?.get("filter[]")?.toIntOrNull()?.let { arrayListOf(it) }
            val bundle = Bundle()
            bundle.putString("screen_title", sectionDetails.screenTitle)
            bundle.putString("show_filter", "hide")
            bundle.putSerializable("options", sectionDetails.params)
            // A filter[] value of "12" yields [12]; a missing or non-numeric value yields null,
            // which is stored as is.
            bundle.putIntegerArrayList("listingBundleFilters", filters)
            bundle.putBoolean("isFromDeepLink", false)
            bundle.putBoolean("fromCollectionLandingPage", true)
            val listingPageFragment = ListingFragment()
            listingPageFragment.setListingListener(mTopStickyUpdateListener)
            listingPageFragment.arguments = bundle
            fragmentActivity?.supportFragmentManager?.beginTransaction()?.apply {
                if (binding.flContainer.id != 0) {
                    replace(
                        binding.flContainer.id,
                        listingPageFragment,
                        "ListingPageFragment"
                    )
                    // commitAllowingStateLoss lets the commit run even after the activity has
                    // saved its state, at the cost of the change not surviving a restore.
                    commitAllowingStateLoss()
                }
            }
            // Null or blank button text falls back to the view_more_text string.
            if (sectionDetails.buttonText != null && AppUtils.isNotBlank(sectionDetails.buttonText)) {
                binding.tvThird.text = sectionDetails.buttonText
            } else {
                binding.tvThird.text = itemView.context.getString(R.string.view_more_text)
            }
            // The tap bundle repeats the embedded one except for show_filter, and the listing
            // opens in R.id.container with slide-in-right and slide-out-left animations.
            binding.tvThird.setOnClickListener {
                val fragment = ListingFragment()
                val clickBundle = Bundle()
                clickBundle.putString("screen_title", sectionDetails.screenTitle)
                clickBundle.putSerializable("options", sectionDetails.params)
                clickBundle.putIntegerArrayList("listingBundleFilters", filters)
                clickBundle.putBoolean("fromCollectionLandingPage", true)
                clickBundle.putBoolean("isFromDeepLink", false)
                fragment.arguments = clickBundle
                AppUtils.replaceFragmentWithTransition(
                    fragmentActivity,
                    R.id.container,
                    fragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    null
                )
            }
        }
    }

    companion object

}
