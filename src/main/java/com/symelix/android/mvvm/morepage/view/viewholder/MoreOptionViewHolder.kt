/*
 * Base for the more-page row holders: the companion factory picks a subclass from the row type
 * string, and each subclass's bind calls createView to build that row's body. createView asks the
 * view model for the tab id at the position and builds a vertical list, a grid list or a contact
 * strip, each reading the same view model and position. These bodies are inflated with no parent,
 * so the subclass attaches them to its own container.
 */
package com.symelix.android.mvvm.morepage.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.MorePageBinding
import com.symelix.android.databinding.MorePageBinding5
import com.symelix.android.databinding.MorePageBinding6
import com.symelix.android.databinding.ViewBindingBase
import com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsGridAdapter
import com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsSingleViewAdapter
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

abstract class MoreOptionViewHolder(binding: ViewDataBinding) :
  RecyclerView.ViewHolder(binding.root) {

  abstract fun bind(viewModel: MorePageViewModel, position: Int)

  /**
   * Only "single", "grid" and "contact" produce a view; any other id, including null, returns
   * null.
   */
  fun createView(viewModel: MorePageViewModel, position: Int): View? {
    return when (viewModel.getTabId(position)) {
      "single" -> createSingleView(viewModel, position)
      "grid" -> createGridView(viewModel, position)
      "contact" -> createContactView(viewModel, position)
      else -> null
    }
  }

  /**
   * Vertical list whose adapter takes its data from the view model at this position; the layout's
   * bottom padding view is hidden only in this style.
   */
  private fun createSingleView(viewModel: MorePageViewModel, position: Int): View {

    val context = itemView.context

    val inflater = LayoutInflater.from(context)

    val recyclerSingleViewContainer =
      inflater.inflate(R.layout.layout_tab_recycler_view, null)

    val recyclerView: RecyclerView =
      recyclerSingleViewContainer.findViewById<RecyclerView>(R.id.recycler_view)!!
    val viewBottomPadding: View =
      recyclerSingleViewContainer.findViewById<View>(R.id.view_bottom_padding)!!
    viewBottomPadding.visibility = View.GONE

    val morePageOptionsSingleViewAdapter =
      TabMoreOptionsSingleViewAdapter(viewModel, position)

    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = morePageOptionsSingleViewAdapter
    return recyclerSingleViewContainer
  }

  /**
   * Same layout as the single view, but the bottom padding view stays visible and no layout
   * manager is set in code here.
   */
  private fun createGridView(viewModel: MorePageViewModel, position: Int): View {

    val context = itemView.context

    val inflater = LayoutInflater.from(context)

    val recyclerSingleViewContainer =
      inflater.inflate(R.layout.layout_tab_recycler_view, null)

    val recyclerView = recyclerSingleViewContainer.findViewById<RecyclerView>(R.id.recycler_view)!!

    val morePageOptionsGridAdapter =
      TabMoreOptionsGridAdapter(
        viewModel,
        position
      )

    recyclerView.adapter = morePageOptionsGridAdapter

    return recyclerSingleViewContainer
  }

  /**
   * Builds one inflated item per tab entry inside the contact container and returns that
   * container.
   */
  private fun createContactView(viewModel: MorePageViewModel, position: Int): View {

    // Runs before the tab items are read below, so any entry it adds is inflated too; a null
    // preferences instance skips it.
    if (AppPreferences.getInstance()?.isWhatsappEnabled() == true) {
      viewModel.addWhatsappOption(position)
    }

    val context = itemView.context
    val inflater = LayoutInflater.from(context)

    val containerView =
      inflater.inflate(R.layout.layout_contact_view, null)

    val containerLayout =
      containerView.findViewById<LinearLayout>(R.id.layout_contact_type_container)!!

    // A null item list leaves the container empty; count is the item's index, passed to the item
    // binding with the tab position.
    viewModel.getTabItems(position)
      ?.forEachIndexed { count, moreOptionItem ->
        val binding: MorePageBinding6 =
          DataBindingUtil.inflate(
            inflater,
            R.layout.layout_contact_type_item,
            null,
            false
          )

        binding.morePageViewModel = viewModel
        binding.position = position
        binding.count = count
        // Width 0 with weight 1 gives every item an equal share when the container lays out
        // horizontally, e.g. three items each take a third.
        binding.linearLayout.layoutParams = LinearLayout
          .LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F)

        containerLayout.addView(binding.root)
      }
    return containerLayout
  }

  companion object {
    /**
     * "account_header" and "header" get their own layouts; every other value, null included,
     * yields the empty widget. Each binding is inflated against parent with attachToRoot false, so
     * parent supplies the layout params but the RecyclerView attaches the view itself.
     */
    fun create(type: String?, parent: ViewGroup): MoreOptionViewHolder {

      return if (type == "account_header") {
        val binding: MorePageBinding =
          DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tab_more_options_account_header,
            parent,
            false
          )

        return AccountHeaderViewHolder(binding)
      } else if (type == "header") {
        val binding: MorePageBinding5 =
          DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.tab_more_options_header,
            parent,
            false
          )
        return HeaderViewHolder(binding)
      } else {
        val binding: ViewBindingBase =
          DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_shaya_empty_widget,
            parent,
            false
          )
        return EmptyWidgetViewHolder(binding)
      }
    }
  }
}
