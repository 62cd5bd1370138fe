/*
 * Click listener that stores a list position at construction and passes it, together with the
 * clicked view, to a callback.
 */
package com.meltara.quickpush.listener;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback{
        void onItemClick(int position, View v);
    }

    final int position;
    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the value captured when the listener was made. A null callback is
        // accepted by the constructor and fails only here, on click.
        callback.onItemClick(position, v);
    }
}
