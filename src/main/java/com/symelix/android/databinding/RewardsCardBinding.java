/*
 * Fills a rewards card from a RewardsModel: title, subtitle, bottom, expiry and validity texts,
 * plus the visibility of three parts and the margins on two texts. setRewardsModel, setPosition
 * and setListener each set a dirty bit and request a rebind. executeBindings redraws only when the
 * model bit or the full-invalidation bit is set. A full invalidation also attaches the click
 * listener to rootLayout. A tap then goes through handleClick to onRewardClick with the position
 * and model held at that time.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.RewardsModel;
import com.symelix.android.mvvm.home.view.RewardsListener;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class RewardsCardBinding extends RewardsBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.circle_lyt, 9);
        // circle_lyt and circle_arrow have no bound expression, so they are placed by id at slots
        // 9 and 10 of the eleven-slot array.
        sViewsWithIds.put(ViewIds.circle_arrow, 10);
    }

    private final CardView mCardView;
    private final View.OnClickListener mClickListener;
    /**
     * Bit 0x1 is the model, 0x2 the position, 0x4 the listener and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public RewardsCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RewardsCardBinding(DataBindingComponent bindingComponent, View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[10]
                , (LinearLayout) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (View) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.subtitleText.setTag(null);
        this.bottomText.setTag(null);
        this.rootLayout.setTag(null);
        this.expireText.setTag(null);
        this.bottomLayout.setTag(null);
        this.separator.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.titleText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable RewardsListener Fragment) {
        this.listener = Fragment;
        synchronized (this) {
            // executeBindings tests only bits 0x1 and 0x8. A new listener or position therefore
            // starts a rebind pass that changes no view, and handleClick reads both fields when
            // the card is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setRewardsModel(@Nullable RewardsModel rewards) {
        this.rewardsModel = rewards;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float categoryShape0 = 0;
        RewardsModel rewards = this.rewardsModel;
        java.lang.String rewardsTitle = null;
        float categoryShape = 0;
        java.lang.String rewardsBottomText = null;
        java.lang.Boolean expireTextVisibility = null;
        java.lang.Boolean validityVisibility = null;
        java.lang.String rewardsExpireText = null;
        java.lang.String rewardsSubtitle = null;
        java.lang.Boolean lineVisibility = null;
        java.lang.String rewardsValidityText = null;
        boolean expireTextVisibility1 = false;
        boolean lineVisibility1 = false;
        boolean lineVisibilityBoolean = false;
        boolean validityVisibility1 = false;

        // Mask 0x9 means a new model or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {

            // With no model, every text stays null and every Boolean stays null, so after
            // safeUnbox all three flags are false.
            if (rewards != null) {
                // read rewards.expireText
                rewardsExpireText = rewards.getExpireText();
                // read rewards.bottomText
                rewardsBottomText = rewards.getBottomText();
                // read rewards.expireTextVisibility
                expireTextVisibility = rewards.getExpireTextVisibility();
                // read rewards.subTitle
                rewardsSubtitle = rewards.getSubTitle();
                // read rewards.validity
                rewardsValidityText = rewards.getValidity();
                // read rewards.title
                rewardsTitle = rewards.getTitle();
                // read rewards.lineVisibility
                lineVisibility = rewards.getLineVisibility();
                // read rewards.validityVisibility
                validityVisibility = rewards.getValidityVisibility();
            }

            // safeUnbox turns a null Boolean into false, so a model that leaves a visibility unset
            // hides that part.
            expireTextVisibility1 = ViewDataBinding.safeUnbox(expireTextVisibility);
            lineVisibility1 = ViewDataBinding.safeUnbox(lineVisibility);
            validityVisibility1 = ViewDataBinding.safeUnbox(validityVisibility);

            // branch bits for the two validity-dependent dimensions
            if ((dirtyFlags & 0x9L) != 0) {
                if (validityVisibility1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read !ViewDataBinding.safeUnbox(rewards.lineVisibility)
            lineVisibilityBoolean = !lineVisibility1;

            // When validity is visible, subtitleText gets a start margin of 5.0f and bottomText an
            // end margin of 5.0f. Otherwise they get 26.0f and 24.0f. For example, a null
            // validityVisibility unboxes to false and gives 26.0f and 24.0f.
            categoryShape = validityVisibility1 ? 5.0f : 26.0f;

            categoryShape0 = validityVisibility1 ? 5.0f : 24.0f;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapters.setMarginStart(this.subtitleText, categoryShape);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, rewardsSubtitle);
            TextBindingAdapters.setMarginEnd(this.bottomText, categoryShape0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, rewardsBottomText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, rewardsExpireText);
            // bottomLayout follows expireTextVisibility. separator receives lineVisibility and
            // pointsText its negation, so the two always get opposite flags.
            HtoDetailFragment.setVisible(this.bottomLayout, expireTextVisibility1);
            HtoDetailFragment.setVisible(this.separator, lineVisibility1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, rewardsTitle);
            // pointsText shows the validity text, yet its visibility comes from lineVisibility;
            // validityVisibility only drives the two margins.
            HtoDetailFragment.setVisible(this.pointsText, lineVisibilityBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, rewardsValidityText);
        }
        // The listener goes on rootLayout, not on the card root, and only after a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(mClickListener);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // Fragment != null
        boolean Fragment1 = false;
        RewardsModel rewards = this.rewardsModel;
        java.lang.Integer position = this.position;
        RewardsListener Fragment = this.listener;

        Fragment1 = (Fragment) != null;
        // Without a listener the tap is ignored. Position and model are passed as stored, so
        // either may be null.
        if (Fragment1) {
            Fragment.onRewardClick(position, rewards);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 90, 119 and 84 go to the model, position and listener setters; any other id returns
        // false.
        if (90 == variableId) {
            setRewardsModel((RewardsModel) variable);
        } else if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (84 == variableId) {
            setListener((RewardsListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
