/*
 * Shows one row per locale in a RecyclerView, taking the row count from LocaleSelectionViewModel.
 * Each row gets only its position, the page name and the view model, and the data-bound layout
 * reads the rest itself. When a row's radio button becomes checked, the holder reports that
 * position and page name back through onLocaleSelected. The file also registers the bindImage
 * binding adapter, which layouts use to load an image URL into an ImageView.
 */
package com.symelix.android.mvvm.sidemenu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.SideMenuItemBinding
import com.symelix.android.mvvm.sidemenu.viewmodel.LocaleSelectionViewModel

class LocaleAdapter(
    private var viewModel: LocaleSelectionViewModel,
    pageName: String?
) : RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder>() {
    private var pageName = ""

    init {
        // A missing pageName becomes empty, so holders always receive a non-null String.
        this.pageName = pageName ?: ""
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        holder.bind(viewModel, position, pageName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding = DataBindingUtil.inflate<SideMenuItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_locale,
            parent,
            false
        )
        return LocaleViewHolder(binding)
    }

    /**
     * The count is read from the view model on each call, so the adapter keeps no copy. When the
     * data changes, someone must call notifyDataSetChanged, which the fragment does on
     * UPDATE_ADAPTER.
     */
    override fun getItemCount() = viewModel.getLocaleCount()

    class LocaleViewHolder(private val binding: SideMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            localeSelectionVM: LocaleSelectionViewModel,
            position: Int,
            pageName: String
        ) {
            binding.count = position
            binding.label = pageName
            binding.viewModel = localeSelectionVM
            // The listener is replaced on every bind, so a recycled holder reports its current
            // position rather than the one it was first bound with.
            binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onLocaleChecked(localeSelectionVM, position, pageName, buttonView, isChecked)
            }
        }

        private fun onLocaleChecked(
            localeSelectionVM: LocaleSelectionViewModel,
            position: Int,
            pageName: String,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Only a change to checked triggers selection, and unchecks are dropped, so the row
            // losing its check does not also call the view model.
            if (isChecked) {
                localeSelectionVM.onLocaleSelected(position, pageName)
            }
        }

        companion object {
            /**
             * Layouts use the bind:bindImage attribute to pass a possibly null URL straight to
             * AppUtils.loadImage.
             */
            @BindingAdapter("bind:bindImage")
            @JvmStatic
            fun bindImage(
                view: ImageView,
                url: String?
            ) {
                AppUtils.loadImage(view, url, false)
            }
        }
    }
}
