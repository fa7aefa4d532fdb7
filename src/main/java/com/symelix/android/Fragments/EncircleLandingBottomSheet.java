/*
 * Shows the contact list of one Encircle landing-page widget inside a bottom sheet dialog.
 * onCreateDialog inflates the content view and sets it on the dialog, then binds the views, then
 * calls setupSheet. setupSheet reads the widget from the "contact" argument, fills the
 * RecyclerView through EncircleContactAdapter and attaches a BottomSheetBehavior callback. State
 * changes restyle the top bar: expanded raises the toolbar and shows the close button, dragging
 * flattens it and shows the divider line, and hidden dismisses the dialog.
 */
package com.symelix.android.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.adapter.EncircleLandingPage.EncircleContactAdapter;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the Encircle landing page contacts.
 */
public class EncircleLandingBottomSheet extends BottomSheetDialogFragment {


    /**
     * Found from the sheet container in setupSheet; it delivers the state changes handled by
     * onSheetStateChanged.
     */
    private BottomSheetBehavior behavior;
    private ImageView closeButton;
    private Toolbar toolbar;
    private View dividerLine;
    private TextView titleView;
    private RecyclerView contactList;

    EncircleContactAdapter contactAdapter;

    private void bindViews(View rootView) {
        toolbar = rootView.findViewById(R.id.toolbar);
        closeButton = rootView.findViewById(R.id.iv_close);
        titleView = rootView.findViewById(R.id.tv_title_toolbar);
        contactList = rootView.findViewById(R.id.rv_encircle_landing_contact);
        dividerLine = rootView.findViewById(R.id.view_line);

        AppUtils.applyFont(titleView);
    }

    /**
     * Only hidden, expanded and dragging states are handled; collapsed, settling and other states
     * leave the views as they were.
     */
    private void onSheetStateChanged(final View bottomSheet, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_HIDDEN:
                // getDialog() can be null once the fragment no longer holds its dialog, so
                // dismissal is guarded here.
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
                break;
            case BottomSheetBehavior.STATE_EXPANDED: {
                // An elevation of 8 when fully expanded separates the toolbar from the list;
                // dragging resets it to 0.
                toolbar.setElevation(8f);
                dividerLine.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
            break;
            case BottomSheetBehavior.STATE_DRAGGING: {
                toolbar.setElevation(0f);
                dividerLine.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }
            break;
        }
    }

    public void setupSheet(View view) {
        // Requires arguments with a parcelable EncircleLandingPageWidget under "contact";
        // widget.getContent() below supplies the adapter's rows.
        EncircleLandingPageWidget widget = getArguments().getParcelable("contact");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the hidden-state branch, this click handler calls getDialog() without a
                // null check.
                getDialog().dismiss();
            }
        });

        contactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new EncircleContactAdapter(getActivity(), widget.getContent());
        contactList.setAdapter(contactAdapter);

        // The behavior is looked up on the parent of the content view. That parent is the
        // container BottomSheetDialog wraps the content in during setContentView, so this must run
        // after the content is set.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View bottomSheet, int newState) {
                onSheetStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.fragment_encircle_landing_page_contact, null);
        dialog.setContentView(contentView);
        // bindViews must come before setupSheet, because setupSheet uses closeButton and
        // contactList and the state handler uses the toolbar, divider and close button.
        bindViews(contentView);
        setupSheet(contentView);

        return dialog;
    }
}
