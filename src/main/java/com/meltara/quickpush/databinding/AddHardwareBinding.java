/*
 * Binds an edit-page layout with a title text and four clickable views, and sends every click to
 * one ClickHandler presenter. The constructor maps the view tree into a 12-slot array and hands
 * most of those views to the EditPageBinding superclass. It then creates four
 * PositionClickListener instances numbered 1 to 4 and calls invalidateAll, so the first
 * executeBindings attaches them. setPresenter and setTitle store a value, set a dirty bit and
 * request a rebind, and executeBindings consumes the bits under the object lock. Clicks come back
 * through onItemClick, which reads presenter at click time, so a presenter set after binding still
 * receives them.
 */
package com.meltara.quickpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.meltara.quickpush.R;
import com.meltara.quickpush.listener.PositionClickListener;
import com.meltara.quickpush.ui.presenter.ClickHandler;

public class AddHardwareBinding extends EditPageBinding implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts are registered for this layout, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 6 to 11 of the bindings array; slots 0 to 5 hold the tagged views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_store_name, 6);
        sViewsWithIds.put(R.id.cl_add_hardware, 7);
        sViewsWithIds.put(R.id.tv_sn_code, 8);
        sViewsWithIds.put(R.id.et_sn_code_input, 9);
        sViewsWithIds.put(R.id.tv_left, 10);
        sViewsWithIds.put(R.id.tv_relation_staff, 11);
    }

    // runtime
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 16 selects presenter and 11 selects title, the same ids the setters pass to
        // notifyPropertyChanged; a value of the wrong type fails at the cast with
        // ClassCastException, and any other id returns false to report the variable as unhandled.
        if (16 == variableId) {
            setPresenter((ClickHandler) variable);
        } else if (11 == variableId) {
            setTitle((String) variable);
        } else return false;
        return true;
    }
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    // 状态变量
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout4;
    /**
     * Slot 1, the only view whose content this class writes, taking its text from title.
     */
    @NonNull
    private final TextView textView;

    /**
     * 构造方法
     */
    public AddHardwareBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the highest slot index, 11, so every index the private constructor
        // reads is inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * 私有构造方法
     */
    private AddHardwareBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in its parameter order, not slot order, and slot 10 is passed
        // as a plain View; localFieldCount 0 means no observable fields are tracked, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0,
                (android.support.constraint.ConstraintLayout) bindings[7],
                (com.meltara.quickpush.widge.view.SingleClickButton) bindings[5],
                (com.meltara.quickpush.widge.view.ClearEditText) bindings[9],
                (android.widget.ImageView) bindings[2],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[8],
                (android.view.View) bindings[10]);
        // 成员变量赋值
        this.submitButton.setTag(null);
        // Each tagged view from slots 0 to 5 has its tag set to null once it has been read from
        // the array.
        this.icon.setTag(null);
        this.rootLayout4 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        this.arrowIcon.setTag(null);
        this.labelText.setTag(null);
        // 布局与xml绑定
        setRootTag(root);
        // OnClickListeners
        this.mCallback100 = new PositionClickListener(this, 1);
        this.mCallback103 = new PositionClickListener(this, 4);
        this.mCallback101 = new PositionClickListener(this, 2);
        this.mCallback102 = new PositionClickListener(this, 3);
        // 通知更新
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment, not OR: 0x4 marks a full rebind, and because 0x4 passes both masks
                // in executeBindings it also rewrites title, so any pending 0x1 or 0x2 bit is
                // covered by it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1 from setPresenter, even though
            // executeBindings changes no view for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(@Nullable ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 is tested by neither mask in executeBindings. The listeners read presenter
            // at click time, so no view needs updating.
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told presenter changed under id 16, the same id
        // setVariable accepts for it.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask but not the 0x4 mask, so the next executeBindings
            // copies title into textView without attaching the listeners again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit for the next pass instead of having it wiped here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 变量刷新
        ClickHandler presenter = this.presenter;
        String title = this.title;

        // After construction the flags are 0x4: 0x4 & 0x4 attaches the listeners and 0x4 & 0x6
        // sets the text, while a later setTitle leaves 0x2, which passes only the second test.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback103);
            this.icon.setOnClickListener(mCallback100);
            this.arrowIcon.setOnClickListener(mCallback102);
            this.labelText.setOnClickListener(mCallback101);
        }
        if ((dirtyFlags & 0x6L)!= 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Each case reads presenter once into a local, so a concurrent setPresenter(null) cannot
        // clear it between the null check and the call; all four cases behave the same, so the
        // presenter must tell the sources apart by the View argument.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                // presenter
                ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the click is dropped.
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                ClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * No observable objects are registered, so there is no field change to report and no rebind is
     * requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
