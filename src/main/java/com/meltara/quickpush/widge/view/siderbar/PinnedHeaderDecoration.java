/*
 * Draws a copy of the nearest header row at or above the first visible row on top of the list. One
 * holder, created through the list's adapter, is bound to that header's position and measured and
 * laid out by hand. It is drawn at the top, moved up when the next header's row comes within its
 * height. A data observer on the adapter drops the bound position whenever the data changes, so
 * the copy is bound again.
 */
package com.meltara.quickpush.widge.view.siderbar;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the header row of the section at the top of a list pinned while the section scrolls under
 * it; the next section's header pushes it out. Header rows are those of a view type given a
 * HeaderPinCallback that says they pin.
 */
public class PinnedHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface HeaderPinCallback {
        boolean pinnable(RecyclerView parent, int position);
    }

    /**
     * Keyed by view type; a type with no callback never pins.
     */
    private final SparseArray<HeaderPinCallback> callbacks = new SparseArray<>();

    private RecyclerView.ViewHolder headerHolder;

    private int headerType;

    /**
     * The position the header holder was last bound to; NO_POSITION forces a fresh bind on the
     * next draw.
     */
    private int headerPosition = RecyclerView.NO_POSITION;

    private RecyclerView.Adapter observedAdapter;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            headerPosition = RecyclerView.NO_POSITION;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public void setHeaderPinCallback(int viewType, HeaderPinCallback callback) {
        callbacks.put(viewType, callback);
    }

    private boolean isPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        HeaderPinCallback callback = callbacks.get(adapter.getItemViewType(position));
        return callback != null && callback.pinnable(parent, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // When the list's adapter is swapped, the observer moves to the new adapter, so changes to
        // the old one no longer reset the header.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            headerPosition = RecyclerView.NO_POSITION;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = firstPosition;
        // Walks back from the first visible row to the nearest pinning header; if there is none,
        // or the first child has no adapter position, nothing is drawn.
        while (position >= 0 && !isPinnedHeader(parent, adapter, position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int type = adapter.getItemViewType(position);
        // A holder made for one view type cannot show another, so a header of a different type
        // gets a new holder.
        if (headerHolder == null || headerType != type) {
            headerHolder = adapter.createViewHolder(parent, type);
            headerType = type;
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        // A width of 0 means the holder was never measured and laid out, so it is bound even when
        // the position is unchanged.
        if (headerPosition != position || header.getWidth() == 0) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // Uses the height from the layout params when they give a fixed size, otherwise the
            // header's own measured height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        int headerHeight = header.getHeight();
        int offset = 0;
        // Example: a header 48 px high with the next header's row top at 30 px gives an offset of
        // -18, so the pinned copy is drawn 18 px higher.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && isPinnedHeader(parent, adapter, childPosition)) {
                if (child.getTop() < headerHeight) {
                    offset = child.getTop() - headerHeight;
                }
                break;
            }
        }
        int save = c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        header.draw(c);
        c.restoreToCount(save);
    }
}
