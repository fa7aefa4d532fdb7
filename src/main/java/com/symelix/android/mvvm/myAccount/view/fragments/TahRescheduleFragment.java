/*
 * Lets the user pick a new date and time slot for a TAH order and submit the change.
 * onActivityCreated creates TahViewModel and requests time slots for the pincode argument. A
 * successful response fills the view model, and setupDropdowns builds the date list from it.
 * Choosing an available date builds the time list from that date's slots, while a booked date or
 * time is cleared and its list reopened. Save reads both selections and submits them with the
 * request number; a true status code replaces the screen with a RequestSuccessFragment in the
 * parent's container.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Interface.ResultCallback;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.model.TahAvailableDate;
import com.symelix.android.mvvm.myAccount.model.TahAvailableTimeSlot;
import com.symelix.android.mvvm.myAccount.model.TahReschedule;
import com.symelix.android.mvvm.myAccount.view.adapters.TahDateAdapter;
import com.symelix.android.mvvm.myAccount.view.adapters.TahTimeSlotAdapter;
import com.symelix.android.mvvm.myAccount.view_model.TahViewModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.util.network.Resource;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class TahRescheduleFragment extends Fragment {
    private TahViewModel viewModel;

    /**
     * Package-visible so that DateDropdownTask and TimeDropdownTask can reopen these lists.
     */
    AutoCompleteTextView dateInput, timeInput;
    private MaterialButton saveButton;
    private ResultCallback rescheduleListener;
    private MyAccountContainerFragment parentCallback;

    /**
     * Positions in the current date and time adapters; -1 means nothing is chosen. Every new time
     * adapter resets selectedTimeIndex to -1.
     */
    private int selectedDateIndex = -1;
    private int selectedTimeIndex = -1;

    /**
     * Both start false; while a flag is false, a press on its field opens the list.
     */
    private boolean ignoreDateTouch, ignoreTimeTouch;

    /**
     * Read from the arguments only when a save passes both selection checks. onBackPressed hands
     * it to saveOrder, so it is null if no such save has happened.
     */
    private TAHOrder tahOrder;

    /**
     * Does nothing without a status. A true code opens the confirmation with the status message;
     * otherwise that message is shown as a toast.
     */
    private void showRescheduleResult(TahReschedule response) {
        if (response == null || response.getStatus() == null) return;

        if (response.getStatus().code) {
            openRescheduleConfirmation(response.getStatus().message);
        } else {
            AppUtils.showShortToast(response.getStatus().message, getContext());
        }
    }

    /**
     * SUCCESS assumes that response.data and its inner data are non-null. The time slots go into
     * the view model before setupDropdowns reads the available dates from it.
     */
    private void handleTimeSlotsResult(Resource<FilterListingModel> response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                viewModel.setTimeSlots(response.data.getData().getTahTimeSlotResponse());
                setupDropdowns();
                break;

            case ERROR:
                AppUtils.trackNegativeToast("Time slots", response.code, getContext(), response.message, "Android:TAH Change Date and Time Page", response.errorDetails, false, false);
                break;

            case LOADING:
                break;
        }
    }

    private void bindViews(View rootView) {
        dateInput = rootView.findViewById(R.id.tv_date);
        timeInput = rootView.findViewById(R.id.tv_time);
        saveButton = rootView.findViewById(R.id.bt_save);
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Returning true consumes every touch, so the field's own touch handling never runs and the
     * list opens only through showDropDown here.
     */
    private boolean onDateFieldTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!ignoreDateTouch) {
                dateInput.showDropDown();
            } else {
                ignoreDateTouch = true;
            }
        }
        return true;
    }

    private void onDateItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TahDateAdapter adapter = (TahDateAdapter) dateInput.getAdapter();

        // Picking an available date replaces the time adapter, which also clears any chosen time,
        // so a selected time never points into another date's slots.
        if (adapter.isAvailable(position)) {
            selectedDateIndex = position;

            FragmentActivity activity = getActivity();
            ArrayList<TahAvailableTimeSlot> slots = adapter.getTimeSlots(position);
            setTimeAdapter(activity, slots);
        } else {
            Toast.makeText(getContext(), "Oops! We're booked for this day", Toast.LENGTH_SHORT).show();

            // A booked date clears the field and the selection. The list is reopened 50 ms later
            // through DateDropdownTask, after this click has been handled.
            dateInput.setText("");
            selectedDateIndex = -1;
            ignoreDateTouch = false;
            new Handler().postDelayed(new DateDropdownTask(this), 50);
        }
    }

    private boolean onTimeFieldTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // There is no time list until a date is chosen, so the press is consumed and a prompt
            // is shown instead.
            if (selectedDateIndex == -1) {
                AppUtils.showShortToast("Please select a date.", getContext());
                return true;
            }
            if (!ignoreTimeTouch) {
                timeInput.showDropDown();
            } else {
                ignoreTimeTouch = true;
            }
        }
        return true;
    }

    private void onTimeItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TahTimeSlotAdapter adapter = (TahTimeSlotAdapter) timeInput.getAdapter();

        if (adapter.isAvailable(position)) {
            selectedTimeIndex = position;
        } else {
            // A booked time is cleared the same way, and its list is reopened after 50 ms through
            // TimeDropdownTask.
            Toast.makeText(getContext(), "Oops! We're booked for this time", Toast.LENGTH_SHORT).show();
            timeInput.setText("");
            selectedTimeIndex = -1;
            ignoreTimeTouch = false;
            new Handler().postDelayed(new TimeDropdownTask(this), 50);
        }
    }

    /**
     * order must be non-null, since its request number is read here; the whole order is also
     * stored as a Parcelable for submitReschedule.
     */
    public static TahRescheduleFragment newInstance(String pincode, TAHOrder order) {
        TahRescheduleFragment fragment = new TahRescheduleFragment();
        Bundle args = new Bundle();
        args.putString("pincode", pincode);
        args.putString("requestNo", order.getRequestNo());
        args.putParcelable("tahOrder", order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a parent fragment: the confirmation replaces this screen in R.id.fl_base_my_account of
     * the parent's child fragment manager.
     */
    private void openRescheduleConfirmation(String message) {
        AppUtils.replaceFragmentManager(getParentFragment().getChildFragmentManager(),
                R.id.fl_base_my_account,
                RequestSuccessFragment.newInstanceWithTitle("Reschedule request hto", message),
                RequestSuccessFragment.class.getSimpleName(),
                true);
    }

    /**
     * Stops after a toast when no date or no slot is chosen, because the getters return null then.
     * The request goes through fetchAvailableDates with the date text, the slot label and the
     * request number. rescheduleListener, if set, receives the date and the slot's time range
     * right away, before any response arrives.
     */
    private void submitReschedule() {
        String date = getSelectedDate();
        if (date == null) {
            return;
        }
        String slot = getSelectedTimeSlot();
        if (slot == null) {
            return;
        }
        String requestNo = getArguments().getString("requestNo");
        tahOrder = getArguments().getParcelable("tahOrder");

        if (AppUtils.isNotBlank(date) && AppUtils.isNotBlank(slot)) {
            viewModel.fetchAvailableDates(date, slot, requestNo)
                    .observe(getViewLifecycleOwner(), this::onRescheduleObserved);

            if (rescheduleListener != null) {
                rescheduleListener.onError(date, getSelectedTimeSlotId());
            }
        }
    }

    private void setDateAdapter(Context context, ArrayList<TahAvailableDate> dates, AutoCompleteTextView dateField) {
        ArrayAdapter adapter = new TahDateAdapter(context, android.R.layout.simple_spinner_dropdown_item, dates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateField.setAdapter(adapter);
    }

    /**
     * Called on each available-date pick: the new adapter drops the previous date's slots, and the
     * time selection and its text are reset.
     */
    private void setTimeAdapter(FragmentActivity activity, ArrayList<TahAvailableTimeSlot> slots) {
        ArrayAdapter adapter = new TahTimeSlotAdapter(activity, android.R.layout.simple_spinner_dropdown_item, slots);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeInput.setAdapter(adapter);

        selectedTimeIndex = -1;
        timeInput.setText("");
    }

    /**
     * Runs after each successful time-slot response, rebuilding the date list and wiring the
     * listeners. TYPE_NULL keeps both fields from being typed into, so values come only from the
     * lists.
     */
    private void setupDropdowns() {
        FragmentActivity activity = getActivity();
        ArrayList<TahAvailableDate> dates = viewModel.getAvailableDates();

        setDateAdapter(activity, dates, dateInput);
        dateInput.setOnTouchListener(this::onDateFieldTouch);
        dateInput.setOnItemClickListener(this::onDateItemSelected);
        timeInput.setOnTouchListener(this::onTimeFieldTouch);
        timeInput.setOnItemClickListener(this::onTimeItemSelected);
        dateInput.setOnDismissListener(this::resetDateTouch);
        dateInput.setInputType(InputType.TYPE_NULL);
        timeInput.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Returns the adapter's text for the chosen position. Returns null after a toast when no date
     * is chosen, and null when the field or its adapter is missing.
     */
    private String getSelectedDate() {
        if (selectedDateIndex < 0) {
            Toast.makeText(getContext(), "Please select a date", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (dateInput == null || dateInput.getAdapter() == null) {
            return null;
        }
        TahDateAdapter adapter = (TahDateAdapter) dateInput.getAdapter();
        return adapter.getDateText(selectedDateIndex);
    }

    /**
     * Does not check the index, unlike getSelectedTimeSlot; submitReschedule calls it only after
     * that check has passed, so the index is at least 0 there.
     */
    private String getSelectedTimeSlotId() {
        if (timeInput == null || timeInput.getAdapter() == null) {
            return null;
        }
        TahTimeSlotAdapter adapter = (TahTimeSlotAdapter) timeInput.getAdapter();
        return adapter.getTimeRange(selectedTimeIndex);
    }

    private String getSelectedTimeSlot() {
        if (selectedTimeIndex < 0) {
            Toast.makeText(getContext(), "Please select a time slot." , Toast.LENGTH_SHORT).show();
            return null;
        }
        if (timeInput == null || timeInput.getAdapter() == null) {
            return null;
        }
        TahTimeSlotAdapter adapter = (TahTimeSlotAdapter) timeInput.getAdapter();
        return adapter.getSlotLabel(selectedTimeIndex);
    }

    /**
     * On SUCCESS, a blank status message is replaced by other_message before display, so the toast
     * or confirmation shows the fallback text. Errors are only tracked, and the screen stays open.
     */
    private void handleRescheduleResult(Resource<FilterListingModel> response) {
        if (response == null) {
            return;
        }
        switch (response.status) {
            case SUCCESS:
                if (response.data.getData().getTahRescheduleStatus() != null && response.data.getData().getTahRescheduleStatus().getStatus() != null) {
                    if (!AppUtils.isNotBlank(response.data.getData().getTahRescheduleStatus().getStatus().message)) {
                        response.data.getData().getTahRescheduleStatus().getStatus().message = response.data.getData().getTahRescheduleStatus().getStatus().other_message;
                    }
                    showRescheduleResult(response.data.getData().getTahRescheduleStatus());
                }
                break;

            case ERROR:
                AppUtils.trackNegativeToast("Reschedule Response", response.code, getContext(), response.message, "Android:TAH Change Date and Time Page", response.errorDetails, false, false);
                break;

            case LOADING:
                break;
        }
    }

    /**
     * Runs after onCreateView, so the observer below can use the view lifecycle owner; the pincode
     * argument is passed to fetchTimeSlots.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = createViewModel(this);

        String json = getArguments().getString("pincode");
        viewModel.fetchTimeSlots(json)
                .observe(getViewLifecycleOwner(), this::onTimeSlotsObserved);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parentCallback is kept only when the parent is a MyAccountContainerFragment.
        if (getParentFragment() != null && getParentFragment() instanceof MyAccountContainerFragment) {
            parentCallback = (MyAccountContainerFragment) getParentFragment();
        }
        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).addScreenTitle("Change Time and Date");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hto_change_date_and_time_fragment, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getParentFragment() != null) {
            ((MyAccountContainerFragment) getParentFragment()).removeScreenTitle("Change Time and Date");
        }
    }

    private TahViewModel createViewModel(TahRescheduleFragment fragment) {
        return ViewModelProviders.of(fragment).get(TahViewModel.class);
    }

    public void setRescheduleListener(ResultCallback callback) {
        this.rescheduleListener = callback;
    }

    private void resetDateTouch() {
        ignoreDateTouch = false;
    }

    private void onSaveClicked(View view) {
        submitReschedule();
    }

    private void onTimeSlotsObserved(Resource<FilterListingModel> state) {
        handleTimeSlotsResult(state);
    }

    private void onRescheduleObserved(Resource<FilterListingModel> state) {
        handleRescheduleResult(state);
    }

    /**
     * Hands the order read at the last passing save to the view model.
     */
    public void onBackPressed() {
        viewModel.saveOrder(tahOrder);
    }
}
