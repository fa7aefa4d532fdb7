/*
 * Shows a gift questionnaire one step at a time and then opens a gift listing filtered by the
 * answers. onCreateView binds the views, then onViewCreated fetches the steps through Retrofit,
 * and setupSteps feeds them to a StepsAdapter inside a horizontal list that cannot be swiped. The
 * shared state is currentStep, the adapter position on screen, and the progress bar value, which
 * holds one equal share per step reached. Next, Skip and Back read the bar first, then move it by
 * one share and scroll one position. Next on the last step hands the whole questionnaire to
 * GiftListingFragment.
 */
package com.symelix.android.Gifting.steppers;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Gifting.listing.GiftListingFragment;
import com.symelix.android.Interface.SymeLixApi;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.custom_components.recyclerview_animators.adapter.AnimatedAdapter;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftingStepperFragment extends BaseFragment {
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    StepsAdapter adapter;
    Dialog loadingDialog4;
    /**
     * Adapter position of the step on screen; only scrollToStep changes it, by exactly one each
     * time.
     */
    int currentStep = 0;
    /**
     * Progress added per step: the bar maximum divided by the step count in integer math. With the
     * maximum of 99 and 3 steps this is 33, and with 4 steps it is 24, so the bar ends at 96 and
     * not 99.
     */
    int stepProgress = 0;
    StepperData questionnaire;
    /**
     * Kept so the network prompt can call loadSteps again; both failure paths set it.
     */
    RefreshListener retryAction;
    private TextView titleView;
    private RelativeLayout rootLayout;
    private ImageView backButton;
    private ImageView backTopButton;
    private ImageView nextButton;
    private TextView skipButton;

    /**
     * The progress argument is the bar value read before the move. Going back from step 1 to step
     * 0 swaps the bottom back button for the top one, which leaves the screen. The back event is
     * logged with currentStep before rewind lowers it, so it names the step being left.
     */
    private void goBack(int progress) {
        if (currentStep >= 1) {
            if (currentStep == 1) {
                backButton.setVisibility(View.GONE);
                backTopButton.setVisibility(View.VISIBLE);
            }
            trackBack(getContext(), currentStep);
            rewind(progress);
        }
    }

    /**
     * With a connection, shows a progress dialog and fetches the steps asynchronously. Without
     * one, or when the call fails, it shows a network prompt whose retry calls this method again.
     */
    private void loadSteps() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            loadingDialog4 = AppUtils.showProgressDialog(getActivity(), "Please wait ...", loadingDialog4);
            AppConstants.mobileApiRetrofit.create(SymeLixApi.class).getGiftingWizards().enqueue(new Callback<StepperData>() {
                @Override
                public void onResponse(Call<StepperData> call, Response<StepperData> response) {
                    // A response with no body only closes the dialog, so no steps are shown and no
                    // retry is offered.
                    if (response.body() != null) {
                        setupSteps(response.body());
                    }
                    AppUtils.dismissDialog(loadingDialog4);
                }

                @Override
                public void onFailure(Call<StepperData> call, Throwable t) {
                    AppUtils.dismissDialog(loadingDialog4);
                    retryAction = GiftingStepperFragment.this::loadSteps;
                    AppUtils.showNetworkPrompt(getActivity(), retryAction);
                }
            });
        } else {
            retryAction = GiftingStepperFragment.this::loadSteps;
            AppUtils.showNetworkPrompt(getActivity(), retryAction);
        }
    }

    /**
     * Next only advances if the holder at currentStep is laid out and reports an answer. A null or
     * other holder counts as unanswered, so the tap does nothing.
     */
    private boolean isCurrentStepValid() {
        RecyclerView.ViewHolder item = recyclerView.findViewHolderForAdapterPosition(currentStep);
        if (item instanceof StepViewHolder) {
            StepViewHolder holder = (StepViewHolder) item;
            return holder.isAnswered();
        }
        return false;
    }

    private void setupSteps(StepperData data) {
        questionnaire = data;
        // The bar starts at one share, not at zero, for the first step. onBackPressed uses that to
        // tell whether it is on the first step.
        stepProgress = progressBar.getMax()/questionnaire.getWizards().size();
        progressBar.setProgress(stepProgress);
        // The phone number is taken from the first non-empty source: user preferences, then three
        // stored preferences in a fixed order.
        String mobile = UserPreferences.Companion.getInstance().getPhone();
        if (mobile.equalsIgnoreCase("")) {
            mobile = AppUtils.getStoredPref(recyclerView.getContext(), "tahPhoneNumber", "");
        }
        if (mobile.equalsIgnoreCase("")) {
            mobile = AppUtils.getStoredPref(recyclerView.getContext(), "notifyPhoneNumber", "");
        }
        if (mobile.equalsIgnoreCase("")) {
            mobile = AppUtils.getStoredPref(recyclerView.getContext(), "SavedPhoneNumber", "");
        }
        // Removes every "+91" in the string and trims. For example "+91 12345" becomes "12345"
        // before the adapter puts it on the mobile_number step.
        mobile = mobile.replace("+91", "").trim();
        adapter = new StepsAdapter(questionnaire, mobile);
        recyclerView.setLayoutManager(new DHSLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The RecyclerView gets the animated wrapper, while the adapter field keeps the
        // StepsAdapter for getStep lookups in updateSkipButton.
        AnimatedAdapter<StepViewHolder<Question>> dropHeightAdapter = new AnimatedAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(dropHeightAdapter);
        // Sets the skip button for step 0. scrollToStep repeats this on every later move.
        updateSkipButton();
    }

    private void bindViews(View root) {
        progressBar = root.findViewById(R.id.pb_stepper);
        recyclerView = root.findViewById(R.id.recyclerView);
        nextButton = root.findViewById(R.id.iv_next);
        backButton = root.findViewById(R.id.iv_back);
        rootLayout = root.findViewById(R.id.rl_root_sub);
        backTopButton = root.findViewById(R.id.iv_back_top);
        titleView = root.findViewById(R.id.tv_title);
        skipButton = root.findViewById(R.id.tv_skip);
        // All four buttons go to this fragment's onClick, which switches on the view id.
        skipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backTopButton.setOnClickListener(this);

        // The bar stays at zero until setupSteps sets the first share.
        progressBar.setMax(99);
        progressBar.setProgress(0);
        rootLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        titleView.setText("Gifts");
    }

    /**
     * Runs from the delayed skip path in onClick and closes the dialog that onClick opened.
     */
    private void finishSkip(int progress) {
        skipAhead(progress);
        AppUtils.dismissDialog(loadingDialog4);
    }

    private void openListing() {
        Fragment fragment = new GiftListingFragment();
        Bundle bundle = new Bundle();
        // The questionnaire is passed whole, with its option selections and filled answers, under
        // the "gfs_filters" key.
        bundle.putParcelable("gfs_filters", questionnaire);
        fragment.setArguments(bundle);
        AppUtils.addFragment((AppCompatActivity) getActivity(), R.id.container, fragment, GiftListingFragment.class.getSimpleName(), false);
    }

    /**
     * Clears the answer only if the step's holder is currently laid out. Otherwise nothing
     * happens.
     */
    private void clearCurrentStep() {
        RecyclerView.ViewHolder item = recyclerView.findViewHolderForAdapterPosition(currentStep);
        if (item instanceof StepViewHolder) {
            StepViewHolder holder = (StepViewHolder) item;
            holder.clearAnswer();
        }
    }

    private void updateSkipButton() {
        // getStep returns null outside the step range. The button then keeps its current
        // visibility.
        Question step = adapter.getStep(currentStep);
        if (step != null) {
            boolean skippable = step.isSkippable();
            skipButton.setVisibility(skippable? View.VISIBLE: View.GONE);
        }
    }

    /**
     * The step is cleared before advance, so a skipped step carries no answer forward. On the last
     * step advance opens the listing instead of moving on.
     */
    private void skipAhead(int progress) {
        clearCurrentStep();
        advance(progress);
        if (currentStep >= 1) {
            backButton.setVisibility(View.VISIBLE);
            backTopButton.setVisibility(View.GONE);
        }
    }

    /**
     * The logged answer is the step's mobile number if set. Otherwise it is the titles of all
     * selected options, each followed by ", ", so "Red" and "Blue" give "Red, Blue, ". Both the
     * parameter key and the event name take a 1-based suffix, so index 0 becomes "1".
     */
    private void trackAnswer(int index) {
        StringBuilder sb = new StringBuilder();
        Question p = questionnaire.getWizards().get(index);
        String mobileNumber = p.getMobileNumber();
        if (mobileNumber != null) {
            sb = new StringBuilder(mobileNumber);
        } else {
            for (Option option : p.getOptions()) {
                if (option.isSelected()) {
                    sb.append(option.getTitle() + ", ");
                }
            }
        }
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("LDP_GiftAnswer" + (index+1), sb.toString());
        TrackingEvent trackEvent = new TrackingEvent(AnalyticsEvent.LDP_GIFT_Q.getEventName() + (index+1), extraParams);
        AnalyticsTracker.trackEventWithPrefix(getContext(), trackEvent, "LDP");

    }

    /**
     * Logs a skip event carrying the given question title, under the "LDP" prefix.
     */
    public static void trackSkip(Context context, String question) {
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("LDP_GiftQuestion", question);
        TrackingEvent skipEvent = new TrackingEvent(AnalyticsEvent.LDP_GIFT_CLICK_SKIP, extraParams);
        AnalyticsTracker.trackEventWithPrefix(context, skipEvent, "LDP");
    }

    private void scrollToStep(int direction) {
        if (direction == R.id.iv_back) {
            // The pre-decrement and pre-increment update currentStep before scrolling, so the
            // position passed is the new step. Any other id leaves it unchanged but still
            // refreshes the skip button.
            recyclerView.getLayoutManager().scrollToPosition(--currentStep);
        } else if (direction == R.id.iv_next) {
            recyclerView.getLayoutManager().scrollToPosition(++currentStep);
        }
        updateSkipButton();
    }

    private void rewind(int progress) {
        // A bar at zero means no steps are set up, so nothing moves.
        if (progress > 0) {
            progressBar.setProgress(progress - stepProgress);
            scrollToStep(R.id.iv_back);
        }
    }

    /**
     * The cutoff is derived from the step count. Next on any step before the last adds one share
     * and moves on, and Next on the last step opens the listing.
     */
    private void advance(int progress) {
        // With 3 steps and a share of 33, Next on step 0 at progress 33 sets 66 and scrolls to
        // step 1. On step 2 the listing opens and the bar stays where it is.
        if (currentStep < questionnaire.getWizards().size() - 1) {
            progressBar.setProgress(progress + stepProgress);
            scrollToStep(R.id.iv_next);
        } else {
            openListing();
        }
    }

    /**
     * These hooks set up BaseFragment for this screen. They return fixed empty, zero, null or
     * false values and read no state.
     */
    protected String getAnalyticsCategory() {
        return "gift";
    }

    protected int getMenuRes() {
        return 0;
    }

    protected int getToolbarRes() {
        return 0;
    }

    protected int getErrorImageRes() {
        return 0;
    }

    protected int getEmptyImageRes() {
        return 0;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected int getLoadingRes() {
        return 0;
    }

    protected boolean shouldShowBanner() {
        return false;
    }

    protected String getSecondaryTitle() {
        return null;
    }

    protected boolean hasBottomBar() {
        return false;
    }

    protected boolean isRefreshable() {
        return false;
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected String getScreenTitle() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        // The same layout is also inflated directly in onCreateView.
        return R.layout.fragment_gifting_filter_steppers;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_WIZARD_PAGE;
    }

    /**
     * The index is the step being left, because goBack calls this before rewind decrements
     * currentStep. A null entry logs an empty question.
     */
    public void trackBack(Context context, int index) {
        Question p = questionnaire.getWizards().get(index);
        String question = "";
        if (p != null) {
            question = p.getTitle();
        }
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("LDP_GiftQuestion", question);
        TrackingEvent skipEvent = new TrackingEvent(AnalyticsEvent.LP_GIFT_CLICK_BACK, extraParams);
        AnalyticsTracker.trackEventWithPrefix(context, skipEvent, "LDP");
    }

    public void onBackPressed() {
        int progress = progressBar.getProgress();
        // The first step holds exactly one share, so only a larger value means there is a step to
        // return to. With a share of 33, progress 66 steps back and progress 33 leaves the screen.
        if (progress > stepProgress) {
            goBack(progress);
        } else {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onClick(View v) {
        // Read once before the switch. The delayed skip lambda captures this value, not whatever
        // the bar holds a second later.
        int progress = progressBar.getProgress();
        switch (v.getId()) {
            case R.id.iv_next:
                // An unanswered step gives no feedback; the tap is just ignored.
                if (isCurrentStepValid()) {
                    trackAnswer(currentStep);
                    advance(progress);
                }
                // Checked after advance, so moving from step 0 to step 1 already shows the bottom
                // back button.
                if (currentStep >= 1) {
                    backButton.setVisibility(View.VISIBLE);
                    backTopButton.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back_top:
                getFragmentManager().popBackStackImmediate();
                break;
            case R.id.iv_back:
                goBack(progress);
                break;
            case R.id.tv_skip:
                AppUtils.hideKeyboard(getActivity());
                // On API 28 and above the skip runs one second later behind a progress dialog, and
                // finishSkip closes it. Lower levels skip at once.
                if (Build.VERSION.SDK_INT >= 28) {
                    loadingDialog4 = AppUtils.showProgressDialog(getActivity(), "Please wait ...", loadingDialog4);
                    new Handler().postDelayed(() -> finishSkip(progress), 1000L);
                } else {
                    skipAhead(progress);
                }
                break;
            default:
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gifting_filter_steppers, container, false);
        // Views must be bound here, before onViewCreated starts loadSteps, because setupSteps uses
        // progressBar and recyclerView.
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSteps();
    }
}
