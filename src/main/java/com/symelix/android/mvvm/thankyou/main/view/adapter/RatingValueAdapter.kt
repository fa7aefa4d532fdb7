/*
 * Draws the answer options for one feedback question as circles, filling each option up to the
 * question's current rating and outlining the rest. The question index is fixed for each adapter.
 * questionIndex and optionIndex on the shared view model are overwritten during each bind and read
 * back through getQuestionRating and isWithinRange. A tap stores the choice on the question model,
 * tracks it and signals questionIndexState, so FeedbackFragment redraws all questions.
 */
package com.symelix.android.mvvm.thankyou.main.view.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ThankYouRatingBinding2
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel

class RatingValueAdapter(
    private val position: Int,
    private val viewModel: ThankYouFeedbackViewModel
) :
    RecyclerView.Adapter<RatingValueAdapter.RatingValueViewHolder>() {

    override fun onBindViewHolder(holder: RatingValueViewHolder, position: Int) {
        // Holders are bound only on API 26 and above; below that they keep the inflated layout
        // with no click listener or background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.bindValue(this.position)
        }
    }

    override fun getItemCount(): Int {
        // Here position is the question index, so the count is that question's number of options;
        // a null count throws NullPointerException.
        return viewModel.getOptionCount(position)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingValueViewHolder {
        val binding = DataBindingUtil.inflate<ThankYouRatingBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.thankyou_feedback_rating_value_ui,
            parent,
            false
        )
        return RatingValueViewHolder(binding, viewModel)
    }


    class RatingValueViewHolder(
        private val binding: ThankYouRatingBinding2,
        private val viewModel: ThankYouFeedbackViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun isWithinRange(): Boolean {
            // Relies on optionIndex having been set for this holder just before. If
            // getQuestionRating returns 3, options 0 to 3 are in range and option 4 is not.
            return viewModel.optionIndex <= viewModel.getQuestionRating()
        }

        fun bindValue(position: Int) {
            binding.apply {
                // The binding gets the option index, not the question index passed to this method.
                this.position = adapterPosition
                this.viewModel = this@RatingValueViewHolder.viewModel
            }


            // Set before getQuestionRating is read, so the rating looked up belongs to this
            // question.
            viewModel.questionIndex = position


            // The listener captures this question index and reads adapterPosition at the time of
            // the tap.
            binding.tvSecond.setOnClickListener {
                if (!binding.tvSecond.isSelected)
                    binding.tvSecond.isSelected = true
                viewModel.feedbackRatings?.get(position)?.selectedPosition = adapterPosition;
                viewModel.trackRatingSelection(position, adapterPosition)
                // The observer in FeedbackFragment ignores the value; any emission triggers the
                // redraw.
                viewModel.questionIndexState.setValue(1);
            }
            val drawableDot = GradientDrawable()
            drawableDot.shape = GradientDrawable.OVAL

            // Must come before isWithinRange, which compares this shared field with the rating.
            viewModel.optionIndex = adapterPosition;

            if (isWithinRange()) {
                // Filled options all use the colour for the question's rating, not their own, so
                // the whole filled run shares one colour.
                drawableDot.setColor(
                    (viewModel.getOptionColor(
                        position,
                        viewModel.getQuestionRating()
                    ))
                )
                drawableDot.setStroke(
                    AppUtils.dpToPx(binding.root.context, 1f),
                    (viewModel.getOptionColor(
                        position,
                        viewModel.getQuestionRating()
                    ))
                )
                binding.tvSecond.setTextColor(
                    ContextCompat.getColor(
                        binding.tvFirst.context, R.color.white
                    )
                )
            } else {
                drawableDot.setColor(
                    ContextCompat.getColor(
                        binding.tvFirst.context, R.color.white
                    )
                )
                drawableDot.setStroke(
                    AppUtils.dpToPx(binding.tvFirst.context, 1f),
                    Color.parseColor(viewModel.getOptionValue(position, adapterPosition))
                )
                binding.tvSecond.setTextColor(
                    ContextCompat.getColor(
                        binding.tvFirst.context, R.color.text_color
                    )
                )
            }

            // When FeedbackFragment has not set a size, no explicit size is applied and the oval
            // takes the view's bounds.
            if (viewModel.selectedRating != null) {
                drawableDot.setSize(
                    viewModel.selectedRating!!.toInt(),
                    viewModel.selectedRating!!
                )
            }
            binding.tvSecond.background = drawableDot
            // This applies text_color only to options outside the rated range.
            if (!isWithinRange()) binding.tvSecond.setTextColor(
                ContextCompat.getColor(
                    binding.tvFirst.context, R.color.text_color
                )
            )
        }


    }

}
