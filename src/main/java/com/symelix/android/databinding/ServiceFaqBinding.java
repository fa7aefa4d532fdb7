/*
 * Binds an already inflated ScrollView to eight text views found among its children by id, with no
 * bound variables. bind looks up each view in turn and throws on the first one missing, naming its
 * resource. When all eight are found, it builds the binding from the root and the eight views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public final class ServiceFaqBinding {

    /**
     * The root passed to bind, cast to ScrollView.
     */
    private final ScrollView rootView;

    public final AppCompatTextView answer;

    public final AppCompatTextView btn;

    public final AppCompatTextView btn2;

    public final AppCompatTextView faq1;

    public final AppCompatTextView faq3;

    public final AppCompatTextView plan2;

    public final AppCompatTextView plan3;

    public final AppCompatTextView plan4;

    private ServiceFaqBinding(
        ScrollView rootView,
        AppCompatTextView answer,
        AppCompatTextView btn,
        AppCompatTextView btn2,
        AppCompatTextView faq1,
        AppCompatTextView faq3,
        AppCompatTextView plan2,
        AppCompatTextView plan3,
        AppCompatTextView plan4) {
        this.rootView = rootView;
        this.answer = answer;
        this.btn = btn;
        this.btn2 = btn2;
        this.faq1 = faq1;
        this.faq3 = faq3;
        this.plan2 = plan2;
        this.plan3 = plan3;
        this.plan4 = plan4;
    }

    public static ServiceFaqBinding bind(View view) {
        int id;
        // id is set before each lookup, so when a break leaves this labeled block it still holds
        // the id of the view that was not found.
        missingId: {
            id = ViewIds.answer;
            AppCompatTextView answer = ViewBindings.findChildViewById(view, ViewIds.answer);
            if (answer == null) {
                break missingId;
            }

            id = ViewIds.btn;
            AppCompatTextView btn = ViewBindings.findChildViewById(view, ViewIds.btn);
            if (btn == null) {
                break missingId;
            }

            id = ViewIds.btn2;
            AppCompatTextView btn2 = ViewBindings.findChildViewById(view, ViewIds.btn2);
            if (btn2 == null) {
                break missingId;
            }

            id = ViewIds.faq1;
            AppCompatTextView faq1 = ViewBindings.findChildViewById(view, ViewIds.faq1);
            if (faq1 == null) {
                break missingId;
            }

            id = ViewIds.faq3;
            AppCompatTextView faq3 = ViewBindings.findChildViewById(view, ViewIds.faq3);
            if (faq3 == null) {
                break missingId;
            }

            id = ViewIds.plan2;
            AppCompatTextView plan2 = ViewBindings.findChildViewById(view, ViewIds.plan2);
            if (plan2 == null) {
                break missingId;
            }

            id = ViewIds.plan3;
            AppCompatTextView plan3 = ViewBindings.findChildViewById(view, ViewIds.plan3);
            if (plan3 == null) {
                break missingId;
            }

            id = ViewIds.plan4;
            AppCompatTextView plan4 = ViewBindings.findChildViewById(view, ViewIds.plan4);
            if (plan4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ScrollView, even when
            // all eight children were found.
            return new ServiceFaqBinding((ScrollView) view, answer, btn, btn2, faq1, faq3, plan2, plan3,
                    plan4);
        }
        // Example: if answer and btn are found but btn2 is not, id still equals ViewIds.btn2 here,
        // so the message ends with that id's resource name. getResourceName throws
        // Resources.NotFoundException for an id the resources do not contain.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
