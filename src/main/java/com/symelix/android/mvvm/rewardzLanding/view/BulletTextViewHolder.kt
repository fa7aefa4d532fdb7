/*
 * Renders one landing item's text, parsed as HTML, into a bullet row; the companion tag and layout
 * resource identify this row kind.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class BulletTextViewHolder
constructor(itemView: View) : BaseViewHolder<RewardzLandingModel>(itemView) {

    private val bulletTextView = itemView.findViewById<View>(R.id.bullet_text_view) as TextView

    override fun bind(item: RewardzLandingModel) {
        // Picks its item by adapterPosition, so model items must match adapter rows one to one.
        bulletTextView.text = item.items[adapterPosition].text
        bulletTextView.text = Html.fromHtml(bulletTextView.text.toString(), Html.FROM_HTML_MODE_LEGACY)
    }

    companion object {

        val tag: String = "bullet_text"
        val layoutRes: Int = R.layout.rewardz_bullet_text_view

    }
}
