/*
 * Abstract binding for an occasion item layout with two images, two containers and two text views.
 * It has three variables: the item model, a listener and a position. The constructor copies the
 * views in parameter order. The setters are abstract, and each getter returns its protected field,
 * which stays null (or 0 for position) until assigned.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.OccasionItemModel;
import com.symelix.android.mvvm.home.view.OccassionListener;

public abstract class OccasionItemBinding extends ViewDataBinding {
    public final ImageView occasionImage;
    public final ImageView badgeImage;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    protected OccasionItemModel occasion;
    protected OccassionListener itemHandler;
    protected int position;

    /**
     * Arguments are matched by position: image goes to occasionImage, badge to badgeImage, card to
     * cardLayout and content to contentLayout.
     */
    protected OccasionItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView image, ImageView badge, ConstraintLayout card,
                                  ConstraintLayout content, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        occasionImage = image;
        badgeImage = badge;
        cardLayout = card;
        contentLayout = content;
        titleText = title;
        subtitleText = subtitle;
    }

    public abstract void setOccasion(OccasionItemModel occasion);

    public OccasionItemModel getOccasion() {
        return occasion;
    }
    public abstract void setItemHandler(OccassionListener itemHandler);

    public OccassionListener getItemHandler() {
        return itemHandler;
    }
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }
}
