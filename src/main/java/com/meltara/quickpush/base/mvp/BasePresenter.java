/*
 * Base for presenters built on an activity or fragment context and a view. The constructors
 * register the presenter as an observer of that owner's lifecycle. vmProviders fetches a ViewModel
 * scoped to the same owner and connects its loading, loading-layout, empty-layout and refreshing
 * flags to the view and an optional SwipeRefreshLayout. canUpdateUi reports whether the owner is
 * started or resumed. onDestroy clears the context and view, so the observers' null checks stop
 * later updates.
 */
package com.meltara.quickpush.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.annimon.stream.Stream;
import com.dalletia.basemodule.component.lifecycle.RxViewModel;
import com.meltara.quickpush.http.BaseView;
import com.meltara.quickpush.utils.DebugLog;

public abstract class BasePresenter<MC, V extends BaseView> implements LifecycleObserver, IPresenter {
    private static final String TAG = "BasePresenter";
    protected MC mContext;
    protected V mView;
    protected SwipeRefreshLayout mRefreshLayout;  //刷新控件
    /**
     * Page counter for paged loading that starts at 1. This class only initialises it.
     */
    public int mPage = 1;                         //分页计数

    public BasePresenter(MC mContext, V mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Both constructors end with initLifecycle, which assigns the lifecycle field. Without it
        // the presenter gets no lifecycle callbacks, and canUpdateUi always returns false.
        initLifecycle();
    }

    public BasePresenter(MC mContext, V mView, SwipeRefreshLayout mRefreshLayout) {
        this.mContext = mContext;
        this.mView = mView;
        this.mRefreshLayout = mRefreshLayout;
        initLifecycle();
    }

    /**
     * Declared without an initializer, so the value set during construction is kept. It stays null
     * when the context is neither a FragmentActivity nor a Fragment.
     */
    private Lifecycle lifecycle;

    private void initLifecycle() {
        if (mContext instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) mContext).getLifecycle();
        }
        // FragmentActivity and Fragment are unrelated types, so at most one of the two branches
        // assigns.
        if (mContext instanceof Fragment) {
            lifecycle = ((Fragment) mContext).getLifecycle();
        }
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * Returns null, and wires nothing, when the context is neither owner type, including after
     * onDestroy nulls it. Otherwise it returns the owner-scoped instance from ViewModelProviders,
     * and each call runs initObserve on it.
     */
    protected <T extends RxViewModel> T vmProviders(Class<T> clazz) {
        T viewModel = null;
        if (mContext instanceof FragmentActivity) {
            viewModel = ViewModelProviders.of((FragmentActivity) mContext).get(clazz);

        }
        if (mContext instanceof Fragment) {
            viewModel = ViewModelProviders.of((Fragment) mContext).get(clazz);
        }
        if (viewModel != null) {
            initObserve(viewModel);
        }
        return viewModel;
    }

    @Override
    public boolean canUpdateUi() {
        // True only in STARTED or RESUMED. CREATED after onStop, or DESTROYED after onDestroy,
        // gives false.
        return lifecycle != null && Stream.of(new Lifecycle.State[]{Lifecycle.State.STARTED, Lifecycle.State.RESUMED})
                  .anyMatch(state -> state == lifecycle.getCurrentState());
    }

    private void initObserve(RxViewModel vm) {
        // The context is passed as the LifecycleOwner, so LiveData delivers values only while that
        // owner is active and drops the observers when it is destroyed.
        if (mContext instanceof FragmentActivity || mContext instanceof Fragment) {
            vm.getShowLoading().observe((LifecycleOwner) mContext, aBoolean -> {
                // mView is null once onDestroy has run, and a null Boolean carries no show or hide
                // decision, so both cases are ignored.
                if (mView == null || aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    mView.showLoading();
                } else {
                    mView.hideLoading();
                }
            });
            vm.getShowLoadingLayout().observe((LifecycleOwner) mContext, aBoolean -> {
                if (mView == null || aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    mView.showLoadingLayout();
                } else {
                    mView.hideLoadingLayout();
                }
            });
            vm.getShowEmptyLayout().observe((LifecycleOwner) mContext, aBoolean -> {
                if (mView == null || aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    mView.showEmptyLayout(true);
                } else {
                    mView.showEmptyLayout(false);
                }
            });
            // Has an effect only when the three-argument constructor supplied a refresh layout.
            vm.getRefreshing().observe((LifecycleOwner) mContext, aBoolean -> {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(aBoolean);
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @CallSuper
    public void onCreate() {
        DebugLog.error("onCreate:"+getClass().getCanonicalName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @CallSuper
    public void onStart() {
        DebugLog.error("onStart:"+getClass().getCanonicalName());

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @CallSuper
    public void onResume() {
        DebugLog.error("onResume:"+getClass().getCanonicalName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @CallSuper
    public void onPause() {
        DebugLog.error("onPause:"+getClass().getCanonicalName());

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @CallSuper
    public void onStop() {
        DebugLog.error("onStop:"+getClass().getCanonicalName());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    public void onDestroy() {
        // After this, vmProviders returns null and the LiveData callbacks return early. The
        // lifecycle field is kept, and its DESTROYED state makes canUpdateUi false.
        mContext = null;
        mView = null;
        DebugLog.error("onDestroy:"+getClass().getCanonicalName());

    }
}
