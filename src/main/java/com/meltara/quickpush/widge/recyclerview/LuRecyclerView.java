package com.meltara.quickpush.widge.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A RecyclerView for paged lists: when it is scrolled to its last row it asks its
 * OnLoadMoreListener for the next page and shows a loading footer (through a
 * LuRecyclerViewAdapter) until the page is in (refreshComplete) or there is none (setNoMore).
 */
public class LuRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;

    private boolean loadingData;

    private boolean noMore;

    private boolean refreshing;

    private boolean loadMoreEnabled = true;

    private LuRecyclerViewAdapter wrapAdapter;

    private final LinearLayout footerView;

    private final ProgressBar footerProgress;

    private final TextView footerText;

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerView.addView(footerProgress);
        footerText = new TextView(context);
        footerText.setTextColor(0xFF999999);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerText.setPadding(padding, 0, 0, 0);
        footerView.addView(footerText);
        showFooter(false);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LuRecyclerViewAdapter) {
            wrapAdapter = (LuRecyclerViewAdapter) adapter;
            wrapAdapter.setFooterView(footerView);
        } else {
            wrapAdapter = null;
        }
    }

    /** With false, scrolling to the end asks for no further page. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** While refreshing (a pull to refresh under way) no next page is asked for. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Marks that the last page is in (the footer says so) or, with false, that more may follow. */
    public void setNoMore(boolean noMore) {
        this.loadingData = false;
        this.noMore = noMore;
        if (noMore) {
            setFooterShown(true);
            footerProgress.setVisibility(GONE);
            footerText.setVisibility(VISIBLE);
            footerText.setText("没有更多了");
        } else {
            showFooter(false);
        }
    }

    /**
     * Ends a refresh or a page load; a list shorter than one page shows no end-of-list footer.
     */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingData = false;
        if (!noMore || (wrapAdapter != null && wrapAdapter.getInnerAdapter().getItemCount() < pageSize)) {
            showFooter(false);
        }
    }

    /** refreshComplete under the names some screens call it by. */
    public void onLoadComplete(int pageSize) {
        refreshComplete(pageSize);
    }

    public void setLoadMoreComplete(int pageSize) {
        refreshComplete(pageSize);
    }

    public void setPageSize(int pageSize) {
        refreshComplete(pageSize);
    }

    private void showFooter(boolean loading) {
        setFooterShown(loading);
        footerProgress.setVisibility(VISIBLE);
        footerText.setVisibility(VISIBLE);
        footerText.setText("正在加载...");
    }

    /** A hidden footer row gets no height, so the list ends at its last item. */
    private void setFooterShown(boolean shown) {
        footerView.setVisibility(shown ? VISIBLE : GONE);
        footerView.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        footerView.requestLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadMoreListener == null || loadingData || noMore || refreshing) {
            return;
        }
        // A list that comes to rest at its top was pulled to refresh, not scrolled to its end.
        if (!canScrollVertically(-1)) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        int itemCount = layoutManager.getItemCount();
        // the hidden footer row has no height, so the last item of the list proper is the one to reach
        int lastItem = wrapAdapter != null ? wrapAdapter.getInnerAdapter().getItemCount() - 1 : itemCount - 1;
        if (layoutManager.getChildCount() > 0 && lastVisible >= lastItem && itemCount > layoutManager.getChildCount()) {
            loadingData = true;
            showFooter(true);
            loadMoreListener.onLoadMore();
        }
    }
}
