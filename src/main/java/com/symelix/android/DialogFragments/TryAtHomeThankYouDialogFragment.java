/*
 * Shows a thank-you dialog that the user cannot cancel. Its OK button clears the stored
 * try-at-home data through AppDatabaseHelper, closes the dialog and pops the activity's fragment
 * back stack.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.symelix.android.R;
import com.symelix.android.Utils.AppDatabaseHelper;

public class TryAtHomeThankYouDialogFragment extends DialogFragment {

    Button okButton;
    Activity activity;
    AppDatabaseHelper tryAtHomeHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The helper is built from the activity in onCreate so that it is ready when the OK button
        // is clicked.
        tryAtHomeHelper = new AppDatabaseHelper(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.try_at_home_thankyou_popup, container,true);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.box_corner);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside do not close the dialog, so the OK button below is the
        // exit shown here.
        setCancelable(false);

        okButton = v.findViewById(R.id.try_at_home_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data is cleared first, then the dialog is dismissed, then the fragment back
                // stack is popped.
                tryAtHomeHelper.clearTryAtHome();
                getDialog().dismiss();
                getActivity().getFragmentManager().popBackStack();
            }
        });
        return v;
    }
}
