/*
 * Turns the view model's detail rows into a RecyclerView list with several row kinds.
 * getItemViewType maps each row's string key to a layout resource id, and that id is also the view
 * type. onCreateViewHolder inflates that id directly and picks the matching holder and binding
 * class. Holders get only the view model and a position, and read their own content from the view
 * model, so the adapter keeps no row data of its own.
 */
package com.symelix.android.mvvm.emi.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.EmiBinding
import com.symelix.android.databinding.EmiOptionBinding
import com.symelix.android.databinding.EmiAdapterListBinding
import com.symelix.android.databinding.EmiOptionsBinding2
import com.symelix.android.databinding.EmiItemBinding
import com.symelix.android.databinding.EmiTableBinding
import com.symelix.android.databinding.EmiPlanBinding
import com.symelix.android.databinding.EmiAmountBinding4
import com.symelix.android.databinding.SimpleViewBinding
import com.symelix.android.databinding.EmiListBinding5
import com.symelix.android.mvvm.emi.view.viewholder.EmiAdapterViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiBaseViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiEmptyViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiInfoViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiListViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiOffersViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiOptionViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiPlanViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiSimpleViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiTableViewHolder
import com.symelix.android.mvvm.emi.view.viewholder.EmiToggleViewHolder
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiAdapter(private val viewModel: EmiViewModel) :
    RecyclerView.Adapter<EmiBaseViewHolder>() {

    companion object {

        const val maxItems = 8
    }

    /**
     * The holder looks up its own row in the shared view model by index, so what it shows depends
     * on the view model's state at bind time.
     */
    override fun onBindViewHolder(holder: EmiBaseViewHolder, position: Int) {

        holder.bind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiBaseViewHolder {

        // viewType is a layout resource id from getItemViewType and is inflated as is.
        // attachToParent is false because RecyclerView adds the view itself.
        val binding: ViewDataBinding? =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)

        // Each branch casts the binding to the class generated for its layout. A key added in
        // getItemViewType needs a branch here too; otherwise it reaches else and the cast to
        // SimpleViewBinding fails at runtime.
        var holder: EmiBaseViewHolder = when (viewType) {

            R.layout.item_emi_eligibility -> EmiToggleViewHolder(binding as EmiOptionBinding)
            R.layout.item_emi_text -> EmiInfoViewHolder(binding as EmiAmountBinding4)
            R.layout.item_emi_terms -> EmiPlanViewHolder(binding as EmiPlanBinding)
            R.layout.item_emi_banner -> EmiOptionViewHolder(binding as EmiBinding)
            R.layout.item_emi_notes -> EmiAdapterViewHolder(binding as EmiAdapterListBinding)
            R.layout.item_emi_table -> EmiTableViewHolder(binding as EmiTableBinding)
            R.layout.item_emi_process_steps -> EmiOffersViewHolder(binding as EmiOptionsBinding2)
            R.layout.item_emi_spl_notes -> EmiSimpleViewHolder(binding as EmiItemBinding)
            R.layout.item_emi_tutorials -> EmiListViewHolder(binding as EmiListBinding5)
            else -> EmiEmptyViewHolder(binding as SimpleViewBinding)
        }
        return holder
    }

    /**
     * getItemViewType asks the view model for a key at every position below this count, so both
     * values come from the same view model.
     */
    override fun getItemCount(): Int = viewModel.getDetailCount()

    override fun getItemViewType(position: Int): Int {

        // For example, key "notes" yields item_emi_notes, which onCreateViewHolder turns into an
        // EmiAdapterViewHolder over EmiAdapterListBinding. Any key not listed yields
        // item_emi_title, which has no branch there and so gets an EmiEmptyViewHolder.
        return when (viewModel.getDetailKey(position)) {
            "text" -> R.layout.item_emi_text
            "eligibility" -> R.layout.item_emi_eligibility
            "banner" -> R.layout.item_emi_banner
            "details_table" -> R.layout.item_emi_table
            "notes" -> R.layout.item_emi_notes
            "terms_n_conditions" -> R.layout.item_emi_terms
            "special_notes" -> R.layout.item_emi_spl_notes
            "process_steps" -> R.layout.item_emi_process_steps
            "tutorials" -> R.layout.item_emi_tutorials
            else -> R.layout.item_emi_title
        }
    }
}
