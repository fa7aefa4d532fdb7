/*
 * Shows FAQ question and answer rows where at most one answer is open at a time. The adapter keeps
 * the single expanded row index. A tap updates that index and rebinds every row. Binding then
 * shows or hides each answer by comparing its row with the index, and scrolls the given
 * RecyclerView when it binds the open row.
 */
package com.symelix.android.mvvm.morepage.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.models.NewHomePageModel.PolicyFaqData

class PolicyFaqAdapter(
    private val policyFaqList: ArrayList<PolicyFaqData>?,
    private var recyclerView: RecyclerView
) :
    RecyclerView.Adapter<PolicyFaqAdapter.PolicyFaqViewHolder>() {

    /**
     * -1 means no row is expanded; it never matches a real position, so every answer starts
     * hidden.
     */
    private var expandedPosition = -1

    /**
     * Each position gets its own view type, so holders are never reused between different rows;
     * onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no row is bound and the forced unwrap in
        // onBindViewHolder is not reached.
        return policyFaqList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyFaqViewHolder {
        return PolicyFaqViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_policy_question_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PolicyFaqViewHolder, position: Int) {
        // The click listener below captures this index, so a tap compares the row as it stood when
        // bound.
        val index = holder.absoluteAdapterPosition
        val faqData = policyFaqList!![index]
        holder.questionView.text = faqData.question
        holder.answerView.text = faqData.answer

        if (index == expandedPosition) {
            holder.answerView.visibility = View.VISIBLE
            holder.arrowView.setImageResource(R.drawable.down_arrow_thick)
            recyclerView.smoothScrollBy(0, 200);
        } else {
            holder.answerView.visibility = View.GONE
            holder.arrowView.setImageResource(2131232230)
        }

        // Tapping the expanded question collapses it, any other expands that one
        holder.questionContainer.setOnClickListener {
            // Both branches rebind every row so the previously open one also collapses; e.g. with
            // row 2 open, tapping row 5 sets 5, and row 2 rebinds hidden.
            if (expandedPosition == index) {
                expandedPosition = -1
                notifyDataSetChanged()
            } else {
                expandedPosition = index
                notifyDataSetChanged()
            }
        }
    }

    class PolicyFaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionView: TextView = itemView.findViewById<TextView>(R.id.txt_question)!!
        val answerView: TextView = itemView.findViewById<TextView>(R.id.txt_answer)!!
        val arrowView: ImageView = itemView.findViewById<ImageView>(R.id.img_arrow)!!
        val questionContainer: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.lyt_question_container)!!
    }
}
