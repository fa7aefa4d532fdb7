/*
 * Sends a wishlist item as a hint to another person's email. onCreateView reads the hint model and
 * an optional SKU from the arguments. onViewCreated binds the form and fills its title and
 * subtitle from the model's form map. A tap on send runs sendHint, which validates the four name
 * and email fields, posts them through ApiRequests.dropAHint and closes the page once the server
 * accepts.
 */
package com.symelix.android.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.DropAHintPostDataCallbackModel;
import com.symelix.android.models.MyWishlistModel.DropAHintModel;

import java.util.HashMap;

/**
 * Drop a hint for a wishlist item: the sender names someone, and the item (the "DropAHintModel"
 * and "DropAHintSKU" arguments) is sent to that person's email with the sender's message. The
 * title and subtitle come from the model's form texts.
 */
public class DropAHintFragment extends BaseFragment {

    /**
     * These views are bound in onViewCreated and are null before it runs.
     */
    TextView titleView, subtitleView;
    EditText senderName, senderEmail, receiverName, receiverEmail, messageField;
    Button sendButton;
    Activity activity;
    /**
     * Read from the arguments in onCreateView. onViewCreated and sendHint use it without a null
     * check, so the "DropAHintModel" argument has to be present.
     */
    DropAHintModel hintModel;
    String sku;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        if (getArguments() != null) {
            // The arguments are read before the base class builds the view, so onViewCreated can
            // already use the model.
            hintModel = getArguments().getParcelable("DropAHintModel");
            sku = getArguments().getString("DropAHintSKU");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.drop_a_hint_wishlist_title);
        subtitleView = view.findViewById(R.id.drop_a_hint_wishlist_subtitle);
        senderName = view.findViewById(R.id.drop_a_hint_wishlist_sender_name);
        senderEmail = view.findViewById(R.id.drop_a_hint_wishlist_sender_email);
        receiverName = view.findViewById(R.id.drop_a_hint_wishlist_receiver_name);
        receiverEmail = view.findViewById(R.id.drop_a_hint_wishlist_receiver_email);
        messageField = view.findViewById(R.id.drop_a_hint_wishlist_message);
        sendButton = view.findViewById(R.id.drop_a_hint_wishlist_send_button);
        // Without a form map, the layout's own title and subtitle texts stay.
        if (hintModel.form != null) {
            titleView.setText(hintModel.form.get("title"));
            subtitleView.setText(hintModel.form.get("subtitle"));
        }
        sendButton.setOnClickListener(v -> sendHint());
    }

    /**
     * Every field is checked on one tap, so all bad fields shake at once, and the first one is named
     * in a toast, as the try-at-home form does; the message may be empty.
     */
    private void sendHint() {
        // When offline, nothing is validated and the form stays as it is.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            AppUtils.showShortToast(getString(R.string.check_network), activity);
            return;
        }
        // markIfInvalid's result is used here as true when the field is bad. Names count only
        // after trimming, so a name made of spaces is rejected; emails are checked on the
        // untrimmed text.
        boolean senderNameInvalid = markIfInvalid(senderName, senderName.getText().toString().trim().length() > 0);
        boolean senderEmailInvalid = markIfInvalid(senderEmail, AppUtils.isValidEmail(senderEmail.getText()));
        boolean receiverNameInvalid = markIfInvalid(receiverName, receiverName.getText().toString().trim().length() > 0);
        boolean receiverEmailInvalid = markIfInvalid(receiverEmail, AppUtils.isValidEmail(receiverEmail.getText()));
        if (senderNameInvalid || senderEmailInvalid || receiverNameInvalid || receiverEmailInvalid) {
            // && binds before ||, so the toast names the first bad field in form order. A bad
            // sender name gives the name message; otherwise a bad sender email gives the email
            // message; otherwise a bad receiver name gives the name message. Only a bad receiver
            // email is left for the email message. With a good sender name and both the sender
            // email and receiver name bad, the email message shows.
            AppUtils.showShortToast(getString(senderNameInvalid || !senderEmailInvalid && receiverNameInvalid ? R.string.enter_valid_name : R.string.enter_valid_email), activity);
            return;
        }

        HashMap<String, String> fields = new HashMap<>();
        // The "DropAHintSKU" argument takes precedence over the model's sku. When both are null
        // the key is left out, as is item_id when the model has none.
        String hintSku = sku != null ? sku : hintModel.sku;
        if (hintSku != null) fields.put("sku", hintSku);
        if (hintModel.item_id != null) fields.put("item_id", hintModel.item_id);
        fields.put("sender_name", senderName.getText().toString().trim());
        fields.put("sender_email", senderEmail.getText().toString().trim());
        fields.put("receiver_name", receiverName.getText().toString().trim());
        fields.put("receiver_email", receiverEmail.getText().toString().trim());
        // The message is trimmed and sent even when it is empty.
        fields.put("message", messageField.getText().toString().trim());
        // The button stays disabled while the request runs, so a second tap cannot send the hint
        // twice; an error or failure turns it back on.
        sendButton.setEnabled(false);
        ApiRequests.dropAHint(new ApiRequests.ResponseCallback<DropAHintPostDataCallbackModel>() {
            @Override
            public void onSuccess(retrofit2.Response<DropAHintPostDataCallbackModel> response) {
                // Replies that arrive after the fragment has left are ignored.
                if (!isAdded()) return;
                DropAHintPostDataCallbackModel body = response.body();
                if (body != null && body.msg != null) {
                    AppUtils.showShortToast(body.msg, activity);
                }
                // On success, with or without a server message, the page closes through the
                // activity's back press and the button stays disabled.
                activity.onBackPressed();
            }

            @Override
            public void onError(retrofit2.Response<DropAHintPostDataCallbackModel> response, retrofit2.Call call) {
                if (!isAdded()) return;
                sendButton.setEnabled(true);
                // HTTP errors and network failures show the same message.
                AppUtils.showShortToast(getString(R.string.something_wrong), activity);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) return;
                sendButton.setEnabled(true);
                AppUtils.showShortToast(getString(R.string.something_wrong), activity);
            }
        }, fields);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drop_a_hint_fragment;
    }

    @Override
    protected String getPageKey() {
        return "dropAHint";
    }

    @NonNull
    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.DropAHint;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CurrentPage", AnalyticsPage.DropAHint.getPageName());
        // The sku may be null, which HashMap accepts as a value.
        params.put("sku", sku);
        return params;
    }
}
