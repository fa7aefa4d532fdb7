/*
 * Shows a thank-you dialog with a message and an OK button that dismisses it. onCreateView
 * inflates the layout and keeps its root in a field. onViewCreated sets the fonts and the click
 * handler, and onResume then sets the root's width from the screen width minus a side margin.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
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

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;

public class SurveyThankYouDialogFragment extends DialogFragment {

	Activity activity;
	View view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		final Dialog dialog = getDialog();

		// getDialog() is null when the fragment is not shown as a dialog, and in that case no
		// dialog settings or sizing are applied.
		if(dialog==null) return;

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		Rect displayRectangle = new Rect();
		Window window = activity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// Leave a side margin around the dialog, wider on tablets
		int padding = 90;
		if(AppUtils.isTablet(activity)) {
			padding = 150;
		}

		// Width is the full display width minus the padding. For example, 1080 px minus 90 gives
		// 990 on a phone, or 1080 minus 150 gives 930 on a tablet. Height wraps the content.
		FrameLayout.LayoutParams params =
				new FrameLayout.LayoutParams(dm.widthPixels - padding,
						FrameLayout.LayoutParams.WRAP_CONTENT);

		// view is the root saved in onCreateView, which runs before onResume.
		view.setLayoutParams(params);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView thankyouForSurveyText = view.findViewById(R.id.thankyou_for_your_survey_textview);
		thankyouForSurveyText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

		TextView ok = view.findViewById(R.id.submit_ok);
		ok.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This guard avoids a null dialog if the click arrives when no dialog is attached.
				if(getDialog()!=null) {
					getDialog().dismiss();
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.bad_rating_thank_you_dialog, container, false);
		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}
}
