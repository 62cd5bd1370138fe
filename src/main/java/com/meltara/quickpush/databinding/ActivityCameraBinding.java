/*
 * Holds the camera screen's views in public final fields, handed in by a subclass constructor.
 * They are the back icon and its frame, the camera preview, album and capture icons, a hint
 * layout, a title bar and four views named for the crop sides. A clickHandler variable is left for
 * a subclass to set and use. Nothing here reads or updates the views.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.camera.CameraPreview;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final FrameLayout backLayout;
  @NonNull
  public final CameraPreview cameraPreview;
  @NonNull
  public final ImageView albumIcon;
  @NonNull
  public final ImageView captureIcon;
  @NonNull
  public final LinearLayout hintLayout;
  @NonNull
  public final View titleBar;
  @NonNull
  public final View cropBottom;
  @NonNull
  public final View cropLeft;
  @NonNull
  public final View cropRight;
  @NonNull
  public final View cropTop;
  protected ClickHandler clickHandler;

  /**
   * Each view argument is stored in the field of the same name, and localFieldCount passes
   * straight to ViewDataBinding.
   */
  protected ActivityCameraBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView backIcon, FrameLayout backLayout,
      CameraPreview cameraPreview, ImageView albumIcon, ImageView captureIcon,
      LinearLayout hintLayout, View titleBar, View cropBottom, View cropLeft, View cropRight,
      View cropTop) {
    super(bindingComponent, root, localFieldCount);
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.cameraPreview = cameraPreview;
    this.albumIcon = albumIcon;
    this.captureIcon = captureIcon;
    this.hintLayout = hintLayout;
    this.titleBar = titleBar;
    this.cropBottom = cropBottom;
    this.cropLeft = cropLeft;
    this.cropRight = cropRight;
    this.cropTop = cropTop;
  }
}
