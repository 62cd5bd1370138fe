/*
 * A one-button message dialog built on BaseDialog2, whose title and content text can be selected
 * and whose content scrolls inside an EditText. The views are bound in the constructor, so the
 * setters can be called any time after construction.
 */
package com.meltara.quickpush.widge.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltara.quickpush.R;

public class SureDialog extends BaseDialog2 {


  private TextView titleView, sureView;
  private EditText contentEdit;

  public SureDialog(Context context) {
    super(context);
    initViews();
  }

  public void setSureListener(View.OnClickListener clickListener) {
    sureView.setOnClickListener(clickListener);
  }

  public TextView getContentEdit() {
    return contentEdit;
  }

  public void setTitleText(String title) {
    titleView.setText(title);
  }

  public void setSureText(String text) {
    sureView.setText(text);
  }

  public void setContentText(String content) {
    contentEdit.setText(content);
  }

  /**
   * Replaces the whole gravity of the content, not just its horizontal part.
   */
  public void alignContentLeft() {
    contentEdit.setGravity(Gravity.LEFT);
  }

  private void initViews() {
    setContentView(R.layout.dialog_sure);

    sureView = findViewById(R.id.tv_sure);
    titleView = findViewById(R.id.tv_title);
    titleView.setTextIsSelectable(true);

    contentEdit = findViewById(R.id.tv_content);
    // Scrolling movement lets content longer than the box be scrolled instead of cut off.
    contentEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
    contentEdit.setTextIsSelectable(true);
  }

}
