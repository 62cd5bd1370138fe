/*
 * Turns a horizontal scroll view into a list row that slides open to reveal a menu. Down and move
 * touches are reported to a listener. On release or cancel, settleMenu snaps the row fully open or
 * fully shut around the halfway mark. While scrolling, contentView is shifted to follow the scroll
 * and reaches its natural place when the row is fully open. The listener must be set before the
 * first touch.
 */
package com.meltara.quickpush.widge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerItemView extends HorizontalScrollView {

    private SlidingButtonListener slidingButtonListener;
    private int contentWidth;

    private LinearLayout contentView;
    private Boolean isMenuOpen = false;

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hides the overscroll glow at the ends of the slide.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public RecyclerItemView(Context context) {
        this(context,null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A new layout resets the row to closed and re-reads the width that the open position
            // and the translation depend on.
            this.scrollTo(0, 0);
            contentWidth = contentView.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                slidingButtonListener.onSlideTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                slidingButtonListener.onSlideTouch(this);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returning true keeps the superclass from starting a fling, so only the snap in
                // settleMenu moves the row.
                settleMenu();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // At scroll 0 the content sits one full width to the left; at scroll contentWidth its
        // offset is zero.
        contentView.setTranslationX(l - contentWidth);
    }

    public void settleMenu(){
        // Half the width is the threshold. With contentWidth 200, scrollX 100 opens the row and 99
        // closes it.
        if (getScrollX() >= (contentWidth / 2)) {
            this.smoothScrollTo(contentWidth, 0);
            isMenuOpen = true;
            // Only opening is reported; closing notifies no one.
            slidingButtonListener.onMenuOpened(this);
        } else {
            this.smoothScrollTo(0, 0);
            isMenuOpen = false;
        }
    }

    public void setSlidingButtonListener(SlidingButtonListener slidingButtonListener) {
        this.slidingButtonListener = slidingButtonListener;
    }


    public interface SlidingButtonListener {

        void onSlideTouch(RecyclerItemView mSlidingView);

        void onMenuOpened(View mSlidingView);
    }

}
