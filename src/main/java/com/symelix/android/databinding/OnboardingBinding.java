/*
 * Holds the views of an onboarding input screen, including header and footer layouts, a text input
 * with its layout, a Lottie animation, two image buttons, a shimmer loader and five text views. It
 * also holds the bindable values that drive those views: heading, placeholder, error, hint and
 * button strings, a counter, an enabled flag and a listener. The constructor stores every view
 * once. Each value that has an accessor pair gets an abstract setter, which a concrete subclass
 * implements, and a getter that returns the stored field.
 */
package com.symelix.android.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.mvvm.onboarding.listeners.OnBoardingListener;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class OnboardingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    @Bindable
    protected String heading;
    @NonNull
    public final TextInputEditText inputField;
    @Nullable
    @Bindable
    protected String placeholder;
    @NonNull
    public final LottieAnimationView animationView;
    @Nullable
    @Bindable
    protected OnBoardingListener listener;
    @NonNull
    public final ImageButton closeButton;
    @Nullable
    @Bindable
    protected String errorText;
    @NonNull
    public final ImageView iconImage;
    /**
     * Boxed so that null can mean no value; unboxing the getter's result into an int throws on
     * null.
     */
    @Nullable
    @Bindable
    protected Integer counter;
    /**
     * Null is a third state besides true and false, so a caller that tests getEnabled directly as
     * a boolean must check for null first.
     */
    @Nullable
    @Bindable
    protected Boolean enabled;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayoutCompat buttonLayout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ShimmerProgress shimmerProgress;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView helpText;
    @NonNull
    public final AppCompatTextView actionText;
    @Nullable
    @Bindable
    protected String hintText;
    @Nullable
    @Bindable
    protected String buttonText;

    /**
     * Concrete subclasses must keep this argument order. The two ImageButtons and the five
     * AppCompatTextViews each share a type, so a swap still compiles but wires the wrong view.
     */
    protected OnboardingBinding(Object component, View root, int findex,
                                ConstraintLayout rootLayout,
                                TextInputEditText inputField,
                                LottieAnimationView animationView,
                                ImageButton closeButton,
                                ImageView iconImage,
                                ImageButton backButton,
                                RelativeLayout headerLayout,
                                LinearLayout footerLayout,
                                LinearLayoutCompat buttonLayout,
                                TextInputLayout inputLayout,
                                ShimmerProgress shimmerProgress,
                                AppCompatTextView titleText,
                                AppCompatTextView subtitleText,
                                AppCompatTextView labelText,
                                AppCompatTextView helpText,
                                AppCompatTextView actionText) {
        // findex is handed to ViewDataBinding as the count of local observable fields.
        super(component, root, findex);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.animationView = animationView;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.buttonLayout = buttonLayout;
        this.inputLayout = inputLayout;
        this.shimmerProgress = shimmerProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.helpText = helpText;
        this.actionText = actionText;
    }

    /**
     * Subclasses implement the setters; each getter only returns the stored field and never reads
     * anything back from the views.
     */
    public abstract void setHeading(@Nullable String value);

    public String getHeading() {
        return heading;
    }

    public abstract void setPlaceholder(@Nullable String value);

    public String getPlaceholder() {
        return placeholder;
    }

    public abstract void setListener(@Nullable OnBoardingListener value);

    public OnBoardingListener getListener() {
        return listener;
    }

    public abstract void setErrorText(@Nullable String value);

    public String getErrorText() {
        return errorText;
    }

    public abstract void setCounter(@Nullable Integer value);

    public Integer getCounter() {
        return counter;
    }

    public abstract void setEnabled(@Nullable Boolean value);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setHintText(@Nullable String value);

    public String getHintText() {
        return hintText;
    }
}
