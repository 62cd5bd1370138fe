package com.meltara.quickpush.generated.callback;

import com.meltara.quickpush.listener.PositionClickListener;

/**
 * The binding click callback under the data-binding generator's name; the work is PositionClickListener's.
 */
public final class OnClickListener extends PositionClickListener {

    public interface ItemClickCallback extends PositionClickListener.ItemClickCallback {
    }

    public OnClickListener(ItemClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }
}
