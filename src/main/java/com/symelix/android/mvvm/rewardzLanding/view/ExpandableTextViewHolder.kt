/*
 * Binds a collapsible terms row: the item text shows as HTML, and tapping the header toggles a
 * nested list of the item's sub-items. The expanded state lives only in the arrow icons'
 * visibility, and the nested adapter exists only while expanded. Each expansion reports the row
 * position to the adapter's delegate.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel

class ExpandableTextViewHolder
constructor(itemView: View, mDelegate: RewardzLandingPageAdapter.Delegate) : BaseViewHolder<RewardzLandingModel>(itemView) {

    private val context: Context = itemView.context
    private val expandableText = itemView.findViewById<View>(R.id.expandable_text_view) as TextView
    private val arrowExpand = itemView.findViewById<View>(R.id.arrow_expand) as ImageView
    private val arrowHide = itemView.findViewById<View>(R.id.arrow_hide) as ImageView
    private val notesList = itemView.findViewById<View>(R.id.terms_and_cons_notes_rv) as RecyclerView
    private val termsLayout = itemView.findViewById<View>(R.id.terms_and_condition_layout) as RelativeLayout
    private val rvLayout = itemView.findViewById<View>(R.id.rv_layout) as LinearLayout
    // The adapter delegate must implement ExpandListener for this assignment to compile.
    private val expandListener: ExpandListener? = mDelegate

    init {
        // The nested list gets its vertical linear layout once here, since bind can run many times
        // on a recycled holder.
        val layoutManager = LinearLayoutManager(context)
        notesList.setHasFixedSize(true)
        notesList.layoutManager = layoutManager
    }


    override fun bind(item: RewardzLandingModel) {
        expandableText.text = item.items[adapterPosition].text
        expandableText.text = Html.fromHtml(expandableText.text.toString(), Html.FROM_HTML_MODE_LEGACY)
        // Every bind resets to the collapsed state, so a recycled holder never shows a previous
        // row's expansion.
        rvLayout?.visibility = View.GONE
        notesList.adapter = null
        arrowExpand.visibility = View.VISIBLE
        arrowHide.visibility = View.GONE
        termsLayout?.setOnClickListener {
            // A visible expand arrow marks the collapsed state, so a tap expands; otherwise it
            // collapses.
            if (arrowExpand.visibility == View.VISIBLE) {
                rvLayout?.visibility = View.VISIBLE
                arrowHide.visibility = View.VISIBLE
                arrowExpand.visibility = View.GONE
                expandListener?.onExpanded(adapterPosition)
                // A fresh SubItemsAdapter is built from the current row's sub_items on each
                // expansion.
                val subItemsAdapter = SubItemsAdapter(item.items[adapterPosition].sub_items)
                notesList.adapter = subItemsAdapter
            } else {
                notesList.adapter = null
                rvLayout?.visibility = View.GONE
                arrowExpand.visibility = View.VISIBLE
                arrowHide.visibility = View.GONE
            }
        }


    }

    interface ExpandListener {

        fun onExpanded(position: Int)

    }

    companion object {

        val tag: String = "expandable"
        val layoutRes: Int = R.layout.expandable_text_view

    }
}
