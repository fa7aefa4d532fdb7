package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.R;

public class ShortBannerFirstLevelBinding extends com.symelix.android.databinding.ShortBannerBinding {

    /**
     * No included layouts. sViewsWithIds maps views that have an id but no binding expression to
     * their slot in the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivItem fills slot 4, which the constructor passes to the base class as its second image
        // view.
        sViewsWithIds.put(R.id.ivItem, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout cornerLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll. Bits: 0x1 expanded, 0x4 banner, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ShortBannerFirstLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the bindings array size. Slots 0 to 3 come from tagged views and slot 4 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShortBannerFirstLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never receives an observable change for this layout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the binding tag that mapBindings used to find this view.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cornerLayout = (android.widget.LinearLayout) bindings[1];
        this.cornerLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8 lies in both masks, 0x9 and 0xc, so the next
                // executeBindings runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this binding has no such variable.
        if (71 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel) variable);
        }
        else if (28 == variableId) {
            setBanner((com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Only stores the reference. It sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setViewModel(com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Override
    public void setBanner(com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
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
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = false;
        int labelColorGrapeColorWhiteColor = 0;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableBgLevelOneMenuTransparentCornerLayoutAndroidDrawableBgLightPurpleBottomCornerRootLayoutAndroidDrawableBgLevelOneMenuSelectedCornerLayoutAndroidDrawableBgDarkPurpleBottomCorner = null;
        android.graphics.drawable.Drawable iconAndroidDrawableIcRightGrapeIconAndroidDrawableIcDownWhite = null;
        java.lang.String bannerLabel = null;
        android.graphics.drawable.Drawable cornerLayoutAndroidDrawable = null;
        com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData banner = this.mBanner;
         // read expanded
        expanded = this.mExpanded;
        // read banner.label
        if ((dirtyFlags & 0xcL) != 0) {
            // The mask 0xc is banner (0x4) or full rebind (0x8). A null banner leaves the label
            // text null.
            if (banner!=null) {
                // read banner.label
                bannerLabel = banner.getDisplayName();
            }
        }


        // The mask 0x9 is expanded (0x1) or full rebind (0x8). Expanded picks the selected
        // background, down icon, white text and dark purple corner. Collapsed picks the
        // transparent background, right icon, grape text and light purple corner.
        if ((dirtyFlags & 0x9L) != 0) {
            if(expanded) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
                if(expanded) {
                        // read rootLayout.AndroidDrawableBgLevelOneMenuSelected
                        rootLayoutAndroidDrawableBgLevelOneMenuTransparentCornerLayoutAndroidDrawableBgLightPurpleBottomCornerRootLayoutAndroidDrawableBgLevelOneMenuSelectedCornerLayoutAndroidDrawableBgDarkPurpleBottomCorner = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_level_one_menu_selected);
                        // read icon.IcDownWhite
                        iconAndroidDrawableIcRightGrapeIconAndroidDrawableIcDownWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_down_white);
                        // read label.white
                        labelColorGrapeColorWhiteColor = androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.white);
                        // read cornerLayout.AndroidDrawableBgDarkPurpleBottomCorner
                        cornerLayoutAndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(cornerLayout.getContext(), R.drawable.bg_dark_purple_bottom_corner);
                }
                else {
                        // read rootLayout.AndroidDrawableBgLevelOneMenuTransparent
                        rootLayoutAndroidDrawableBgLevelOneMenuTransparentCornerLayoutAndroidDrawableBgLightPurpleBottomCornerRootLayoutAndroidDrawableBgLevelOneMenuSelectedCornerLayoutAndroidDrawableBgDarkPurpleBottomCorner = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_level_one_menu_transparent);
                        // read icon.IcRightGrape
                        iconAndroidDrawableIcRightGrapeIconAndroidDrawableIcDownWhite = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_right_grape);
                        // read label.grape
                        labelColorGrapeColorWhiteColor = androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.grape);
                        // read cornerLayout.AndroidDrawableBgLightPurpleBottomCorner
                        cornerLayoutAndroidDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(cornerLayout.getContext(), R.drawable.bg_light_purple_bottom_corner);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // These four updates always run together, so the icon, backgrounds and text colour
            // never show mixed states.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidDrawableIcRightGrapeIconAndroidDrawableIcDownWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableBgLevelOneMenuTransparentCornerLayoutAndroidDrawableBgLightPurpleBottomCornerRootLayoutAndroidDrawableBgLevelOneMenuSelectedCornerLayoutAndroidDrawableBgDarkPurpleBottomCorner);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cornerLayout, cornerLayoutAndroidDrawable);
            this.label.setTextColor(labelColorGrapeColorWhiteColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, bannerLabel);
        }
    }
}
