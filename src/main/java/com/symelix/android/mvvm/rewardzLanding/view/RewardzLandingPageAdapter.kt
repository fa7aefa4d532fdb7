/*
 * Maps each row of the landing model to a view holder by its type string, using the row's layout
 * resource id as the view type. Because the view type is the layout id, onCreateViewHolder
 * inflates viewType directly and then chooses the holder class that matches the same id; unknown
 * types fall back to an empty widget. Every holder is bound with the whole model and picks out its
 * own row. trimTrailingItem removes rows from the model's shared list, so the caller must report
 * the change to the adapter afterwards.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel
import com.symelix.android.mvvm.shaya.view.view_holder.EmptyViewHolder

class RewardzLandingPageAdapter(
    private val rewardzLandingModel: RewardzLandingModel, private val delegate: Delegate
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * A single object, the fragment, serves both the CTA click and the expand callbacks.
     */
    interface Delegate : CtaLinkViewHolder.CtaClickListener, ExpandableTextViewHolder.ExpandListener

    override fun getItemViewType(position: Int): Int {
        // Example: a row whose type is "text" maps to RewardzTextViewHolder's layout, and that
        // layout id is what onCreateViewHolder receives.
        val type = getItem(position).type

        return when (type) {
            RewardzTextViewHolder.typeKey -> RewardzTextViewHolder.layoutRes
            NoteTextViewHolder.tag -> NoteTextViewHolder.layoutRes
            ImageViewHolder.tag -> ImageViewHolder.layoutRes
            HeaderTextViewHolder.tag -> HeaderTextViewHolder.layoutRes
            BulletTextViewHolder.tag -> BulletTextViewHolder.layoutRes
            CtaLinkViewHolder.tag -> CtaLinkViewHolder.layoutRes
            ExpandableTextViewHolder.tag -> ExpandableTextViewHolder.layoutRes
            else -> R.layout.item_shaya_empty_widget
        }
    }

    // Drops the last item unless it is the expanded one
    fun trimTrailingItem(expandedPosition: Int): Boolean {
        // Expects a non-null, non-empty list; it removes from the same list that getItemCount and
        // the holders read.
        val lastPosition = rewardzLandingModel.items!!.size - 1

        if (lastPosition == expandedPosition) {
            return true
        }
        rewardzLandingModel.items!!.removeAt(lastPosition)
        return false
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<RewardzLandingModel>).bind(rewardzLandingModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        val themedInflater = LayoutInflater.from(parent.context)
        // Inflated against the parent for layout params but not attached; the RecyclerView
        // attaches it.
        val view = themedInflater?.inflate(viewType, parent, false)
        return when (viewType) {
            RewardzTextViewHolder.layoutRes -> RewardzTextViewHolder(view!!)
            BulletTextViewHolder.layoutRes -> BulletTextViewHolder(view!!)
            CtaLinkViewHolder.layoutRes -> CtaLinkViewHolder(
                view!!, delegate
            )
            HeaderTextViewHolder.layoutRes -> HeaderTextViewHolder(view!!)
            NoteTextViewHolder.layoutRes -> NoteTextViewHolder(view!!)
            ExpandableTextViewHolder.layoutRes -> ExpandableTextViewHolder(view!!, delegate)
            ImageViewHolder.layoutRes -> ImageViewHolder(view!!)
            else -> EmptyViewHolder(view!!) as BaseViewHolder<*>
        }
    }

    private fun getItem(position: Int): RewardzLandingModel.ItemsArrayModel {
        return rewardzLandingModel.items!![position]
    }

    override fun getItemCount(): Int {
        return rewardzLandingModel.items!!.size
    }
}
