/*
 * Binds a PopBinding4 row that holds a SuggestionAmountAdapter list, two touchable panels, a badge
 * image and an amount input. Touching a panel moves focus to editText, selects month 0 or 1 in the
 * view model, and shows a footer sized from currentTab, with the divider placed on the touched
 * side. Each bind also reloads the badge and updates the pay amount. It then swaps the single
 * PrefixTextWatcher held in currentPrefixWatcher.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.PopBinding4
import com.symelix.android.mvvm.pop.view.adapter.SuggestionAmountAdapter
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class TouchItemViewHolder(private val binding: PopBinding4) :
    BaseItemViewHolder(binding) {

    /**
     * The watcher added by the last bind. addTextChangedListener appends, so without this
     * reference a recycled holder would stack one watcher per bind.
     */
    private var currentPrefixWatcher: PrefixTextWatcher? = null

    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.position = adapterPosition

        // A new adapter on every bind ties the nested list to this row's position.
        val adapter = SuggestionAmountAdapter(viewModel, position)
        binding.adapter = adapter
        // Returning true consumes the touch. The block reruns for every event of a gesture.
        binding.layoutConstraintOne.setOnTouchListener { _, _ ->
            binding.inputText.clearFocus()
            binding.editText.requestFocus()
            // A null label skips the selection, but the footer is still shown.
            val month = viewModel.getMonthLabel(position, 0)
            month?.let { viewModel.selectMonths(it) }
            binding.layoutFooterRelative.visibility = View.VISIBLE
            // Footer width is 80% of currentTab, so 1000 gives 800.
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                (viewModel.currentTab * .80).toInt(),
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // -1 is RelativeLayout.TRUE, so the footer aligns to the parent's left edge.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
            binding.layoutFooterRelative.layoutParams = params
            // Top padding is the container height less 20 px, so a 300 px container gives 280.
            binding.layoutFooterRelative.setPadding(
                20, binding.containerLayout
                    .height - 20, 20, 20
            )
            // The divider is a 20dp square, held vertically between imageIcon and
            // layoutConstraintTwo.
            val layoutParams = RelativeLayout.LayoutParams(
                AppUtils.dpToPx(binding.layoutFooterRelative.context, 20f),
                AppUtils.dpToPx(binding.layoutFooterRelative.context, 20f)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
            layoutParams.addRule(RelativeLayout.BELOW, binding.imageIcon.id)
            layoutParams.addRule(RelativeLayout.ABOVE, binding.layoutConstraintTwo.id)
            // Left margin is half the container width less 25dp. With a width of 1080 and 25dp at
            // 75 px, the margin is 465.
            layoutParams.setMargins(
                binding.containerLayout
                    .width
                        / 2 - AppUtils.dpToPx(binding.layoutFooterRelative.context, 25f),
                0, 0, 0
            )
            binding.divider.layoutParams = layoutParams
            true
        }
        // Same steps as the first panel, but for month index 1, with the footer and divider
        // aligned to the end edge.
        binding.layoutConstraintTwo.setOnTouchListener { _, _ ->
            binding.inputText.clearFocus()
            binding.editText.requestFocus()
            val month = viewModel.getMonthLabel(position, 1)
            month?.let { viewModel.selectMonths(it) }
            binding.layoutFooterRelative.visibility = View.VISIBLE
            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                (viewModel.currentTab * .80).toInt(),
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
            binding.layoutFooterRelative.layoutParams = params
            binding.layoutFooterRelative.setPadding(
                20, binding.containerLayout
                    .height - 20, 20, 20
            )
            val layoutParams = RelativeLayout.LayoutParams(
                AppUtils.dpToPx(binding.layoutFooterRelative.context, 20f),
                AppUtils.dpToPx(binding.layoutFooterRelative.context, 20f)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
            layoutParams.addRule(RelativeLayout.BELOW, binding.imageIcon.id)
            layoutParams.addRule(RelativeLayout.ABOVE, binding.layoutConstraintTwo.id)
            // Only a 15dp end margin, which keeps the divider off the end edge.
            layoutParams.setMargins(
                0, 0, AppUtils.dpToPx(
                    binding.layoutFooterRelative.context, 15f
                ), 0
            )
            binding.divider.layoutParams = layoutParams
            true
        }
        // The badge is sized only while it has no drawable. Its image is loaded on every bind so
        // a recycled view shows the image of its current row.
        if (binding.imageBadge.drawable == null) {
            // Width becomes 70% of currentTab, so 1000 gives 700. adjustViewBounds lets the height
            // follow the image's aspect ratio.
            val params = binding.imageBadge.layoutParams
            params.width = (viewModel.currentTab * .7).toInt()
            binding.imageBadge.layoutParams = params
            binding.imageBadge.adjustViewBounds = true
        }
        AppUtils.loadImage(
            binding.imageBadge,
            viewModel.getPieChartImageUrl(position),
            false
        )
        viewModel.updatePayAmount(position)
        currentPrefixWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        val prefixWatcher = PrefixTextWatcher(viewModel, this)
        binding.inputText.addTextChangedListener(prefixWatcher)
        currentPrefixWatcher = prefixWatcher
    }

    // Keeps the currency symbol as prefix of the entered amount
    class PrefixTextWatcher(
        private val viewModel: CLPopLandingViewModel,
        private val holder: TouchItemViewHolder
    ) : TextWatcher {
        /**
         * Checks only the first character of the currency symbol. If the text lacks it, the whole
         * symbol is prepended and the cursor moves to the end, so "12" becomes "$12".
         */
        override fun afterTextChanged(s: Editable) {
            val isContain =
                viewModel.getCurrencySymbol()?.get(0)
                    ?.let {
                        s.toString().contains(it, ignoreCase = false)
                    }
            // setText fires this callback again. That pass finds the symbol and leaves the text
            // alone, which ends the recursion.
            if (!isContain!!) {
                holder.binding.inputText.setText(viewModel.getCurrencySymbol() + s)
                holder.binding.inputText.setSelection(holder.binding.inputText.text.toString().length)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    }
}
