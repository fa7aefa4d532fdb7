/*
 * Binds the onboarding input screen: eight variables, four click targets and two text fields with
 * two-way text binding. Setters store a value, set a dirty bit in mDirtyFlags, announce the change
 * and request a rebind. executeBindings then copies and clears the bits and updates only the views
 * whose bits are set. Each click goes through a ClickCallback into handleClick, which reads
 * counter and listener at click time. Typing in inputField or titleText fires an
 * InverseBindingListener that feeds the text back through a setter. That setter starts another
 * bind pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.onboarding.listeners.OnBoardingListener;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the onboarding input layout. Field and setter names do not line up: setPlaceholder writes
 * buttonText and setHintLabel writes placeholder.
 */
public class OnboardingInputBinding extends OnboardingBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These nine views are found by id in slots 12 to 20. Slots 0 to 11 are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 12);
        sViewsWithIds.put(R.id.image_view, 13);
        sViewsWithIds.put(R.id.ivFlag, 14);
        sViewsWithIds.put(R.id.ivAction, 15);
        sViewsWithIds.put(R.id.clTextInputLayout, 16);
        sViewsWithIds.put(R.id.pincode, 17);
        sViewsWithIds.put(R.id.tvOrText, 18);
        sViewsWithIds.put(R.id.llGetStarted, 19);
        sViewsWithIds.put(R.id.shimmer, 20);
    }
    // two-way binding: the phone input text goes back into errorText
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // getTextString reads the current text of inputField. setErrorText then marks bit
            // 0x40, and the next pass writes that same text back into inputField.
            // TextViewBindingAdapter.setText skips text that is unchanged, which stops this from
            // looping.
            String phoneText = TextViewBindingAdapter.getTextString(inputField);
            OnboardingInputBinding binding = OnboardingInputBinding.this;
            if (binding != null) {
                binding.setErrorText(phoneText);
            }
        }
    };

    // two-way binding: the pincode input text goes back into heading
    private InverseBindingListener pincodeWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads titleText, not a view named pincode. The text goes to setHeading, whose bit
            // 0x10 makes executeBindings write it back into titleText.
            String pincodeText = TextViewBindingAdapter.getTextString(titleText);
            OnboardingInputBinding binding = OnboardingInputBinding.this;
            if (binding != null) {
                binding.setHeading(pincodeText);
            }
        }
    };
    /**
     * The constructor's call to invalidateAll replaces this all-ones value with 0x100.
     */
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    @NonNull
    private final android.widget.RelativeLayout rootLayout10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @Nullable
    private final LinearLayoutBinding includedButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView ctaText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat ctaLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public OnboardingInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 12 tagged views plus the 9 id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OnboardingInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[16]
            , (TextInputEditText) bindings[7]
            , (LottieAnimationView) bindings[13]
            , (ImageButton) bindings[15]
            , (ImageView) bindings[14]
            , (ImageButton) bindings[8]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[19]
            , (LinearLayoutCompat) bindings[12]
            , (TextInputLayout) bindings[17]
            , (ShimmerProgress) bindings[20]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[18]
            );
        this.inputField.setTag(null);
        this.backButton.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout10 = (RelativeLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Slot 11 is null when the include is absent, and then includedButton is null.
        Object includeView = bindings[11];
        this.includedButton = includeView != null ? LinearLayoutBinding.bind((View) includeView) : null;
        this.ctaText = (AppCompatTextView) bindings[2];
        this.ctaText.setTag(null);
        this.ctaLayout = (LinearLayoutCompat) bindings[5];
        this.ctaLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.helpText.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries the id that handleClick switches on. They are created before
        // invalidateAll so they exist when the first bind pass attaches them.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so all
                // texts, visibilities, listeners and watchers are applied.
                mDirtyFlags = 0x100L;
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
    public final void handleClick(int sourceId ,android.view.View callbackArg_0) {
        // Source ids: 1 is ctaText, 2 is ctaLayout, 3 is backButton, 4 is subtitleText. If
        // listener is null, the click is dropped. A null counter is unboxed to 0.
        switch(sourceId) {
            case 1: {
                Integer counter = OnboardingInputBinding.this.counter;
                OnBoardingListener listener = OnboardingInputBinding.this.listener;
                if (listener != null) {
                    listener.onPageSelected(safeUnbox(counter));
                }
                break;
            }
            case 2: {
                Integer counter = OnboardingInputBinding.this.counter;
                OnBoardingListener listener = OnboardingInputBinding.this.listener;
                if (listener != null) {
                    listener.onPageScrolled(safeUnbox(counter));
                }
                break;
            }
            case 3: {
                Integer counter = OnboardingInputBinding.this.counter;
                // This is the current phone input text, since phoneWatcher copies it into
                // errorText.
                String viewModelErrorMessage = errorText;
                OnBoardingListener listener = OnboardingInputBinding.this.listener;
                if (listener != null) {
                    // Passes the current page and the input text.
                    listener.onPageAction(safeUnbox(counter), viewModelErrorMessage);
                }
                break;
            }
            case 4: {
                Integer counter = OnboardingInputBinding.this.counter;
                OnBoardingListener listener = OnboardingInputBinding.this.listener;
                if (listener != null) {
                    listener.onSkip(safeUnbox(counter));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. 21 is the exception:
        // it maps to setHintLabel, which notifies nothing. Unknown ids return false.
        if (119 == variableId) {
            setCounter((Integer) variable);
        }
        else if (21 == variableId) {
            setHintLabel((String) variable);
        }
        else if (84 == variableId) {
            setListener((OnBoardingListener) variable);
        }
        else if (143 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (22 == variableId) {
            setHeading((String) variable);
        }
        else if (31 == variableId) {
            setPlaceholder((String) variable);
        }
        else if (115 == variableId) {
            setErrorText((String) variable);
        }
        else if (156 == variableId) {
            setHintText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(@Nullable String Heading) {
        this.heading = Heading;
        synchronized(this) {
            // Dirty bits: 0x1 counter, 0x4 listener, 0x8 enabled, 0x10 heading, 0x20 buttonText,
            // 0x40 errorText, 0x80 hintText. executeBindings never tests 0x1 or 0x4, because
            // handleClick reads those fields directly when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable String Placeholder) {
        this.buttonText = Placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnBoardingListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable String ErrorText) {
        this.errorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setCounter(@Nullable Integer Counter) {
        this.counter = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable String HintText) {
        this.hintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    /**
     * Only stores the value. Unlike the other setters, it sets no dirty bit, sends no property
     * change and requests no rebind.
     */
    public void setHintLabel(@Nullable String HintLabel) {
        this.placeholder = HintLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A watcher that calls a setter
            // during this pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = OnboardingInputBinding.this.enabled;
        java.lang.String heading = OnboardingInputBinding.this.heading;
        java.lang.String buttonText2 = buttonText;
        java.lang.String errorMessage2 = errorText;
        java.lang.String hintText2 = hintText;
        int viewModelEnabledViewVISIBLEViewMenuViewGONE = 0;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        // Runs when enabled changed (0x8) or on a full refresh (0x100). A null enabled unboxes to
        // false, which hides headerLayout and shows containerLayout.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean isEnabled = safeUnbox(enabled);
            if (isEnabled) {
                dirtyFlags |= 0x400L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x800L;
            }
            // The two visibilities are always opposite. Example: setEnabled(true) leaves flags
            // 0x8, so headerLayout becomes VISIBLE and containerLayout GONE. No text mask matches
            // 0x8, so the texts are left as they are.
            viewModelEnabledViewVISIBLEViewMenuViewGONE = isEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            viewModelEnabledViewGONEViewVISIBLE = isEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // inputField shows errorText, so phoneWatcher and this line keep the field and errorText
        // in step.
        if ((dirtyFlags & 0x140L) != 0) {
                TextViewBindingAdapter.setText(this.inputField, errorMessage2);
        }
        // Click listeners and text watchers do not depend on any variable. They are attached only
        // on a full refresh, which normally is the first pass.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, phoneWatcher);
            this.backButton.setOnClickListener(mCallback3);
            this.ctaText.setOnClickListener(mCallback1);
            this.ctaLayout.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, pincodeWatcher);
            this.subtitleText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.headerLayout.setVisibility(viewModelEnabledViewVISIBLEViewMenuViewGONE);
            this.containerLayout.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, heading);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // labelText shows buttonText, the value set through setPlaceholder.
                TextViewBindingAdapter.setText(this.labelText, buttonText2);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                TextViewBindingAdapter.setText(this.helpText, hintText2);
        }
    }
}
