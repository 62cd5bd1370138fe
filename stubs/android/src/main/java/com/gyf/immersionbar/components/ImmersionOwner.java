// Stand-in for the immersionbar library (com.gyf.immersionbar), not served by any registry: the callbacks a fragment that manages its own status bar implements.
package com.gyf.immersionbar.components;

public interface ImmersionOwner {
    void onLazyBeforeView();

    void onLazyAfterView();

    void onVisible();

    void onInvisible();

    void initImmersionBar();

    boolean immersionBarEnabled();
}
