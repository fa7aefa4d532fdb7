/*
 * Runs a write-a-review screen: product details from the arguments go into a fragment-scoped
 * RatingsReviewsViewModel, and the user picks a star rating, toggles positive and negative tags
 * for that rating, types a comment, attaches photos and submits. Work is started by calls into the
 * view model, and the answers come back as ReviewSubmitState events that collectWriteReviewInfo
 * routes to one handler each. A photo goes from camera or gallery into the bitmaps list and
 * imageBytes, then to a signed URL request, then to an upload, and only a usable signed URL is
 * added to imagePaths. Permission requests chain storage (code 5) to camera (code 1) before the
 * upload dialog opens. A finished submit, or a match on an earlier review of the SKU, closes the
 * screen by popping the back stack or by handing back to a product detail fragment.
 */
package com.symelix.android.mvvm.ratingsreviews.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.ViewIds
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.CameraUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.custom_components.materialRatingBar.MaterialRatingBar
import com.symelix.android.databinding.RatingsReviewsBinding
import com.symelix.android.mvvm.ratingsreviews.adapter.ImageAdapter
import com.symelix.android.mvvm.ratingsreviews.adapter.RatingSelectionListener
import com.symelix.android.mvvm.ratingsreviews.model.CheckUserReviewByResource
import com.symelix.android.mvvm.ratingsreviews.model.Ratingtag
import com.symelix.android.mvvm.ratingsreviews.model.Ratingtotag
import com.symelix.android.mvvm.ratingsreviews.model.WriteReviewData
import com.symelix.android.mvvm.ratingsreviews.viewmodel.RatingsReviewsViewModel
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.bindingadapter.setStartMarginDp
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.util.setBackgroundKeepPadding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.HashMap
import java.util.Locale

class RatingsReviewsFragment : BaseFragment(),
    RatingSelectionListener,
    RatingsViewListener {

    /**
     * Set in onCreateView and read through getBinding, which throws if called before that.
     */
    private var binding: RatingsReviewsBinding? = null
    private var hostActivity: FragmentActivity? = null
    /**
     * These point at whichever of photoLayout or verifiedLayout showTagsForRating last filled with
     * positive or negative tags. onSubmitReview shakes them when a required tag group has no
     * selection.
     */
    private var positiveTagsContainer: LinearLayoutCompat? = null
    private var negativeTagsContainer: LinearLayoutCompat? = null
    /**
     * Tag groups per rating from the last WriteReviewInfo event, with null entries dropped. It
     * stays null until that event arrives.
     */
    private var ratingTags: List<Ratingtotag>? = null
    /**
     * Maps view ids to views found in the current fragment view. It is cleared in onCreateView so
     * views from an earlier view hierarchy are never returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Preview bitmaps, one per picked photo, in the order they were picked. Once each upload gets
     * its signed URL this list shares indexes with imagePaths, and onRatingSelected depends on
     * that when it removes by position.
     */
    private val bitmaps: ArrayList<Bitmap> = ArrayList<Bitmap>()
    /**
     * Signed URLs of uploaded photos. Their count drives the add-photo text and submit tracking,
     * and decides whether submit first shows the no-photos dialog.
     */
    private val imagePaths: ArrayList<String> = ArrayList<String>()
    /**
     * JPEG bytes of the most recently picked photo only. uploadImage sends these bytes, so a pick
     * must reach its upload before the next pick overwrites them.
     */
    private var imageBytes: ByteArray? = null
    /**
     * Upper bound on photos. It is 4 unless the config's maxUploadCount replaces it in
     * onViewCreated.
     */
    private var maxImages = 4
    /**
     * Gate for the already-reviewed check. It is true from onCreate and set false once a match is
     * handled or a review is submitted; after that, CheckAlreadyReviewed events are ignored.
     */
    private var shouldProcessResource: Boolean? = false

    private val reviewAspects = listOf("Design", "Quality", "DELIVERY", "Packaging", "Customer service", "Shine", "Size")

    companion object

    /**
     * Created on first access, which is readArguments during onCreate, and scoped to this
     * fragment.
     */
    private val viewModel: RatingsReviewsViewModel by lazy {
        ViewModelProviders.of(this).get(RatingsReviewsViewModel::class.java)
    }

    /**
     * Marks the already-reviewed check as pending for this instance and copies the arguments into
     * the view model before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        shouldProcessResource = true
        setUseDataBinding(true)
        readArguments(arguments)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        hostActivity = activity
        viewCache.clear()
        // The collector only runs once the view lifecycle reaches STARTED, which is after this
        // method has returned and binding is set, so its handlers can use getBinding.
        collectWriteReviewInfo()
        binding = RatingsReviewsBinding.inflate(inflater, container, false)
        // Layout expressions read from viewModel, and the lifecycle owner ties any LiveData they
        // observe to the view's lifecycle.
        getBinding().lifecycleOwner = viewLifecycleOwner
        getBinding().viewModel = viewModel

        return getBinding().root
    }

    /**
     * Copies the fragment arguments into the view model and logs the screen view. productName and
     * sku must be present or the !! throws. productImageUrls goes into reviewTitle, which
     * onViewCreated loads as the product image. With no arguments nothing is copied and no screen
     * view is tracked.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.let { args ->
            viewModel.desktop = AppUtils.isTablet(context)
            viewModel.productName = args.getString("productName")!!
            viewModel.sku = args.getString("sku")!!
            viewModel.reviewTitle = args.getString("productImageUrls", "")
            viewModel.pdp = args.getBoolean("fromPd")
            viewModel.writeReviewsContent = args.getParcelable<WriteReviewsContent>("write_review_config")
            viewModel.trackRatingScreenView()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.tv_product_name)!!.text =  viewModel.productName

        AppUtils.loadImage(
            view.findViewById<ImageView>(ViewIds.iv_product_img),
            viewModel.reviewTitle, false)

        val writeReviewsContent = viewModel.writeReviewsContent
        // Falls back to 4 photos when no config was passed or the config has no limit.
        maxImages = writeReviewsContent?.maxUploadCount ?:4

        val ratingBar : MaterialRatingBar = view.findViewById<MaterialRatingBar>(ViewIds.ratingBar)!!
        ratingBar.setStartMarginDp(10f)
        ratingBar.setOnRatingBarChangeListener { rBar, rating, fromUser ->
            onRatingChanged(rBar, rating, fromUser)
        }

        setupCommentWatcher()
        getBinding().tagScroll.isHorizontalScrollBarEnabled = false
        getBinding().imageScroll.isHorizontalScrollBarEnabled = false
        // recommendText doubles as the add-photo action and verifiedText as the submit action.
        getBinding().recommendText.setOnClickListener { view -> onAddPhotoClick(view) }
        getBinding().verifiedText.setOnClickListener { view -> onSubmitTextClick(view) }
        // Touches on the footer take focus from the comment box and close the keyboard.
        getBinding().footerLayout.setOnTouchListener { view, event ->
            onTouchOutside(view, event)
        }

        getBinding().reviewInput.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }

        viewModel.checkAlreayReviewed()
        viewModel.getWriteReviewInfo()

        updateToolbarTitle()
    }

    // Shows how many characters are still left for the review text.
    private fun setupCommentWatcher() {
        // The count updates on every change, and an empty field shows the full limit. For
        // example, with the 500 default and 120 characters it shows 380.
        getBinding().reviewInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val maxChars = viewModel.writeReviewsContent?.commentBoxCharLimit ?: 500
                val remaining = maxChars - getBinding().reviewInput.text.toString().length
                getBinding().countText.text = remaining.toString()
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Copies the comment into the view model before validation, so the stored text is current even
     * when validation stops the submit.
     */
    private fun onSubmitTextClick(view: View) {
        viewModel.reviewText = getBinding().reviewInput.text.toString()
        onSubmitReview()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouchOutside(view: View, event: MotionEvent): Boolean {
        val hasFocus = getBinding().reviewInput.hasFocus()
        if (hasFocus) {
            getBinding().reviewInput.clearFocus()
            // Keeps the comment box focusable by touch so a later tap can focus it again.
            getBinding().reviewInput.isFocusableInTouchMode = true
            getBinding().footerLayout.requestFocus()
            AppUtils.hideKeyboard(activity)
        }
        return false
    }

    /**
     * Tracks text entry only when the box gains focus while it already holds non-blank text, for
     * example when the user comes back to edit a comment.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val textEntered = CommonUtils.isNotBlank(getBinding().reviewInput.text.toString())
            if (textEntered) {
                viewModel.trackReviewTextEntered()
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call with the alert_dialog layout, hides its
     * heading and wires the ok button to openAppSettings. Without a context nothing is shown.
     */
    private fun showPermissionSettingsDialog(androidPackageName: String) {
        val alertDialog = context?.let { Dialog(it) }
        if (alertDialog != null)
            if (!alertDialog.isShowing) {
                alertDialog.setCancelable(false)
                alertDialog.setContentView(R.layout.alert_dialog)
                val textView = alertDialog.findViewById<TextView>(R.id.dialog_content)
                val dialogTitle = alertDialog.findViewById<TextView>(ViewIds.heading_tv)
                dialogTitle?.setVisibility(View.GONE)
                textView?.setText("This access is required to send image attachments, please enable it in settings")
                // The transparent window background lets the layout's own background shape show
                // through.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val btnYes = alertDialog.findViewById<TextView>(R.id.ok_button)
                val btnCancel = alertDialog.findViewById<TextView>(R.id.heading_tv)
                AppUtils.setDefaultTypeface(btnYes)
                AppUtils.setDefaultTypeface(btnCancel)
                AppUtils.setLightTypeface(textView)
                btnYes?.setOnClickListener { view -> openAppSettings(alertDialog, androidPackageName, view) }
                alertDialog.show()
            }
    }

    /**
     * Dismisses the dialog first, then opens the system app-details page for the given package
     * using the package: URI that this settings action expects.
     */
    private fun openAppSettings(alertDialog: Dialog, androidPackageName: String, view: View) {
        alertDialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", androidPackageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Tracks the submit tap and shows SubmitReviewWithoutPhotosDialog with the configured popup
     * text. Adding the transaction to the back stack lets Back close the dialog.
     */
    private fun showSubmitWithoutPhotosDialog() {
        viewModel.trackAddReviewClick()

        val ft = requireActivity().supportFragmentManager.beginTransaction()
        val submitReviewWithoutPhotosDialog = SubmitReviewWithoutPhotosDialog(this, viewModel.writeReviewsContent?.reviewSubmitPopupContent)
        ft.addToBackStack(null)
        submitReviewWithoutPhotosDialog.show(
            ft,
            "submit_review_without_photos_dialog"
        )
    }

    /**
     * Toggles one tag. It flips the Ratingtag stored in the view's tag, adds or removes the tag's
     * displayed text in the matching view model list, and restyles the view from that list.
     * Membership is by text, so the style follows the list and not the selected flag. Tracking
     * fires only on selection, not on deselection.
     */
    private fun onTagClicked(isPositive: Boolean, view: View) {
        val tagItemInsert = view as TextView
        val tag = tagItemInsert.tag as Ratingtag
        tag.selected = !tag.selected

        if (isPositive) {
            val positiveTags = viewModel.positiveTags
            val name = tagItemInsert.getText().toString()
            if (positiveTags.contains(name)) {
                positiveTags.remove(name)
            } else {
                viewModel.trackTagSelected(name, true)
                viewModel.positiveTags.add(name)
            }
            styleTagView(tagItemInsert, viewModel.positiveTags.contains(tagItemInsert.getText().toString()))
        } else {
            val negativeTags = viewModel.negativeTags
            val name = tagItemInsert.getText().toString()
            if (negativeTags.contains(name)) {
                negativeTags.remove(name)
            } else {
                viewModel.trackTagSelected(name, false)
                viewModel.negativeTags.add(name)
            }
            styleTagView(tagItemInsert, viewModel.negativeTags.contains(tagItemInsert.getText().toString()))
        }

        CommonUtils.ignoreTrackingEventAlt("", "selectedNegetiveTags---->" + viewModel.negativeTags)
        CommonUtils.ignoreTrackingEventAlt("", "selectedPositiveTags---->" + viewModel.positiveTags)
    }

    /**
     * Stores the new rating and hides both tag sections, so a side the new rating's config lacks
     * stays hidden. Tags are redrawn only for a non-zero rating once ratingTags has loaded; before
     * that, onTagsLoaded draws them.
     */
    private fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        CommonUtils.ignoreTrackingEventAlt("", "Rating---->$rating")
        viewModel.rating.set(rating)

        getBinding().ratingFilterLayout.visibility = View.GONE
        getBinding().sortLayout.visibility = View.GONE
        if (rating > 0)
            ratingTags?.let {
                showTagsForRating(it)
            }
    }

    /**
     * Tracks the tap, then starts the permission chain of storage, then camera, then the upload
     * dialog.
     */
    private fun onAddPhotoClick(print: View?) {
        viewModel.trackPhotoUploadClick()
        requestStoragePermission()
    }

    private fun setProgressVisible(b: Boolean) {
        if (b)
            getBinding().loadingBar.visibility = View.VISIBLE
        else
            getBinding().loadingBar.visibility = View.GONE
    }

    /**
     * Validates in a fixed order: a required positive selection first, then a required negative
     * one, and a failure of either shakes its container and shows a toast. Once the tags pass, at
     * least one uploaded photo submits directly with the signed URLs; with no photos, the
     * no-photos dialog asks first. For example, if the rating's config has a positive group but no
     * positive tag is picked, the check stops at the first branch even when photos exist.
     */
    private fun onSubmitReview() {
        val hasPositiveTag = viewModel.hasPositiveTag(ratingTags)
        val hasNegativeTag = viewModel.hasNegativeTag(ratingTags)
        if (hasPositiveTag && viewModel.positiveTags.size == 0) {
            positiveTagsContainer?.let{
                YoYo
                    .with(Techniques.Shake)
                    .playOn(it)
            }
            activity?.let{
                val writeReviewsContent = viewModel.writeReviewsContent
                it.showShortToastWithDefaults(writeReviewsContent?.positiveTagAlertMsg
                    ?: "Kinldy select atleast one positive tag")
            }
        } else if (hasNegativeTag && viewModel.negativeTags.size == 0) {
            negativeTagsContainer?.let{
                YoYo
                    .with(Techniques.Shake)
                    .playOn(it)
            }

            activity?.let{
                val writeReviewsContent = viewModel.writeReviewsContent
                it.showShortToastWithDefaults(writeReviewsContent?.negativeTagAlertMsg
                    ?: "Kindly select atleast one negative tag")
            }
        } else if (imagePaths.size > 0) {
            viewModel.trackSubmitClick(imagePaths.size)
            viewModel.getSubmitReviewInfo(imagePaths)
        } else
            showSubmitWithoutPhotosDialog()
    }

    /**
     * Handles an upload that failed after a signed URL was granted. Both the last path and the
     * last bitmap are dropped, because onImageUploadResult had already added the path, and this
     * keeps the two lists aligned. The add-photo text is then recomputed, and the configured or
     * default message is tracked and toasted.
     */
    private fun onImageUploadFailed() {
        setProgressVisible(false)
        val writeReviewsContent = viewModel.writeReviewsContent
        var errMsg = writeReviewsContent?.maxImgUploadErrorMsg ?: "Image upload failed. Maximum 4 images allowed."
        viewModel.trackNegativeToast(errMsg)
        if(imagePaths.size > 0)
            imagePaths.removeAt(imagePaths.size - 1)
        if(bitmaps.size > 0)
            bitmaps.removeAt(bitmaps.size - 1)
        updateImageCountText()

        CommonUtils.ignoreTrackingEventAlt("Alex_Home--->","NO of Items in Ratings -----> " +"Failure ")
        activity?.let{
            errMsg = viewModel.writeReviewsContent?.maxImgUploadErrorMsg ?: "Image upload failed. Maximum 4 images allowed."
            it.showShortToastWithDefaults(errMsg)
        }
    }

    /**
     * Each new photo first asks for a signed URL; the answer arrives as a SignedUrl or
     * SignedUrlFailure event.
     */
    private fun onImageAdded() {
        viewModel.getSignedUrl()
    }

    /**
     * Rebuilds the photo strip with a new ImageAdapter over the live bitmaps list on each call,
     * and shows fourStarText instead when no photos remain.
     */
    private fun refreshPhotoList() {
        if (bitmaps.size > 0) {
            getBinding().fourStarText.visibility = View.GONE
            getBinding().reviewsList.visibility = View.VISIBLE
            val imageAdapter = ImageAdapter(this, bitmaps, maxImages)
            getBinding().reviewsList.adapter = imageAdapter
        } else {
            getBinding().fourStarText.visibility = View.VISIBLE
            getBinding().reviewsList.visibility = View.GONE
        }
    }

    /**
     * Wraps the latest imageBytes as an image/jpeg body and uploads it to the signed URL; nothing
     * is sent when no bytes are held. The result comes back as UploadImgInfo or UploadImgFailure.
     */
    private fun uploadImage(url: String) {
        val bytes = imageBytes?.toRequestBody("image/jpeg".toMediaType())
        bytes?.let{ viewModel.uploadToAws(url, it) }
    }

    /**
     * Goes on to openCamera only when both legacy storage permissions are already granted.
     * Otherwise it requests permission under code 5: READ_MEDIA_IMAGES on Android 13 and later, or
     * the two external storage permissions before that. onRequestPermissionsResult calls
     * openCamera when the request is granted.
     */
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " ContextCompat.checkSelfPermission ")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.READ_MEDIA_IMAGES,
                    ),
                    5
                )
            } else {
                CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " ContextCompat.checkSelfPermission : "+"Build.VERSION.SDK_INT >= Build.VERSION_CODES.M")
                this.requestPermissions(
                    arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    5
                )
            }
        }
    }

    /**
     * Hides the add-photo text once imagePaths reaches maxImages, and otherwise picks the
     * first-photo or add-more text. With maxImages 4, 0 paths shows selectPhotoText, 1 to 3 show
     * addMorePhotsText, and 4 hides it.
     */
    private fun updateImageCountText() {
        if (imagePaths.size >= maxImages) {
            getBinding().recommendText.visibility = View.GONE
        } else {
            val writeReviewsContent = viewModel.writeReviewsContent
            if (imagePaths.size == 0) {
                getBinding().recommendText.text = writeReviewsContent?.selectPhotoText
            } else {
                getBinding().recommendText.text = writeReviewsContent?.addMorePhotsText
            }
            getBinding().recommendText.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the media scanner to index the captured file; does nothing when no capture path is set.
     */
    private fun scanMediaFile() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        if (CameraUtils.capturedImagePath != null) {
            val f = File(CameraUtils.capturedImagePath)
            val contentUri = Uri.fromFile(f)
            mediaScanIntent.data = contentUri
            activity?.sendBroadcast(mediaScanIntent)
        }
    }

    /**
     * Decodes the captured file in two passes: the first reads only its size, and the second
     * decodes with a sample size chosen so the longer side stays at roughly 400 px or more. It
     * then rotates the image by the EXIF angle. Returns null when the file cannot be decoded.
     */
    private fun loadScaledBitmap(): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(CameraUtils.capturedImagePath, options)
        // Integer division: a 4000 x 3000 photo gives max(10, 7) = 10. The decoder rounds a sample
        // size down to a power of two, so this decodes at 1/8, 500 x 375. An image under 400 px on
        // both sides gives 0 and decodes at full size.
        val scale = Math.max(options.outWidth / 400, options.outHeight / 400)
        options.inJustDecodeBounds = false
        options.inSampleSize = scale
        options.inPurgeable = true
        val matrix = Matrix()
        matrix.postRotate(getExifRotation())
        var bitmap: Bitmap? = BitmapFactory.decodeFile(CameraUtils.capturedImagePath, options)
        if (bitmap != null) {
            // The rotation from getExifRotation is applied here, and width and height swap for 90
            // or 270 degrees.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        } else {
            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"bitmap is null")
        }
        return bitmap
    }

    /**
     * Reads the EXIF orientation of the captured file and maps the rotate tags to degrees; normal,
     * flipped or unknown tags give 0. Any failure, including a missing path at the !!, is caught
     * and logged, and 0 is returned.
     */
    private fun getExifRotation(): Float {
        var rotate = 0F
        try {
            val exif: ExifInterface = ExifInterface(CameraUtils.capturedImagePath!!)
            val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270F
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180F
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90F
            }
        } catch (ex: Exception) {
            CommonUtils.logError("Add Recipe", "getRotation$ex")
        }
        return rotate
    }

    /**
     * Handles a camera capture: it scales and rotates the file, registers it with the media
     * scanner, stores the bitmap and its quality-100 JPEG bytes, and asks for a signed URL. If
     * decoding fails nothing is added and no request goes out. The file comes from
     * CameraUtils.capturedImagePath, not from the intent.
     */
    private fun onActivityPhotoTaken(data: Intent?) {
        val recipeBitMap = loadScaledBitmap()
        scanMediaFile()
        if (recipeBitMap != null) {
            bitmaps.add(recipeBitMap)
            val stream = ByteArrayOutputStream()
            recipeBitMap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            imageBytes = stream.toByteArray()
            onImageAdded()
        }
    }

    /**
     * Loads the picked image at full size from the intent's Uri, encodes it as JPEG at quality 100
     * into imageBytes, appends it, and requests a signed URL. Unlike the camera path, there is no
     * scaling or EXIF rotation here.
     */
    private fun onGalleryResult(data: Intent?) {
        val imageUri: Uri? = data!!.data
        try {
            val bitmap: Bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imageUri)
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            imageBytes = stream.toByteArray()
            bitmaps.add(bitmap)
            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"mBitmap Size : " + bitmaps.size)
            onImageAdded()
        } catch (e: FileNotFoundException) {
            AppUtils.logException(e)
        } catch (e: IOException) {
            AppUtils.logException(e)
        } catch (e: Exception) {
            AppUtils.logException(e)
        } catch (e: OutOfMemoryError) {
            CommonUtils.logError("Add Recipe", "getBitmap$e")
        }
    }

    /**
     * Closes the screen after a submit or an already-reviewed match. It stops any further
     * already-reviewed handling, and in product-detail mode blanks alreadyReviewedErrorText so
     * later checks show no toast. If the activity is still alive it tracks the submit. It then
     * pops the back stack, or, outside product-detail mode, lets a BaseProductDetailFragment in
     * R.id.container handle back and pops only when none is there.
     */
    fun onReviewSubmitted() {
        shouldProcessResource = false
        if (viewModel.pdp) {
            viewModel.writeReviewsContent?.alreadyReviewedErrorText = ""
        }
        if (AppUtils.isActivityAlive(activity)) {
            viewModel.trackSubmitReview(imagePaths.size)
            if (viewModel.pdp) {
                activity?.supportFragmentManager?.popBackStackImmediate()
            } else {
                val fragmentById = activity?.supportFragmentManager?.findFragmentById(R.id.container)
                if (fragmentById is BaseProductDetailFragment) {
                    fragmentById.handleBackNavigation(getPageKey())
                } else {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                }
            }
        }
    }

    /**
     * Idle events show the spinner; the later result handlers hide it.
     */
    private fun showProgressState() {
        setProgressVisible(true)
    }

    /**
     * Failure events only hide the spinner and log; no message is shown.
     */
    private fun onReviewFailure() {
        setProgressVisible(false)
        CommonUtils.ignoreTrackingEventAlt("Alex_Home--->","NO of Items in Ratings -----> " + "Failure ")
    }

    /**
     * Runs when an upload succeeded: it hides the spinner, tracks the added image, and redraws the
     * add-photo text and the photo strip. This is the point where the new photo first appears in
     * the list.
     */
    private fun onReviewStateReset(state: ReviewSubmitState.UploadImgInfo) {
        setProgressVisible(false)
        viewModel.trackImageAdded()
        updateImageCountText()
        refreshPhotoList()
    }

    /**
     * A non-blank signed URL is recorded in imagePaths before the upload starts, so
     * onImageUploadFailed can remove it if that upload fails. A blank URL or missing URL info
     * drops the last bitmap instead and leaves imagePaths unchanged. Only the blank case shows a
     * toast, and only when a message is configured.
     */
    private fun onImageUploadResult(state: ReviewSubmitState.SignedUrl) {
        setProgressVisible(false)
        val awsUrlResource: WriteReviewData? = state.respose
        val awsUrl = awsUrlResource?.data?.signedUrlInfo
        if (awsUrl != null) {
            if (CommonUtils.isNotBlank(awsUrl.signedUrl)) {
                imagePaths.add(awsUrl.signedUrl!!)
                uploadImage(awsUrl.signedUrl!!)
            } else {
                val writeReviewsContent = viewModel.writeReviewsContent
                val errMsg = writeReviewsContent?.maxImgUploadErrorMsg ?: "Image upload failed. Maximum 4 images allowed."
                viewModel.trackNegativeToast(errMsg)
                if (bitmaps.size > 0) {
                    bitmaps.removeAt(bitmaps.size - 1)
                }
                viewModel.writeReviewsContent?.maxImgUploadErrorMsg?.let { maxImgUploadErrorMsg ->
                    activity?.let{
                        it.showShortToastWithDefaults(maxImgUploadErrorMsg)
                    }
                }
            }
        } else {
            val errMsg = viewModel.writeReviewsContent?.maxImgUploadErrorMsg ?: "Image upload failed. Maximum 4 images allowed."
            viewModel.trackNegativeToast(errMsg)
            if (bitmaps.size > 0) {
                bitmaps.removeAt(bitmaps.size - 1)
            }
        }
    }


    /**
     * Acts only when the response has both data and createReviewInfo; otherwise the spinner hides
     * and the screen stays open. A true code tracks success, and a false one tracks the server
     * message or an empty string. In both cases a non-blank message is toasted and the screen
     * closes through onReviewSubmitted.
     */
    private fun onSubmitResult(state: ReviewSubmitState.SubmitReviewInfo) {
        if(viewModel.pdp)
            viewModel.writeReviewsContent?.alreadyReviewedErrorText = ""

        setProgressVisible(false)
        val writeReviewData: WriteReviewData? = state.status
        val submitResponse = writeReviewData?.data?.createReviewInfo
        if(writeReviewData?.data != null && submitResponse != null){
            if (submitResponse.code == true){
                viewModel.trackPositiveEvent()
                if(CommonUtils.isNotBlank(submitResponse.message)){
                    showFragmentToast(submitResponse.message.nullToEmpty())
                }
            }else {
                var errMsg= ""
                if(CommonUtils.isNotBlank(submitResponse.message)){
                    errMsg = submitResponse.message.nullToEmpty()
                }
                viewModel.trackNegativeToastError(errMsg)

                if(CommonUtils.isNotBlank(submitResponse.message)){
                    showFragmentToast(submitResponse.message.nullToEmpty())
                }
            }
            onReviewSubmitted()
        }
    }

    /**
     * Tracks the server message, or a generic text when the message is blank. The toast falls back
     * to the generic text only when the message is null.
     */
    private fun onErrorState(state: ReviewSubmitState.SubmitReviewFailure) {
        CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->","NO of Items in Ratings -----> " + "Failure : state.message " + state.message)
        setProgressVisible(false)
        val errMsg = if (CommonUtils.isNotBlank(state.message)) state.message.nullToEmpty() else "Oops! Try Again - Something went wrong."
        viewModel.trackNegativeToastError(errMsg)
        activity?.let{
            it.showShortToastWithDefaults(state.message ?: "Oops! Try Again - Something went wrong.")
        }
    }

    /**
     * Hides the spinner and keeps the non-null tag groups from the WriteReviewInfo response.
     */
    private fun onTagsLoaded(response: ReviewSubmitState.WriteReviewInfo) {
        setProgressVisible(false)
        val writeReviewData: WriteReviewData? = response.writeReviewData
        // The tags are shown here for a rating made before this arrives, and otherwise on the
        // next rating change.
        ratingTags = writeReviewData?.data?.ratingtotags?.filterNotNull()
        CommonUtils.ignoreTrackingEventAlt("Alex_Home--->","NO of Items in Ratings -----> "+writeReviewData?.data?.ratingtotags?.size)
        if (viewModel.rating.get() > 0)
            ratingTags?.let { showTagsForRating(it) }
    }


    /**
     * The SKU is lowercased with locale-neutral rules before the map lookup. The toast shows only
     * when configured text is non-blank. In product-detail mode this runs the same exit as a
     * finished submit.
     */
    private fun onReviewResource(state: ReviewSubmitState.CheckAlreadyReviewed) {
        // Ignores late or repeated answers once a match has been handled or a review submitted.
        if(shouldProcessResource == false){
            return
        }
        setProgressVisible(false)
        val writeReviewData = state.writeReviewData
        val reviewResource: CheckUserReviewByResource? = writeReviewData?.data?.checkUserReviewResource
        CommonUtils.ignoreTrackingEventAlt("Alex_Home--->", "reviewResource?.availableResourceIds?.get(viewModel.sku) -----> " +reviewResource?.availableResourceIds)

        val resourceIds = reviewResource?.availableResourceIds
        // For example, sku ABC-12 is looked up as abc-12. A missing map, or any value other than
        // true, leaves the user on the screen.
        if(shouldProcessResource == true && resourceIds != null && resourceIds[viewModel.sku.lowercase(Locale.ROOT)] == true) {
            shouldProcessResource = false
            val writeReviewsContent = viewModel.writeReviewsContent
            if (CommonUtils.isNotBlank(writeReviewsContent?.alreadyReviewedErrorText)) {
                activity?.let{
                    val alreadyReviewedErrorText = viewModel.writeReviewsContent?.alreadyReviewedErrorText ?: "Product Already Reviewed by you."
                    it.showShortToastWithDefaults(alreadyReviewedErrorText)
                }
            }
            if (viewModel.pdp) {
                onReviewSubmitted()
            } else {
                val fragmentById = activity?.supportFragmentManager?.findFragmentById(R.id.container)
                if (fragmentById is BaseProductDetailFragment) {
                    fragmentById.handleBackNavigation(getPageKey())
                }
            }
        }

    }

    /**
     * Same as the add-photo tap: tracks it and starts the permission chain.
     */
    override fun onLoaded() {
        viewModel.trackPhotoUploadClick()
        requestStoragePermission()
    }


    /**
     * This key is what handleBackNavigation receives when the screen closes.
     */
    override fun getPageKey(): String {
        return ("WriteReviewFragment")
    }

    override fun getTitle(): String? {
        val writeReviewsContent = viewModel.writeReviewsContent
        return writeReviewsContent?.pageTitle
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.RatingsReviewsPage
    }

    override fun getLayoutId(): Int {
        return R.layout.ratings_reviews_fragment
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    /**
     * The cast requires the host to be a CLBaseToolbarActivity; any other host throws
     * ClassCastException. The title is null when no config was passed.
     */
    private fun updateToolbarTitle() {
        val toolbarActivity = activity as CLBaseToolbarActivity
        val writeReviewsContent = viewModel.writeReviewsContent
        toolbarActivity.setToolbarTitle(writeReviewsContent?.pageTitle)
    }

    /**
     * Non-OK results are ignored. Code 234 is a camera capture read from
     * CameraUtils.capturedImagePath, and code 2 is a gallery pick with its Uri in data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            234 -> onActivityPhotoTaken(data)
            2 -> onGalleryResult(data)
        }
    }

    /**
     * Hides the share, search, wishlist, shipping and dual-cart items; the safe calls skip any
     * item the menu does not have.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_share)?.isVisible = false
        menu.findItem(R.id.action_search)?.isVisible = false
        menu.findItem(R.id.action_wishlist)?.isVisible = false
        menu.findItem(R.id.action_shipping)?.isVisible = false
        menu.findItem(R.id.menu_item_dual_cart)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Continues the permission chain. Code 5 is the storage request from requestStoragePermission
     * and leads to openCamera; code 1 is the camera request from openCamera and leads to the
     * upload dialog. Only the first grant result is checked, for example WRITE_EXTERNAL_STORAGE
     * before Android 13. After a denial, the settings dialog is offered only when the host is
     * MainActivity or ShoppingCartActivity and no rationale should be shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"ContextCompat.checkSelfPermission : "+"grantResults[0] == PackageManager.PERMISSION_GRANTED")
                CameraUtils.showUploadDialog(getActivity(), this, false, true)
            } else {
                if (activity != null && (activity is MainActivity || activity is ShoppingCartActivity)) {
                    //and user has checked "don't ask again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"ContextCompat.checkSelfPermission : "+"shouldShowRequestPermissionRationale")
                        activity?.applicationContext?.packageName?.let {
                            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"activity?.getApplicationContext()?.getPackageName() : $it")
                            showPermissionSettingsDialog(
                                it
                            )
                        }
                    }
                }
            }

            5 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"ContextCompat.checkSelfPermission : "+"grantResults[0] == PackageManager.PERMISSION_GRANTED")
                openCamera()
            } else {
                if (activity != null && (activity is MainActivity || activity is ShoppingCartActivity)) {
                    // The rationale check uses the permission that was requested first for this
                    // Android version.
                    val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
                    //and user has checked "don't ask again"
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            storage
                        )
                    ) {
                        CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"ContextCompat.checkSelfPermission : "+"shouldShowRequestPermissionRationale")
                        activity?.applicationContext?.packageName?.let {
                            CommonUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", " "+"activity?.getApplicationContext()?.getPackageName() : $it")
                            showPermissionSettingsDialog(
                                it
                            )
                        }
                    }
                }
            }
        }
    }

    fun isMenuEnabled(): Boolean {
        return true
    }




    override fun isActionBarVisible(): Boolean {
        return true
    }



    private fun getBinding(): RatingsReviewsBinding {
        return binding!!
    }

    /**
     * Supplies a single CurrentPage entry for analytics.
     */
    override fun getAnalyticsParams(): HashMap<String, String>{
        val map = HashMap<String, String>()
        map["CurrentPage"] = "RatingsReviewsPage"
        return map
    }

    /**
     * Draws the tag groups for the current rating from the ratingTags field, with the rating cut
     * to an int, so 3.5 looks up 3. Disabled groups are skipped. For each group it draws, it sets
     * the question text, shows the section, rebuilds the tag views and scrolls back to the start.
     */
    fun showTagsForRating(ratingtags: List<Ratingtotag>) {
        val ratingTag = viewModel.findTagById(ratingTags, viewModel.rating.get().toInt())
        viewModel.trackProductDetailEvent()
        if (ratingTag != null) {
            if (ratingTag.ratingpositivenegativetags!!.size > 0) {
                // Slot choice: with two or more groups and a first group that is not POSITIVE,
                // negatives go to photoLayout under tv_impress and positives to verifiedLayout
                // under tv_improve; otherwise positives take photoLayout and negatives take
                // verifiedLayout. For example, [NEGATIVE, POSITIVE] puts the negatives in
                // photoLayout, while a single NEGATIVE group goes to verifiedLayout.
                if(ratingTag.ratingpositivenegativetags!!.size > 1 && !ratingTag.ratingpositivenegativetags!![0]!!.type!!.contains("POSITIVE")){
                    for (tag in ratingTag.ratingpositivenegativetags!!) {
                        if (tag!!.enable == true) {
                            // Types are matched by substring, so any type containing POSITIVE
                            // counts as positive.
                            if (!tag.type!!.contains("POSITIVE")) {
                                negativeTagsContainer = getBinding().photoLayout
                                val findViewById: TextView = findViewCached(ViewIds.tv_impress) as TextView
                                findViewById.text = tag.questionText
                                getBinding().ratingFilterLayout.visibility = View.VISIBLE
                                addTagViews(getBinding().photoLayout, tag.ratingtags!!.filterNotNull(), false)
                                getBinding().imageScroll.scrollTo(0, 0)
                            } else {
                                positiveTagsContainer = getBinding().verifiedLayout
                                val findViewById: TextView = findViewCached(ViewIds.tv_improve) as TextView
                                findViewById.text = tag.questionText
                                getBinding().sortLayout.visibility = View.VISIBLE
                                addTagViews(getBinding().verifiedLayout, tag.ratingtags!!.filterNotNull(), true)
                                getBinding().tagScroll.scrollTo(0, 0)
                            }
                        }
                    }
                }else{
                    for (tag in ratingTag.ratingpositivenegativetags!!) {
                        if (tag!!.enable == true) {
                            if (tag.type!!.contains("POSITIVE")) {
                                positiveTagsContainer = getBinding().photoLayout
                                val findViewById: TextView = findViewCached(ViewIds.tv_impress) as TextView
                                findViewById.text = tag.questionText
                                getBinding().ratingFilterLayout.visibility = View.VISIBLE
                                addTagViews(getBinding().photoLayout, tag.ratingtags!!.filterNotNull(), true)
                                getBinding().imageScroll.scrollTo(0, 0)
                            } else {
                                negativeTagsContainer = getBinding().verifiedLayout
                                val findViewById: TextView = findViewCached(ViewIds.tv_improve) as TextView
                                findViewById.text = tag.questionText
                                getBinding().sortLayout.visibility = View.VISIBLE
                                addTagViews(getBinding().verifiedLayout, tag.ratingtags!!.filterNotNull(), false)
                                getBinding().tagScroll.scrollTo(0, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests CAMERA under code 1 if it is missing; once it is granted, hands off to
     * CameraUtils.showUploadDialog with this fragment.
     */
    fun openCamera() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.requestPermissions(
                arrayOf<String>(
                    Manifest.permission.CAMERA,
                ), 1
            )
        } else {
            CameraUtils.showUploadDialog(getActivity(), this, false, true)
        }
    }

    /**
     * Replaces the container's children with tag chips laid out in rows. A new row starts at index
     * 0 and at index 4, so the first four tags share a row and every later tag goes into the
     * second row; 7 tags give rows of 4 and 3. It also clears both the positive and negative
     * selections, so a redraw after a rating change starts with nothing picked. Each chip keeps
     * its Ratingtag in the view tag for onTagClicked.
     */
    @SuppressLint("InflateParams")
    fun addTagViews(
        container: LinearLayoutCompat,
        tagsList: List<Ratingtag>,
        isPositiveType: Boolean
    ) {
        var rowContainer = LinearLayout(container.context)
        container.removeAllViews()
        viewModel.positiveTags.clear()
        viewModel.negativeTags.clear()
        for (tagData in tagsList) {
            if (tagsList.indexOf(tagData) == 0 || tagsList.indexOf(tagData) == 4) {
                rowContainer = LinearLayout(container.context)
                rowContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                rowContainer.orientation = LinearLayout.HORIZONTAL
                container.addView(rowContainer)
            }
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val tagItem = inflater!!.inflate(R.layout.tag_item, null)
            val textView = tagItem.findViewById<TextView>(ViewIds.tv_item)!!
            styleTagView(textView, false)
            tagItem.findViewById<TextView>(ViewIds.tv_item)!!.setText(tagData.name)
            tagItem.findViewById<TextView>(ViewIds.tv_item)!!.tag = tagData
            tagItem.findViewById<TextView>(ViewIds.tv_item)!!.setOnClickListener { view ->
                onTagClicked(isPositiveType, view)
            }
            rowContainer.addView(tagItem)
        }
    }


    /**
     * Selected chips get white text on the purple rounded background; others get the tag text
     * color on the grey bordered box.
     */
    fun styleTagView(textView: TextView, selected: Boolean) {
        if (selected) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.white))
            textView.setBackgroundKeepPadding(R.drawable.purple_tag_rounded_bg)
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.tag_text_color))
            textView.setBackgroundKeepPadding(R.drawable.bg_rounded_box_grey_border)
        }
    }

    /**
     * Submits with whatever imagePaths holds, which may be empty, and does not run the tag checks
     * from onSubmitReview.
     */
    override fun onRetry() {
        viewModel.trackSubmitClick(imagePaths.size)
        viewModel.getSubmitReviewInfo(imagePaths)
    }

    /**
     * Removes the photo at position p from both bitmaps and imagePaths and redraws; a position
     * past the end of either list is ignored. This relies on the two lists sharing indexes.
     */
    override fun onRatingSelected(p: Int) {
        if (bitmaps.size > 0) {
            if (bitmaps.size > p && imagePaths.size > 0 && imagePaths.size > p) {
                bitmaps.removeAt(p)
                imagePaths.removeAt(p)
                updateImageCountText()
                refreshPhotoList()
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * Starts the permission chain again for another photo.
     */
    override fun onRatingChanged(rating: Int) {
        requestStoragePermission()
    }

    /**
     * Collects view model events while the view is at least STARTED. The collector is cancelled on
     * stop and started again on start, and the launch ends with the view lifecycle. Each state
     * type goes to exactly one handler.
     */
    private fun collectWriteReviewInfo() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect{state ->
                    when (state) {
                        is ReviewSubmitState.Idle -> showProgressState()
                        is ReviewSubmitState.Failure -> onReviewFailure()
                        is ReviewSubmitState.SignedUrl -> onImageUploadResult(state)
                        is ReviewSubmitState.UploadImgInfo -> onReviewStateReset(state)
                        is ReviewSubmitState.SubmitReviewInfo -> onSubmitResult(state)
                        is ReviewSubmitState.SubmitReviewFailure -> onErrorState(state)
                        is ReviewSubmitState.WriteReviewInfo -> onTagsLoaded(state)
                        is ReviewSubmitState.CheckAlreadyReviewed -> onReviewResource(state)
                        is ReviewSubmitState.SignedUrlFailure -> onImageUploadFailure()
                        is ReviewSubmitState.UploadImgFailure -> onImageUploadFailed()
                    }
                }
            }
        }
    }

    /**
     * Handles a failed signed URL request. Only the last bitmap is dropped, since no path was
     * added for it; then the add-photo text is recomputed, and the configured or default message
     * is tracked and toasted.
     */
    private fun onImageUploadFailure(){
        setProgressVisible(false)
        if(bitmaps.size > 0)
            bitmaps.removeAt(bitmaps.size - 1)
        updateImageCountText()
        val writeReviewsContent = viewModel.writeReviewsContent
        val genericErrMsg = "Image upload failed. Maximum 4 images allowed."
        var errMsg = writeReviewsContent?.maxImgUploadErrorMsg ?: genericErrMsg
        viewModel.trackNegativeToast(errMsg)
        activity?.let{
            errMsg = viewModel.writeReviewsContent?.maxImgUploadErrorMsg ?: genericErrMsg
            it.showShortToastWithDefaults(errMsg)
        }
        CommonUtils.ignoreTrackingEventAlt("Alex_Home--->","NO of Items in Ratings -----> " +"Failure ")
    }

    /**
     * Returns the cached view for an id after the first successful lookup. A lookup that finds
     * nothing returns null straight out of getOrPut, so misses are not cached and are tried again
     * on the next call. Returns null when the fragment has no view.
     */
    fun findViewCached(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            view?.findViewById<View?>(resId) ?: return null
        }
    }
}
