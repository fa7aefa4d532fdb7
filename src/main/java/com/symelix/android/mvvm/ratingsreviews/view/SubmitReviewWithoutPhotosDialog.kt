/*
 * Shows a popup offering to add photos or submit a review without them, filling five texts from a
 * ReviewSubmitPopupContent held in the fragment arguments. onCreate sets the dialog theme, then
 * onCreateView inflates a CardView layout, copies the listener into currentListener and wires two
 * buttons. Each button finds the dialog by its tag, notifies the listener and dismisses it.
 */
package com.symelix.android.mvvm.ratingsreviews.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.symelix.android.R
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewSubmitPopupContent

/**
 * The dialog shows the popup texts and forwards the two button taps to the listener given here.
 * The texts are kept in the arguments, so the system can recreate the dialog (after a rotation)
 * through the no-argument constructor; a recreated dialog has no listener, so a tap only closes it.
 */
class SubmitReviewWithoutPhotosDialog(
    private val listener: RatingsViewListener? = null,
    popupContent: ReviewSubmitPopupContent? = null,
) : DialogFragment() {
    init {
        // Runs at construction; with null content no arguments are set, and every text below ends
        // up null.
        if (popupContent != null) arguments = Bundle().apply { putParcelable("popupContent", popupContent) }
    }

    /**
     * Read from the arguments on each access, so a dialog rebuilt by the system still finds its
     * texts.
     */
    private val popupContent: ReviewSubmitPopupContent?
        get() = arguments?.getParcelable("popupContent")

    /**
     * Set only in onCreateView; it stays null for a recreated dialog, because the constructor's
     * default listener is null.
     */
    var currentListener: RatingsViewListener? = null
        private set

    @SuppressLint("WrongConstant")
    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // The style has to be set here, before the dialog is built, for the theme to take effect.
        setStyle(2, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.layout_submit_review_without_images, container, false)
        // The layout root must be a CardView, or this cast throws.
        with(v as CardView) {
            currentListener = listener
            // Each lookup uses !!, so a view missing from the layout throws when the view is
            // created.
            val addPhotosLayout = findViewById<ConstraintLayout>(R.id.lyt_add_photos)!!
            val submitPhotosLayout = findViewById<LinearLayout>(R.id.lyt_submit_photos)!!
            with(findViewById<TextView>(R.id.tv_warning_without_photos)!!) { text = popupContent?.popupTitle }
            with(findViewById<TextView>(R.id.tv_rewards_notice)!!) { text = popupContent?.popupSubtitle }
            with(findViewById<TextView>(R.id.tv_add_photos)!!) { text = popupContent?.addPhotoCtaText }
            with(findViewById<TextView>(R.id.tv_redeem_notice)!!) { text = popupContent?.addPhotoCtaSubText }
            with(findViewById<TextView>(R.id.tv_submit_photos)!!) { text = popupContent?.withOutPhotoCtaText }
            // Each button notifies the listener and closes the dialog found by its tag.
            addPhotosLayout.setOnClickListener {
                // The dialog must have been shown under this tag; if it is not found, the tap
                // neither calls onLoaded nor dismisses anything.
                activity?.let { fragmentActivity ->
                    fragmentActivity.supportFragmentManager.findFragmentByTag("submit_review_without_photos_dialog")
                        ?.let { f ->
                            currentListener?.onLoaded()
                            (f as DialogFragment).dismiss()
                        }
                }
            }
            // Same lookup as above, but calls onRetry, the button whose text comes from
            // withOutPhotoCtaText.
            submitPhotosLayout.setOnClickListener {
                activity?.let { fragmentActivity ->
                    fragmentActivity.supportFragmentManager.findFragmentByTag("submit_review_without_photos_dialog")
                        ?.let { f ->
                            currentListener?.onRetry()
                            (f as DialogFragment).dismiss()
                        }
                }
            }
        }
        return v
    }
}
