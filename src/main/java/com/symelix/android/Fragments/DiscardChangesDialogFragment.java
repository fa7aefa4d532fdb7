/*
 * Shows a frameless dialog that asks whether to discard changes. Cancel only dismisses it; confirm
 * either pops the host's back stack or closes the activity, depending on the isFromBoardingPage
 * argument, and then dismisses. onCreateView expects the layout root to be a CardView, and it
 * wires both buttons and reads the flag before any click can arrive.
 */
package com.symelix.android.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class DiscardChangesDialogFragment extends DialogFragment implements View.OnClickListener {

    Button cancelButton;
    Button confirmButton;
    CardView cardView;
    TextView headingText;

    boolean fromBoardingPage = false;

    private void initViews(CardView view) {

        cancelButton = (Button) view.findViewById(R.id.cancel);
        confirmButton = (Button) view.findViewById(R.id.confirm_discard_changes);
        headingText = (TextView) view.findViewById(R.id.heading_tv);

        AppUtils.styleHeading(headingText);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.cancel) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.confirm_discard_changes) {
            // Popping is used only outside the boarding flow and when a fragment manager exists;
            // in every other case the whole screen is closed.
            if (getFragmentManager() != null && !fromBoardingPage) {
                getFragmentManager().popBackStack();
            } else {
                AppUtils.closeScreen(getActivity());
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a light, minimum-width device dialog theme, so the card layout supplies
        // the visible look.
        int style = STYLE_NO_FRAME, theme = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_discard_dialog, container, false);
        cardView = (CardView) view;
        initViews(cardView);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The caller must set arguments; with none, this call throws a NullPointerException.
        fromBoardingPage = getArguments().getBoolean("isFromBoardingPage");

        return cardView;
    }
}
