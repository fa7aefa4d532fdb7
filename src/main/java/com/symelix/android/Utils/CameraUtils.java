/*
 * Starts image capture, gallery picking and PDF picking from a fragment, and offers the three
 * through an upload dialog. Results return to the fragment's onActivityResult under these request
 * codes: 1 for a plain camera capture, 234 for a capture into a file, 2 for the gallery and 3 for
 * PDFs. For a file capture, createImageFile makes an empty JPEG in the app's external pictures
 * directory and stores its path in the static capturedImagePath. The camera is then told to write
 * the full image there through a FileProvider URI.
 */
package com.symelix.android.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtils {

    /**
     * Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the result intent's
     * extras.
     */
    public static void launchCameraIntent(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Set by createImageFile before the camera starts and overwritten by every file capture, so it
     * holds the file of the latest launch.
     */
    public static String capturedImagePath;

    public static void launchCameraWithFile(final Activity activity, final Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();
        boolean hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        // On a device without any camera, nothing is launched and the caller gets no result.
        if (hasCamera) {
            File file = null;
            // An IOException leaves file null, so no camera is launched.
            try {
                file = createImageFile(activity);
            } catch (IOException e) {
            }
            if (file != null) {
                // The authority has to match a FileProvider declared in the manifest, and the file
                // must lie under one of its configured paths, or getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(activity, "com.symelix.android.provider", file);
                if (photoURI != null) {
                    CommonUtils.ignoreTrackingEventAlt("Dev_WriteReview--->", " photoURI != null");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    fragment.startActivityForResult(intent, 234);
                }
                else{
                    CommonUtils.ignoreTrackingEventAlt("Dev_WriteReview--->", " photoURI == null");
                }
            }

        }
    }

    private static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // If this returns null, as when external storage is unavailable, createTempFile falls back
        // to the system temporary directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the created file
        capturedImagePath = image.getAbsolutePath();
        return image;
    }

    public static void openGallery(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 2);
    }

    private static void openPdfPicker(Fragment fragment) {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(intent, 3);
    }

    public static void showUploadDialog(final Activity activity, final Fragment fragment, boolean pdfEnabled, final boolean useFileOutput) {

        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_upload_options, null);

        TextView title = (TextView) view.findViewById(R.id.txt_title);
        AppUtils.setMediumTypeface(title);
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.txt_camera));
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.txt_gallery));
        AppUtils.setDefaultTypeface((TextView) view.findViewById(R.id.txt_pdf));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        // GONE also removes the row's space. Its click listener below is still attached but cannot
        // be tapped while the row is hidden.
        if (pdfEnabled)
            view.findViewById(R.id.lyt_pdf).setVisibility(View.VISIBLE);
        else
            view.findViewById(R.id.lyt_pdf).setVisibility(View.GONE);

        view.findViewById(R.id.lyt_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useFileOutput)
                    launchCameraWithFile(activity, fragment);
                else
                    launchCameraIntent(fragment);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.lyt_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(fragment);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.lyt_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPdfPicker(fragment);
                dialog.dismiss();
            }
        });
        android.graphics.Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is the visible window frame minus 20dp converted by AppUtils.dpToPx, and the
        // height wraps the content. If that conversion gives 60px, a 1080px frame yields a 1020px
        // dialog.
        dialog.getWindow().setLayout(displayRectangle.width() - AppUtils.dpToPx(activity, 20.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
