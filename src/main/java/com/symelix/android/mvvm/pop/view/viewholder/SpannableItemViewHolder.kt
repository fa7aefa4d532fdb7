package com.symelix.android.mvvm.pop.view.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.symelix.android.databinding.PopBinding2
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class SpannableItemViewHolder(private val binding: PopBinding2) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.popViewModel = viewModel
        binding.popCount = adapterPosition
        // Both calls read the same full text. The note must be its trailing part for the span
        // range below to be valid.
        val fullTxt: Spanned? = adapterPosition.let { viewModel.getWidgetFullText(it) }
        val spannableString = SpannableString(viewModel.getWidgetFullText(adapterPosition))

        // The clickable part is the note at the end of the full text
        val span1: ClickableSpan = LinkSpan(viewModel)
        // The start is full length minus note length. For example, 50 and 12 give a span from 38
        // to 50.
        val start = fullTxt.toString().length - viewModel.getWidgetHtmlNote(adapterPosition).toString().length

        val end = fullTxt.toString().length

        // Applying the click handler and the color to the note part of the string
        spannableString.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.rgb(222, 87, 229)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Making the TextView clickable and allowing it to handle links
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        // Setting the formatted text to the TextView
        binding.messageView.setText(spannableString)
    }

    class LinkSpan(private val viewModel: CLPopLandingViewModel) :
        ClickableSpan() {
        /**
         * Tapping the note passes 2 to stepState.
         */
        override fun onClick(textView: View) {
            viewModel.stepState.setValue(2)
        }

        /**
         * Keeps the default link styling from the superclass but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
