/*
 * Shows a list of contact entries in which each item is either a tappable contact card or an
 * inquiry form, chosen per item by whether it carries a form. onBindViewHolder sends each item to
 * bindContact or bindForm on the same holder type, and that holder switches between two roots
 * inside one inflated layout. Tapping a contact image records an analytics event and then opens
 * the dialer through dialNumber. Tapping submit runs validateForm, and only when every field
 * passes does it show a success dialog with the form's success title and content. The host
 * Activity is shared with the holders for analytics, typefaces and the dialog.
 */
package com.symelix.android.adapter.EncircleLandingPage;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.ContentModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.FormModel;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Uses a single view type, so every holder carries both the contact card views and the form views
 * and hides whichever the current item does not need.
 */
public class EncircleContactAdapter extends RecyclerView.Adapter<EncircleContactAdapter.ContactViewHolder> {

    private final Activity activity;
    /**
     * The list passed in is stored as given and read by position on each bind and count.
     */
    private final ArrayList<ContentModel> items;

    public EncircleContactAdapter(Activity activity, ArrayList<ContentModel> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The event is chosen by the exact, case-sensitive title text: only "Help Desk" maps to the
     * help desk event, and any other title keeps the KYPB call event. Tracking is recorded before
     * the dialer is opened.
     */
    public void dialNumber(String title, String number) {
        AnalyticsEvent eventName = AnalyticsEvent.ENCIRCLE_LANDING_CONTACT_KYPB_CALL_CLICK;
        if (title.equals("Help Desk")) {
            eventName = AnalyticsEvent.ENCIRCLE_LANDING_CONTACT_HELP_DESK_CALL_CLICK;
        }
        AnalyticsTracker.trackEventWithProperties(activity, new TrackingEvent(eventName, null), "SW", "Rewards Club Page");
        AppUtils.dialNumber(activity, number);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // A non-null form decides the row kind, so an item that has both a form and an image is
        // shown only as the form.
        if (items.get(position).getForm() != null) {
            holder.bindForm(items.get(position));
        } else {
            holder.bindContact(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_encircle_common_actions_item_contact, parent, false));
    }

    /**
     * Both layouts live in one item view, so each bind method sets the visibility of both roots;
     * otherwise a recycled holder could keep showing the previous item's layout.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        private final RelativeLayout rootOne;
        private final ImageView titlePic;
        private final TextView title;
        private final TextView content;
        private final LinearLayout rootTwo;
        private final TextInputLayout membershipLayout;
        private final EditText membershipInput;
        private final TextInputLayout emailLayout;
        private final EditText emailInput;
        private final TextInputLayout mobileLayout;
        private final EditText mobileInput;
        private final TextInputLayout cityLayout;
        private final EditText cityInput;
        private final TextInputLayout queryTypeLayout;
        private final EditText queryTypeInput;
        private final TextInputLayout queryLayout;
        private final EditText queryInput;
        private final Button submitButton;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            rootOne = itemView.findViewById(R.id.rl_root_one);
            titlePic = itemView.findViewById(R.id.iv_title_pic);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            rootTwo = itemView.findViewById(R.id.ll_root_two);
            membershipLayout = itemView.findViewById(R.id.til_mem_number);
            membershipInput = itemView.findViewById(R.id.et_mem_number);
            emailLayout = itemView.findViewById(R.id.til_email);
            emailInput = itemView.findViewById(R.id.et_email);
            mobileLayout = itemView.findViewById(R.id.til_mob_number);
            mobileInput = itemView.findViewById(R.id.et_mob_number);
            cityLayout = itemView.findViewById(R.id.til_city);
            cityInput = itemView.findViewById(R.id.et_city);
            queryTypeLayout = itemView.findViewById(R.id.til_type_query);
            queryTypeInput = itemView.findViewById(R.id.et_type_query);
            queryLayout = itemView.findViewById(R.id.til_query);
            queryInput = itemView.findViewById(R.id.et_query);
            submitButton = itemView.findViewById(R.id.bt_submit);

            // Typefaces are applied once, when the holder is created, because the same views are
            // reused for every later bind.
            AppUtils.setMediumTypeface(title);

            AppUtils.setDefaultTypeface(content);

            AppUtils.setEditTextTypeface(membershipInput);

            AppUtils.setEditTextTypeface(emailInput);

            AppUtils.setEditTextTypeface(mobileInput);

            AppUtils.setEditTextTypeface(cityInput);

            AppUtils.setEditTextTypeface(queryTypeInput);

            AppUtils.setEditTextTypeface(queryInput);

            AppUtils.setButtonTypeface(activity, submitButton);
        }

        public void bindContact(ContentModel contact) {
            rootOne.setVisibility(View.VISIBLE);
            rootTwo.setVisibility(View.GONE);
            AppUtils.loadImage(titlePic, contact.getImage().getImage(), false);
            // The listener is replaced on every bind, so it always refers to the current item. It
            // dials only when both the image model and its phone number are present.
            titlePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (contact.getImage() != null && contact.getImage().getPhoneNumber() != null) {
                        dialNumber(contact.getImage().getImageTitle(), contact.getImage().getPhoneNumber());
                    }
                }
            });
            title.setText(contact.getImage().getImageTitle());
            // Missing content text hides the view instead of leaving it empty, so a recycled row
            // does not keep the old text visible.
            if (contact.getImage().getImageContent() != null) {
                content.setVisibility(View.VISIBLE);
                content.setText(contact.getImage().getImageContent());
            } else {
                content.setVisibility(View.GONE);
            }
        }

        public void bindForm(ContentModel form) {
            rootOne.setVisibility(View.GONE);
            rootTwo.setVisibility(View.VISIBLE);
            // The button label is changed only when the form provides one.
            if (form.getForm().getButtonText() != null) {
                submitButton.setText(form.getForm().getButtonText());
            }
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When validation fails, the error messages stay on the fields and no dialog
                    // appears.
                    if (validateForm()) {
                        submitForm(form.getForm());
                    }
                }
            });
        }

        /**
         * All six checks run before any error is set, and every error is cleared first, so a field
         * fixed since the last attempt loses its old message. Example: a valid email with an empty
         * city returns false, and only the city layout shows an error.
         */
        private boolean validateForm() {
            boolean valid1 = AppUtils.isNotBlank(membershipInput.getText().toString());
            boolean valid2 = AppUtils.isValidEmail(emailInput.getText().toString());
            boolean valid3 = AppUtils.isPhoneNumber(mobileInput.getText().toString());
            boolean valid4 = AppUtils.isNotBlank(cityInput.getText().toString());
            boolean valid5 = AppUtils.isNotBlank(queryTypeInput.getText().toString());
            boolean valid6 = AppUtils.isNotBlank(queryInput.getText().toString());
            membershipLayout.setError(null);
            emailLayout.setError(null);
            mobileLayout.setError(null);
            cityLayout.setError(null);
            queryTypeLayout.setError(null);
            queryLayout.setError(null);
            if (valid1 && valid2 && valid3 && valid4 && valid5 && valid6) {
                return true;
            } else {
                if (!valid1)
                    membershipLayout.setError("Please enter a valid membership number.");
                if (!valid2)
                    emailLayout.setError("Please enter a valid email Id.");
                if (!valid3)
                    mobileLayout.setError("Please enter a valid mobile number.");
                if (!valid4)
                    cityLayout.setError("Please enter a valid city.");
                if (!valid5)
                    queryTypeLayout.setError("Please enter a valid type of query.");
                if (!valid6)
                    queryLayout.setError("Please enter a valid query.");
            }
            return false;
        }

        /**
         * Submitting consists of showing the success dialog built from this form's success text.
         */
        private void submitForm(FormModel form) {
            showSuccessDialog(form);
        }

        private void showSuccessDialog(FormModel form) {
            // The dialog uses the Activity as its context. The no-title feature is requested
            // before setContentView, as Dialog requires window features to be set before content
            // is added.
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Inflated with no parent because the dialog's window becomes the parent once
            // setContentView is called.
            View layout = activity.getLayoutInflater().inflate(R.layout.layout_encircle_landing_contact_success_dialog, null);

            final TextView title = layout.findViewById(R.id.tv_title);
            final TextView content = layout.findViewById(R.id.tv_content);
            final TextView confirm = layout.findViewById(R.id.tv_confirm);


            AppUtils.setDefaultTypeface(title);
            AppUtils.setDefaultTypeface(content);
            AppUtils.setDefaultTypeface(confirm);

            title.setText(form.getSuccessTitle());
            content.setText(form.getSuccessContent());

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog can be closed by the back button, by a touch outside it, or by the
            // confirm text.
            dialog.setCancelable(true);

            dialog.setCanceledOnTouchOutside(true);

            dialog.setContentView(layout);

            dialog.show();
        }
    }
}
