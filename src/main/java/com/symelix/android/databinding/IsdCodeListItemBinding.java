/*
 * View binding for one list row that shows a flag image, a country name and a dial code. inflate
 * builds the row from its layout without attaching it, optionally adds it to the parent, and hands
 * the root to bind. bind looks up each child by id in turn and either builds the holder or throws.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symelix.android.R;

public final class IsdCodeListItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView flagImage;

    public final TextView countryNameText;

    public final TextView dialCodeText;

    private IsdCodeListItemBinding(ConstraintLayout rootView, ImageView flagImage,
            TextView countryNameText, TextView dialCodeText) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.countryNameText = countryNameText;
        this.dialCodeText = dialCodeText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static IsdCodeListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent false and then added with addView. This way
        // inflate returns the row itself rather than the parent, so bind always receives the row's
        // root.
        View root = inflater.inflate(R.layout.layout_gifting_add_address_isd_code_bottom_sheet_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return IsdCodeListItemBinding.bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that has no matching child. For example, if
     * ivFlag is present but tvCountryName is absent, the message names tvCountryName and
     * tvDialCode is never looked up. The cast of the root throws ClassCastException if the row's
     * root is not a ConstraintLayout.
     */
    public static IsdCodeListItemBinding bind(View rootView) {
        // leaving the block early keeps the id of the first view that is missing
        int id;
        missingId: {
            id = R.id.ivFlag;
            ImageView flagImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView countryNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countryNameText == null) {
                break missingId;
            }

            id = R.id.tvDialCode;
            TextView dialCodeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialCodeText == null) {
                break missingId;
            }

            return new IsdCodeListItemBinding((ConstraintLayout) rootView, flagImage,
                    countryNameText, dialCodeText);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
