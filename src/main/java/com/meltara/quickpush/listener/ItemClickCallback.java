package com.meltara.quickpush.listener;

/**
 * The binding click callback under a second name used by some bindings; the work is PositionClickListener's.
 */
public final class ItemClickCallback extends PositionClickListener {

    public interface Listener extends PositionClickListener.ItemClickCallback {
    }

    public ItemClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
