/*
 * Shows a bottom-sheet dialog whose calendar lets the user pick only among delivery dates held by
 * a view model. onCreateView hands the fragment arguments to the view model before inflating.
 * onViewCreated then styles the calendar and applies the date limits from the view model, and a
 * one-shot layout listener opens the sheet fully. The limits are applied only after restoreState
 * has run on the arguments.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Utils.materialcalendarview.CalendarView
import com.symelix.android.Utils.materialcalendarview.utils.CalendarViewUtils
import com.symelix.android.mvvm.giftingcheckout.viewmodel.PreferredDeliveryDateViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PddCalendarBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment through ViewModelProviders, and created on first use in
     * onCreateView.
     */
    val viewModel: PreferredDeliveryDateViewModel by lazy {
        ViewModelProviders.of(this).get(PreferredDeliveryDateViewModel::class.java)
    }
    private lateinit var calendarView: CalendarView

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel.restoreState(arguments)
        return inflater.inflate(R.layout.dialog_pdd_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout without calendar_view fail here rather than later.
        calendarView = view.findViewById<CalendarView>(R.id.calendar_view)!!

        val inter_semibold_font = Typeface.createFromAsset(calendarView.context.assets, "font/inter_semibold.ttf")
        val inter_regular_font = Typeface.createFromAsset(calendarView.context.assets, "font/inter_regular.ttf")

        CalendarViewUtils.applyRegularTypeface(calendarView, inter_regular_font)
        CalendarViewUtils.applySemiboldTypeface(calendarView, inter_semibold_font)
        CalendarViewUtils.applyTextSize(calendarView, 12f)

        CalendarApplyConstraint()

        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetLayoutListener(view, this))
    }

    // Limits the calendar to the first and last available dates and disables unavailable days
    private fun CalendarApplyConstraint() {
        val preferredDateStringList = viewModel.getAvailableDates()
        // With a null list nothing is limited; otherwise the first and last entries become the
        // bounds, and an empty list throws at index 0.
        if (preferredDateStringList != null) {
            viewModel.refreshDisabledDates()

            // A null from parseCalendar leaves that bound unset.
            viewModel.parseCalendar(preferredDateStringList[0])?.let {
                calendarView.setMinimumDate(it)
            }
            viewModel.parseCalendar(preferredDateStringList[preferredDateStringList.size - 1])
                ?.let {
                    calendarView.setMaximumDate(it)
                }
            // The calendar opens on the first available date, the same value as the minimum.
            viewModel.parseCalendar(preferredDateStringList[0])?.let {
                calendarView.setDate(it)
            }
            viewModel.getDisabledDateCalendars()?.let { calendarView.setDisabledDays(it) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    private class BottomSheetLayoutListener(
        private val view: View, private val sheet: PddCalendarBottomSheet
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on the first callback so the sheet is expanded once, not on every layout
            // pass.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val dialog = (sheet.dialog as BottomSheetDialog)
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Opens the sheet fully at once rather than at its peek height, which is then set
                // to zero.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.setPeekHeight(0)
            }
        }
    }
}
