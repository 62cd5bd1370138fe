// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary), not served by any registry: the scanner activity base whose hooks the scan loop calls (views, handler, camera, decoded result, torch state).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.camera.CameraManager;
import com.yzq.zxinglibrary.common.Constant;
import com.yzq.zxinglibrary.view.ViewfinderView;

/**
 * Base of scanner screens. Subclasses own the camera, handler and views and return them from the
 * getters; by default a decoded code is returned to the caller under {@link Constant#CODED_CONTENT}.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {

    public ViewfinderView getViewfinderView() {
        return null;
    }

    public Handler getHandler() {
        return null;
    }

    public CameraManager getCameraManager() {
        return null;
    }

    public void drawViewfinder() {
        ViewfinderView view = getViewfinderView();
        if (view != null) {
            view.drawViewfinder();
        }
    }

    public void handleDecode(Result rawResult) {
        Intent intent = new Intent();
        intent.putExtra(Constant.CODED_CONTENT, rawResult.getText());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** Called with {@link Constant#FLASH_OPEN} or {@link Constant#FLASH_CLOSE} after the torch changed. */
    public void switchFlashImg(int flashState) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
