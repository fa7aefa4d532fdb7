package com.symelix.android;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * A plain stand-in for the device's camera (CameraX's camera provider): the JVM host has no camera and the build
 * carries no CameraX camera implementation. The provider comes at once; binding a preview and an analyser to it
 * takes them as a device does, but no frames come: a test hands the analyser's detector the frame the camera would
 * (ScannerJobsTest.frame). Registered for every test in robolectric.properties.
 */
@Implements(ProcessCameraProvider.class)
public class ShadowCameraProvider {
    private final List<UseCase> bound = new ArrayList<>();

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return null;
    }

    @Implementation
    protected boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    @Implementation
    protected void unbindAll() {
        bound.clear();
    }

    /** ProcessCameraProvider.getInstance: the provider, at once. */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class Instance {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws ClassNotFoundException {
            ProcessCameraProvider provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ReflectionHelpers.ClassParameter.from(Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl"), null));
            return androidx.camera.core.impl.utils.futures.Futures.immediateFuture(provider);
        }
    }
}
