/*
 * Lets an EditText inside a scrolling parent scroll its own text. While the field's content is
 * taller than its visible area, it asks the parent to stop intercepting touches, and it lifts that
 * request on ACTION_UP. It never consumes events, so the field still handles them itself.
 */
package com.meltara.quickpush.widge.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 解决edittext嵌套到scrollview中只能滑动一小段的问题
 * <p>
 * 1、监听edittext有无触摸事件
 * 2、判断edittext是否能够滚动
 * 3、然后通知父布局不拦截触摸事件，由edittext消费
 * 4、收到up事件之后，重新允许父布局拦截
 */
public class ScrollableEditTouchListener implements View.OnTouchListener {

    private EditText editText;

    public ScrollableEditTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == editText.getId()) {
            boolean canVerticalScroll = canScroll(editText);
            if (canVerticalScroll) {
                //如果能上下滚动

                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On release, the request made just above is undone at once, so the parent can
                // scroll again on the next gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the EditText's own handling, which performs the
        // actual scroll.
        return false;
    }


    /**
     * 判断eidttext是否可以滑动
     *
     * @param editText 要判断的edittext
     * @return True：可以滑动， False：不可以滑动
     */
    private boolean canScroll(EditText editText) {
        //当前view的滚动偏移
        int currentOffset = editText.getScrollY();

        //内容的高度
        int contentHeight = editText.getLayout().getHeight();
        int availableHeight = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();// 不包括padding
        //可滚动高度
        int canScrollHeight = contentHeight - availableHeight;
        if (canScrollHeight == 0) {
            return false;
        }

        // Content 300 px tall in a 400 px area gives a scrollable height of -100; at offset 0 both
        // tests hold, so the field counts as not scrollable.
        if (currentOffset <= 0 && currentOffset >= canScrollHeight - 1) {
            return false;
        }
        return true;
    }
}
