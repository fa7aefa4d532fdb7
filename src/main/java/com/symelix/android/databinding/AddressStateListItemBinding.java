/*
 * Wraps one inflated list-row layout so callers reach its single text view without looking it up
 * again. Creation goes through inflate, which builds the row and hands it to bind, or straight
 * through bind on a view that already exists. Both paths end in the private constructor, and
 * getRoot returns the view the row was bound from.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;

public final class AddressStateListItemBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCountryName;

    private AddressStateListItemBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvCountryName) {
        this.rootView = rootView;
        this.tvCountryName = tvCountryName;
    }

    /**
     * Finds the text view by id among the root's descendants and fails fast with the id's resource
     * name when it is absent. The root must be a ConstraintLayout, or the cast throws
     * ClassCastException.
     */
    @NonNull
    public static AddressStateListItemBinding bind(@NonNull View rootView) {
        final TextView tvCountryName =
            (TextView)ViewBindings.findChildViewById(rootView, R.id.tvCountryName);
        if (tvCountryName == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.tvCountryName);
            throw new NullPointerException("Missing required view with ID: "
                                               .concat(resourceName));
        }
        return new AddressStateListItemBinding((ConstraintLayout)rootView, tvCountryName);
    }

    @NonNull
    public static AddressStateListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params. Adding the
        // row is done by hand afterwards, and that branch needs a non-null parent.
        final View root = inflater.inflate(R.layout.layout_gifting_add_address_state_bottom_sheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
