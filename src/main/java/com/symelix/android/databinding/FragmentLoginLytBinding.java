/*
 * Keeps the login screen's views in step with a LoginViewModel. setViewModel and the LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes values only to the views whose bits are set. The input field binds
 * both ways: typed text goes through editTextListener into the view model's LiveData, and that
 * change comes back through onFieldChange. The screen texts come from the view model's login
 * response through a chain of null checks. Click listeners are attached only on a full
 * invalidation pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginData;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginWelcomeFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

/**
 * Binds the login layout to a LoginViewModel. The dirty bits are: 0x1 for LiveData slot 0 (the
 * view model's getErrorMessage4()), 0x2 for slot 1 (getOtpTextSize(), the input start margin), 0x8 for a new view model,
 * and 0x10 for a full invalidation. The five click callbacks route back into handleClick by id.
 */
public class FragmentLoginLytBinding extends LoginScreenBinding implements ClickCallback.ClickHandler {

    /**
     * With no included layouts, mapBindings finds views only by their binding tags and through
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These view ids fill slots 12 to 22 of the bindings array. The size 23 passed to
        // mapBindings must cover the highest slot, 22.
        sViewsWithIds.put(ViewIds.top_icon, 12);
        sViewsWithIds.put(ViewIds.input_lyt, 13);
        sViewsWithIds.put(ViewIds.input_lyt_flag, 14);
        sViewsWithIds.put(ViewIds.isd_flag, 15);
        sViewsWithIds.put(ViewIds.isd_code, 16);
        sViewsWithIds.put(ViewIds.drop_down, 17);
        sViewsWithIds.put(ViewIds.line_seperator, 18);
        sViewsWithIds.put(ViewIds.tvInputError, 19);
        sViewsWithIds.put(ViewIds.create_account_lyt, 20);
        sViewsWithIds.put(ViewIds.bottom_lyt, 21);
        sViewsWithIds.put(ViewIds.iv_clear, 22);
    }

    /**
     * Taken from slot 6 and kept private; executeBindings fills it with the login data's subtitle.
     */
    private final AppCompatTextView headerText;
    /** The input's clear button: shown while the entry is a number. */
    public final AppCompatImageView clearView;
    /**
     * Each ClickCallback keeps the id it was built with and calls handleClick with that id. Going
     * by where executeBindings attaches them, 1 is the toolbar, 2 headerContainer, 3 titleText, 4
     * backIcon and 5 closeIcon.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Attached to inputField on the first full pass, and it is the only way typed text reaches the
     * view model.
     */
    private androidx.databinding.InverseBindingListener editTextListener;
    // dirty flag
    private long mDirtyFlags;
    /**
     * The root view at slot 0 of the bindings array; the base class is not given it.
     */
    private final ScrollView scrollView;

    /**
     * mapBindings walks the tree under root and fills an Object[] with each view it finds by
     * binding tag or through the id table. The private constructor then picks views out of that
     * array by slot.
     */
    public FragmentLoginLytBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the bindings array size, so the slots run 0 to 22. A view added at a new slot
        // needs this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentLoginLytBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count for the two LiveData slots that executeBindings registers.
        // Each cast must match the view type at its slot; if they differ, construction throws
        // ClassCastException.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[21], (LinearLayout) bindings[5], (AppCompatTextView) bindings[8],
                (LinearLayout) bindings[20], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[10], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[15], (View) bindings[18], (AppCompatTextView) bindings[9], (AppCompatEditText) bindings[4],
                (AppCompatTextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (Toolbar) bindings[1],
                (LottieAnimationView) bindings[12], (AppCompatTextView) bindings[19]);
        // Fires on each text change in inputField, which happens on the main thread that
        // MutableLiveData.setValue requires.
        this.editTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back into viewModel.getErrorMessage4()
                java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(inputField);
                boolean viewModelJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<String> viewModelErrorMessage4 = null;
                LoginViewModel viewModel = mViewModel;

                // If there is no view model, or its LiveData is null, at the moment of the edit,
                // the typed text is not stored anywhere.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelErrorMessage4 = viewModel.getErrorMessage4();

                    boolean viewModelErrorMessage4JavaLangObjectNull = false;

                    viewModelErrorMessage4JavaLangObjectNull = (viewModelErrorMessage4) != (null);
                    if (viewModelErrorMessage4JavaLangObjectNull) {
                        // This setValue triggers slot 0's observer, which sets 0x1, so
                        // executeBindings pushes the same text back.
                        // TextViewBindingAdapter.setText leaves a view alone when its text is
                        // unchanged, which stops the round trip from looping.
                        viewModelErrorMessage4.setValue((java.lang.String) (callbackArg0));
                    }
                }
            }
        };
        // Setting -1 turns on every bit while construction runs, so hasPendingBindings reports
        // true. invalidateAll at the end narrows the flags to 0x10.
        this.mDirtyFlags = -1L;
        // Clearing these tags removes the binding tags that mapBindings used to find the views.
        this.headerContainer.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.submitText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        // Comes from slot 22 through the id table and is not passed to the base class;
        // executeBindings never touches it.
        this.clearView = (AppCompatImageView) bindings[22];
        this.scrollView.setTag(null);
        this.headerText = (AppCompatTextView) bindings[6];
        this.headerText.setTag(null);
        this.inputField.setTag(null);
        this.errorText.setTag(null);
        this.termsText.setTag(null);
        this.footerText.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag marks the root with this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5);
        // The callbacks are built before invalidateAll so that all five are ready for the first
        // full pass to attach.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        // Requests the first full pass with only 0x10 set. Every mask in executeBindings includes
        // 0x10, so that pass binds every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Handles slot 1, getOtpTextSize(). Only fieldId 0, the id that LiveData changes arrive with,
     * sets 0x2 and returns true, which makes the base class schedule a rebind. Any other id
     * returns false and causes no rebind.
     */
    private boolean onChangePriceState(androidx.lifecycle.MutableLiveData<Float> PriceState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the input text LiveData, in the same way, setting 0x1.
     */
    private boolean onChangeInputState(androidx.lifecycle.MutableLiveData<String> InputState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in every data mask of executeBindings, so a new model rereads every value and
     * re-registers both LiveData slots. It does not reach the 0x10 block, so listeners are not
     * attached again. 163 is the id that setVariable routes to this method.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Routes a LiveData change by slot: 0 goes to onChangeInputState and 1 to onChangePriceState.
     * Each cast matches the LiveData that executeBindings registered in that slot. Any other slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputState((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangePriceState((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessage4 = null;
        LoginResponseModel viewModelLoginResponse = null;
        java.lang.String viewModelCommonConfigValue = null;
        CommonConfig loginResponseCommonConfig = null;
        LoginData commonConfigLoginData = null;
        java.lang.String loginDataTitle = null;
        java.lang.String loginDataHeader = null;
        java.lang.String loginDataSignUpText = null;
        java.lang.String loginDataFooter = null;
        java.lang.String loginDataInfo = null;
        java.lang.String loginDataInputHint = null;
        LiveData<Float> viewModelScaleFactor = null;
        LiveData<String> viewModelErrorMessage41 = null;
        float scaleFactor = 0;
        LoginViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is 0x10|0x8|0x1, so the input text is refreshed on a full pass, on a new model
            // or on a slot 0 change. With no model, null is registered, which drops the earlier
            // observer.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelErrorMessage41 = viewModel.getErrorMessage4();
                }
                updateLiveDataRegistration(0, viewModelErrorMessage41);

                if (viewModelErrorMessage41 != null) {
                    viewModelErrorMessage4 = viewModelErrorMessage41.getValue();
                }
            }
            // 0x18 is 0x10|0x8: these texts come from plain getters, so only a full pass or a new
            // model rereads them. If the response, the common config or the login data is null,
            // all six texts stay null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelLoginResponse = viewModel.getLoginResponse();
                    viewModelCommonConfigValue = viewModel.getCommonConfigValue();
                }

                if (viewModelLoginResponse != null) {
                    loginResponseCommonConfig = viewModelLoginResponse.getCommonConfig();
                }

                if (loginResponseCommonConfig != null) {
                    commonConfigLoginData = loginResponseCommonConfig.getLoginData();
                }

                if (commonConfigLoginData != null) {
                    loginDataTitle = commonConfigLoginData.getLoginScreenTitle();
                    loginDataHeader = commonConfigLoginData.getLoginScreenSubtitle();
                    loginDataSignUpText = commonConfigLoginData.getLoginScreenContent1();
                    loginDataFooter = commonConfigLoginData.getLoginScreenBottomContent();
                    loginDataInfo = commonConfigLoginData.getLoginScreenBtn();
                    loginDataInputHint = commonConfigLoginData.getLoginScreenHint();
                }
            }
            // 0x1a is 0x10|0x8|0x2. safeUnbox turns a missing model, LiveData or value into 0f,
            // and setStartMarginDp receives that 0f.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelScaleFactor = viewModel.getOtpTextSize();
                }
                updateLiveDataRegistration(1, viewModelScaleFactor);

                scaleFactor = ViewDataBinding.safeUnbox(viewModelScaleFactor != null ? viewModelScaleFactor.getValue() : null);
            }
        }
        // Listeners and the text watcher are attached only here. They survive later model changes
        // because handleClick and editTextListener read mViewModel when they run.
        if ((dirtyFlags & 0x10L) != 0) {
            this.headerContainer.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback3);
            this.closeIcon.setOnClickListener(this.mCallback5);
            this.backIcon.setOnClickListener(this.mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.editTextListener);
            this.toolbar.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The pairing follows the data, not the view names. titleText gets content1, termsText
            // the screen title, errorText the bottom content, and footerText
            // getCommonConfigValue(). A null value clears the view's text.
            TextViewBindingAdapter.setText(this.titleText, loginDataSignUpText);
            TextViewBindingAdapter.setText(this.submitText, loginDataInfo);
            TextViewBindingAdapter.setText(this.headerText, loginDataHeader);
            this.inputField.setHint(loginDataInputHint);
            TextViewBindingAdapter.setText(this.errorText, loginDataFooter);
            TextViewBindingAdapter.setText(this.termsText, loginDataTitle);
            TextViewBindingAdapter.setText(this.footerText, viewModelCommonConfigValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdaptersKt.setStartMarginDp(this.inputField, scaleFactor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the text arrives from the watcher round trip, it matches the view's current
            // text, so the view is left unchanged.
            TextViewBindingAdapter.setText(this.inputField, viewModelErrorMessage4);
        }
    }

    /**
     * Reads mViewModel at click time, so clicks reach whichever model is current. With no model,
     * or with an id outside 1 to 5, a click does nothing. Ids 4 and 5 pass false to onGoogleLogin
     * and onFacebookLogin.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        boolean viewModelJavaLangObjectNull = false;
        LoginViewModel viewModel = mViewModel;

        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginButtonClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignupClick();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGoogleLogin(false);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFacebookLogin(false);
                }
                break;
            }
        }
    }

    /**
     * Returns true while any bit is set, including the -1 state set during construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Overwrites the flags instead of adding to them, dropping any pending bits. 0x10 alone still
     * covers them, because every mask tests it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * 162 goes to setListener and 163 to setViewModel. Any other id returns false, so the caller
     * can tell the variable was not taken. A value of the wrong type for 162 or 163 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 162:
                setListener((LoginWelcomeFragment) variable);
                break;
            case 163:
                setViewModel((LoginViewModel) variable);
                break;
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    /**
     * Only stores the listener: it sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings never reads mListener.
     */
    @Override
    public void setListener(@Nullable LoginWelcomeFragment Listener) {
        this.mListener = Listener;
    }

}
