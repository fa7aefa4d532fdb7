/*
 * Renders one plain text row of the landing list as HTML. The row's text is taken from the shared
 * model by the holder's current adapter position, and the companion values let the adapter match
 * the "text" type and use the layout id as the view type.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class RewardzTextViewHolder(itemView: View) : BaseViewHolder<RewardzLandingModel>(itemView) {

    private val textView: TextView = itemView.findViewById<TextView>(R.id.rewardz_text_view)!!

    override fun bind(rewardzLandingModel: RewardzLandingModel) {
        textView.text = rewardzLandingModel.items!![adapterPosition].text
        // The raw text is set first and then replaced by its parsed HTML, so the row displays
        // formatted text.
        textView.text = Html.fromHtml(textView.text.toString(), Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /**
         * Also serves as the adapter's view type for this holder.
         */
        val layoutRes = R.layout.rewarz_text_view
        /**
         * The adapter compares each row's type against this value.
         */
        val typeKey = "text"
    }
}
