/*
 * Lists reasons in a bottom sheet and reports the tapped one to a ReturnRequestFragment, then
 * closes. `onCreateDialog` builds the content from argument keys, and `setListener` must be called
 * before any tap reaches `onReasonSelected`.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.view.adapters.ReasonAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class ReasonsBottomSheetFragment extends BottomSheetDialogFragment implements ReasonAdapter.ReasonListener {

    private TextView titleView;
    private ArrayList<Reason> reasons;
    private RecyclerView recyclerView;
    ReturnRequestFragment listener;
    private String reasonsText;

    @Override
    public void onReasonSelected(int position) {
        // Out-of-range positions and null entries are not reported, but the sheet is still
        // dismissed.
        if (reasons != null && reasons.size() > 0 && reasons.size() > position && reasons.get(position) != null) {
            listener.onReasonSelected(reasons.get(position));
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.fragment_common_request_reasons, null);
        bottomSheetDialog.setContentView(view);

        // Arguments must be present. reasons may come back null and is handed to the adapter as
        // is, and reasonsText stays null when its key is absent.
        Bundle bundle = getArguments();
        String title = bundle.getString("Bottom_Sheet_Title");
        reasons = bundle.getParcelableArrayList("reasons");
        if (bundle.getString("reasons_text") != null) {
            reasonsText = bundle.getString("reasons_text");
        }

        titleView = view.findViewById(R.id.tv_bottom_sheet_reasons_title);
        titleView.setText(title);

        recyclerView = view.findViewById(R.id.recycler_view);
        ReasonAdapter reasonAdapter = new ReasonAdapter(this, reasons, reasonsText);
        recyclerView.setAdapter(reasonAdapter);

        return bottomSheetDialog;
    }

    public void setListener(ReturnRequestFragment instance) {
        this.listener = instance;
    }
}
