/*
 * Puts the load-more footer view after every row of a wrapped adapter. Positions 0 to n-1 belong
 * to the inner adapter, and position n is the footer whenever a footer is set. Each query (count,
 * type, id, create, bind) goes to the inner adapter unless isFooter picks out the footer. The
 * inner adapter's change notices are passed on with unchanged positions, which works because the
 * footer only ever comes after the inner rows.
 */
package com.meltara.quickpush.widge.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Wraps a list adapter and adds LuRecyclerView's load-more footer as the last row; the inner
 * adapter's rows keep their positions and its change notices are passed on.
 */
public class LuRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned only for the footer row; onCreateViewHolder treats this value as the
     * footer, so an inner adapter must not use it.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

    private View footerView;

    @SuppressWarnings("unchecked")
    public LuRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        this.innerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        // Because the observer is registered in the constructor, every later change to the inner
        // data reaches the RecyclerView through this wrapper.
        this.innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full refresh, not as a range notice.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Setting or clearing the footer changes the row count by one, hence the full refresh.
     */
    void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        // With 10 inner rows and a footer, position 10 is the footer and getItemCount is 11;
        // without a footer, no position matches.
        return footerView != null && position == innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooter(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so the footer is taken off its former parent before
            // a new holder wraps it.
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is not bound; it shows whatever its owner has put in the view.
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }
}
