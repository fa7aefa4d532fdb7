/*
 * Fills a hero banner from a HeroBannerModel and forwards clicks on two views to a
 * HeroBannerListener with the current position and model. Setters store a value, mark its bit and
 * request a rebind. executeBindings takes and clears the bits, then recomputes the model-driven
 * texts, image and visibility when the model or full-rebind bit is set. It attaches the two click
 * callbacks only on a full rebind. handleClick reads the listener, position and model fields at
 * click time, so later setter calls take effect without reattaching callbacks.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

/**
 * Binds a hero banner. Model fields fill the texts, image and terms visibility. Clicks route
 * through ClickCallback ids back into handleClick. Dirty bits: 0x1 model, 0x2
 * position, 0x4 listener, 0x8 full rebind.
 */
public class HeroBannerBinding2 extends HeroBannerBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry no binding expression, so mapBindings locates them by id into
        // slots 7 to 9 of the ten-slot array. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(ViewIds.banner_lyt, 7);
        sViewsWithIds.put(ViewIds.hero_banner_video_view, 8);
        sViewsWithIds.put(ViewIds.circle_arrow, 9);
    }
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * executeBindings attaches mCallback2 to containerLayout and mCallback1 to overlay. Each
     * callback passes its fixed id on to handleClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    public HeroBannerBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeroBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7]
            , (TextView) bindings[4] , (TextView) bindings[5]
            , (View) bindings[9] , (LinearLayout) bindings[3]
            , (View) bindings[2] , (VideoView) bindings[8]
            , (ImageView) bindings[1] , (TextView) bindings[6]
            );

        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.overlay.setTag(null);
        this.bannerImage.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.ctaText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        // The callbacks are built once. Source id 1 (play button) and 2 (hero layout) select the
        // branch in handleClick.
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // invalidateAll runs after the callbacks are created because its full-rebind bit 0x8 is
        // the only one that makes executeBindings attach them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (90 == variableId) {
                setHeroBannerModel((com.symelix.android.mvvm.home.models.HeroBannerModel) variable);
            }
            else if (119 == variableId) {
                // Position is a boxed Integer and may be null; it reaches the listener unchanged.
                setPosition((java.lang.Integer) variable);
            }
            else if (84 == variableId) {
                setHeroBannerView((com.symelix.android.mvvm.home.view.HeroBannerListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHeroBannerModel(@Nullable com.symelix.android.mvvm.home.models.HeroBannerModel HeroBannerModel) {
        this.mHeroBannerModel = HeroBannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setHeroBannerView(@Nullable com.symelix.android.mvvm.home.view.HeroBannerListener HeroBannerView) {
        this.mHeroBannerView = HeroBannerView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock while snapshotting means a setter running during this pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.models.HeroBannerModel HeroBannerModel = mHeroBannerModel;
        java.lang.String heroBannerModelBottomContent = null;
        java.lang.Boolean heroBannerModelHasTc = null;
        int heroBannerModelHasTcVisibility = 0;
        java.lang.String heroBannerModelImage = null;
        java.lang.String heroBannerModelTitle = null;

        // Mask 0x9 is model (0x1) or full rebind (0x8). A position (0x2) or listener (0x4) change
        // alone schedules a pass that updates no view, because those values are read only in
        // handleClick.
        if ((dirtyFlags & 0x9L) != 0) {

                // read HeroBannerModel.getImage()
            heroBannerModelImage = ((HeroBannerModel != null) ? HeroBannerModel.getImage() : null);
                // read HeroBannerModel.getHasTc()
            heroBannerModelHasTc = ((HeroBannerModel != null) ? HeroBannerModel.getHasTc() : null);
                // read HeroBannerModel.getTitle()
            heroBannerModelTitle = ((HeroBannerModel != null) ? HeroBannerModel.getTitle() : null);
                // read HeroBannerModel.getBottomContent()
            heroBannerModelBottomContent = ((HeroBannerModel != null) ? HeroBannerModel.getBottomContent() : null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(HeroBannerModel.getHasTc())
            boolean heroBannerModelHasTcUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(heroBannerModelHasTc);
            if ((dirtyFlags & 0x9L) != 0) {
                if( heroBannerModelHasTcUnboxed) {
                        // Bits 0x20 and 0x10 note which branch of the visibility ternary was
                        // taken, in the local copy only.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(HeroBannerModel.getHasTc()) ? View.VISIBLE : View.GONE
            heroBannerModelHasTcVisibility = ((heroBannerModelHasTcUnboxed) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, heroBannerModelBottomContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, heroBannerModelTitle);
            // The image string is null when there is no model. It is handed as is to
            // ImageBindingAdapters.loadImage for the banner image.
            com.symelix.android.mvvm.util.bindingadapter.ImageBindingAdapters.loadImage(this.bannerImage, heroBannerModelImage);
            this.ctaText.setVisibility(heroBannerModelHasTcVisibility);
        }
        // Listeners are set once per full rebind rather than on every model change. handleClick
        // reads the fields when the click happens, so the listeners never need replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.containerLayout.setOnClickListener(mCallback2);
            this.overlay.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // heroBannerModel
                com.symelix.android.mvvm.home.models.HeroBannerModel mHeroBannerModel = this.mHeroBannerModel;
                // position
                java.lang.Integer position = this.mPosition;
                // viewControllerCLickListener != null
                boolean viewControllerCLickListenerJavaLangObjectNull = false;
                // viewControllerCLickListener
                com.symelix.android.mvvm.home.view.HeroBannerListener viewControllerCLickListener = mHeroBannerView;

                // With no listener set, the click is dropped silently. Position and model are
                // passed even when null.
                viewControllerCLickListenerJavaLangObjectNull = (viewControllerCLickListener) != (null);
                if (viewControllerCLickListenerJavaLangObjectNull) {

                    // Id 1 comes from the overlay view and triggers the auto-play callback.
                    viewControllerCLickListener.onHeroBannerAutoPlay(position, mHeroBannerModel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                java.lang.Integer position = this.mPosition;
                // heroBannerModel
                com.symelix.android.mvvm.home.models.HeroBannerModel mHeroBannerModel = this.mHeroBannerModel;
                // viewControllerCLickListener != null
                boolean viewControllerCLickListenerJavaLangObjectNull = false;
                // viewControllerCLickListener
                com.symelix.android.mvvm.home.view.HeroBannerListener viewControllerCLickListener = mHeroBannerView;

                viewControllerCLickListenerJavaLangObjectNull = (viewControllerCLickListener) != (null);
                if (viewControllerCLickListenerJavaLangObjectNull) {

                    // Id 2 comes from containerLayout and reports a swipe with the same position
                    // and model.
                    viewControllerCLickListener.onHeroBannerSwipe(position, mHeroBannerModel);
                }
                break;
            }
        }
    }
}
