/*
 * Runs the screen where the user picks a relationship, then an occasion, then a message template.
 * It is backed by GiftMsgTemplateViewModel, whose containerViewModel is the parent fragment's
 * GiftWrapContainerViewModel. Each time the template list emits, prefillForm detaches the spinner
 * listeners, restores earlier choices and reattaches the listeners, so restoring is not handled as
 * a new user choice. Progress values 3, 4 and 5 refresh the list, prompt for a message, or enable
 * saving. Save and occasion views are marked enabled or disabled only through alpha.
 */
package com.symelix.android.mvvm.cart.giftwrap.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.ViewIds
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.GiftWrapOptionsBinding
import com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftMsgTemplateAdapter
import com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftWrapContainerViewModel
import com.symelix.android.mvvm.util.showFragmentToast

class GiftMessageFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created on first access, which happens in onCreate once the
     * fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(GiftMsgTemplateViewModel::class.java)
    }

    /**
     * Stays true until the first relation event after the listeners are attached; that event keeps
     * the restored occasion instead of resetting it. It is set back to true on every new view.
     */
    private var isAutoFilling = true

    override fun getAnalyticsScreen() = AnalyticsPage.CART_GIFT_MSG_TEMPLATE

    override fun getLayoutId() = R.layout.fragment_gift_msg_template

    override fun hasBackButton() = true

    fun usesDataBinding() = true

    fun getAnalyticsName() = AnalyticsPage.CART_GIFT_MSG_TEMPLATE.pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParentFragment throws if this fragment has no parent fragment; any code that gets
        // this view model from the same parent shares the instance.
        val containerViewModel = ViewModelProviders.of(requireParentFragment()).get(
            GiftWrapContainerViewModel::class.java
        )

        viewModel.containerViewModel = containerViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        // Clears the view model's message on every view creation, before the base class inflates
        // the layout.
        viewModel.clearMessage()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the base class bound a different layout binding.
        val binding = dataBinding as GiftWrapOptionsBinding
        isAutoFilling = true
        bindAdapters(binding)
        setSaveButtonEnabled(false)
        observeViewModel()
        // Starts dimmed because no relation is chosen yet; setOccasionLayoutEnabled changes it
        // later.
        requireView().findViewById<RelativeLayout>(ViewIds.gifting_occasion_lyt)!!.alpha = 0.6f
        binding.fragment = this
    }

    /**
     * Only alpha changes here; clicks on the view are not blocked.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<AppCompatTextView>(ViewIds.gift_msg_save_button)!!.alpha = 1.0f
        } else {
            requireView().findViewById<AppCompatTextView>(ViewIds.gift_msg_save_button)!!.alpha = 0.6f
        }
    }

    private fun setOccasionLayoutEnabled(enabled: Boolean) {
        if (enabled) {
            requireView().findViewById<RelativeLayout>(ViewIds.gifting_occasion_lyt)!!.alpha = 1.0f
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.gifting_occasion_lyt)!!.alpha = 0.6f
        }
    }

    private fun observeViewModel() {

        // Both observers are added only while the progress data has none, so a repeat call during
        // the same view does not double them. Observers tied to viewLifecycleOwner are removed
        // when that view is destroyed, which lets the next view register again.
        if (viewModel.getProgressLiveData().hasObservers().not()) {

            viewModel.getProgressLiveData().observe(viewLifecycleOwner, Observer { value ->
                handleMessageState(value)
            })

            viewModel.getMsgTemplatesLiveData().observe(viewLifecycleOwner, Observer {
                // The emitted value is ignored; every emission rebuilds and restores the whole
                // form.
                prefillForm()
            })
        }
    }

    private fun handleMessageState(state: Int?) {

        // Any other value, including null, is ignored, and no case here turns the save button off
        // again.
        when (state) {
            // message templates changed
            3 -> {
                requireView().findViewById<RecyclerView>(ViewIds.rv_gift_msg_list)!!.adapter?.notifyDataSetChanged()
            }
            // no message selected
            4 -> {
                showFragmentToast(SELECT_MESSAGE_PROMPT)
            }
            // a message is selected
            5 -> {
                setSaveButtonEnabled(true)
            }
        }
    }

    private fun bindAdapters(binding: GiftWrapOptionsBinding) {
        binding.fragment = this
        binding.viewModel = viewModel
        binding.secondAdapter = GiftSpinnerAdapter(
            activity,
            viewModel.getRelationsList(),
            "Select Relationship"
        )
        // The occasion list depends on the relation currently held in the view model, so it is
        // replaced through setItems whenever the relation changes.
        binding.firstAdapter = GiftSpinnerAdapter(
            activity,
            viewModel.getOccasionsForRelation(),
            "Select Occasion"
        )
        binding.thirdAdapter = GiftMsgTemplateAdapter(viewModel)
    }

    private fun setupSpinnerListeners() {
        // Spinners can deliver a selection event after the listener is set, so the first relation
        // event here may be the restored selection, not a user choice; isAutoFilling absorbs it.
        requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_relation)!!
            .onItemSelectedListener = object : AdapterView.OnItemClickListener,
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Log.d("GiftWrap", "--> relation item click pos: $pos, isAutoFilling : $isAutoFilling")
                // Passes selected = false, while the restore path with a held relation passes
                // true.
                viewModel.onRelationSelected(pos, false)
                (requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!.adapter as? GiftSpinnerAdapter)?.apply {
                    setItems(viewModel.getOccasionsForRelation())
                }

                // If the user changes the relation, the occasion spinner goes back to position 0.
                // The first event after prefill keeps the restored occasion and only clears the
                // flag.
                if (isAutoFilling.not()) {
                    requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!
                        .setSelection(0)
                } else {
                    isAutoFilling = false
                }

                // Messages are hidden on every relation event; the occasion listener shows them
                // again for positions above 0.
                requireView().findViewById<Group>(ViewIds.group_msg)!!.visibility = View.GONE
                setOccasionLayoutEnabled(pos > 0)
            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!
            .onItemSelectedListener = object : AdapterView.OnItemClickListener,
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Log.d("GiftWrap", "--> occasion item click pos: $pos")
                viewModel.onOccasionSelected(pos)
                // Position 0 hides messages and dims save. Other positions show messages but leave
                // the save state to progress value 5.
                requireView().findViewById<Group>(ViewIds.group_msg)!!.visibility =
                    if (pos == 0) {
                        setSaveButtonEnabled(false)
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The order matters: refresh the relation items, drop the listeners, restore the selections,
     * then reattach the listeners.
     */
    private fun prefillForm() {
        (requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_relation)!!.adapter as? GiftSpinnerAdapter)?.apply {
            setItems(viewModel.getRelationsList())
        }
        requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_relation)!!
            .onItemSelectedListener = null
        requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!
            .onItemSelectedListener = null
        prefillSelections(dataBinding as GiftWrapOptionsBinding)
        Log.d("GiftWrap", "---> prefill done")
        setupSpinnerListeners()
    }

    private fun prefillSelections(binding: GiftWrapOptionsBinding) {

        // Assigned only in the saved-message branch.
        var selectedRelationsIndex: Int

        Log.d(
            "GiftWrap",
            "--> prefill mViewModel.hadSelectedRelation() :${viewModel.hasRelationSelected()} mViewModel.containerViewModel.selectedMsg : ${viewModel.containerViewModel.getSelectedMessage()}"
        )

        // There are two restore paths. A relation already held here is restored with selected =
        // true, so no relation event is sent again. Otherwise a saved message in the container is mapped back to selections through
        // setSelections.
        if (viewModel.hasRelationSelected()) {
            // The occasion items are replaced for this relation before firstSpinner.setSelection,
            // so the occasion index points into the matching list.
            binding.secondSpinner.setSelection(viewModel.getRelationIndex())
            viewModel.onRelationSelected(viewModel.getRelationIndex(), selected = true)
            viewModel.setSelectedMsgIndex(viewModel.containerViewModel.getSelectedIndex())
            (requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!.adapter as? GiftSpinnerAdapter)?.apply {
                setItems(viewModel.getOccasionsForRelation())
            }
            binding.firstSpinner.setSelection(viewModel.getOccasionIndex())
            binding.group.visibility = View.VISIBLE
            setSaveButtonEnabled(true)

        } else if (AppUtils.isNotBlank(viewModel.containerViewModel.getSelectedMessage())) {
            viewModel.setSelections(viewModel.containerViewModel.getSelectedMessage())
            selectedRelationsIndex = viewModel.getRelationIndex()
            binding.secondSpinner.setSelection(selectedRelationsIndex)
            viewModel.onRelationSelected(selectedRelationsIndex, false)
            viewModel.setSelectedMsgIndex(viewModel.containerViewModel.getSelectedIndex())
            (requireView().findViewById<AppCompatSpinner>(ViewIds.gifting_occasion)!!.adapter as? GiftSpinnerAdapter)?.apply {
                setItems(viewModel.getOccasionsForRelation())
            }
            // A relation index of 0 counts as no relation: the occasion is reset, messages are
            // hidden and save stays dimmed.
            if (selectedRelationsIndex == 0) {
                binding.firstSpinner.setSelection(0)
                binding.group.visibility = View.GONE
                setSaveButtonEnabled(false)
            } else {
                binding.firstSpinner.setSelection(viewModel.getOccasionIndex())
                binding.group.visibility = View.VISIBLE
                setSaveButtonEnabled(true)
            }
        }
    }

    companion object {
        private val SELECT_MESSAGE_PROMPT = "Please select a message"
    }
}
