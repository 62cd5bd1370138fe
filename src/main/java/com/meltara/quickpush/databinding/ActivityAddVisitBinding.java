/*
 * Holds final references to fifteen views of one layout and a protected click handler, with every
 * view fixed once in the constructor and passed on with ViewDataBinding's own arguments. A
 * subclass finds the views, hands them in, and reads clickHandler when a tap arrives, so the views
 * and the handler meet only at click time.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.ImageUploadView;

public abstract class ActivityAddVisitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final ImageUploadView imageUpload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textSixth;

  /**
   * Null until a presenter is set; ActivityAddVisitBindingImpl reads it at the moment of each tap,
   * so a handler set after binding still receives clicks.
   */
  protected ClickHandler clickHandler;

  /**
   * Each view argument goes to the field of the same name; localFieldCount goes to ViewDataBinding
   * as the number of observable fields the subclass tracks, and ActivityAddVisitBindingImpl passes
   * 0.
   */
  protected ActivityAddVisitBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ConstraintLayout clRoot, EditText editTitle, LinearLayout llContainer,
      RecyclerView recyclerView, ScrollView scrollView, RelativeLayout relativeLayout,
      EditText editDescription, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, ImageUploadView imageUpload, ImageView imageView,
      TextView textSixth) {
    super(bindingComponent, root, localFieldCount);
    this.clRoot = clRoot;
    this.editTitle = editTitle;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.relativeLayout = relativeLayout;
    this.editDescription = editDescription;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.imageUpload = imageUpload;
    this.imageView = imageView;
    this.textSixth = textSixth;
  }
}
