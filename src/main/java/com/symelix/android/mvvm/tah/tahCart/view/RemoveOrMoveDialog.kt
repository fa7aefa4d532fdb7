/*
 * Shows a frameless confirmation dialog for one cart position that either removes the item or
 * moves it to the wishlist, depending on the action string it is given. A caller passes the view
 * model, position and action through configure, which has to run before the view is built, because
 * onCreateView reads all three to choose the button label, the hint text and the view model call
 * made on display. Each of the three buttons calls back into the shared view model and then
 * dismisses the dialog found under the tag "Tah_dialog".
 */
package com.symelix.android.mvvm.tah.tahCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.symelix.android.R
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class RemoveOrMoveDialog : DialogFragment() {

    /**
     * Position stays -1 and actionType stays empty until configure runs; with no view model set,
     * every viewModel?. call below is skipped.
     */
    private var position : Int = -1
    private var actionType : String = ""
    private var viewModel: TAHCartViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's own frame, so the look comes from the inflated
        // CardView layout.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val dialogView =
            inflater.inflate(R.layout.tah_move_to_wishlist_or_remove, container, false) as CardView
        val cancelButton = dialogView.findViewById<Button>(R.id.tah_remove_or_move_to_wishlist_cancel_btn)!!
        val positiveButton =  dialogView.findViewById<Button>(R.id.confirm_remove_or_move_to_wishlsit)!!
        val hintMessage =  dialogView.findViewById<TextView>(R.id.hint_remove)!!
        // Only the exact strings "Remove" and "Move to Wishlist" match; any other value keeps the
        // layout's default texts and makes no call.
        when(actionType){
            "Remove" ->{
                viewModel?.trackShare(position)
                positiveButton.text = "Remove"
                hintMessage.text = "Are you sure you want to remove the design from your Try at Home cart?"
            }
            "Move to Wishlist" ->{
                viewModel?.trackCheckout(position)
                positiveButton.text = "Move"
                hintMessage.text = "Are you sure you want to move this design to your wishlist?"
            }
        }

        // Closing resets the view model's selected position to -5, as cancel does; the positive
        // button does not reset it.
        dialogView.findViewById<Button>(R.id.btn_close)!!.setOnClickListener {
            viewModel?.setSelectedPositionValue(-5)
            val fm: FragmentManager? = this@RemoveOrMoveDialog.fragmentManager
            if (fm != null) {
                // Dismisses whatever fragment is registered under "Tah_dialog", so this dialog
                // closes only if it was shown with that tag; if no fragment has the tag, nothing
                // happens, and if that fragment is not a DialogFragment, the cast throws.
                val prev: Fragment? = fm.findFragmentByTag("Tah_dialog")
                if (prev != null) {
                    val df: DialogFragment = prev as DialogFragment
                    df.dismiss()
                }
            }
        }
        // Cancel makes one more view model call that depends on the action, then resets and
        // dismisses the same way the close button does.
        cancelButton.setOnClickListener {
            when(actionType){
                "Remove" ->{
                    viewModel?.trackAddToCart(position)
                }
                "Move to Wishlist" ->{
                    viewModel?.trackProductView(position)
                }
            }
            viewModel?.setSelectedPositionValue(-5)
            val fm: FragmentManager? = this@RemoveOrMoveDialog.fragmentManager
            if (fm != null) {
                val prev: Fragment? = fm.findFragmentByTag("Tah_dialog")
                if (prev != null) {
                    val df: DialogFragment = prev as DialogFragment
                    df.dismiss()
                }
            }
        }
        // Confirm passes the position to onDeleteRequested for "Remove" or to onItemSelected for
        // "Move to Wishlist", then dismisses without resetting the selected position.
        positiveButton.setOnClickListener {
            when(actionType){
                "Remove" ->{
                    viewModel?.trackWishlistAdd(position)
                    viewModel?.onDeleteRequested(position)
                }
                "Move to Wishlist" ->{
                    viewModel?.trackRemove(position)
                    viewModel?.onItemSelected(position)
                }
            }

            val fm: FragmentManager? = this@RemoveOrMoveDialog.fragmentManager
            if (fm != null) {
                val prev: Fragment? = fm.findFragmentByTag("Tah_dialog")
                if (prev != null) {
                    val df: DialogFragment = prev as DialogFragment
                    df.dismiss()
                }
            }
        }
        return dialogView
    }

    /**
     * Stores the values that onCreateView and the click handlers read later; none of them is
     * written to the saved-state Bundle.
     */
    fun configure(vm: TAHCartViewModel, pos : Int,action : String){
        viewModel = vm
        position = pos
        actionType = action
    }


}
