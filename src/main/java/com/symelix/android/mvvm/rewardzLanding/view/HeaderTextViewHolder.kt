/*
 * Renders one landing item's text, parsed as legacy-mode HTML, as a header row; the companion tag
 * and layout resource identify this row kind.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class HeaderTextViewHolder
constructor(itemView: View) : BaseViewHolder<RewardzLandingModel>(itemView) {

    private val headerText = itemView.findViewById<View>(R.id.header_text_view) as TextView

    override fun bind(item: RewardzLandingModel) {
        // The item is looked up by adapterPosition; a position beyond the end of items throws.
        headerText.text = item.items[adapterPosition].text
        headerText.text = Html.fromHtml(headerText.text.toString(), Html.FROM_HTML_MODE_LEGACY)
    }


    companion object {

        val tag: String = "header_text"
        val layoutRes: Int = R.layout.rewardz_header_text_view

    }


}
