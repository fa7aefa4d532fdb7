/*
 * Asks the user for a star rating in a dialog and routes the answer. Ratings above three are
 * reported as a positive result to the registered callback, and ratings of one to three open a
 * follow-up dialog for written feedback. Opening is logged as an analytics event, and onResume
 * sizes the dialog to the screen width minus a margin. A helper opens the app's store listing,
 * falling back to a web link when nothing handles the market link. setListener must be called
 * before a submit of more than three stars, since that path calls the listener.
 */
package com.symelix.android.DialogFragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.symelix.android.R;
import com.symelix.android.Interface.BooleanCallback;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.custom_components.materialRatingBar.MaterialRatingBar;

public class RatingDialogFragment extends DialogFragment {
    Activity activity;
    BooleanCallback listener;
    View view;

    /**
     * Converts dp to whole pixels with densityDpi / 160 as the scale: at 480 dpi, 80 dp becomes 3
     * × 80 = 240 px.
     */
    public float dpToPx(float dp) {
        return (float) Math.round((((float) this.activity.getResources().getDisplayMetrics().densityDpi) / 160.0f) * dp);
    }

    /**
     * Passes the star count to the review dialog under "rating", shows it in a new transaction
     * tagged "dialog", then closes this dialog so only the review dialog remains.
     */
    public void showReviewDialog(int rating) {
        Bundle bundle = new Bundle();
        bundle.putInt("rating", rating);
        FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
        ReviewDialogFragment reviewDialogFragment = new ReviewDialogFragment();
        reviewDialogFragment.setArguments(bundle);
        reviewDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        reviewDialogFragment.show(transaction, "dialog");
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public void openPlayStore() {
        // The market: scheme targets an installed store app, and the package name points the link
        // at this app.
        Uri marketUri = Uri.parse("market://details?id=" + this.activity.getApplicationContext().getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", marketUri);
        // These flags open the store in its own new task and keep it out of the history once the
        // user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // When no activity handles the market: link, the same listing is opened as an https
            // link.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getApplicationContext().getPackageName())));
        }
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = getActivity();
    }

    @Override // android.app.Fragment
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is not shown as a dialog, so there is no window to
        // size.
        if (getDialog() == null) {
            return;
        }
        // The dialog can be closed with back or by touching outside it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int margin = (int) dpToPx(80.0f);
        // Tablets get the wider 150 dp margin instead of 80 dp; at 320 dpi that is 300 px.
        if (AppUtils.isTablet(this.activity)) {
            margin = (int) dpToPx(150.0f);
        }
        // Width is the screen width minus the margin, and the height wraps its content: a
        // 1080 px screen at 480 dpi gets 1080 - 240 = 840 px.
        this.view.setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels - margin, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override // android.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Logs the open event each time the view is created.
        trackOpen();
        final MaterialRatingBar materialRatingBar = (MaterialRatingBar) view.findViewById(R.id.ratingBar);
        TextView didYouLikeView = (TextView) view.findViewById(R.id.did_you_like_textview);
        TextView letUsKnowView = (TextView) view.findViewById(R.id.let_us_know_textview);
        didYouLikeView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        letUsKnowView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        TextView submitView = (TextView) view.findViewById(R.id.submit);
        TextView cancelView = (TextView) view.findViewById(R.id.cancel);
        submitView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        cancelView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        submitView.setOnClickListener(new View.OnClickListener() { // from class: com.symelix.android.DialogFragments.RatingDialogFragment.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // A zero rating blocks submit with a toast and leaves the dialog open.
                if (materialRatingBar != null && materialRatingBar.getRating() == 0.0f) {
                    AppUtils.showShortToast("Please select minimum one star to submit", RatingDialogFragment.this.activity);
                    return;
                }
                // Ratings of 1 to 3 go to the review dialog with the rating truncated to an int,
                // so 2.5 stars becomes 2; when the layout has no rating bar, submit opens the
                // store listing instead.
                if (materialRatingBar == null || materialRatingBar.getRating() <= 3.0f) {
                    if (materialRatingBar == null || materialRatingBar.getRating() > 3.0f) {
                        RatingDialogFragment.this.openPlayStore();
                        return;
                    } else {
                        RatingDialogFragment.this.showReviewDialog((int) materialRatingBar.getRating());
                        return;
                    }
                }
                // Above 3 stars, such as 4 or 5, the dialog closes and the listener receives TRUE.
                if (RatingDialogFragment.this.getDialog() != null) {
                    RatingDialogFragment.this.getDialog().dismiss();
                }
                RatingDialogFragment.this.listener.onResult(Boolean.TRUE);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() { // from class: com.symelix.android.DialogFragments.RatingDialogFragment.2
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Cancel only closes the dialog, with no callback or event.
                if (RatingDialogFragment.this.getDialog() != null) {
                    RatingDialogFragment.this.getDialog().dismiss();
                }
            }
        });
    }

    public void trackOpen() {
        AppUtils.trackEventNoExtras(this.activity, "HP_RatingOpen", null, null, null, null);
    }

    public void setListener(BooleanCallback booleanCallback) {
        this.listener = booleanCallback;
    }

    @Override // android.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflatedView = layoutInflater.inflate(R.layout.app_rate_layout, viewGroup, false);
        // The root view is kept so onResume can set its width.
        this.view = inflatedView;
        return inflatedView;
    }
}
