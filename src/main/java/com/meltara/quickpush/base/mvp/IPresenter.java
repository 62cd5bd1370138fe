package com.meltara.quickpush.base.mvp;

/**
 * Presenter contract covering setup, observer registration, teardown and a check on whether the UI
 * may be updated.
 */
public interface IPresenter {

    void init();

    void initRegisterObserver();

    void onDestroy();

    boolean canUpdateUi();
}
