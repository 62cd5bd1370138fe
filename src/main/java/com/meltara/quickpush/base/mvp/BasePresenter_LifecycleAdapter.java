/*
 * Routes each lifecycle event to the BasePresenter callback of the same name, invoking at most one
 * method per call. The receiver is fixed when the adapter is constructed.
 */
package com.meltara.quickpush.base.mvp;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final com.meltara.quickpush.base.mvp.BasePresenter mReceiver;

    BasePresenter_LifecycleAdapter(com.meltara.quickpush.base.mvp.BasePresenter receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        // With no logger, every matching call goes straight through. With a logger, approveCall
        // decides each call, keyed by the method name.
        boolean hasLogger = logger != null;
        // BasePresenter has no any-event handler, so the pass made for ON_ANY observers does
        // nothing.
        if (onAny) {
            return;
        }

        // Each branch returns after handling its event. An event matching none of them, such as
        // ON_ANY itself, falls through without calling anything.
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
