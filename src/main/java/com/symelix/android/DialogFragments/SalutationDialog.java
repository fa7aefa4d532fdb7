/*
 * Tells the user that checkout data is missing and lets them go on to edit it. The arguments
 * choose which item is missing and whether it concerns shipping or billing. The target fragment
 * becomes the listener. The single button sets the confirmed flag and dismisses. onDismiss then
 * passes both values back to the listener, but only when the button was used. onResume sizes the
 * root view to the screen width minus a margin.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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

public class SalutationDialog extends DialogFragment {

    Activity activity;
    View rootView;
    /**
     * Stays "" only when there are no arguments. If the arguments lack this key, getString sets it
     * to null.
     */
    String shippingOrBilling="";
    /**
     * Selects the message: 0 is salutation, 1 is mobile, 2 is state. It defaults to 0, the
     * salutation message.
     */
    int missingDataPosition;
    MissingDataListener listener;
    boolean confirmed=false;

    public interface MissingDataListener{
        void onMissingDataEdited(String shipppingOrBilling,int missingDataPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        Bundle bundle = getArguments();
        if(bundle != null) {
           shippingOrBilling= bundle.getString("shippingOrBilling");
            missingDataPosition= bundle.getInt("missingDataPosition");

        }
        // The target fragment must implement MissingDataListener or this cast throws. With no
        // target, listener is null and the callback is skipped.
        listener = (MissingDataListener) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.salutation_dailog_layout, container, false);
        activity = getActivity();

        // The dialog already exists at this point. A transparent window background leaves only the
        // inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return rootView;
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Back press also reaches this method, but the flag is true only after the button, so only
        // the button reports which data to edit.
        if(confirmed && listener != null) listener.onMissingDataEdited(shippingOrBilling,missingDataPosition);

    }

   @Override
   public void onResume() {
       super.onResume();

       if(getDialog() == null) return;

       getDialog().setCancelable(true);
       // Back press can cancel without notifying the listener. An outside touch cannot close the
       // dialog.
       getDialog().setCanceledOnTouchOutside(false);


       //dynamic width layout params
       Rect rectangle = new Rect();
       Window window = activity.getWindow();
       window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
       DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
       // The phone margin is 40dp and the tablet margin is 150dp. The height wraps the content.
       int margin = AppUtils.dpToPx(activity, 40);
       if (AppUtils.isTablet(activity)) {
           margin = AppUtils.dpToPx(activity, 150);
       }
       FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(metrics.widthPixels - margin,
               FrameLayout.LayoutParams.WRAP_CONTENT);

       rootView.setLayoutParams(params);
   }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView salutationMissing = (TextView) view.findViewById(R.id.salutation_missing);
        // The title and the button use the medium face, and the body text uses the regular face.
        Typeface latoBold = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        salutationMissing.setTypeface(latoBold);

        TextView salutationMissingContent = (TextView) view.findViewById(R.id.salutation_missing_text);
        Typeface latoRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        salutationMissingContent.setTypeface(latoRegular);

        TextView continueCheckout =(TextView)view.findViewById(R.id.edit_salutation);
        continueCheckout.setTypeface(latoBold);
        continueCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag must be set before dismiss(), because onDismiss reads it.
                confirmed=true;
                dismiss();
            }
        });

        // Each known position sets its own title and body, and the button always reads "Ok". Any
        // other value leaves the texts from the layout.
        if (1 == missingDataPosition) {
            salutationMissing.setText(getResources().getString(R.string.mobile_missing_title));
            salutationMissingContent.setText(getResources().getString(R.string.mobile_missing_content));
            continueCheckout.setText("Ok");
        } else if (missingDataPosition == 0) {
            salutationMissing.setText(getResources().getString(R.string.salutation_missing_title));
            salutationMissingContent.setText(getResources().getString(R.string.salution_missing_content));
            continueCheckout.setText("Ok");
        } else if (2== missingDataPosition) {//state missing condition
            salutationMissing.setText(getResources().getString(R.string.state_missing_title));
            salutationMissingContent.setText(getResources().getString(R.string.state_missing_content));
            continueCheckout.setText("Ok");

        }

    }


}
