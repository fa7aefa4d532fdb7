/*
 * Lets the user check a pincode, either in the inline input or in a PincodeDialogFragment, and
 * builds the screen from the two-day-delivery API reply. submitPincode validates the inline text,
 * while the dialog callback onPincodeSubmitted skips that step; both go through checkPincode.
 * checkPincode shows the progress layout, calls ApiRequests.fetchTwoDaysDelivery and, on success,
 * fills the availability block and the category grid, saves the pincode and starts a follow-up
 * fetchTahCart or fetchTahSubcity. The fields pincodeChecked, pincodeValid and decorationAdded
 * carry state between checks: whether the check button was clicked, whether a reply has shown
 * categories, and whether grid spacing was added.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.DialogFragments.PincodeDialogFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.GridSpacingItemDecoration;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.adapter.LandingCategoryAdapter;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.NewHomePageModel.Text_Banners;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.TahSubCityModel;
import com.symelix.android.models.UserModel.TwoDayDeliveryCategories;
import com.symelix.android.models.UserModel.TwoDaysDeliveryModel;
import com.symelix.android.models.cartModel.StatusModel;
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import com.symelix.android.mvvm.tah.landing.view.fragments.LandingFragment;
import com.symelix.android.mvvm.util.NavigationUtils;
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen where the user checks a pincode for two-day delivery. It then shows eligibility messages,
 * a two-column category grid and an optional footer banner. The checked pincode is stored in
 * "SymelixPrefs" under "pincode", so the next visit checks it again automatically.
 */
public class TwoDayDeliveryFragment extends BaseFragment implements PincodeDialogFragment.PincodeCallback {

    /**
     * The view fields are assigned in bindViews and stay null until onViewCreated has run.
     */
    private TextView checkPincodeButton, changePincodeText, statusText1, statusText2, failureStatusText, titleText;
    private EditText pincodeInput;
    private RecyclerView trendiCategoriesRecycler;
    private RelativeLayout progressLayout, categoryContainer, availabilityLayout, successStatusLayout, failureStatusLayout;
    private LinearLayout checkPincodeLayout;
    private TextView enteredPincodeText, trendiCategoryHeader, availabilityText;
    ProgressBar progressBar;
    /**
     * Set to true on the first check-button click, whether it comes from the user, the Done key or
     * the automatic click for a stored pincode. While it is false, onResume raises the keyboard.
     */
    private boolean pincodeChecked;
    /**
     * Holds the dialog most recently opened by showPincodeDialog. checkPincode dismisses it after
     * a dialog-started reply, and its 422 branch calls showInvalidPincodeError on it.
     */
    private PincodeDialogFragment pincodeDialog;
    /**
     * Keeps showCategories from adding a second GridSpacingItemDecoration when a later pincode is
     * checked, which would stack the spacing.
     */
    private boolean decorationAdded;
    /**
     * Captured in onCreateView. getTrackingParams, the invalid-pincode toast and fetchTahSubcity
     * use this field rather than calling getActivity() again.
     */
    FragmentActivity activity;
    /**
     * Becomes true after the first reply that carries categories and is never reset. onError uses
     * it to decide where a 422 is shown.
     */
    Boolean pincodeValid = false;
    int counter = 0;
    /**
     * Opened in onCreateView on the same "SymelixPrefs" file that bindViews reads and checkPincode
     * writes.
     */
    SharedPreferences prefs;
    private ImageView bannerImg;

    /**
     * Screen configuration: top bar and back navigation are on, the toolbar and bottom navigation
     * are off, and the screen is tracked.
     */
    protected boolean hasToolbar() {
        return false;
    }

    protected boolean hasTopBar() {
        return true;
    }

    protected boolean hasBottomNav() {
        return false;
    }

    protected boolean isTracked() {
        return true;
    }

    @Nullable
    protected String getSubtitle() {
        return null;
    }

    protected String getFragmentName() {
        return "TwoDayDeliveryFragment";
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two_days_delivery;
    }

    protected String getSearchHint() {
        return null;
    }

    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.my;
    }

    @Nullable
    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.TwoDayDelivery;
    }

    /**
     * A value of 0 supplies no string resource for the title, subtitle or header, since 0 is never
     * a valid Android resource id.
     */
    protected int getTitleResId() {
        return 0;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getHeaderResId() {
        return 0;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Reads the activity field, so it must not run before onCreateView. The currency key is stored
     * with a null value, which HashMap accepts.
     */
    protected HashMap<String, String> getTrackingParams() {
        HashMap<String, String> screenProperty = new HashMap<>();

        screenProperty.put("CurrentPage", "TwoDayDelivery");
        screenProperty.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);

        return screenProperty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before super.onCreateView so the field and prefs are set before onViewCreated
        // and any click or network callback runs.
        activity = getActivity();
        prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Before any check, the keyboard is requested for the pincode field after 200 ms; flag 1
        // is InputMethodManager.SHOW_IMPLICIT. The runnable checks getActivity() again because the
        // fragment can be detached during the delay.
        if (!pincodeChecked) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity currentActivity = getActivity();
                    if (currentActivity == null) {
                        return;
                    }
                    ((InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(pincodeInput, 1);
                }
            }, 200);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first because it assigns pincodeInput. A stored pincode can trigger a
        // check inside bindViews, before this watcher is attached.
        bindViews(view);
        addPincodeTextWatcher();
    }

    private void addPincodeTextWatcher() {
        pincodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Any edit restores the normal text and hint colours, undoing the error colour set by
            // submitPincode or by a 422 in checkPincode. This assumes the fragment is still
            // attached, because getActivity() is passed straight to ContextCompat.
            @Override
            public void afterTextChanged(Editable editable) {

                pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                pincodeInput.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
            }
        });
    }

    private void bindViews(View view) {
        progressLayout = view.findViewById(R.id.lyt_progress);
        progressBar = view.findViewById(R.id.progress_bar);
        titleText = view.findViewById(R.id.txt_title);
        checkPincodeButton = view.findViewById(R.id.btn_check_pincode);
        changePincodeText = view.findViewById(R.id.txt_change_pincode);
        pincodeInput = view.findViewById(R.id.et_pincode);
        enteredPincodeText = view.findViewById(R.id.txt_entered_pincode);
        statusText1 = view.findViewById(R.id.txt_status_1);
        statusText2 = view.findViewById(R.id.txt_status_2);
        failureStatusText = view.findViewById(R.id.txt_failure_status);
        availabilityLayout = view.findViewById(R.id.lyt_pincode_availability);
        successStatusLayout = view.findViewById(R.id.lyt_success_status);
        failureStatusLayout = view.findViewById(R.id.lyt_failure_status);
        checkPincodeLayout = view.findViewById(R.id.lyt_check_pincode);
        categoryContainer = view.findViewById(R.id.lyt_category_container);
        trendiCategoriesRecycler = view.findViewById(R.id.rv_trendi_categories);
        bannerImg = view.findViewById(R.id.footer_image_view);
        trendiCategoryHeader = view.findViewById(R.id.tv_trendi_category_header);
        availabilityText = view.findViewById(R.id.lbl_availability);

        TextView yourPincodeText = view.findViewById(R.id.lbl_your_pincode);
        AppUtils.setLightTypeface(yourPincodeText);

        // The progress overlay and the category block start hidden; checkPincode and
        // showCategories make them visible.
        progressLayout.setVisibility(View.GONE);
        AppUtils.setMediumTypeface(titleText);
        categoryContainer.setVisibility(View.GONE);

        // The fragment itself is the click listener, and onClick routes both ids.
        checkPincodeButton.setOnClickListener(this);
        changePincodeText.setOnClickListener(this);
        // Sets a phone-style keypad on the input without changing how the text itself is handled.
        pincodeInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        pincodeInput.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);

        // A stored pincode that passes AppUtils.isValidPincode is filled in, with the cursor at
        // its end, and checked at once through the button's click path. That path also sets
        // pincodeChecked, so onResume does not raise the keyboard. If no pincode is stored, or the
        // stored one fails validation, the input is left as it is.
        String defaultPincode = (getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)).getString("pincode", "");
        if (AppUtils.isValidPincode(defaultPincode)) {
            pincodeInput.setText(defaultPincode);
            pincodeInput.setSelection(pincodeInput.getText().length());
            // performClick runs onClick synchronously, which leads to submitPincode and then
            // checkPincode, all while onViewCreated is still in progress.
            checkPincodeButton.performClick();
        }

        pincodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 6 is EditorInfo.IME_ACTION_DONE, the action labelled "DONE" above. It
                // runs the same check as the button, and returning true consumes the key so the
                // default action is skipped.
                if (actionId == 6) {
                    checkPincodeButton.performClick();
                    return true;
                }
                return false;
            }
        });

        AppUtils.setMediumTypeface(titleText);
    }

    @Override
    public void onClick(View view) {

        // pincodeChecked is set even when the pincode is invalid or the request later fails, so
        // only the first click affects onResume.
        int id = view.getId();
        if (id == R.id.btn_check_pincode) {
            submitPincode();
            pincodeChecked = true;
        } else if (id == R.id.txt_change_pincode) {
            showPincodeDialog();
        } else {
            // Any other clicked view is passed on to BaseFragment.
            super.onClick(view);
        }
    }

    /**
     * Dialog path: it skips isValidPincode and passes fromDialog=true, so checkPincode closes the
     * dialog and the overlay after a success or a non-422 error.
     */
    public void onPincodeSubmitted(String pincode) {
        checkPincode(pincode, true);
    }

    /**
     * Dialog dismissal callback: hides the host overlay when the host is a CLBaseActivity, then
     * hides the keyboard after 200 ms.
     */
    public void onDismissed() {

        if (getActivity() instanceof CLBaseActivity) {
            ((CLBaseActivity) getActivity()).getOverlayLayout().setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.hideKeyboard(getActivity());

            }
        }, 200);
    }

    private void showPincodeDialog() {

        Activity activity = getActivity();
        // If the activity is gone, it returns before tracking the change event or showing
        // anything.
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        TrackingEvent trackingEvent = new TrackingEvent(AnalyticsEvent.LDP_48hrsPincodeChange, null);
        AnalyticsTracker.trackEventWithPrefix(getActivity(), trackingEvent, null);

        // The overlay shown here is hidden again by onDismissed or by the dialog branches in
        // checkPincode.
        if (getActivity() instanceof CLBaseActivity) {
            ((CLBaseActivity) getActivity()).getOverlayLayout().setVisibility(View.VISIBLE);
        }
        // The dialog is shown through the framework FragmentManager and an
        // android.app.FragmentTransaction. Because of addToBackStack, Back removes the dialog.
        android.app.FragmentManager fragMgr = activity.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragMgr.beginTransaction();
        fragmentTransaction.addToBackStack(null);
        pincodeDialog = new PincodeDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("title", "Check Availabilty");
        // The callback is set before show so that onPincodeSubmitted and onDismissed reach this
        // fragment.
        pincodeDialog.setCallback(this);
        pincodeDialog.setArguments(extras);
        pincodeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PincodeDialog);
        pincodeDialog.show(fragmentTransaction, "dialog");
    }

    /**
     * Replaces the input block with the result block and shows the checked pincode. An eligible
     * reply fills both success texts. Otherwise only the failure text gets message1, and message2
     * is not shown. showCategories then chooses which status layout is visible.
     */
    private void showAvailability(String pincode, String message1, String message2, boolean pincodeEligibility) {
        availabilityLayout.setVisibility(View.VISIBLE);
        checkPincodeLayout.setVisibility(View.GONE);
        enteredPincodeText.setText(pincode);

        if (pincodeEligibility) {
            statusText1.setText(message1);
            statusText2.setText(message2);
        } else {
            failureStatusText.setText(message1);
        }
    }

    /**
     * categories must be non-null because getCategoryList() is called before the alive check;
     * checkPincode only calls this after a null check. Grid spacing is 4 dp, converted by
     * AppUtils.dpToPx.
     */
    private void showCategories(TwoDayDeliveryCategories categories, boolean pincodeEligibility) {
        int spacing;
        final FragmentActivity activity = getActivity();
        ArrayList<Text_Banners> texBannerList = categories.getCategoryList();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        titleText.setText(categories.getPageTitle());

        categoryContainer.setVisibility(View.VISIBLE);
        AppUtils.setDefaultTypeface(trendiCategoryHeader);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);

        spacing = AppUtils.dpToPx(activity, 4);

        trendiCategoryHeader.setText(categories.getCategoryTitle());

        if (pincodeEligibility) {
            successStatusLayout.setVisibility(View.VISIBLE);
            failureStatusLayout.setVisibility(View.GONE);
        } else {
            successStatusLayout.setVisibility(View.GONE);
            failureStatusLayout.setVisibility(View.VISIBLE);
        }

        // Only the first footer banner is taken out. It is removed from texBannerList before the
        // adapter is built, so it appears as the footer image and not as a grid cell.
        final Text_Banners footerBanner = findFooterBanner(texBannerList);

        if (footerBanner != null) {

            texBannerList.remove(footerBanner);

            // The width is the screen width minus 10 dp, and the height keeps the image's aspect
            // ratio. Example: on a 1080 px screen where dpToPx(10) returns 30, the width is 1050;
            // a 400-wide, 800-high image gives a ratio of 2.0 and a height of 2100. The float cast
            // avoids integer division. A bg width of 0 makes the ratio Infinity or NaN, which the
            // int cast turns into Integer.MAX_VALUE or 0.
            int width = AppUtils.getScreenWidth(activity) - AppUtils.dpToPx(activity, 10);

            float widthRatio = (float) footerBanner.getBgImgHeight() / footerBanner.getBgImgWidth();
            int height = (int) (widthRatio * width);

            bannerImg.getLayoutParams().height = height;
            bannerImg.getLayoutParams().width = width;

            // These new params replace the ones adjusted just above: the width becomes
            // MATCH_PARENT and only the computed height is kept. The margins are 2 dp on the left,
            // top and right and 9 dp at the bottom.
            ViewGroup.MarginLayoutParams marginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            marginParams.setMargins(AppUtils.dpToPx(activity, 2), AppUtils.dpToPx(activity, 2), AppUtils.dpToPx(activity, 2), AppUtils.dpToPx(activity, 9));
            bannerImg.setLayoutParams(marginParams);
            bannerImg.setVisibility(View.VISIBLE);
            // A tap opens the banner's target and tracks a category click under the banner's
            // title.
            bannerImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBanner(activity, footerBanner);

                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("CategoryName", footerBanner.getTitle());
                    TrackingEvent trackingEvent = new TrackingEvent(AnalyticsEvent.LDP_48Hrs_CategoryClick, properties);
                    AnalyticsTracker.trackEventWithPrefix(activity, trackingEvent, null);
                }
            });
            AppUtils.loadImage(bannerImg, footerBanner.getBgImg(), true);
        } else {
            bannerImg.setVisibility(View.GONE);
        }

        // The decoration is added only once per fragment instance. The layout manager and the
        // adapter are replaced on every call, so a new pincode fully replaces the previous grid.
        if (!decorationAdded) {
            trendiCategoriesRecycler.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false, 0));
        }
        decorationAdded = true;
        trendiCategoriesRecycler.setLayoutManager(gridLayoutManager);
        LandingCategoryAdapter landingCategoryAdapter = new LandingCategoryAdapter(activity, texBannerList, false, false);
        trendiCategoriesRecycler.setAdapter(landingCategoryAdapter);
    }

    /**
     * Returns the first banner whose view type equals "footer" ignoring case, or null when none
     * matches. Null entries and entries with a null view type are skipped.
     */
    private Text_Banners findFooterBanner(ArrayList<Text_Banners> texBannerList) {
        for (Text_Banners banner : texBannerList) {
            if (banner != null) {
                if (banner.getViewType() != null) {
                    if (banner.getViewType().equalsIgnoreCase("footer")) {
                        return banner;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Routes by banner title: each known title opens a fixed landing fragment in R.id.container
     * with slide-up animations. Any other title opens a listing built from the banner's title,
     * params and filter key, together with the "fast_delivery" string.
     */
    private void openBanner(FragmentActivity activity, Text_Banners banner) {
        if (!AppUtils.isActivityAlive(activity) || banner == null) {
            return;
        }
        switch (banner.getTitle()) {

            case "emi":
                openEmiLanding(activity);
                break;
            case "store":
                AppUtils.replaceFragmentWithTransition(activity, R.id.container, new VisitOurStoreMainFragment(), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0,
                        null);
                break;
            // Both titles open the same LandingFragment.
            case "tah":
            case "tryathome":
                AppUtils.replaceFragmentWithTransition(activity, R.id.container, new LandingFragment(), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0,
                        null);
                break;
            case "gift":
                AppUtils.replaceFragmentWithTransition(activity, R.id.container, new GiftLandingFragment(), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                break;
            case "earring":
                AppUtils.replaceFragmentWithTransition(activity, R.id.container, new EarringsLandingPageFragment(), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
                break;
            default:
                NavigationUtils.openListingFragment(activity.getSupportFragmentManager(), R.id.container, banner.getTitle(), banner.getParams(), banner.getFilterKey(),
                        "", "fast_delivery", null, false);
                break;
        }
    }

    public void openEmiLanding(FragmentActivity activity) {
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, new EmiLandingFragment(), R.anim.slide_in_up, R.anim.slide_out_up, 0, 0, null);
    }

    /**
     * The check event is tracked and the keyboard hidden before validation, so every press is
     * counted, valid or not. An invalid pincode gets a toast, the error colour on the text and
     * hint, and a shake; the text watcher restores the colour on the next edit.
     */
    private void submitPincode() {
        String pincode = pincodeInput.getText().toString();

        TrackingEvent trackingEvent = new TrackingEvent(AnalyticsEvent.LDP_48hrsPincodeCheck, null);
        AnalyticsTracker.trackEventWithPrefix(getActivity(), trackingEvent, null);
        AppUtils.hideKeyboardFromView(pincodeInput, getActivity());
        if (AppUtils.isValidPincode(pincode)) {
            checkPincode(pincode, false);
        } else {
            AppUtils.showShortToast("Please enter a valid pincode", activity);
            pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            pincodeInput.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            YoYo.with(Techniques.Shake).playOn(pincodeInput);
        }
    }


    /**
     * Returns without any feedback if the activity is gone or the pincode is blank, so the
     * progress overlay is never shown in those cases.
     */
    private void checkPincode(final String pincode, final boolean fromDialog) {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        if (!AppUtils.isNotBlank(pincode)) {
            return;
        }

        if (progressLayout != null && AppUtils.isActivityAlive(activity)) {
            progressLayout.setVisibility(View.VISIBLE);
        }

        if (NetworkUtils.isNetworkAvailable(activity)) {
            // The fragment is captured so that fetchTahCart can run its isFragmentUnavailable
            // checks against it.
            final Fragment fragment = this;
            ApiRequests.fetchTwoDaysDelivery(new ApiRequests.ResponseCallback<TwoDaysDeliveryModel>() {
                @Override
                public void onFailure(Throwable t) {
                    // A transport failure only shows a toast and hides progress; a dialog-started
                    // check leaves the dialog and the overlay open.
                    AppUtils.showShortToast("Something went wrong. Please try again.", TwoDayDeliveryFragment.this.getContext());
                    if (progressLayout != null && AppUtils.isActivityAlive(activity)) {
                        progressLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(Response<TwoDaysDeliveryModel> response) {
                    // Progress is hidden first. Then, if a tahCartId is stored, the cart is
                    // refreshed; otherwise the subcity is fetched. Both run before the body is
                    // read.
                    if (progressLayout != null && AppUtils.isActivityAlive(activity))
                        progressLayout.setVisibility(View.GONE);
                    if (AppUtils.isNotBlank(AppUtils.getStoredPref(activity, "tahCartId", null))) {
                        fetchTahCart(fragment, activity, pincode);
                    } else {
                        fetchTahSubcity(pincode);
                    }
                    // The body and its pincode eligibility are read without null checks, so a
                    // success reply must carry both.
                    TwoDaysDeliveryModel twoDaysDeliveryModel = response.body();
                    StatusModel statusModel = twoDaysDeliveryModel.getPincodeEligibility();
                    HashMap<String, Object> property = new HashMap<>();
                    if (statusModel.code) {
                        property.put("Eligible", "Yes");
                    } else {
                        property.put("Eligible", "No");
                    }

                    TrackingEvent trackingEvent = new TrackingEvent(AnalyticsEvent.LDP_48hrsEligibility, property);
                    AnalyticsTracker.trackEventWithPrefix(getActivity(), trackingEvent, null);
                    // Without categories, the availability block and the grid stay unchanged and
                    // pincodeValid is not set, but the pincode is still saved and the dialog still
                    // closes.
                    if (twoDaysDeliveryModel.getCategories() != null) {
                        TwoDayDeliveryCategories categories = twoDaysDeliveryModel.getCategories();

                        showAvailability(pincode, categories.getMessage1(),
                                categories.getMessage2(), statusModel.code);
                        showCategories(categories, statusModel.code);
                        availabilityText.setVisibility(View.GONE);
                        pincodeValid = true;
                    }

                    if (AppUtils.isActivityAlive(activity)) {
                        // Saved so that bindViews fills in and checks this pincode on the next
                        // visit.
                        activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE).edit().putString("pincode", pincode).apply();
                    }

                    // For dialog-started checks: dismiss the dialog, hide the overlay, then hide
                    // the keyboard after 200 ms.
                    if (fromDialog) {
                        if (pincodeDialog != null) {
                            pincodeDialog.dismiss();
                        }

                        if (getActivity() instanceof CLBaseActivity) {
                            ((CLBaseActivity) getActivity()).getOverlayLayout().setVisibility(View.GONE);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(getActivity());

                            }
                        }, 200);

                    }
                }

                @Override
                public void onError(Response response, Call call) {
                    int statusCode = 0;
                    // Progress is hidden before the alive check; everything after it needs a live
                    // activity.
                    if (progressLayout != null && AppUtils.isActivityAlive(activity)) {
                        progressLayout.setVisibility(View.GONE);
                    }
                    if (!AppUtils.isActivityAlive(getActivity())) {
                        return;
                    }
                    statusCode = response.code();

                    // A 422 response is treated as a rejected pincode. Before any successful check,
                    // or when the check did not come from the dialog, the error shows on the inline
                    // input. Otherwise it shows on the dialog.
                    if (statusCode == 422) {
                        if (!pincodeValid || !fromDialog) {
                            AppUtils.showShortToast("Please enter a valid pincode", TwoDayDeliveryFragment.this.getContext());

                            pincodeInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
                            YoYo.with(Techniques.Shake).playOn(pincodeInput);
                        } else {
                            // The dialog is not dismissed in this branch, and the error is
                            // reported through it instead of the inline input.
                            pincodeDialog.showInvalidPincodeError();
                        }
                    } else {
                        // Any other error code shows a generic toast and, for dialog-started
                        // checks, closes the dialog in the same way as a success.
                        AppUtils.showShortToast("Something went wrong. Please try again.", TwoDayDeliveryFragment.this.getContext());
                        if (fromDialog) {
                            if (pincodeDialog != null) {
                                pincodeDialog.dismiss();
                            }

                            if (getActivity() instanceof CLBaseActivity) {
                                ((CLBaseActivity) getActivity()).getOverlayLayout().setVisibility(View.GONE);
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AppUtils.hideKeyboard(getActivity());

                                }
                            }, 200);

                        }
                    }


                }
            }, pincode);

        } else {
            // When offline, the network prompt retries the same call with the same pincode and
            // source.
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    checkPincode(pincode, fromDialog);
                }
            });
        }
    }

    /**
     * Refreshes the stored cart state for the stored tahCartId and this pincode. It returns early,
     * both here and in every callback, when the fragment is no longer usable, and it retries
     * through the network prompt when offline.
     */
    private void fetchTahCart(final Fragment fragment, final Activity activity, final String pincode) {
        if(AppUtils.isFragmentUnavailable(activity, fragment)) {
            return;
        }
        if(NetworkUtils.isNetworkAvailable(activity)) {

            ApiRequests.fetchTahCart(new ApiRequests.ResponseCallback<TahCartModel>() {
                @Override
                public void onError(Response<TahCartModel> response, Call call) {
                    if(AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                    // The error text comes from the response's error body.
                    AppUtils.showShortToast(AppUtils.extractErrorMessage(activity, response.errorBody()), TwoDayDeliveryFragment.this.getContext());
                }

                @Override
                public void onSuccess(Response<TahCartModel> response) {
                    if(AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }

                    TahCartModel tahCartResponse = response.body();
                    if(tahCartResponse != null && tahCartResponse.getTahPopupInfo() != null) {
                        if(tahCartResponse.getTahPopupInfo().getCustomerInfo() != null) {
                            // When the cart's customer pincode differs from AppUtils.getPincode,
                            // the stored storeListingInventoryIds and storeListingInventoryName
                            // are cleared before the cart's pincode overwrites the stored
                            // "pincode".
                            if(!tahCartResponse.getTahPopupInfo().getCustomerInfo().getPincode().equals(AppUtils.getPincode(TwoDayDeliveryFragment.this.getContext()))) {
                                AppUtils.saveStringPref(TwoDayDeliveryFragment.this.getContext(), "storeListingInventoryIds", null);
                                AppUtils.saveStringPref(TwoDayDeliveryFragment.this.getContext(), "storeListingInventoryName", null);
                            }
                            AppUtils.saveStringPref(activity, "pincode", tahCartResponse.getTahPopupInfo().getCustomerInfo().getPincode());
                            // The cart count is the size of the product list. It is stored under
                            // "tahCartCount" and pushed to the activity, which must be a
                            // CLBaseActivity.
                            int cartCount = tahCartResponse.getTahPopupInfo().getTahProductList().size();
                            AppUtils.saveIntPref(activity, "tahCartCount", cartCount);
                            ((CLBaseActivity) activity).setTahCartCount(cartCount);
                        }
                        // The subcity is stored under both "tahSubcity" and "city", even when
                        // customer info is null.
                        AppUtils.saveStringPref(activity, "tahSubcity", tahCartResponse.getTahPopupInfo().getSubcity());
                        AppUtils.saveStringPref(activity, "city", tahCartResponse.getTahPopupInfo().getSubcity());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    // A transport failure leaves all stored values unchanged.
                    if(AppUtils.isFragmentUnavailable(activity, fragment)) {
                        return;
                    }
                }
            }, AppUtils.getStoredPref(activity, "tahCartId", null), pincode);
        } else {
            AppUtils.showNetworkPrompt((FragmentActivity) activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahCart(fragment, activity, pincode);
                }
            });
        }
    }

    /**
     * Uses the activity field captured in onCreateView. On success, a non-null subcity is stored
     * under both "tahSubcity" and "city".
     */
    private void fetchTahSubcity(final String pincode) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ApiRequests.fetchTahSubCities(new ApiRequests.ResponseCallback<TahSubCityModel>() {
                @Override
                public void onSuccess(Response<TahSubCityModel> response) {
                    if(!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                    TahSubCityModel tahSubCityModel = response.body();
                    if(tahSubCityModel.subcity != null) {
                        AppUtils.saveStringPref(activity, "tahSubcity", tahSubCityModel.subcity);
                    }
                    if (tahSubCityModel.subcity != null) {
                        AppUtils.saveStringPref(activity, "city", tahSubCityModel.subcity);
                    }
                }

                @Override
                public void onError(Response<TahSubCityModel> response, Call call) {
                    // An error clears "tahSubcity", even if the activity is gone, and leaves
                    // "city" unchanged.
                    AppUtils.saveStringPref(activity, "tahSubcity", null);
                    if(!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    // A transport failure changes no stored values.
                    if(!AppUtils.isActivityAlive(activity)) {
                        return;
                    }
                }
            }, pincode);
        } else {
            AppUtils.showNetworkPrompt(activity, new RefreshListener() {
                @Override
                public void onRefresh() {
                    fetchTahSubcity(pincode);
                }
            });
        }
    }
}
