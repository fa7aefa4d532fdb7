/*
 * Asks the user to confirm logout. When the dialog is created, the target fragment, if one is set,
 * becomes the listener. The cancel and confirm buttons each set the confirmed flag and then call
 * the overridden dismiss. That override closes the dialog and notifies the listener only when the
 * flag is true. onResume gives the root view the screen width minus a margin.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class LogoutConfirmationDialog extends DialogFragment {

    Activity activity;
    /**
     * Starts false and is set only by the two buttons, so closing the dialog any other way never
     * reports a confirmation.
     */
    boolean confirmed=false;
    View rootView;
    LogoutListener listener;

    @Override
    public void dismiss() {
        // The dialog closes before the listener runs. This override runs only when dismiss() is
        // called on the fragment itself, as both buttons do here.
        super.dismiss();

        if(confirmed && listener != null) listener.onLogoutConfirmed();
    }

    /**
     * Scales by densityDpi/160 and rounds to the nearest pixel. For example, 60dp at 480dpi gives
     * 60 × 3 = 180 px. activity must already be set, which happens in onCreate.
     */
    public float dpToPixels(float sizeInDp) {
        return Math.round(sizeInDp * (activity.getResources()
                .getDisplayMetrics().densityDpi / 160f));
    }

    public void styleTexts(TextView heaing,TextView subheading, TextView cancelBtn, TextView confirmBtn){

        // All four texts get the same plain sans-serif face.
        Typeface latoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        heaing.setTypeface(latoRegular);
        subheading.setTypeface(latoRegular);
        cancelBtn.setTypeface(latoRegular);
        confirmBtn.setTypeface(latoRegular);

    }

    public interface LogoutListener{
        void onLogoutConfirmed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // The target fragment must implement LogoutListener or this cast throws. With no target,
        // listener stays null, and confirming only closes the dialog.
        if(getTargetFragment() != null)
            listener = (LogoutListener) getTargetFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.logout_confirmation_dialog_layout,container,false);
        activity = getActivity();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if(getDialog()==null) return;

        // The back key can close the dialog but a touch outside it cannot, so the user has to pick
        // a button or press back.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);


        //dynamic width layout params
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The phone margin is 60dp and the tablet margin is 150dp. For example, at 3x density on a
        // 1080px-wide phone, the margin is 180 px and the width is 900 px.
        int margin = (int) dpToPixels(60f);
        if (AppUtils.isTablet(activity)) {
            margin = (int) dpToPixels(150f);
        }
        // The height wraps the content, so only the width depends on the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(metrics.widthPixels - margin,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        rootView.setLayoutParams(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView cancelBtn = (TextView)view.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resetting the flag makes cancel never notify, even if confirmed was set earlier.
                confirmed = false;
                dismiss();
            }
        });

        TextView confirmBtn = (TextView)view.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag must be set before dismiss(), because the override reads it right after
                // closing.
                confirmed = true;
                dismiss();
            }
        });

        TextView heading = (TextView)view.findViewById(R.id.confirm_logout_heading);
        TextView subheading = (TextView)view.findViewById(R.id.confirm_logout_subheading);
        styleTexts(heading,subheading,cancelBtn,confirmBtn);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }
}
