package com.meltara.quickpush.event;

/**
 * Asks a screen to refresh the part of its info named by type.
 */
public class CommonRefreshEvent {
    private boolean refreshInfo;
    private int type;

    public CommonRefreshEvent(boolean refreshInfo, int type) {
        this.refreshInfo = refreshInfo;
        this.type = type;
    }

    public boolean isRefreshInfo() {
        return refreshInfo;
    }

    public int getType() {
        return type;
    }
}
