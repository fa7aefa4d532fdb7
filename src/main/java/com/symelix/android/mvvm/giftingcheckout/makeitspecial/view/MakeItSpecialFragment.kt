/*
 * Hosts a gifting checkout form whose widgets are drawn with Compose inside the ComposeView of the
 * fragment's layout, all backed by one fragment-scoped view model. onViewCreated loads the view
 * model from the arguments and gives it the view lifecycle scope. It then starts two coroutines,
 * one for field errors and one for results, and composes each widget state as a column item. The
 * nested classes that implement function types are callbacks and lazy-list contents passed into
 * composables. Each holds the fragment to reach the shared view model, whose selected-index states
 * decide both the highlight and whether a tap changes anything.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialResult
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.MakeItSpecialWidgetState
import com.symelix.android.mvvm.util.showFragmentToast
import java.util.Calendar
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ImageFromPainter
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.preferredMsgDeliveryStaticData
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OccasionListModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.OccasionModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationshipListModel
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.viewModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.viewmodel.MakeItSpecialViewModel

/**
 * The binding type is the generic ViewDataBinding, so onViewCreated reaches the compose container
 * with findViewById instead of typed binding fields.
 */
class MakeItSpecialFragment : GiftingBaseFragment<ViewDataBinding>() {
    /**
     * Implemented by the pages that host the make-it-special form, such as the gift video upload.
     */
    interface Listener

    /**
     * Stays null until setListener is called.
     */
    private var listener: Listener? = null

    /** Sets the page that hosts this form. */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The viewModels() delegate creates the instance lazily on first access, scoped to this
     * fragment, and keeps it across configuration changes. Every accessor below returns this same
     * object.
     */
    private val makeItSpecialViewModel: MakeItSpecialViewModel by viewModels()

    /** The screen's view model, for the action and content classes beside this screen. */
    fun getViewModel(): MakeItSpecialViewModel = makeItSpecialViewModel

    /**
     * Returns the same instance as getViewModel.
     */
    fun callGetViewModel(): MakeItSpecialViewModel = makeItSpecialViewModel

    override fun getLayoutId(): Int = R.layout.fragment_make_it_special

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.CART_GIFTING_PAGE

    /**
     * Reads the page's widgets from the arguments, collects the view model's results and field
     * errors, and draws the widgets in the page's compose view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = makeItSpecialViewModel
        // Runs before setContent, so the widgets read during composition already reflect the
        // arguments. A null Bundle is passed through as is.
        viewModel.initFromArguments(arguments)
        // Work the view model starts in this scope is cancelled when the fragment's view is
        // destroyed, not when the fragment itself is.
        viewModel.coroutineScope = viewLifecycleOwner.lifecycleScope
        viewModel.trackScreen()
        // collect suspends for as long as its flow is open, so each collector needs its own
        // launch. In one coroutine, the second collector would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            AddObserversCollector(this@MakeItSpecialFragment, this).collectFieldErrors()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A SuccessCart with a null cartResponse, an Error without an error body, and an error
            // body that parseErrorResponse turns into null all end silently. Every other result
            // type is ignored here.
            viewModel.results.collect { result ->
                when (result) {
                    is MakeItSpecialResult.SuccessCart ->
                        result.cartResponse?.let { viewModel.applyCartInfo(it, activity) }
                    is MakeItSpecialResult.Error -> result.failureResponse?.errorBody()?.let { body ->
                        viewModel.parseErrorResponse(body)?.let { showFragmentToast(it) }
                    }
                    is MakeItSpecialResult.SaveGiftWrapSuccessForMyAccount -> PopBackStackAction(this@MakeItSpecialFragment).invoke()
                    else -> Unit
                }
            }
        }
        // The !! throws a NullPointerException if the layout has no view with this id, so layout
        // and id must stay in step.
        view.findViewById<ComposeView>(R.id.make_it_special_compose)!!.setContent {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // A null widget list composes an empty column. Each widget becomes one lazy item,
                // in list order.
                viewModel.widgets?.forEach { widget ->
                    item {
                        when (widget) {
                            is MakeItSpecialWidgetState.OccasionWidget ->
                                LazyRow(content = OccasionRowContent(widget.occasion, this@MakeItSpecialFragment))
                            is MakeItSpecialWidgetState.RelationShipWidget -> Column {
                                LazyRow(content = RelationshipRowContent(widget.relationShip, this@MakeItSpecialFragment))
                                // The coroutine scope is remembered per composed item, so
                                // coroutines launched from it are cancelled when that item leaves
                                // composition.
                                PhoneNumberField(widget.relationShip, viewModel, rememberCoroutineScope(), viewModel.bottomSheetState)
                            }
                            is MakeItSpecialWidgetState.PreferredMsgDeliveryWidget -> Column {
                                // the message's day: the date picker hands it to DateSelectedHandler
                                Text(viewModel.selectedDate.value?.takeIf { it.isNotBlank() } ?: widget.preferredDeliveryWidget?.displayText ?: "",
                                    Modifier.padding(16.dp).clickable { pickMessageDate(widget.preferredDeliveryWidget) })
                                // The value built from the fragment and the delivery data is
                                // itself called, with an empty lambda as its argument.
                                TimeSelectionContent(this@MakeItSpecialFragment, widget.preferredDeliveryWidget)({})
                            }
                            is MakeItSpecialWidgetState.BottomStickyWidget ->
                                PaymentCTA(widget.bottomWidget?.WidgetTitle ?: "") { viewModel.submitFromMyAccount() }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /** Back closes the open bottom sheet first, else leaves the page. */
    fun onBackPress() {
        // The view model decides how the sheet is hidden. Only when no sheet is visible does the
        // fragment manager pop the back stack, and it does nothing if the fragment is detached.
        if (makeItSpecialViewModel.bottomSheetState.isVisible) {
            makeItSpecialViewModel.dismissBottomSheet()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /** Date picker for the occasion date; [onDismiss] runs however the dialog closes. */
    @Suppress("UNUSED_PARAMETER")
    fun showOccasionPicker(context: Context, onDismiss: () -> Unit, index: Int, title: String?) {
        // The dialog opens on the current day. DatePickerDialog reports months zero-based, so
        // March arrives as 2 and goes straight into formatDate.
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            makeItSpecialViewModel.occasionDateField.setText(formatDate(year, month, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // With a null title the dialog keeps its default heading.
        title?.let { dialog.setTitle(it) }
        // A dialog's dismiss listener fires for every close: after a date is set, on cancel and on
        // back. So onDismiss runs in each case, after the date callback when a date is picked.
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
    }

    /** Date picker for the day the video message is sent. */
    private fun pickMessageDate(data: preferredMsgDeliveryStaticData?) {
        val today = Calendar.getInstance()
        // requireContext throws if the fragment is no longer attached. A new DateSelectedHandler
        // is built for each pick, with the formatted string and the raw zero-based parts.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            DateSelectedHandler(this, data)(formatDate(year, month, day), year, month, day)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** month is zero-based, as the calendars give it. */
    fun formatDate(year: Int, month: Int, day: Int): String =
        makeItSpecialViewModel.formatDateString(year, month, day)

    /** Grid of the delivery time slots for [calendar]'s day; [cutOff] is the minimum gap in minutes. */
    @Composable
    fun renderTimeSlotSheet(calendar: Calendar, timeSlots: ArrayList<String>?, cutOff: String?) {
        // A null slot list draws nothing. Slots fill three columns row by row, so seven slots give
        // rows of 3, 3 and 1. Past 400dp the grid scrolls inside its own bounds.
        timeSlots?.let {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
                content = TimeSlotGridContent(it, calendar, this, cutOff)
            )
        }
    }

    /** One time slot; a disabled slot is greyed and can't be picked. */
    @Composable
    fun renderTimeSlotItem(isDisabled: Boolean, index: Int, timeSlot: String, onClick: () -> Unit) {
        // Reading the state's value during composition makes this item recompose whenever the
        // selected index changes.
        val selected = makeItSpecialViewModel.selectedTimeSlotIndexState.value == index
        // Disabled wins over selected: a disabled slot that matches the selected index still shows
        // light grey text on a transparent background. The first 4dp padding sits outside the
        // black fill; the 8dp after clickable lies inside the tap area.
        Text(
            text = timeSlot,
            color = if (isDisabled) Color.LightGray else if (selected) Color.White else Color.Black,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(4.dp)
                .background(if (selected && !isDisabled) Color.Black else Color.Transparent)
                .clickable(enabled = !isDisabled, onClick = onClick)
                .padding(8.dp)
        )
    }

    /**
     * With a null controller, invoking it does nothing.
     */
    class HideKeyboardAction(private val keyboardController: SoftwareKeyboardController?) : () -> Unit {
        override fun invoke(): Unit = hideKeyboard()
        
        private fun hideKeyboard() {
            keyboardController?.hide()
        }
    }

    /**
     * Clears focus from whatever currently holds it.
     */
    class ClearFocusAction(private val focusManager: FocusManager) : () -> Unit {
        override fun invoke(): Unit = unfocusField()
        
        private fun unfocusField() {
            focusManager.clearFocus()
        }
    }

    /**
     * Takes the formatted date and its year, zero-based month and day, and does nothing with them.
     */
    object DateChangeCallback : (String, Int, Int, Int) -> Unit {
        override fun invoke(date: String, year: Int, month: Int, dayOfMonth: Int) {
        }
    }

    /**
     * Opens the occasion date picker for one occasion field. It marks the field expanded and
     * focused first, and a close action undoes both when the dialog closes.
     */
    class ShowOccasionDialogAction(
        private val focusRequester: FocusRequester,
        private val fragment: MakeItSpecialFragment,
        private val expanded: MutableState<Boolean>,
        private val occasionModel: OccasionModel?,
        private val index: Int,
        private val focusManager: FocusManager
    ) : () -> Unit {
        override fun invoke(): Unit = openPicker()
        
        private fun openPicker() {
            expanded.value = true
            // requestFocus only works once this requester is attached to a focusable composable.
            focusRequester.requestFocus()
            val context = fragment.context
            // The picker opens only while the fragment has a context. The index is passed along,
            // and the widget title becomes the dialog title.
            if (context != null) {
                fragment.showOccasionPicker(
                    context,
                    CloseOccasionDialogAction(focusManager, expanded),
                    index,
                    occasionModel?.widgetTitle
                )
            }
        }

        /**
         * Passed as onDismiss, so it runs on every close of the picker, including right after a
         * date is set. It leaves the field unfocused and collapsed.
         */
        class CloseOccasionDialogAction(
            private val focusManager: FocusManager,
            private val expanded: MutableState<Boolean>
        ) : () -> Unit {
            override fun invoke(): Unit = dismissAndUnfocus()
            
            private fun dismissAndUnfocus() {
                focusManager.clearFocus()
                expanded.value = false
            }
        }
    }

    /**
     * Does nothing; it behaves the same as NoOpAction and NoOpHandler.
     */
    object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Does nothing; it behaves the same as NoOpCallback and NoOpHandler.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Does nothing; it behaves the same as NoOpCallback and NoOpAction.
     */
    object NoOpHandler : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * The index fixed at construction, not selectedIndex, is compared with the current selection.
     * A callback built for index 2 does nothing while relationship 2 is selected. Otherwise the
     * tapped selectedIndex, the model's code and the text go to selectRelationship.
     */
    class RelationshipSelectCallback(
        private val index: Int,
        private val fragment: MakeItSpecialFragment,
        private val model: RelationshipListModel?
    ) : (String, Int) -> Unit {
        override fun invoke(text: String, selectedIndex: Int) {
            if (index != fragment.getViewModel().selectedRelationshipIndex.value) {
                fragment.getViewModel().selectRelationship(selectedIndex, model?.code, text)
            }
        }
    }

    /**
     * An occasion is drawn only when both its label and its selected flag are non-null. The flag's
     * value itself is not used; the highlight comes from the view model's selected occasion index.
     * All items share the null content type.
     */
    class OccasionRowContent(
        private val occasionModel: OccasionModel?,
        private val fragment: MakeItSpecialFragment
    ) : (LazyListScope) -> Unit {
        override fun invoke(lazyListScope: LazyListScope) {
            occasionModel?.occasionList?.let { occasions: List<OccasionListModel> ->
                lazyListScope.itemsIndexed(
                    items = occasions,
                    contentType = { _: Int, _: OccasionListModel -> null },
                    itemContent = { index: Int, item: OccasionListModel ->
                        item.occasion?.let { label: String ->
                            item.selected?.let { selected: Boolean ->
                                HorizontalScrollableList(
                                    text = label,
                                    order = index,
                                    selected = index == fragment.getViewModel().selectedOccasionIndex.value,
                                    onCategoryChange = OccasionSelectCallback(fragment, item)
                                )
                                // Wider gap after the last occasion
                                if (index != occasions.size - 1) {
                                    // With four occasions, indices 0 to 2 get 8dp after them and
                                    // index 3 gets 20dp.
                                    Spacer(Modifier.width(8.dp))
                                } else {
                                    Spacer(Modifier.width(20.dp))
                                }
                            }
                        }
                    }
                )
            }
        }

        /**
         * A tap on the position already selected changes nothing. Otherwise the occasion is stored
         * with its code, or an empty string when the code is null, and then selected. The
         * localized "other" string is null when the fragment has no context.
         */
        class OccasionSelectCallback(
            private val fragment: MakeItSpecialFragment,
            private val model: OccasionListModel
        ) : (String, Int) -> Unit {
            override fun invoke(occasion: String, position: Int) {
                if (position != fragment.getViewModel().selectedOccasionIndex.value) {
                    fragment.getViewModel().setOccasion(model.code.orEmpty(), occasion)
                    fragment.getViewModel().selectOccasion(position, occasion, fragment.context?.getString(R.string.other))
                }
            }
        }
    }

    /**
     * Draws the country list inside padding supplied by its caller. The sheet state, coroutine
     * scope and keyboard controller are handed down to each row's click handler.
     */
    class PaddedContentLambda(
        private val localeItems: MutableState<ArrayList<LocaleItemModel>>,
        private val fragment: MakeItSpecialFragment,
        private val coroutineScope: CoroutineScope,
        private val sheetState: ModalBottomSheetState,
        private val keyboardController: SoftwareKeyboardController?,
        private val localeList: ArrayList<LocaleItemModel>
    ) {
        @Composable
        operator fun invoke(paddingValues: PaddingValues) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(paddingValues),
                content = LazyColumnContent(localeItems, fragment, coroutineScope, sheetState, keyboardController, localeList)
            )
        }

        class LazyColumnContent(
            private val localeItems: MutableState<ArrayList<LocaleItemModel>>,
            private val fragment: MakeItSpecialFragment,
            private val coroutineScope: CoroutineScope,
            private val sheetState: ModalBottomSheetState,
            private val keyboardController: SoftwareKeyboardController?,
            private val localeList: ArrayList<LocaleItemModel>
        ) : (LazyListScope) -> Unit {
            override fun invoke(lazyListScope: LazyListScope) {
                // The list is read from the state once per content build. Assigning a new list to
                // localeItems rebuilds the rows, but changing the same ArrayList in place does not
                // notify the state.
                val items = localeItems.value
                // Each row's handler gets both the state-held list and the plain localeList. A
                // separator image follows every row, the last one included.
                lazyListScope.itemsIndexed(items) { _: Int, countryListModel: LocaleItemModel ->
                    CountryLeaf(
                        countryListModel,
                        LocaleItemClickHandler(
                            fragment,
                            coroutineScope,
                            sheetState,
                            keyboardController,
                            localeList,
                            localeItems
                        )
                    )
                    ImageFromPainter(
                        painterResource(R.drawable.country_flag_line),
                        modifier = Modifier.fillMaxWidth().wrapContentWidth()
                    )
                }
            }
        }
    }

    // Content type of the relationship list: every item uses the default (null) type
    class RelationshipContentTypeLambda(
        private val items: List<RelationshipListModel?>
    ) : (Int) -> Any? {
        /**
         * Returns null for every index, so all relationship items share one content type.
         */
        override fun invoke(index: Int): Any? = relationshipTypeAt(index)
        
        private fun relationshipTypeAt(index: Int): Any? {
            // The looked-up value is unused. The read still throws IndexOutOfBoundsException for
            // an index outside the list.
            items[index]
            return null
        }
    }

    class OptionSelectionCallback(
        private val index: Int,
        private val fragment: MakeItSpecialFragment
    ) : (String, Int) -> Unit {
        /**
         * With gift wrap 1 selected, the callback built for index 1 calls selectGiftWrap(-1, 0,
         * ""). The callback for index 3 calls selectGiftWrap(3, position, text).
         */
        override fun invoke(text: String, position: Int) {
            // Selecting the already selected option clears the selection
            if (index != fragment.getViewModel().selectedGiftWrapIndex.value) {
                fragment.getViewModel().selectGiftWrap(index, position, text)
            } else {
                fragment.getViewModel().selectGiftWrap(-1, 0, "")
            }
        }
    }
}
