/*
 * Abstract data binding for the data center fragment layout, holding final references to its plain
 * views and to four included item bindings. A subclass maps the layout, casts each slot and hands
 * the results to the constructor, which stores them and registers the four includes as contained
 * bindings. The bound bean and click handler live in protected fields: the subclass setters write
 * them, its binding pass reads them, and getDataCenterBean returns the bean field as it stands.
 */
package com.meltara.quickpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meltara.quickpush.ui.datacenter.model.bean.DataCenterBean;
import com.meltara.quickpush.ui.presenter.ClickHandler;

/**
 * 数据中心
 */
public abstract class FragmentMyDataBinding extends android.databinding.ViewDataBinding {

    /**
     * Every view reference is final and assigned once in the constructor.
     */
    @NonNull
    public final android.widget.Button mButtonSubmit;
    @NonNull
    public final android.view.View mDivider;
    @NonNull
    public final android.support.constraint.ConstraintLayout mLayoutHead;
    /**
     * In the subclass this layout is VISIBLE only when the bean's newStoreData.showDifferenceFlag
     * equals 2, and GONE otherwise, including when the bean or its newStoreData is null.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout mLayoutBusinessAssistant;
    /**
     * The subclass attaches click listeners on a full rebind: position 1 here, 3 on
     * mLayoutMyHardware, 4 on mImageArrowOne and 2 on mImageArrowTwo, all forwarding the clicked
     * view to the click handler.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout mLayoutEquipment;
    @NonNull
    public final android.support.constraint.ConstraintLayout mLayoutMyHardware;
    /**
     * Included item binding; the subclass invalidates it, passes the lifecycle owner to it and
     * executes it after its own views on every binding pass.
     */
    @NonNull
    public final AbstractActivityStoreBinding itemDataCenterActivity;
    @NonNull
    public final AbstractStockStoreBinding itemDataCenterHistoric;
    @NonNull
    public final AbstractLossStoreBinding itemDataCenterLoss;
    @NonNull
    public final AbstractSweepOrderBinding itemDataCenterOrder;
    @NonNull
    public final android.widget.ImageView mImageArrowOne;
    @NonNull
    public final android.widget.ImageView mImageArrowTwo;
    @NonNull
    public final android.widget.ImageView mImageArrowThree;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout mRefreshLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout mLayoutContent;
    @NonNull
    public final android.widget.EditText mEditFirst;
    @NonNull
    public final android.widget.EditText mEditSecond;
    /**
     * In the subclass only mTextOne, mTextTwo, mTextFive and mTextTen are written by binding:
     * month store total, day amount, day store total and month amount respectively.
     */
    @NonNull
    public final android.widget.TextView mTextOne;
    @NonNull
    public final android.widget.TextView mTextTwo;
    @NonNull
    public final android.widget.TextView mTextThree;
    @NonNull
    public final android.widget.TextView mTextFour;
    @NonNull
    public final android.widget.TextView mTextFive;
    @NonNull
    public final android.widget.TextView mTextSix;
    @NonNull
    public final android.widget.TextView mTextSeven;
    @NonNull
    public final android.widget.TextView mTextEight;
    @NonNull
    public final android.widget.TextView mTextNine;
    @NonNull
    public final android.widget.TextView mTextTen;
    @NonNull
    public final android.widget.TextView mTextEleven;
    @NonNull
    public final android.widget.TextView mTextTwelve;
    @NonNull
    public final android.view.View mLineOne;
    @NonNull
    public final android.view.View mLineTwo;

    /**
     * Subclasses pass the views found in the layout in this exact parameter order.
     * _localFieldCount is handed to the superclass unchanged.
     */
    protected FragmentMyDataBinding(android.databinding.DataBindingComponent _bindingComponent,
                                        android.view.View _root, int _localFieldCount,
                                        android.widget.Button buttonSubmit, android.view.View divider,
                                        android.support.constraint.ConstraintLayout layoutHead,
                                        android.support.constraint.ConstraintLayout layoutBusinessAssistant,
                                        android.support.constraint.ConstraintLayout layoutEquipment,
                                        android.support.constraint.ConstraintLayout layoutMyHardware,
                                        AbstractActivityStoreBinding includeFlagship,
                                        AbstractStockStoreBinding includeMenu,
                                        AbstractLossStoreBinding includeAssistant,
                                        AbstractSweepOrderBinding includeBank,
                                        android.widget.ImageView imageArrowOne,
                                        android.widget.ImageView imageArrowTwo,
                                        android.widget.ImageView imageArrowThree,
                                        android.support.v4.widget.SwipeRefreshLayout refreshLayout,
                                        android.support.constraint.ConstraintLayout layoutContent,
                                        android.widget.EditText editFirst, android.widget.EditText editSecond,
                                        android.widget.TextView textOne, android.widget.TextView textTwo,
                                        android.widget.TextView textThree, android.widget.TextView textFour,
                                        android.widget.TextView textFive, android.widget.TextView textSix,
                                        android.widget.TextView textSeven, android.widget.TextView textEight,
                                        android.widget.TextView textNine, android.widget.TextView textTen,
                                        android.widget.TextView textEleven, android.widget.TextView textTwelve,
                                        android.view.View lineOne, android.view.View lineTwo) {
        // This call must come first, before any field is written; the subclass passes 4 as the
        // count, one observed local field per included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.mButtonSubmit = buttonSubmit;
        this.mDivider = divider;
        this.mLayoutHead = layoutHead;
        this.mLayoutBusinessAssistant = layoutBusinessAssistant;
        this.mLayoutEquipment = layoutEquipment;
        this.mLayoutMyHardware = layoutMyHardware;
        // The parameter includeFlagship is stored in itemDataCenterActivity, so parameters pair
        // with fields by position, not by name, and reordering either list moves a view into the
        // wrong field.
        this.itemDataCenterActivity = includeFlagship;
        // The field must be assigned before this call, because the call reads it. This call
        // registers the included binding with this one, so it is rebound along with it.
        setContainedBinding(this.itemDataCenterActivity);
        // includeMenu is stored in itemDataCenterHistoric; the pairing again rests only on
        // position and type.
        this.itemDataCenterHistoric = includeMenu;
        // Same ordering as above. The field is assigned first and then registered.
        setContainedBinding(this.itemDataCenterHistoric);
        this.itemDataCenterLoss = includeAssistant;
        // Same ordering as above. The field is assigned first and then registered.
        setContainedBinding(this.itemDataCenterLoss);
        this.itemDataCenterOrder = includeBank;
        // Same ordering as above. The field is assigned first and then registered.
        setContainedBinding(this.itemDataCenterOrder);
        // From here on the arguments are plain views, not bindings, so they are only stored and
        // need no registration.
        this.mImageArrowOne = imageArrowOne;
        this.mImageArrowTwo = imageArrowTwo;
        this.mImageArrowThree = imageArrowThree;
        this.mRefreshLayout = refreshLayout;
        this.mLayoutContent = layoutContent;
        this.mEditFirst = editFirst;
        this.mEditSecond = editSecond;
        // The twelve TextView parameters share one type, so an argument shifted by one still
        // compiles; only the subclass's slot casts decide which view each field gets.
        this.mTextOne = textOne;
        this.mTextTwo = textTwo;
        this.mTextThree = textThree;
        this.mTextFour = textFour;
        this.mTextFive = textFive;
        this.mTextSix = textSix;
        this.mTextSeven = textSeven;
        this.mTextEight = textEight;
        this.mTextNine = textNine;
        this.mTextTen = textTen;
        this.mTextEleven = textEleven;
        this.mTextTwelve = textTwelve;
        this.mLineOne = lineOne;
        // Once this assignment runs, every final field is set, so the subclass can clear view
        // tags, create its listeners and call invalidateAll.
        this.mLineTwo = lineTwo;
    }

    /**
     * Implemented by the subclass. It stores the bean and schedules a rebind.
     */
    public abstract void setDataCenterBean(@Nullable DataCenterBean dataCenterBean);

    /**
     * Returns null until a bean has been set, because the constructor never assigns the field.
     */
    @Nullable
    public DataCenterBean getDataCenterBean() {
        // The field is read directly without the lock the subclass setters use for the dirty
        // flags.
        return mDataCenterBean;
    }

    /**
     * These hold the bound values for the subclass. Only the bean has an abstract setter here.
     */
    protected ClickHandler mClickHandler;
    /**
     * Starts as null; the subclass setter writes it outside its lock, then marks it dirty under
     * the lock and requests a rebind.
     */
    protected DataCenterBean mDataCenterBean;

}
