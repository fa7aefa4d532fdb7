/*
 * Renders a scrolling landing page from a list of widgets. Each widget's type string picks a
 * layout in onCreateViewHolder and a bind method in onBindViewHolder. The "check_encircle" widget
 * holds a two-step form: a valid mobile number goes to requestOtp, whose success calls showOtpStep
 * to relabel the submit button; the next press sends the OTP through verifyOtp. On success
 * verifyOtp stores the returned EncircleInfo in the adapter's encircleInfo field and shows the
 * member details. The "T&C", "P&P", "FAQ" and "Contact_us" rows open either a contact bottom sheet
 * or a paged policy dialog, and LoadingListener is switched on and off around each network call.
 */
package com.symelix.android.adapter.EncircleLandingPage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.Fragments.EncircleLandingBottomSheet;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.TabLayoutPagerBinder;
import com.symelix.android.adapter.EncircleStepsPagerAdapter;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip;
import com.symelix.android.models.CollectionLandingModel.ImageModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.ContentModel;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.EncircleLandingPageWidget;
import com.symelix.android.models.LandingPageModel.EncircleLandingPage.TableItemModel;
import com.symelix.android.models.cartModel.EncircleInfo;
import com.symelix.android.models.cartModel.EncircleValidateCustomerResponse;
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.Interface.RefreshListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter whose view type is the item position, so onCreateViewHolder reads the widget at that
 * index and each holder is built for exactly one position.
 */
public class EncircleLandingAdapter extends RecyclerView.Adapter<EncircleLandingAdapter.EncircleViewHolder> {

    private final AppCompatActivity activity;
    private final View parentView;
    /**
     * The caller's list, used directly and changed by the constructor; every lookup in the adapter
     * and its holders reads from it.
     */
    private final List<EncircleLandingPageWidget> widgets;
    /**
     * May be null; every call on it is guarded, so the adapter still works without a loading
     * indicator.
     */
    private final LoadingListener loadingListener;
    private final LayoutInflater inflater;
    /**
     * Member details from the last successful OTP check, or null. It lives on the adapter rather
     * than a holder, so the logged-in view comes back when the "check_encircle" row is bound
     * again.
     */
    private EncircleInfo encircleInfo = null;


    public EncircleLandingAdapter(AppCompatActivity activity, View parentView, List<EncircleLandingPageWidget> widgets, LoadingListener loadingListener) {
        this.activity = activity;
        this.parentView = parentView;
        this.widgets = widgets;
        this.loadingListener = loadingListener;
        // Appends a "footer" widget to the caller's list, so the list must be mutable. A
        // fixed-size or immutable list makes add throw UnsupportedOperationException, and a second
        // adapter built over the same list appends a second footer. For input ["banner", "steps"],
        // getItemCount returns 3.
        this.widgets.add(new EncircleLandingPageWidget("footer"));
        inflater = activity.getLayoutInflater();
    }

    /**
     * Linear scan that returns the first widget whose type equals widgetName, skipping null
     * entries. It returns null when nothing matches. widgetName must be non-null because equals is
     * called on it.
     */
    private EncircleLandingPageWidget findWidget(String widgetName) {
        for (EncircleLandingPageWidget widget : widgets) {
            if (widget != null && widgetName.equals(widget.getWidgetType())) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Opens the contact bottom sheet, passing the widget as a Parcelable under "contact". A null
     * widget, from findWidget finding no "Contact_us" entry, is still put into the bundle.
     */
    private void showContactDialog(EncircleLandingPageWidget widget) {
        EncircleLandingBottomSheet encircleLandingBottomSheet = new EncircleLandingBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contact", widget);
        encircleLandingBottomSheet.setArguments(bundle);
        encircleLandingBottomSheet.show(activity.getSupportFragmentManager(), EncircleLandingBottomSheet.class.getSimpleName());
    }

    /**
     * Sends the LDP_ENCIRCLE_DETAILS event in both branches. When status is true the event carries
     * login flag, membership number, name and balance, so encircleInfo must be non-null. When
     * status is false only "IsLogin"="No" is sent and encircleInfo is not read, which is why
     * callers pass null.
     */
    private void trackEncircleDetails(boolean status, EncircleInfo encircleInfo, String widgetName) {
        // Skips tracking once the activity is gone, because the network callbacks that call this
        // can arrive after it is destroyed.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        HashMap<String, Object> hashMap;
        AnalyticsEvent event;
        if (status) {
            hashMap = new HashMap<>();
            hashMap.put("IsLogin", "Yes");
            hashMap.put("MembershipNo", encircleInfo.getMembership_no());
            hashMap.put("Name", encircleInfo.getCustomer_name());
            hashMap.put("BalancePoints", encircleInfo.getBalance_points());
            event = AnalyticsEvent.LDP_ENCIRCLE_DETAILS;
        } else {
            hashMap = new HashMap<>();
            hashMap.put("IsLogin", "No");
            event = AnalyticsEvent.LDP_ENCIRCLE_DETAILS;
        }
        TrackingEvent trackingEvent = new TrackingEvent(event, hashMap);
        AnalyticsTracker.trackEventWithProperties(activity, trackingEvent, null, widgetName);
    }

    /**
     * Picks a bind method from the widget type. "footer", unknown types and a null widget or type
     * have no branch, so those rows keep only the layout inflated at creation.
     */
    @Override
    public void onBindViewHolder(EncircleViewHolder holder, int position) {
        // A null entry or null type returns early. onCreateViewHolder gave the same position the
        // "unknown" layout, so nothing needs binding.
        if (widgets == null || widgets.get(position) == null || widgets.get(position).getWidgetType() == null) {
            return;
        }

        // "priviliges" must match the spelling the widget data and onCreateViewHolder use; it is
        // kept as is.
        if ("priviliges".equals(widgets.get(position).getWidgetType())) {
            holder.bindPrivileges(widgets.get(position));
        } else if ("check_encircle".equals(widgets.get(position).getWidgetType())) {
            holder.bindCheckEncircle(widgets.get(position));
        } else if ("about_encircle".equals(widgets.get(position).getWidgetType())) {
            holder.bindAboutEncircle(widgets.get(position));
        } else if ("tiers".equals(widgets.get(position).getWidgetType())) {
            holder.bindTiers(widgets.get(position));
        } else if ("steps".equals(widgets.get(position).getWidgetType())) {
            holder.bindSteps(widgets.get(position));
        } else if ("banner".equals(widgets.get(position).getWidgetType())) {
            // Banner rows pass only the image model, so bindBanner cannot see the widget's title
            // or content.
            holder.bindBanner(widgets.get(position).getImage());
        } else if ("T&C".equals(widgets.get(position).getWidgetType())
                || "P&P".equals(widgets.get(position).getWidgetType())
                || "FAQ".equals(widgets.get(position).getWidgetType())
                || "Contact_us".equals(widgets.get(position).getWidgetType())) {
            holder.bindBottomAction(widgets.get(position));
        }
    }

    /**
     * The second parameter is the view type, which getItemViewType sets equal to the position, so
     * it is safe to index widgets with it. Typefaces are applied here once per holder, not on each
     * bind.
     */
    @Override
    public EncircleViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // Null widgets and null types get the placeholder layout and the "unknown" tag, matching
        // the early return in onBindViewHolder.
        if (widgets == null || widgets.get(position) == null || widgets.get(position).getWidgetType() == null) {
            View itemView = inflater.inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
            return new EncircleViewHolder(activity, itemView, "unknown");
        }

        // The check layout holds the title, description, both login steps and the logged-in
        // details panel. All of their fonts are set here because bind only changes text and
        // visibility.
        if ("check_encircle".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_check_encircle, parent, false);

            TextView lblOR = itemView.findViewById(R.id.lbl_or);
            TextView widgetTitle = itemView.findViewById(R.id.txt_widget_title);
            EditText encircleNumber = itemView.findViewById(R.id.encircle_mob_number);
            TextView lblMembershipNo = itemView.findViewById(R.id.lbl_membership_no);
            TextView txtEncircleMembershipId = itemView.findViewById(R.id.txt_encircle_membership_id);
            TextView lblEncircleName = itemView.findViewById(R.id.lbl_encircle_name);
            TextView txtEncircleName = itemView.findViewById(R.id.txt_encircle_name);
            TextView lblBalancePoints = itemView.findViewById(R.id.lbl_balance_points);
            TextView txtAvailablePointsCount = itemView.findViewById(R.id.txt_available_points_count);
            TextInputLayout encircleOtp = itemView.findViewById(R.id.lyt_encircle_otp);
            TextInputLayout lytEncircleMobNumber = itemView.findViewById(R.id.lyt_encircle_mob_number);

            AppUtils.setDefaultTypeface(lblOR);
            AppUtils.setDefaultTypeface(widgetTitle);
            AppUtils.setEditTextTypeface(encircleNumber);
            AppUtils.setLightTypeface(lblMembershipNo);
            AppUtils.setDefaultTypeface(txtEncircleMembershipId);
            AppUtils.setLightTypeface(lblEncircleName);
            AppUtils.setDefaultTypeface(txtEncircleName);
            AppUtils.setLightTypeface(lblBalancePoints);
            AppUtils.setDefaultTypeface(txtAvailablePointsCount);
            AppUtils.setTextInputLayoutTypeface(activity, encircleOtp);
            AppUtils.setTextInputLayoutTypeface(activity, lytEncircleMobNumber);
            AppUtils.setEditTextTypeface(encircleNumber);
            AppUtils.setEditTextTypeface(itemView.findViewById(R.id.encircle_otp));
            AppUtils.setDefaultTypeface(itemView.findViewById(R.id.txt_encircle_login_info));
            AppUtils.setButtonTextTypeface(itemView.findViewById(R.id.btn_submit_encircle_form));
            AppUtils.setButtonTextTypeface(itemView.findViewById(R.id.btn_resend_otp));
            return new EncircleViewHolder(activity, itemView, "check_encircle");
        }

        // "about_encircle" and "priviliges" inflate the same layout, so bindAboutEncircle and
        // bindPrivileges fill the same title and content container.
        if ("about_encircle".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_about_encircle, parent, false);

            TextView widgetTitle = itemView.findViewById(R.id.txt_widget_title);
            AppUtils.setDefaultTypeface(widgetTitle);
            return new EncircleViewHolder(activity, itemView, "about_encircle");
        }

        if ("banner".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_landing_page_banner, parent, false);
            return new EncircleViewHolder(activity, itemView, "banner");
        }

        // The footer appended in the constructor lands here and gets a plain line layout with no
        // bind step.
        if ("footer".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.item_view_line, parent, false);
            return new EncircleViewHolder(activity, itemView, "footer");
        }

        if ("tiers".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_reward_tiers, parent, false);
            TextView txtWidgetTitle = itemView.findViewById(R.id.txt_widget_title);
            TextView txtTableDesc = itemView.findViewById(R.id.txt_table_desc);
            AppUtils.setDefaultTypeface(txtWidgetTitle);
            AppUtils.setDefaultTypeface(txtTableDesc);
            return new EncircleViewHolder(activity, itemView, "tiers");
        }

        if ("steps".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_encircle_landing_page_steps, parent, false);
            TextView stepTitle = itemView.findViewById(R.id.steps_title);
            AppUtils.setDefaultTypeface(stepTitle);
            return new EncircleViewHolder(activity, itemView, "steps");
        }

        // The four bottom action types share one row layout. The real type is stored on the holder
        // instead of a fixed tag.
        if ("T&C".equals(widgets.get(position).getWidgetType()) ||
                "P&P".equals(widgets.get(position).getWidgetType()) ||
                "FAQ".equals(widgets.get(position).getWidgetType()) ||
                "Contact_us".equals(widgets.get(position).getWidgetType())) {

            View itemView = inflater.inflate(R.layout.layout_encircle_common_bottom_actions, parent, false);
            TextView txtWidgetTitle = itemView.findViewById(R.id.tv_title);

            AppUtils.setDefaultTypeface(txtWidgetTitle);
            return new EncircleViewHolder(activity, itemView, widgets.get(position).getWidgetType());
        }

        if ("priviliges".equals(widgets.get(position).getWidgetType())) {
            View itemView = inflater.inflate(R.layout.layout_about_encircle, parent, false);
            TextView txtWidgetTitle = itemView.findViewById(R.id.txt_widget_title);

            AppUtils.setDefaultTypeface(txtWidgetTitle);
            return new EncircleViewHolder(activity, itemView, "priviliges");
        }
        // Any type not matched above falls through to the placeholder, so unknown widget types
        // show as an empty line instead of failing.
        View itemView = inflater.inflate(R.layout.invisible_white_line_for_unknown_widgets, parent, false);
        return new EncircleViewHolder(activity, itemView, "unknown");
    }

    @Override
    public int getItemCount() {
        // Counts the footer added in the constructor.
        return widgets == null ? 0 : widgets.size();
    }

    /**
     * Returning the position gives each row its own view type. Holders are therefore never reused
     * across positions, which onCreateViewHolder depends on when it indexes widgets by this value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Implemented by the host to show or hide a loading state. Each call with true is followed by
     * one with false in both network callbacks.
     */
    public interface LoadingListener {
        void setLoading(boolean flag);
    }

    /**
     * Inner class, so it reads the adapter's loadingListener, encircleInfo and widget list, and
     * calls findWidget and trackEncircleDetails. rootView is the inflated row layout that each
     * bind method searches by id.
     */
    public class EncircleViewHolder extends RecyclerView.ViewHolder {

        private final FragmentActivity fragmentActivity;
        private final View rootView;
        private final String type;

        public EncircleViewHolder(FragmentActivity fragmentActivity, View itemView, String type) {
            super(itemView);
            this.fragmentActivity = fragmentActivity;
            this.rootView = itemView;
            this.type = type;
        }

        /**
         * Sets the title and rebuilds the content list. A null widget leaves the previous contents
         * untouched.
         */
        public void bindAboutEncircle(final EncircleLandingPageWidget encircleLandingPageWidget) {
            if (encircleLandingPageWidget == null) {
                return;
            }
            TextView txtWidgetTitle = rootView.findViewById(R.id.txt_widget_title);
            txtWidgetTitle.setText(encircleLandingPageWidget.getTitle());
            LinearLayout lytContentContainer = rootView.findViewById(R.id.lyt_content_container);
            populateContent(lytContentContainer, encircleLandingPageWidget.getContent());
        }

        /**
         * Loads the banner image into the row. A null image model leaves the view as inflated.
         */
        public void bindBanner(ImageModel image) {
            if (image == null) {
                return;
            }
            ImageView imgBanner = rootView.findViewById(R.id.img_banner);
            AppUtils.loadImage(imgBanner, image.getImage(), true);
        }

        /**
         * Asks the server to validate the number and send an OTP. With no network it shows a
         * prompt whose refresh re-runs this call with the same arguments. On success the row moves
         * to the OTP step; on rejection or an HTTP error the message appears as the number field's
         * error.
         */
        private void requestOtp(String mobileNumber, boolean isBtnLogin, TextInputLayout encircleMobNumber) {
            if (NetworkUtils.isNetworkAvailable(fragmentActivity)) {
                if (loadingListener != null) {
                    loadingListener.setLoading(true);
                }
                // Each call builds a fresh service from the shared Retrofit instance. enqueue runs
                // the request off the main thread and delivers the callbacks on the main thread.
                Call<EncircleValidateCustomerResponse> request = AppConstants.mobileApiRetrofit.create(SymeLixApi.class).validateEncircleCustomer(mobileNumber);
                request.enqueue(new Callback<EncircleValidateCustomerResponse>() {
                    @Override
                    public void onFailure(Call<EncircleValidateCustomerResponse> call, Throwable t) {
                        // Loading is cleared before any other handling, so the indicator stops
                        // even when the activity is gone.
                        if (loadingListener != null) {
                            loadingListener.setLoading(false);
                        }
                        if (AppUtils.isActivityAlive(fragmentActivity)) {
                            AppUtils.showShortToast(fragmentActivity.getString(R.string.something_wrong), fragmentActivity);
                        }
                    }

                    @Override
                    public void onResponse(Call<EncircleValidateCustomerResponse> call, Response<EncircleValidateCustomerResponse> response) {
                        if (loadingListener != null) {
                            loadingListener.setLoading(false);
                        }
                        // A successful HTTP status is not enough. The body must be present with a
                        // status whose code flag is true; otherwise the number is treated as
                        // rejected.
                        EncircleValidateCustomerResponse evc = response.body();
                        if (response.isSuccessful()) {
                            if (evc == null || evc.getStatus() == null || !evc.getStatus().code) {
                                if (AppUtils.isActivityAlive(fragmentActivity)) {
                                    // The server's message is shown only when a status object came
                                    // back. A null body or status clears loading and shows
                                    // nothing.
                                    if (evc != null && evc.getStatus() != null) {
                                        encircleMobNumber.setError(evc.getStatus().message);
                                        encircleMobNumber.setErrorEnabled(true);
                                    }
                                }
                            } else {
                                // Switches the row to OTP entry before the toast. showOtpStep also
                                // changes the button label, which the submit handler reads to
                                // choose the next action.
                                showOtpStep();
                                if (AppUtils.isActivityAlive(fragmentActivity)) {
                                    Toast.makeText(fragmentActivity, evc.getStatus().message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // For non-2xx responses, the error text comes from the error body and
                            // is shown on the number field.
                            if (AppUtils.isActivityAlive(fragmentActivity)) {
                                String err = AppUtils.getErrorMessageFromResponse(fragmentActivity, response.errorBody());
                                encircleMobNumber.setError(err);
                                encircleMobNumber.setErrorEnabled(true);
                            }
                        }
                    }
                });
            } else {
                AppUtils.showNetworkPrompt(fragmentActivity, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        requestOtp(mobileNumber, isBtnLogin, encircleMobNumber);
                    }
                });
            }
        }

        /**
         * Reveals the OTP field and the resend button and hides the login info text. The button
         * label set here is the only state the submit handler checks: once it matches, presses go
         * to verifyOtp instead of requestOtp. The label text and the comparison in bindLoginForm
         * must change together.
         */
        private void showOtpStep() {

            rootView.findViewById(R.id.txt_encircle_login_info).setVisibility(View.GONE);
            rootView.findViewById(R.id.lyt_encircle_otp).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txt_encircle_login_info).setVisibility(View.GONE);
            ((Button) rootView.findViewById(R.id.btn_submit_encircle_form)).setText("Check Acme Encircle Points");
            rootView.findViewById(R.id.btn_resend_otp).setVisibility(View.VISIBLE);
        }

        /**
         * Swaps the login form for the member details panel and fills membership number, name,
         * balance points and credit info. A null info leaves the form showing, which is how
         * bindCheckEncircle keeps the form for users who have not logged in.
         */
        private void showLoggedInInfo(EncircleInfo encircleInfo) {
            if (encircleInfo == null) {
                return;
            }
            rootView.findViewById(R.id.lyt_encircle_login).setVisibility(View.GONE);
            rootView.findViewById(R.id.lyt_logged_in_details).setVisibility(View.VISIBLE);

            TextView txtEncircleMembershipId = rootView.findViewById(R.id.txt_encircle_membership_id);
            TextView txtEncircleName = rootView.findViewById(R.id.txt_encircle_name);
            TextView txtAvailablePointsCount = rootView.findViewById(R.id.txt_available_points_count);
            TextView txtIncircleCreditInfo = rootView.findViewById(R.id.txt_encircle_credit_info);

            txtEncircleMembershipId.setText(encircleInfo.getMembership_no());
            txtEncircleName.setText(encircleInfo.getCustomer_name());
            txtAvailablePointsCount.setText(encircleInfo.getBalance_points());
            txtIncircleCreditInfo.setText(encircleInfo.getCredit_info());
        }

        /**
         * Shows the action title and makes the whole row container open the matching dialog
         * through onItemClicked.
         */
        private void bindBottomAction(final EncircleLandingPageWidget widget) {
            if (widget == null) {
                return;
            }
            TextView txtWidgetTitle = rootView.findViewById(R.id.tv_title);
            txtWidgetTitle.setText(widget.getTitle());
            RelativeLayout layoutContainer = rootView.findViewById(R.id.rl_container);
            layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(widget);
                }
            });
        }

        /**
         * The order matters. bindLoginForm first resets the row to the login form, then
         * showLoggedInInfo replaces it with details if the adapter already holds encircleInfo. If
         * the two calls were swapped, a rebind after login would show the form again.
         */
        public void bindCheckEncircle(EncircleLandingPageWidget encircleLandingPageWidget) {
            if (encircleLandingPageWidget == null) {
                return;
            }
            LinearLayout lytContentContainer = rootView.findViewById(R.id.lyt_content_container);

            TextView txtWidgetTitle = rootView.findViewById(R.id.txt_widget_title);
            txtWidgetTitle.setText(encircleLandingPageWidget.getTitle());
            populateContent(lytContentContainer, encircleLandingPageWidget.getContent());
            bindLoginForm(encircleLandingPageWidget);
            showLoggedInInfo(encircleInfo);
        }

        /**
         * Same steps as bindAboutEncircle, kept separate for the "priviliges" type.
         */
        public void bindPrivileges(EncircleLandingPageWidget encircleLandingPageWidget) {

            if (encircleLandingPageWidget == null) {
                return;
            }
            LinearLayout lytContentContainer = rootView.findViewById(R.id.lyt_content_container);

            TextView txtWidgetTitle = rootView.findViewById(R.id.txt_widget_title);
            txtWidgetTitle.setText(encircleLandingPageWidget.getTitle());
            populateContent(lytContentContainer, encircleLandingPageWidget.getContent());
        }

        /**
         * Fills the tier table, then the content above it and the sub-content below. Title and
         * description are set only when not blank, so blank values keep the layout's default text.
         */
        public void bindTiers(EncircleLandingPageWidget encircleLandingPageWidget) {

            if (encircleLandingPageWidget == null) {
                return;
            }
            LinearLayout lytContentContainer = rootView.findViewById(R.id.lyt_content_container);
            LinearLayout lytTableContainer = rootView.findViewById(R.id.lyt_table_container);
            LinearLayout subContentContainer = rootView.findViewById(R.id.lyt_sub_content_container);


            if (AppUtils.isNotBlank(encircleLandingPageWidget.getTitle())) {
                TextView txtWidgetTitle = rootView.findViewById(R.id.txt_widget_title);
                txtWidgetTitle.setText(encircleLandingPageWidget.getTitle());
            }

            if (AppUtils.isNotBlank(encircleLandingPageWidget.getDescription())) {
                TextView txtTableDesc = rootView.findViewById(R.id.txt_table_desc);
                txtTableDesc.setText(encircleLandingPageWidget.getDescription());
            }

            // A null table leaves the table container as inflated, and a null content or
            // sub-content list leaves that container unchanged.
            populateTable(lytTableContainer, encircleLandingPageWidget.getTable());
            populateContent(lytContentContainer, encircleLandingPageWidget.getContent());
            populateContent(subContentContainer, encircleLandingPageWidget.getSubContent());
        }

        /**
         * Builds a pager of steps from the widget's step list. Unlike the other bind methods it
         * has no null check, so the widget and its steps list must be non-null.
         */
        private void bindSteps(EncircleLandingPageWidget encircleLandingPageWidget) {

            if (AppUtils.isNotBlank(encircleLandingPageWidget.getTitle())) {
                TextView stepTitle = rootView.findViewById(R.id.steps_title);
                stepTitle.setText(encircleLandingPageWidget.getTitle());
            }

            CustomViewPager stepsViewPager = rootView.findViewById(R.id.encircle_steps_pager);
            CustomCirclePageIndicator indicator = rootView.findViewById(R.id.encircle_steps_pager_indicator);

            EncircleStepsPagerAdapter stepsPagerAdapter = new EncircleStepsPagerAdapter(fragmentActivity, encircleLandingPageWidget.getSteps());
            stepsViewPager.setAdapter(stepsPagerAdapter);

            // The dot indicator is shown and bound only with two or more steps. With one step it
            // keeps the visibility from its layout, and with three steps it is bound starting at
            // page 0.
            if (encircleLandingPageWidget.getSteps().size() > 1) {
                indicator.setVisibility(View.VISIBLE);
                indicator.bind(stepsViewPager, 0);
            }

            // Resets to the first page only when there is at least one step.
            if (encircleLandingPageWidget.getSteps().size() != 0) {
                stepsViewPager.setCurrentItem(0);
            }
        }

        /**
         * Returns the position of the first widget whose type equals widgetToOpen, or 0 when none
         * match, so the dialog opens on its first page. For [FAQ, T&C, P&P] and "P&P" it returns
         * 2; without FAQ the list is [T&C, P&P] and it returns 1.
         */
        private int findWidgetIndex(List<EncircleLandingPageWidget> mDataList, String widgetToOpen) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getWidgetType().equals(widgetToOpen)) {
                    return i;
                }
            }
            // Falling back to 0 keeps the index valid for setCurrentItem and getTabAt whenever the
            // list is non-empty.
            return 0;
        }

        /**
         * "Contact_us" opens the bottom sheet. Every other bottom action opens the policy dialog
         * holding whichever of FAQ, T&C and P&P exist, scrolled to the clicked one.
         */
        private void onItemClicked(EncircleLandingPageWidget clickedWidget) {
            if (clickedWidget.getWidgetType().equals("Contact_us")) {
                showContactDialog(findWidget("Contact_us"));
            } else {
                // The three are looked up in the full widget list, not taken from the clicked row,
                // so the dialog always shows every policy page present in this order: FAQ, T&C,
                // P&P.
                EncircleLandingPageWidget faqWidget = findWidget("FAQ");
                EncircleLandingPageWidget termsAndConditionWidget = findWidget("T&C");
                EncircleLandingPageWidget privacyAndPolicyWidget = findWidget("P&P");
                List<EncircleLandingPageWidget> landingPageWidgetList = new ArrayList<>();

                if (faqWidget != null) {
                    landingPageWidgetList.add(faqWidget);
                }

                if (termsAndConditionWidget != null) {
                    landingPageWidgetList.add(termsAndConditionWidget);
                }

                if (privacyAndPolicyWidget != null) {
                    landingPageWidgetList.add(privacyAndPolicyWidget);
                }

                // A new Dialog is created on each click; showPolicyDialog sets it up and shows it.
                showPolicyDialog(fragmentActivity, landingPageWidgetList, clickedWidget.getWidgetType(), new Dialog(fragmentActivity));
            }
        }

        /**
         * Sends the number and the OTP typed in the row for checking, with the same loading,
         * failure and no-network handling as requestOtp.
         */
        private void verifyOtp(EditText encircleMobNumber, EditText encircleOtp) {
            if (NetworkUtils.isNetworkAvailable(fragmentActivity)) {
                if (loadingListener != null) {
                    loadingListener.setLoading(true);
                }
                // Resets the shared user preferences before every check, whatever the result.
                UserPreferences.Companion.getInstance().reset();
                Call<EncircleValidateOtpResponse> request = AppConstants.mobileApiRetrofit.create(SymeLixApi.class).validateEncircleOtp(encircleMobNumber.getText().toString(), encircleOtp.getText().toString());
                request.enqueue(new Callback<EncircleValidateOtpResponse>() {
                    @Override
                    public void onFailure(Call<EncircleValidateOtpResponse> call, Throwable t) {
                        if (loadingListener != null) {
                            loadingListener.setLoading(false);
                        }
                        if (AppUtils.isActivityAlive(fragmentActivity)) {
                            AppUtils.showShortToast(fragmentActivity.getString(R.string.something_wrong), fragmentActivity);
                        }
                    }

                    @Override
                    public void onResponse(Call<EncircleValidateOtpResponse> call, Response<EncircleValidateOtpResponse> response) {
                        if (loadingListener != null) {
                            loadingListener.setLoading(false);
                        }
                        EncircleValidateOtpResponse otpResponse = response.body();
                        // HTTP 423, or a body whose member info says not logged in, is tracked as
                        // not logged in and ends handling without a message, error text or layout
                        // change.
                        if (response.code() == 423 || (otpResponse != null && otpResponse.getEncircleInfo() != null && !otpResponse.getEncircleInfo().is_logged_in())) {
                            trackEncircleDetails(false, null, "");
                            return;
                        }
                        if (response.isSuccessful()) {
                            // A 2xx without a true status code counts as a wrong OTP. The status
                            // message is set on the OTP field and also shown as a toast when the
                            // activity is alive.
                            if (otpResponse == null || otpResponse.getStatus() == null || !otpResponse.getStatus().code) {
                                trackEncircleDetails(false, null, "Acme Encircle Page");
                                TextInputLayout encircleOtpLayout = rootView.findViewById(R.id.lyt_encircle_otp);
                                if (otpResponse != null && otpResponse.getStatus() != null) {
                                    encircleOtpLayout.setError(otpResponse.getStatus().message);
                                }
                                if (AppUtils.isActivityAlive(fragmentActivity) && otpResponse != null && otpResponse.getStatus() != null) {
                                    Toast.makeText(fragmentActivity, otpResponse.getStatus().message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Saving the info on the adapter lets bindCheckEncircle restore
                                // the details panel if this row is bound again.
                                encircleInfo = otpResponse.getEncircleInfo();
                                trackEncircleDetails(true, otpResponse.getEncircleInfo(), "Acme Encircle Page");
                                showLoggedInInfo(otpResponse.getEncircleInfo());
                                if (AppUtils.isActivityAlive(fragmentActivity)) {
                                    Toast.makeText(fragmentActivity, otpResponse.getStatus().message, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // For non-2xx responses other than 423, the text parsed from the error
                            // body goes both to a toast and to the OTP field's error.
                            trackEncircleDetails(false, null, "");

                            String err = AppUtils.getErrorMessageFromResponse(fragmentActivity, response.errorBody());
                            if (AppUtils.isActivityAlive(fragmentActivity)) {
                                Toast.makeText(fragmentActivity, err, Toast.LENGTH_SHORT).show();
                                TextInputLayout encircleOtpLayout = rootView.findViewById(R.id.lyt_encircle_otp);
                                encircleOtpLayout.setError(err);
                            }
                        }
                    }
                });
            } else {
                AppUtils.showNetworkPrompt(fragmentActivity, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        verifyOtp(encircleMobNumber, encircleOtp);
                    }
                });
            }
        }

        /**
         * Resets the row to the login state and wires the submit and resend buttons. It runs on
         * every bind, replacing any listeners set by an earlier bind.
         */
        private void bindLoginForm(EncircleLandingPageWidget encircleLandingPageWidget) {

            TextView txtEncircleLoginInfo = rootView.findViewById(R.id.txt_encircle_login_info);
            TextInputLayout encircleMobNumberLayout = rootView.findViewById(R.id.lyt_encircle_mob_number);
            EditText encircleMobNumber = rootView.findViewById(R.id.encircle_mob_number);

            // Forces the form visible and the details hidden so a reused row starts in the login
            // state. bindCheckEncircle then restores the details if needed.
            rootView.findViewById(R.id.lyt_encircle_login).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.lyt_logged_in_details).setVisibility(View.GONE);
            rootView.findViewById(R.id.txt_encircle_login_info).setVisibility(View.VISIBLE);

            // The description is shown only when not blank. The visibility set just above is
            // overridden here.
            if (AppUtils.isNotBlank(encircleLandingPageWidget.getDescription())) {
                txtEncircleLoginInfo.setVisibility(View.VISIBLE);
                txtEncircleLoginInfo.setText(encircleLandingPageWidget.getDescription());
            } else {
                txtEncircleLoginInfo.setVisibility(View.GONE);
            }

            Button btnSubmitEncircleForm = rootView.findViewById(R.id.btn_submit_encircle_form);
            btnSubmitEncircleForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hideKeyboard(fragmentActivity);

                    // The button label tells the two steps apart. After showOtpStep has relabeled
                    // it, presses verify the OTP; before that they validate the number and request
                    // an OTP.
                    if (btnSubmitEncircleForm.getText().toString().equalsIgnoreCase("Check Acme Encircle Points")) {
                        verifyOtp(encircleMobNumber, rootView.findViewById(R.id.encircle_otp));
                    } else {
                        // An invalid number sets an inline error, hides the info text and stops
                        // without a network call.
                        if (!AppUtils.isPhoneNumber(encircleMobNumber.getText())) {
                            encircleMobNumberLayout.setError("Please enter a valid Mobile No.");
                            encircleMobNumberLayout.setErrorEnabled(true);
                            rootView.findViewById(R.id.txt_encircle_login_info).setVisibility(View.GONE);
                            return;
                        }
                        // A valid number clears any earlier error before the request, so a stale
                        // message does not stay while the new request runs.
                        encircleMobNumberLayout.setError(null);
                        encircleMobNumberLayout.setErrorEnabled(false);
                        rootView.findViewById(R.id.txt_encircle_login_info).setVisibility(View.VISIBLE);
                        requestOtp(encircleMobNumber.getText().toString(), false, encircleMobNumberLayout);
                    }
                }
            });

            // Resend calls requestOtp again with whatever is in the number field, without the
            // phone-number check the submit path does.
            rootView.findViewById(R.id.btn_resend_otp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestOtp(encircleMobNumber.getText().toString(), false, encircleMobNumberLayout);
                }
            });
        }

        /**
         * Opens the dialer with the number filled in. ACTION_DIAL does not place the call, and any
         * exception from startActivity, such as no dialer app, is logged instead of thrown.
         */
        private void dialNumber(String phoneNumber) {

            if (AppUtils.isActivityAlive(fragmentActivity)) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber));

                try {
                    fragmentActivity.startActivity(intent);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }

        /**
         * Rebuilds the container from the content list: one inflated item per entry, each with an
         * optional title, body text and image. A null list, a dead activity or a missing container
         * leaves the container as it was.
         */
        private void populateContent(LinearLayout lytContainer, ArrayList<ContentModel> mDataList) {

            if (mDataList == null) {
                return;
            }

            if (!AppUtils.isActivityAlive(fragmentActivity)) {
                return;
            }

            if (lytContainer == null) {
                return;
            }

            // Clearing first keeps repeated binds from stacking duplicate items.
            lytContainer.removeAllViews();

            for (ContentModel contentModel : mDataList) {

                // Inflating with no parent means the root's layout_ attributes from the XML are
                // not applied; addView below gives the item the container's default params.
                View layoutContent = fragmentActivity.getLayoutInflater().inflate(R.layout.layout_content, null);

                ImageView imgBanner = layoutContent.findViewById(R.id.img_banner);
                TextView txtTitle = layoutContent.findViewById(R.id.txt_title);
                TextView txtContent = layoutContent.findViewById(R.id.txt_content);

                AppUtils.setDefaultTypeface(txtTitle);
                AppUtils.setDefaultTypeface(txtContent);

                // When an entry has no text model, the title and body keep their inflated
                // visibility instead of being hidden.
                if (contentModel.getText() != null) {

                    if (AppUtils.isNotBlank(contentModel.getText().getTextTitle())) {
                        txtTitle.setVisibility(View.VISIBLE);
                        txtTitle.setText(contentModel.getText().getTextTitle());
                    } else {
                        txtTitle.setVisibility(View.GONE);
                    }

                    if (AppUtils.isNotBlank(contentModel.getText().getTextContent())) {
                        txtContent.setVisibility(View.VISIBLE);
                        txtContent.setText(contentModel.getText().getTextContent());
                    } else {
                        txtContent.setVisibility(View.GONE);
                    }
                }

                // The image is shown only for a URL that passes isValidUrl, sized from the model's
                // width and height in dp; otherwise it is hidden.
                if (contentModel.getImage() != null && AppUtils.isValidUrl(contentModel.getImage().getImage())) {
                    imgBanner.setVisibility(View.VISIBLE);
                    imgBanner.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPx(fragmentActivity, contentModel.getImage().getImageWidth()), AppUtils.dpToPx(fragmentActivity, contentModel.getImage().getImageHeight())));
                    AppUtils.loadImage(imgBanner, contentModel.getImage().getImage(), true);
                } else {
                    imgBanner.setVisibility(View.GONE);
                }

                // A non-blank action param makes the image tappable, and the tap sends that value
                // to dialNumber as a phone number. Without one no click listener is set.
                if ((contentModel.getActionParam() != null) & AppUtils.isNotBlank(contentModel.getActionParam())) {
                    imgBanner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialNumber(contentModel.getActionParam());
                        }
                    });
                }
                lytContainer.addView(layoutContent);
            }
        }

        /**
         * Builds the table row by row from nested lists. Each non-null row becomes a horizontal
         * LinearLayout and each non-null cell a weighted TextView. A null table or a dead activity
         * leaves the container unchanged.
         */
        private void populateTable(LinearLayout lytTableContainer, List<List<TableItemModel>> mTableDataList) {

            if (!AppUtils.isActivityAlive(fragmentActivity)) {
                return;
            }

            if (mTableDataList == null) {
                return;
            }
            // The container is cleared only once the table is known to be non-null, so a null
            // table keeps any earlier rows.
            lytTableContainer.removeAllViews();
            // Marks the first non-null row as the header. Null rows are skipped by continue before
            // the flag is cleared, so for [null, [A,B], [C,D]] the header is [A,B].
            boolean firstRow = true;

            for (List<TableItemModel> tableItemModels : mTableDataList) {
                if (tableItemModels == null) {
                    continue;
                }

                LinearLayout layoutRow = new LinearLayout(fragmentActivity);
                layoutRow.setOrientation(LinearLayout.HORIZONTAL);

                for (TableItemModel tableRowModel : tableItemModels) {

                    if (tableRowModel == null) {
                        continue;
                    }
                    TextView textView = new TextView(fragmentActivity);
                    // Zero width with weight 1 gives each cell an equal share of the row, so a row
                    // of three cells splits into thirds, whatever the text length.
                    LinearLayout.LayoutParams tableLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    int marginPx = AppUtils.dpToPx(fragmentActivity, 0.5f);
                    tableLayoutParams.setMargins(marginPx, marginPx, marginPx, marginPx);
                    int paddingPx = AppUtils.dpToPx(fragmentActivity, 14f);
                    // Header cells get 7dp vertical padding and the light typeface; body cells get
                    // 14dp and the default typeface.
                    if (firstRow) {
                        paddingPx = AppUtils.dpToPx(fragmentActivity, 7f);
                    }
                    textView.setPadding(0, paddingPx, 0, paddingPx);
                    tableLayoutParams.gravity = Gravity.TOP;
                    tableLayoutParams.weight = 1;
                    textView.setLayoutParams(tableLayoutParams);
                    textView.setText(tableRowModel.getText());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.text_color));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragmentActivity.getResources().getDimension(R.dimen.medium_text_size));
                    // Each cell's background comes from its bgColor string. Color.parseColor
                    // throws IllegalArgumentException for text it cannot parse, such as a missing
                    // "#".
                    textView.setBackgroundColor(Color.parseColor(tableRowModel.getBgColor()));

                    if (firstRow) {
                        AppUtils.setLightTypeface(textView);
                    } else {
                        AppUtils.setDefaultTypeface(textView);
                    }
                    layoutRow.addView(textView);
                }
                // Set after the first non-null row, even if all its cells were null, so later rows
                // use body styling.
                firstRow = false;
                lytTableContainer.addView(layoutRow);
            }
        }

        /*
         * Dialogs
         * */
        public void showPolicyDialog(Activity mActivity, List<EncircleLandingPageWidget> mDataList, String widgetToOpen, final Dialog dialogPolicyTerms) {

            // Fills the given dialog with a pager of policy pages and tabs, opens it on the page
            // for widgetToOpen, and sizes it to the visible screen minus margins. It does nothing
            // if the activity is gone or the list is null.
            if (!AppUtils.isActivityAlive(mActivity)) {
                return;
            }

            if (mDataList == null) {
                return;
            }


            // requestWindowFeature must run before setContentView further down; Android throws if
            // a feature is requested after content is set.
            dialogPolicyTerms.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = mActivity.getLayoutInflater().inflate(R.layout.fragment_policy_faq, null);
            final ViewPager policyFaqPager = view.findViewById(R.id.policy_faq_pager);
            Button btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogPolicyTerms.dismiss();
                }
            });
            AppUtils.setButtonTypeface(mActivity, btnClose);
            // The pager gets the same list and order that findWidgetIndex searches, so the index
            // it returns matches a page.
            final EncirclePagerAdapter pagerAdapter = new EncirclePagerAdapter(mActivity, mDataList);
            policyFaqPager.setAdapter(pagerAdapter);

            final TabLayout tabLayout = view.findViewById(R.id.tabs);
            float density = mActivity.getResources().getDisplayMetrics().density;
            // At density 2 or more, or on a tablet, a Material TabLayout is linked to the pager
            // and the strip is hidden. Otherwise, for example a phone at density 1.5, the
            // PagerSlidingTabStrip is used and the TabLayout is hidden.
            if (density >= 2 || AppUtils.isTablet(mActivity)) {

                view.findViewById(R.id.pager_title).setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setupWithViewPager(policyFaqPager);
                TabLayoutPagerBinder tabLayoutPagerBinder = new TabLayoutPagerBinder(tabLayout, policyFaqPager);
                tabLayoutPagerBinder.setScrollEnabled(true);

            } else {
                // In this branch setupWithViewPager is never called, so the TabLayout has no tabs.
                view.findViewById(R.id.tabs).setVisibility(View.GONE);
                final PagerSlidingTabStrip tabs = view.findViewById(R.id.pager_title);
                tabs.setVisibility(View.VISIBLE);

                tabs.setDividerColor(0);
                tabs.setShouldExpand(true);

                // The strip's first child is taken as the LinearLayout holding the tab views, and
                // each child is cast to TextView and given weight 1 so the tabs share the width.
                LinearLayout linearLayout = (LinearLayout) tabs.getChildAt(0);

                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    ((TextView) linearLayout.getChildAt(i)).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }

                tabs.setTextColor(Color.parseColor("#434343"));
                tabs.setTextSize(AppUtils.dpToPx(mActivity, 16f));
                tabs.setViewPager(policyFaqPager);
            }

            // Selection runs twice: the pager is set directly, and the tab is selected after a
            // 100ms delay on a Handler bound to the calling thread's looper.
            int indexToScroll = findWidgetIndex(mDataList, widgetToOpen);
            Handler handler = new Handler();
            int finalIndexToScroll = indexToScroll;
            // Any exception from the delayed lookup is printed and ignored. One example is a null
            // tab when the strip branch left the TabLayout empty; the pager position set below
            // still applies.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        tabLayout.getTabAt(finalIndexToScroll).select();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

            policyFaqPager.setCurrentItem(indexToScroll);
            // The activity window's visible frame, which leaves out areas such as the status bar,
            // is the base for the dialog size.
            Rect displayRectangle = new Rect();
            Window window = mActivity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialogPolicyTerms.setCancelable(true);
            dialogPolicyTerms.setCanceledOnTouchOutside(true);
            dialogPolicyTerms.setContentView(view);
            // The dialog is 50dp narrower and 100dp shorter than the visible frame. With a
            // 1080x1920 frame where those margins are 150 and 300 pixels, the window is 930x1620.
            // setLayout comes after setContentView so the window exists with its content.
            dialogPolicyTerms.getWindow().setLayout(displayRectangle.width() - AppUtils.dpToPx(mActivity, 50f), displayRectangle.height() - AppUtils.dpToPx(mActivity, 100f));
            dialogPolicyTerms.show();
        }
    }
}
