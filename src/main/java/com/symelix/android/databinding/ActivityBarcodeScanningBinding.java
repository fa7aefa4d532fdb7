/*
 * Binds the barcode scanning screen's layout to typed view references. inflate builds the view
 * tree and hands its root to bind, which finds the camera preview, flash control, scan history
 * container and viewfinder overlay under that root and keeps them in final fields. Nothing is
 * observed or rebound afterwards, so the object only holds views found once. If a required child
 * is absent, bind throws instead of returning a partly filled holder.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.mvvm.barcodescanner.view.custom.ViewFinderOverlay;

public final class ActivityBarcodeScanningBinding {

    /**
     * Holds the same FrameLayout object as scanFrame, because bind passes the root to both
     * parameters.
     */
    private final FrameLayout rootView;

    public final PreviewView preview;

    public final ImageView flashControl;

    public final LinearLayoutCompat scanHistory;

    public final FrameLayout scanFrame;

    public final ViewFinderOverlay overlay;

    private ActivityBarcodeScanningBinding(
            FrameLayout rootView,
            PreviewView preview,
            ImageView flashControl,
            LinearLayoutCompat scanHistory,
            FrameLayout scanFrame,
            ViewFinderOverlay overlay
    ) {
        this.rootView = rootView;
        this.preview = preview;
        this.flashControl = flashControl;
        this.scanHistory = scanHistory;
        this.scanFrame = scanFrame;
        this.overlay = overlay;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBarcodeScanningBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so the root is added to the parent here only
        // when asked. Either way, bind receives the inflated root.
        View root = inflater.inflate(R.layout.activity_barcode_scanning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeScanningBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first. When a break leaves this block, id names the first view
        // that was not found, checked in the order preview, flash control, scan history, overlay.
        missingId:
            {
                id = R.id.cameraPreview;
                PreviewView preview = ViewBindings.findChildViewById(rootView, id);
                if (preview == null) {
                    break missingId;
                }

                id = R.id.ivFlashControl;
                ImageView flashControl = ViewBindings.findChildViewById(rootView, id);
                if (flashControl == null) {
                    break missingId;
                }

                id = R.id.llScanHistory;
                LinearLayoutCompat scanHistory = ViewBindings.findChildViewById(rootView, id);
                if (scanHistory == null) {
                    break missingId;
                }

                // The root itself is the scan frame. The cast throws ClassCastException if the
                // layout root is not a FrameLayout.
                FrameLayout scanFrame = (FrameLayout) rootView;

                id = R.id.overlay;
                ViewFinderOverlay overlay = ViewBindings.findChildViewById(rootView, id);
                if (overlay == null) {
                    break missingId;
                }

                return new ActivityBarcodeScanningBinding(
                        (FrameLayout) rootView,
                        preview,
                        flashControl,
                        scanHistory,
                        scanFrame,
                        overlay
                );
            }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
