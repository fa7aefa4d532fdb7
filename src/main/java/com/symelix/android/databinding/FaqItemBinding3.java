/*
 * Plain view binding for a LinearLayout row with three AppCompatTextView children. The static
 * bind(View) looks up each child by id and returns an instance holding all three, or throws when
 * any one is absent.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.symelix.android.R;

public final class FaqItemBinding3 {
    private final LinearLayout rootLayout;
    public final AppCompatTextView answerText;
    public final AppCompatTextView faq1Text;
    public final AppCompatTextView faq3Text;

    private FaqItemBinding3(LinearLayout rootLayout, AppCompatTextView answerText,
            AppCompatTextView faq1Text, AppCompatTextView faq3Text) {
        this.rootLayout = rootLayout;
        this.answerText = answerText;
        this.faq1Text = faq1Text;
        this.faq3Text = faq3Text;
    }

    public static FaqItemBinding3 bind(View view) {
        // id is overwritten before each lookup, so when a view is missing it still holds that
        // view's id. For example, if answer and faq1 are found but faq3 is not, id is R.id.faq3
        // and the message names faq3.
        int id;
        missingId: {
            id = R.id.answer;
            AppCompatTextView answerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (answerText != null) {
                id = R.id.faq1;
                AppCompatTextView faq1Text = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (faq1Text != null) {
                    id = R.id.faq3;
                    AppCompatTextView faq3Text = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (faq3Text != null) {
                        // The passed view itself is cast to LinearLayout, so it must be the row's
                        // root; any other type makes the cast throw ClassCastException.
                        return new FaqItemBinding3((LinearLayout) view, answerText, faq1Text, faq3Text);
                    }
                }
            }
            break missingId;
        }
        String missingViewName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }
}
