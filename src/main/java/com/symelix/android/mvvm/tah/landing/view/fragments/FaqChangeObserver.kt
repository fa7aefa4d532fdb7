/*
 * Refreshes rows of the FAQ list whenever the expanded-item value changes. The view model is read
 * through the fragment on each call rather than stored, and the recycler view must already hold a
 * FaqAdapter when a value arrives.
 */
package com.symelix.android.mvvm.tah.landing.view.fragments

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.tah.landing.view.adapters.FaqAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel

internal class FaqChangeObserver(
    private val recyclerView: RecyclerView,
    private val fragment: FaqFragment
) : Observer<Int> {

    private val faqViewModel: FaqViewModel
        get() = fragment.viewModel

    // Refreshes the previously selected row and the newly opened one
    override fun onChanged(integer: Int) {
        (recyclerView.adapter as FaqAdapter).notifyItemChanged(faqViewModel.selectedIndex)
        (recyclerView.adapter as FaqAdapter).notifyItemChanged(integer)
    }
}
