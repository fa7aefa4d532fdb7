/*
 * Shows a gift filter questionnaire as a RecyclerView list driven by StepsAdapter, rebuilt from
 * JSON passed in the fragment arguments, and lets the user go back or apply. On apply, each
 * question is checked in order: typed answers by widget type (mobile number, pincode, name), and
 * unskippable choice questions by requiring a selected option. The first failure shows a toast,
 * scrolls to that row and calls isAnswered on its holder. If every question passes, the filters
 * object goes back to the target fragment as an activity result and this fragment pops itself off
 * the back stack.
 */
package com.symelix.android.Gifting.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.Gifting.steppers.Option;
import com.symelix.android.Gifting.steppers.Question;
import com.symelix.android.Gifting.steppers.StepViewHolder;
import com.symelix.android.Gifting.steppers.StepperData;
import com.symelix.android.Gifting.steppers.StepsAdapter;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.custom_components.recyclerview_animators.adapter.AnimatedAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftRefineResultsFragment extends BaseFragment {

    private Toolbar           toolbar;
    private AppCompatImageView backButton;
    private RecyclerView      recyclerView;
    private TextView          applyButton;

    /**
     * Built in onCreate from the arguments; applyFilters reads its questions and hands this same
     * object back to the target fragment.
     */
    private StepperData filters;

    private StepsAdapter filterAdapter;

    protected String getCategoryName() {
        return "gift";
    }

    @Override
    protected String getTitle() {
        return "Gifts";
    }

    protected String getSubtitle() {
        return null;
    }

    protected int getMenuRes() {
        return 0;
    }

    protected int getNavIconRes() {
        return 0;
    }

    protected int getTitleRes() {
        return 0;
    }

    protected int getMenuItemRes() {
        return 0;
    }

    protected boolean showBottomBar() {
        return false;
    }

    protected boolean showSearchBar() {
        return false;
    }

    protected boolean showFilterBar() {
        return false;
    }

    protected boolean showBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.GIFT_REFINE_RESULTS_PAGE;
    }

    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle  bundle = getArguments();
        // The caller is expected to put the StepperData, serialized by Gson, under this argument
        // key.
        String  json   = bundle.getString("gfs_filters_refine");
        Gson    gson   = new Gson();
        filters = gson.fromJson(json, StepperData.class);
    }

    protected HashMap<String, String> getExtraParams() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_refine_results, parent, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so initViews has already set recyclerView and onCreate has
        // already parsed filters; StepsAdapter is kept in a field for applyFilters and shown
        // wrapped in AnimatedAdapter.
        filterAdapter = new StepsAdapter(filters);
        recyclerView.setAdapter(new AnimatedAdapter<>(filterAdapter, recyclerView));
    }

    private void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        backButton = view.findViewById(R.id.iv_back);
        recyclerView = view.findViewById(R.id.recycler_view);
        applyButton = view.findViewById(R.id.tv_apply);
        // The fragment itself handles both clicks; onClick routes these two ids and passes any
        // other id to BaseFragment.
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeScreen();
                break;
            case R.id.tv_apply:
                applyFilters();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void applyFilters() {
        // Stays -1 when every question passes; otherwise it holds the index of the first failing
        // question, because each failure breaks out of the loop.
        int invalidPosition = -1;
        ArrayList<Question> answers = filters.getWizards();
        for (int index = 0; index < answers.size(); index++) {
            Question question = answers.get(index);
            // The typed text for all three widget types comes from getMobileNumber(); a null value
            // sends the question to the option-selection check further down.
            String mobileNumber = question.getMobileNumber();

            if (mobileNumber != null) {
                if ("mobile_number".equals(question.getWidgetType())) {
                    // Blank input is an error only when the question cannot be skipped, while
                    // non-blank input must pass the format check.
                    if (AppUtils.isNotBlank(mobileNumber)) {
                        if (!AppUtils.isPhoneNumber(mobileNumber)) {
                            invalidPosition = index;
                            Toast.makeText(getContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    } else if (!question.isSkippable()) {
                        invalidPosition = index;
                        Toast.makeText(getContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else if ("pincode".equals(question.getWidgetType())) {
                    if (AppUtils.isNotBlank(mobileNumber)) {
                        if (!AppUtils.isValidPincode(mobileNumber)) {
                            invalidPosition = index;
                            Toast.makeText(getContext(), "Please enter a valid pincode", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Saved as soon as this pincode passes, before later questions are
                        // checked, so it stays stored even if a later question fails.
                        savePincode(mobileNumber);
                    } else if (!question.isSkippable()) {
                        invalidPosition = index;
                        Toast.makeText(getContext(), "Please enter a valid pincode", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else if ("name".equals(question.getWidgetType())) {
                    if (AppUtils.isNotBlank(mobileNumber)) {
                        if (!AppUtils.isValidName(mobileNumber)) {
                            invalidPosition = index;
                            Toast.makeText(getContext(), "Please enter a valid name", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // When the question's answer is "mother" in any letter case, the recipient
                        // becomes an empty string instead of the typed name.
                        if (!question.getAnswer().equalsIgnoreCase("mother"))
                            filterAdapter.onRecipientChanged(mobileNumber);
                        else
                            filterAdapter.onRecipientChanged("");
                    } else if (!question.isSkippable()) {
                        invalidPosition = index;
                        Toast.makeText(getContext(), "Please enter a valid name", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            } else if (!question.isSkippable()) {
                // An unskippable choice question passes only if at least one option is selected;
                // null options count as nothing selected.
                List<Option> options = question.getOptions();
                boolean selected = false;
                if (options != null) {
                    for (Option option : options) {
                        if (option.isSelected()) {
                            selected = true;
                            break;
                        }
                    }
                }

                if (!selected) {
                    invalidPosition = index;
                    Toast.makeText(getContext(), "Please select an option to continue", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }

        if (invalidPosition != -1) {
            // Example: if question 3 fails, the list scrolls toward row 3;
            // findViewHolderForAdapterPosition returns null when that row is not laid out, and
            // then isAnswered is not called.
            recyclerView.smoothScrollToPosition(invalidPosition);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(invalidPosition);
            if (viewHolder instanceof StepViewHolder) {
                ((StepViewHolder) viewHolder).isAnswered();
            }
        } else {
            Intent data = new Intent();
            // The result goes straight to the target fragment's onActivityResult with RESULT_OK,
            // using the request code it was given, and the screen then closes.
            data.putExtra("gfs_filters", filters);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            closeScreen();
        }
    }

    private void closeScreen() {
        // Hides the keyboard first, then pops the back stack synchronously, which removes this
        // fragment.
        AppUtils.hideKeyboard(getActivity());
        getFragmentManager().popBackStackImmediate();
    }

    private void savePincode(String pincode) {
        // Skipped when the fragment has no Context, because the preference calls below need one.
        if (getContext() == null)
            return;
        //user is changing pincode, clear InventoryIds and InventoryNames from preference
        if (!pincode.equals(AppUtils.getPincode(getContext()))) {
            AppUtils.saveStringPref(getContext(), "storeListingInventoryIds", null);
            AppUtils.saveStringPref(getContext(), "storeListingInventoryName", null);
        }
        // The new value is written whether or not it changed; only the two inventory entries above
        // depend on a change.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("pincode", pincode).apply();
        sharedPreferences.edit().putString("pincode", pincode).apply();
        sharedPreferences.edit().putString("pincode", pincode).apply();
        // The same pincode is also stored as "locationPincode" in "SymelixPrefs", opened with
        // MODE_PRIVATE.
        sharedPreferences.edit().putString("locationPincode", pincode).apply();
    }

}
