/*
 * Binds one ClueBean to the views of a clue list row. The constructor collects ten views through
 * mapBindings, hands eight of them to the base class, keeps the root and a location text itself,
 * then marks everything dirty. setClue and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, then writes the texts and
 * the owner view's visibility. Bits 0x1 (clue set) and 0x2 (invalidate) gate every write, while
 * 0x4 and 0x8 choose between area name and city name for the location.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.clue.model.bean.ClueBean;

public class ClueItemBinding extends ClueItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, mapped to their slots 6 to 9 in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_clue_list, 6);
        sViewsWithIds.put(R.id.iv_clue_list_img, 7);
        sViewsWithIds.put(R.id.clue_list_product_icon, 8);
        sViewsWithIds.put(R.id.clue_list_location, 9);
    }
    
    /**
     * Bit flags of pending work, always read and written under synchronized(this); the
     * constructor's invalidateAll replaces this initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mLocation;
    
    public ClueItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten binding slots; slots 6 to 9 are filled from sViewsWithIds and the rest by
        // mapBindings' own lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ClueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because no observable object is tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object)null);
        this.mLocation = (TextView) bindings[5];
        this.mLocation.setTag((Object)null);
        this.mClueNameView.setTag((Object)null);
        this.mStoreNameView.setTag((Object)null);
        this.mCreateTimeView.setTag((Object)null);
        this.mOwnerView.setTag((Object)null);
        setRootTag(root);
        // Marks the row dirty so the first pass fills the views even if setClue is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x2 alone is enough because
                // every view write in executeBindings is gated by 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled; any other id is ignored and reported with false.
        if (14 == variableId) {
            setClue((ClueBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClue(@Nullable ClueBean Clue) {
        this.mClue = Clue;
        synchronized(this) {
            // Marks the clue as changed; requestRebind then schedules executeBindings rather than
            // running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setClue arriving during a pass sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClueBean clue = this.mClue;
        String clueAreaName;
        boolean clueAreaNameEmpty;
        String clueProductName;
        String clueStoreName;
        String clueCreateTime;
        int ownerVisibility;
        String clueOwnerName;
        if ((dirtyFlags & 0x3L) != 0) {
                String cluePname;
                String clueName;
                int clueType;
                // With a null clue every value stays null and the type 0, so the plain texts are
                // cleared and the owner view stays visible.
                if (clue != null) {
                        clueStoreName = clue.getStoreName();
                        clueType = clue.getClueType();
                        cluePname = clue.getPname();
                        clueName = clue.getName();
                        clueCreateTime = clue.getCreateTime();
                        clueOwnerName = clue.getOwnerName();
                        clueAreaName = clue.getAreaName();
                }
                else {
                        clueStoreName = null;
                        cluePname = null;
                        clueName = null;
                        clueCreateTime = null;
                        clueOwnerName = null;
                        clueAreaName = null;
                        clueType = 0;
                }
                // Clue type 1 hides mOwnerView. Any other type, including 0 from a null clue,
                // shows it.
                boolean clueTypeEq1 = clueType == 1;
                clueProductName = mClueNameView.getResources().getString(R.string.clue_list_product_name, cluePname, clueName);
                // Null and zero-length area names count alike, and both send the location through
                // the city name below.
                clueAreaNameEmpty = TextUtils.isEmpty(clueAreaName);
                if (clueTypeEq1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        // Records which location source applies: 0x8 for an empty area name, 0x4
                        // otherwise; exactly one of them is set on every pass that gets here.
                        if (clueAreaNameEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }
                ownerVisibility = clueTypeEq1 ? View.GONE : View.VISIBLE;
        }
        else {
                // When neither 0x1 nor 0x2 is set, nothing below is written, so these placeholder
                // values never reach a view.
                clueOwnerName = null;
                clueStoreName = null;
                clueAreaName = null;
                clueProductName = null;
                clueCreateTime = null;
                ownerVisibility = 0;
                clueAreaNameEmpty = false;
        }

        // the city name is only used when the area name is empty
        String clueCityName = (dirtyFlags & 0x8L) != 0 && clue != null ? clue.getCityName() : null;
        String areaLocation;
        String cityLocation;
        // Reads the store address and formats only the variant whose flag is set; for example, an
        // empty area name with city name X formats the location resource from X and the address.
        if ((dirtyFlags & 0xcL) != 0) {
                String clueStoreAddress = clue != null ? clue.getStoreAddress() : null;
                areaLocation = (dirtyFlags & 0x4L) != 0
                        ? mLocation.getResources().getString(R.string.clue_list_location, clueAreaName, clueStoreAddress) : null;
                cityLocation = (dirtyFlags & 0x8L) != 0
                        ? mLocation.getResources().getString(R.string.clue_list_location, clueCityName, clueStoreAddress) : null;
        }
        else {
                cityLocation = null;
                areaLocation = null;
        }
        // Picks the string built for the flag chosen above: cityLocation when the area name is
        // empty, areaLocation otherwise.
        String clueLocation = (dirtyFlags & 0x3L) != 0 ? (clueAreaNameEmpty ? cityLocation : areaLocation) : null;

        // All view writes share the 0x3 gate, so a pass that has neither a clue change nor an
        // invalidate leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(mLocation, clueLocation);
                TextViewBindingAdapter.setText(mClueNameView, clueProductName);
                TextViewBindingAdapter.setText(mStoreNameView, clueStoreName);
                TextViewBindingAdapter.setText(mCreateTimeView, clueCreateTime);
                TextViewBindingAdapter.setText(mOwnerView, clueOwnerName);
                // A type-1 clue still has its owner name written but becomes GONE; any other type
                // leaves it VISIBLE.
                mOwnerView.setVisibility(ownerVisibility);
        }
    }

}
