/*
 * Shows the cancel-appointment screen. onCreateView inflates the cancel_appointment layout,
 * captures the host activity, then binds and styles the views, and sends clicks on the close text,
 * the cancel button and the call row to onClick. The fragment cancels nothing itself. It forwards
 * taps to the OnCancelListener and OnCloseListener that a caller supplies through setListeners,
 * and a tap on the call row is handed to AppUtils to call customer care. onDestroy drops the held
 * activity, views and listeners.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;

public class CancelAppointmentFragment extends ScreenTrackingFragment implements View.OnClickListener{

    /**
     * Set from getActivity in onCreateView before bindViews runs, because bindViews and the
     * call-row click both pass it to AppUtils.
     */
    Activity activity;
    TextView closeView;
    AppCompatButton cancelButton;
    LinearLayout callLayout;
    OnCloseListener closeListener;
    OnCancelListener cancelListener;

    private void clearViews() {
        activity = null;
        closeListener = null;
        cancelButton = null;
        cancelListener = null;
        closeView = null;
        callLayout = null;
    }

    /**
     * Looks up the three clickable views and fills call_number with the customer-care phone from
     * AppUtils, then sets typefaces on the static labels; it needs activity to be set already.
     */
    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel_button);
        closeView = view.findViewById(R.id.close);
        callLayout = view.findViewById(R.id.call_layout);
        TextView callNumber = view.findViewById(R.id.call_number);
        callNumber.setText(AppUtils.getCustomerCarePhone(activity));
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.heading));
        AppUtils.setLightTypeface((TextView) view.findViewById(R.id.or_text_view));
        AppUtils.setLightTypeface((TextView) view.findViewById(R.id.call_us));
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.call_number));
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.toll_free));

    }

    private void applyStyles() {
        AppUtils.setButtonTypeface(activity, cancelButton);
        AppUtils.setDefaultTypeface(closeView);
    }

    @Override
    public void onClick(View v) {
        // Switching on the view id lets one listener serve all three clickable views; while a
        // listener is still null, the matching cancel or close tap is ignored.
        switch (v.getId()) {
            case R.id.cancel_button:
                if (cancelListener != null)
                    cancelListener.onCancel();
                break;
            case R.id.close:
                if (closeListener != null)
                    closeListener.onClose();
                break;
            case R.id.call_layout:
                AppUtils.callCustomerCare(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancel_appointment, container, false);
        activity = getActivity();
        bindViews(view);
        applyStyles();

        // Listeners are attached only after bindViews has assigned these fields, since the calls
        // below dereference them.
        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroy() {
        clearViews();
        super.onDestroy();
    }

    /**
     * May be called before or after the view exists, because onClick reads both fields only at tap
     * time.
     */
    public void setListeners(OnCancelListener cancelListener, OnCloseListener closeListener) {
        this.cancelListener = cancelListener;
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.CANCEL_APPOINMENT_PAGE;
    }
}
