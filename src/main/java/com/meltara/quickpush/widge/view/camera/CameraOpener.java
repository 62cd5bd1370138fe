/*
 * Opens the device's default camera; if opening throws, it shows a centered toast and returns
 * null.
 */
package com.meltara.quickpush.widge.view.camera;

import android.hardware.Camera;

import com.meltara.quickpush.utils.CenterToast;

public class CameraOpener {
	public static Camera openCamera(){
		Camera camera=null;
		try {
			//开启相机
			camera = Camera.open();
		} catch (Exception e) {
			new CenterToast("开启相机异常").show();
		}
		return camera;
	}
}
