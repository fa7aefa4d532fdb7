/*
 * Confirms a submitted request. One factory passes only a title; the other passes config texts and
 * a policy item. `onCreate` stores the request type in the ViewModel, reads the arguments and adds
 * a title to whichever container is the parent. `onCreateView` shows either the plain title or the
 * config texts, with a clickable part in the success message. `onDestroy` removes the same label.
 */
package com.symelix.android.mvvm.myAccount.view.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Fragments.ScreenTrackingFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.databinding.AccountDetailsBinding;
import com.symelix.android.mvvm.morepage.MorePageHelper;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem;
import com.symelix.android.mvvm.myAccount.model.CommonConfigData;
import com.symelix.android.mvvm.myAccount.view_model.CancelReturnViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class RequestSuccessFragment extends ScreenTrackingFragment {

    private CancelReturnViewModel viewModel;
    private AccountDetailsBinding binding;
    private String title;
    private CommonConfigData configData;
    private Dialog policyDialog;
    private TabMoreOptionItem policyItem;

    /**
     * Only the first occurrence is styled. Callers check `contains` first, because a missing text
     * would give index -1 and an invalid span range. For example, "Read our policy" with "policy"
     * spans 9..15.
     */
    private SpannableString buildClickableText(String fullText, String clickableText, int color, Boolean flag) {
        int index = fullText.indexOf(clickableText);
        int start = index;
        int length = clickableText.length();
        int end = index + length;
        SpannableString spanText = new SpannableString(fullText);

        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // `super` is skipped, so the default link colour and underline are not applied and
                // the ForegroundColorSpan below supplies the colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View p0) {
                // With flag false the text is styled like a link but a tap does nothing.
                if (flag) {
                    showPolicyDialog();
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // color is a resource id resolved through `requireContext`, so this must be called while
        // the fragment is attached.
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanText;
    }

    public static RequestSuccessFragment newInstanceWithData(String requestType, CommonConfigData configData, TabMoreOptionItem policyItem) {
        Bundle args = new Bundle();
        args.putString("request_type", requestType);
        args.putParcelable("request_success_page_data", configData);
        args.putParcelable("request_success_policy_data", policyItem);
        RequestSuccessFragment fragment = new RequestSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RequestSuccessFragment newInstanceWithTitle(String requestType, String title) {
        Bundle args = new Bundle();
        args.putString("request_type", requestType);
        args.putString("request_success_page_title", title);
        RequestSuccessFragment fragment = new RequestSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateFooterVisibility() {
        // request_type must have been set, or `getRequestType` is null here. The comparison
        // ignores case, so either casing of the two HTO types hides headerText.
        boolean flag = viewModel.getRequestType().equalsIgnoreCase("Cancellation request hto") || viewModel.getRequestType().equalsIgnoreCase("Reschedule request hto");
        binding.headerText.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = obtainViewModel(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewModel.setRequestType(arguments.getString("request_type"));
            // Absent keys leave the fields null, and a null configData later selects the
            // title-only layout.
            if (arguments.containsKey("request_success_page_title")) {
                title = arguments.getString("request_success_page_title");
            }
            if (arguments.containsKey("request_success_page_data")) {
                configData = (CommonConfigData) arguments.getParcelable("request_success_page_data");
            }
            if (arguments.containsKey("request_success_policy_data")) {
                policyItem = (TabMoreOptionItem) arguments.getParcelable("request_success_policy_data");
            }
        }
        if (getParentFragment() != null) {
            // Only these two container types receive a title; any other parent gets none.
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                ((MyOrdersContainerFragment) getParentFragment()).addScreenTitle(viewModel.getRequestLabel());
            } else if (getParentFragment() instanceof MyAccountContainerFragment) {
                ((MyAccountContainerFragment) getParentFragment()).addScreenTitle(viewModel.getRequestLabel());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = (AccountDetailsBinding)
                DataBindingUtil.inflate(inflater, R.layout.layout_request_success_page, container, false);
        if (configData == null) {
            binding.setUserName(title);
        } else {
            binding.accountNameText.setText(configData.getSuccessCtaText());
            binding.setUserEmail(configData.getSuccessTitle());
            // `requireNonNull` throws if the message or its clickable part is missing. The
            // `contains` check protects `buildClickableText` from a -1 index.
            if (Objects.requireNonNull(configData.getSuccessMessage()).contains(Objects.requireNonNull(configData.getSuccessMessageClickableContent()))) {
                // This comparison is exact and case-sensitive, unlike the equalsIgnoreCase checks
                // elsewhere. For exchanges the success link is inert and drawn in text_color, and
                // the contact message is appended after a blank line. Its clickable part opens the
                // policy dialog only when present in the message.
                if (Objects.equals(viewModel.getRequestType(), "Exchange request")) {
                    SpannableString spanText = buildClickableText(configData.getSuccessMessage(), configData.getSuccessMessageClickableContent(), R.color.text_color, false);
                    String contactMessage = Objects.requireNonNull(configData.getContactMessage());
                    String contactClickable = configData.getContactMessageClickableContent();
                    CharSequence contactText = contactClickable != null && contactMessage.contains(contactClickable)
                            ? buildClickableText(contactMessage, contactClickable, R.color.app_rate_color, true)
                            : contactMessage;
                    binding.phoneText.setText(TextUtils.concat(spanText, "\n\n", contactText));
                    // Without LinkMovementMethod, ClickableSpan taps are not delivered.
                    binding.phoneText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    binding.phoneText.setText(buildClickableText(configData.getSuccessMessage(), configData.getSuccessMessageClickableContent(), R.color.app_rate_color, true));
                    binding.phoneText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                binding.phoneText.setText(configData.getSuccessMessage());
            }
        }
        binding.setFragment(this);
        // These run after the binding exists because both write to it.
        updateCancelFlag();
        updateFooterVisibility();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof MyOrdersContainerFragment) {
                ((MyOrdersContainerFragment) getParentFragment()).removeScreenTitle(viewModel.getRequestLabel());
            } else if (getParentFragment() instanceof MyAccountContainerFragment) {
                ((MyAccountContainerFragment) getParentFragment()).removeScreenTitle(viewModel.getRequestLabel());
            }
        }
    }

    public void goHome() {
        Map<String, String> details = new HashMap<>();
        // Leaves this screen by opening the home page on the host activity.
        AppUtils.openHomePage(getActivity());
    }

    public void showPolicyDialog() {
        // Any open dialog is closed first, so at most one policy dialog is shown at a time; a new
        // Dialog is created on each call.
        if (policyDialog != null && policyDialog.isShowing()) {
            policyDialog.dismiss();
        }
        policyDialog = new Dialog(getActivity(),
                R.style.CustomDialog);
        MorePageHelper.showPolicyDialog(requireActivity(), policyItem, policyDialog);
    }

    private void updateCancelFlag() {
        // verified is true for the two HTO types and for plain "Cancellation request", all
        // compared ignoring case.
        binding.setVerified(
                viewModel.getRequestType().equalsIgnoreCase("Cancellation request hto")
                        || viewModel.getRequestType().equalsIgnoreCase("Reschedule request hto")
                        || viewModel.getRequestType().equalsIgnoreCase("Cancellation request"));
    }

    private CancelReturnViewModel obtainViewModel(RequestSuccessFragment fragment) {
        return ViewModelProviders.of(fragment).get(CancelReturnViewModel.class);
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        // The page comes from the ViewModel, so it is only valid after `onCreate` has assigned it.
        return viewModel.getSuccessPage();
    }
}
