/*
 * Binds a sign-in screen to an InAppSignUpViewModel by observing six of its LiveData values:
 * phoneValid, welcomeTitle, emailValid, termsChecked, passwordValid and bannerUrl. Each LiveData
 * is registered in its own local field slot, 0 to 5. A change arrives in onFieldChange, which
 * marks that slot's bit in dirtyFlags. executeBindings then re-reads only the values whose masks
 * meet the pending bits and updates toolbar visibility, title text, ivClose visibility and image,
 * and the scroll view's fill mode and background. The back icon's click goes through one
 * ClickCallback to handleClick, which calls openForgotPassword on the view model.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class InAppLoginBinding6 extends InAppLoginBinding5 implements ClickCallback.ClickHandler {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Scroll view from slot 4, held in this class and used for fillViewport and the background
     * color.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Single callback with source id 1, attached to ivBack on the initial bind and routed to
     * handleClick.
     */
    @NonNull
    private final View.OnClickListener clickCallback;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        // rl_toolbar and innerLayout are found by their ids and put in slots 6 and 7, which the
        // private constructor casts to RelativeLayout and FrameLayout.
        SparseIntArray viewIncludeIds = new SparseIntArray();
        viewIncludeIds.put(R.id.rl_toolbar, 6);
        viewIncludeIds.put(R.id.innerLayout, 7);
        includedLayouts = includes;
        viewsWithIds = viewIncludeIds;
    }

    // flag 0 (0x1L): viewModel.phoneValid
    // flag 1 (0x2L): viewModel.welcomeTitle
    // flag 2 (0x4L): viewModel.emailValid
    // flag 3 (0x8L): viewModel.termsChecked
    // flag 4 (0x10L): viewModel.passwordValid
    // flag 5 (0x20L): viewModel.bannerUrl
    // flag 6 (0x40L): viewModel
    // flag 7 (0x80L): initial bind
    // flags 8 to 15 (0x100L to 0x8000L): branches of the boolean values
    private long dirtyFlags = -1L;

    /**
     * Collects eight views from root into an array, using viewsWithIds for slots 6 and 7, and
     * passes it to the private constructor.
     */
    public InAppLoginBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    /**
     * Handles local field 5, which executeBindings registers as bannerUrl, and marks 0x20 so the
     * ivClose image is loaded again.
     */
    private boolean onMessageChanged(MutableLiveData<String> viewModelMessage, int fieldId) {
        // Only field id 0, a change to the whole LiveData value, marks the bit; returning true
        // lets the base class schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, registered as emailValid, and marks 0x4 so ivClose's visibility is
     * set again.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 4, registered as passwordValid, and marks 0x10 so fillViewport is set
     * again.
     */
    private boolean onPasswordVisibleChanged(MutableLiveData<Boolean> viewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 3, registered as termsChecked, and marks 0x8 so the scroll view
     * background is set again.
     */
    private boolean onButtonEnabledChanged(MutableLiveData<Boolean> viewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, registered as welcomeTitle, and marks 0x2 so the title text is set
     * again.
     */
    private boolean onEmailChanged(MutableLiveData<String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, registered as phoneValid, and marks 0x1 so toolbar visibility is set
     * again.
     */
    private boolean onRememberChanged(MutableLiveData<Boolean> viewModelRemember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x40, which is inside every mask in executeBindings, so all six LiveData values are
     * fetched again from the new model and registered in their slots; property id 163 is notified.
     */
    public void setViewModel(@Nullable InAppSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and zero under the lock, so changes arriving during the view updates stay
            // pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InAppSignUpViewModel ViewModel = this.mViewModel;
        boolean viewModelPhoneValidGet;
        int scrollViewBackgroundColor;
        String stringWelcomeTitle;
        String stringBannerUrl;
        boolean viewModelPasswordValidGet;
        boolean viewModelEmailValidGet;

        // 0xff covers the six LiveData bits, the view model bit and the initial-bind bit; with
        // none of them set, every value takes its default and no view below is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is initial bind (0x80), view model (0x40) and phoneValid (0x1). Example:
            // only phoneValid changes, so dirtyFlags is 0x1; this block runs, but 0x1 & 0xc2 is
            // zero, so the title is neither re-read nor set.
            long phoneValidFlags = dirtyFlags & 0xc1L;
            if (phoneValidFlags != 0) {
                // read viewModel.phoneValid
                LiveData<Boolean> viewModelPhoneValid = (ViewModel != null) ? ViewModel.getPhoneValid() : null;
                // Registers the LiveData in slot 0 so its later changes reach onFieldChange with
                // localFieldId 0; a null view model gives a null LiveData here.
                this.updateLiveDataRegistration(0, viewModelPhoneValid);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelPhoneValidGet = ViewDataBinding.safeUnbox(
                        (viewModelPhoneValid != null) ? viewModelPhoneValid.getValue() : null);
                if (phoneValidFlags != 0) {
                    // Records which way the boolean went, 0x200 for true and 0x100 for false, in
                    // the branch bits; the same is done below for emailValid, termsChecked and
                    // passwordValid.
                    dirtyFlags |= viewModelPhoneValidGet ? 0x200L : 0x100L;
                }
            } else {
                viewModelPhoneValidGet = false;
            }
            // Mask 0xc2: initial bind, view model or welcomeTitle in slot 1; a null LiveData or
            // value leaves the title null.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.welcomeTitle
                LiveData<String> viewModelWelcomeTitle = (ViewModel != null) ? ViewModel.getWelcomeTitle() : null;
                this.updateLiveDataRegistration(1, viewModelWelcomeTitle);
                if (viewModelWelcomeTitle != null) {
                    stringWelcomeTitle = viewModelWelcomeTitle.getValue();
                } else {
                    stringWelcomeTitle = null;
                }
            } else {
                stringWelcomeTitle = null;
            }
            // Mask 0xc4: initial bind, view model or emailValid, registered in slot 2.
            long emailValidFlags = dirtyFlags & 0xc4L;
            if (emailValidFlags != 0) {
                // read viewModel.emailValid
                LiveData<Boolean> viewModelEmailValid = (ViewModel != null) ? ViewModel.getEmailValid() : null;
                this.updateLiveDataRegistration(2, viewModelEmailValid);
                viewModelEmailValidGet = ViewDataBinding.safeUnbox(
                        (viewModelEmailValid != null) ? viewModelEmailValid.getValue() : null);
                if (emailValidFlags != 0) {
                    dirtyFlags |= viewModelEmailValidGet ? 0x800L : 0x400L;
                }
            } else {
                viewModelEmailValidGet = false;
            }
            // Mask 0xc8: initial bind, view model or termsChecked in slot 3. The background color
            // follows it: true picks R.color.bg_app, and false, null or a missing view model picks
            // R.color.white.
            long termsCheckedFlags = dirtyFlags & 0xc8L;
            if (termsCheckedFlags != 0) {
                // read viewModel.termsChecked
                LiveData<Boolean> viewModelTermsChecked = (ViewModel != null) ? ViewModel.getTermsChecked() : null;
                this.updateLiveDataRegistration(3, viewModelTermsChecked);
                boolean viewModelTermsCheckedGet = ViewDataBinding.safeUnbox(
                        (viewModelTermsChecked != null) ? viewModelTermsChecked.getValue() : null);
                if (termsCheckedFlags != 0) {
                    dirtyFlags |= viewModelTermsCheckedGet ? 0x2000L : 0x1000L;
                }
                // The color resource is resolved through scrollView, giving a color int that is
                // later wrapped into a drawable.
                scrollViewBackgroundColor = ViewDataBinding.getColorFromResource(this.scrollView,
                        viewModelTermsCheckedGet ? R.color.bg_app : R.color.white);
            } else {
                scrollViewBackgroundColor = 0;
            }
            // Mask 0xd0: initial bind, view model or passwordValid, slot 4.
            long passwordValidFlags = dirtyFlags & 0xd0L;
            if (passwordValidFlags != 0) {
                // read viewModel.passwordValid
                LiveData<Boolean> viewModelPasswordValid = (ViewModel != null) ? ViewModel.getPasswordValid() : null;
                this.updateLiveDataRegistration(4, viewModelPasswordValid);
                viewModelPasswordValidGet = ViewDataBinding.safeUnbox(
                        (viewModelPasswordValid != null) ? viewModelPasswordValid.getValue() : null);
                if (passwordValidFlags != 0) {
                    dirtyFlags |= viewModelPasswordValidGet ? 0x8000L : 0x4000L;
                }
            } else {
                viewModelPasswordValidGet = false;
            }
            // Mask 0xe0: initial bind, view model or bannerUrl, slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.bannerUrl
                LiveData<String> viewModelBannerUrl = (ViewModel != null) ? ViewModel.getBannerUrl() : null;
                this.updateLiveDataRegistration(5, viewModelBannerUrl);
                if (viewModelBannerUrl != null) {
                    stringBannerUrl = viewModelBannerUrl.getValue();
                } else {
                    stringBannerUrl = null;
                }
            } else {
                stringBannerUrl = null;
            }
        } else {
            viewModelPasswordValidGet = false;
            stringBannerUrl = null;
            scrollViewBackgroundColor = 0;
            stringWelcomeTitle = null;
            viewModelEmailValidGet = false;
            viewModelPhoneValidGet = false;
        }
        // The back icon's listener is attached only on the initial bind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivBack.setOnClickListener(this.clickCallback);
        }
        // ivClose gets its visibility from emailValid here and its image from bannerUrl below, so
        // both values drive the same view.
        if ((dirtyFlags & 0xc4L) != 0) {
            HtoDetailFragment.setVisible(this.ivClose, viewModelEmailValidGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextBindingAdapters.loadImage(this.ivClose, stringBannerUrl);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // passwordValid decides whether the scroll view stretches its content to fill the
            // viewport.
            this.scrollView.setFillViewport(viewModelPasswordValidGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // convertColorToDrawable wraps the color int into a drawable for the background.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(scrollViewBackgroundColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Toolbar visibility follows phoneValid, which is false when the value or the view
            // model is missing.
            HtoDetailFragment.setVisible(this.toolbar, viewModelPhoneValidGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, stringWelcomeTitle);
        }
    }

    /**
     * Reads mViewModel at click time and calls openForgotPassword; sourceId and view are ignored,
     * and with no view model nothing happens.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        boolean boolViewModel = false;
        InAppSignUpViewModel ViewModel = this.mViewModel;
        boolViewModel = (ViewModel) != (null);
        if (boolViewModel) {
            ViewModel.openForgotPassword();
        }
    }

    /**
     * True while any bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the initial-bind bit; since 0x80 is in every mask, the next pass re-reads all six
     * values and attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Only id 163, the view model, belongs to this layout; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((InAppSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a LiveData change by the slot executeBindings registered it in, 0 to 5, to the
     * handler that marks that slot's bit; any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRememberChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onButtonEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onPasswordVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onMessageChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Six local fields match the six LiveData slots. Slots 6 and 7 are the views found by id, slot
     * 4 is the scroll view kept here, and the rest go to the superclass.
     */
    private InAppLoginBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 6
        , (FrameLayout) bindings[7], (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[6], (Toolbar) bindings[1], (TextView) bindings[3]
        );
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.llContent.setTag(null);
        this.scrollView = (ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so it exists for the initial bind that
        // attaches it to ivBack.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
}
