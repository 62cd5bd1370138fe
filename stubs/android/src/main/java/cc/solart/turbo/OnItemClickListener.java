// Stand-in for turbo-recyclerview-helper (cc.solart.turbo), not served by any registry: the item click callback of BaseTurboAdapter.
package cc.solart.turbo;

import android.support.v7.widget.RecyclerView;

/** Told which row was clicked. */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder vh, int position);
}
