/*
 * Abstract binding for a pincode bottom sheet that exposes thirteen views, including an edit text
 * and an animation view, as public final fields. It carries four variables: a
 * PincodeBottomSheetModel, a pincode string, a PincodeListener and an Integer position. Getters
 * return the protected fields; subclasses implement the setters and the logic that uses these
 * values.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel;
import com.symelix.android.mvvm.home.view.PincodeListener;

public abstract class PincodeBottomSheetBinding extends ViewDataBinding {
    public final LottieAnimationView lottieAnimationView;
    public final View topView;
    protected PincodeBottomSheetModel pincodeModel;
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;
    /**
     * Plain String variable; null until a subclass setter assigns it.
     */
    protected String pincode;
    public final TextView secondTextView;
    /**
     * Stored as a variable so a subclass can pass it to click or input handlers during binding.
     */
    protected PincodeListener pincodeListener;
    public final EditText editText;
    protected Integer position;
    public final LinearLayout thirdLinearLayout;
    public final TextView fourthTextView;
    public final LinearLayout fourthLinearLayout;
    public final TextView textView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView thirdTextView;

    /**
     * Arguments go by position and their names do not follow the field names: view2 goes to
     * topView, the TextView named linearLayout2 to titleText, the sixth argument to the animation
     * view, and textView3 and textView4 to thirdTextView and fourthTextView.
     */
    protected PincodeBottomSheetBinding(Object bindingComponent, View view, int localFieldCount, View view2, LinearLayout linearLayout, TextView textView, TextView linearLayout2, TextView textView2, LottieAnimationView lottieAnimationView, LinearLayout linearLayout3, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout, TextView textView3, LinearLayout linearLayout4, EditText editText, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.lottieAnimationView = lottieAnimationView;
        this.topView = view2;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.titleText = linearLayout2;
        this.secondTextView = textView2;
        this.thirdLinearLayout = linearLayout3;
        this.coordinatorLayout = coordinatorLayout;
        this.constraintLayout = constraintLayout;
        this.thirdTextView = textView3;
        this.fourthLinearLayout = linearLayout4;
        this.editText = editText;
        this.fourthTextView = textView4;
    }

    public abstract void setPincode(String str);

    public String getPincode() {
        return pincode;
    }

    public abstract void setPincodeListener(PincodeListener pincodeListener);

    public PincodeListener getPincodeListener() {
        return pincodeListener;
    }

    public abstract void setPincodeModel(PincodeBottomSheetModel pincodeBottomSheetModel);

    public PincodeBottomSheetModel getPincodeModel() {
        return pincodeModel;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }
}
