/*
 * Draws a row of circular rating options for a ThankYouViewModel, one for each value counted by
 * getFeedbackRatingCount. Each holder gets a white oval of itemSize by itemSize pixels. Its 1dp
 * outline colour is parsed from the option text of question 0 at that position.
 */
package com.symelix.android.mvvm.thankyou.main.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ThankYouRatingBinding
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel

class RatingAdapter(
    private val itemSize: Int,
    private val viewModel: ThankYouViewModel
) :
    RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {


    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        // itemSize is passed through unchanged, so every circle has the same width and height.
        holder.bindCircle(viewModel, position, itemSize)
    }

    override fun getItemCount(): Int {
        return viewModel.getFeedbackRatingCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val binding = DataBindingUtil.inflate<ThankYouRatingBinding>(
            LayoutInflater.from(parent.context),
            R.layout.thankyou_feedback_rating_value_ui_binding,
            parent,
            false
        )
        return RatingViewHolder(binding)
    }


    class RatingViewHolder(private val binding: ThankYouRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCircle(viewModel: ThankYouViewModel, position: Int, size: Int) {
            binding.apply {
                // The binding receives the view model and position for its layout expressions; the
                // background is set in code below.
                this.viewModel = viewModel
                this.position = position
            }
            val drawableDot = GradientDrawable()
            drawableDot.shape = GradientDrawable.OVAL
            with(drawableDot) {
                this.setColor(binding.root.context.resources.getColor(R.color.white))
                this.setStroke(
                    AppUtils.dpToPx(binding.root.context, 1f),
                    Color.parseColor(viewModel.getFeedbackOptionText(0, position))
                )
                this.setSize(size, size)
            }
            // The background is replaced on every bind, so a recycled holder takes this position's
            // outline colour.
            binding.subtitleText.background = drawableDot
        }
    }

}
