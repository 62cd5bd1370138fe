package com.meltara.quickpush.widge.view.camera;

/**
 * Told once when the camera preview has released the camera.
 */
public interface CameraReleaseCallback {
    void onCameraReleased();
}
