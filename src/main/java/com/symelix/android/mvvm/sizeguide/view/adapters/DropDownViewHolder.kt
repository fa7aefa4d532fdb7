/*
 * Drives the gender dropdown row. On each bind it syncs the view model's selected index, fills the
 * shared size list once, and shows the current choice in a non-editable text field. It then
 * attaches a GenderDropDownAdapter that highlights the selected row. Any later change to the text
 * pushes the choice into the view model and triggers a new size-guide request.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import com.symelix.android.R
import com.symelix.android.databinding.GenderDropdownBinding
import com.symelix.android.databinding.SizeGuideDropDownBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class DropDownViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val binding: SizeGuideDropDownBinding = GenderDropdownBinding.bind(itemView)
    private var textWatcher: TextWatcher? = null
    val viewModel: SizeGuideViewModel = sizeGuideViewModel

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {
        // TYPE_NULL stops the field from being typed into, so it can only change through the
        // dropdown list.
        binding.dropDownText.inputType = InputType.TYPE_NULL
        viewModel.updateSelectedIndex(dataModelArray[adapterPosition])
        // sizeList lives in the shared view model, so it is filled only on the first bind; later
        // binds reuse it.
        if (viewModel.sizeList.size == 0) {
            viewModel.populateSizes(dataModelArray[adapterPosition])
        }
        // The previous watcher is removed before setText. Otherwise this programmatic text would
        // fire the old onTextChanged and start a size-guide request on every rebind.
        textWatcher?.let { binding.dropDownText.removeTextChangedListener(it) }
        binding.dropDownText.setText(viewModel.getSelectedItemValue(dataModelArray[adapterPosition]))
        val mArrayAdapter =
            GenderDropDownAdapter(binding.dropDownText.context, R.layout.gender_drop_down_list_layout, viewModel.sizeList)
        mArrayAdapter.setSelectedPosition(viewModel.selectedIndex)
        binding.dropDownText.setAdapter(mArrayAdapter)
        // The watcher is added only after setText, so it reacts to user selections alone.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The gender is stored first, because the gender update, the index update and the
                // request that follow come after it.
                viewModel.gender = s.toString()
                viewModel.updateGenderFromList(s.toString(), dataModelArray[adapterPosition])
                viewModel.updateSelectedIndex(dataModelArray[adapterPosition])
                mArrayAdapter.setSelectedPosition(viewModel.selectedIndex)
                mArrayAdapter.notifyDataSetChanged()
                viewModel.showEmptyState()
                viewModel.requestSizeGuide()
            }

        }
        textWatcher = watcher
        binding.dropDownText.addTextChangedListener(watcher)

    }

    companion object {

    }
}
