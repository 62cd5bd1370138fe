/*
 * Each page is a full-size ImageView that GlideLoader fills from the item's path, with a touch
 * listener that splits a gesture into a tap or a downward drag using the system touch slop. The
 * resulting events go to the OnPhotoActionListener. instantiateItem adds the view to the pager and
 * returns it as the page key, which is what isViewFromObject compares and what destroyItem
 * removes.
 */
package com.meltara.quickpush.widge.browseimage.third.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meltara.quickpush.widge.browseimage.third.model.PhotoItem;
import com.meltara.quickpush.widge.browseimage.util.GlideLoader;

import java.util.List;

/**
 * One page per picture for the image browser; a tap on a picture asks to leave, and a downward
 * drag is reported while it moves and when it is let go.
 */
public class PhotoPreviewAdapter extends PagerAdapter {

    /**
     * Drag offsets are in raw screen pixels, measured from where the finger went down.
     */
    public interface OnPhotoActionListener {
        void onExitRequested();

        void onDragMove(float deltaX, float deltaY);

        void onDragRelease();
    }

    private final Activity activity;

    /**
     * Held as given; the page count and each page's path are read from it when needed.
     */
    private final List<PhotoItem> photos;

    private final OnPhotoActionListener listener;

    public PhotoPreviewAdapter(Activity activity, List<PhotoItem> photos, OnPhotoActionListener listener) {
        this.activity = activity;
        this.photos = photos;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, so comparing identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideLoader.loadImage(photos.get(position).getPhotoPath(), imageView, false);
        // The slop is both the distance a drag must pass and the distance a tap must stay within.
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        imageView.setOnTouchListener(new View.OnTouchListener() {
            // Per-page state of the current gesture, reset on each press.
            private float downX;
            private float downY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates keep the offsets tied to the press point even if
                        // the host moves the view while it is dragged.
                        downX = event.getRawX();
                        downY = event.getRawY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = event.getRawX() - downX;
                        float deltaY = event.getRawY() - downY;
                        // Only a downward move starts a drag: deltaY must pass the slop and
                        // outweigh the sideways move. With a slop of 16, a move of (5, 20) starts
                        // one, (30, 20) does not, and an upward move never does.
                        if (!dragging && deltaY > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                            dragging = true;
                            // Stops the pager from taking over the rest of the gesture as a page
                            // swipe.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (dragging) {
                            // Once a drag has started, every move is reported, including sideways
                            // and upward ones.
                            listener.onDragMove(deltaX, deltaY);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragging) {
                            listener.onDragRelease();
                        } else if (Math.abs(event.getRawX() - downX) < touchSlop && Math.abs(event.getRawY() - downY) < touchSlop) {
                            listener.onExitRequested();
                        }
                        return true;
                    // A cancel ends a drag like a release but never counts as a tap.
                    case MotionEvent.ACTION_CANCEL:
                        if (dragging) {
                            listener.onDragRelease();
                        }
                        return true;
                    default:
                        // Other actions, such as a second pointer, are left unhandled.
                        return false;
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
