/*
 * Binds the reward call-to-action row: shows the reward title when visible, hides the row
 * otherwise, and forwards taps to the adapter's delegate.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class CtaLinkViewHolder
constructor(itemView: View, mDelegate: RewardzLandingPageAdapter.Delegate) : BaseViewHolder<RewardzLandingModel>(itemView) {


    private val ctaText = itemView.findViewById<View>(R.id.cta_text_view) as TextView
    private val ctaLayout = itemView.findViewById<View>(R.id.cta_main_layout) as RelativeLayout
    // The adapter delegate must implement CtaClickListener for this assignment to compile.
    private val delegate: CtaClickListener? = mDelegate


    override fun bind(item: RewardzLandingModel) {

        if (item.reward.is_visible) {
            ctaText.text = item.reward.title
        } else if (!item.reward.is_visible) {
            // A hidden row takes no space, and its title text is left unset.
            ctaLayout.visibility = View.GONE
        }

        // The listener is attached whether or not the row is shown.
        ctaLayout.setOnClickListener { delegate?.onCtaClick() }

    }

    interface CtaClickListener {

        fun onCtaClick()

    }

    companion object {

        val tag: String = "cta_link"
        val layoutRes: Int = R.layout.rewardz_cta_link

    }
}
