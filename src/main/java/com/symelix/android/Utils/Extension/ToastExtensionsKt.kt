/*
 * Shows a toast whose text is the receiver's toString(), drawn in a custom inflated layout near
 * the bottom of the screen; showToast is the red-background shortcut to showCustomToast.
 */
package com.symelix.android.Utils.Extension

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.symelix.android.R

fun Any.showToast(context: Context, duration: Int = Toast.LENGTH_SHORT) {
    // Passes true, so every showToast call gets the red filled background.
    showCustomToast(context, duration,true)
}

fun Any.showCustomToast(context: Context, duration: Int = Toast.LENGTH_SHORT, bgDrawableRed: Boolean = false) {
    val toast = Toast(context)
    toast.duration = duration

    val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    val layout: View? = (inflater.inflate(R.layout.custom_toast_layout, null)) //<-----Inflating a custom toast layout
    // When the flag is false, the layout keeps its own background; a null layout skips this step.
    if (bgDrawableRed && layout != null){
        layout.background = ContextCompat.getDrawable(context,R.drawable.bg_red_filled_box)
    }
    val tv: TextView? = layout?.findViewById(R.id.toast_text)
    tv?.text = this.toString()
    toast.setGravity(
        Gravity.BOTTOM, 0, 40
    )

    toast.view = layout //setting our layout for toast
    toast.show()  // Display toast
}
