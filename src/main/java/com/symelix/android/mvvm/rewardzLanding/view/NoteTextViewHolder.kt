/*
 * Renders one landing item's text, parsed as legacy-mode HTML, as a note row; the companion tag
 * and layout resource identify this row kind.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class NoteTextViewHolder
constructor(itemView: View) : BaseViewHolder<RewardzLandingModel>(itemView) {


    private val noteText = itemView.findViewById<View>(R.id.note_text_view) as TextView

    override fun bind(item: RewardzLandingModel) {

        // The text is first set raw, then read back and replaced by its parsed HTML form.
        noteText.text = item.items[adapterPosition].text
        noteText.text = Html.fromHtml(noteText.text.toString(), Html.FROM_HTML_MODE_LEGACY)

    }


    companion object {
        val tag: String = "note_text"
        val layoutRes: Int = R.layout.note_text_view

    }
}
