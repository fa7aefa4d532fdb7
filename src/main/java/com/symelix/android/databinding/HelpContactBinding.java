/*
 * Wraps an inflated help/contact layout whose root is a ScrollView and exposes sixteen
 * AppCompatTextView children as public final fields. The private constructor only stores
 * references, so instances come from bind. bind looks up each child by id in a fixed order and
 * stops at the first one that is absent. It returns a binding only when every lookup succeeds, and
 * otherwise throws with the resource name of the missing id.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

/**
 * Immutable holder: every field is assigned once in the constructor and nothing here changes them
 * afterwards, so a binding stays tied to the view tree it was built from.
 */
public final class HelpContactBinding {

    public final AppCompatTextView answerText;

    public final AppCompatTextView btnText;

    public final AppCompatTextView btn2Text;

    public final AppCompatTextView btn3Text;

    public final AppCompatTextView btn4Text;

    public final AppCompatTextView callIcon;

    public final AppCompatTextView callText;

    public final AppCompatTextView chatIcon;

    public final AppCompatTextView chatText;

    public final AppCompatTextView faq1Text;

    public final AppCompatTextView faq3Text;

    public final AppCompatTextView mailIcon;

    public final AppCompatTextView mailText;

    public final AppCompatTextView plan2Text;

    public final AppCompatTextView plan3Text;

    public final AppCompatTextView plan4Text;

    /**
     * Kept private and typed as ScrollView because bind casts the passed root to ScrollView before
     * storing it.
     */
    private final ScrollView rootView;

    /**
     * Stores the root and the sixteen children exactly as bind passes them; no lookup or null
     * check happens here, which is why bind must be the only caller.
     */
    private HelpContactBinding(ScrollView rootView, AppCompatTextView answerText, AppCompatTextView btnText,
            AppCompatTextView btn2Text, AppCompatTextView btn3Text, AppCompatTextView btn4Text,
            AppCompatTextView callIcon, AppCompatTextView callText, AppCompatTextView chatIcon,
            AppCompatTextView chatText, AppCompatTextView faq1Text, AppCompatTextView faq3Text,
            AppCompatTextView mailIcon, AppCompatTextView mailText, AppCompatTextView plan2Text,
            AppCompatTextView plan3Text, AppCompatTextView plan4Text) {
        this.rootView = rootView;
        this.answerText = answerText;
        this.btnText = btnText;
        this.btn2Text = btn2Text;
        this.btn3Text = btn3Text;
        this.btn4Text = btn4Text;
        this.callIcon = callIcon;
        this.callText = callText;
        this.chatIcon = chatIcon;
        this.chatText = chatText;
        this.faq1Text = faq1Text;
        this.faq3Text = faq3Text;
        this.mailIcon = mailIcon;
        this.mailText = mailText;
        this.plan2Text = plan2Text;
        this.plan3Text = plan3Text;
        this.plan4Text = plan4Text;
    }

    /**
     * Each lookup sits inside the previous non-null check, so the method stops at the first
     * missing child. For example, if faq3 is absent, the lookups for mail_icon through plan4 never
     * run.
     */
    public static HelpContactBinding bind(View rootView) {
        // Always holds the id of the most recent lookup. After the nested chain falls through, it
        // names exactly the view that came back null, which the error message at the end reports.
        int id = ViewIds.answer;
        // A child found under this id but of another view class makes this cast throw
        // ClassCastException rather than reach the missing-view error below.
        AppCompatTextView answerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.answer);
        if (answerText != null) {
            id = ViewIds.btn;
            AppCompatTextView btnText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.btn);
            if (btnText != null) {
                id = ViewIds.btn2;
                AppCompatTextView btn2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.btn2);
                if (btn2Text != null) {
                    id = ViewIds.btn3;
                    AppCompatTextView btn3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.btn3);
                    if (btn3Text != null) {
                        id = ViewIds.btn4;
                        AppCompatTextView btn4Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.btn4);
                        if (btn4Text != null) {
                            id = ViewIds.call_icon;
                            AppCompatTextView callIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.call_icon);
                            if (callIcon != null) {
                                id = ViewIds.call_text;
                                AppCompatTextView callText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.call_text);
                                if (callText != null) {
                                    id = ViewIds.chat_icon;
                                    AppCompatTextView chatIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.chat_icon);
                                    if (chatIcon != null) {
                                        id = ViewIds.chat_text;
                                        AppCompatTextView chatText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.chat_text);
                                        if (chatText != null) {
                                            id = ViewIds.faq1;
                                            AppCompatTextView faq1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.faq1);
                                            if (faq1Text != null) {
                                                id = ViewIds.faq3;
                                                AppCompatTextView faq3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.faq3);
                                                if (faq3Text != null) {
                                                    id = ViewIds.mail_icon;
                                                    AppCompatTextView mailIcon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.mail_icon);
                                                    if (mailIcon != null) {
                                                        id = ViewIds.mail_text;
                                                        AppCompatTextView mailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.mail_text);
                                                        if (mailText != null) {
                                                            id = ViewIds.plan2;
                                                            AppCompatTextView plan2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.plan2);
                                                            if (plan2Text != null) {
                                                                id = ViewIds.plan3;
                                                                AppCompatTextView plan3Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.plan3);
                                                                if (plan3Text != null) {
                                                                    id = ViewIds.plan4;
                                                                    AppCompatTextView plan4Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, ViewIds.plan4);
                                                                    if (plan4Text != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The cast requires the root itself to be
                                                                        // a ScrollView, and any other root type throws
                                                                        // ClassCastException here.
                                                                        return new HelpContactBinding((ScrollView) rootView,
                                                                                answerText, btnText, btn2Text, btn3Text, btn4Text, callIcon,
                                                                                callText, chatIcon, chatText, faq1Text, faq3Text, mailIcon,
                                                                                mailText, plan2Text, plan3Text, plan4Text);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on failure. getResourceName turns the numeric id left in id into its
        // readable resource name for the message, and throws if that id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with the resource name appended.
        // Callers that catch only other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
