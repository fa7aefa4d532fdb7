/*
 * Shows FAQ entries as expandable rows. The question is always visible, while the answer and a
 * plus or minus icon follow each item's isExpanded flag. Tapping the icon calls toggleItem, which
 * flips flags in the shared questions list and records the row it last expanded in
 * expandedPosition. Opening another row collapses the recorded one. Each flag change is followed
 * by notifyItemChanged, so the row is rebound from the updated model.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ImageConstraintTextBinding
import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion

class FaqAdapter(private val questions: ArrayList<FaqQuestion>) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    // -5 means no item is currently expanded
    private var expandedPosition: Int = -5
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(
            DataBindingUtil.inflate<ImageConstraintTextBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_tah_faq_question_and_answer,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // Binds only when the position is inside the list; otherwise the holder keeps whatever it
        // showed before.
        if (questions.size > position) {
            holder.bind(questions[position], position)
        }
    }

    override fun getItemCount(): Int {
        if (questions.size > 0) {
            return questions.size
        }
        return 0
    }

    inner class FaqViewHolder(private val binding: ImageConstraintTextBinding) :  RecyclerView.ViewHolder(binding.root){
        fun bind(faqItem: FaqQuestion, position: Int){
            with(binding){
                subtitleText.text = faqItem.question
                titleText.text = faqItem.answer
                // Only an explicit true expands the row; false or null hide the answer and show
                // the plus icon.
                if (faqItem.isExpanded == true){
                    imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.ic_minus_circle)
                    titleText.visibility = View.VISIBLE
                }else{
                    imageView.background = ContextCompat.getDrawable(imageView.context, R.drawable.ic_plus_circle)
                    titleText.visibility = View.GONE
                }
                // Only the icon takes taps, so tapping the question text does nothing. The
                // position captured here is the one passed to toggleItem.
                this.imageView.setOnClickListener {
                    onFaqClicked(this@FaqAdapter, position, it)
                }
            }
        }

        private fun onFaqClicked(adapter: FaqAdapter, position: Int, view: View) {
            adapter.toggleItem(position)
        }

    }


    /**
     * Example: with nothing tracked, tapping row 2 expands it and sets expandedPosition to 2.
     * Tapping row 4 then expands 4, collapses 2 and sets expandedPosition to 4. Tapping row 4
     * again collapses it and resets expandedPosition to -5.
     */
    private fun toggleItem(position: Int) {
        val isExpanded: Boolean? = questions[position].isExpanded
        if (expandedPosition == -5) {
            //Nothing tracked as expanded, toggle the tapped item
            questions[position].isExpanded = isExpanded != true
            notifyItemChanged(position)
            expandedPosition = position
        } else {
            if (expandedPosition == position) {
                //If the same is expanded then collapse it
                questions[position].isExpanded = isExpanded != true
                notifyItemChanged(position)
                expandedPosition = -5
            } else {
                //Expand the current
                questions[position].isExpanded = isExpanded != true
                notifyItemChanged(position)

                //Collapse previously expanded
                questions[expandedPosition].isExpanded = questions[expandedPosition].isExpanded != true
                notifyItemChanged(expandedPosition)
                expandedPosition = position
            }
        }
    }

}
