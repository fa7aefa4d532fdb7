/*
 * Binds a request form: eight setters each store a value, set one dirty bit and request a rebind,
 * and executeBindings later turns the pending bits into backgrounds, visibilities, texts and click
 * listeners on the views found by the constructor. The address, the selected position, two boolean
 * flags, a config object and a view model each drive their own group of views. The included item
 * layout receives the item and is flushed at the end of every pass. Clicks on seven views come
 * back through handleClick, which forwards each to the current fragment when one is set. The dirty
 * word is only read or written under the binding's own lock.
 */
package com.symelix.android.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.model.AddressData;
import com.symelix.android.mvvm.myAccount.model.CommonConfigData;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment;
import com.symelix.android.mvvm.myAccount.view_model.OrderRequestViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ClickCallback.ClickHandler so the seven ClickCallback listeners built in the
 * constructor report their fixed id back to handleClick on this object.
 */
public class ExchangeRequestPageBinding extends MyAccountAddressBinding implements ClickCallback.ClickHandler {
    /**
     * Describes the single included layout: slot 1 of the 30-slot view array is its parent, and
     * slot 23 holds its binding, which the constructor passes to the superclass as the item detail
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that get no binding expressions but are still needed as superclass fields,
     * mapped to array slots 24 through 29 so mapBindings puts them in place.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Seven click listeners, each a ClickCallback carrying a fixed id from 1 to 7; they are
     * created once in the constructor and attached to views only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    /**
     * Views held only by this class: the root scroll view, the text whose click opens new-address
     * entry, and two layouts whose visibility follows the view model.
     */
    @NonNull
    private final NestedScrollView nestedScrollView;
    @NonNull
    private final AppCompatTextView actionText;
    @NonNull
    private final ConstraintLayout leftLayout;
    @NonNull
    private final ConstraintLayout rightLayout;
    /**
     * Pending-change bits: 0x1 included layout, 0x2 address, 0x4 item, 0x8 position, 0x10 selected
     * flag, 0x20 enabled flag, 0x40 fragment, 0x80 config, 0x100 view model, 0x400 full rebind.
     * Every access is inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // 30 is the number of view slots mapBindings fills, and it must match the count passed in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"layout_maod_item_detail"}, new int[]{23}, new int[]{R.layout.layout_maod_item_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_request_page_root, 24);
        sViewsWithIds.put(R.id.requet_page_title, 25);
        sViewsWithIds.put(R.id.requet_page_sub_title, 26);
        sViewsWithIds.put(R.id.rvPhoto, 27);
        sViewsWithIds.put(R.id.tvExchangeInfo, 28);
        sViewsWithIds.put(R.id.ivExchangeInfo, 29);
    }

    /**
     * mapBindings walks the inflated tree once and returns a 30-slot array, which the private
     * constructor unpacks into typed fields.
     */
    public ExchangeRequestPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, ExchangeRequestPageBinding.sIncludes, ExchangeRequestPageBinding.sViewsWithIds));
    }

    private ExchangeRequestPageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // Slot indices are fixed by the layout; the 1 tells the base class there is one observable
        // local field, the included binding, which onFieldChange knows as field 0.
        super(bindingComponent, view, 1, (AppCompatTextView) array[2], (AppCompatImageView) array[20], (AppCompatImageView) array[14], (MaterialButton) array[22], (ConstraintLayout) array[6], (ConstraintLayout) array[11], (ConstraintLayout) array[15], (LinearLayout) array[24], (TextInputEditText) array[8], (AppCompatImageView) array[29], (LinearLayout) array[1], (MyAccountItemBinding3) array[23], (TextView) array[26], (TextView) array[25], (RecyclerView) array[27], (AppCompatTextView) array[7], (AppCompatTextView) array[13], (AppCompatTextView) array[19], (AppCompatTextView) array[10], (AppCompatTextView) array[18], (AppCompatTextView) array[28], (AppCompatTextView) array[4], (AppCompatTextView) array[12], (AppCompatTextView) array[17], (AppCompatTextView) array[9], (AppCompatTextView) array[3]);
        // All bits set for the moment; invalidateAll at the end of the constructor replaces this
        // with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is reset to null once the view has been located in the array.
        this.titleView.setTag((Object) null);
        this.backIcon.setTag((Object) null);
        this.closeIcon.setTag((Object) null);
        this.saveButton.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.inputField.setTag((Object) null);
        this.bottomLayout.setTag((Object) null);
        this.nestedScrollView = (NestedScrollView) array[0];
        this.nestedScrollView.setTag((Object) null);
        this.actionText = (AppCompatTextView) array[16];
        this.actionText.setTag((Object) null);
        this.leftLayout = (ConstraintLayout) array[21];
        this.leftLayout.setTag((Object) null);
        this.rightLayout = (ConstraintLayout) array[5];
        this.rightLayout.setTag((Object) null);
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // pending state.
        this.setContainedBinding(this.includedLayout);
        this.nameLabel.setTag((Object) null);
        this.mobileLabel.setTag((Object) null);
        this.pinCodeLabel.setTag((Object) null);
        this.cityLabel.setTag((Object) null);
        this.stateLabel.setTag((Object) null);
        this.line1Label.setTag((Object) null);
        this.line2Label.setTag((Object) null);
        this.typeLabel.setTag((Object) null);
        this.countryLabel.setTag((Object) null);
        this.emailLabel.setTag((Object) null);
        // Associates this binding with the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // The ids given here are the values handleClick switches on; which view each listener goes
        // on is decided in executeBindings.
        this.clickListener5 = (View.OnClickListener) new ClickCallback(this, 5);
        this.clickListener1 = (View.OnClickListener) new ClickCallback(this, 1);
        this.clickListener6 = (View.OnClickListener) new ClickCallback(this, 6);
        this.clickListener2 = (View.OnClickListener) new ClickCallback(this, 2);
        this.clickListener7 = (View.OnClickListener) new ClickCallback(this, 7);
        this.clickListener3 = (View.OnClickListener) new ClickCallback(this, 3);
        this.clickListener4 = (View.OnClickListener) new ClickCallback(this, 4);
        // Sets the full-rebind bit, invalidates the included layout and schedules a pass, so every
        // view is filled in before any setter has been called.
        this.invalidateAll();
    }

    /**
     * Only change id 0 from the included binding counts: it marks bit 0x1 and returns true; any
     * other id returns false and changes nothing.
     */
    private boolean onLayoutItemChanged(final MyAccountItemBinding3 layoutItemBinding3Binding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Shared pattern of the setters below: store the value, set its bit under the lock, announce
     * the change by its variable id, then request a rebind; no view is touched until
     * executeBindings runs.
     */
    @Override
    public void setCommonConfig(@Nullable final CommonConfigData commonConfig) {
        this.commonConfig = commonConfig;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable final ReturnRequestFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Stores into the isVisible field; its bit 0x10 picks the red or grey title background in
     * executeBindings.
     */
    @Override
    public void setSelected(final boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final Item item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setAddress(@Nullable final AddressData address) {
        this.address = address;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final OrderRequestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    public void setLoading(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Bits are taken and cleared in one locked step, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are copied to locals once so the whole pass works from one snapshot, even if
        // setters run meanwhile.
        final AddressData address = this.address;
        final Item item = this.item;
        final int position = this.position;
        final boolean isVisible = this.isVisible;
        final boolean isEnabled = this.isEnabled;
        final ReturnRequestFragment fragment = this.fragment;
        final CommonConfigData commonConfig = this.commonConfig;
        final OrderRequestViewModel viewModel = this.viewModel;
        // Each variable owns one dirty bit; 0x400 is the full rebind bit set by invalidateAll().
        final long addressDirty = mDirtyFlags & 0x402L;
        int actionTextVisibility;
        int addressViewsVisibility;
        // Example: with address null, actionText gets VISIBLE (0) and the address views INVISIBLE
        // (4); with an address, actionText is GONE (8) and the address views VISIBLE. The else
        // defaults never reach a view, since these views are only written when 0x402 is set.
        if (addressDirty != 0L) {
            final boolean noAddress = address == null;
            if (addressDirty != 0L) {
                if (noAddress) {
                    mDirtyFlags = (mDirtyFlags | 0x4000L) | 262144L;
                } else {
                    mDirtyFlags = (mDirtyFlags | 0x2000L) | 131072L;
                }
            }
            actionTextVisibility = noAddress ? 0 : 8;
            addressViewsVisibility = noAddress ? 4 : 0;
        } else {
            actionTextVisibility = 0;
            addressViewsVisibility = 0;
        }
        final long positionDirty = mDirtyFlags & 0x408L;
        Drawable contentBackground;
        Drawable footerBackground;
        int closeIconVisibility;
        int backIconVisibility;
        // Position picks which of two options is highlighted. Example: position 1 gives
        // contentLayout the green background and shows closeIcon while backIcon is INVISIBLE;
        // position 2 turns footerLayout green and shows only backIcon; any other value, such as 0,
        // leaves both grey and both icons INVISIBLE.
        if (positionDirty != 0L) {
            final boolean isFirst = position == 1;
            final boolean isSecond = position == 2;
            if (positionDirty != 0L) {
                if (isFirst) {
                    mDirtyFlags = (mDirtyFlags | 0x400000L) | 16777216L;
                } else {
                    mDirtyFlags = (mDirtyFlags | 0x200000L) | 8388608L;
                }
            }
            if ((mDirtyFlags & 0x408L) != 0L) {
                if (isSecond) {
                    mDirtyFlags = (mDirtyFlags | 0x100000L) | 67108864L;
                } else {
                    mDirtyFlags = (mDirtyFlags | 0x80000L) | 33554432L;
                }
            }
            // Drawables are loaded through AppCompatResources with each target view's own context,
            // so vector and themed drawables resolve for that view.
            final Context context = this.contentLayout.getContext();
            if (isFirst) {
                contentBackground = AppCompatResources.getDrawable(context, R.drawable.bg_green_curved_corner_4);
            } else {
                contentBackground = AppCompatResources.getDrawable(context, R.drawable.bg_grey_curved_corner_4);
            }
            closeIconVisibility = isFirst ? 0 : 4;
            if (isSecond) {
                footerBackground = AppCompatResources.getDrawable(this.footerLayout.getContext(), R.drawable.bg_green_curved_corner_4);
            } else {
                footerBackground = AppCompatResources.getDrawable(this.footerLayout.getContext(), R.drawable.bg_grey_curved_corner_4);
            }
            backIconVisibility = isSecond ? 0 : 4;
        } else {
            contentBackground = null;
            footerBackground = null;
            closeIconVisibility = 0;
            backIconVisibility = 0;
        }
        final long titleDirty = mDirtyFlags & 0x410L;
        Drawable titleBackground;
        // The selected flag held in isVisible turns the title red when true and grey when false.
        if (titleDirty != 0L) {
            if (titleDirty != 0L) {
                mDirtyFlags |= isVisible ? 65536L : 32768L;
            }
            if (isVisible) {
                titleBackground = AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.bg_red_curved_corner_4);
            } else {
                titleBackground = AppCompatResources.getDrawable(this.titleView.getContext(), R.drawable.bg_grey_curved_corner_4);
            }
        } else {
            titleBackground = null;
        }
        final long containerDirty = mDirtyFlags & 0x420L;
        Drawable containerBackground;
        // Same red or grey rule for the container, driven by isEnabled.
        if (containerDirty != 0L) {
            if (containerDirty != 0L) {
                mDirtyFlags |= isEnabled ? 4096L : 2048L;
            }
            if (isEnabled) {
                containerBackground = AppCompatResources.getDrawable(this.containerLayout.getContext(), R.drawable.bg_red_curved_corner_4);
            } else {
                containerBackground = AppCompatResources.getDrawable(this.containerLayout.getContext(), R.drawable.bg_grey_curved_corner_4);
            }
        } else {
            containerBackground = null;
        }
        final long fragmentDirty = mDirtyFlags & 0x440L;
        // False when the fragment is null or its bit is clear; the result only reaches
        // bottomLayout when the fragment bit is set, so the clear-bit case is never applied.
        final boolean hasOrderData = fragmentDirty != 0L && fragment != null && fragment.hasOrderData();
        final long configDirty = mDirtyFlags & 0x480L;
        String cityLabelText;
        String line1LabelText;
        String buttonText;
        String emailLabelText;
        String inputHint;
        String nameLabelText;
        String titleText;
        // With no config every text is null, and those nulls are still written below, because the
        // write depends only on the config bit and not on the config being present.
        if (configDirty != 0L && commonConfig != null) {
            cityLabelText = commonConfig.getUploadTitle();
            line1LabelText = commonConfig.getUploadImageInfo();
            buttonText = commonConfig.getCtaText();
            emailLabelText = commonConfig.getAddressTitle();
            inputHint = commonConfig.getAdditionalInfoPlaceholder();
            nameLabelText = commonConfig.getAdditionalInfoTitle();
            titleText = commonConfig.getReasonTitle();
        } else {
            cityLabelText = null;
            line1LabelText = null;
            buttonText = null;
            emailLabelText = null;
            inputHint = null;
            nameLabelText = null;
            titleText = null;
        }
        final long viewModelDirty = mDirtyFlags & 0x500L;
        boolean footerVisible;
        boolean rightLayoutVisible;
        boolean contentVisible;
        boolean leftLayoutVisible;
        String addressLabelText;
        String mobileLabelText;
        String line2LabelText;
        String typeLabelText;
        // canCancel drives contentLayout, footerLayout, cityLabel and countryLabel together;
        // isNotCancellation drives rightLayout, line1Label and emailLabel; isExchangeType drives
        // leftLayout alone. A null view model yields false for every flag and null for every text,
        // and these are still applied when the bit is set.
        if (viewModelDirty != 0L && viewModel != null) {
            footerVisible = viewModel.canCancel();
            rightLayoutVisible = viewModel.isNotCancellation();
            addressLabelText = viewModel.getAddressText();
            mobileLabelText = viewModel.getFullAddress();
            contentVisible = viewModel.canCancel();
            line2LabelText = viewModel.getCustomerName();
            typeLabelText = viewModel.getAddressName();
            leftLayoutVisible = viewModel.isExchangeType();
        } else {
            footerVisible = false;
            rightLayoutVisible = false;
            contentVisible = false;
            leftLayoutVisible = false;
            addressLabelText = null;
            mobileLabelText = null;
            line2LabelText = null;
            typeLabelText = null;
        }
        if ((mDirtyFlags & 0x410L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.titleView, titleBackground);
        }
        // Listeners are attached only on a full rebind, because the listener objects never change;
        // ordinary setter calls do not reattach them.
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            this.titleView.setOnClickListener(this.clickListener1);
            this.saveButton.setOnClickListener(this.clickListener7);
            this.containerLayout.setOnClickListener(this.clickListener2);
            this.contentLayout.setOnClickListener(this.clickListener3);
            this.footerLayout.setOnClickListener(this.clickListener4);
            this.actionText.setOnClickListener(this.clickListener5);
            this.stateLabel.setOnClickListener(this.clickListener6);
        }
        if (configDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.saveButton, buttonText);
            this.inputField.setHint(inputHint);
            TextViewBindingAdapter.setText(this.nameLabel, nameLabelText);
            TextViewBindingAdapter.setText(this.cityLabel, cityLabelText);
            TextViewBindingAdapter.setText(this.line1Label, line1LabelText);
            TextViewBindingAdapter.setText(this.emailLabel, emailLabelText);
        }
        if ((mDirtyFlags & 0x408L) != 0x0L) {
            this.backIcon.setVisibility(backIconVisibility);
            this.closeIcon.setVisibility(closeIconVisibility);
            ViewBindingAdapter.setBackground(this.contentLayout, contentBackground);
            ViewBindingAdapter.setBackground(this.footerLayout, footerBackground);
        }
        if ((mDirtyFlags & 0x420L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.containerLayout, containerBackground);
        }
        // The booleans computed above are passed to HtoDetailFragment.setVisible, a helper shared
        // with another screen.
        if (viewModelDirty != 0L) {
            HtoDetailFragment.setVisible(this.contentLayout, contentVisible);
            HtoDetailFragment.setVisible(this.footerLayout, footerVisible);
            HtoDetailFragment.setVisible((View) this.leftLayout, leftLayoutVisible);
            HtoDetailFragment.setVisible((View) this.rightLayout, rightLayoutVisible);
            TextViewBindingAdapter.setText(this.mobileLabel, mobileLabelText);
            TextViewBindingAdapter.setText(this.pinCodeLabel, addressLabelText);
            HtoDetailFragment.setVisible(this.cityLabel, footerVisible);
            HtoDetailFragment.setVisible(this.line1Label, rightLayoutVisible);
            TextViewBindingAdapter.setText(this.line2Label, line2LabelText);
            TextViewBindingAdapter.setText(this.typeLabel, typeLabelText);
            HtoDetailFragment.setVisible(this.countryLabel, footerVisible);
            HtoDetailFragment.setVisible(this.emailLabel, rightLayoutVisible);
        }
        // bottomLayout depends only on whether the fragment reports order data, and is updated
        // only when the fragment bit or the full-rebind bit is set.
        if (fragmentDirty != 0x0L) {
            HtoDetailFragment.setVisible(this.bottomLayout, hasOrderData);
        }
        // Address visibility goes to actionText and three labels; stateLabel is one of them and
        // also carries the edit-address click.
        if ((mDirtyFlags & 0x402L) != 0x0L) {
            this.actionText.setVisibility(actionTextVisibility);
            this.pinCodeLabel.setVisibility(addressViewsVisibility);
            this.stateLabel.setVisibility(addressViewsVisibility);
            this.typeLabel.setVisibility(addressViewsVisibility);
        }
        // The item is passed to the included layout only when it changed or on a full rebind.
        if ((mDirtyFlags & 0x404L) != 0x0L) {
            this.includedLayout.setItem(item);
        }
        // Runs on every pass so the included layout applies its own pending changes now, including
        // any from setItem just above.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (94 == n) {
            this.setAddress((AddressData) o);
        } else if (75 == n) {
            this.setItem((Item) o);
        } else if (67 == n) {
            this.setPosition((int) o);
        } else if (70 == n) {
            this.setSelected((boolean) o);
        } else if (69 == n) {
            this.setEnabled((boolean) o);
        } else if (18 == n) {
            this.setFragment((ReturnRequestFragment) o);
        } else if (17 == n) {
            this.setCommonConfig((CommonConfigData) o);
        } else if (163 == n) {
            this.setViewModel((OrderRequestViewModel) o);
        } else if (58 == n) {
            this.setLoading((boolean) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the included binding; changes reported for any other field return
        // false.
        return n == 0 && this.onLayoutItemChanged((MyAccountItemBinding3) o, n2);
    }

    @Override
    public final void handleClick(final int n, final View view) {
        switch (n) {
            case 7: {
                final ReturnRequestFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.validateForm(true);
                    break;
                }
                break;
            }
            case 6: {
                final ReturnRequestFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    fragment2.openEditAddress();
                    break;
                }
                break;
            }
            case 5: {
                final ReturnRequestFragment fragment3 = this.fragment;
                if (fragment3 != null) {
                    fragment3.openNewAddress();
                    break;
                }
                break;
            }
            case 4: {
                final ReturnRequestFragment fragment4 = this.fragment;
                if (fragment4 != null) {
                    fragment4.updateAddressSelection(true);
                    break;
                }
                break;
            }
            case 3: {
                final ReturnRequestFragment fragment5 = this.fragment;
                if (fragment5 != null) {
                    fragment5.updateAddressSelection(false);
                    break;
                }
                break;
            }
            case 2: {
                final ReturnRequestFragment fragment6 = this.fragment;
                if (fragment6 != null) {
                    fragment6.onStoragePermissionRequested();
                    break;
                }
                break;
            }
            case 1: {
                final ReturnRequestFragment fragment7 = this.fragment;
                if (fragment7 != null) {
                    fragment7.showReasonsSheet();
                    break;
                }
                break;
            }
        }
    }
}
