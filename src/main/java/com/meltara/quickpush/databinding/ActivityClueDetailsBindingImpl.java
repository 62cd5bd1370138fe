/*
 * Binds the clue detail screen to three variables: an int sea type, a ClueDetailsBean and a
 * ClickHandler. Setters store the value, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the object lock and derives texts and visibilities from the
 * bean's store, visit-record and operation-history parts. It then writes only the groups of views
 * whose inputs changed. Ten OnClickListener objects are made once in the constructor and attached
 * on a full refresh. All of them route to onItemClick, which forwards the clicked view to the
 * current action listener.
 */
package com.meltara.quickpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.binding.ImageBindings;
import com.meltara.quickpush.generated.callback.OnClickListener;
import com.meltara.quickpush.ui.clue.model.bean.ClueDetailsBean;
import com.meltara.quickpush.ui.clue.model.bean.ContactBean;
import com.meltara.quickpush.ui.clue.model.bean.OperationHistoryInfoBean;
import com.meltara.quickpush.ui.clue.model.bean.StoreInfoBean;
import com.meltara.quickpush.ui.clue.model.bean.VisitRecordInfoBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;
import com.meltara.quickpush.widge.view.RoundCornerImageView;

import java.util.List;

public class ActivityClueDetailsBindingImpl extends ActivityClueDetailsBinding implements OnClickListener.ItemClickCallback {
    
    /**
     * 43 is the number of slots in the bindings array. Slot 0 is the root, slots 30 to 42 come
     * from the id map, and the rest are views found by layout tag.
     */
    public ActivityClueDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));

    }
    private ActivityClueDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. Keeping each index
        // paired with the right parameter is what gives every field its correct view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[30]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[35]
            , (TextView) bindings[31]
            , (ImageView) bindings[20]
            , (View) bindings[40]
            , (TextView) bindings[16]
            , (TextView) bindings[37]
            , (ImageView) bindings[6]
            , (RoundCornerImageView) bindings[17]
            , (RoundCornerImageView) bindings[19]
            , (RoundCornerImageView) bindings[18]
            , (ImageView) bindings[4]
            , (ImageView) bindings[41]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[38]
            , (View) bindings[26]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[28]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[1]
            , (TextView) bindings[32]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[42]
            , (TextView) bindings[8]
            , (TextView) bindings[39]
            , (TextView) bindings[34]
            );
        // Clears the layout tags of the views that mapBindings found by tag. Views bound here but
        // not passed to the superclass are kept in this class's own final fields below.
        this.clClueBottom.setTag(null);
        this.ivClueVisitAddress.setTag(null);
        this.tvClueVisitContent.setTag(null);
        this.ivClueAddressLocation.setTag(null);
        this.ivClueVisitPicOne.setTag(null);
        this.ivClueVisitPicThree.setTag(null);
        this.ivClueVisitPicTwo.setTag(null);
        this.ivClueShopAction.setTag(null);
        this.ivClueShopEdit.setTag(null);
        this.ivClueVisitRecordMore.setTag(null);
        this.lineClueBottom.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visitRecordContentLayout = (ConstraintLayout) bindings[11];
        this.visitRecordContentLayout.setTag(null);
        this.visitTypeText = (TextView) bindings[13];
        this.visitTypeText.setTag(null);
        this.visitorAvatarImage = (ImageView) bindings[15];
        this.visitorAvatarImage.setTag(null);
        this.noVisitRecordText = (TextView) bindings[22];
        this.noVisitRecordText.setTag(null);
        this.operateContentText = (TextView) bindings[25];
        this.operateContentText.setTag(null);
        this.contactNameText = (TextView) bindings[7];
        this.contactNameText.setTag(null);
        this.rlClueOpenMerchant.setTag(null);
        this.rlClueWriteVisitRecord.setTag(null);
        this.tvClueShopAddress.setTag(null);
        this.tvClueVisitAddress.setTag(null);
        this.tvClueShopName.setTag(null);
        this.tvClueOperator.setTag(null);
        this.tvClueOperateTime.setTag(null);
        this.tvClueShopAction.setTag(null);
        this.tvClueVisitRecordMore.setTag(null);
        this.tvClueVisitor.setTag(null);
        this.tvClueVisitTime.setTag(null);
        this.tvCluePositionName.setTag(null);
        // Links the root view to this binding before any refresh is requested.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 10);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // Runs after all ten listeners exist, since the full refresh it schedules attaches them to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 selects every update group, because masks 0x9, 0xa and 0x8 in
                // executeBindings all include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads true from construction until the first executeBindings, and again after any setter
        // call.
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
        // Dispatches by numeric variable id, and any other id returns false. The sea type cast
        // unboxes, so that value must be a non-null Integer. The other casts fail on a value of
        // the wrong type.
        if (5 == variableId) {
            setSeaType((int) variable);
        }
        else if (14 == variableId) {
            setClueDetails((ClueDetailsBean) variable);
        }
        else if (16 == variableId) {
            setActionListener((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeaType(int seaType) {
        this.seaType = seaType;
        synchronized(this) {
            // Bit 0x1 marks the sea type. Together with 0x8 it forms mask 0x9, which drives the
            // bottom bar's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClueDetails(@Nullable ClueDetailsBean ClueDetails) {
        this.details = ClueDetails;
        synchronized(this) {
            // Bit 0x2 covers every text, image and visibility taken from the details bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setActionListener(@Nullable ClickHandler actionListener) {
        this.actionListener = actionListener;
        synchronized(this) {
            // Bit 0x4 triggers no view update. onItemClick reads actionListener at click time, so
            // the new handler is used on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    // dirty bits: 0x1 status, 0x2 details, 0x4 actionListener, 0x8 everything
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock. A setter running during this pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        int status = seaType;
        ClueDetailsBean details = this.details;
        ClickHandler actionListener = this.actionListener;
        // Sea type 1 gives bottomVisibility 0 (View.VISIBLE), and any other value gives 8
        // (View.GONE). For example, seaType 2 hides the bottom bar and its divider line.
        long statusDirty = dirtyFlags & 0x9L;
        int bottomVisibility;
        if (statusDirty != 0L) {
            boolean statusOne = status == 1;
            if (statusDirty != 0L) {
                if (statusOne) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            bottomVisibility = statusOne ? 0 : 8;
        } else {
            // This value is applied only under mask 0x9, so the default here is never written to a
            // view.
            bottomVisibility = 0;
        }
        // Mask 0xa is the details bit 0x2 or the full-refresh bit 0x8.
        long detailsDirty = dirtyFlags & 0xaL;
        String createTime;
        boolean hasContact;
        String shopAddress;
        String operator;
        int noRecordVisibility;
        String storeName;
        String visitAddress;
        List<ContactBean> contactInfoList;
        String visitType;
        String visitPicTwo;
        String visitTime;
        String visitPicOne;
        String visitContent;
        String visitPicThree;
        String avatar;
        String operateContent;
        String visitor;
        int visitAddressVisibility;
        int recordVisibility;
        if (detailsDirty != 0L) {
            int visitRecordCount;
            OperationHistoryInfoBean operationHistoryInfo;
            StoreInfoBean storeInfo;
            VisitRecordInfoBean visitRecordInfo;
            // A null bean counts as zero visit records with null parts. That leads to null texts,
            // hidden record views and a shown no-record text.
            if (details != null) {
                visitRecordCount = details.getVisitRecordCount();
                operationHistoryInfo = details.getOperationHistoryInfo();
                storeInfo = details.getStoreInfo();
                visitRecordInfo = details.getVisitRecordInfo();
            } else {
                visitRecordInfo = null;
                operationHistoryInfo = null;
                storeInfo = null;
                visitRecordCount = 0;
            }
            // Record visibility depends on the count alone. A record object with a count of 0
            // still fills its texts but stays hidden.
            boolean hasVisitRecord = visitRecordCount > 0;
            if (detailsDirty != 0L) {
                if (hasVisitRecord) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            // A null operation history leaves operator, time and content null, and those texts are
            // cleared.
            if (operationHistoryInfo != null) {
                operator = operationHistoryInfo.getOperator();
                createTime = operationHistoryInfo.getCreateTime();
                operateContent = operationHistoryInfo.getOperateContent();
            } else {
                operator = null;
                createTime = null;
                operateContent = null;
            }
            String cityName;
            String storeAddress;
            String provinceName;
            String areaName;
            if (storeInfo != null) {
                cityName = storeInfo.getCityName();
                storeAddress = storeInfo.getStoreAddress();
                contactInfoList = storeInfo.getContactInfoList();
                provinceName = storeInfo.getProvinceName();
                areaName = storeInfo.getAreaName();
                storeName = storeInfo.getStoreName();
            } else {
                cityName = null;
                areaName = null;
                provinceName = null;
                storeAddress = null;
                storeName = null;
                contactInfoList = null;
            }
            if (visitRecordInfo != null) {
                visitor = visitRecordInfo.getVisitor();
                visitAddress = visitRecordInfo.getVisitAddress();
                visitType = visitRecordInfo.getVisitType();
                visitPicTwo = visitRecordInfo.getVisitPicTwo();
                visitTime = visitRecordInfo.getVisitTime();
                visitPicOne = visitRecordInfo.getVisitPicOne();
                visitContent = visitRecordInfo.getVisitContent();
                visitPicThree = visitRecordInfo.getVisitPicThree();
                avatar = visitRecordInfo.getAvatar();
            } else {
                avatar = null;
                visitor = null;
                visitAddress = null;
                visitType = null;
                visitPicTwo = null;
                visitTime = null;
                visitPicOne = null;
                visitContent = null;
                visitPicThree = null;
            }
            // One record or more gives recordVisibility 0 and noRecordVisibility 8, so the record
            // block and the no-record text are never shown together.
            recordVisibility = hasVisitRecord ? 0 : 8;
            noRecordVisibility = hasVisitRecord ? 8 : 0;
            // Plain concatenation with no separators, where a null part is written as the text
            // null. For example, all four parts null give nullnullnullnull.
            String provinceCity = provinceName + cityName;
            // A null contact list counts as zero contacts.
            int contactCount = contactInfoList != null ? contactInfoList.size() : 0;
            String visitAddressText;
            if (visitAddress != null) {
                // The address is already a String, so toString yields the same text. The null
                // check only avoids calling it on null.
                visitAddressText = visitAddress.toString();
            } else {
                visitAddressText = null;
            }
            String provinceCityArea = provinceCity + areaName;
            hasContact = contactCount > 0;
            if ((dirtyFlags & 0xaL) != 0L) {
                // These bits steer the contact step below. 0x20 allows reading the contact name
                // and 0x800 the position text, and both are set only when at least one contact
                // exists.
                if (hasContact) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x400L;
                }
            }
            boolean visitAddressEmpty;
            // A null visit address counts as not empty, so the address icon and text stay visible
            // with no text. Only an empty string gives 8 and hides them.
            if (visitAddressText != null) {
                visitAddressEmpty = visitAddressText.isEmpty();
            } else {
                visitAddressEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (visitAddressEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // For example, province North, city Port, area East and address 5 Main St give
            // NorthPortEast5 Main St.
            shopAddress = provinceCityArea + storeAddress;
            visitAddressVisibility = visitAddressEmpty ? 8 : 0;
        } else {
            // When details are unchanged these values are never applied, because the details
            // updates below use the same 0xa mask. They exist only to give every local a value.
            contactInfoList = null;
            operateContent = null;
            visitContent = null;
            shopAddress = null;
            visitPicThree = null;
            visitor = null;
            avatar = null;
            createTime = null;
            visitAddress = null;
            visitType = null;
            storeName = null;
            operator = null;
            visitPicTwo = null;
            visitTime = null;
            visitPicOne = null;
            noRecordVisibility = 0;
            hasContact = false;
            visitAddressVisibility = 0;
            recordVisibility = 0;
        }
        String positionText;
        String contactName;
        // Runs only after a contact was found in this pass, since 0x20 and 0x800 are set only in
        // that case.
        if ((dirtyFlags & 0x820L) != 0L) {
            ContactBean firstContact;
            if (contactInfoList != null) {
                // Reads element 0 through ViewDataBinding.getFromList, which returns null rather
                // than throwing for an out-of-range index. The element itself may also be null.
                firstContact = getFromList(contactInfoList, 0);
            } else {
                firstContact = null;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                String positionName = firstContact != null ? firstContact.getPositionName() : null;
                // Formats the position_name string resource with the position, which is null when
                // the first contact is null.
                positionText = this.tvCluePositionName.getResources().getString(R.string.position_name, positionName);
            } else {
                positionText = null;
            }
            // The name is read only when 0x20 is set. Without a contact it stays null and is
            // replaced by an empty string below.
            contactName = (dirtyFlags & 0x20L) != 0L && firstContact != null ? firstContact.getContactName() : null;
        } else {
            contactName = null;
            positionText = null;
        }
        long contactDirty = dirtyFlags & 0xaL;
        String positionDisplay;
        String contactDisplay;
        if (contactDirty != 0L) {
            // With no contacts both texts become empty strings, which clears any contact shown
            // earlier.
            positionDisplay = hasContact ? positionText : "";
            contactDisplay = !hasContact ? "" : contactName;
        } else {
            contactDisplay = null;
            positionDisplay = null;
        }
        if ((9L & dirtyFlags) != 0L) {
            // The bottom bar and divider follow the sea type, updated on a sea type change or a
            // full refresh.
            this.clClueBottom.setVisibility(bottomVisibility);
            this.lineClueBottom.setVisibility(bottomVisibility);
        }
        // All bean-derived views are rewritten together whenever bit 0x2 or 0x8 is set, even if
        // only one part of the bean changed.
        if (contactDirty != 0L) {
            this.ivClueVisitAddress.setVisibility(visitAddressVisibility);
            TextViewBindingAdapter.setText(this.tvClueVisitContent, visitContent);
            // Picture and avatar strings go to ImageBindings.loadImage, including null when the
            // record lacks them.
            ImageBindings.loadImage(this.ivClueVisitPicOne, visitPicOne);
            ImageBindings.loadImage(this.ivClueVisitPicThree, visitPicThree);
            ImageBindings.loadImage(this.ivClueVisitPicTwo, visitPicTwo);
            this.ivClueVisitRecordMore.setVisibility(recordVisibility);
            this.visitRecordContentLayout.setVisibility(recordVisibility);
            TextViewBindingAdapter.setText(this.visitTypeText, visitType);
            ImageBindings.loadImage(this.visitorAvatarImage, avatar);
            this.noVisitRecordText.setVisibility(noRecordVisibility);
            TextViewBindingAdapter.setText(this.operateContentText, operateContent);
            TextViewBindingAdapter.setText(this.contactNameText, contactDisplay);
            TextViewBindingAdapter.setText(this.tvClueShopAddress, shopAddress);
            TextViewBindingAdapter.setText(this.tvClueVisitAddress, visitAddress);
            this.tvClueVisitAddress.setVisibility(visitAddressVisibility);
            TextViewBindingAdapter.setText(this.tvClueShopName, storeName);
            TextViewBindingAdapter.setText(this.tvClueOperator, operator);
            TextViewBindingAdapter.setText(this.tvClueOperateTime, createTime);
            this.tvClueVisitRecordMore.setVisibility(recordVisibility);
            TextViewBindingAdapter.setText(this.tvClueVisitor, visitor);
            TextViewBindingAdapter.setText(this.tvClueVisitTime, visitTime);
            TextViewBindingAdapter.setText(this.tvCluePositionName, positionDisplay);
        }
        // Listeners never change, so they are attached only on a full refresh. Each view gets its
        // own numbered callback, from mCallback1 on ivClueShopEdit to mCallback10 on
        // rlClueOpenMerchant.
        if ((dirtyFlags & 8L) != 0L) {
            this.ivClueAddressLocation.setOnClickListener(mCallback4);
            this.ivClueVisitPicOne.setOnClickListener(mCallback6);
            this.ivClueVisitPicThree.setOnClickListener(mCallback8);
            this.ivClueVisitPicTwo.setOnClickListener(mCallback7);
            this.ivClueShopAction.setOnClickListener(mCallback3);
            this.ivClueShopEdit.setOnClickListener(mCallback1);
            this.rlClueOpenMerchant.setOnClickListener(mCallback10);
            this.rlClueWriteVisitRecord.setOnClickListener(mCallback9);
            this.tvClueShopAction.setOnClickListener(mCallback2);
            this.tvClueVisitRecordMore.setOnClickListener(mCallback5);
        }
    }

    /**
     * Every source id from 1 to 10 does the same thing: the clicked view goes to the action
     * listener read at click time, and nothing happens if it is null. The handler must tell clicks
     * apart by the view. Ids outside 1 to 10 are ignored.
     */
    @Override
    public final void onItemClick(int mSourceId, View view) {
        switch(mSourceId)
        {
            case 1: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 2: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 3: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 4: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 5: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 6: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 7: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 8: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 9: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            case 10: {
                // actionListener != null
                ClickHandler actionListener = this.actionListener;
                boolean actionListenerNotNull = actionListener != null;
                if (actionListenerNotNull) {
                    actionListener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * No observable fields are bound, since the superclass call passes 0 local fields, so no field
     * change ever needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first, and the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These views are bound only in this class, taken from slots 11, 13, 15, 22, 25 and 7, while
     * the root comes from slot 0.
     */
    @NonNull
    private final ConstraintLayout visitRecordContentLayout;
    @NonNull
    private final TextView visitTypeText;
    @NonNull
    private final ImageView visitorAvatarImage;
    @NonNull
    private final TextView noVisitRecordText;
    @NonNull
    private final TextView operateContentText;
    @NonNull
    private final TextView contactNameText;
    /**
     * There is one listener per clickable view. Each is built with this binding as its callback
     * and its own number from 1 to 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by layout tag and placed in slots 30 to 42. None
        // of them receives data from executeBindings.
        sViewsWithIds.put(R.id.cl_clue_details_shop, 30);
        sViewsWithIds.put(R.id.clue_address_hint, 31);
        sViewsWithIds.put(R.id.tv_clue_linkman, 32);
        sViewsWithIds.put(R.id.cl_clue_details_visit_record, 33);
        sViewsWithIds.put(R.id.visit_record_hint, 34);
        sViewsWithIds.put(R.id.cl_clue_record, 35);
        sViewsWithIds.put(R.id.cl_clue_details_clue_operation, 36);
        sViewsWithIds.put(R.id.clue_operation_hint, 37);
        sViewsWithIds.put(R.id.iv_clue_write_visit_record, 38);
        sViewsWithIds.put(R.id.tv_write_visit_record, 39);
        sViewsWithIds.put(R.id.clue_bottom_middle_line, 40);
        sViewsWithIds.put(R.id.iv_clue_open_merchant, 41);
        sViewsWithIds.put(R.id.tv_open_merchant, 42);
    }
}
