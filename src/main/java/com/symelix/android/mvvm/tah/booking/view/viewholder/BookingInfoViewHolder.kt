/*
 * Binds the booking form row: it gives the layout the BookingViewModel, prefills contact fields in
 * some login states, keeps the first input scrollable inside a scrolling parent, and moves focus
 * on one loadingState value. Events arrive through LiveData observed with this holder as lifecycle
 * owner.
 */
package com.symelix.android.mvvm.tah.booking.view.viewholder

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.lifecycle.Observer
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.TahBookingFormBinding
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

class BookingInfoViewHolder(private val binding: TahBookingFormBinding) : BaseBookingViewHolder(binding) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onBind(viewModel: BookingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Fields are filled from AppPreferences only when isLoginStatusZero() is false, and only
        // those still null or empty, so text already in the view model is kept. After that,
        // secondInput is disabled.
        if (!AppUtils.isLoginStatusZero()) {
            if(viewModel.emailField.get().isNullOrEmpty())
                viewModel.emailField.set(AppPreferences.getInstance()?.profileEmail)
            if(viewModel.mobileField.get().isNullOrEmpty())
                viewModel.mobileField.set(AppPreferences.getInstance()?.profileMobile)
            if(viewModel.nameField.get().isNullOrEmpty())
                viewModel.nameField.set(AppPreferences.getInstance()?.formattedName)
            binding.secondInput.setEnabled(false)
        }
        // While the field has focus, keep the parent from intercepting touches, except for scroll actions
        binding.firstInput.setOnTouchListener { v, event ->
            if (binding.firstInput.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer-index bits, so multi-touch variants match the
                // plain action codes.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the touch unconsumed, so the input still handles it as usual.
            false
        }

        viewModel.loadingState.observe(this, Observer { handleEvent(it, viewModel) })
    }

    private fun handleEvent(t: Int, viewModel: BookingViewModel) {
        when (t) {
            // Focus the third input and reset the event state
            15 -> {
                binding.thirdInput.requestFocus()
                // Resetting to 0 keeps a later observer from getting 15 delivered again, and 0
                // matches no branch here.
                viewModel.loadingState.value = 0
            }
        }

    }
}
