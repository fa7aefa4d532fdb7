/*
 * Abstract base for a payment layout's binding. It holds final references to ten views, which a
 * concrete subclass passes in through the constructor, plus a protected PaymentViewModel field for
 * subclasses.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CartPaymentBinding extends ViewDataBinding {

    public final View borderView;

    public final ImageView closeIcon;

    public final LinearLayout container;

    public final TextView titleText;

    public final CardView uploadCard;

    public final TextInputEditText yourAmount;

    public final TextView instructionText;

    public final LinearLayout processSection;

    public final TextView cancelBtn;

    public final TextView proceedBtn;

    protected PaymentViewModel viewModel;

    /**
     * Subclasses supply each view already cast from their mapped bindings. localFieldCount is the
     * number of observables the subclass tracks and goes straight to ViewDataBinding.
     */
    protected CartPaymentBinding(Object bindingComponent, View root, int localFieldCount,
        View borderView,
        ImageView closeIcon,
        LinearLayout container,
        TextView titleText,
        CardView uploadCard,
        TextInputEditText yourAmount,
        TextView instructionText,
        LinearLayout processSection,
        TextView cancelBtn,
        TextView proceedBtn
    ) {

        super(bindingComponent, root, localFieldCount);
        this.borderView = borderView;
        this.closeIcon = closeIcon;
        this.container = container;
        this.titleText = titleText;
        this.uploadCard = uploadCard;
        this.yourAmount = yourAmount;
        this.instructionText = instructionText;
        this.processSection = processSection;
        this.cancelBtn = cancelBtn;
        this.proceedBtn = proceedBtn;
    }
}
