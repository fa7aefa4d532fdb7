/*
 * Drives an email and phone form. bind fills the title and any saved values, then wires a submit
 * click that validates both fields. A valid email together with a valid phone number goes to the
 * listener through onTextAction. Otherwise the failing fields shake and turn red, and a toast
 * names the first failed check. The two per-holder watchers undo the red as the user types and are
 * re-attached on each bind that has a model.
 */
package com.symelix.android.mvvm.newpd.view.viewholder

import android.graphics.Color
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.databinding.TextInputFormBinding
import com.symelix.android.mvvm.newpd.model.uimodel.CustomNotifyMeModel
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener
import com.symelix.android.mvvm.newpd.view.adapter.BaseProductViewHolder
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.applySpecialCharFilter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class NotifyMeViewHolder(
    private val binding: TextInputFormBinding,
) : BaseProductViewHolder(binding.root) {

    /**
     * This is assigned from pdListener, which compiles only because PdListener is a
     * PdpTextCallback. The click lambda reads this field, so it uses the most recently bound
     * listener.
     */
    private var listener: PdpTextCallback? = null
    /**
     * There is one watcher instance per holder, so the remove-then-add pair below detaches the
     * copy attached by an earlier bind.
     */
    private val emailWatcher = EmailTextWatcher(binding)
    private val phoneWatcher = PhoneTextWatcher(binding)

    override fun bind(viewType: PdViewType, position: Int, pdListener: PdListener) {
        val model: CustomNotifyMeModel? = (viewType as? PdViewType.NotifyMe)?.items
        listener = pdListener
        model?.let { notifyMeModel ->
            binding.firstInput.applySpecialCharFilter()
            binding.secondInput.applySpecialCharFilter()
            binding.helperView.text = notifyMeModel.title

            // Blank saved values skip setText, so the field keeps any text it already held,
            // including text from an earlier bind of this recycled holder.
            if (AppUtils.isNotBlank(notifyMeModel.email)) binding.firstInput.setText(notifyMeModel.email)
            if (AppUtils.isNotBlank(notifyMeModel.phone)) binding.secondInput.setText(notifyMeModel.phone)

            binding.titleView.setOnClickListener { view ->
                binding.apply {
                    // The email is checked first. A valid email with a bad phone reports the
                    // phone. A bad email marks both fields as needed, but the toast mentions only
                    // the email.
                    if (CommonUtils.isValidEmail(this.firstInput.text)) {
                        if (CommonUtils.isPhoneNumber(this.secondInput.text)) {
                            listener?.onTextAction(
                                this.firstInput.text.toString(),
                                this.secondInput.text.toString()
                            )
                        } else {
                            YoYo.with(Techniques.Shake)
                                .playOn(this.secondLayout)
                            this.secondInput.setTextColor(Color.RED)
                            this.secondInput.setHintTextColor(Color.RED)

                            CommonUtils.showShortToast("Please enter a valid Phone number", binding.firstInput.context)
                        }
                    } else {
                        YoYo.with(Techniques.Shake)
                            .playOn(this.firstLayout)
                        this.firstInput.setHintTextColor(Color.RED)
                        this.firstInput.setTextColor(Color.RED)

                        if (!CommonUtils.isPhoneNumber(this.secondInput.text)) {
                            YoYo.with(Techniques.Shake)
                                .playOn(this.secondLayout)
                            this.secondInput.setTextColor(Color.RED)
                            this.secondInput.setHintTextColor(Color.RED)
                        }

                        CommonUtils.showShortToast("Please enter a valid email", binding.firstInput.context)
                    }
                }
            }

            // Removing before adding stops a rebind from stacking a second copy of the same
            // watcher.
            binding.firstInput.removeTextChangedListener(emailWatcher)
            binding.firstInput.addTextChangedListener(emailWatcher)

            binding.secondInput.removeTextChangedListener(phoneWatcher)
            binding.secondInput.addTextChangedListener(phoneWatcher)
        }
    }
}
