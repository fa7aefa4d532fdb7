/*
 * The retry button records a request and then dismisses. onDismiss then calls the listener's
 * onRefresh once and clears the flag. The settings button also dismisses but leaves the flag
 * clear, so no refresh follows. The listener must be supplied through setListener. onResume makes
 * the dialog cancelable and sizes its window to the screen width minus a margin.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.symelix.android.R;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.Utils.AppUtils;

/**
 * Shown when no network is available.
 * Lets the user open the device settings,
 * or retry, which notifies the listener
 * once the dialog is dismissed
 */
public class NetworkErrorDialog extends DialogFragment {

    TextView promptYesText;
    TextView promptRetryText;
    Activity activity;
    TextView noConnectionText;
    TextView hintText;
    ImageView networkImage;
    View rootView;
    /**
     * Set only by the retry button and cleared in onDismiss, so each retry tap gives at most one
     * refresh.
     */
    boolean retryRequested=false;
    RefreshListener listener;

    private void applyTypefaces(){

        AppUtils.setDefaultTypeface(noConnectionText);
        AppUtils.setDefaultTypeface(hintText);
        AppUtils.setDefaultTypeface(promptYesText);
        AppUtils.setDefaultTypeface(promptRetryText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // onDismiss runs for every kind of closing, including back press and outside touch. The
        // flag is what tells a retry apart from the rest.
        if(retryRequested && listener!=null) {
            //refreshing the page
            listener.onRefresh();
            retryRequested=false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null) {
            getDialog().setCancelable(true);
            // Unlike the other confirmation dialogs, a touch outside closes this one. That path
            // leaves retryRequested false, so no refresh happens.
            getDialog().setCanceledOnTouchOutside(true);
        }
        Rect rectangle= new Rect();
        activity=getActivity();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // The phone margin is 40dp and the tablet margin is 170dp. For example, if 40dp converts
        // to 120 px on a 1080px-wide screen, the window is 960 px wide.
        int margin = AppUtils.dpToPx(activity, 40);
        if(AppUtils.isTablet(activity)) {
            margin = AppUtils.dpToPx(activity, 170);
        }


        if(getDialog() != null) {
            // The size is applied to the dialog window rather than to the root view. The height
            // wraps the content.
            getDialog().getWindow().setLayout(metrics.widthPixels - margin,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the view returned from onCreateView, so these lookups find the same views as
        // the view parameter would.
        promptYesText=(TextView)rootView.findViewById(R.id.prompt_yes);
        promptRetryText=(TextView)rootView.findViewById(R.id.prompt_retry);
        noConnectionText=(TextView)rootView.findViewById(R.id.no_Connection);
        hintText=(TextView)rootView.findViewById(R.id.hint_text);
        networkImage=(ImageView)rootView.findViewById(R.id.network_prompt_image);
        activity=getActivity();
        applyTypefaces();

        promptYesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = getDialog();
                if(dialog != null) {
                    // The dialog is dismissed before the system settings screen opens. Because the
                    // retry flag stays false, the listener is not called.
                    getDialog().dismiss();
                }
                Intent intent =new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent,0);
            }
        });

        promptRetryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag must be set before dismissing, because onDismiss reads it as the dialog
                // closes.
                retryRequested = true;
                Dialog dialog = getDialog();
                if(dialog != null) {
                    getDialog().dismiss();
                }
            }
        });
    }

    /**
     * The listener is kept only in this field and is not saved in state. A recreated dialog has no
     * listener, and retry then only closes it.
     */
    public void setListener( RefreshListener listener){

        this.listener=listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.network_prompt,container,false );
        return rootView;

    }


}
