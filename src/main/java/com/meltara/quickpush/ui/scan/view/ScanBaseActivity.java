/*
 * Serves as the base scanning screen on top of the library's CaptureActivity. onCreate builds the
 * scan config, beep/vibrate manager, API service and loading dialog. Each onResume creates a fresh
 * CameraManager, then opens the camera at once if the surface already exists, or waits for
 * surfaceCreated. onPause stops the decode handler, closes the camera and unregisters the callback
 * in that order. surfaceView, lightIcon, lightText and containerLayout are not assigned here, yet
 * onResume, switchFlashImg and initCamera read them. handleStoreStatus routes a scanned store to
 * its audit, details or add screen and closes the scanner.
 */
package com.meltara.quickpush.ui.scan.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.meltara.quickpush.R;
import com.meltara.quickpush.http.ApiService;
import com.meltara.quickpush.http.HttpClientFactory;
import com.meltara.quickpush.ui.scan.model.bean.StoreCodeBindInfoBean;
import com.meltara.quickpush.ui.store.view.StoreAddActivity;
import com.meltara.quickpush.ui.store.view.StoreAuditActivity;
import com.meltara.quickpush.ui.store.view.StoreDetailsActivity;
import com.meltara.quickpush.utils.AppConfig;
import com.meltara.quickpush.widge.dialog.CommonLoadingDialog;
import com.yzq.zxinglibrary.android.BeepManager;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.android.CaptureActivityHandler;
import com.yzq.zxinglibrary.android.FinishListener;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.camera.CameraManager;

import java.io.IOException;

public class ScanBaseActivity extends CaptureActivity implements SurfaceHolder.Callback,View.OnClickListener{

    public  ApiService apiService;
    public  ImageView lightIcon;
    public  TextView  lightText;

    public BeepManager beepManager;
    public boolean hasSurface;
    public boolean lightOn = false;
    public SurfaceView surfaceView;
    public CaptureActivityHandler captureHandler;
    public ConstraintLayout containerLayout;
    public SurfaceHolder surfaceHolder;
    public ZxingConfig captureConfig;
    public CommonLoadingDialog loadingDialog;
    public CameraManager cameraManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Keeps the display awake while the camera preview is running.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Window.setStatusBarColor only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(0xff000000);
        }

        apiService = HttpClientFactory.Companion.getInstance().create(AppConfig.instance.getGatewayUrl(),ApiService.class);


        initImmersionBar();
        // Every CameraManager built in onResume receives this config, so these settings must be
        // complete before the first onResume.
        captureConfig = new ZxingConfig();
        captureConfig.setShake(true);
        captureConfig.setDecodeBarCode(true);
        captureConfig.setPlayBeep(true);
        captureConfig.setReactColor(R.color.colorAccent);
        captureConfig.setFrameLineColor(R.color.white);
        captureConfig.setScanLineColor(R.color.transparent);
        captureConfig.setFullScreenScan(true);
        // Stays false until surfaceCreated fires. onResume reads it to choose between opening the
        // camera immediately and registering for the callback.
        hasSurface = false;
        beepManager = new BeepManager(this);
        // Uses the config values set just above, so both beep and vibration are on.
        beepManager.setPlayBeep(captureConfig.isPlayBeep());
        beepManager.setVibrate(captureConfig.isShake());
        loadingDialog = new CommonLoadingDialog(this);

    }


    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.common_color_333)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();

    }

    /**
     * Returns early if the camera is already open, so repeated surface callbacks cannot open it
     * twice. The decode handler is created only when onResume or onPause has cleared it. Both
     * IOException and RuntimeException from opening lead to the error dialog. The torch is then
     * set from lightOn, so the light state chosen before a pause comes back after resume.
     */
    public void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }

        // cameraManager is created in onResume, so this method must not run before onResume.
        if (cameraManager.isOpen()) {
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, cameraManager);
            }


        } catch (IOException ioe) {
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            showCameraErrorDialog();
        }
        cameraManager.setTorch(lightOn, containerLayout, this);
    }

    /**
     * The OK button and cancelling the dialog are both handled by a FinishListener on this
     * activity.
     */
    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("扫一扫");
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * A status of View.GONE turns the torch on and switches the icon and text to the close-light
     * state. Any other value turns it off. lightOn is kept so initCamera can restore it after
     * resume.
     */
    @Override
    public void switchFlashImg(int light_status) {
        if (light_status == View.GONE) {
            lightOn = true;
            lightIcon.setImageResource(R.mipmap.ic_light_open);
            lightText.setText(getString(R.string.scan_close_light));
        } else {
            lightOn = false;
            lightIcon.setImageResource(R.mipmap.ic_light_close);
            lightText.setText(getString(R.string.scan_open_light));
        }
        cameraManager.setTorch(lightOn, containerLayout, this);
    }


    /**
     * Skips show when the dialog is already up, so repeated calls do not stack.
     */
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public  void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * A null status returns without navigating. Status 1 opens the audit screen. Status 2 opens
     * the details screen with the account type. Statuses 3 and 4 open the add screen and also pass
     * the status. Every branch that navigates finishes the scanner. Any other status leaves it
     * open.
     */
    public void handleStoreStatus(StoreCodeBindInfoBean storeCodeBindInfoBean) {
        Intent intent;
        if (storeCodeBindInfoBean.getStoreStatus() == null) {
            return;
        }
        // The switch unboxes the status, which is why the null check above must come first.
        switch (storeCodeBindInfoBean.getStoreStatus()) {
            case 1:
                intent = new Intent(ScanBaseActivity.this, StoreAuditActivity.class);
                intent.putExtra("storeId", storeCodeBindInfoBean.getStoreId());
                intent.putExtra("merchantId", storeCodeBindInfoBean.getMerchantId());
                startActivity(intent);
                finish();
                break;
            case 2:
                intent = new Intent(ScanBaseActivity.this, StoreDetailsActivity.class);
                intent.putExtra("storeId",storeCodeBindInfoBean.getStoreId());
                intent.putExtra("merchantId",storeCodeBindInfoBean.getMerchantId());
                intent.putExtra("storeType",storeCodeBindInfoBean.getAccountType());
                startActivity(intent);
                finish();
                break;
            case 3:
            case 4:
                intent = new Intent(ScanBaseActivity.this, StoreAddActivity.class);
                intent.putExtra("storeId",storeCodeBindInfoBean.getStoreId());
                intent.putExtra("merchantId",storeCodeBindInfoBean.getMerchantId());
                intent.putExtra("storeType",storeCodeBindInfoBean.getAccountType());
                intent.putExtra("storeState",storeCodeBindInfoBean.getStoreStatus());
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy opens the camera.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume registers the callback and waits, instead of opening on a
        // surface that no longer exists.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is built on each resume because onPause closed the previous driver.
        // Clearing captureHandler makes initCamera build a new handler for it.
        cameraManager = new CameraManager(getApplication(), captureConfig);
        captureHandler = null;
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        // Reloads the beep and vibrate settings each time the screen returns.
        beepManager.updatePrefs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is stopped and waited for before the camera driver below is closed.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        beepManager.close();
        cameraManager.closeDriver();
        // While a surface exists, the callback stays registered so surfaceDestroyed can still
        // reset hasSurface.
        if (!hasSurface) {
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
