/*
 * Shows a live camera preview on a SurfaceView and ties the camera's lifetime to the surface: the
 * camera is opened and configured when the surface is created and released when it is destroyed.
 * Each constructor wires the surface callback and the shared shake detector, whose shake events
 * trigger autofocus once the owner calls startShakeDetector. autoFocus and takePicture do nothing
 * while no camera is open.
 */
package com.meltara.quickpush.widge.view.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private CameraReleaseCallback helper;
	private Camera camera;
	private ShakeDetector shakeDetector;

	public CameraPreview(Context context) {
		super(context);
		setup(context);
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup(context);
	}

	private void setup(Context context) {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setKeepScreenOn(true);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// The detector is a process-wide singleton, so the listener set here replaces any listener
		// set by another preview instance.
		shakeDetector = ShakeDetector.getInstance(context);
		shakeDetector.setListener(new ShakeDetector.ShakeListener() {
			@Override
			public void onShake() {
				autoFocus();
			}
		});

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		camera =CameraOpener.openCamera();
		if (camera != null) {
			try {
				camera.setPreviewDisplay(holder);
				Camera.Parameters params = camera.getParameters();
				// Portrait rotates both the on-screen preview and saved pictures by 90 degrees;
				// any other orientation uses 0.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					camera.setDisplayOrientation(90);
					params.setRotation(90);
				} else {
					camera.setDisplayOrientation(0);
					params.setRotation(0);
				}
				// Preview and picture share one size, and with no 16:9 entry both fall back to
				// 1920x1080. If any step throws, the catch below repeats the setup without setting
				// sizes.
				Camera.Size size = findPreviewSize(params.getSupportedPreviewSizes());
				if (size != null) {
					params.setPreviewSize(size.width, size.height);
					params.setPictureSize(size.width, size.height);
				} else {
					params.setPreviewSize(1920, 1080);
					params.setPictureSize(1920, 1080);
				}
				camera.setParameters(params);
				camera.startPreview();
				autoFocus();
			} catch (Exception e) {
				//失败后不设置尺寸再试一次
				try {
					Camera.Parameters params = camera.getParameters();
					if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						camera.setDisplayOrientation(90);
						params.setRotation(90);
					} else {
						camera.setDisplayOrientation(0);
						params.setRotation(0);
					}
					camera.setParameters(params);
					camera.startPreview();
					autoFocus();
				} catch (Exception e2) {
					// If the retry also fails, camera is released and cleared, so autoFocus and
					// takePicture do nothing afterward.
					e.printStackTrace();
					camera.release();
					camera = null;
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	/**
	 * Picks the widest size whose width-to-height ratio equals 16:9 exactly, or null if none does.
	 * From 1280x720, 1440x1080 and 1920x1080 it returns 1920x1080, skipping the 4:3 entry.
	 */
	private Camera.Size findPreviewSize(List<Camera.Size> sizes) {
		Camera.Size result = null;
		for (Camera.Size size : sizes) {
			if ((float) size.width / size.height == 16f / 9f) {
				if (result == null || size.width > result.width) {
					result = size;
				}
			}
		}
		return result;
	}

	/**
	 * Acts only on an open camera, then notifies the release callback and drops it, so the
	 * callback fires at most once per assignment.
	 */
	private void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
			if (helper != null) {
				helper.onCameraReleased();
				helper = null;
			}
		}
	}

	public void autoFocus() {
		if (camera != null) {
			try {
				camera.autoFocus(null);
			} catch (Exception e) {
				Log.d("CameraPreview", "takePhoto " + e);
			}
		}
	}

	public void takePicture(final Camera.PictureCallback callback) {
		if (camera != null) {
			try {
				camera.takePicture(null, null, callback);
			} catch (Exception e) {
				Log.d("CameraPreview", "takePhoto " + e);
			}
		}
	}

	public void startShakeDetector() {
		if (shakeDetector != null) {
			shakeDetector.start();
		}
	}

	public void stopShakeDetector() {
		if (shakeDetector != null) {
			shakeDetector.stop();
		}
	}
}
