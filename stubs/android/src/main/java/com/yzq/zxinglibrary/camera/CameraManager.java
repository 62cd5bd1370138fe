// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary), not served by any registry: opens the camera (android.hardware.Camera) on the preview surface, hands preview frames to a handler and switches the torch.
package com.yzq.zxinglibrary.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.yzq.zxinglibrary.android.CaptureActivityHandler;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.io.IOException;
import java.util.List;

/** The camera of one scanner screen: open/close, preview, frames to decode, torch. */
public final class CameraManager {
    private static CameraManager current;

    private final Context context;
    private final ZxingConfig config;
    private Camera camera;
    private boolean previewing;
    private boolean torchOn;
    private Rect framingRect;

    public CameraManager(Context context, ZxingConfig config) {
        this.context = context;
        this.config = config == null ? new ZxingConfig() : config;
    }

    public ZxingConfig getConfig() {
        return config;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the back camera if needed and shows its preview on the holder's surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
            current = this;
        }
        theCamera.setPreviewDisplay(holder);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
        }
        if (current == this) {
            current = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to the handler as message {@code what}: obj is the frame
     * (YUV, luminance first), arg1 and arg2 its width and height.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (handler != null && size != null) {
                        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Turns the torch on if it is off and off if it is on, and tells the handler which. */
    public synchronized void switchFlashLight(CaptureActivityHandler handler) {
        boolean on = !torchOn;
        applyTorch(on);
        if (handler != null) {
            handler.sendEmptyMessage(on ? Constant.FLASH_OPEN : Constant.FLASH_CLOSE);
        }
    }

    /**
     * Sets the torch on or off, and shows the torch switch only where the device has a flash.
     */
    public synchronized void setTorch(boolean on, View lightLayout, Activity activity) {
        applyTorch(on);
        if (lightLayout != null && activity != null) {
            boolean hasFlash = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            lightLayout.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns off the torch of the camera that is open, if any. */
    public static void offLight() {
        CameraManager manager = current;
        if (manager != null) {
            synchronized (manager) {
                manager.applyTorch(false);
            }
        }
    }

    private void applyTorch(boolean on) {
        torchOn = on;
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** The scan frame on screen: a centred square of 60% of the shorter side, in the upper part. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int size = (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.6f);
            int left = (dm.widthPixels - size) / 2;
            int top = (dm.heightPixels - size) / 5;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The part of a frame to decode: all of it for a full-screen scan, else the framing rectangle
     * scaled from screen to frame size.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        if (!config.isFullScreenScan()) {
            Rect frame = getFramingRect();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            rect = new Rect(frame.left * width / dm.widthPixels, frame.top * height / dm.heightPixels,
                    frame.right * width / dm.widthPixels, frame.bottom * height / dm.heightPixels);
            if (!rect.intersect(0, 0, width, height)) {
                return null;
            }
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
